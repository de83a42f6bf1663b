/*
 * Moves the piece down every 500 ms by posting Down commands through handleInput, and stops once
 * the state is no longer active.
 */
package app.game

import kotlinx.coroutines.delay

class AutoDropLoop(private val controller: GameController) {

  suspend fun invoke() {
    if (!controller.state.isActive()) return
    delay(500)
    while (true) {
      if (controller.state.isActive()) {
        controller.handleInput(InputCommand(type = Movement.Down))
      }
      if (!controller.state.isActive()) break
      delay(500)
    }
  }
}
