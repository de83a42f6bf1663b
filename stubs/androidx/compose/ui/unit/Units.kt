// Stand-in for Jetpack Compose's integer units (androidx.compose.ui.unit): plain data.
package androidx.compose.ui.unit

data class IntOffset(val x: Int, val y: Int)

data class IntSize(val width: Int, val height: Int) {
  companion object {
    val Zero = IntSize(0, 0)
  }
}

enum class LayoutDirection { Ltr, Rtl }
