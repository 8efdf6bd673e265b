/*
 * Turns a list index into the key that key computes for that element.
 */
package app.dordanix.v2.presentation.ui.component

class ItemKeyAt(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(items[index])
}
