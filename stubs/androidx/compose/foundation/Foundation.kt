// Stand-in for Compose's foundation click and background modifiers: a control that a run can press.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import app.loader.EventSource
import app.loader.Interaction
import w0.n_2

data class BackgroundElement(val color: n_2) : Modifier.Element

class ClickableElement(val label: String, val onClick: Function0<*>, val source: EventSource) : Modifier.Element {
  /** A press: press and release on the control's source, then its click. */
  fun press() {
    val press = Interaction(0, null)
    source.tryEmit(press)
    source.tryEmit(Interaction(0, press))
    onClick.invoke()
  }
}
