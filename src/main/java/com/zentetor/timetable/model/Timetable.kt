/*
 * Models a named timetable: its subjects, the visible day span in 5-minute slots, and the number
 * of weekdays shown. Subjects are appended by addSubject. They are parcelled as a count followed
 * by each Subject inline, with the three ints after them. equals and hashCode cover all five
 * fields, while toString prints only the name and subjects.
 */
package com.zentetor.timetable.model

import android.os.Parcel
import android.os.Parcelable

/**
 * startTime and endTime use the same slot units as ClassTime.startTimeInt: the defaults 9*12 = 108
 * and 18*12 = 216 mean 9:00 and 18:00, and startHour divides back with truncation, so 113 (9:25)
 * gives 9.
 */
data class Timetable(
        // 時間割名
        var timetableName: String = "",
        // 科目配列
        var subjects: ArrayList<Subject> = ArrayList(),
        // 開始時刻
        var startTime: Int = 9*12,
        // 終了時刻
        var endTime: Int = 18*12,
        // 曜日数
        var days: Int = 5
) : Parcelable {

    // 授業開始時刻（時）
    val startHour: Int
        get() = this.startTime / 12

    // 授業終了時刻（時）
    val endHour: Int
        get() = this.endTime / 12

    // 科目追加処理
    fun addSubject(subject: Subject) {
        this.subjects.add(subject)
    }

    override fun toString(): String {
        return "Timetable{" +
                    "TimetableName:${this.timetableName}, " +
                    "Subjects:${this.subjects}" +
                "}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Timetable) return false
        if (this.timetableName != other.timetableName) return false
        if (this.subjects != other.subjects) return false
        if (this.startTime != other.startTime) return false
        if (this.endTime != other.endTime) return false
        if (this.days != other.days) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.timetableName.hashCode()
        result = 31 * result + this.subjects.hashCode()
        result = 31 * result + this.startTime
        result = 31 * result + this.endTime
        result = 31 * result + this.days
        return result
    }

    // Parcelable関連
    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.timetableName)
        // The subject count must come before the subjects so Creator can loop over them before it
        // reads the three trailing ints.
        dest.writeInt(this.subjects.size)
        for(item in this.subjects) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(this.startTime)
        dest.writeInt(this.endTime)
        dest.writeInt(this.days)
    }

    class Creator : Parcelable.Creator<Timetable> {
        override fun createFromParcel(parcel: Parcel): Timetable {
            return Timetable(
                    parcel.readString()!!,                  // 時間割名
                    ArrayList<Subject>().also {             // 科目配列
                        // Kotlin evaluates constructor arguments left to right, so this block
                        // consumes every subject record before the ints below are read; reordering
                        // the arguments would misread the parcel.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            it.add(Subject.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt(),                       // 開始時刻
                    parcel.readInt(),                       // 終了時刻
                    parcel.readInt()                        // 曜日数
            )
        }

        override fun newArray(size: Int): Array<Timetable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Timetable> = Creator()
    }
}
