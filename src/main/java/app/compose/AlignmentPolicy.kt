package app.compose

import androidx.compose.ui.Alignment

/** A box's measure policy: its children are placed by the alignment. */
class AlignmentPolicy(val alignment: Alignment)
