/*
 * Runs MainActivity under Robolectric and checks the game through what it composes. The tests
 * cover the launch sweep with the Welcome sound, the first piece appearing after one 500 ms drop,
 * and the pause when the activity goes to the background. Controller and board are read from the
 * live activity each time.
 */
package github.leavesczy.compose_tetris

import app.GameHarness
import app.game.GameController
import app.game.GameStatus
import app.game.SoundType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class MainActivityTest : GameHarness() {

  private val activity = Robolectric.buildActivity(MainActivity::class.java).setup()

  override val controller: GameController get() = activity.get().controller.value

  private val root get() = composedRoot(activity.get())

  private fun filled() = board(root).sumOf { it.sum() }

  private fun welcome() {
    waitUntil { played(SoundType.Welcome) == 1 }
    advance(2600)
    waitUntil { controller.state.status == GameStatus.Welcome }
  }

  private fun startFromWelcome() {
    welcome()
    control(root, "Start").press()
    waitUntil { controller.state.status == GameStatus.Running }
    settle()
  }

  @Test
  fun launchSweepsWithTheWelcomeSoundThenWelcome() {
    waitUntil { played(SoundType.Welcome) == 1 }
    advance(590)
    assertEquals(GameStatus.ScreenClearing, controller.state.status)
    assertEquals(200, filled())
    advance(2000)
    assertEquals(GameStatus.Welcome, controller.state.status)
    assertEquals(0, filled())
  }

  @Test
  fun startRunsAndTheBoardShowsThePieceALineLower() {
    startFromWelcome()
    val start = controller.state.piece
    assertEquals(0, filled())
    advance(500)
    waitUntil { controller.state.piece.position.column == start.position.column + 1 && filled() > 0 }
    val bottom = start.currentCells().maxOf { it.column }
    val shown = start.currentCells().filter { it.column == bottom }.map { start.position.row + it.row }
    assertEquals(shown.sorted(), board(root)[0].indices.filter { board(root)[0][it] == 1 })
  }

  @Test
  fun backgroundPausesQuietlyAndStartResumes() {
    startFromWelcome()
    val sounds = allPlayed()
    // Backgrounding is expected to pause with no sound, and resuming not to restart the game.
    activity.pause()
    waitUntil { controller.state.status == GameStatus.Paused }
    activity.resume()
    settle()
    assertEquals(GameStatus.Paused, controller.state.status)
    assertEquals(sounds, allPlayed())
    control(root, "Start").press()
    waitUntil { controller.state.status == GameStatus.Running }
    assertTrue(allPlayed() >= sounds)
  }
}
