package com.zentetor.timetable.util

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.zentetor.timetable.widget.NextClassWidgetProvider
import com.zentetor.timetable.widget.TodayClassWidgetProvider
import com.zentetor.timetable.widget.TodoWidgetProvider
import com.zentetor.timetable.widget.WeeklyWidgetProvider

object WidgetUpdateUtils {

    /**
     * Updates all timetable widgets, including the weekly, next class, and today class widgets.
     *
     * @param context The context used to update the widgets.
     */
    fun updateTimetableWidget(context: Context) {
        // Update WeeklyWidgetProvider
        val cn = ComponentName(context, WeeklyWidgetProvider::class.java)
        // Only this provider's widget ids are collected; if none are placed the array is empty and
        // the broadcast is still sent.
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(cn)
        // setClass makes the intent explicit, so only this provider receives it, and
        // EXTRA_APPWIDGET_IDS tells it which of its widgets to rebuild.
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                .setClass(context, WeeklyWidgetProvider::class.java)
        )

        // Update NextClassWidgetProvider
        val cn2 = ComponentName(context, NextClassWidgetProvider::class.java)
        // Each provider needs its own lookup and broadcast, since both the ids and the target
        // class differ.
        val ids2 = AppWidgetManager.getInstance(context).getAppWidgetIds(cn2)
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids2)
                .setClass(context, NextClassWidgetProvider::class.java)
        )

        // Update TodayClassWidgetProvider
        val cn3 = ComponentName(context, TodayClassWidgetProvider::class.java)
        val ids3 = AppWidgetManager.getInstance(context).getAppWidgetIds(cn3)
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids3)
                .setClass(context, TodayClassWidgetProvider::class.java)
        )
    }

    /**
     * Updates the todo widget.
     *
     * @param context The context used to update the widget.
     */
    fun updateTodoWidget(context: Context) {
        // Update TodoWidgetProvider
        val cn = ComponentName(context, TodoWidgetProvider::class.java)
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(cn)
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                .setClass(context, TodoWidgetProvider::class.java)
        )
    }
}
