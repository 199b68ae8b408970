package com.zentetor.timetable.util

import android.content.Context

import com.zentetor.timetable.Keys
import com.zentetor.timetable.R
import com.zentetor.timetable.service.ClassNotificationBroadCastReceiver
import com.zentetor.timetable.service.DailyBriefingBroadCastReceiver
import com.zentetor.timetable.service.TodoNotificationBroadCastReceiver
import com.zentetor.timetable.ui.AppInfo

class NotificationUpdateUtils : Keys {

    companion object {

        fun updateAlarms(context: Context, appInfo: AppInfo) {
            // CLASS_NOTIFICATION is an index into the delay array, and 0 also turns the alarms
            // off; for example a setting of 2 passes the array's third delay with the flag true.
            ClassNotificationBroadCastReceiver.updateAlarms(
                context,
                appInfo.getAppTimetable(),
                context.getResources().getIntArray(R.array.general_class_notification_delay)[appInfo.getInt(
                    "CLASS_NOTIFICATION",
                    0
                )],
                appInfo.getInt("CLASS_NOTIFICATION", 0) != 0
            )
            TodoNotificationBroadCastReceiver.updateAlarms(
                context,
                appInfo.getTimetableList().todos,
                context.getResources().getIntArray(R.array.general_todo_notification_delay)[appInfo.getInt(
                    "TODO_NOTIFICATION",
                    2
                )],
                appInfo.getInt("TODO_NOTIFICATION", 2) != 0
            )
            // Passed as is rather than through an array; 0 turns the briefing off and an unset
            // value is 1.
            val briefingTime = appInfo.getInt("DAILY_BRIEFING", 1)
            DailyBriefingBroadCastReceiver.updateAlarms(
                context,
                appInfo.getAppTimetable(),
                appInfo.getTimetableList().todos,
                briefingTime,
                briefingTime != 0
            )
        }
    }
}
