/*
 * Serializable enum of four input kinds, encoded by their constant names.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class InputType {
    PHONE, NUMBER, EMAIL, TEXT
}
