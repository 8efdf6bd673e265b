/*
 * Content-type function that returns null for every item it is given.
 */
package app.dordanix.v2.presentation.ui.component

object ItemsDefaultContentType : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
