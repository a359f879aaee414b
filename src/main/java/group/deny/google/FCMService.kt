/*
 * Receives Firebase push messages and turns each one that carries a notification payload into a
 * system notification, optionally with a downloaded image. When an image URL is present,
 * onMessageReceived starts a Glide load whose success and failure callbacks both lead to
 * showNotification; without a URL it calls showNotification directly. showNotification creates the
 * channel if needed, builds a tap intent from the message, wraps it in a PendingIntent and posts
 * the notification, calling the push-tracking helper around each step. New tokens are stored in
 * preferences.
 */
package group.deny.google

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.appevents.k_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import prefs.AppPreferences

class FCMService : FirebaseMessagingService() {

    /**
     * Resolved lazily, on first use, because applicationContext is not yet available while the
     * service object is being constructed.
     */
    private val notificationManagerLazy = lazy { applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    private val notificationManager get() = notificationManagerLazy.value


    /*
    * 中文注释：处理收到的推送消息并配置图片通知展示。
    *
    * @param remoteMessage 服务端下发的推送消息
    * */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages carry no notification payload and are dropped here.
        val basicNotification = remoteMessage.notification ?: return

        val imageUrl = basicNotification.imageUrl

        // imageRequest is null only when there is no image URL; otherwise submit() starts the load
        // and the listener below posts the notification when it finishes.
        val imageRequest = imageUrl?.let {
            val requestBuilder = com.bumptech.glide.Glide.with(applicationContext).asDrawable().load(it)
            requestBuilder.addListener(
                object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        showNotification(basicNotification, resource, remoteMessage)
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        // A failed download still shows the notification, just without a picture.
                        showNotification(basicNotification, null, remoteMessage)
                        return false
                    }
                }
            ).submit()
        }
        if (imageRequest == null) {
            showNotification(basicNotification, null, remoteMessage)
        }

    }

    override fun onNewToken(token: String) {
        // The token is stored under fcm_token; apply() writes it asynchronously.
        AppPreferences.mPreferences.edit().putString("fcm_token", token).apply()
        k_2.p()
    }

    fun showNotification(notification: RemoteMessage.Notification, drawable: Drawable?, remoteMessage: RemoteMessage) {
        val channelId = "idealfic-push-channel"
        val channelName = "Example Notifications"
        // Channels exist only from API 26; the channel is created on the first notification, and
        // later calls find it and skip creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            val mChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = channelName
            }
            notificationManager.createNotificationChannel(mChannel)
        }

        val builder = NotificationCompat.Builder(applicationContext, channelId).apply {
            setSmallIcon(R.mipmap.ic_launcher)

            val intent = remoteMessage.toIntent()

            // If the message names a click action that some activity resolves, the tap intent uses
            // it; otherwise the tap falls back to launching the app's main activity.
            notification.clickAction?.let {
                val jumpIntent = Intent(it).addCategory(Intent.CATEGORY_DEFAULT)
                val resolveInfo = application.packageManager.queryIntentActivities(jumpIntent, PackageManager.GET_RESOLVED_FILTER)
                if (resolveInfo.size > 0) {
                    intent.action = it
                } else {
                    intent.action = Intent.ACTION_MAIN
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                }
            }
            intent.setPackage(applicationContext.packageName)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // FLAG_IMMUTABLE exists from API 23 and is required when targeting API 31 or later;
            // older versions cancel any previous matching PendingIntent instead.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_CANCEL_CURRENT
            }

            // The push-tracking hooks must get the same context, request code, intent and
            // flags as the real getActivity call.
            // Each notification has its own request code, so that its tap keeps its own extras.
            val requestCode = System.nanoTime().toInt()
            PushAutoTrackHelper.hookIntentGetActivity(applicationContext, requestCode, intent, flag)
            val apply = PendingIntent.getActivity(applicationContext, requestCode, intent, flag)
            PushAutoTrackHelper.hookPendingIntentGetActivity(apply, applicationContext, requestCode, intent, flag)
            setContentIntent(apply)

            setContentTitle(notification.title)
            setContentText(notification.body)
            setAutoCancel(true)
            setPriority(1)
            // Only bitmap drawables can be used as the large icon and big picture; other drawable
            // types or a null drawable give a plain text notification. bigLargeIcon(null) hides
            // the large icon when the notification is expanded, so the picture does not appear
            // twice.
            if (drawable is BitmapDrawable) {
                val bd = drawable as BitmapDrawable
                setLargeIcon(bd.bitmap)
                val ps = NotificationCompat.BigPictureStyle()
                ps.setBigContentTitle(notification.title)
                ps.bigPicture(bd.bitmap)
                ps.bigLargeIcon(null)

                setStyle(ps)
            }
        }

        val manager = notificationManager
        // The truncated millisecond time serves as the notification id, so each push gets its own
        // entry instead of replacing the previous one.
        val notifyTime = System.currentTimeMillis().toInt()
        val builtNotification = builder.build()
        manager.notify(notifyTime, builtNotification)
        PushAutoTrackHelper.onNotify(manager, notifyTime, builtNotification)
    }
}
