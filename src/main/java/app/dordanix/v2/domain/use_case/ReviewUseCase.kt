/*
 * Asks ReviewRepository to request a review for the given Activity; it is unscoped, so each
 * injection builds a new instance.
 */
package app.dordanix.v2.domain.use_case

import android.app.Activity
import app.dordanix.v2.domain.repository.ReviewRepository
import javax.inject.Inject

class ReviewUseCase @Inject constructor(
    private val repository: ReviewRepository
) {
    fun request(activity: Activity) {
        repository.requestReview(activity)
    }
}
