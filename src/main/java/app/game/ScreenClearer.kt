/*
 * Sets every cell of each grid row to 1 from bottom to top, then to 0 from top to bottom, 30 ms
 * per row.
 */
package app.game

import kotlinx.coroutines.delay

class ScreenClearer(private val controller: GameController) {

  suspend fun invoke() {
    val status = GameStatus.ScreenClearing
    val columns = controller.state.columns()
    val rows = controller.state.grid.size
    for (i in rows - 1 downTo 0) {
      val grid = controller.state.grid
      for (j in 0 until columns) {
        grid[i][j] = 1
      }
      // Reassigning the state after each in-place row change publishes it; the ScreenClearing
      // status keeps auto-drop stopped.
      controller.state = controller.state.copy(piece = Piece.create(), status = status)
      delay(30)
    }
    for (i in 0 until rows) {
      val grid = controller.state.grid
      for (j in 0 until columns) {
        grid[i][j] = 0
      }
      controller.state = controller.state.copy(piece = Piece.create(), status = status)
      delay(30)
    }
  }
}
