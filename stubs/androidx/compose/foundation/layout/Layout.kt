// Stand-in for Compose's foundation layout modifiers and Spacer (b_2 is its R8-renamed holder):
// plain data elements.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import f0.g2_2
import f0.m_2
import f0.q_2
import j1.k_2
import q0.o_2
import y0.f_2

data class FillElement(val direction: String, val fraction: Float) : Modifier.Element

/**
 * Holds no alignment, unlike Compose's, which keeps the one it applies.
 */
class HorizontalAlignElement : Modifier.Element

data class LayoutWeightElement(val weight: Float) : Modifier.Element

data class SizeElement(val size: Float) : Modifier.Element

data class PaddingElement(val start: Float, val top: Float, val end: Float, val bottom: Float) : Modifier.Element

object b_2 {
  /** fillMaxSize */
  @JvmField val b = FillElement("Both", 1f)

  /** fillMaxWidth */
  @JvmStatic fun c(fraction: Float): o_2 = FillElement("Width", fraction)

  /** padding on every side */
  @JvmStatic fun e(modifier: o_2, padding: Int): o_2 = modifier.a(PaddingElement(padding.toFloat(), padding.toFloat(), padding.toFloat(), padding.toFloat()))

  /** Spacer: an empty node with the modifier. */
  @JvmStatic fun b(modifier: o_2, composer: m_2) {
    val current = composer as q_2
    current.T()
    if (current.O) current.o(k_2.b) else current.e0()
    f_2.u(modifier).h(g2_2(current), current, 0)
    current.s(true)
  }
}
