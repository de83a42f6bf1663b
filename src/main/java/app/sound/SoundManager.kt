/*
 * Builds a SoundPool and starts loading one raw resource per SoundType, keeping each sample ID
 * under its type for later playback.
 */
package app.sound

import android.content.Context
import android.media.SoundPool
import app.game.SoundType
import github.leavesczy.compose_tetris.R

/** Loads one short sound of res/raw for every SoundType into a SoundPool. */
class SoundManager(context: Context) {

  /**
   * There is one stream per sound type, so all five sounds can play at once.
   */
  val soundPool: SoundPool = SoundPool.Builder().setMaxStreams(SoundType.values().size).build()

  /**
   * SoundPool.load returns the sample ID at once while loading goes on in the background.
   */
  val soundIds: Map<SoundType, Int> =
    mapOf(
        SoundType.Welcome to R.raw.welcome,
        SoundType.Transformation to R.raw.transformation,
        SoundType.Rotate to R.raw.rotate,
        SoundType.Fall to R.raw.fall,
        SoundType.Clean to R.raw.clean
      )
      .mapValues { soundPool.load(context, it.value, 1) }
}
