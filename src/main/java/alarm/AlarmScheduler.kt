package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.calsanor.videoeditor.musicvideomaker.receivers.AlarmReceiver
import java.util.Calendar

/**
 * Schedules the daily reminder: one alarm at REMINDER_HOUR:REMINDER_MINUTE that AlarmReceiver
 * handles. The fixed request code makes each schedule replace the one set before.
 */
object AlarmScheduler {
    private const val REQUEST_CODE = 200
    private const val REMINDER_HOUR = 8
    private const val REMINDER_MINUTE = 30

    /** fireNow: the next reminder is tomorrow's; otherwise the one a day later. */
    fun schedule(context: Context, fireNow: Boolean) {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, if (fireNow) 1 else 2)
        cal.set(Calendar.HOUR_OF_DAY, REMINDER_HOUR)
        cal.set(Calendar.MINUTE, REMINDER_MINUTE)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val intent = Intent(context, AlarmReceiver::class.java)
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, flags)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.RTC_WAKEUP, cal.timeInMillis, pendingIntent)
    }
}
