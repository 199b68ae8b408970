/*
 * Models one course: an id, a name, a room, a teacher and a list of ClassTime meetings that
 * addClassTime appends to. equals and hashCode include the whole classTimes list, so the list
 * order and each ClassTime's fields all matter. For parceling, writeToParcel writes the scalar
 * fields, then a count, then each ClassTime inline, and Creator reads them back in that same
 * order.
 */
package com.zentetor.timetable.model

import android.os.Parcel
import android.os.Parcelable

/**
 * id defaults to -1, and classTimes defaults to a new empty list for each instance; a list passed
 * in is stored as the same reference, so the caller and the Subject share it.
 */
data class Subject(
        // 科目ID
        var id: Int = -1,
        // 科目名
        var className: String = "",
        // 教室
        var classRoom: String = "",
        // 担当教員
        var teacherName: String = "",
        // 授業時間配列
        var classTimes: ArrayList<ClassTime> = ArrayList()
) : Parcelable {

    // 授業情報追加処理
    fun addClassTime(classTime: ClassTime) {
        // No check for duplicates or overlapping times is made, so the same ClassTime can be added
        // twice.
        this.classTimes.add(classTime)
    }

    override fun toString(): String {
        return "Subject{" +
                    "id:$id, " +
                    "className:$className, " +
                    "classRoom:$classRoom, " +
                    "teacherName:$teacherName, " +
                    "classTimes:$classTimes" +
                "}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Subject) return false
        if (this.id != other.id) return false
        if (this.className != other.className) return false
        if (this.classRoom != other.classRoom) return false
        if (this.teacherName != other.teacherName) return false
        if (this.classTimes != other.classTimes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.id
        result = 31 * result + this.className.hashCode()
        result = 31 * result + this.classRoom.hashCode()
        result = 31 * result + this.teacherName.hashCode()
        result = 31 * result + this.classTimes.hashCode()
        return result
    }

    // Parcel関連
    override fun describeContents(): Int{ return 0 }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.className)
        dest.writeString(this.classRoom)
        dest.writeString(this.teacherName)
        // The count tells Creator how many ClassTime records follow, since each is written inline
        // without a type marker.
        dest.writeInt(this.classTimes.size)
        for(item in this.classTimes) {
            item.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<Subject> {
        override fun createFromParcel(parcel: Parcel): Subject {
            return Subject(
                    parcel.readInt(),                               // 科目ID
                    parcel.readString()!!,                          // 科目名
                    parcel.readString()!!,                          // 教室名
                    parcel.readString()!!,                          // 担当教員
                    ArrayList<ClassTime>().also {                   // 授業時間配列
                        // Reading relies on the count written by writeToParcel; a size of zero
                        // leaves the list empty and the loop never runs.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            it.add(ClassTime.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<Subject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subject> = Creator()
    }
}
