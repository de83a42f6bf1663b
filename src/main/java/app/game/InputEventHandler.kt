/*
 * Applies one GameAction to the controller, then picks a sound for it. Reset and Restart run the
 * clear animation back to Welcome. Start resumes a paused game, or begins a fresh Running game
 * that keeps the sound flag. Pause acts only while the game is active, ToggleSound flips enabled,
 * and InputCommands go to transform.
 */
package app.game

class InputEventHandler(private val event: GameAction, private val controller: GameController) {

  suspend fun invoke() {
    if (event == ResetAction || event == RestartAction) {
      controller.clearAndSetStatus(GameStatus.Welcome)
    } else if (event == StartAction) {
      when (controller.state.status) {
        GameStatus.Welcome, GameStatus.Paused, GameStatus.GameOver ->
          controller.state =
            if (GameStatus.Paused === controller.state.status) controller.state.copy(status = GameStatus.Running)
            else GameState.initial().copy(status = GameStatus.Running, enabled = controller.state.enabled)
        else -> {}
      }
    } else if (event == QuietPauseAction || event == PauseAction) {
      if (controller.state.isActive()) {
        controller.state = controller.state.copy(status = GameStatus.Paused)
      }
    } else if (event == IdleAction) {
    } else if (event == ToggleSoundAction) {
      controller.state = controller.state.copy(enabled = !controller.state.enabled)
    } else if (event is InputCommand) {
      controller.transform(event)
    }

    // Sound choice reads the state after the change, so toggling sound on plays a Transformation
    // sound and toggling it off plays none; moves sound only while the game is still active.
    if (controller.state.enabled) {
      if (event == ResetAction || event == RestartAction) {
        controller.playSound(SoundType.Welcome)
      } else if (event == StartAction || event == PauseAction) {
        controller.playSound(SoundType.Transformation)
      } else if (event == ToggleSoundAction) {
        controller.playSound(SoundType.Transformation)
      } else if (event is InputCommand && controller.state.isActive()) {
        when (event.type) {
          Movement.Up, Movement.Left, Movement.Right -> {
            controller.playSound(SoundType.Transformation)
          }
          Movement.Rotate -> controller.playSound(SoundType.Rotate)
          Movement.Drop -> controller.playSound(SoundType.Fall)
          Movement.Down -> {}
        }
      }
    }
  }
}
