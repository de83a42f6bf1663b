/*
 * Sweeps the screen twice, waits 100 ms, then installs a fresh state with the given status,
 * keeping the sound setting.
 */
package app.game

import kotlinx.coroutines.delay

class ScreenClearAnimation(private val controller: GameController, private val status: GameStatus) {

  suspend fun invoke() {
    ScreenClearer(controller).apply {
      invoke()
      invoke()
    }
    delay(100)
    controller.state = GameState.initial().copy(status = status, enabled = controller.state.enabled)
  }
}
