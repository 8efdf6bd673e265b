package app.dordanix

/**
 * App-wide parameters.
 */
object Params {
    /**
     * Language tags the interface can be switched to: the languages the app's texts are written
     * for (English, Russian, Ukrainian).
     */
    val INTERFACE_LANGUAGES = listOf("en", "ru", "uk")
}
