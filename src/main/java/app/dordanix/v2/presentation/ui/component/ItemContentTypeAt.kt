/*
 * Maps a list index to the content type that contentType returns for the element at that index.
 */
package app.dordanix.v2.presentation.ui.component

class ItemContentTypeAt(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
