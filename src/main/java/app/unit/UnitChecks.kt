package app.unit

object UnitChecks {
  /** A size in these units is a number that is neither negative nor NaN. */
  fun check(value: Any) {
    // NaN fails because NaN >= 0f is false; values that are not numbers fail too.
    require(value is Number && value.toFloat() >= 0f) { "$value is not a valid size" }
  }
}
