/*
 * Holds the game state and turns input into new states. handleInput launches an InputEventHandler
 * per event, which may call transform; transform moves the piece, runs checkLanding and writes the
 * result through the state setter. That setter starts or cancels the auto-drop loop depending on
 * the status, so each state write can change the background jobs.
 */
package app.game

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.sound.SoundManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameController(private val scope: LifecycleCoroutineScopeImpl, val soundManager: SoundManager) {

  private val _state: MutableState<GameState> = mutableStateOf(GameState.initial())

  var state: GameState
    get() = _state.value
    set(value) {
      _state.value = value
      // A Running write starts a loop only when none is active, cancelling any animation first;
      // the loop's own moves write Running while its job is active, so they spawn no second loop.
      if (value.status == GameStatus.Running) {
        if (autoDropJob == null || autoDropJob?.isActive != true) {
          autoDropJob?.cancel()
          autoDropJob = null
          animationJob?.cancel()
          animationJob = null
          autoDropJob = scope.launch { AutoDropLoop(this@GameController).invoke() }
        }
      } else {
        autoDropJob?.cancel()
        autoDropJob = null
      }
    }

  private var autoDropJob: Job? = null
  private var animationJob: Job? = null

  /**
   * Fire-and-forget on Dispatchers.Default: events are not awaited, so several handlers can run at
   * once, each reading the state when it runs.
   */
  fun handleInput(event: GameAction) {
    scope.launch(Dispatchers.Default) { InputEventHandler(event, this@GameController).invoke() }
  }

  suspend fun transform(command: InputCommand) {
    val preState: GameState = this.state
    if (!preState.isActive()) {
      return
    }

    var middleState: GameState? =
      preState.run {
        piece
          .let { piece ->
            when (command.type) {
              // Left and Right change the row by one and Up adds 2 to the column; takeIf yields
              // null for an illegal position, which leaves the state unchanged.
              Movement.Left -> {
                val position = piece.position
                val newPosition = Point(row = position.row.dec(), column = position.column)
                copy(piece = piece.copy(position = newPosition))
                  .takeIf { it.isLegalPosition() }
              }
              Movement.Right -> {
                val position = piece.position
                val newPosition = Point(row = position.row.inc(), column = position.column)
                copy(piece = piece.copy(position = newPosition))
                  .takeIf { it.isLegalPosition() }
              }
              Movement.Up -> {
                val position = piece.position
                val newPosition = Point(row = position.row, column = position.column + 2)
                copy(piece = piece.copy(position = newPosition))
                  .takeIf { it.isLegalPosition() }
              }
              Movement.Rotate -> {
                if (piece.cells.size == 1) {
                  null
                } else {
                  var newState =
                    copy(
                      piece =
                        piece.copy(
                          rotation =
                            piece.rotation.inc().let {
                              // The rotation index wraps to 0 after the last entry of cells, e.g.
                              // rotation 3 with four entries becomes 0.
                              if (it >= piece.cells.size) {
                                0
                              } else {
                                it
                              }
                            }
                        )
                    )
                  val newPiece = newState.piece
                  val newPosition = newPiece.position
                  val newRow = newPosition.row
                  val column = newPosition.column
                  // Shift the rotated piece back inside the board when it sticks out.
                  if (newRow != -1) {
                    // The gap between columns() and the row decides the nudge: with 10 columns and
                    // row 7 the gap is 3, and a cell on row 3 moves the piece to row 6; at row 8
                    // (gap 2), cells on rows 2 and 3 give a shift of 2, to row 6.
                    when (newState.columns() - newRow) {
                      3 -> {
                        val cellOnRow3 = newPiece.currentCells().find { it.row == 3 }
                        if (cellOnRow3 != null) {
                          newState =
                            newState.copy(piece = newPiece.copy(position = Point(newRow - 1, column)))
                        }
                      }
                      2 -> {
                        var shift = if (newPiece.currentCells().find { it.row == 2 } != null) 1 else 0
                        if (newPiece.currentCells().find { it.row == 3 } != null) {
                          shift++
                        }
                        if (shift > 0) {
                          newState =
                            newState.copy(
                              piece = newPiece.copy(position = Point(newRow - shift, column))
                            )
                        }
                      }
                    }
                  } else {
                    // A row of -1 is moved to 0.
                    newState = newState.copy(piece = newPiece.copy(position = Point(0, column)))
                  }
                  if (newState.isLegalPosition()) {
                    newState
                  } else {
                    null
                  }
                }
              }
              Movement.Down -> {
                stepDown()
              }
              // Drop steps once; if that fails the state stays as is; if a second step also
              // succeeds, dropToBottom runs from there; otherwise the single step is kept.
              Movement.Drop -> {
                val nextState: GameState? = stepDown()
                if (nextState == null) {
                  this
                } else {
                  val properState: GameState? = nextState.stepDown()
                  if (properState != null) {
                    properState.dropToBottom()
                  } else {
                    nextState
                  }
                }
              }
            }
          }
      }
    // A rejected move falls back to preState, so landing is still checked on every command.
    middleState = (middleState ?: preState).checkLanding()
    when (middleState.status) {
      GameStatus.Running -> {
        this.state = middleState
      }
      // Clearing reported by checkLanding plays a sound and is stored as Running, which keeps the
      // auto-drop loop alive.
      GameStatus.ScreenClearing -> {
        playSound(SoundType.Clean)
        this.state = middleState.copy(status = GameStatus.Running)
      }
      GameStatus.GameOver -> {
        playSound(SoundType.Welcome)
        // The final state is stored first, which stops auto-drop; then clearAndSetStatus runs the
        // clear animation that ends in GameOver.
        this.state = middleState
        clearAndSetStatus(GameStatus.GameOver)
      }
      else -> throw RuntimeException("error game status")
    }
  }

  suspend fun playSound(soundType: SoundType) {
    if (state.enabled) {
      withContext(Dispatchers.Default) { SoundPlayer(this@GameController, soundType).invoke() }
    }
  }

  fun clearAndSetStatus(status: GameStatus) {
    autoDropJob?.cancel()
    autoDropJob = null
    // An animation already running is not restarted, so a second request is dropped.
    if (animationJob?.isActive == true) return
    animationJob = scope.launch { ScreenClearAnimation(this@GameController, status).invoke() }
  }
}
