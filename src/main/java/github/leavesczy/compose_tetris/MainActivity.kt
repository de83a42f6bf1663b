/*
 * Hosts the game in a ComposeView and passes lifecycle events to a single, lazily made
 * GameController.
 */
package github.leavesczy.compose_tetris

import android.app.Activity
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.compose.MultiLambda
import app.game.GameController
import app.game.IdleAction
import app.game.QuietPauseAction
import app.sound.SoundManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class MainActivity : Activity() {

  /**
   * With Dispatchers.Main.immediate, work starts at once when the caller is already on the main
   * thread. SupervisorJob keeps one failed child from cancelling the others.
   */
  private val scope = LifecycleCoroutineScopeImpl(SupervisorJob() + Dispatchers.Main.immediate)

  val controller: Lazy<GameController> = lazy { GameController(scope, SoundManager(application)) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(ComposeView(this).apply { setContent(MultiLambda(9, this@MainActivity)) })
  }

  override fun onPause() {
    super.onPause()
    // Leaving the screen pauses the game through QuietPauseAction.
    controller.value.handleInput(QuietPauseAction)
  }

  override fun onResume() {
    super.onResume()
    // Returning to the screen sends IdleAction.
    controller.value.handleInput(IdleAction)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancels every coroutine started in this scope, including the controller's.
    scope.cancel()
  }
}
