/*
 * Provides an image request listener whose four callbacks (start, success, error and cancel) all
 * do nothing, for requests that need no reaction.
 */
package app.dordanix.activities

import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult

class EmptyImageListener : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {}
    override fun onError(request: ImageRequest, result: ErrorResult) {}
    override fun onStart(request: ImageRequest) {}
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}
}
