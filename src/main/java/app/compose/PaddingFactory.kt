/*
 * Turns an Insets into a PaddingElement and appends it to a modifier chain.
 */
package app.compose

import android.graphics.Insets
import androidx.compose.foundation.layout.PaddingElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Composed-modifier factory; mode 1 pads by the insets. */
class PaddingFactory(private val mode: Int, private val insets: Insets) : (Modifier, Composer, Int) -> Modifier {
  /**
   * Because then appends, the padding sits inside any elements already in the chain.
   */
  override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
    modifier.then(insets.padding())
}

/**
 * For example, Insets.of(1, 2, 3, 4) gives PaddingElement(1f, 2f, 3f, 4f).
 */
fun Insets.padding(): Modifier = PaddingElement(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
