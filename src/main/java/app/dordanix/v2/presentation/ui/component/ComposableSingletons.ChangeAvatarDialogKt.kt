/*
 * Holds fixed composable lambdas for the change avatar dialog. Two of them show one text label
 * each, one lays out an icon, a spacer and a title text in a row, and one is empty. Because they
 * are vals of a single object, callers get the same lambda instance every time.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.dordanix.R

// Shared composable lambdas used by the change avatar dialog.
internal object `ComposableSingletons$ChangeAvatarDialogKt` {
    /**
     * The RowScope receiver means this can only be passed where row-scoped content is expected.
     * The label comes from a string resource, so it follows the app's locale.
     */
    val `lambda$_1477899259`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.elsavel_CANCEL))
    }
    val `lambda$_70250948`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.elsavel_CONFIRM))
    }
    /**
     * The icon has a null content description, so accessibility services announce only the title
     * text. The icon is fixed at 25 dp, and Spacer7H separates it from the title.
     */
    val `lambda$_1724445449`: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.add_photo_alternate_24px), null, Modifier.size(25.dp))
        Spacer7H()
        TextForTitleInButton(text = stringResource(R.string.elsavel_s353))
    }
    /**
     * The body is empty, so it draws nothing wherever it is passed as content.
     */
    val `lambda$650164012`: @Composable () -> Unit = {
    }
}
