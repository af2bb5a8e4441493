/*
 * Drives the reminder through Robolectric shadows: scheduling and firing an alarm, sending a boot
 * broadcast, and starting MainActivity and answering its permission request. All three tests count
 * alarms on the same shadow AlarmManager and expect exactly one after the action. Robolectric
 * gives each test a fresh application, so counts start from zero.
 */
package com.calsanor.videoeditor.musicvideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.calsanor.videoeditor.musicvideomaker.activity.MainActivity;
import com.calsanor.videoeditor.musicvideomaker.activity.TutorialActivity;
import com.calsanor.videoeditor.musicvideomaker.receivers.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import alarm.AlarmScheduler;
import utils.Prefs;

/** The daily reminder and the notification permission's denied branch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow lets the tests peek at, fire and count alarms without waiting for real time.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    @Test
    public void alarmPostsNotificationAndSchedulesNext() throws Exception {
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        AlarmScheduler.INSTANCE.schedule(app, false);
        // The first alarm is kept so its trigger time can be compared with the next one's.
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();

        // Firing delivers the alarm's PendingIntent, which is what the system does when the
        // trigger time is reached.
        alarms.fireAlarm(first);
        // The large icon loads through Glide off the main thread; the notification follows it.
        for (int i = 0; i < 100 && notifications.size() == 0; i++) {
            // The loop runs at most 100 rounds of 50 ms, about 5 seconds in all. Each round runs
            // queued main-thread work, then sleeps so the background load can finish, and the loop
            // stops once a notification appears.
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        // The tap target is read from the intent saved in the notification's content
        // PendingIntent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(TutorialActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The next one is tomorrow's, a day before the first one's.
        assertEquals(24 * 60 * 60 * 1000L,
                first.getTriggerAtMs() - alarms.peekNextScheduledAlarm().getTriggerAtMs(), 60 * 60 * 1000L);
    }

    @Test
    public void bootSchedulesOneAlarm() {
        // Idling the main looper lets the receivers registered for BOOT_COMPLETED run before the
        // count is read.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The scheduled PendingIntent must target AlarmReceiver.
        Intent target = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), target.getComponent().getClassName());
    }

    @Test
    public void deniedNotificationPermissionStopsAsking() {
        // setup runs create, start and resume, which is enough for MainActivity to schedule one
        // alarm and ask for POST_NOTIFICATIONS.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        // Answering the request's own code with PERMISSION_DENIED takes the denied branch.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        // Because the default here is true, only a stored false passes, so the denied branch must
        // have written false under this key.
        assertFalse(Prefs.getBoolean("is_request_permission_notification", true));
    }
}
