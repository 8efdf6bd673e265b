/*
 * Login events: one wraps a Yandex auth SDK result, the other carries the Activity needed for
 * Google sign-in.
 */
package app.dordanix.v2.presentation.screen.state

import android.app.Activity
import com.yandex.authsdk.YandexAuthResult

sealed class LoginScreenEvent {
    data class YandexSignIn(val result: YandexAuthResult): LoginScreenEvent()
    data class GoogleSignIn(val activity: Activity): LoginScreenEvent()
}
