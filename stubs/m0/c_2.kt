// Stand-in for an R8-renamed class of Jetpack Compose's UI: the modifier materializer of a layout.
package m0

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import f0.g2_2
import f0.m_2
import f0.q_2
import j1.k_2

/** Sets the materialized modifier on the composer's current node. */
class c_2(private val modifier: Modifier) {
  fun h(updater: g2_2, composer: m_2, changed: Int) {
    val current = composer as q_2
    current.c(current.materialize(modifier), k_2.c)
  }
}
