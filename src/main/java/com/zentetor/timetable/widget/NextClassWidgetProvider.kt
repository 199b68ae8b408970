/*
 * Renders a home-screen widget that shows the single upcoming class from the app's timetable, or a
 * no-class message when there is none. onUpdate reads the saved text alignment and the timetable.
 * It then asks getNextClassDelayed for the soonest future class time, which comes back as a
 * subject plus an index into its classTimes. From that it builds a day label, a time range and a
 * room string in one shared RemoteViews. The title, time/place and no-class views each come in
 * left, center and right copies: clearAllTextViews hides all of them, then the alignment lookups
 * pick which copy receives text, colors and visibility. Every widget id also gets a tap action
 * that opens MainActivity.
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
import com.zentetor.timetable.Keys
import com.zentetor.timetable.R
import com.zentetor.timetable.model.Subject
import com.zentetor.timetable.model.Timetable
import com.zentetor.timetable.ui.AppInfo
import com.zentetor.timetable.ui.MainActivity
import com.zentetor.timetable.util.MigrateHelper
import com.zentetor.timetable.util.TimetableColorPicker
import org.apache.commons.lang3.StringUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.SimpleDateFormat
import java.util.Calendar

class NextClassWidgetProvider : AppWidgetProvider(), Keys, KoinComponent {
    /**
     * Koin resolves these on first access; appInfo supplies the alignment setting and the
     * timetable, colorPicker the widget colors.
     */
    private val appInfo : AppInfo by inject()
    private val colorPicker : TimetableColorPicker by inject()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // 0 = left, 1 = center, 2 = right
        val align = appInfo.getInt("NEXT_CLASS_TEXT_ALIGN", Keys.TEXT_ALIGN_CENTER)
        val appTimetable = appInfo.appTimetable

        // One RemoteViews object is reused for every widget id, so the actions set on it pile up
        // across loop passes, which is why each pass starts with clearAllTextViews.
        val remoteViews = RemoteViews(context.packageName, R.layout.app_widget_nextclass)

        for (i in appWidgetIds.indices) {
            // A negative offset counts a class as upcoming only until 15 minutes before its start;
            // e.g. a 10:00 class becomes 09:45, so at 09:50 the widget already shows the class
            // after it.
            val delay = -15
            val nextClass = getNextClassDelayed(context, delay, appTimetable)

            clearAllTextViews(remoteViews)
            if (nextClass != null) {
                val dowStr: String
                val subjectTitleStr: String
                val timePlaceStr: String
                val subject = nextClass.first
                // nextClass.second is the index into this subject's classTimes chosen by
                // getNextClassDelayed, so it points at an existing entry.
                val classTime = subject.classTimes[nextClass.second]
                val subjectIdxOfThisWeek = classTime.dayOfWeek


                // Escaping "<" keeps a class name from being read as a tag when Html.fromHtml
                // parses the bold markup.
                subjectTitleStr = ("<b>"
                        + subject.className.replace("<", "&lt;") + "</b>")


                val sb = StringBuilder()


                val calCurrent = Calendar.getInstance()

                val curDow = calCurrent.get(Calendar.DAY_OF_WEEK)
                // Day index of the week starting at Sunday = 0
                val todayIdxOfWeek = (curDow + 6) % 7

                // A class on today's weekday is next week's once today's time has dropped out
                val minutesNow = calCurrent.get(Calendar.HOUR_OF_DAY) * 60 + calCurrent.get(Calendar.MINUTE)
                // Uses the same minute arithmetic and delay as getNextClassDelayed; e.g. a 14:00
                // start gives 840 - 15 = 825, which must exceed the current minute of the day for
                // the label to read today.
                if (subjectIdxOfThisWeek == todayIdxOfWeek && classTime.startHour * 60 + classTime.startMinute + delay > minutesNow) {
                    dowStr = context.getString(R.string.today)
                    sb.append(dowStr)
                } else if ((subjectIdxOfThisWeek - todayIdxOfWeek + 7) % 7 == 1) {
                    // The class is not today, and (subject - today + 7) % 7 == 1 picks the
                    // following weekday, wrapping Saturday to Sunday: (0 - 6 + 7) % 7 = 1.
                    dowStr = context.getString(R.string.tomorrow)
                    sb.append(dowStr)
                } else {
                    // Two or more days away, or today's weekday after its time has passed: the
                    // short weekday name comes from the "EEE" pattern in the default locale.
                    val sdfDowFormat = SimpleDateFormat("EEE")
                    val calSubject = Calendar.getInstance()
                    calSubject.set(Calendar.DAY_OF_WEEK, (subjectIdxOfThisWeek + 1) % 7)
                    dowStr = sdfDowFormat.format(calSubject.getTime())
                    sb.append(dowStr)
                }

                // The second line reads: day label, a space, the formatted time range, then " / "
                // and the room.
                sb.append(" ")

                val startTm = context.getString(R.string.format_time, classTime.startHour, classTime.startMinute)
                val endTm = context.getString(R.string.format_time, classTime.endHour, classTime.endMinute)
                val timeStr = context.getString(R.string.format_today_class_time, startTm, endTm)
                sb.append(timeStr)

                val placeStr = MigrateHelper.getRoom(subject, classTime)

                // StringUtils.isEmpty treats null and "" alike, so a class without a room gets no
                // trailing separator.
                if (!StringUtils.isEmpty(placeStr)) {
                    sb.append(" / ")
                    sb.append(placeStr)
                }

                timePlaceStr = sb.toString()

                // Text goes to the views chosen by align; the lookup helpers fall back to the
                // center ids for any other value.
                remoteViews.setTextViewText(getSubjectTitleTextViewAlign(align), Html.fromHtml(subjectTitleStr))
                remoteViews.setTextViewText(getTimePlaceTextViewAlign(align), Html.fromHtml(timePlaceStr))

                // Here the background depends on the subject, while the no-class branch calls the
                // overload without a subject.
                remoteViews.setInt(R.id.nextclass_root, "setBackgroundColor", colorPicker.getNextClassBackgroundColor(subject))
                remoteViews.setInt(getSubjectTitleTextViewAlign(align), "setTextColor", colorPicker.getNextClassTextColor())
                remoteViews.setInt(getTimePlaceTextViewAlign(align), "setTextColor", colorPicker.getNextClassTextColor())



                // Only the chosen pair is made visible; every other view stays GONE from
                // clearAllTextViews.
                when (align) {
                    Keys.TEXT_ALIGN_LEFT -> {
                        remoteViews.setViewVisibility(R.id.subjectTitleTextLeft, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.timeplaceTextLeft, View.VISIBLE)
                    }
                    Keys.TEXT_ALIGN_CENTER -> {
                        remoteViews.setViewVisibility(R.id.subjectTitleTextCenter, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.timeplaceTextCenter, View.VISIBLE)
                    }
                    Keys.TEXT_ALIGN_RIGHT -> {
                        remoteViews.setViewVisibility(R.id.subjectTitleTextRight, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.timeplaceTextRight, View.VISIBLE)
                    }
                    else -> {
                    }
                }
            } else {
                // No future class time was found, so the default background and the no-class
                // message take the place of the subject lines.
                remoteViews.setInt(R.id.nextclass_root, "setBackgroundColor", colorPicker.getNextClassBackgroundColor())
                remoteViews.setInt(getNoLectureTextViewAlign(align), "setTextColor", colorPicker.getNextClassTextColor())

                when (align) {
                    Keys.TEXT_ALIGN_LEFT -> remoteViews.setViewVisibility(R.id.tv_no_class_left, View.VISIBLE)
                    Keys.TEXT_ALIGN_CENTER -> remoteViews.setViewVisibility(R.id.tv_no_class_center, View.VISIBLE)
                    Keys.TEXT_ALIGN_RIGHT -> remoteViews.setViewVisibility(R.id.tv_no_class_right, View.VISIBLE)
                    else -> {
                    }
                }
            }
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // then clears the task the activity would join and starts MainActivity fresh.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Using the widget id as the request code keeps one PendingIntent per widget;
            // FLAG_CANCEL_CURRENT drops an older one with the same id, and newer Android releases
            // require a mutability flag.
            val pendingIntent = PendingIntent.getActivity(context, appWidgetIds[i], intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // 셋팅한 정보를 AppWIdgetManager updateAppWidget() 함수를 호출해서 업데이트 시켜줌
            remoteViews.setOnClickPendingIntent(R.id.nextclass_root, pendingIntent)
            appWidgetManager.updateAppWidget(appWidgetIds[i], remoteViews)
        }
    }


    /**
     * Scans every class time of every subject except the one named by R.string.all. It returns the
     * soonest one whose start, shifted by delay, is still after now, as (subject, index into
     * classTimes), or null when no class time exists. Ties keep the first one met, because later
     * candidates replace the best only when strictly earlier.
     */
    private fun getNextClassDelayed(context: Context, delay: Int, timetable: Timetable): Pair<Subject, Int>? {
        // Return null if there is no subject
        var result: Pair<Subject, Int>? = null

        var classInstanceAt: Calendar? = null

        var resultSubject: Subject? = null
        var timeIndex = -1

        for (subject in timetable.subjects) {
            if (subject.className == context.getString(R.string.all)) {
                continue
            }
            for (k in subject.classTimes.indices) {
                val ct = subject.classTimes[k]

                // getInstance carries today's date with the current seconds and milliseconds.
                // Setting DAY_OF_WEEK moves within the current calendar week, so the result can
                // fall before or after now, and the loop below corrects that.
                val classTimeCal = Calendar.getInstance()
                classTimeCal.set(Calendar.DAY_OF_WEEK, ct.dayOfWeek + 1)
                classTimeCal.set(Calendar.HOUR_OF_DAY, ct.startHour)
                classTimeCal.set(Calendar.MINUTE, ct.startMinute)
                classTimeCal.add(Calendar.MINUTE, delay)

                // A result below 1 means the time is not after now, so it moves a week ahead
                // until it is. Every candidate then lies in the future, e.g. on Wednesday a Monday
                // class maps to next Monday.
                while (classTimeCal.compareTo(Calendar.getInstance()) < 1) classTimeCal.add(Calendar.WEEK_OF_YEAR, 1)
                // The first candidate seeds the best; the strict before check below is then false
                // for it.
                if (classInstanceAt === null) {
                    resultSubject = subject
                    classInstanceAt = classTimeCal
                    timeIndex = k
                }
                if (classTimeCal.before(classInstanceAt)) {
                    resultSubject = subject
                    classInstanceAt = classTimeCal
                    timeIndex = k
                }
            }
        }

        if (classInstanceAt != null) {
            result = Pair.create(resultSubject, timeIndex)
        }

        return result
    }

    /**
     * Hides the title, time/place and no-class views for all three alignments, so only the views
     * made visible afterwards show up.
     */
    private fun clearAllTextViews(rv: RemoteViews) {
        rv.setViewVisibility(R.id.subjectTitleTextLeft, View.GONE)
        rv.setViewVisibility(R.id.timeplaceTextLeft, View.GONE)
        rv.setViewVisibility(R.id.subjectTitleTextCenter, View.GONE)
        rv.setViewVisibility(R.id.timeplaceTextCenter, View.GONE)
        rv.setViewVisibility(R.id.subjectTitleTextRight, View.GONE)
        rv.setViewVisibility(R.id.timeplaceTextRight, View.GONE)
        rv.setViewVisibility(R.id.tv_no_class_left, View.GONE)
        rv.setViewVisibility(R.id.tv_no_class_center, View.GONE)
        rv.setViewVisibility(R.id.tv_no_class_right, View.GONE)
    }

    /**
     * Maps the alignment setting to a view id; this helper and the two below share this shape and
     * use the center view for any other value.
     */
    private fun getNoLectureTextViewAlign(align: Int): Int {
        return when (align) {
            Keys.TEXT_ALIGN_LEFT -> R.id.tv_no_class_left
            Keys.TEXT_ALIGN_CENTER -> R.id.tv_no_class_center
            Keys.TEXT_ALIGN_RIGHT -> R.id.tv_no_class_right
            else -> R.id.tv_no_class_center
        }
    }

    private fun getSubjectTitleTextViewAlign(align: Int): Int {
        return when (align) {
            Keys.TEXT_ALIGN_LEFT -> R.id.subjectTitleTextLeft
            Keys.TEXT_ALIGN_CENTER -> R.id.subjectTitleTextCenter
            Keys.TEXT_ALIGN_RIGHT -> R.id.subjectTitleTextRight
            else -> R.id.subjectTitleTextCenter
        }
    }

    private fun getTimePlaceTextViewAlign(align: Int): Int {
        return when (align) {
            Keys.TEXT_ALIGN_LEFT -> R.id.timeplaceTextLeft
            Keys.TEXT_ALIGN_CENTER -> R.id.timeplaceTextCenter
            Keys.TEXT_ALIGN_RIGHT -> R.id.timeplaceTextRight
            else -> R.id.timeplaceTextCenter
        }
    }
}
