package app.compose

import f0.m_2
import h1.z_2
import u.c_2

/**
 * The composer is not read; the policy depends only on the arrangement.
 */
object q0_2 {
  /** The row measure policy for an arrangement, its children aligned to the top. */
  @JvmStatic fun a(arrangement: c_2, composer: m_2): z_2 = z_2(arrangement, q0.a_2.j)
}
