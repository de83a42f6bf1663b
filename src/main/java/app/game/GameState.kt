package app.game

enum class GameStatus { Welcome, Running, Paused, ScreenClearing, GameOver }

/** The board: grid[y][x] holds 1 for a filled cell; the piece falls from above the top. */
data class GameState(
  val piece: Piece,
  val grid: Array<IntArray>,
  val status: GameStatus,
  val enabled: Boolean = true
) {

  companion object {
    /**
     * 20 empty rows of Piece.WIDTH cells; the first piece starts above the top.
     */
    fun initial(): GameState = GameState(Piece.create(), Array(20) { IntArray(Piece.WIDTH) }, GameStatus.Welcome)
  }

  fun isActive(): Boolean = status == GameStatus.Running

  fun columns(): Int = grid[0].size

  /** Cells above the top are allowed; inside the board a cell must be empty. */
  fun isLegalPosition(): Boolean =
    piece.currentCells().all { cell ->
      val x = piece.position.row + cell.row
      // Point.row is horizontal and column vertical, so x comes from row and y from column.
      val y = piece.position.column + cell.column
      // There is no lower bound on y: cells above the top are legal, and grid is indexed only when
      // y >= 0.
      x in 0 until columns() && y < grid.size && (y < 0 || grid[y][x] == 0)
    }

  fun stepDown(): GameState? {
    val position = piece.position
    // Null when the piece, one step lower, would overlap a filled cell or leave the board.
    return copy(piece = piece.copy(position = Point(position.row, position.column + 1)))
      .takeIf { it.isLegalPosition() }
  }

  fun dropToBottom(): GameState {
    var state = this
    // This ends because y grows by one each step and y < grid.size bounds it.
    while (true) state = state.stepDown() ?: return state
  }

  /** A piece that can no longer step down goes into the grid, full lines go, and a new piece comes. */
  fun checkLanding(): GameState {
    // Only a piece that cannot step down lands.
    if (stepDown() != null) return this
    val newGrid = Array(grid.size) { grid[it].copyOf() }
    var aboveTop = false
    for (cell in piece.currentCells()) {
      val y = piece.position.column + cell.column
      if (y < 0) aboveTop = true else newGrid[y][piece.position.row + cell.row] = 1
    }
    // A cell still above the top ends the game before any line is cleared.
    if (aboveTop) return copy(grid = newGrid, status = GameStatus.GameOver)
    val kept = newGrid.filter { line -> line.any { it == 0 } }
    // E.g. 2 full lines out of 20 leave 18 kept, with 2 empty lines placed above them.
    val cleared = newGrid.size - kept.size
    return copy(
      piece = Piece.create(),
      grid = Array(cleared) { IntArray(columns()) } + kept,
      status = if (cleared > 0) GameStatus.ScreenClearing else GameStatus.Running
    )
  }
}
