/*
 * Wraps the sound repository so callers can trigger sound effects and release it; each method
 * delegates exactly one call and holds no state of its own.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.SoundRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SoundUseCase @Inject constructor(
    private val repository: SoundRepository
) {
    /**
     * This class does not track whether release has run, so play calls made after it are passed on
     * unchanged.
     */
    fun release() {
        repository.release()
    }

    fun playPullToUpdateSound() {
        repository.playPullToUpdateSound()
    }

    fun playSuccess1Sound() {
        repository.playSuccess1Sound()
    }

    fun playSuccess2Sound() {
        repository.playSuccess2Sound()
    }

    fun playSuccess3Sound() {
        repository.playSuccess3Sound()
    }

    fun playLikeSound() {
        repository.playLikeSound()
    }

    fun playFailedSound() {
        repository.playFailedSound()
    }
}
