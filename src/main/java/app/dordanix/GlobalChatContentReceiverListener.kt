/*
 * Callback that receives the Uri of image content delivered to the global chat.
 */
package app.dordanix

import android.net.Uri

interface GlobalChatContentReceiverListener {
    fun onImageContentReceive(uri: Uri)
}
