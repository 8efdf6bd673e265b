/*
 * Creates a uniquely named empty file in the cache and returns a content URI for it that other
 * apps can be granted access to; the authority must match a provider declared by the app.
 */
package app.dordanix

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * A new empty picture file in the app's cache, shared through the app's FileProvider, for the
 * camera to write the photo into.
 */
fun createTempImageUri(context: Context): Uri {
    val file = File.createTempFile("picture_", ".jpg", context.cacheDir)
    return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
