package app.game

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.k0_2
import app.game2.ControlScreen
import app.game2.SendEventCoroutine
import f0.g2_2
import f0.q_2
import j1.k_2
import y0.f_2

/** The game's screen: sends the start-up event once, then the screen column inside modifier. */
fun renderGame(modifier: Modifier, controller: GameController, composer: Composer, changed: Int) {
  val current = composer as q_2
  current.R(-1386223720)
  // Keyed on the controller, so the start-up event goes out once per controller, not on every
  // recomposition.
  current.L(controller, SendEventCoroutine(controller, null))
  current.T()
  if (current.O) current.o(k_2.b) else current.e0()
  f_2.u(modifier).h(g2_2(current), current, 0)
  ControlScreen(controller, 1).invoke(k0_2(), current, 0)
  // Closes the node first, then the group opened at the start.
  current.s(true)
  current.s(false)
}
