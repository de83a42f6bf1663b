// Stand-in for Jetpack Compose's layout types (androidx.compose.ui.layout): a placeable keeps where
// it was placed.
package androidx.compose.ui.layout

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

interface Measurable {
  val parentData: Any?
}

interface MeasureScope {
  val layoutDirection: LayoutDirection
}

open class Placeable(val width: Int, val height: Int) {
  var position: IntOffset? = null
    private set

  open class PlacementScope {
    fun Placeable.place(position: IntOffset, zIndex: Float = 0f) {
      // zIndex is ignored here.
      this.position = position
    }
  }
}
