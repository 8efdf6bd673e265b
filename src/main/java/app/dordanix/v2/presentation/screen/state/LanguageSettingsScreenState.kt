/*
 * Holds the selected language, defaulting to the JVM default locale's language code at
 * construction.
 */
package app.dordanix.v2.presentation.screen.state

import java.util.Locale

data class LanguageSettingsScreenState(
    val selectedLanguage: String = Locale.getDefault().language
)
