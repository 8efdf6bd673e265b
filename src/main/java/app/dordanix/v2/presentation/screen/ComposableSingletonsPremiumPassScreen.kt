/*
 * Holds two reusable composable lambdas for the premium pass screen. One is a lazy list item with
 * a small spacer above a string resource, and the other composes PremiumPassScreenView with no
 * arguments.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.dordanix.R
import app.dordanix.v2.presentation.ui.component.Spacer7V

internal object `ComposableSingletons$PremiumPassScreenKt` {

    /**
     * Spacer7V comes first, so the text sits below a gap inside the same lazy item.
     */
    internal val `lambda$1156650501`: @Composable LazyItemScope.() -> Unit = {
        Spacer7V()
        Text(
            text = stringResource(id = R.string.pavloffme_833)
        )
    }

    internal val `lambda$_599656111`: @Composable () -> Unit = {
        PremiumPassScreenView()
    }
}
