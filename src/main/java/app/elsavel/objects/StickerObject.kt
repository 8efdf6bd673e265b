/*
 * Pairs a sticker image link with text to show as a toast.
 */
package app.elsavel.objects

data class StickerObject(
    val imageLink: String,
    val toastText: String,

)
