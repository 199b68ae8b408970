package com.zentetor.timetable.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zentetor.timetable.Keys
import com.zentetor.timetable.R
import com.zentetor.timetable.model.Todo
import com.zentetor.timetable.ui.AppInfo
import com.zentetor.timetable.util.NotificationHelper

import java.text.SimpleDateFormat
import java.util.Calendar

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TodoNotificationBroadCastReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Notifies the user of the next to-do and then schedules the alarm for the following one.
     */
    companion object {
        /**
         * delay is added in minutes to each due date. One alarm is set, for the nearest to-do; its
         * receiver then sets the next.
         */
        fun updateAlarms(context: Context, todos: ArrayList<Todo>, delay: Int, isEnabled: Boolean) {
            val intent = Intent(context, TodoNotificationBroadCastReceiver::class.java)
            intent.action = Keys.TODO_NOTIFICATION_SERVICE

            // The alarm set before is removed first; it is set again below when enabled.
            cancelAlarm(context, intent, Keys.todoServiceRequestCode)
            if (!isEnabled) {
                return
            }

            // The earliest unfinished to-do whose due time, shifted by the delay, is still ahead
            var timeNearToNow: Calendar? = null
            var nextTodo: Todo? = null
            for (todo in todos) {
                if (todo.completed || todo.noDueDate) {
                    continue
                }
                val timeToCompare = Calendar.getInstance()
                timeToCompare.time = todo.dueDate
                timeToCompare.add(Calendar.MINUTE, delay)
                // Only times strictly after now count. A delay of 15 turns a 10:00 due time into
                // 10:15. On a tie the to-do earlier in the list wins.
                if (timeToCompare.after(Calendar.getInstance()) &&
                    (timeNearToNow == null || timeToCompare.before(timeNearToNow))) {
                    timeNearToNow = timeToCompare
                    nextTodo = todo
                }
            }
            // With nothing ahead no alarm is set; the earlier one is already cancelled.
            if (timeNearToNow == null) {
                return
            }

            val bundle = Bundle()
            bundle.putParcelable(Keys.EXTRA_TODO, nextTodo)
            intent.putExtra(Keys.EXTRA_TODO_BUNDLE, bundle)
            setExactAlarm(context, intent, Keys.todoServiceRequestCode, timeNearToNow.timeInMillis)
        }
    }

    private val appInfo: AppInfo by inject()

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null || intent.action != Keys.TODO_NOTIFICATION_SERVICE ||
            !intent.hasExtra(Keys.EXTRA_TODO_BUNDLE)
        ) {
            return
        }
        // A missing to-do shows nothing, but the next alarm is still set below.
        val todo = intent.getBundleExtra(Keys.EXTRA_TODO_BUNDLE)?.getParcelable<Todo>(Keys.EXTRA_TODO)
        if (todo != null) {
            // Due date, and the time unless the to-do is due all day
            var dueString = SimpleDateFormat(context.getString(R.string.format_weekday_month_day)).format(todo.dueDate)
            if (!todo.isTimeAllDay(Keys.TIME_ALL_DAY)) {
                dueString = context.getString(R.string.format_todo_day_and_time, dueString, todo.getDueDateTimeString())
            }
            NotificationHelper(context).notifyNextTodo(dueString, todo.todoInfo)
        }

        // The next to-do from the stored data and settings
        val setting = appInfo.getInt(Keys.TYPE_TODO_NOTIFICATION, 2)
        // The default 2 matches the settings row. The setting indexes the delay array, and 0 turns
        // notifications off.
        updateAlarms(context, appInfo.timetableList.todos,
            context.resources.getIntArray(R.array.general_todo_notification_delay)[setting], setting != 0)
    }
}
