package com.zentetor.timetable

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zentetor.timetable.model.ClassTime
import com.zentetor.timetable.model.Subject
import com.zentetor.timetable.model.TimetableList
import com.zentetor.timetable.model.Todo
import com.zentetor.timetable.ui.AppInfo
import org.junit.After
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * What the tests share: the app's own AppInfo, stored classes and to-dos, a clock set to a given
 * weekday and time, and the texts shown under a view.
 */
abstract class AppTest {
    /**
     * Taken when the test object is built, before setNow replaces the default zone, so stopApp can
     * put the real zone back for the next test.
     */
    private val timeZone: TimeZone = TimeZone.getDefault()

    @After
    fun stopApp() {
        // Koin's global context is stopped so the next test's application can start it again.
        stopKoin()
        TimeZone.setDefault(timeZone)
    }

    val context get() = RuntimeEnvironment.getApplication()
    val appInfo: AppInfo get() = GlobalContext.get().get()

    /** The timetable list as stored, read back from the preferences the app writes. */
    val stored: TimetableList
        get() = AppInfo.GSON.fromJson(context.getSharedPreferences(Keys.PREF_NAME, 0)
            .getString(Keys.TIMETABLELIST_NAME, null), TimetableList::class.java)

    fun time(day: Int, start: String, end: String, room: String = ""): ClassTime {
        // The pattern has no date, so "9:00" parses to 9:00 on 1 January 1970 in whatever zone is
        // default at the time of the call.
        val format = SimpleDateFormat("H:mm")
        return ClassTime(day, format.parse(start)!!, format.parse(end)!!, room)
    }

    fun subject(id: Int, name: String, vararg times: ClassTime) = Subject(id, name, "", "T. $name", ArrayList(times.toList()))

    fun store(vararg subjects: Subject) {
        appInfo.appTimetable.subjects.addAll(subjects)
        // Assigned to itself so the setter runs and the list is stored, where `stored` reads it
        // back.
        appInfo.timetableList = appInfo.timetableList
    }

    /** A to-do due the given number of days from now at hour:minute. */
    fun todo(text: String, days: Int, hour: Int, minute: Int = 0, completed: Boolean = false): Todo {
        val due = Calendar.getInstance()
        due.add(Calendar.DAY_OF_MONTH, days)
        due.set(Calendar.HOUR_OF_DAY, hour)
        due.set(Calendar.MINUTE, minute)
        due.set(Calendar.SECOND, 0)
        due.set(Calendar.MILLISECOND, 0)
        return Todo(text, "Math", due.time, completed, false)
    }

    /** Moves the local clock, by the time zone alone, to the given weekday and time of this week. */
    fun setNow(dayOfWeek: Int, hour: Int, minute: Int) {
        // Both calendars hold the same instant in UTC. Setting fields on the copy moves it within
        // the current week, and the difference becomes the zone's offset, always under seven days,
        // so it fits an Int. Seconds stay as they are and the clock keeps running. Example: at
        // Wednesday 12:00 UTC, Monday 8:00 gives -52 hours, so local time reads Monday 8:00.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val wanted = utc.clone() as Calendar
        wanted.set(Calendar.DAY_OF_WEEK, dayOfWeek)
        wanted.set(Calendar.HOUR_OF_DAY, hour)
        wanted.set(Calendar.MINUTE, minute)
        TimeZone.setDefault(SimpleTimeZone((wanted.timeInMillis - utc.timeInMillis).toInt(), "Test"))
    }

    /** Minutes from now to the given weekday and time of this week (after setNow). */
    fun minutesFromNow(dayOfWeek: Int, hour: Int, minute: Int): Long {
        // Seconds and milliseconds are shared with now, so the result is whole minutes. It is
        // negative once the time has passed this week: Saturday 8:45 seen at Saturday 20:00 gives
        // -675.
        val now = Calendar.getInstance()
        val then = now.clone() as Calendar
        then.set(Calendar.DAY_OF_WEEK, dayOfWeek)
        then.set(Calendar.HOUR_OF_DAY, hour)
        then.set(Calendar.MINUTE, minute)
        return (then.timeInMillis - now.timeInMillis) / 60000
    }

    /** The texts of the visible text views under view, in layout order. */
    fun texts(view: View): List<String> {
        // A hidden or gone view drops its whole subtree, and empty text views add nothing.
        if (view.visibility != View.VISIBLE) return emptyList()
        if (view is TextView) return listOf(view.text.toString()).filter { it.isNotEmpty() }
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }
}
