package app.game

enum class Movement { Left, Right, Up, Rotate, Down, Drop }

/**
 * GameHarness.played maps sounds to resources by ordinal, so reordering this enum means reordering
 * that list too.
 */
enum class SoundType { Welcome, Transformation, Rotate, Fall, Clean }

/** What the controls, the Activity and the game's own loops send to the controller. */
sealed class GameAction

object StartAction : GameAction()

object PauseAction : GameAction()

object QuietPauseAction : GameAction()

object ResetAction : GameAction()

object RestartAction : GameAction()

object ToggleSoundAction : GameAction()

object IdleAction : GameAction()

data class InputCommand(val type: Movement) : GameAction()
