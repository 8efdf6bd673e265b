/*
 * Checks both push callbacks of FirebaseService in one Robolectric run. onNewToken must save the
 * token in the private settings preferences. An alert data message must post exactly one
 * notification, and tapping it must open ComposeActivity with the message's context and
 * contextData as query parameters.
 */
package app.dordanix

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.dordanix.v2.ComposeActivity
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push: the new token lands in the program's preferences; an alert's notification opens ComposeActivity on its deep link. */
@RunWith(RobolectricTestRunner::class)
class FirebaseServiceTest {
    @Test
    fun storesTokenAndNotifiesWithDeepLink() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Firebase is initialised through its content provider first, so that FirebaseApp exists
        // when the service is created.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "app.dordanix.firebaseinitprovider")
        val service = Robolectric.setupService(FirebaseService::class.java)
        service.onNewToken("push-token-1")
        assertEquals("push-token-1", context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("messaging_token", null))

        service.onMessageReceived(RemoteMessage.Builder("sender@fcm").setData(mapOf("alert" to "true", "title" to "Clan",
            "body" to "New message", "context" to "clan_chat", "contextData" to "7")).build())
        // single() fails the test if the message posted no notification or more than one.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Clan", shadowOf(notification).contentTitle)
        // The last intent saved on the pending intent is the one a tap would deliver.
        val intent = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(ComposeActivity::class.java.name, intent.component!!.className)
        assertEquals("clan_chat", intent.data!!.getQueryParameter("context"))
        assertEquals("7", intent.data!!.getQueryParameter("contextData"))
    }
}
