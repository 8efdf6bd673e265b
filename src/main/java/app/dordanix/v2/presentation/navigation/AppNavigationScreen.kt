/*
 * Lists every destination the app can navigate to as one serializable sealed hierarchy, so a
 * destination and its arguments can be encoded and decoded together. Argument-free screens are
 * data objects, while screens that need input are data classes whose fields are the arguments.
 * Defaults let callers omit optional values. Structured values such as a withdrawal method travel
 * as JSON strings, built by the Withdrawal companion.
 */
package app.dordanix.v2.presentation.navigation

import app.dordanix.v2.domain.model.WithdrawalMethod
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Marking the sealed base serializable lets kotlinx.serialization handle any subclass
 * polymorphically through the base type.
 */
@Serializable
sealed class AppNavigationScreen {
    @Serializable
    data class Routing(val context: String = "", val contextData: String = "") : AppNavigationScreen()
    @Serializable
    data class UpdateApp(val canSkip: Boolean = true) : AppNavigationScreen()

    // Auth
    @Serializable
    data object Login : AppNavigationScreen()
    @Serializable
    data object RefCodeInput : AppNavigationScreen()

    @Serializable
    data object MainNavigation : AppNavigationScreen()
    @Serializable
    data object WithdrawalNavigation : AppNavigationScreen()
    @Serializable
    data object MegaSeo : AppNavigationScreen()
    @Serializable
    data class MegaSeoTaskView(val taskId: Int) : AppNavigationScreen()

    // Alerts
    @Serializable
    data object AlertHistory : AppNavigationScreen()

    // Settings
    @Serializable
    data object LanguageSettings : AppNavigationScreen()
    @Serializable
    data object CurrencySettings : AppNavigationScreen()
    @Serializable
    data object DordaNixId : AppNavigationScreen()

    @Serializable
    data object GlobalChat : AppNavigationScreen()
    @Serializable
    data object DordaNixIdSettings : AppNavigationScreen()
    @Serializable
    data object GenderAndAgeSettings : AppNavigationScreen()

    // Multi-accounting
    @Serializable
    data class MultiAccount(val email: String) : AppNavigationScreen()

    // KYC
    @Serializable
    data object Kyc : AppNavigationScreen()

    // PremiumPass
    @Serializable
    data class PremiumPass(val subType: PremiumSubType): AppNavigationScreen()

    // Polls
    @Serializable
    data class Poll(val pollId: Int) : AppNavigationScreen()

    @Serializable
    data class ProfileView(val profileId: Int) : AppNavigationScreen()
    @Serializable
    data object ProfileStats : AppNavigationScreen()
    @Serializable
    data object OGPostEditor : AppNavigationScreen()
    @Serializable
    data object OGModeration : AppNavigationScreen()
    @Serializable
    data class OGCommentsScreen(val post: String? = null, val postId: Int? = null): AppNavigationScreen()

    @Serializable
    data class WebView(val url: String, val title: String = "") : AppNavigationScreen()

    // Clan
    @Serializable
    data class ClanNavigation(val clanId: Int?) : AppNavigationScreen()
    @Serializable
    data object CreateClan : AppNavigationScreen()
    @Serializable
    data class ClanSettings(val pic: String, val name: String, val description: String) : AppNavigationScreen()

    // Withdrawal
    @Serializable
    data class Withdrawal(val method: String, val needTasks: Int) : AppNavigationScreen() {
        companion object {
            /** The method as the JSON string that WithdrawalScreenViewModel decodes from the route. */
            fun toString(data: WithdrawalMethod): String = Json.encodeToString(data)
        }
    }

    @Serializable
    data object BuyDordaNixVpn : AppNavigationScreen()
}
