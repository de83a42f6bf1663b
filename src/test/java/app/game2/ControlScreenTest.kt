/*
 * Composes ControlScreen with the stub composer q_2 and checks it against the controller. A
 * labeled control is pressed, the game reacts, and the board, control colors and restart lambdas
 * are read back from the applier's root. This composer never recomposes by itself, so tests call
 * compose() again to see a changed state.
 */
package app.game2

import app.GameHarness
import app.compose.k0_2
import app.game.GameState
import app.game.GameStatus
import app.game.Point
import app.game.SoundType
import app.loader.EventSourceImpl
import app.loader.Interaction
import androidx.compose.foundation.ClickableElement
import f0.d_2
import f0.n1_2
import f0.q_2
import j1.LayoutNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ControlScreenTest : GameHarness() {

  /**
   * The null composition locals give no host view, and LaunchedEffect blocks launch on the Main
   * scope.
   */
  private val composer = q_2(d_2(LayoutNode()), CoroutineScope(Dispatchers.Main), n1_2(null))
  private val root get() = composer.a.root

  private fun compose() = composer.d { c, _ -> ControlScreen(controller, 1).invoke(k0_2(), c, 0) }

  private fun press(label: String) = control(root, label).press()

  private fun running(x: Int, y: Int, vararg rotations: String) {
    controller.state = GameState(piece(x, y, *rotations), emptyGrid(), GameStatus.Running)
  }

  @Test
  fun eachControlMakesTheGameReact() {
    compose()
    press("Start")
    waitUntil { controller.state.status == GameStatus.Running }
    press("Pause")
    waitUntil { controller.state.status == GameStatus.Paused }
    // The piece is a line with two rotations. RotateRight makes it upright, ArrowDropDown is
    // expected to move it two lines, and FastForward to drop it until grid[19][3] fills.
    running(3, 5, "00 10 20 30", "00 01 02 03")
    press("ArrowLeft")
    waitUntil { controller.state.piece.position == Point(2, 5) }
    press("ArrowRight")
    waitUntil { controller.state.piece.position == Point(3, 5) }
    press("RotateRight")
    waitUntil { controller.state.piece.rotation == 1 }
    press("ArrowDropDown")
    waitUntil { controller.state.piece.position == Point(3, 7) }
    press("FastForward")
    waitUntil { controller.state.grid[19][3] == 1 }
    val on = colorOf(root, "Sound")
    press("Sound")
    waitUntil { !controller.state.enabled }
    compose()
    assertNotEquals(on, colorOf(root, "Sound"))
    press("Reset")
    waitUntil { controller.state.status == GameStatus.ScreenClearing }
    advance(2600)
    waitUntil { controller.state.status == GameStatus.Welcome }
  }

  @Test
  fun theBoardShowsTheGridAndThePiece() {
    val grid = emptyGrid().also { it[19][0] = 1 }
    controller.state = GameState(piece(4, 2, "00 10 01 11"), grid, GameStatus.Paused)
    compose()
    val expected = emptyGrid()
    for ((x, y) in listOf(0 to 19, 4 to 2, 5 to 2, 4 to 3, 5 to 3)) expected[y][x] = 1
    assertArrayEquals(expected, board(root))
  }

  @Test
  fun aPressShowsTheControlPressedThenReleased() {
    compose()
    shadowIdle()
    val normal = colorOf(root, "Start")
    val source = control(root, "Start").source as EventSourceImpl
    // A kind 0 Interaction with no earlier one presses, and one naming that press releases it, as
    // ClickableElement.press does.
    val press = Interaction(0, null)
    source.tryEmit(press)
    shadowIdle()
    compose()
    val pressed = colorOf(root, "Start")
    assertNotEquals(normal, pressed)
    source.tryEmit(Interaction(0, press))
    shadowIdle()
    compose()
    assertEquals(normal, colorOf(root, "Start"))
  }

  @Test
  fun restartLambdasEmitTheirControlAgain() {
    compose()
    // q_2.d keeps remembered slots between compositions, so each restart lambda re-run alone must
    // give back the same onClick object. zip pairs the nine lambdas with the controls in
    // composition order.
    val controls = nodes(root).flatMap { elements(it) }.filterIsInstance<ClickableElement>()
    val restarts = composer.restarts.toList()
    assertEquals(9, restarts.size)
    for ((restart, original) in restarts.zip(controls)) {
      composer.d(restart)
      assertSame(original.onClick, control(root, original.label).onClick)
    }
    // Afterwards the tree holds only what the first restart lambda emits, which is expected to
    // include a working Start.
    composer.d(restarts.first())
    press("Start")
    waitUntil { controller.state.status == GameStatus.Running }
  }

  @Test
  fun sendEventCoroutineSendsRestart() {
    // L launches on a new place, where changed() is true. The coroutine is expected to start the
    // same sweep as a reset.
    composer.d { c, _ -> (c as q_2).L(Unit, SendEventCoroutine(controller, null)) }
    waitUntil { played(SoundType.Welcome) == 1 }
    advance(590)
    assertEquals(GameStatus.ScreenClearing, controller.state.status)
    advance(2000)
    assertEquals(GameStatus.Welcome, controller.state.status)
  }

  private fun shadowIdle() = waitUntil { true }
}
