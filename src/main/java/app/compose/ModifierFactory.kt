package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Composed-modifier factory; mode 3 pads by the navigation bars. */
class ModifierFactory(private val mode: Int) : (Modifier, Composer, Int) -> Modifier {
  /**
   * Reads the insets on every invocation, so the padding follows the window's current insets.
   */
  override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
    modifier.then(InsetsLocals.current(composer).navigationBars.padding())
}
