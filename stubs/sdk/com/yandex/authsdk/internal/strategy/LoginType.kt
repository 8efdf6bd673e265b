// Stand-in for the Yandex auth SDK 3's login type (see com.yandex.authsdk.YandexAuthSdk).
package com.yandex.authsdk.internal.strategy

/**
 * Holds only NATIVE; the SDK's LoginType also has CHROME_TAB and WEBVIEW.
 */
enum class LoginType { NATIVE }
