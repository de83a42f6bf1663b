/*
 * Builds the insets that padding modifiers use, reading the system-bar and navigation-bar insets
 * from the root window insets of the composition's host view.
 */
package app.compose

import android.graphics.Insets
import android.view.View
import android.view.WindowInsets
import androidx.compose.runtime.Composer
import f0.q_2

/** The window's insets, as the host view of a composition reads them. */
class InsetsLocals(val insets: Insets, val navigationBars: Insets) {

  companion object {
    fun current(composer: Composer): InsetsLocals {
      // A view without root window insets yet, such as one not attached to a window, gives null
      // here, and each inset then falls back to Insets.NONE.
      val windowInsets = ((composer as q_2).p().a as View).rootWindowInsets
      return InsetsLocals(
        windowInsets?.getInsets(WindowInsets.Type.systemBars()) ?: Insets.NONE,
        windowInsets?.getInsets(WindowInsets.Type.navigationBars()) ?: Insets.NONE
      )
    }
  }
}
