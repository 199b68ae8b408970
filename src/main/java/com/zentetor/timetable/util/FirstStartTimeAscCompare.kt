/*
 * Sorts subjects by their first class time so that a week view starting at
 * MainActivity.displayStart lists them in order. Subjects on the same day are ordered by start
 * time, and those on different days by day of week. Any subject named "All" compares equal to
 * everything.
 */
package com.zentetor.timetable.util

import com.zentetor.timetable.model.Subject
import com.zentetor.timetable.ui.MainActivity
import org.apache.commons.lang3.StringUtils
import java.util.Calendar
import java.util.Comparator

class FirstStartTimeAscCompare : Comparator<Subject> {
    override fun compare(lhs: Subject, rhs: Subject): Int {
        if (StringUtils.equals(lhs.className, "All")
            || StringUtils.equals(rhs.className, "All")
        ) {
            return 0
        }
        // Only the first class time counts, so each subject must have at least one.
        val firstClassTime0 = lhs.classTimes[0]
        val firstClassTime1 = rhs.classTimes[0]
        return if (firstClassTime0.dayOfWeek == firstClassTime1.dayOfWeek) {    // Same day of the week
            firstClassTime0.startTime.compareTo(firstClassTime1.startTime)
        } else {
            // Days before displayStart become Calendar.SATURDAY (7), the highest value, so they
            // sort last: with displayStart Monday (2), a Sunday (1) subject sorts after a Friday
            // (6) one.
            val dow0 = if (firstClassTime0.dayOfWeek < MainActivity.displayStart) Calendar.SATURDAY else firstClassTime0.dayOfWeek
            val dow1 = if (firstClassTime1.dayOfWeek < MainActivity.displayStart) Calendar.SATURDAY else firstClassTime1.dayOfWeek
            // Equal shifted days return 0, so two such subjects compare equal both ways.
            if (dow0 < dow1) // Order by day of week
                -1
            else if (dow0 > dow1)
                1
            else
                0
        }
    }
}
