/*
 * Returns null for every item, and fits wherever an (Any?) -> Any? function is expected.
 */
package app.dordanix.v2.presentation.screen

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
