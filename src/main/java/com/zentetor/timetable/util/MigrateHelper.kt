package com.zentetor.timetable.util

import com.zentetor.timetable.model.ClassTime
import com.zentetor.timetable.model.Subject
import org.apache.commons.lang3.StringUtils

object MigrateHelper {
    // Prefers the room of the class time, then the room of the subject
    fun getRoom(subject: Subject, classTime: ClassTime): String {
        return if (!StringUtils.isEmpty(classTime.classRoom)) {
            classTime.classRoom
        } else if (!StringUtils.isEmpty(subject.classRoom)) {
            subject.classRoom
        } else {
            ""
        }
    }
}
