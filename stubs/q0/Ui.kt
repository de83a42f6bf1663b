// Stand-in for the R8-renamed modifier and alignment classes of Jetpack Compose's UI (package q0):
// plain data.
package q0

import androidx.compose.ui.Modifier

/** Modifier as compiled code sees it: a chains another after it. */
interface o_2 {
  fun a(other: o_2): o_2
}

/** The empty modifier (Modifier.Companion). */
open class l_2 : Modifier {
  override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = initial

  override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = false

  override fun then(other: Modifier): Modifier = other

  companion object {
    @JvmField val b = l_2()
  }
}

/** A horizontal alignment. */
data class e_2(val bias: Float)

/** A two-dimensional alignment. */
data class g_2(val horizontalBias: Float, val verticalBias: Float)

object a_2 {
  @JvmField val j = g_2(0f, -1f)
  @JvmField val l = g_2(0f, 0f)
  @JvmField val o = e_2(0f)
  @JvmField val p = e_2(0f)
}
