// Stand-in for an R8-renamed class of Jetpack Compose's UI (modifierMaterializerOf).
package y0

import androidx.compose.ui.Modifier
import m0.c_2
import q0.o_2

object f_2 {
  @JvmStatic fun u(modifier: o_2): c_2 = c_2(modifier as Modifier)
}
