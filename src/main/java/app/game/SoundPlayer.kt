/*
 * Waits 100 ms, then plays the mapped sound once at full volume and normal rate through the
 * SoundPool.
 */
package app.game

import kotlinx.coroutines.delay

class SoundPlayer(private val controller: GameController, private val soundType: SoundType) {

  suspend fun invoke() {
    delay(100)
    controller.soundManager.apply {
      soundPool.play(soundIds[soundType]!!, 1.0f, 1.0f, 0, 0, 1.0f)
    }
  }
}
