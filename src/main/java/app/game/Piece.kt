package app.game

import kotlin.random.Random

/** row is the horizontal index, column the vertical one. */
data class Point(val row: Int, val column: Int)

/** A tetromino: cells holds its rotations, each a list of points inside a 4x4 box. */
data class Piece(val position: Point, val cells: List<List<Point>>, val rotation: Int) {

  fun currentCells(): List<Point> = cells[rotation]

  companion object {
    const val WIDTH = 10

    /** The seven tetrominoes, each cell written as its row and column digits. */
    private val SHAPES =
      listOf("00 10 01 11", "00 10 20 30", "00 10 20 11", "00 01 02 12", "10 11 12 02", "10 20 01 11", "00 10 11 21")
        .map { shape -> rotations(shape.split(' ').map { Point(it[0] - '0', it[1] - '0') }) }

    /** Each rotation turns the previous one a quarter and moves it back to the box's corner. */
    private fun rotations(first: List<Point>): List<List<Point>> {
      val all = mutableListOf(first)
      while (true) {
        // Quarter turn inside the 4x4 box: (r, c) becomes (3 - c, r).
        val turned = all.last().map { Point(3 - it.column, it.row) }
        // Shifts the cells so the smallest row and column are 0, keeping the rotations comparable.
        val next = turned.map { Point(it.row - turned.minOf { p -> p.row }, it.column - turned.minOf { p -> p.column }) }
        // Sets ignore cell order; the square ends with 1 rotation and the line with 2.
        if (all.any { it.toSet() == next.toSet() }) return all
        all += next
      }
    }

    /** A random shape and rotation, entirely above the top, where it fits the width. */
    fun create(): Piece {
      val cells = SHAPES.random()
      val rotation = Random.nextInt(cells.size)
      val current = cells[rotation]
      // The rightmost cell stays inside WIDTH; e.g. a flat line with max row 3 gets a row from 0
      // to 6.
      val row = Random.nextInt(WIDTH - current.maxOf { it.row })
      // The lowest cell sits at y = -1, so the whole piece starts above the top.
      return Piece(Point(row, -1 - current.maxOf { it.column }), cells, rotation)
    }
  }
}
