/*
 * Renders a home-screen widget that lists the classes of the current day from the injected
 * timetable. onUpdate stores the context, then for each widget id picks one of three states. It
 * shows an empty view when the timetable has no subjects, a message naming today's weekday when no
 * class time falls on today, or a list whose rows come from a remote adapter bound to
 * TodayClassWidgetService. Each widget gets a tap target that opens MainActivity, and the list is
 * told to reload its data after every update. The companion function builds one row from a subject
 * and a class time.
 */
package com.zentetor.timetable.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.text.Html
import android.util.Pair
import android.view.View
import android.widget.RemoteViews
import com.zentetor.timetable.R
import com.zentetor.timetable.model.ClassTime
import com.zentetor.timetable.model.Subject
import com.zentetor.timetable.model.Timetable
import com.zentetor.timetable.ui.AppInfo
import com.zentetor.timetable.ui.MainActivity
import com.zentetor.timetable.util.MigrateHelper
import com.zentetor.timetable.util.TimetableColorPicker
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.apache.commons.lang3.StringUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TodayClassWidgetProvider : AppWidgetProvider(), KoinComponent {

    /**
     * Assigned at the start of onUpdate; getSubjectsOfToday reads it, so calling that method
     * before onUpdate would throw because the lateinit property is still unset.
     */
    private lateinit var context: Context

    private val appInfo: AppInfo by inject()

    /**
     * Collects one pair per class time on today's weekday, holding the subject and the index of
     * that class time in its classTimes list, so a subject with two classes today appears twice;
     * subjects whose name equals the localized "all" string are skipped.
     */
    private fun getSubjectsOfToday(timetable: Timetable): ArrayList<Pair<Subject, Int>> {
        val subjects = ArrayList<Pair<Subject, Int>>()

        for (subject in timetable.subjects) {
            if (subject.className == context.getString(R.string.all))
                continue

            for (i in 0 until subject.classTimes.size) {
                val classTime = subject.classTimes[i]
                // zero-based day of week, Sunday = 0
                val dayOfWeek = (Calendar.getInstance()[Calendar.DAY_OF_WEEK] + 6) % 7

                // Example: on a Wednesday DAY_OF_WEEK is 4, so (4 + 6) % 7 = 3 is compared with
                // the stored dayOfWeek.
                if (classTime.dayOfWeek == dayOfWeek) {
                    subjects.add(Pair(subject, i))
                }
            }
        }

        return subjects
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Must come before getSubjectsOfToday below, which reads this field.
        this.context = context
        val timetable = appInfo.appTimetable
        for (i in appWidgetIds.indices) {
            val views = RemoteViews(context.packageName, R.layout.app_widget_today_class)
            val res = context.resources
            if (timetable.subjects.size == 0) {
                views.setViewVisibility(android.R.id.empty, View.VISIBLE)
            } else {
                views.setViewVisibility(android.R.id.empty, View.GONE)

                // The today check runs only once the timetable is known to have subjects; an empty
                // timetable shows android.R.id.empty and leaves the header and message untouched.
                if (getSubjectsOfToday(timetable).size == 0) {
                    views.setViewVisibility(android.R.id.list, View.GONE)
                    views.setViewVisibility(R.id.notodaylecture, View.VISIBLE)

                    val sb = StringBuilder()
                    val sdf = SimpleDateFormat(res.getString(R.string.format_today_class_widget_header))
                    val calendar = Calendar.getInstance()
                    sb.append(sdf.format(calendar.time))
                    val weekday = DateFormatSymbols.getInstance().weekdays

                    views.setTextViewText(R.id.today_header_date, sb)
                    // Date.getDay returns 0 for Sunday, while DateFormatSymbols.weekdays is
                    // indexed by Calendar constants starting at 1 for Sunday, hence the +1: on a
                    // Sunday this reads weekdays[1].
                    views.setTextViewText(R.id.notodaylecture, res.getString(R.string.err_no_today_class, weekday[Date().day + 1]))
                } else {
                    views.setViewVisibility(R.id.notodaylecture, View.GONE)
                    views.setViewVisibility(android.R.id.list, View.VISIBLE)

                    val sb = StringBuilder()
                    val sdf = SimpleDateFormat(res.getString(R.string.format_today_class_widget_header))
                    val calendar = Calendar.getInstance()
                    sb.append(sdf.format(calendar.time))

                    views.setTextViewText(R.id.today_header_date, sb)

                    // Binding the adapter makes the list fetch its rows from
                    // TodayClassWidgetService rather than from views set here.
                    drawSubjects(context, views)
                }
            }

            val intent = Intent(context, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val pending = PendingIntent
                    .getActivity(context, appWidgetIds[i], intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
            views.setOnClickPendingIntent(R.id.today_root, pending)
            // The same intent serves as the template for list rows, so taps on rows also open
            // MainActivity.
            views.setPendingIntentTemplate(android.R.id.list, pending)

            appWidgetManager.updateAppWidget(appWidgetIds[i], views)
            // Asks the host to reload the list so its factory rebuilds rows from the current
            // timetable.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], android.R.id.list)
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    private fun drawSubjects(context: Context, root: RemoteViews) {
        root.setRemoteAdapter(android.R.id.list, Intent(
                context, TodayClassWidgetService::class.java))
    }

    companion object {

        fun getTodaySubjectItemView(context: Context, subject: Pair<Subject, ClassTime>, colorPicker: TimetableColorPicker): RemoteViews {
            val root = RemoteViews(context.packageName,
                    R.layout.app_widget_today_item)

            // Escaping "<" keeps a class name such as "A<B" from being parsed as a tag by
            // Html.fromHtml.
            root.setTextViewText(R.id.subjectTitleText, Html.fromHtml(subject.first.className.replace("<", "&lt;")))

            val sb = StringBuilder()
            val classTime = subject.second
            val start = context.getString(R.string.format_time, classTime.startHour, classTime.startMinute)
            val end = context.getString(R.string.format_time, classTime.endHour, classTime.endMinute)
            sb.append(context.getString(R.string.format_today_class_time, start, end))
            val place = MigrateHelper.getRoom(subject.first, subject.second)
            // StringUtils.isEmpty is true for both null and "", so in either case only the time
            // range is shown, without the " / " separator.
            if (!StringUtils.isEmpty(place)) {
                sb.append(" / ")
                sb.append(place)
            }

            root.setTextViewText(R.id.timeplaceText, Html.fromHtml(sb.toString()))
            // setInt calls setBackgroundColor on the bar view by name, tinting it with the
            // subject's box color.
            root.setInt(R.id.today_subject_bar, "setBackgroundColor", colorPicker.getBoxColor(subject.first))

            return root
        }
    }
}
