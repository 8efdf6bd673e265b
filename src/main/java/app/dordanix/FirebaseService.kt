/*
 * Turns Firebase Cloud Messaging events into a stored token and system notifications. The
 * companion holds the preferences handle and exposes the messaging token as a property backed by
 * it, and onNewToken fills that handle before writing. onMessageReceived makes sure the
 * notification channel exists on Android 8 and later. It then posts a notification whose tap opens
 * ComposeActivity on top of its parent stack. Messages whose data "alert" equals "true" take
 * title, body and a routing URI from the data payload, and all others use the notification payload
 * with no URI.
 */
package app.dordanix

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.dordanix.v2.ComposeActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlin.random.Random

/**
 * Channel creation and both notification builders use this ID, so notifications posted on Android
 * 8+ land in the channel made below.
 */
private const val CHANNEL_ID = "dordanix_server_alerting"

class FirebaseService : FirebaseMessagingService() {

    companion object {
        /**
         * Stays null until onNewToken assigns it, so token reads return null and token writes are
         * dropped before then.
         */
        var saved: SharedPreferences? = null
        var token: String?
            get() {
                // Gives null while saved is unset, and an empty string when no token has been
                // stored yet.
                return saved?.getString("messaging_token", "")
            }
            set(value) {
                // apply writes in the background, and with saved unset the whole chain is skipped.
                saved?.edit()?.putString("messaging_token", value)?.apply()
            }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // The program's preferences ("settings", as DataStoreModule provides them) hold the token.
        if (saved == null) saved = getSharedPreferences("settings", Context.MODE_PRIVATE)
        // Must come after saved is set above, or the setter would discard the token.
        token = newToken
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Alerts carry their text and routing target in the data payload
        if (message.data["alert"] == "true") {
            val mNotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A random ID per message keeps each notification from replacing earlier ones.
            val notificationId = Random.nextInt()
            val intent = Intent(this, ComposeActivity::class.java)
            // Intent data counts when PendingIntents are matched, so alerts with different context
            // values get distinct PendingIntents despite the shared request code 0.
            intent.data = Uri.parse("https://links.rewards.example/routing?context=${message.data["context"]}&contextData=${message.data["contextData"]}")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Calling this again is harmless, because an existing channel keeps its importance
                // and light settings.
                createNotificationChannel(mNotificationManager)
            }
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addNextIntentWithParentStack(intent)
            val resultPendingIntent = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_IMMUTABLE
            )
            val builder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(message.data["title"])
                .setContentText(message.data["body"])
                .setSmallIcon(R.drawable.dordanix_mono_logo)
                .setAutoCancel(true)
                .setDefaults(0)
                .setContentIntent(resultPendingIntent).build()
            mNotificationManager.notify(notificationId, builder)
        } else {
            val mNotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationId = Random.nextInt()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(mNotificationManager)
            }
            val intent = Intent(this, ComposeActivity::class.java)
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addNextIntentWithParentStack(intent)
            val resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)
            val builder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(message.notification?.title)
                .setContentText(message.notification?.body)
                .setSmallIcon(R.drawable.dordanix_mono_logo)
                .setAutoCancel(true)
                .setDefaults(1)
                .setContentIntent(resultPendingIntent).build()
            mNotificationManager.notify(notificationId, builder)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(notificationManager: NotificationManager) {
        val mChannel = NotificationChannel(CHANNEL_ID, "DordaNix", NotificationManager.IMPORTANCE_HIGH)
        mChannel.description = getString(R.string.pavloffme_735)
        mChannel.enableLights(true)
        mChannel.lightColor = Color.GREEN
        notificationManager.createNotificationChannel(mChannel)
    }
}
