/*
 * Draws the weekly timetable widget. onUpdate builds one TimetableWidgetDrawHelper from
 * appInfo.appTimetable and uses it to fill a fresh RemoteViews for each widget instance. It then
 * makes a tap anywhere on the widget root open MainActivity in a new, cleared task.
 */
package com.zentetor.timetable.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.zentetor.timetable.Keys
import com.zentetor.timetable.R
import com.zentetor.timetable.ui.AppInfo
import com.zentetor.timetable.ui.MainActivity
import com.zentetor.timetable.util.TimetableColorPicker

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WeeklyWidgetProvider : AppWidgetProvider(), Keys, KoinComponent {

    private val appInfo: AppInfo by inject()
    /**
     * This is passed to the draw helper, which uses it when drawing the timetable.
     */
    private val colorPicker: TimetableColorPicker by inject()

    override fun onUpdate(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val timetable = appInfo.appTimetable
        // The helper is created once, before the loop, so every instance is drawn from the same
        // timetable read.
        val drawer = TimetableWidgetDrawHelper(timetable, context, colorPicker, appInfo)
        for (i in appWidgetIds.indices) {
            val views = RemoteViews(
                    context.packageName,
                    R.layout.app_widget_week)
            drawer.drawInto(views)
            // Tap action
            val intent = Intent(context, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            // Using the widget id as request code keeps one PendingIntent per instance rather than
            // one shared and overwritten by FLAG_UPDATE_CURRENT.
            val pendingIntent = PendingIntent.getActivity(context, appWidgetIds[i], intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            views.setOnClickPendingIntent(R.id.timetable_root, pendingIntent)

            // Each instance's views are replaced whole, so anything drawInto does not set falls
            // back to the layout's defaults.
            appWidgetManager.updateAppWidget(appWidgetIds[i], views)
        }
    }
}
