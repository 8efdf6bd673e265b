/*
 * Shows a screen titled with the alert history string. On creation it calls the view model's
 * onCreate, registers a disabled back callback and sets Compose content: a themed column holding a
 * top app bar with a title and a left-arrow icon.
 */
package app.dordanix.activities

import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.dordanix.R
import app.dordanix.models.AlertsHistoryActivityModel
import app.dordanix.ui.theme.DordaNixTheme

class AlertsHistoryActivity : androidx.activity.ComponentActivity() {

    private val vm: AlertsHistoryActivityModel by viewModels()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is told about creation before setContent, so any work it starts begins
        // before the first composition.
        vm.onCreate()
        views()
    }

    /**
     * This same composable is the live content passed to setContent in views, and the Preview
     * annotation lets the IDE render it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Preview(showSystemUi = true)
    @Composable
    private fun Views() {

        DordaNixTheme() {

            Column(
                modifier = Modifier
                    .fillMaxSize(),
            ) {

                TopAppBar(
                    title = {
                        Text(text = stringResource(R.string.history_of_alerts))
                    },
                    navigationIcon = {
                        Icon(
                            painter = painterResource(R.drawable.nav_arrow_left),
                            contentDescription = null,
                        )
                    },
                )

            }

        }

    }

    private fun views() {

        // The callback is added disabled and tied to this activity's lifecycle, so the dispatcher
        // skips it and falls through to the default back handling.
        onBackPressedDispatcher.addCallback(this, false) {

        }

        setContent {
            Views()
        }

    }

}
