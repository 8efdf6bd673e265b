/*
 * Preloads six bundled sound clips into one shared SoundPool when the singleton is constructed,
 * then plays each clip on demand through its own method; release() frees the pool and should be
 * the last call.
 */
package app.dordanix.v2.data.service

import android.content.Context
import android.media.SoundPool
import app.dordanix.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SoundService @Inject constructor(context: Context) {
    /**
     * At most two sounds play at once, and a further play may stop another stream. The field
     * initializers below create this lazy pool during construction.
     */
    private val soundPool by lazy { SoundPool.Builder().setMaxStreams(2).build() }
    /**
     * SoundPool loads asynchronously, so each ID plays nothing until its clip finishes loading.
     */
    private val pullToUpdateSoundId: Int = soundPool.load(context, R.raw.pull_to_update, 1)
    private val success1SoundId: Int = soundPool.load(context, R.raw.success_1, 1)
    private val success2SoundId: Int = soundPool.load(context, R.raw.success_2, 1)
    private val failedSoundId: Int = soundPool.load(context, R.raw.error_transfer, 1)
    private val success3SoundId: Int = soundPool.load(context, R.raw.success_transfer, 1)
    private val likeSoundId: Int = soundPool.load(context, R.raw.like, 1)

    fun playPullToUpdateSound() {
        // Full volume on both channels, priority 1, no loop, normal playback rate.
        soundPool.play(pullToUpdateSoundId, 1f, 1f, 1, 0, 1f)
    }
    fun playSuccess1Sound() {
        soundPool.play(success1SoundId, 1f, 1f, 1, 0, 1f)
    }
    fun playSuccess2Sound() {
        soundPool.play(success2SoundId, 1f, 1f, 1, 0, 1f)
    }
    fun playSuccess3Sound() {
        soundPool.play(success3SoundId, 1f, 1f, 1, 0, 1f)
    }
    fun playFailedSound() {
        soundPool.play(failedSoundId, 1f, 1f, 1, 0, 1f)
    }
    fun playLikeSound() {
        soundPool.play(likeSoundId, 1f, 1f, 1, 0, 1f)
    }
    /**
     * After this, the pool and every loaded sound ID are unusable.
     */
    fun release() {
        soundPool.release()
    }
}
