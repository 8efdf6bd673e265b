/*
 * Defines every user action and lifecycle signal the profile screen can send, as one sealed
 * hierarchy. Plain clicks are singleton objects, and events with a payload are data classes. Being
 * sealed lets a `when` over these events be exhaustive.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class ProfileScreenEvent {
    /**
     * Carries an androidx lifecycle change through the same event path as clicks.
     */
    data class LifecycleEvent(val event: Lifecycle.Event) : ProfileScreenEvent()
    data object GiftButtonOnClick : ProfileScreenEvent()
    data object PremiumMarqueeOnClick : ProfileScreenEvent()
    data object InboxOnClick : ProfileScreenEvent()
    data object StatsOnClick : ProfileScreenEvent()

    data object ClanWidgetOnClick : ProfileScreenEvent()
    data object GlobalChatOnClick : ProfileScreenEvent()

    data object PushSettingsBoxOnClick: ProfileScreenEvent()

    data object CurrencySettingsOnClick : ProfileScreenEvent()

    data object BonusesSettingsOnClick : ProfileScreenEvent()

    data object HintsSettingsOnClick : ProfileScreenEvent()

    data object LanguageSettingsOnClick : ProfileScreenEvent()
    data object ProfileSettingsOnClick : ProfileScreenEvent()

    data class PromoCodeChanged(val newValue: String) : ProfileScreenEvent()
    data object PromoCodeDialogDismiss : ProfileScreenEvent()

    data class StealthSettingsOnClick(val newState: Boolean) : ProfileScreenEvent()

    /**
     * The type is an unchecked String naming which push setting changed.
     */
    data class PushSettingsOnClick(val newState: Boolean, val type: String) : ProfileScreenEvent()

    data object SelectGenderAndAge : ProfileScreenEvent()

    data object Refresh : ProfileScreenEvent()
}
