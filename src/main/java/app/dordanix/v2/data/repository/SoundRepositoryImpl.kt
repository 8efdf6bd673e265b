/*
 * Delegates each sound cue to SoundService, one method per sound. As a @Singleton, every caller
 * shares one instance and thus one service reference.
 */
package app.dordanix.v2.data.repository

import app.dordanix.v2.data.service.SoundService
import app.dordanix.v2.domain.repository.SoundRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SoundRepositoryImpl @Inject constructor(
    private val soundService: SoundService
) : SoundRepository {

    override fun playPullToUpdateSound() {
        soundService.playPullToUpdateSound()
    }

    override fun playSuccess1Sound() {
        soundService.playSuccess1Sound()
    }

    override fun playSuccess2Sound() {
        soundService.playSuccess2Sound()
    }

    override fun playSuccess3Sound() {
        soundService.playSuccess3Sound()
    }

    override fun playFailedSound() {
        soundService.playFailedSound()
    }

    override fun playLikeSound() {
        soundService.playLikeSound()
    }

    /**
     * Forwards release to the shared service. Because the instance is a singleton, releasing here
     * affects every caller of the play methods.
     */
    override fun release() {
        soundService.release()
    }
}
