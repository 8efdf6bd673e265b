/*
 * Pairs an image address with the link to open when that item is clicked.
 */
package app.elsavel.objects

data class NewsObject(
    val imageLink: String,
    val onClickLink: String
)
