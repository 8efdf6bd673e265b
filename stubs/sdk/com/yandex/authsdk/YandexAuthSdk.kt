// Stand-in for the Yandex auth SDK 3 (the registry serves only 2.1.0, which lacks create, contract,
// YandexAuthLoginOptions and YandexAuthResult). Sign-in is a service that is not rebuilt: contract
// asks an installed Yandex login app (ACTION_LOGIN) for a token; where none is installed, as here,
// it answers at once that there is no account. Only a result handed back to the launcher (a test's
// own call) carries a token.
package com.yandex.authsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.authsdk.internal.strategy.LoginType

class YandexAuthOptions(val context: Context)

data class YandexAuthLoginOptions(val loginType: LoginType? = null)

class YandexAuthToken(val value: String, val expiresIn: Long)

class YandexAuthException(message: String) : Exception(message)

sealed class YandexAuthResult {
    class Success(val token: YandexAuthToken) : YandexAuthResult()

    class Failure(val exception: YandexAuthException) : YandexAuthResult()

    object Cancelled : YandexAuthResult()
}

class YandexAuthSdk private constructor(val options: YandexAuthOptions) {

    val contract = object : ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult>() {
        override fun createIntent(context: Context, input: YandexAuthLoginOptions) =
            Intent(ACTION_LOGIN).putExtra(EXTRA_LOGIN_TYPE, input.loginType?.name)

        // Without a Yandex login app, this stub fails at once; the SDK instead falls back to
        // signing in through a browser.
        override fun getSynchronousResult(context: Context, input: YandexAuthLoginOptions) =
            if (context.packageManager.resolveActivity(createIntent(context, input), 0) == null) {
                SynchronousResult<YandexAuthResult>(
                    YandexAuthResult.Failure(YandexAuthException("No Yandex account on this device"))
                )
            } else {
                null
            }

        override fun parseResult(resultCode: Int, intent: Intent?): YandexAuthResult {
            val token = intent?.getStringExtra(EXTRA_TOKEN)
            return when {
                resultCode == Activity.RESULT_OK && token != null ->
                    YandexAuthResult.Success(YandexAuthToken(token, intent.getLongExtra(EXTRA_EXPIRES_IN, 0)))
                resultCode == Activity.RESULT_OK ->
                    YandexAuthResult.Failure(YandexAuthException(intent?.getStringExtra(EXTRA_ERROR) ?: "No token"))
                else -> YandexAuthResult.Cancelled
            }
        }
    }

    companion object {
        const val ACTION_LOGIN = "com.yandex.authsdk.LOGIN"
        const val EXTRA_LOGIN_TYPE = "loginType"
        const val EXTRA_TOKEN = "token"
        const val EXTRA_EXPIRES_IN = "expiresIn"
        const val EXTRA_ERROR = "error"

        fun create(options: YandexAuthOptions) = YandexAuthSdk(options)
    }
}
