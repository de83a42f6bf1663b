package app.chain

/** Marks the end of a chain of keys. */
object ChainEnd
