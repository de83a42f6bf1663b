/*
 * Drives the game controller through the harness: each test presses a numbered input or sets
 * controller.state directly, then advances time and waits for a status, a piece position or a
 * sound count before asserting. By the assertions, input 0 starts, 1 pauses, 3 toggles sound, 4
 * and 5 move one cell left and right, 6 rotates, 7 steps two lines down and 8 drops. A position's
 * row is the grid's x index and its column the line index y, so grid[y][x] holds a landed cell.
 */
package app.game

import app.GameHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GameControllerTest : GameHarness() {

  private val square = arrayOf("00 10 01 11")
  private val line = arrayOf("00 10 20 30", "00 01 02 03")

  /**
   * Replaces the whole state with a running game, so each test starts from its own piece and grid.
   */
  private fun running(piece: Piece, grid: Array<IntArray> = emptyGrid()) {
    controller.state = GameState(piece, grid, GameStatus.Running)
  }

  private fun position() = controller.state.piece.position

  /**
   * Sums every cell; with cells of 0 or 1 this counts filled cells, so 200 means all 20 lines of
   * 10 are full.
   */
  private fun filled(grid: Array<IntArray>) = grid.sumOf { it.sum() }

  @Test
  fun startRunsAndAutoDropsEvery500ms() {
    press(0)
    waitUntil { controller.state.status == GameStatus.Running }
    settle()
    val start = position()
    advance(499)
    assertEquals(start, position())
    advance(1)
    waitUntil { position() != start }
    assertEquals(Point(start.row, start.column + 1), position())
    waitUntil { played(SoundType.Transformation) == 1 }
  }

  @Test
  fun pauseThenStartRunsTheSameBoard() {
    running(piece(3, 5, *square))
    press(1)
    waitUntil { controller.state.status == GameStatus.Paused }
    advance(1000)
    assertEquals(Point(3, 5), position())
    press(0)
    waitUntil { controller.state.status == GameStatus.Running }
    assertEquals(Point(3, 5), position())
  }

  @Test
  fun resetAndRestartSweepToAnEmptyWelcome() {
    for (action in listOf(ResetAction, RestartAction)) {
      val grid = emptyGrid().also { it[19][0] = 1 }
      running(piece(3, 5, *square), grid)
      val sounds = played(SoundType.Welcome)
      controller.handleInput(action)
      waitUntil { played(SoundType.Welcome) == sounds + 1 }
      // The sweep is expected to fill the board and then empty it: full at 590 ms, empty by 1190
      // ms and back to Welcome by 2590 ms.
      advance(590)
      assertEquals(GameStatus.ScreenClearing, controller.state.status)
      assertEquals(200, filled(controller.state.grid))
      advance(600)
      assertEquals(0, filled(controller.state.grid))
      advance(1400)
      assertEquals(GameStatus.Welcome, controller.state.status)
      assertEquals(0, filled(controller.state.grid))
    }
  }

  @Test
  fun soundToggleSilencesAndRestores() {
    running(piece(3, 5, *square))
    press(3)
    waitUntil { !controller.state.enabled }
    press(4)
    waitUntil { position() == Point(2, 5) }
    settle()
    assertEquals(0, allPlayed())
    press(3)
    waitUntil { played(SoundType.Transformation) == 1 }
    press(5)
    waitUntil { played(SoundType.Transformation) == 2 }
  }

  @Test
  fun leftAndRightMoveOneCellUntilBlocked() {
    running(piece(1, 5, *square))
    press(4)
    waitUntil { position() == Point(0, 5) }
    press(4)
    settle()
    assertEquals(Point(0, 5), position())
    press(5)
    waitUntil { position() == Point(1, 5) }
    // The square covers x 8–9, y 5–6. Moving right would reach x 10, past the last column, and
    // moving left would cover the filled grid[6][7], so neither move applies.
    running(piece(8, 5, *square), emptyGrid().also { it[6][7] = 1 })
    press(5)
    press(4)
    settle()
    assertEquals(Point(8, 5), position())
  }

  @Test
  fun rotateTurnsShiftsFromTheWallAndLeavesASquare() {
    // Rotation 1 is the upright line. Turning to rotation 0 at x 8 would span x 8–11, so the piece
    // is expected to shift left to x 6.
    running(piece(8, 5, *line, rotation = 1))
    press(6)
    waitUntil { controller.state.piece.rotation == 0 }
    assertEquals(Point(6, 5), position())
    waitUntil { played(SoundType.Rotate) == 1 }
    running(piece(3, 5, *square))
    press(6)
    settle()
    assertEquals(0, controller.state.piece.rotation)
    assertEquals(Point(3, 5), position())
  }

  @Test
  fun fastStepMovesTwoCellsWithTheMoveSound() {
    running(piece(3, 5, *square))
    press(7)
    waitUntil { position() == Point(3, 7) }
    waitUntil { played(SoundType.Transformation) == 1 }
  }

  @Test
  fun dropFallsToTheFloorAndLands() {
    running(piece(3, 5, *square))
    press(8)
    waitUntil { controller.state.grid[19][3] == 1 }
    assertEquals(4, filled(controller.state.grid))
    assertEquals(listOf(1, 1), controller.state.grid[18].slice(3..4))
    assertEquals(GameStatus.Running, controller.state.status)
    waitUntil { played(SoundType.Fall) == 1 }
  }

  @Test
  fun aFullLineIsClearedAndTheLinesAboveMoveDown() {
    val grid = emptyGrid()
    for (x in 0 until 10) if (x != 4) grid[19][x] = 1
    grid[18][0] = 1
    running(piece(4, 10, "00 01 02 03"), grid)
    press(8)
    waitUntil { played(SoundType.Clean) == 1 }
    val now = controller.state.grid
    assertEquals(listOf(1, 0, 0, 0, 1, 0, 0, 0, 0, 0), now[19].toList())
    assertEquals(listOf(0, 0, 0, 0, 1, 0, 0, 0, 0, 0), now[18].toList())
    assertEquals(GameStatus.Running, controller.state.status)
  }

  @Test
  fun gameOverSweepsAndStartBeginsAFreshBoard() {
    val grid = emptyGrid()
    for (y in 0 until 20) grid[y][y % 10] = 1
    running(piece(0, -2, *square), grid)
    press(8)
    waitUntil { played(SoundType.Welcome) == 1 }
    waitUntil { controller.state.status == GameStatus.ScreenClearing }
    advance(2500)
    assertEquals(GameStatus.GameOver, controller.state.status)
    assertEquals(0, filled(controller.state.grid))
    press(0)
    waitUntil { controller.state.status == GameStatus.Running }
    // Arrays compare by identity, so this asserts the new game uses a different grid object.
    assertNotEquals(grid, controller.state.grid)
    assertTrue(controller.state.grid.all { line -> line.all { it == 0 } })
  }
}
