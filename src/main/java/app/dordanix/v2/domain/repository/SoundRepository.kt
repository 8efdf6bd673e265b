/*
 * Plays named sound effects through calls that take no argument, and has a release method that
 * ends use.
 */
package app.dordanix.v2.domain.repository

interface SoundRepository {

    fun playSuccess1Sound()

    fun playSuccess2Sound()

    fun playSuccess3Sound()

    fun playFailedSound()

    fun playPullToUpdateSound()

    fun playLikeSound()

    fun release()

}
