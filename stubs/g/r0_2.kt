// Stand-in for the R8-renamed PathBuilder of Jetpack Compose's UI: collects path commands in k.
package g

import a1.PathNode
import a1.h_2
import a1.k_2
import a1.n_2

class r0_2(capacity: Int) {
  @JvmField val k = ArrayList<PathNode>(capacity)

  private fun add(node: PathNode) = k.add(node)

  fun z(x: Float, y: Float) = add(k_2(x, y))

  fun x(x: Float, y: Float) = add(PathNode("LineTo", x, y))

  fun y(dx: Float, dy: Float) = add(n_2(dx, dy))

  fun D(dy: Float) = add(PathNode("RelativeVerticalTo", dy))

  fun t(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
    add(PathNode("RelativeCurveTo", dx1, dy1, dx2, dy2, dx3, dy3))

  fun o() = add(h_2.b)
}
