/*
 * Contract for acting on an order by its string id: cancel or repeat.
 */
package app.dordanix

interface OrderManager {
    fun cancel(orderId: String)
    fun repeat(orderId: String)
}
