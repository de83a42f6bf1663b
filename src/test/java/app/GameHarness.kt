/*
 * Base class for Robolectric game tests. It builds a GameController over the test application and
 * advances the main looper by hand, so that background work and timed tasks happen only when a
 * test lets them. Tests then read results back through SoundPool playback counts and the composed
 * LayoutNode tree, whose modifier elements expose controls, colours and the drawn board. The piece
 * helper builds a Piece from digit strings, using the same encoding as Piece's shapes.
 */
package app

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.foundation.BackgroundElement
import androidx.compose.foundation.ClickableElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.game.GameController
import app.game.GameState
import app.game.Piece
import app.game.Point
import app.game.SoundType
import app.game2.ControlAction
import app.sound.SoundManager
import github.leavesczy.compose_tetris.R
import j1.LayoutNode
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import w0.n_2

/** A controller built as the Activity builds it; inputs run on the default dispatcher, so tests wait for them. */
@RunWith(RobolectricTestRunner::class)
abstract class GameHarness {

  /**
   * This property is open so that a subclass can return the controller an Activity built, as
   * Launcher does.
   */
  open val controller: GameController by lazy {
    GameController(
      LifecycleCoroutineScopeImpl(SupervisorJob() + Dispatchers.Main),
      SoundManager(RuntimeEnvironment.getApplication())
    )
  }

  fun press(index: Int) = ControlAction(controller, index).invoke()

  /** Runs the main looper's due work until the condition holds. */
  fun waitUntil(condition: () -> Boolean) {
    // The deadline is five seconds of wall-clock time. Each pass idles the looper, checks the
    // condition, then sleeps 5 ms so that other threads can progress.
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle()
      if (condition()) return
      Thread.sleep(5)
    }
    // The last check after the deadline turns a timeout into an assertion failure with this
    // message.
    assertTrue("condition not reached", condition())
  }

  /** Lets work on the default dispatcher finish (sounds wait 100 ms). */
  fun settle() {
    // Thirty rounds of a 10 ms sleep and a looper idle give background work about 300 ms in all.
    repeat(30) {
      Thread.sleep(10)
      shadowOf(Looper.getMainLooper()).idle()
    }
  }

  /**
   * Moves the main looper's clock forward and runs the tasks that fall due in that span.
   */
  fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)

  fun played(type: SoundType): Int {
    // The list must follow SoundType's declaration order, because the ordinal picks the resource.
    // For example, Rotate has ordinal 2 and maps to R.raw.rotate.
    val resId = listOf(R.raw.welcome, R.raw.transformation, R.raw.rotate, R.raw.fall, R.raw.clean)[type.ordinal]
    // Robolectric's SoundPool shadow records each play by resource ID.
    return shadowOf(controller.soundManager.soundPool).getResourcePlaybacks(resId).size
  }

  fun allPlayed(): Int = SoundType.values().sumOf { played(it) }

  /** The tree that the Activity's ComposeView composed last. */
  fun composedRoot(activity: Activity): LayoutNode =
    (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).composer!!.a.root

  /**
   * The list is in pre-order, depth first: each node comes before its children.
   */
  fun nodes(root: LayoutNode): List<LayoutNode> = listOf(root) + root.children.flatMap { nodes(it) }

  /**
   * foldIn walks the modifier chain from outer to inner, so the list keeps the chain's order.
   */
  fun elements(node: LayoutNode): List<Modifier.Element> = node.modifier.foldIn(listOf()) { list, element -> list + element }

  /** The control with this word or icon name in the composed tree. */
  fun control(root: LayoutNode, label: String): ClickableElement =
    nodes(root).flatMap { elements(it) }.filterIsInstance<ClickableElement>().single { it.label.endsWith(label) }

  fun colorOf(root: LayoutNode, label: String): n_2 =
    elements(nodes(root).single { node -> elements(node).any { it is ClickableElement && it.label.endsWith(label) } })
      .filterIsInstance<BackgroundElement>().single().color

  /** The board as its composable recorded it. */
  fun board(root: LayoutNode): Array<IntArray> = nodes(root).firstNotNullOf { it.drawing } as Array<IntArray>

  /**
   * Returns a fresh 20-row by Piece.WIDTH-column grid of zeros.
   */
  fun emptyGrid(): Array<IntArray> = GameState.initial().grid

  /**
   * In each string, the first digit is the point's row and the second its column; for example, "10
   * 11" gives Point(1, 0) and Point(1, 1). The values x and y become the position's row and
   * column.
   */
  fun piece(x: Int, y: Int, vararg rotations: String, rotation: Int = 0): Piece =
    Piece(Point(x, y), rotations.map { cells -> cells.split(' ').map { Point(it[0] - '0', it[1] - '0') } }, rotation)
}
