/*
 * Domain entry point for showing the offer wall; invoking it passes the Activity to the injected
 * YoumiRepository.
 */
package app.dordanix.v2.domain.use_case

import android.app.Activity
import app.dordanix.v2.domain.repository.YoumiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class YoumiUseCase @Inject constructor(
  private val youmiRepository: YoumiRepository
) {

  suspend operator fun invoke(
    activity: Activity
  ) {
    youmiRepository.show(activity)
  }

}
