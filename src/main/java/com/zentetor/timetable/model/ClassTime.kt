/*
 * Models one weekly class meeting as a day number, start and end Date and a room name, and turns
 * the clock times into counts of 5-minute slots since midnight. The hour and minute getters feed
 * the slot getters, which feed interval. equals and hashCode cover all four fields. writeToParcel
 * and Creator must keep the same field order.
 */
package com.zentetor.timetable.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Slots count whole 5-minute units with minutes truncated: a 9:37 start gives 9*12 + 37/5 = 115,
 * and a 10:50 end gives 130, so interval is 15 slots (75 minutes); hours and minutes are read from
 * the Date in the default time zone, and its date part is ignored.
 */
data class ClassTime(
    var dayOfWeek: Int = 0,
    // 開始時刻
    var startTime: Date = Date(),
    // 終了時刻
    var endTime: Date = Date(),
    var classRoom: String = ""
) : Parcelable {

    // 授業開始時刻取得（最小単位は5分）
    val startTimeInt : Int
        get() = this.startHour * 12 + this.startMinute/5

    // 授業終了時刻取得（最小単位は5分）
    val endTimeInt : Int
        get() = this.endHour * 12 + this.endMinute/5

    // 開始時刻（時）
    val startHour : Int
        get() = this.startTime.hours

    // 終了時刻（時）
    val endHour : Int
        get() = this.endTime.hours

    // 開始時刻(分）
    val startMinute : Int
        get() = this.startTime.minutes

    // 終了時刻（分）
    val endMinute : Int
        get() = this.endTime.minutes

    // 授業時間（5分単位）
    val interval : Int
        get() = this.endTimeInt - this.startTimeInt

    /**
     * The room is left out of this text, so two unequal slots can print alike.
     */
    override fun toString(): String {
        return "SubjectTime{" +
                "${this.dayOfWeek} " +
                "${this.startHour}:${this.startMinute} ~ " +
                "${this.endHour}:${this.endMinute}}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassTime) return false
        if (this.dayOfWeek != other.dayOfWeek) return false
        // Whole Date values are compared, so two times with the same clock reading but different
        // days are unequal.
        if (this.startTime != other.startTime) return false
        if (this.endTime != other.endTime) return false
        if (this.classRoom != other.classRoom) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.dayOfWeek
        result = 31 * result + this.startTime.hashCode()
        result = 31 * result + this.endTime.hashCode()
        result = 31 * result + this.classRoom.hashCode()
        return result
    }

    // Parcelable実装
    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.dayOfWeek)
        // Dates are written as Serializable objects, and Creator reads the fields back in exactly
        // this order.
        dest.writeSerializable(this.startTime)
        dest.writeSerializable(this.endTime)
        dest.writeString(this.classRoom)
    }

    class Creator : Parcelable.Creator<ClassTime> {
        override fun createFromParcel(parcel: Parcel): ClassTime {
            return ClassTime(
                    parcel.readInt(),                       // 曜日
                    parcel.readSerializable() as Date,      // 開始時刻
                    parcel.readSerializable() as Date,      // 終了時刻
                    parcel.readString()!!                   // 教室名
            )
        }

        override fun newArray(size: Int): Array<ClassTime?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassTime> = Creator()
    }

}
