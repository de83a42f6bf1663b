/*
 * Places each measured child inside a box during layout. Every placeable is positioned by the
 * alignment from policy, which is computed from the child's own size, the box size and the scope's
 * layout direction. Box width and height are read from Ref.IntRef holders at placement time, so
 * values written after construction are the ones used.
 */
package app.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

class PlaceablesLayout(
    private val placeables: Array<Placeable?>,
    private val measurables: List<Measurable>,
    private val measureScope: MeasureScope,
    private val boxWidth: Ref.IntRef,
    private val boxHeight: Ref.IntRef,
    private val policy: AlignmentPolicy
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        var index = 0
        for (element in placeables) {
            // Every slot must already hold a placeable, since a null fails this cast, and
            // measurables is indexed in step with placeables.
            val placeable = element as Placeable
            val measurable = measurables[index]
            val layoutDir = measureScope.layoutDirection
            val width = boxWidth.element
            val height = boxHeight.element
            val entry = policy.alignment

            measurable.parentData
            val placeableSize = IntSize(placeable.width, placeable.height)
            val containerSize = IntSize(width, height)
            val offset = entry.align(placeableSize, containerSize, layoutDir)

            with(scope) {
                placeable.place(offset, 0f)
            }
            index += 1
        }
    }
}
