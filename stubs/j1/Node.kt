// Stand-in for the R8-renamed node classes of Jetpack Compose's UI (package j1): a plain node tree.
package j1

import androidx.compose.ui.Modifier

/** A node of the composed tree, with what the composables set on it. */
class LayoutNode {
  @JvmField val children = ArrayList<LayoutNode>()
  @JvmField var modifier: Modifier = Modifier
  @JvmField var measurePolicy: Any? = null
  @JvmField var locals: Any? = null
  @JvmField var compositeKeyHash = 0
  /** What the node draws, as its composable recorded it. */
  @JvmField var drawing: Any? = null
}

/** Node constructor. */
class j_2 {
  fun a(): LayoutNode = LayoutNode()
}

/** Node setter, by index: measure policy, locals, key hash, modifier, drawing. */
class i_2(private val index: Int) {
  fun a(node: LayoutNode, value: Any?) {
    when (index) {
      // Only stores the value; Compose's LayoutNode also requests remeasure when the policy
      // changes.
      0 -> node.measurePolicy = value
      1 -> node.locals = value
      2 -> node.compositeKeyHash = value as Int
      3 -> node.modifier = value as Modifier
      else -> node.drawing = value
    }
  }
}

object k_2 {
  @JvmField val b = j_2()
  @JvmField val c = i_2(3)
  @JvmField val d = i_2(1)
  @JvmField val e = i_2(0)
  @JvmField val f = i_2(2)
  @JvmField val g = i_2(4)
}
