/*
 * Handles incoming Firebase Cloud Messaging data messages. onMessageReceived reads title, body,
 * imageUrl, type and id from the data map. Unless the type is the survey section, it forwards them
 * as a local broadcast to a running MainActivity, and it shows a system notification when the
 * title is non-empty. showNotification chooses which activity a tap opens, attaches the same
 * extras and registers channel CHANNEL_ID_01. It then either posts at once or lets Glide fetch the
 * image first, with NotificationImageTarget posting afterwards. Every notification uses id 0, so a
 * new one replaces the previous one.
 */
package com.ralderel.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralderel.MainActivity
import com.ralderel.SplashActivity
import enums.SectionType
import app.ui2.logError
import pl.selvario.mylbpro.R
import java.util.Random

class FirebaseListenerService : FirebaseMessagingService() {

    companion object {
        private val TAG = FirebaseListenerService::class.java.simpleName
    }

    private fun showNotification(title: String, body: String?, type: Int, id: Long, imageUrl: String?) {

        val applicationName = getString(R.string.app_name)

        // News notifications always go through SplashActivity with freshStart true. Other types
        // open MainActivity directly when it is already running, and otherwise go through
        // SplashActivity with freshStart false.
        var intent = Intent(this,
                            SplashActivity::class.java)
        var freshStart = false

        if (type == SectionType.NEWS.id) {
            freshStart = true
        } else if (MainActivity.isRunning() && type != SectionType.NEWS.id) {
            intent = Intent(this,
                            MainActivity::class.java)
        }

        intent.apply {
            // SINGLE_TOP lets a MainActivity already on top receive these extras through
            // onNewIntent instead of a new instance being created.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("KEY_OPEN_FRAGMENT",
                     "KEY_NOTIFICATION")
            putExtra("KEY_SECTION_TYPE",
                     type)
            putExtra("KEY_OBJECT_ID",
                     id)
            putExtra("KEY_FRESH_START_FROM_NOTIFICATION",
                     freshStart)
        }

        // A random request code from 0 to 99998 keeps the PendingIntents of different
        // notifications apart, since PendingIntent matching ignores extras; two calls can still
        // draw the same code.
        val pendingIntent = PendingIntent.getActivity(this,
                                                      Random().nextInt(99999),
                                                      intent,
                                                      PendingIntent.FLAG_MUTABLE)

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder = NotificationCompat
                .Builder(this,
                         "CHANNEL_ID_01")
                .setSmallIcon(R.drawable.icon_transparent)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // The channel is registered on every call before posting; registering an id that already
        // exists does not create a second channel.
        val channel = NotificationChannel("CHANNEL_ID_01",
                                          applicationName,
                                          NotificationManager.IMPORTANCE_DEFAULT)
        channel.setShowBadge(true)

        notificationManager.createNotificationChannel(channel)

        val target: NotificationImageTarget? = if (imageUrl != null) {
            Glide
                    .with(applicationContext)
                    .asBitmap()
                    .load(imageUrl
                                .replace("(?<=https://)(/+)".toRegex(),
                                         "/"))
                    .timeout(10000)
                    .into(NotificationImageTarget(builder,
                                                  notificationManager))

        } else {
            null
        }

        // With no imageUrl the notification is posted here; otherwise into() returns the non-null
        // target, and posting is left to it.
        target ?: notificationManager.notify(0,
                                             builder.build())
    }

    private fun broadcastNotification(type: Int, id: Long, body: String?) {
        // Nothing is broadcast when MainActivity is not running.
        if (MainActivity.isRunning()) {
            // A null or empty body marks the broadcast as a silent notification.
            val hasBody = body != null && body.isNotEmpty()

            val intent = Intent("BROADCAST_RECEIVER_NOTIFICATION_RECEIVED").apply {
                putExtra("KEY_OPEN_FRAGMENT",
                         "KEY_NOTIFICATION")
                putExtra("KEY_SECTION_TYPE",
                         type)
                putExtra("KEY_OBJECT_ID",
                         id)
                putExtra("KEY_IS_SILENT_NOTIFICATION",
                         !hasBody)
            }

            LocalBroadcastManager
                    .getInstance(this)
                    .sendBroadcast(intent)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        logError("Notification from: " + remoteMessage.from)

        logError("Notification Data: " + remoteMessage.data)

        val title = remoteMessage.data["title"]
        val body = remoteMessage.data["body"]
        val imageUrl = remoteMessage.data["imageUrl"]

        // type stays -1 when the key is missing, empty or not a number; for example, "abc" throws
        // NumberFormatException, which is caught and leaves -1.
        var type = -1
        if (!TextUtils.isEmpty(remoteMessage.data["type"])) {
            try {
                type = remoteMessage.data["type"]?.toInt() ?: -1
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // id is parsed the same way as type, but as a Long.
        var id = -1L
        if (!TextUtils.isEmpty(remoteMessage.data["id"])) {
            try {
                id = remoteMessage.data["id"]?.toLong() ?: -1
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Survey messages skip the in-app broadcast but can still produce a system notification
        // below.
        if (type != SectionType.SURVEY.id)
            broadcastNotification(type,
                                  id,
                                  body)

        // A missing or empty title means no system notification, even though the broadcast may
        // already have been sent.
        title?.let { nonNullTitle ->
            if (nonNullTitle.isNotEmpty()) {
                showNotification(nonNullTitle,
                                 body,
                                 type,
                                 id,
                                 imageUrl)
            }
        }
    }
}
