/*
 * Describes a payment method with its minimum sum, picture and description text in three
 * languages.
 */
package app.elsavel.objects

data class PaymentObject(
    val id: String,
    val name: String,
    val minSum: Int,
    val pic: String,
    val textRu: String,
    val textEn: String,
    val textUk: String,
    val isZeroCommissionLegal: Boolean
)
