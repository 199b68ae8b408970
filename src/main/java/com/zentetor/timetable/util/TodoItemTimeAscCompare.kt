package com.zentetor.timetable.util

import com.zentetor.timetable.model.Todo

import java.util.Comparator

/**
 * A comparator class that sorts `Todo` objects based on their due dates in ascending order.
 *
 * Todos with due dates are placed before those without due dates.
 */
class TodoItemTimeAscCompare : Comparator<Todo> {
    override fun compare(object1: Todo, object2: Todo): Int {
        return when {
            // If both Todos have due dates, compare them by time.
            !object1.noDueDate && !object2.noDueDate -> object1.dueDate.compareTo(object2.dueDate)

            // If only object1 has a due date, it comes first.
            !object1.noDueDate -> -1

            // If only object2 has a due date, it comes first.
            !object2.noDueDate -> 1

            // If neither has a due date, compare their stored due date values.
            else -> object1.dueDate.compareTo(object2.dueDate)
        }
    }
}
