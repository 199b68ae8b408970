package com.zentetor.timetable.util

import com.zentetor.timetable.model.Subject
import com.zentetor.timetable.model.Todo
import java.util.Comparator
import java.util.Date

class ItemTimeAscCompare : Comparator<Any> {
    override fun compare(object1: Any, object2: Any): Int {
        var d0: Date? = null
        var d1: Date? = null
        when (object1) {
            is Subject -> {
                d0 = object1.classTimes[0].startTime
            }
            is Todo -> {
                if (object1.noDueDate) return if (object2 is Todo && object2.noDueDate) 0 else -1
                d0 = object1.dueDate
            }
        }
        when (object2) {
            is Subject -> {
                d1 = object2.classTimes[0].startTime
            }
            is Todo -> {
                if (object2.noDueDate) return 1
                d1 = object2.dueDate
            }
        }
        return d0!!.compareTo(d1!!)
    }
}
