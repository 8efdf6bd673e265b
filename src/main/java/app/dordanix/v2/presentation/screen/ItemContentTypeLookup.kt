/*
 * Maps an index to contentType(items[index]); an out-of-range index fails in the list lookup.
 */
package app.dordanix.v2.presentation.screen

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
