/*
 * A single event type requests a language change, carrying the new value and a nullable Activity.
 */
package app.dordanix.v2.presentation.screen.state

import android.app.Activity

sealed class LanguageSettingsScreenEvent {
    data class SelectLanguage(val newValue: String, val activity: Activity?) : LanguageSettingsScreenEvent()
}
