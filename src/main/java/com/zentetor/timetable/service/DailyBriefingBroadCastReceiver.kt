/*
 * Turns a daily alarm into a notification summing up today's classes and to-dos, and keeps a chain
 * of such alarms going. The companion's updateAlarms cancels the alarm held under
 * Keys.dailyBriefingRequestCode, works out the next start of the chosen hour and sets an exact
 * alarm whose intent carries the subjects and to-dos as a bundle. onReceive reads that bundle, so
 * each briefing shows the data as it stood when its alarm was set. It builds class lines sorted by
 * start time, followed by today's to-do lines, posts them through NotificationHelper, then calls
 * updateAlarms again with freshly stored data and settings.
 */
package com.zentetor.timetable.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair

import com.zentetor.timetable.Keys
import com.zentetor.timetable.R
import com.zentetor.timetable.model.ClassTime
import com.zentetor.timetable.model.Subject
import com.zentetor.timetable.model.Timetable
import com.zentetor.timetable.model.Todo
import com.zentetor.timetable.ui.AppInfo
import com.zentetor.timetable.util.MigrateHelper
import com.zentetor.timetable.util.NotificationHelper
import com.zentetor.timetable.util.StartTimeAscCompareInPair

import java.util.Calendar

import org.apache.commons.lang3.StringUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DailyBriefingBroadCastReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Sums up today's classes and to-dos at the chosen hour, then schedules tomorrow's briefing.
     */
    companion object {
        /**
         * briefingTime is both an index into R.array.general_daily_briefing_time and, through
         * onReceive, the on/off switch, since 0 is passed as disabled. Example: with an entry of 7
         * and the clock at 08:30, 07:00 today has passed, so the alarm goes to 07:00 tomorrow.
         */
        fun updateAlarms(context: Context, timetable: Timetable, todos: ArrayList<Todo>, briefingTime: Int, isEnabled: Boolean) {
            val intent = Intent(context, DailyBriefingBroadCastReceiver::class.java)
            intent.action = Keys.DAILY_BRIEFING_SERVICE

            // The alarm set before is removed first; it is set again below when enabled.
            cancelAlarm(context, intent, Keys.dailyBriefingRequestCode)
            if (!isEnabled) {
                return
            }

            // The setting is an index into the briefing hours; the next such hour that is still ahead
            val time = Calendar.getInstance()
            time[Calendar.HOUR_OF_DAY] = context.resources.getIntArray(R.array.general_daily_briefing_time)[briefingTime]
            time[Calendar.MINUTE] = 0
            time[Calendar.SECOND] = 0
            time[Calendar.MILLISECOND] = 0
            // The comparison uses Calendar's compareTo, and an equal time also moves a day ahead,
            // so the alarm is never set for the present moment.
            if (time <= Calendar.getInstance()) {
                time.add(Calendar.DAY_OF_MONTH, 1)
            }

            val bundle = Bundle()
            // Lists go in as parcelables and are read back in onReceive under the same keys.
            bundle.putParcelableArrayList(Keys.EXTRA_CLASSES, timetable.subjects)
            bundle.putParcelableArrayList(Keys.EXTRA_TODOS, todos)
            intent.putExtra(Keys.EXTRA_BRIEFING_BUNDLE, bundle)
            setExactAlarm(context, intent, Keys.dailyBriefingRequestCode, time.timeInMillis)
        }
    }

    private val appInfo: AppInfo by inject()

    override fun onReceive(context: Context, intent: Intent?) {
        // A foreign action or a missing bundle ends here, and then no next alarm is set.
        if (intent == null || intent.action != Keys.DAILY_BRIEFING_SERVICE ||
            !intent.hasExtra(Keys.EXTRA_BRIEFING_BUNDLE)
        ) {
            return
        }
        // The non-null assertion relies on the hasExtra check just above.
        val bundle = intent.getBundleExtra(Keys.EXTRA_BRIEFING_BUNDLE)!!
        // A missing list reads as empty, so that part of the briefing is simply blank.
        val subjects = bundle.getParcelableArrayList<Subject>(Keys.EXTRA_CLASSES) ?: ArrayList()
        val todos = bundle.getParcelableArrayList<Todo>(Keys.EXTRA_TODOS) ?: ArrayList()

        // Day index of the week starting at Sunday = 0
        val today = (Calendar.getInstance()[Calendar.DAY_OF_WEEK] + 6) % 7
        // Monday, DAY_OF_WEEK 2, gives (2 + 6) % 7 = 1, which is compared with each
        // ClassTime.dayOfWeek.
        val classes = ArrayList<Pair<Subject, ClassTime>>()
        for (subject in subjects) {
            // Subjects named with the "all" string are skipped, so they never count as classes.
            if (subject.className == context.getString(R.string.all)) continue
            for (time in subject.classTimes) {
                // A subject with two times today yields two pairs and two lines.
                if (time.dayOfWeek == today) classes.add(Pair(subject, time))
            }
        }
        classes.sortWith(StartTimeAscCompareInPair())

        val lines = ArrayList<String>()
        for (pair in classes) {
            var line = context.getString(R.string.format_briefing_class,
                context.getString(R.string.format_time, pair.second.startHour, pair.second.startMinute), pair.first.className)
            val room = MigrateHelper.getRoom(pair.first, pair.second)
            // StringUtils.isEmpty is true for both null and "", so in either case no room is
            // added.
            if (!StringUtils.isEmpty(room)) {
                line = String.format(context.getString(R.string.format_room_exist), line, room)
            }
            lines.add(line)
        }
        var todoCount = 0
        for (todo in todos) {
            if (!todo.completed && !todo.noDueDate && todo.getTodoState() == Keys.TODO_TODAY) {
                lines.add(todo.todoInfo)
                todoCount++
            }
        }
        NotificationHelper(context).notifyDailyBriefing(lines, context.getString(R.string.daily_briefing),
            context.getString(R.string.format_briefing_summary, classes.size, todoCount))

        // Tomorrow's briefing from the stored data and settings
        val setting = appInfo.getInt(Keys.TYPE_DAILY_BRIEFING, 1)
        // The default of 1 matches the settings screen's default for this key, and a stored 0
        // stops the chain.
        updateAlarms(context, appInfo.appTimetable, appInfo.timetableList.todos, setting, setting != 0)
    }
}
