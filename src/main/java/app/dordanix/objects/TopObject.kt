/*
 * Immutable value holder with generated equality; unlike Order, it is not marked @Serializable.
 */
package app.dordanix.objects

data class TopObject(
    val image: String,
    val name: String,
    val text: String,
    val verification: Int,
    val id: String,
    val online: Boolean,
    val premium: Int,
)
