/*
 * After a failed promo code request, clears the entered code and, for HTTP 404 or 409, sets the
 * error message string id.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.R
import app.dordanix.v2.data.service.KtorHttpException

private fun ProfileScreenViewModel.handlePromoCodeError(e: Exception) {
    state = state.copy(
        promocode = ""
    )
    // Other exceptions and other status codes keep whatever promocodeErrorStringId the state
    // already held.
    if (e is KtorHttpException) {
        when (e.code) {
            404 -> {
                state = state.copy(
                    promocodeErrorStringId = R.string.pavloffme_755
                )
            }

            409 -> {
                state = state.copy(
                    promocodeErrorStringId = R.string.pavloffme_618
                )
            }
        }
    }
}
