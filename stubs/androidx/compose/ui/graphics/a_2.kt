// Stand-in for an R8-renamed class of Compose's graphics (graphicsLayer): plain data.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import q0.o_2

data class GraphicsLayerElement(val a: Float, val rotationZ: Float) : Modifier.Element

object a_2 {
  /**
   * Unlike Compose, ignores shape and clip.
   */
  @JvmStatic fun g(modifier: o_2, a: Float, rotationZ: Float, shape: Any?, clip: Boolean, flags: Int): o_2 =
    modifier.a(GraphicsLayerElement(a, rotationZ))
}
