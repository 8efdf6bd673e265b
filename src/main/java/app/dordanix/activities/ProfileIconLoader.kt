/*
 * Builds a Coil image request for the given picture and queues it on the shared loader. The result
 * is crossfaded into the activity's user icon view.
 */
package app.dordanix.activities

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target

internal fun loadProfileIcon(activity: ProfileViewerActivity, pic: String?) {
    val request = ImageRequest.Builder(activity)
        .data(pic)
        .target(activity.binding.userIconView)
        .crossfade(true)
        .listener(EmptyImageListener())
        .build()
    // The request is queued and runs asynchronously, so the icon is filled in later.
    SingletonImageLoader.get(activity).enqueue(request)
}
