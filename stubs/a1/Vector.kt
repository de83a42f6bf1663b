// Stand-in for the R8-renamed vector image classes of Jetpack Compose's UI (package a1): plain data.
package a1

import w0.l0_2

/** A path command with its arguments. */
open class PathNode(@JvmField val name: String, vararg values: Float) {
  @JvmField val values = values
}

class h_2 private constructor() : PathNode("Close") {
  companion object {
    @JvmField val b = h_2()
  }
}

/**
 * Takes no arguments, unlike Compose's RelativeArcTo, which takes seven.
 */
class i_2 : PathNode("RelativeArc")

class k_2(x: Float, y: Float) : PathNode("MoveTo", x, y)

class m_2(dx: Float) : PathNode("RelativeHorizontalTo", dx)

class n_2(dx: Float, dy: Float) : PathNode("RelativeLineTo", dx, dy)

class o_2(x1: Float, y1: Float, x2: Float, y2: Float) : PathNode("RelativeReflectiveCurveTo", x1, y1, x2, y2)

class p_2(x: Float) : PathNode("HorizontalTo", x)

class q_2 : PathNode("Close")

/** ImageVector: a named icon and its paths. */
class e_2(@JvmField val a: String, @JvmField val autoMirror: Boolean, @JvmField val paths: List<Pair<List<*>, l0_2>>)

/** ImageVector.Builder */
class d_2(private val name: String, private val autoMirror: Boolean) {
  private val paths = ArrayList<Pair<List<*>, l0_2>>()

  fun b(): e_2 = e_2(name, autoMirror, paths)

  companion object {
    @JvmStatic fun a(builder: d_2, nodes: ArrayList<*>, fill: l0_2) {
      builder.paths.add(nodes to fill)
    }
  }
}
