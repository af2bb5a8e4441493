/*
 * Receives the app icon bitmap that Glide loads for AlarmReceiver and, once it arrives, builds and
 * posts the notification. The bitmap becomes the large icon, the message the expanded text, and
 * the pending intent the tap action.
 */
package com.calsanor.videoeditor.musicvideomaker.receivers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.calsanor.videoeditor.musicvideomaker.R
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class NotificationImageTarget(
    private val context: Context,
    private val receiver: AlarmReceiver,
    private val message: String,
    private val intent: PendingIntent,
    private val manager: NotificationManager
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        // The channel id must match the channel AlarmReceiver creates; on Android 8 and later,
        // that channel's importance outweighs setPriority, and autoCancel dismisses the
        // notification on tap.
        val builder = NotificationCompat.Builder(context, receiver.channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(resource)
            .setColor(context.resources.getColor(R.color.white))
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(intent)
            .setPriority(1)
            .setAutoCancel(true)

        manager.notify(receiver.notificationId, builder.build())
    }
}
