/*
 * Marks the profile as loaded; this code only ever sets the flag to true.
 */
package app.dordanix.v2.presentation.screen.viewmodel

internal fun ProfileViewCommonInfoScreenViewModel.setProfileFlag() {
    state = state.copy(
        isLoadProfile = true,
    )
}
