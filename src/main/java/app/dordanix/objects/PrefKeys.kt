/*
 * String key constants, inlined at compile time because each is a const val.
 */
package app.dordanix.objects

object PrefKeys {
    const val BALANCE = "bal"
    const val ORDER_HINT = "order_hint_view"
}
