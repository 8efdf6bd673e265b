/*
 * requestReview forwards to the review service's show method with the caller's Activity, adding no
 * logic or state.
 */
package app.dordanix.v2.data.repository

import android.app.Activity
import app.dordanix.v2.data.service.ReviewService
import app.dordanix.v2.domain.repository.ReviewRepository
import javax.inject.Inject

class ReviewRepositoryImpl @Inject constructor(
    private val service: ReviewService
) : ReviewRepository {

    override fun requestReview(activity: Activity) {
        service.show(activity)
    }
}
