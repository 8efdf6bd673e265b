/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications and keeps the latest
 * registration token in SharedPreferences. A data message whose "alert" key is "true" takes its
 * tap target and small icon from the "context" key and its text from "title" and "body". Any other
 * message shows the notification payload's title and body and opens Splash. Both paths create the
 * high-importance channel on Android O and above before posting under a random id. The token goes
 * through the companion's saved preferences, which must be assigned before the token accessor has
 * any effect.
 */
package app.elsavel

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlin.random.Random

class FirebaseService : FirebaseMessagingService() {

    companion object {

        /**
         * While this is null, reading token yields null and writing it is silently dropped,
         * because every access goes through safe calls.
         */
        var saved: SharedPreferences? = null

        var token: String?
            get() {
            // When preferences exist but no token has been stored yet, the given default is
            // returned rather than null.
            return  saved?.getString("messaging_token", "")
            }

            set(value) {

                // apply() updates the in-memory value at once and writes to disk asynchronously.
                saved?.edit()?.putString("messaging_token", value)?.apply()
            }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // FCM calls this whenever the registration token changes, so the stored value always
        // reflects the latest token received.
        token = newToken
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)


        // Only the exact string "true" takes the custom path; a missing or different value falls
        // to the notification-payload branch.
        if (message.data["alert"] == "true"){

            // A missing or unknown context opens Splash. For example, context "profile" with
            // contextData "42" opens ProfileView2 with the extra profile_id "42", and "linked"
            // with isLinked "true" hands the "link" URL to any app that handles ACTION_VIEW.
            val destinationIntent = when (message.data["context"]) {
                "linked" -> {
                    if (message.data["isLinked"] == "true") {
                        Intent(Intent.ACTION_VIEW, Uri.parse(message.data["link"]))
                    }else{
                        Intent(this, Splash::class.java)
                    }
                }

                "chat" -> Intent(this, GlobalChatActivity::class.java)
                "profile" -> Intent(this, ProfileView2::class.java).putExtra("profile_id", message.data["contextData"])
                "megaSeo" -> Intent(this, MegaSeoActivity::class.java)
                "clan" -> Intent(this, ClanActivity::class.java)
                "clan_invite" -> Intent(this, ClanActivity::class.java).putExtra("clan_id", message.data["contextData"])
                "clan_chat" -> Intent(this, GlobalChatActivity::class.java).putExtra("clan", "true")
                "supportChat" -> Intent(this, GlobalChatActivity::class.java).putExtra("support", "true")
                "premium" -> Intent(this, PremiumPassActivity::class.java)

                else ->  Intent(this, Splash::class.java)
            }
            // The icon is chosen independently of the intent, so contexts without their own icon,
            // such as "premium" or "megaSeo", use the default one.
            val smallIcon = when (message.data["context"]) {
                "supportChat" -> R.drawable.support_agent_outlined
                "profile" -> R.drawable.face_filled
                "chat" -> R.drawable.new_mail_outlined
                "clan", "clan_chat", "clan_invite" -> R.drawable.swords_outlined

                else -> R.drawable.default_notification_icon
            }
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            //generate an id for the notification
            val contentId = Random.nextInt()

            // If the target activity is already in the task, the activities above it are finished
            // and that instance is brought forward.
            destinationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            //create the channel on Android O and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(notificationManager)
            }

            // Using contentId as the request code gives each notification its own PendingIntent,
            // so the extras of one push do not overwrite those of another.
            val pendingIntent = PendingIntent.getActivity(
                this, contentId,
                destinationIntent, PendingIntent.FLAG_IMMUTABLE
            )

            // The channel id must match the one created in createNotificationChannel.
            // setDefaults(0) turns off the builder's default sound, vibration and lights.
            val notification = NotificationCompat.Builder(this, "DordaNixAlert")
                .setContentTitle(message.data["title"])
                .setContentText(message.data["body"])
                .setSmallIcon(smallIcon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(0)
                .build()


            //send the notification
            notificationManager.notify(contentId, notification)

        }

            else {
            val destinationIntent = Intent(this, Splash::class.java)

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            //generate an id for the notification
            val contentId = Random.nextInt()

            destinationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            //create the channel on Android O and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(notificationManager)
            }

            // The request code is fixed at 0 here, and FLAG_ONE_SHOT lets the intent be sent only
            // once.
            val pendingIntent = PendingIntent.getActivity(
                this, 0,
                destinationIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            // The title and body come from the notification payload, so they are null for
            // data-only messages that reach this branch.
            val notification = NotificationCompat.Builder(this, "DordaNixAlert")
                .setContentTitle(message.notification?.title)
                .setContentText(message.notification?.body)
                .setSmallIcon(R.drawable.default_notification_icon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND)
                .build()


            //send the notification
            notificationManager.notify(contentId, notification)

        }

    }


    /**
     * NotificationChannel needs API 26, so both callers check the SDK version first. Creating the
     * channel again with the same id does not reset settings the user has changed. High importance
     * allows heads-up display.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(notificationManager: NotificationManager) {
        val name = "admoneyMain"
        val descriptionText = "description"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel("DordaNixAlert", name, importance)
        mChannel.description = descriptionText
        mChannel.enableLights(true)
        mChannel.lightColor = Color.GREEN
        notificationManager.createNotificationChannel(mChannel)
    }
}
