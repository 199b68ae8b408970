package com.zentetor.timetable.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Cancels the alarm set for this intent and request code, if there is one.
 */
internal fun cancelAlarm(context: Context, intent: Intent, requestCode: Int) {
    val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so nothing is created
    // just to be cancelled. A match needs the same request code, action and component; extras are
    // not compared.
    val pintent = PendingIntent.getBroadcast(context, requestCode, intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE)
    pintent?.let {
        manager.cancel(pintent)
        // The PendingIntent itself is cancelled too, so a later FLAG_NO_CREATE lookup finds
        // nothing.
        pintent.cancel()
    }
}

/**
 * Sets an exact alarm that delivers this intent, with its extras, at timeInMillis.
 */
internal fun setExactAlarm(context: Context, intent: Intent, requestCode: Int, timeInMillis: Long) {
    val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // FLAG_UPDATE_CURRENT puts this intent's extras into an existing match, so the alarm carries
    // the newest data.
    val pintent = PendingIntent.getBroadcast(context, requestCode, intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    // Before API 23 only an inexact set is used; from 23 on the alarm also fires during Doze.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        manager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pintent)
    } else {
        manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pintent)
    }
}
