package com.zentetor.timetable.util

import android.util.Pair

import com.zentetor.timetable.model.ClassTime
import com.zentetor.timetable.model.Subject
import com.zentetor.timetable.ui.MainActivity

import java.util.Comparator

/**
 * A comparator that sorts `Pair<Subject, ClassTime>` objects in ascending order by time.

 *
 * The comparison is performed by time while still considering display order based on `MainActivity.displayStart`.
 */
class StartTimeAscCompareInPair : Comparator<Pair<Subject, ClassTime>> {
    /**
     * Same ordering as StartTimeAscCompare, applied to the ClassTime in each pair; the Subject is
     * ignored.
     */
    override fun compare(lhs: Pair<Subject, ClassTime>, rhs: Pair<Subject, ClassTime>): Int {
        val lClassTime = lhs.second
        val rClassTime = rhs.second

        return when {
            // If both ClassTime objects have the same day of the week, compare by start time.
            lClassTime.dayOfWeek == rClassTime.dayOfWeek -> lClassTime.startTime.compareTo(rClassTime.startTime)

            // If the days of the week differ, consider the display order defined by MainActivity.displayStart.
            else -> {
                // Adjust days based on displayStart
                val lDisplayDay =
                    if (lClassTime.dayOfWeek < MainActivity.displayStart) 7 else lClassTime.dayOfWeek
                // For example, with displayStart 1, day 0 maps to 7 and sorts after day 6.
                val rDisplayDay =
                    if (rClassTime.dayOfWeek < MainActivity.displayStart) 7 else rClassTime.dayOfWeek

                when {
                    // Two days below displayStart both map to 7 and compare equal.
                    lDisplayDay < rDisplayDay -> -1 // lhs comes earlier if its adjusted day is smaller.
                    lDisplayDay > rDisplayDay -> 1 // rhs comes earlier if its adjusted day is smaller.
                    else -> 0
                }
            }
        }
    }
}
