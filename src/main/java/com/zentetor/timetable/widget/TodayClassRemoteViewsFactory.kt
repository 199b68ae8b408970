/*
 * Supplies the rows of a collection widget that lists today's classes. The list of (subject, class
 * time) pairs is rebuilt from the app timetable in onCreate and onDataSetChanged. getCount,
 * getViewAt and getItemId all read that list by position.
 */
package com.zentetor.timetable.widget

import android.content.Context
import android.content.Intent
import android.util.Pair
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.zentetor.timetable.Keys
import com.zentetor.timetable.R
import com.zentetor.timetable.model.ClassTime
import com.zentetor.timetable.model.Subject
import com.zentetor.timetable.model.Timetable
import com.zentetor.timetable.ui.AppInfo
import com.zentetor.timetable.util.StartTimeAscCompareInPair
import com.zentetor.timetable.util.TimetableColorPicker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

class TodayClassRemoteViewsFactory(private val context: Context) : RemoteViewsService.RemoteViewsFactory, Keys,KoinComponent {
    private val appInfo : AppInfo by inject()
    private val colorPicker : TimetableColorPicker by inject()
    private var subjects = ArrayList<Pair<Subject, ClassTime>>()

    /**
     * Keeps class times whose weekday index matches today's, skips the subject named by
     * R.string.all, and sorts the pairs with StartTimeAscCompareInPair; a subject that meets twice
     * today gives two rows.
     */
    private fun getSubjectsOfToday(timetable: Timetable): ArrayList<Pair<Subject, ClassTime>> {
        val result = ArrayList<Pair<Subject, ClassTime>>()

        for (subject in timetable.subjects) {
            if (subject.className == context.getString(R.string.all)) {
                continue
            }
            for (ct in subject.classTimes) {
                val classesIdxOfWeek = ct.dayOfWeek
                val calCurrent = Calendar.getInstance()
                val curDow = calCurrent[Calendar.DAY_OF_WEEK]
                // Day index of the week starting at Sunday = 0
                val todayIdxOfWeek = (curDow + 6) % 7
                if (classesIdxOfWeek == todayIdxOfWeek) {
                    result.add(Pair(subject, ct))
                }
            }

        }

        Collections.sort(result, StartTimeAscCompareInPair())
        return result
    }

    private fun updateSubject() {
        // With no timetable the list stays as it is: empty after onDataSetChanged has cleared it,
        // or the empty initial list after onCreate.
        val appTimetable = appInfo.appTimetable ?: return
        subjects = getSubjectsOfToday(appTimetable)
    }

    override fun onCreate() {
        updateSubject()
    }

    override fun onDataSetChanged() {
        subjects.clear()
        updateSubject()
    }

    override fun onDestroy() {
        subjects.clear()
    }

    override fun getCount(): Int {
        return subjects.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        val remoteView = TodayClassWidgetProvider.getTodaySubjectItemView(context, subjects[position],colorPicker)
        val extras = Intent()

        remoteView.setOnClickFillInIntent(R.id.todo_item, extras)
        return remoteView
    }

    /**
     * Returning null lets the widget host show its default loading view.
     */
    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Row ids are the positions in the current list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

}
