/*
 * Adapts a plain function into a LiveData observer whose identity follows the wrapped function,
 * not the wrapper.
 */
package app.elsavel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hash follows the same delegate as equals, keeping the two consistent in hashed collections.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
