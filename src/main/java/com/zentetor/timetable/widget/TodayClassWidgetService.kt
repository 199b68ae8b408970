package com.zentetor.timetable.widget

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Hands the today-class widget's list its rows.
 */
class TodayClassWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // The intent is unused. The application context keeps the service from being held.
        return TodayClassRemoteViewsFactory(applicationContext)
    }
}
