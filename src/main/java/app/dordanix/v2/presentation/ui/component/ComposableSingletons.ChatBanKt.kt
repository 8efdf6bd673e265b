package app.dordanix.v2.presentation.ui.component

import androidx.compose.runtime.Composable

import dev.chrisbanes.haze.rememberHazeState

// Shared composable lambdas used by the chat ban view.
internal object `ComposableSingletons$ChatBanKt` {
    /**
     * Each composition remembers its own fresh haze state rather than sharing one.
     */
    val `lambda$_416623901`: @Composable () -> Unit = {
        ChatBan(true, hazeState = rememberHazeState())
    }
}
