/*
 * On each alarm broadcast, picks a random message, ensures the notification channel exists, and
 * builds a tap intent that opens TutorialActivity. Glide then loads the app icon as a bitmap and
 * passes it to NotificationImageTarget, which posts the notification, and the alarm is scheduled
 * again with fireNow = true.
 */
package com.calsanor.videoeditor.musicvideomaker.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.calsanor.videoeditor.musicvideomaker.R
import com.calsanor.videoeditor.musicvideomaker.activity.TutorialActivity
import com.bumptech.glide.Glide
import alarm.AlarmScheduler

class AlarmReceiver : BroadcastReceiver() {
    /**
     * Read by NotificationImageTarget, which posts on this channel under this fixed id, so each
     * alarm's notification replaces the previous one.
     */
    internal val channelId = "Base Project Channel"
    internal val notificationId = 1001

    override fun onReceive(context: Context, intent: Intent) {
        val stringArray =
            context.resources.getStringArray(R.array.array_message)
        // random() throws if array_message is empty.
        val message = stringArray.random()

        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            manager.createNotificationChannel(channel)
        }

        val intent = Intent(context, TutorialActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pendingIntent =
            PendingIntent.getActivity(
                context, 0, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )

        // If the icon fails to load, no notification is posted.
        Glide.with(context).asBitmap().load(R.drawable.icon_app)
            .into(NotificationImageTarget(context, this, message, pendingIntent, manager))

        AlarmScheduler.schedule(context, fireNow = true)
    }
}
