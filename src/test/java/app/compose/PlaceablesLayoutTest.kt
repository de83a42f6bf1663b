/*
 * Checks that PlaceablesLayout places each child by the alignment policy, inside the final width
 * and height passed through IntRefs, and mirrors the horizontal position for right-to-left
 * layouts.
 */
package app.compose

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test

class PlaceablesLayoutTest {

  private fun place(direction: LayoutDirection, vararg placeables: Placeable): List<IntOffset?> {
    val measurables = placeables.map { object : Measurable { override val parentData: Any? = null } }
    val scope = object : MeasureScope { override val layoutDirection = direction }
    val width = Ref.IntRef().apply { element = 100 }
    val height = Ref.IntRef().apply { element = 60 }
    // The box is 100 wide and 60 high, with a bottom-start alignment.
    PlaceablesLayout(arrayOf(*placeables), measurables, scope, width, height, AlignmentPolicy(BiasAlignment(-1f, 1f)))
      .invoke(object : Placeable.PlacementScope() {})
    return placeables.map { it.position }
  }

  @Test
  fun placesEachChildByTheAlignmentInTheFinalBox() {
    // A 10 by 20 child sits at x 0, y 60 - 20 = 40, and a 100 by 60 child fills the box from the
    // origin. In Rtl the start is on the right, so x becomes 100 - 10 = 90.
    assertEquals(listOf(IntOffset(0, 40), IntOffset(0, 0)), place(LayoutDirection.Ltr, Placeable(10, 20), Placeable(100, 60)))
    assertEquals(listOf(IntOffset(90, 40)), place(LayoutDirection.Rtl, Placeable(10, 20)))
  }
}
