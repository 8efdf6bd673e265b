/*
 * Holds one order's fields, where only type is var and can be reassigned after construction.
 */
package app.elsavel.objects

data class OrderObject(
    var type: String,
    val count: Int,
    val status: Int,
    val receiveDate: String,
    val paymentData: String,
    val id: String,
    val isPremium: Boolean
)
