// Stand-in for the R8-renamed arrangements and measure policies of Compose's foundation layout
// (package u): plain data.
package u

import f0.m_2
import h1.z_2
import q0.e_2
import q0.g_2 as Alignment

/** An arrangement. */
open class c_2(@JvmField val a: Any)

/** Arrangement.spacedBy */
class g_2(space: Float) : c_2(space)

object n_2 {
  /** The box measure policy. */
  @JvmStatic fun b(alignment: Alignment, propagateMinConstraints: Boolean, composer: m_2): z_2 = z_2(alignment, propagateMinConstraints)
}

object t_2 {
  /** The column measure policy. */
  @JvmStatic fun a(arrangement: c_2, alignment: e_2, composer: m_2): z_2 = z_2(arrangement, alignment)
}
