package app.compose

/** The scope of the screen column's content. */
class k0_2
