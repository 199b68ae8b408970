package com.zentetor.timetable.widget

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.zentetor.timetable.Keys
import com.zentetor.timetable.R
import com.zentetor.timetable.model.Todo
import com.zentetor.timetable.ui.AppInfo
import com.zentetor.timetable.util.TodoItemTimeAscCompare
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TodoListProvider(val context: Context) : RemoteViewsService.RemoteViewsFactory, Keys, KoinComponent {
    /**
     * Sorted before bucketing, so each bucket keeps ascending time order.
     */
    private var todoItems: ArrayList<Todo> = ArrayList()
    private val overdueTodoItems = ArrayList<Todo>()
    private val todayTodoItems = ArrayList<Todo>()
    private val tomorrowTodoItems = ArrayList<Todo>()
    private val beforeSevenDaysTodoItems = ArrayList<Todo>()
    private val laterTodoItems = ArrayList<Todo>()
    private val noDueTodoItems = ArrayList<Todo>()
    /**
     * Total rows: each non-empty bucket contributes its size plus one header row.
     */
    private var viewSize = 0
    /**
     * These flags mark which buckets are non-empty; getViewAt consults them to skip sections that
     * have no rows.
     */
    private var past = false
    private var today = false
    private var tomorrow = false
    private var beforeSevenDays = false
    private var later = false
    private var nodue = false

    private val appInfo: AppInfo by inject()

    /**
     * Clears every bucket, flag and the count before refilling, so repeated calls do not
     * accumulate entries.
     */
    private fun updateTodo() {
        todoItems = appInfo.timetableList.todos
        overdueTodoItems.clear()
        todayTodoItems.clear()
        tomorrowTodoItems.clear()
        beforeSevenDaysTodoItems.clear()
        laterTodoItems.clear()
        noDueTodoItems.clear()
        nodue = false
        later = false
        beforeSevenDays = false
        tomorrow = false
        today = false
        past = false
        viewSize = 0
        Collections.sort(todoItems, TodoItemTimeAscCompare())
        for (todo in todoItems) {
            if (todo.completed) {
                continue
            }

            if (todo.noDueDate) {
                noDueTodoItems.add(todo)
            } else if (todo.getTodoState() == Keys.TODO_OVERDUED) {
                overdueTodoItems.add(todo)
            } else if (todo.getTodoState() == Keys.TODO_TODAY) {
                todayTodoItems.add(todo)
            } else if (todo.getTodoState() == Keys.TODO_TOMORROW) {
                tomorrowTodoItems.add(todo)
            } else if (todo.getTodoState() == Keys.TODO_BEFORE_SEVEN_DAYS) {
                beforeSevenDaysTodoItems.add(todo)
            } else {
                laterTodoItems.add(todo)
            }
        }
        // Example: 2 overdue, no today and 3 tomorrow items give viewSize = (2 + 1) + (3 + 1) = 7.
        if (overdueTodoItems.size > 0) {
            viewSize += overdueTodoItems.size + 1
            past = true
        }
        if (todayTodoItems.size > 0) {
            viewSize += todayTodoItems.size + 1
            today = true
        }
        if (tomorrowTodoItems.size > 0) {
            viewSize += tomorrowTodoItems.size + 1
            tomorrow = true
        }
        if (beforeSevenDaysTodoItems.size > 0) {
            viewSize += beforeSevenDaysTodoItems.size + 1
            beforeSevenDays = true
        }
        if (laterTodoItems.size > 0) {
            viewSize += laterTodoItems.size + 1
            later = true
        }
        if (noDueTodoItems.size > 0) {
            viewSize += noDueTodoItems.size + 1
            nodue = true
        }
    }

    override fun onCreate() {
        updateTodo()
    }

    override fun onDataSetChanged() {
        updateTodo()
    }

    override fun onDestroy() {
        // Zeroing viewSize makes getCount report an empty list after destruction.
        viewSize = 0
        overdueTodoItems.clear()
        todayTodoItems.clear()
        tomorrowTodoItems.clear()
        beforeSevenDaysTodoItems.clear()
        laterTodoItems.clear()
        noDueTodoItems.clear()
    }

    override fun getCount(): Int {
        return viewSize
    }

    /**
     * Walks the sections in the fixed order overdue, today, tomorrow, before seven days, later, no
     * due date. Each skipped section's rows are added to offset until position falls inside a
     * section, and state records which one that is (0 to 5).
     */
    override fun getViewAt(position: Int): RemoteViews {
        var items: ArrayList<Todo> = ArrayList()
        var views = RemoteViews(context.packageName, R.layout.app_widget_todo_item)
        var state = -1
        // each non-empty section takes one header row followed by its items
        var offset = 0
        if (past) {
            if (overdueTodoItems.size + 1 > position) {
                items = overdueTodoItems
                state = 0
            } else {
                offset += overdueTodoItems.size + 1
            }
        }
        if (today && state == -1) {
            if (todayTodoItems.size + offset + 1 > position) {
                items = todayTodoItems
                state = 1
            } else {
                offset += todayTodoItems.size + 1
            }
        }
        if (tomorrow && state == -1) {
            if (tomorrowTodoItems.size + offset + 1 > position) {
                items = tomorrowTodoItems
                state = 2
            } else {
                offset += tomorrowTodoItems.size + 1
            }
        }
        if (beforeSevenDays && state == -1) {
            if (beforeSevenDaysTodoItems.size + offset + 1 > position) {
                items = beforeSevenDaysTodoItems
                state = 3
            } else {
                offset += beforeSevenDaysTodoItems.size + 1
            }
        }
        if (later && state == -1) {
            if (laterTodoItems.size + offset + 1 > position) {
                items = laterTodoItems
                state = 4
            } else {
                offset += laterTodoItems.size + 1
            }
        }
        if (nodue && state == -1) {
            if (noDueTodoItems.size + offset + 1 > position) {
                items = noDueTodoItems
                state = 5
            } else {
                offset += noDueTodoItems.size + 1
            }
        }
        if (position - offset == 0) {
            views = RemoteViews(context.packageName, R.layout.app_widget_todo_section)
            views.setTextViewText(R.id.tv_text, getHeaderString(state))
        } else {
            val todo = items[position - offset - 1]
            var text = todo.todoInfo
            // Double breaks are collapsed first, and then each remaining break becomes a space, so
            // multi-line text shows on one line.
            text = text.replace("<br /><br />".toRegex(), "<br />")

            text = text.replace("<br />".toRegex(), " ")

            views.setTextViewText(R.id.todo_title_text, text)
            if (todo.noDueDate) {
                views.setViewVisibility(R.id.date_and_time_text, View.GONE)
            } else {
                // Date.getYear counts from 1900 on both sides, so the comparison still holds; the
                // year is shown only for due dates outside the current year.
                val currentYear = Date().year
                val todoYear = todo.dueDate.year
                var dueDateString = if (currentYear == todoYear) {
                    SimpleDateFormat(context.getString(R.string.format_weekday_month_day)).format(todo.dueDate)
                } else {
                    SimpleDateFormat(context.getString(R.string.format_weekday_month_day_year)).format(todo.dueDate)
                }
                // The time is appended only when a time string exists and isTimeAllDay does not
                // match 23:59:59.
                if (!todo.getDueDateTimeString().isNullOrEmpty() && !todo.isTimeAllDay("23:59:59")) {
                    dueDateString = context.getString(R.string.format_todo_day_and_time, dueDateString, todo.getDueDateTimeString())
                }
                views.setViewVisibility(R.id.date_and_time_text, View.VISIBLE)
                views.setTextViewText(R.id.date_and_time_text, dueDateString)
            }
            if (todo.className.isEmpty() || todo.className == context.getString(R.string.all)) {
                views.setViewVisibility(R.id.subject_text, View.GONE)
            } else {
                views.setViewVisibility(R.id.subject_text, View.VISIBLE)
                views.setTextViewText(R.id.subject_text, todo.className)
            }

            val check = Intent(context, TodoWidgetProvider::class.java)
                    .setAction("TODO_CHECK")
            views.setOnClickFillInIntent(R.id.check,
                    check.putExtra("todo", todo))
            val item = Intent(context, TodoWidgetProvider::class.java)
                    .setAction("TODO_ITEM")
            views.setOnClickFillInIntent(R.id.layout_list_item,
                    item.putExtra("todo", todo))
        }

        return views
    }

    /**
     * Rebuilds the buckets as a side effect; returning null lets the host use its default loading
     * view.
     */
    override fun getLoadingView(): RemoteViews? {
        updateTodo()
        return null
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        // Ids are plain positions, which shift whenever the buckets change, so they are reported
        // as unstable.
        return false
    }

    /**
     * Maps the state chosen in getViewAt to a section title; any value outside 0 to 4 yields the
     * no-due-date title.
     */
    private fun getHeaderString(value: Int): String {
        return when (value) {
            1 -> context.getString(R.string.todo_section_today)
            0 -> context.getString(R.string.todo_section_overdue)
            2 -> context.getString(R.string.todo_section_tomorrow)
            3 -> context.getString(R.string.todo_section_before_seven_days)
            4 -> context.getString(R.string.todo_section_later)
            else -> context.getString(R.string.todo_section_no_due_date)
        }
    }

}
