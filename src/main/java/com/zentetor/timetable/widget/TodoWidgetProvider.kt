package com.zentetor.timetable.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import com.zentetor.timetable.Keys
import com.zentetor.timetable.R
import com.zentetor.timetable.model.Todo
import com.zentetor.timetable.ui.AppInfo
import com.zentetor.timetable.ui.TodoCreateActivity
import com.zentetor.timetable.ui.TodoListActivity
import com.zentetor.timetable.util.NotificationUpdateUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TodoWidgetProvider : AppWidgetProvider(), Keys, KoinComponent {

    /**
     * Koin resolves this lazily on first use, so onUpdate and onReceive share the same AppInfo
     * instance for their reads and writes.
     */
    private val appInfo: AppInfo by inject()

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray) {
        for (i in appWidgetIds.indices) {
            val views = RemoteViews(context.packageName,
                    R.layout.app_widget_todo).apply {
                if (appInfo.timetableList.todos.isEmpty()) {
                    setViewVisibility(android.R.id.empty, View.VISIBLE)
                } else {
                    setViewVisibility(android.R.id.empty, View.GONE)
                    setViewVisibility(android.R.id.list, View.VISIBLE)
                    setRemoteAdapter(
                            android.R.id.list,
                            Intent(context, TodoWidgetService::class.java))
                }
            }

            // Opens the todo list when the title is tapped
            val pendingIntent: PendingIntent = Intent(context, TodoListActivity::class.java)
                    .setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    ).let { intent ->
                        PendingIntent.getActivity(
                                context,
                                appWidgetIds[i],
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }

            // Like the title intent, this uses the widget id as request code, so each instance
            // gets its own PendingIntent instead of sharing one that FLAG_UPDATE_CURRENT would
            // overwrite.
            val createPendingIntent: PendingIntent = Intent(context, TodoCreateActivity::class.java)
                .setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                ).let { intent ->
                    PendingIntent.getActivity(
                        context,
                        appWidgetIds[i],
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }

            views.apply {
                setOnClickPendingIntent(R.id.title_todo, pendingIntent)
                setOnClickPendingIntent(R.id.add_todo, createPendingIntent)

                // List items fill in this template with their own action and todo
                val clickIntentTemplate = Intent(context, TodoWidgetProvider::class.java)
                // FLAG_MUTABLE lets the fill-in intent from a list item merge its action and
                // extras into this template; an immutable template would drop them, and onReceive
                // would then see neither action.
                val clickPendingIntentTemplate = PendingIntent.getBroadcast(context,
                        appWidgetIds[i], clickIntentTemplate,
                        PendingIntent.FLAG_UPDATE_CURRENT or
                                PendingIntent.FLAG_MUTABLE
                )
                setPendingIntentTemplate(android.R.id.list, clickPendingIntentTemplate)
                // The host shows android.R.id.empty instead of the list whenever the adapter
                // reports no items.
                setEmptyView(android.R.id.list, android.R.id.empty)
            }

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetIds[i], views)
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], android.R.id.list)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
        super.onEnabled(context)
    }

    /**
     * super runs first so standard widget broadcasts still reach onUpdate and the other callbacks
     * before the custom actions are checked.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val todo = intent.getParcelableExtra<Todo>("todo")
        if (intent.action == "TODO_CHECK") {
            for (storedTodo in appInfo.timetableList.todos) {
                if(storedTodo.isSameWithOtherTodo(todo!!)){
                    storedTodo.completed = true
                    // Reassigning the same list runs the timetableList setter after the in-place
                    // change, which the field mutation alone would not trigger.
                    appInfo.timetableList = appInfo.timetableList

                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    val component = ComponentName(context.applicationContext,
                        TodoWidgetProvider::class.java)
                    // This fetches every instance of this provider, so all of them are redrawn,
                    // not just the tapped one.
                    val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(component)
                    onUpdate(context, appWidgetManager, appWidgetIds)
                    break
                }
            }
            NotificationUpdateUtils.updateAlarms(context, appInfo)
        } else if (intent.action == "TODO_ITEM") {
            val todoEditIntent = Intent(context, TodoCreateActivity::class.java)
            todoEditIntent.putExtra("todo", intent.getParcelableExtra<Todo>("todo")!!)
            todoEditIntent.putExtra("class_name", context.getString(R.string.all))
            val pendingIntent = PendingIntent.getActivity(context, 0,
                    todoEditIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // If the PendingIntent was cancelled, the exception is only printed and the tap has no
            // effect.
            try {
                pendingIntent.send()
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
            }
        }
    }
}
