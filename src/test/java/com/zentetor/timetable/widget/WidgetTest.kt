/*
 * Tests the four home-screen widgets under Robolectric by creating each through the shadowed
 * widget manager and reading back its view texts. The weekly and next-class widgets are checked
 * from the view the manager builds, while the today and to-do lists are read row by row from their
 * RemoteViewsService factories. Each test first stores timetable data or to-dos through the
 * AppTest helpers and sets the clock with setNow where the day matters. Provider broadcasts are
 * checked by their effect on the stored to-dos and on the started activity.
 */
package com.zentetor.timetable.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViewsService
import com.zentetor.timetable.AppTest
import com.zentetor.timetable.R
import com.zentetor.timetable.model.Todo
import com.zentetor.timetable.ui.TodoCreateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.DateFormatSymbols
import java.util.Calendar

/** The four home-screen widgets, each made through the widget manager and read back. */
@RunWith(RobolectricTestRunner::class)
class WidgetTest : AppTest() {

    /**
     * The getter makes a new shadow on each access, so every call sees the manager's current
     * widgets.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(context))

    /**
     * createWidget returns the new widget id, and getViewFor gives back the view built for that
     * id.
     */
    private fun widget(provider: Class<out android.appwidget.AppWidgetProvider>, layout: Int) =
        widgets.getViewFor(widgets.createWidget(provider, layout))

    /** The rows a widget's list shows, through its service's factory. */
    private fun rows(service: Class<out RemoteViewsService>): List<List<String>> {
        // An empty Intent is enough here because nothing in these tests reads extras in the
        // factory.
        val factory = Robolectric.setupService(service).onGetViewFactory(Intent())
        // The factory contract calls onCreate before count or getViewAt, so rows are read only
        // after it.
        factory.onCreate()
        // Each RemoteViews row is inflated with no parent, and its texts are taken in view order.
        return (0 until factory.count).map { texts(factory.getViewAt(it).apply(context, null)) }
    }

    /**
     * DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so this maps Sunday to 0 and Saturday to
     * 6; Monday is 2 and gives (2 + 6) % 7 = 1.
     */
    private val today get() = (Calendar.getInstance()[Calendar.DAY_OF_WEEK] + 6) % 7

    @Test
    fun weeklyShowsTheStoredClassesInTheirDayColumns() {
        // Sunday first, and a Sunday class, so the widget starts at its own first day
        appInfo.putInt("FIRST_DAY", 0)
        store(subject(1, "Math", time(1, "9:00", "10:30", "A1")), subject(2, "Art", time(0, "13:00", "14:00")))
        val root = widget(WeeklyWidgetProvider::class.java, R.layout.app_widget_week).findViewById<ViewGroup>(R.id.timetable_root)
        // Only FrameLayout children are counted as day columns, and each column's texts begin with
        // its weekday header.
        val columns = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<FrameLayout>().map { texts(it) }
        val days = DateFormatSymbols.getInstance().shortWeekdays
        assertEquals(listOf(listOf(days[1], "Art"), listOf(days[2], "Math", "A1\n"), listOf(days[3]), listOf(days[4]),
            listOf(days[5]), listOf(days[6])), columns)
    }

    @Test
    fun nextClassShowsTheNextClassWithItsTimeAndRoom() {
        // On a Saturday evening, Saturday morning's class is over
        setNow(Calendar.SATURDAY, 20, 0)
        // At 20:00 on Saturday, Art (day 6, 9:00) is over, so Math on day 1 is next and shows as
        // Monday.
        store(subject(1, "Art", time(6, "9:00", "10:00")), subject(2, "Math", time(1, "10:00", "11:00", "A1")))
        val shown = texts(widget(NextClassWidgetProvider::class.java, R.layout.app_widget_nextclass))
        assertEquals(listOf("Math", "${DateFormatSymbols.getInstance().shortWeekdays[2]} 10:00 - 11:00 / A1"), shown)
    }

    @Test
    fun nextClassOnTodaysWeekdayIsTodayUntilItDropsOutThenNextWeeks() {
        // The clock moves by the time zone, so the class is stored again after each move
        fun shownOnSaturdayAt(hour: Int, minute: Int): List<String> {
            setNow(Calendar.SATURDAY, hour, minute)
            appInfo.appTimetable.subjects.clear()
            store(subject(1, "Art", time(6, "9:00", "10:30")))
            return texts(widget(NextClassWidgetProvider::class.java, R.layout.app_widget_nextclass))
        }
        // At 8:40 the 9:00 class is still ahead, so it reads Today; at 18:00 it is over and shows
        // under Saturday's name, index 7, as next week's.
        assertEquals(listOf("Art", "Today 9:00 - 10:30"), shownOnSaturdayAt(8, 40))
        assertEquals(listOf("Art", "${DateFormatSymbols.getInstance().shortWeekdays[7]} 9:00 - 10:30"), shownOnSaturdayAt(18, 0))
    }

    @Test
    fun nextClassShowsTheNoClassTextWithoutClasses() {
        assertEquals(listOf(context.getString(R.string.no_class)),
            texts(widget(NextClassWidgetProvider::class.java, R.layout.app_widget_nextclass)))
    }

    @Test
    fun todaysClassesAreListedInStartOrder() {
        // Bio falls on tomorrow and is left out, and Art is stored second but listed first because
        // it starts earlier.
        store(subject(1, "Math", time(today, "11:00", "12:00", "A1")), subject(2, "Art", time(today, "9:00", "10:00")),
            subject(3, "Bio", time((today + 1) % 7, "8:00", "9:00")))
        widget(TodayClassWidgetProvider::class.java, R.layout.app_widget_today_class)
        assertEquals(listOf(listOf("Art", "9:00 - 10:00"), listOf("Math", "11:00 - 12:00 / A1")),
            rows(TodayClassWidgetService::class.java))
    }

    @Test
    fun todaysWidgetSaysSoOnAFreeDay() {
        store(subject(1, "Bio", time((today + 1) % 7, "8:00", "9:00")))
        val view = widget(TodayClassWidgetProvider::class.java, R.layout.app_widget_today_class)
        // weekdays is indexed from 1 like DAY_OF_WEEK, so the raw field value picks today's full
        // name.
        val weekday = DateFormatSymbols.getInstance().weekdays[Calendar.getInstance()[Calendar.DAY_OF_WEEK]]
        assertTrue(texts(view).contains(context.getString(R.string.err_no_today_class, weekday)))
    }

    @Test
    fun todoWidgetListsSectionsWithTimes() {
        setNow(Calendar.MONDAY, 8, 0)
        // Lab is due today at 23:00 and Essay tomorrow at 9:30, while Read is built directly and
        // expected under No due date though it carries the current date.
        appInfo.timetableList.todos.addAll(listOf(todo("Essay", 1, 9, 30), todo("Lab", 0, 23),
            Todo("Read", "Math", java.util.Date(), false, true)))
        val rows = rows(TodoWidgetService::class.java)
        assertEquals(listOf("Today", "Lab", "Tomorrow", "Essay", "No due date", "Read"), rows.map { it[0] })
        // Rows 1 and 3 are Lab and Essay, with headers between them, and each second text ends
        // with the due time.
        assertTrue(rows[1][1].endsWith(" 23:00") && rows[3][1].endsWith(" 9:30"))
    }

    @Test
    fun tickingAToDoInTheWidgetSavesItAsCompleted() {
        val essay = todo("Essay", 1, 9)
        appInfo.timetableList.todos.add(essay)
        // A copy is sent, so the provider must match the stored to-do by equality, not identity.
        TodoWidgetProvider().onReceive(context, Intent("TODO_CHECK").putExtra("todo", essay.copy()))
        assertTrue(stored.todos.single().completed)
    }

    @Test
    fun tappingAToDoInTheWidgetOpensItForEditing() {
        val essay = todo("Essay", 1, 9)
        TodoWidgetProvider().onReceive(context, Intent("TODO_ITEM").putExtra("todo", essay))
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(TodoCreateActivity::class.java.name, opened.component!!.className)
        // The extra is compared after passing through the Intent, so equality covers the parcelled
        // fields.
        assertEquals(essay, opened.getParcelableExtra<Todo>("todo"))
    }
}
