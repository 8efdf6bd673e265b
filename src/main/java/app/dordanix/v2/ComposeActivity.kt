/*
 * Hosts the Compose UI in one activity. Before restoring state, it reads and clears the
 * application's cold-start flag. It then applies the theme, colors the navigation bar, and places
 * the navigation graph in a full-screen scaffold.
 */
package app.dordanix.v2

import android.os.Bundle
import app.dordanix.logic.BaseActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import app.dordanix.logic.DordaNixApplication
import app.dordanix.v2.presentation.navigation.AppNavigation
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ComposeActivity : Hilt_ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val app = application as DordaNixApplication
        // The flag is read and cleared right away, so only the first creation after process start
        // sees true. Later recreations restore their saved state.
        val isColdStart = app.isColdStart
        app.isColdStart = false

        // On a cold start the saved state is dropped so the UI starts fresh
        super.onCreate(if (isColdStart) null else savedInstanceState)
        enableEdgeToEdge()
        setContent {
            DordaNixTheme {
                val activity = LocalActivity.current
                val backgroundColor = MaterialTheme.colorScheme.background
                // SideEffect runs after each successful composition, so the navigation bar keeps
                // matching the theme's background when the color scheme changes.
                SideEffect {
                    activity?.window?.setNavigationBarColor(
                        backgroundColor.toArgb()
                    )
                }
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    containerColor = MaterialTheme.colorScheme.background
                ) { innerPadding ->
                    AppNavigation()
                }
            }
        }
    }
}
