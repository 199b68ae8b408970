/*
 * Holds one to-do entry tied to a class name and sorts its due date into urgency buckets measured
 * from local midnights. getTodoState compares dueDate with midnights built by getNewDate, while
 * the string helpers and isTimeAllDay format dueDate with SimpleDateFormat in the default locale
 * and time zone. The entry moves between Android components as a Parcelable, so writeToParcel and
 * Creator must handle the same five fields in the same order.
 */
package com.zentetor.timetable.model

import android.os.Parcel
import android.os.Parcelable

import com.zentetor.timetable.Keys

import java.text.SimpleDateFormat
import java.util.Date

data class Todo(
    var todoInfo: String = "",
    var className: String = "",
    var dueDate: Date = Date(),
    var completed: Boolean = false,
    var noDueDate: Boolean = true,
) : Parcelable {
    /*
        getTodoState
        1: 期限切れ
        2: 今日が〆切
        3: 〆切は明日
        4: 期限が一週間以内の課題
        5: 期限が一週間より後の課題
        6: 期限無しの課題
     */
    fun getTodoState(): Int {
        val today = getNewDate(0)
        val tomorrow = getNewDate(1)
        val afterTomorrow = getNewDate(2)
        // Eight days, not seven: a due date before the midnight that starts day 8 (so today
        // through seven days ahead) counts as within a week.
        val weekLater = getNewDate(8)
        // When noDueDate is set, dueDate is ignored, so its default of the creation instant never
        // affects the bucket.
        if (noDueDate) return 6

        if (dueDate.before(today)) return Keys.TODO_OVERDUED

        if (dueDate.before(tomorrow)) return Keys.TODO_TODAY

        if (dueDate.before(afterTomorrow)) return Keys.TODO_TOMORROW

        if (dueDate.before(weekLater)) return Keys.TODO_BEFORE_SEVEN_DAYS

        return Keys.TODO_LATER
    }

    fun getDueDateDayString(): String? {
        if (noDueDate) {
            return null
        }

        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return dateFormat.format(dueDate)
    }

    fun getDueDateTimeString(): String? {
        // The time is formatted before the noDueDate check, but the result is still null whenever
        // noDueDate is true.
        val dateFormat = SimpleDateFormat("H:mm")
        val dateTimeString = dateFormat.format(dueDate)

        if (noDueDate || dateTimeString.isEmpty()) {
            return null
        }

        return dateTimeString
    }

    private fun getNewDate(laterDay: Int): Date {
        val newDate = Date()
        newDate.hours = 0
        newDate.minutes = 0
        newDate.seconds = 0
        // Drops the sub-second part, e.g. a time of ...12345 ms becomes ...12000 ms, so the result
        // is exactly midnight.
        newDate.time -= newDate.time % 1000
        // Date normalizes overflow, so adding 1 to January 31 gives February 1.
        newDate.date += laterDay

        return newDate
    }

    /**
     * Matches only when the formatted due time equals the given string exactly, e.g. a midnight
     * due date formats as "0:00:00".
     */
    fun isTimeAllDay(timeAllDay: String): Boolean {
        val dateFormat = SimpleDateFormat("H:mm:ss")
        val formatted = dateFormat.format(dueDate)
        return formatted == timeAllDay
    }

    fun isSameWithOtherTodo(otherTodo: Todo): Boolean {
        // Compares the same five fields that the data class's generated equals uses.
        return this.className == otherTodo.className && this.dueDate == otherTodo.dueDate &&
                this.todoInfo == otherTodo.todoInfo && this.completed == otherTodo.completed &&
                this.noDueDate == otherTodo.noDueDate
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field order here must match the read order in createFromParcel.
        dest.writeString(todoInfo)
        dest.writeString(className)
        dest.writeSerializable(this.dueDate)
        // Booleans travel as 1 or 0 and are read back as "not 0".
        dest.writeInt(if (this.completed) 1 else 0)
        dest.writeInt(if (this.noDueDate) 1 else 0)
    }

    class Creator : Parcelable.Creator<Todo> {
        override fun createFromParcel(parcel: Parcel): Todo {
            return Todo(
                todoInfo = parcel.readString()!!,
                className = parcel.readString()!!,
                dueDate = parcel.readSerializable() as Date,
                completed = parcel.readInt() != 0,
                noDueDate = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Todo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Todo> = Creator()
    }


}
