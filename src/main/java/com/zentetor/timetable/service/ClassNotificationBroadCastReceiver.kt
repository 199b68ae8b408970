/*
 * Schedules a wake-up alarm for the next class start across all subjects' class times, shifted by
 * a notification delay in minutes. When the alarm fires, onReceive posts a notification for the
 * delivered class and then re-runs scheduling from the app timetable, so each alarm arms the next
 * one. Every PendingIntent here shares Keys.classServiceRequestCode and the
 * "ClassNotificationService" action. Because extras are ignored when PendingIntents are matched, a
 * lookup with the bare action finds and cancels the alarm that carries the class bundle. Some
 * caller must invoke updateAlarms once to start the chain.
 */
package com.zentetor.timetable.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.zentetor.timetable.Keys
import com.zentetor.timetable.R
import com.zentetor.timetable.model.ClassTime
import com.zentetor.timetable.model.Subject
import com.zentetor.timetable.model.Timetable
import com.zentetor.timetable.ui.AppInfo
import com.zentetor.timetable.util.MigrateHelper
import com.zentetor.timetable.util.NotificationHelper

import java.util.Calendar

import org.apache.commons.lang3.StringUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClassNotificationBroadCastReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Notifies the user of the next class and then schedules
     * the alarm for the following class.
     */
    companion object {
        /**
         * Only forwards to setAlarms, with the enabled flag and delay arguments in swapped order.
         */
        fun updateAlarms (context: Context, timetable: Timetable, delay: Int, isEnabled: Boolean) {
            setAlarms (context, timetable, isEnabled, delay)
        }

        private fun setAlarms(context: Context, timetable: Timetable, isEnable: Boolean, delay: Int) {
            /**
             * when Notification is set, it sets the next class notification with
             * Alarm manager.
             *
             * when not set, it removes the class notification.
             */

            val manager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, ClassNotificationBroadCastReceiver::class.java)
            intent.action = "ClassNotificationService"

            if (!isEnable) {
                // FLAG_NO_CREATE returns null when no matching alarm exists, so disabling with
                // nothing scheduled does nothing.
                val pintent: PendingIntent? = PendingIntent.getBroadcast(context, Keys.classServiceRequestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE)    //delete alarm
                pintent?.let {
                    manager.cancel(pintent)
                    pintent.cancel()
                }
            } else {
                // this functions updates notifications of classes
                updateClassAlarms(context, timetable, delay)
            }
        }

        private fun updateClassAlarms(context: Context, timetable: Timetable, delay: Int) {
            var timeNearToNow: Calendar? = null
            var nextClass: Subject? = null
            var nextTime: ClassTime? = null

            for (subject in timetable.subjects) {
                for (time in subject.classTimes) {
                    // Starts from the current instant, so seconds and milliseconds carry over from
                    // now.
                    val timeToCompare = Calendar.getInstance()
                    //Convert the app's day of week (Sunday 0) for Calendar.DAY_OF_WEEK (Sunday 1)
                    val sundayToSaturday = time.dayOfWeek + 1
                    //Set to a first class candidate
                    timeToCompare[Calendar.DAY_OF_WEEK] = sundayToSaturday
                    timeToCompare[Calendar.HOUR_OF_DAY] = time.startHour
                    timeToCompare[Calendar.MINUTE] = time.startMinute
                    timeToCompare.add(Calendar.MINUTE, delay) //Shift by the notification delay

                    // Example: if now is Wednesday 10:00 and a class is on Monday at 9:00 with
                    // delay 0, this week's Monday 9:00 is already past, so it moves to next
                    // Monday. The comparison uses <=, so a time exactly equal to now is also
                    // pushed a week ahead.
                    while (timeToCompare <= Calendar.getInstance()) {
                        //While timeToCompare is not after now,
                        //move the alarm a week ahead
                        timeToCompare.add(Calendar.WEEK_OF_MONTH, 1)
                    }

                    //Update if timeToCompare is earlier than the current candidate
                    if (timeNearToNow == null || timeToCompare.before(timeNearToNow)) {
                        timeNearToNow = timeToCompare
                        nextClass = subject
                        nextTime = time
                    }
                }
            }

            // Returns when the timetable has no class times at all.
            if (timeNearToNow == null) {
                return
            }

            val intent = Intent(context, ClassNotificationBroadCastReceiver::class.java)
            intent.action = "ClassNotificationService"
            val bundle = Bundle()
            // Subject and ClassTime must be Parcelable for the receiver to read them back.
            bundle.putParcelable("class", nextClass)
            bundle.putParcelable("class_time", nextTime)
            intent.putExtra("class_bundle", bundle)

            val manager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // delete alarms
            val pintent = PendingIntent.getBroadcast(
                context,
                Keys.classServiceRequestCode,
                intent, //not to create for checking existence
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
            )

            // Cancels any earlier alarm before a new one is created, so at most one class alarm
            // exists under this request code.
            pintent?.let {
                pintent.cancel()
                manager.cancel(pintent)
            }

            val pintentCreate = PendingIntent.getBroadcast(
                context,
                Keys.classServiceRequestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // RTC_WAKEUP uses wall-clock time and wakes the device. On Android M and later,
            // setExactAndAllowWhileIdle lets the alarm fire during Doze, while older versions use
            // set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                manager.set(AlarmManager.RTC_WAKEUP, timeNearToNow.timeInMillis, pintentCreate)
            } else {
                manager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    timeNearToNow.timeInMillis,
                    pintentCreate
                )
            }

        }

    }

    /**
     * Provided lazily by Koin and first read when rescheduling in notifyClass.
     */
    private val appInfo: AppInfo by inject()

    override fun onReceive(context: Context, intent: Intent?) {
        // Ignores intents with a different action and intents without the class bundle, such as
        // the bare intent used only for cancelling.
        if (intent == null || intent.action == null ||
            intent.action != "ClassNotificationService" || !intent.hasExtra("class_bundle")
        ) {
            return
        }
        notifyClass(context, intent)


        return
    }

    private fun notifyClass(context: Context, intent: Intent) {
        //取り出すBroadcast + Timetable
        val bundle = intent.getBundleExtra("class_bundle")

        val next_class = bundle?.getParcelable<Subject>("class")
        val next_time = bundle?.getParcelable<ClassTime>("class_time")

        var className = ""
        if (next_class != null && next_time != null) {
            // StringUtils.isEmpty is true for both null and "", so in either case the text shows
            // only the start time.
            val room = MigrateHelper.getRoom(next_class, next_time)

            className = if (StringUtils.isEmpty(room)) {
                context.getString(
                    R.string.format_time, next_time.startHour,
                    next_time.startMinute
                )
            } else {
                String.format(
                    context.getString(R.string.format_room_exist), context.getString(
                        R.string.format_time, next_time.startHour,
                        next_time.startMinute
                    ),
                    room
                )
            }
            val nHelper = NotificationHelper(context)
            nHelper.notifyNextClass(className, next_class.className)

            val manager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Cancels the alarm that just fired before scheduling the next one.
            val pintent = PendingIntent.getBroadcast(
                context,
                Keys.classServiceRequestCode,
                intent, //not to create for checking existence
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
            )
            if (pintent != null) {
                pintent.cancel()
                manager.cancel(pintent)
            }
        }

        //次回開始時に対する処理の実施
        val timetable = appInfo.appTimetable
        // Rescheduling runs even when the bundle lacked a class and no notification was posted.
        if (timetable != null) {
            // The CLASS_NOTIFICATION setting serves both as an index into the delay array and as
            // the on/off switch. A value of 0 disables alarms, so setAlarms cancels them. A value
            // of 2 enables alarms with the delay stored at index 2.
            updateAlarms(context,timetable,
                context.resources.getIntArray(R.array.general_class_notification_delay)
                    [appInfo.getInt("CLASS_NOTIFICATION", 0)],
                !(appInfo.getInt("CLASS_NOTIFICATION", 0) == 0)
            )
        }
    }

}
