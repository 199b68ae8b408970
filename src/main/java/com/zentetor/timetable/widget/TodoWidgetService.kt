package com.zentetor.timetable.widget

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Hands the to-do widget's list its rows.
 */
class TodoWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // The intent is unused. The application context keeps the service from being held.
        return TodoListProvider(applicationContext)
    }
}
