// Stand-in for Jetpack Compose's alignments (androidx.compose.ui): a bias from -1 to 1 places a box
// inside a space, mirrored right to left.
package androidx.compose.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

fun interface Alignment {
  fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset

  fun interface Horizontal {
    fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
  }
}

private fun biased(size: Int, space: Int, bias: Float): Int = ((space - size) / 2f * (1 + bias)).roundToInt()

data class BiasAlignment(val horizontalBias: Float, val verticalBias: Float) : Alignment {
  override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset =
    IntOffset(
      Horizontal(horizontalBias).align(size.width, space.width, layoutDirection),
      biased(size.height, space.height, verticalBias)
    )

  data class Horizontal(val bias: Float) : Alignment.Horizontal {
    override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int =
      biased(size, space, if (layoutDirection == LayoutDirection.Ltr) bias else -bias)
  }

  // This Vertical has no align method, unlike Compose's BiasAlignment.Vertical, which implements
  // Alignment.Vertical.
  data class Vertical(val bias: Float)
}
