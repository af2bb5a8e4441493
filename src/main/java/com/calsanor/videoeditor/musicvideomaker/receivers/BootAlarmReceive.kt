/*
 * After the device boots, asks AlarmScheduler to schedule again with fireNow = true; broadcasts
 * with any other action are ignored.
 */
package com.calsanor.videoeditor.musicvideomaker.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import alarm.AlarmScheduler

class BootAlarmReceive : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != null && intent.action == Intent.ACTION_BOOT_COMPLETED) {
            AlarmScheduler.schedule(context, fireNow = true)
        }
    }
}
