// Stand-in for an R8-renamed class of Compose's foundation layout (weight in a row or column).
package a2

import androidx.compose.foundation.layout.LayoutWeightElement
import q0.o_2

object b_2 {
  @JvmStatic fun B(modifier: o_2, weight: Float): o_2 = modifier.a(LayoutWeightElement(weight))
}
