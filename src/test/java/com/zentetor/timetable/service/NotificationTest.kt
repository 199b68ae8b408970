/*
 * Drives the class, to-do and daily-briefing receivers under Robolectric. Each test moves the
 * clock with setNow, stores or builds classes and to-dos, asks a receiver or
 * NotificationUpdateUtils to set alarms, and reads the scheduled alarm back from the shadow
 * AlarmManager. Delivery tests take the Intent saved in that alarm's PendingIntent, change the
 * setting in appInfo first, and then call onReceive directly, so both the posted notification and
 * the next alarm reflect the new setting. Alarms are matched to receivers by the component class
 * name of their saved Intent.
 */
package com.zentetor.timetable.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.zentetor.timetable.AppTest
import com.zentetor.timetable.model.Timetable
import com.zentetor.timetable.util.NotificationHelper
import com.zentetor.timetable.util.NotificationUpdateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import kotlin.math.abs

/** The three notification receivers: the alarm each one sets, and what a delivered alarm does. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest : AppTest() {

    private val alarms get() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** The alarm set for the receiver, or null. */
    private fun alarmOf(receiver: Class<*>) =
        alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.component!!.className == receiver.name }

    /**
     * Passes when the receiver's alarm lies within one minute of now plus minutes; the slack
     * absorbs the seconds that minutesFromNow drops by whole-minute division, and a missing alarm
     * fails on the null assertion.
     */
    private fun assertAlarmIn(receiver: Class<*>, minutes: Long) {
        val alarm = alarmOf(receiver)!!
        val expected = System.currentTimeMillis() + minutes * 60000
        assertTrue("alarm ${(alarm.triggerAtTime - expected) / 60000} minutes off", abs(alarm.triggerAtTime - expected) < 60000)
    }

    /** Delivers the broadcast that the receiver's alarm carries. */
    private fun deliver(receiver: android.content.BroadcastReceiver, intent: Intent) = receiver.onReceive(context, intent)

    /**
     * The Intent carried by the receiver's scheduled PendingIntent, replayed later through deliver
     * as if the alarm had fired.
     */
    private fun alarmIntent(receiver: Class<*>) = shadowOf(alarmOf(receiver)!!.operation).savedIntent

    private fun Notification.lines() = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)!!.map { it.toString() }

    @Test
    fun classAlarmIsTheEarliestStartWithTheDelayAndASaturdayClassOverIsNextWeek() {
        // Saturday 20:00 with classes on Saturday, Monday and Wednesday at 9:00 and a -15 minute
        // offset: the earliest coming start is Monday 8:45, which is this week's Saturday 8:45
        // (already past, so a negative count) plus two days.
        setNow(Calendar.SATURDAY, 20, 0)
        val timetable = Timetable(subjects = arrayListOf(subject(1, "Art", time(6, "9:00", "10:00")),
            subject(2, "Math", time(1, "9:00", "10:00")), subject(3, "Bio", time(3, "9:00", "10:00"))))
        ClassNotificationBroadCastReceiver.updateAlarms(context, timetable, -15, true)
        assertAlarmIn(ClassNotificationBroadCastReceiver::class.java, minutesFromNow(Calendar.SATURDAY, 8, 45) + 2 * 24 * 60)

        // Saturday's class alone is next Saturday, not this morning
        ClassNotificationBroadCastReceiver.updateAlarms(context, Timetable(subjects = arrayListOf(timetable.subjects[0])), -15, true)
        // Seven days added to this morning's 8:45 gives next Saturday 8:45, about 6 days 12 hours
        // 45 minutes after 20:00.
        assertAlarmIn(ClassNotificationBroadCastReceiver::class.java, minutesFromNow(Calendar.SATURDAY, 8, 45) + 7 * 24 * 60)
    }

    @Test
    fun disablingANotificationCancelsItsAlarm() {
        // Only CLASS_NOTIFICATION is set explicitly, yet three alarms are expected, so the to-do
        // and briefing settings as they stand after setup yield one alarm each; setting all three
        // keys to 0 must remove every one.
        setNow(Calendar.MONDAY, 6, 0)
        store(subject(1, "Math", time(1, "9:00", "10:00")))
        appInfo.timetableList.todos.add(todo("Essay", 1, 9))
        appInfo.putInt("CLASS_NOTIFICATION", 1)
        NotificationUpdateUtils.updateAlarms(context, appInfo)
        assertEquals(3, alarms.scheduledAlarms.size)

        listOf("CLASS_NOTIFICATION", "TODO_NOTIFICATION", "DAILY_BRIEFING").forEach { appInfo.putInt(it, 0) }
        NotificationUpdateUtils.updateAlarms(context, appInfo)
        assertEquals(0, alarms.scheduledAlarms.size)
    }

    @Test
    fun aDeliveredClassAlarmPostsTheClassAndSetsTheNext() {
        // At Monday 8:50 with offset 0, the alarm is Math's 9:00; setting 3 (15 minutes before)
        // before delivery puts Math's 8:45 in the past, so after Math is posted with its time and
        // room, the next alarm is Art's Tuesday 10:00 less 15 minutes.
        setNow(Calendar.MONDAY, 8, 50)
        store(subject(1, "Math", time(1, "9:00", "10:00", "A1")), subject(2, "Art", time(2, "10:00", "11:00")))
        ClassNotificationBroadCastReceiver.updateAlarms(context, appInfo.appTimetable, 0, true)
        val intent = alarmIntent(ClassNotificationBroadCastReceiver::class.java)

        // With 15 minutes before, Math's time is gone and Art's is next
        appInfo.putInt("CLASS_NOTIFICATION", 3)
        deliver(ClassNotificationBroadCastReceiver(), intent)
        val posted = notifications.allNotifications.single()
        assertEquals("Math", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("9:00 / A1", posted.extras.getString(Notification.EXTRA_TEXT))
        assertAlarmIn(ClassNotificationBroadCastReceiver::class.java, minutesFromNow(Calendar.TUESDAY, 9, 45))
    }

    @Test
    fun aClassAlarmDueBeforeTheWeekStartsIsSetInTheFuture() {
        // 10 minutes before Sunday 0:05 is this Saturday 23:55, already gone
        setNow(Calendar.SATURDAY, 23, 57)
        // Setting 2 gives the 10 minutes that the comment above relies on; from 23:57 the 23:55
        // slot is 2 minutes gone, so the alarm is one week less 2 minutes ahead.
        store(subject(1, "Astronomy", time(0, "0:05", "1:00", "Roof")))
        appInfo.putInt("CLASS_NOTIFICATION", 2)
        NotificationUpdateUtils.updateAlarms(context, appInfo)
        assertAlarmIn(ClassNotificationBroadCastReceiver::class.java, 7 * 24 * 60 - 2)
    }

    @Test
    fun theSoundAndVibrationSettingDecidesTheChannelANotificationIsPostedOn() {
        // Posts a to-do notification under the given SOUND_VIBRATION value and returns the channel
        // it went to, looked up through the NotificationManager by the notification's channel id.
        fun channelPostedWith(setting: Int): NotificationChannel {
            appInfo.putInt("SOUND_VIBRATION", setting)
            NotificationHelper(context).notifyNextTodo("9:00", "Essay")
            return (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .getNotificationChannel(notifications.allNotifications.single().channelId)
        }
        val off = channelPostedWith(0)
        assertNull(off.sound)
        assertFalse(off.shouldVibrate())
        val vibration = channelPostedWith(1)
        assertNull(vibration.sound)
        assertTrue(vibration.shouldVibrate())
    }

    @Test
    fun todoAlarmIsTheEarliestUnfinishedDueToDoWithTheDelay() {
        val todos = arrayListOf(todo("Late", -1, 9), todo("Done", 1, 8, completed = true), todo("Later", 3, 9),
            todo("Soon", 2, 9), todo("Undated", 0, 0).apply { noDueDate = true })
        TodoNotificationBroadCastReceiver.updateAlarms(context, todos, -60, true)
        assertEquals(todos[3].dueDate.time - 3600000, alarmOf(TodoNotificationBroadCastReceiver::class.java)!!.triggerAtTime)
    }

    @Test
    fun aDeliveredToDoAlarmPostsTheToDoAndSetsTheNext() {
        // Due 30 minutes ahead with seconds cleared, so the posted text can be matched to the
        // minute.
        val soon = Calendar.getInstance().apply { add(Calendar.MINUTE, 30); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        val later = todo("Report", 3, 9)
        appInfo.timetableList.todos.addAll(listOf(todo("Essay", 0, 0).apply { dueDate = soon.time }, later))
        appInfo.putInt("TODO_NOTIFICATION", 1)
        NotificationUpdateUtils.updateAlarms(context, appInfo)
        val intent = alarmIntent(TodoNotificationBroadCastReceiver::class.java)

        // An hour ahead, the essay's time is gone and the report's is next
        appInfo.putInt("TODO_NOTIFICATION", 2)
        deliver(TodoNotificationBroadCastReceiver(), intent)
        val posted = notifications.allNotifications.single()
        assertEquals("Essay", posted.extras.getString(Notification.EXTRA_TITLE))
        // Only the end is checked: the text ends with the due time, the hour unpadded and the
        // minute as two digits, for example 14:05.
        assertTrue(posted.extras.getString(Notification.EXTRA_TEXT)!!.endsWith(" ${soon.get(Calendar.HOUR_OF_DAY)}:" +
            String.format("%02d", soon.get(Calendar.MINUTE))))
        // Report, due three days out at 9:00, less the hour from setting 2, matched exactly.
        assertEquals(later.dueDate.time - 3600000, alarmOf(TodoNotificationBroadCastReceiver::class.java)!!.triggerAtTime)
    }

    @Test
    fun dailyBriefingAlarmIsTheNextBriefingHour() {
        // From Monday 8:00, setting 3 gives an alarm 60 minutes on (9:00 today), and setting 1
        // gives one 23 hours on (7:00 tomorrow), since 7:00 today has passed.
        setNow(Calendar.MONDAY, 8, 0)
        DailyBriefingBroadCastReceiver.updateAlarms(context, Timetable(), arrayListOf(), 3, true)
        assertAlarmIn(DailyBriefingBroadCastReceiver::class.java, 60)
        DailyBriefingBroadCastReceiver.updateAlarms(context, Timetable(), arrayListOf(), 1, true)
        assertAlarmIn(DailyBriefingBroadCastReceiver::class.java, 23 * 60)
    }

    @Test
    fun aDeliveredBriefingListsTodaysClassesAndToDosAndSetsTomorrows() {
        // At Monday 7:30, Monday holds Art at 8:00 and Math at 9:00 in A1, while Bio is on
        // Tuesday; of the to-dos, only Essay is both due today and unfinished.
        setNow(Calendar.MONDAY, 7, 30)
        store(subject(1, "Math", time(1, "9:00", "10:00", "A1")), subject(2, "Art", time(1, "8:00", "9:00")),
            subject(3, "Bio", time(2, "8:00", "9:00")))
        appInfo.timetableList.todos.addAll(listOf(todo("Essay", 0, 23), todo("Report", 1, 9), todo("Old", 0, 1, completed = true)))
        NotificationUpdateUtils.updateAlarms(context, appInfo)
        val intent = alarmIntent(DailyBriefingBroadCastReceiver::class.java)

        appInfo.putInt("DAILY_BRIEFING", 4)
        deliver(DailyBriefingBroadCastReceiver(), intent)
        val posted = notifications.allNotifications.single()
        // Today's classes come sorted by start time rather than stored order, with the room after
        // a slash; only Essay appears among the to-dos.
        assertEquals(listOf("8:00 Art", "9:00 Math / A1", "Essay"), posted.lines())
        assertEquals("2 classes, 1 to-dos", posted.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString())
        // With setting 4, the next briefing is 12 hours 30 minutes after 7:30, at 20:00.
        assertAlarmIn(DailyBriefingBroadCastReceiver::class.java, 12 * 60 + 30)
    }
}
