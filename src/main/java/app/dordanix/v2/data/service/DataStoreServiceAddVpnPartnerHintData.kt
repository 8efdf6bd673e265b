/*
 * Stores a string list in preferences as one JSON array string, replacing any earlier value under
 * that key.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * An empty list still writes an empty JSON array rather than removing the key.
 */
internal suspend fun MutablePreferences.addVpnPartnerHintData(localVpnPartnerHintData: List<String>) {
    set(
        DataStoreService.KEY_VPN_PARTNER_HINT_DATA,
        Json.encodeToString(
            serializer = ListSerializer(String.serializer()),
            value = localVpnPartnerHintData
        )
    )
}
