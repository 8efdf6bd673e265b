/*
 * Keeps newMails current by subtracting each stored mails count from serverNewMails as the count
 * changes.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ProfileScreenViewModel.observeMailsCount() {
    dataStoreUseCase.getMailsCount().collect {
        // Each state update is made on the main dispatcher.
        withContext(Dispatchers.Main) {
            state = state.copy(
                newMails = serverNewMails - it
            )
        }
    }
}
