package app.immutable

/** A set that cannot change. */
interface FrozenSet<out E> : Set<E>
