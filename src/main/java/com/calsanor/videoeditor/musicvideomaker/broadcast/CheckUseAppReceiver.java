/*
 * Broadcast receiver that posts a reminder notification when it gets the app's notification action
 * and reschedules reminders after boot. onReceive stores the context in a field, and
 * pushNotification fills title, message and contentIntent. buildNotification and buildRemoteViews
 * then read those fields, so they only work after pushNotification has set them. For the
 * notification action, the work runs between Alarm.acquire and Alarm.release, and the next
 * reminder is scheduled afterward.
 */
package com.calsanor.videoeditor.musicvideomaker.broadcast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.calsanor.videoeditor.musicvideomaker.activity.LoadingActivity;

import app.ads.AppConstants;
import app.ads.alarm.Alarm;
import app.ads.util.ReminderScheduler;

import app.ui.CommonUtils;
import utils.Logger;

import java.util.Random;

public class CheckUseAppReceiver extends BroadcastReceiver {
    public String title;
    public String message;
    public Context context;
    public PendingIntent contentIntent;

    /**
     * On Android O and later, notifications need a registered channel; recreating an existing
     * channel id updates it instead of duplicating it.
     */
    public final void createNotificationChannel(Context context, NotificationManager mNotificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.app_name);
            String description = context.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(AppConstants.channelId, name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    public final int randomNotificationId() {
        Random r = new Random();
        // nextInt(8999) yields 0..8998, so ids fall in 1000..9998.
        return r.nextInt(8999) + 1000;
    }

    /**
     * NOTIFY selects the push layout; any other value, LOCK_SCREEN here, selects the lock-screen
     * layout. Both read the title and message fields.
     */
    public final RemoteViews buildRemoteViews(NotificationLayout type) {
        RemoteViews views;
        if (type == NotificationLayout.NOTIFY) {
            views = new RemoteViews(context.getPackageName(), R.layout.layout_push_notify);
            views.setImageViewResource(R.id.image_icon_notification, R.drawable.icon_app);
            views.setTextViewText(R.id.text_title, title);
            views.setTextColor(R.id.text_title, context.getResources().getColor(R.color.color_text_title));
            views.setTextViewText(R.id.text_message, message);
            views.setTextColor(R.id.text_message, context.getResources().getColor(R.color.color_text_message));
        } else {
            views = new RemoteViews(context.getPackageName(), R.layout.layout_lock_screen_notification);
            views.setImageViewResource(R.id.image_icon, R.drawable.icon_app);
            views.setTextViewText(R.id.text_L_title, title);
            views.setTextColor(R.id.text_L_title, context.getResources().getColor(R.color.color_text_L_title));
            views.setTextViewText(R.id.text_L_message, message);
            views.setTextColor(R.id.text_L_message, context.getResources().getColor(R.color.color_text_L_message));
        }
        return views;
    }

    public final String randomMessage() {
        String[] strings = context.getResources().getStringArray(R.array.array_message);
        // A uniform pick; an empty string array would make nextInt(0) throw
        // IllegalArgumentException.
        int rand = new Random().nextInt(strings.length);
        return strings[rand];
    }

    public final String randomTitle() {
        String[] strings = context.getResources().getStringArray(R.array.array_title);
        int rand = new Random().nextInt(strings.length);
        return strings[rand];
    }

    /**
     * Reads context, title, message and contentIntent, so it must run after pushNotification has
     * assigned them.
     */
    public NotificationCompat.Builder buildNotification() {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, AppConstants.channelId);
        mBuilder.setSmallIcon(R.drawable.icon_app);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        mBuilder.setTicker(message);
        mBuilder.setColor(Color.parseColor("#EB6B56"));
        mBuilder.setAutoCancel(true);
        mBuilder.setShowWhen(true);
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setContentIntent(contentIntent);

        // From SDK 16 the custom RemoteViews replaces the standard content view; older versions
        // get the title and message in a BigTextStyle instead.
        if (CommonUtils.getSdkVersion() >= 16) {
            Log.d("APP", "JELLY_BEAN");
            mBuilder.setCustomContentView(buildRemoteViews(NotificationLayout.NOTIFY));
        } else {
            Log.d("APP", "VERSION: " + android.os.Build.VERSION.SDK_INT);
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.setBigContentTitle(title);
            bigStyle.bigText(message);
            mBuilder.setStyle(bigStyle);
        }

        return mBuilder;
    }

    public final void pushNotification() {
        Logger.e("alexlee", "pushNotification ");

        // The random title is wrapped in two pairs of U+2665 characters on each side.
        title = "\u2665\u2665 " + randomTitle() + " \u2665\u2665";
        message = randomMessage();

        final NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, LoadingActivity.class);
        // CLEAR_TOP removes any activities above an existing LoadingActivity instance in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int requestId = randomNotificationId();

        // Each push uses a fresh random request code, so its PendingIntent is distinct;
        // FLAG_UPDATE_CURRENT only matters when a code repeats.
        contentIntent = PendingIntent.getActivities(context,
                requestId,// requestID
                new Intent[]{intent},
                PendingIntent.FLAG_UPDATE_CURRENT // flag
        );


        NotificationCompat.Builder mBuilder = buildNotification();
        // The channel must exist before notify on Android O and later, or the notification is not
        // shown.
        createNotificationChannel(context, mNotificationManager);
        Notification notification = mBuilder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotificationManager.notify(AppConstants.storageRequestCode, mBuilder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns without work when the context or the action is null.
        if (null == context || null == intent.getAction()) return;
        // Kept in a field because the helper methods read context instead of taking it as a
        // parameter.
        this.context = context;
        if (intent.getAction().equals(AppConstants.notificationKey)) {
            Log.i("alexlee", "CheckUseAppReceiver");
            Alarm.acquire(context);
            pushNotification();
            // The next reminder is scheduled after each notification is posted.
            ReminderScheduler.schedule(context, true);
            Alarm.release();

        } else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            // After a reboot only the schedule is restored; no notification is posted.
            ReminderScheduler.schedule(context, true);
        }
    }

    /**
     * Selects which custom layout buildRemoteViews inflates.
     */
    public enum NotificationLayout {
        NOTIFY,
        LOCK_SCREEN
    }
}
