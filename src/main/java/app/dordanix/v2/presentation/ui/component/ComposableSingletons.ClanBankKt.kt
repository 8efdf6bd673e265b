package app.dordanix.v2.presentation.ui.component

import androidx.compose.runtime.Composable

// Shared composable lambdas used by the clan bank view.
internal object `ComposableSingletons$ClanBankKt` {
    /**
     * A null onClick means this view gets no click handler.
     */
    val `lambda$965016315`: @Composable () -> Unit = {
        ClanBankView(balance = 12456, income = 345, level = 34, onClick = null)
    }
}
