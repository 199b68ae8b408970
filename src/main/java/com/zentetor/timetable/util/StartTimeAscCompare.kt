package com.zentetor.timetable.util

import com.zentetor.timetable.model.ClassTime
import com.zentetor.timetable.ui.MainActivity

import java.util.Comparator

/**
 * A comparator that sorts `ClassTime` objects in ascending order by time.

 *
 * The comparison is performed by time while still considering display order based on `MainActivity.displayStart`.
 */
class StartTimeAscCompare : Comparator<ClassTime> {
    /**
     * Days before displayStart sort after all others, so the week starts at displayStart.
     */
    override fun compare(lhs: ClassTime, rhs: ClassTime): Int {
        return when {
            // If both objects have the same day of the week, compare by start time.
            lhs.dayOfWeek == rhs.dayOfWeek -> lhs.startTime.compareTo(rhs.startTime)

            // If the days of the week differ, consider the display order defined by MainActivity.displayStart.
            else -> {
                // Adjust days based on displayStart
                val lDisplayDay = if (lhs.dayOfWeek < MainActivity.displayStart) 7 else lhs.dayOfWeek
                // Every earlier day maps to 7, so two different days that are both before
                // displayStart compare equal.
                val rDisplayDay = if (rhs.dayOfWeek < MainActivity.displayStart) 7 else rhs.dayOfWeek

                when {
                    lDisplayDay < rDisplayDay -> -1 // lhs comes earlier if its adjusted day is smaller.
                    lDisplayDay > rDisplayDay -> 1 // rhs comes earlier if its adjusted day is smaller.
                    else -> 0
                }
            }
        }
    }
}
