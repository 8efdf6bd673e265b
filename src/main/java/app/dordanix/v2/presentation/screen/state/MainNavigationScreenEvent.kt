/*
 * A closed set of stateless singleton actions for the main navigation screen, so a when over them
 * can be exhaustive.
 */
package app.dordanix.v2.presentation.screen.state

sealed class MainNavigationScreenEvent {
    data object DismissSeriesPromotionDialog : MainNavigationScreenEvent()
    data object DismissSeriesNewDialog : MainNavigationScreenEvent()
    data object DismissSeriesNullDialog : MainNavigationScreenEvent()
    data object DismissClanRecDialog : MainNavigationScreenEvent()
    data object DismissSocialNetDialog : MainNavigationScreenEvent()
    /**
     * The only event that opens a dialog; every other one dismisses or closes something.
     */
    data object ShowSocialNetDialog : MainNavigationScreenEvent()
    data object VpnHintCloseOnClick : MainNavigationScreenEvent()
}
