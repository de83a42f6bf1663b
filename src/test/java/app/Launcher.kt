package app

import app.game.GameController
import github.leavesczy.compose_tetris.MainActivity
import n3.n_2
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Starts the app under Robolectric and presses the controls named in -Dpresses (e.g. "Start
 * ArrowLeft FastForward"), 600 ms apart, printing the screen after each. Not a test: the default
 * run leaves it out.
 */
class Launcher : GameHarness() {

  /**
   * Built with the test instance, so the overridden controller is the Activity's own.
   */
  private val activity = Robolectric.buildActivity(MainActivity::class.java).setup()

  override val controller: GameController get() = activity.get().controller.value

  private val root get() = composedRoot(activity.get())

  private fun show(title: String) {
    val sound = if (colorOf(root, "Sound") == n_2.SOUND_ON) "on" else "off"
    println("== $title: ${controller.state.status}, sound $sound")
    board(root).forEach { line -> println(line.joinToString("") { if (it == 1) "#" else "." }) }
  }

  @Test
  fun run() {
    settle()
    // Settling before and after the clock jump lets background work finish on both sides of it.
    advance(2600)
    settle()
    show("start-up")
    // Names are split on spaces or commas and empty ones dropped, so no property means no presses.
    for (name in System.getProperty("presses", "").split(' ', ',').filter { it.isNotEmpty() }) {
      control(root, name).press()
      settle()
      advance(600)
      settle()
      show(name)
    }
  }
}
