package com.zentetor.timetable.model

import android.os.Parcel
import android.os.Parcelable

data class TimetableList(
    var timetables : ArrayList<Timetable> = ArrayList(),
    var todos : ArrayList<Todo> = ArrayList()
) : Parcelable {

    // 時間割情報編集処理
    fun editTimetable(index: Int, timetable: Timetable) {
        // Replaces the entry in place; an index outside 0 until size throws
        // IndexOutOfBoundsException instead of appending.
        this.timetables[index] = timetable
    }

    fun addTimetable(timetable: Timetable) {
        this.timetables.add(timetable)
    }

    fun addTodo(todo: Todo) {
        this.todos.add(todo)
    }

    fun size(): Int {
        return this.timetables.size
    }

    override fun toString(): String {
        return "TimetableList{${this.timetables}, ${this.todos}}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimetableList) return false
        if (this.timetables != other.timetables) return false
        if (this.todos != other.todos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.timetables.hashCode()
        result = 31 * result + this.todos.hashCode()
        return result
    }

    // Parcelable関連
    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.timetables.size)
        for(item in this.timetables) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(this.todos.size)
        for(item in this.todos) {
            item.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<TimetableList> {
        override fun createFromParcel(parcel: Parcel): TimetableList {
            return TimetableList(
                ArrayList<Timetable>().also {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        it.add(Timetable.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<Todo>().also {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        it.add(Todo.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TimetableList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimetableList> = Creator()
    }
}
