/*
 * Shows a form for creating or editing one class subject: its name, teacher and one or more rows
 * of weekday, start time, end time and room. When launched with a "class" extra the form is filled
 * from that subject; otherwise it starts with one empty row. Saving reads every row back into
 * ClassTime objects and checks them against each other and against the stored timetable. A valid
 * result goes back to the caller in a Bundle. Editing also removes the old copy of the subject
 * from the shared timetable held by AppInfo.
 */
package com.zentetor.timetable.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.zentetor.timetable.R
import com.zentetor.timetable.databinding.ActivityAddSubjectBinding
import com.zentetor.timetable.databinding.LayoutTimeAndDateBinding
import com.zentetor.timetable.model.ClassTime
import com.zentetor.timetable.model.Subject
import com.zentetor.timetable.util.CustomTimePickerDialog
import com.zentetor.timetable.util.MigrateHelper

import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat

import kotlin.math.roundToInt

import org.koin.android.ext.android.inject

class AddSubjectActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddSubjectBinding

    /**
     * Non-null only in edit mode, once getModifySubject has run; checkIsOverlapped uses it to skip
     * the subject's own times, and putSubjectInfo uses it to decide whether to call
     * modifyTimetable.
     */
    private var subject: Subject? = null

    /**
     * Resolved lazily through Koin, so the timetable is only fetched when an overlap check or edit
     * first touches it.
     */
    private val appInfo: AppInfo by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Entry animation, paired with the exit animation set in finish().
        overridePendingTransition(R.anim.slide_in_from_middle_bottom, R.anim.none)

        binding = ActivityAddSubjectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val tvTitle = binding.tvTitle

        val ivCancelButton = binding.ivCancelButton
        ivCancelButton.setOnClickListener { finish() }

        val ivSaveButton = binding.ivSaveButton
        ivSaveButton.setOnClickListener {
            val intent = Intent()
            val bundle = putSubjectInfo()
            // On a validation failure the activity stays open so the user can correct the form;
            // the reason has already been shown as a toast inside putSubjectInfo.
            if (bundle == null) {
                setResult(RESULT_CANCELED)
            } else {
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        // Any extras at all are treated as edit mode, and a "class" parcelable must then be
        // present, because the lookup is force-unwrapped.
        if (intent.extras != null) {
            getModifySubject(intent.extras!!)
            val subject = intent.extras!!.getParcelable<Subject>("class")
            tvTitle.text = subject!!.className
        } else {
            // New subjects start with a single 09:00–10:00 row on weekday value 1, which
            // addTimePlace shows as Monday.
            addDefaultTimePlace()
            tvTitle.text = getText(R.string.action_new_class)
        }

        setSupportActionBar(binding.toolbar)

        binding.btnAddTime.setOnClickListener { addDefaultTimePlace() }
    }

    /**
     * Overridden so that every way of closing, whether cancel, save or back, plays the matching
     * slide-out animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.none, R.anim.slide_out_to_middle_bottom)
    }

    private fun getModifySubject(bundle: Bundle) {
        val subject = bundle.getParcelable<Subject>("class")

        val etSubject = binding.etSubject
        etSubject.setText(subject!!.className)
        binding.etProfessor.setText(subject.teacherName)

        // Builds one editable row per stored class time, in stored order, with the room taken from
        // MigrateHelper.
        for (classTime in subject.classTimes) {
            val startDate = getString(R.string.format_time, classTime.startHour, classTime.startMinute)
            val endDate = getString(R.string.format_time, classTime.endHour, classTime.endMinute)
            val room = MigrateHelper.getRoom(subject, classTime)
            addTimePlace(startDate, endDate, classTime.dayOfWeek, room)
        }

        this.subject = subject
    }

    /**
     * Reverses the label mapping of addTimePlace: shortWeekdays holds Sunday at index 1 through
     * Saturday at index 7, so subtracting 1 gives Sunday=0 … Saturday=6. For example, "Mon" is
     * found at index 2 and gives 1. A label that isn't found gives -2.
     */
    private fun getDayValue(dayString: String): Int {
        val dateFormatSymbols = DateFormatSymbols.getInstance()
        val list = dateFormatSymbols.shortWeekdays.toList()
        return list.indexOf(dayString) -1
    }

    /**
     * Checks run in a fixed order, and the first failure returns null: a blank name, then a name
     * equal to the reserved "all" string, then the time rows. Only after all of them pass is the
     * old subject removed in edit mode, so a rejected save leaves the timetable untouched.
     */
    private fun putSubjectInfo(): Bundle? {
        val bundle = Bundle()
        // Trims every character up to and including the space character, so a name made only of
        // whitespace or control characters counts as empty.
        if (binding.etSubject.text.toString().trim { it <= ' ' }.isEmpty()) {
            Toast.makeText(this, R.string.err_no_subject_name, Toast.LENGTH_SHORT).show()
            return null
        } else if (binding.etSubject.text.toString() == getString(R.string.all)) {
            Toast.makeText(this, R.string.err_invalid_subject_name, Toast.LENGTH_SHORT).show()
            return null
        }
        bundle.putString("class_name", binding.etSubject.text.toString())
        bundle.putString("teacher_name", binding.etProfessor.text.toString())
        val classTimes = checkIsNotOverlap()
        if (classTimes == null) {
            Toast.makeText(this, R.string.err_overlapped, Toast.LENGTH_SHORT).show()
            return null
        }
        bundle.putParcelableArrayList("class_times", classTimes)

        if (subject != null) {
            modifyTimetable()
        }

        return bundle
    }

    private fun addDefaultTimePlace() {
        val startDate = getString(R.string.format_time, 9, 0)
        val endDate = getString(R.string.format_time, 10, 0)
        addTimePlace(startDate, endDate, 1, "")
    }

    /**
     * Each row is inflated on its own, with no parent, and appended to layoutTimePlace.
     * checkIsNotOverlap later finds rows by walking the children of that container.
     */
    private fun addTimePlace(startTime: String, endTime: String, dayOfWeek: Int, room: String) {
        val layoutInflater = LayoutInflater.from(this)
        val timeAndDateBinding: LayoutTimeAndDateBinding = LayoutTimeAndDateBinding.inflate(layoutInflater, null, false)

        val tvStartTime = timeAndDateBinding.tvStartTime
        val tvEndTime = timeAndDateBinding.tvEndTime
        val tvDay = timeAndDateBinding.tvDayOfWeek
        val tvRoom = timeAndDateBinding.tvRoom
        val ivDeleteTime = timeAndDateBinding.ivDeleteTime

        tvStartTime.text = startTime
        tvEndTime.text = endTime
        val calendarSymbols = DateFormatSymbols.getInstance()
        // Maps the stored value to shortWeekdays index value % 7 + 1, so 0 gives Sunday, 1 gives
        // Monday and 6 gives Saturday, the inverse of getDayValue.
        tvDay.text = calendarSymbols.shortWeekdays[dayOfWeek % 7 + 1]
        if (room.isNotEmpty()) {
            tvRoom.setText(room)
        }

        // Start and end share one listener; showTimePickerDialog tells them apart by comparing the
        // clicked view against the row's own start view.
        val listener = View.OnClickListener { view -> showTimePickerDialog(timeAndDateBinding, view as TextView) }

        tvStartTime.setOnClickListener(listener)
        tvEndTime.setOnClickListener(listener)

        tvDay.setOnClickListener { view -> showDatePickerDialog(view as TextView) }

        this.binding.layoutTimePlace.addView(timeAndDateBinding.root)
        ivDeleteTime.setOnClickListener {
            // The last remaining row can't be deleted, so this path never lets the container drop
            // to zero rows.
            if (this.binding.layoutTimePlace.childCount == 1) {
                return@setOnClickListener
            }
            this.binding.layoutTimePlace.removeView(timeAndDateBinding.root)
        }
    }

    private fun modifyTimetable() {
        // Removes the first subject whose id matches the edited one. The break right after remove
        // stops the for-each loop before its iterator can step over the changed list.
        for (rowSubject in appInfo.appTimetable.subjects) {
            if (rowSubject.id == subject!!.id) {
                appInfo.appTimetable.subjects.remove(rowSubject)
                break
            }
        }

        appInfo.timetableList = appInfo.timetableList
    }

    /**
     * Returns the rows as ClassTime objects, or null on the first row that conflicts. Each row is
     * tested against the stored timetable and against the rows before it, because it is only added
     * to classTimes after its own check.
     */
    private fun checkIsNotOverlap(): ArrayList<ClassTime>? {
        val classTimes = ArrayList<ClassTime>()
        if (binding.layoutTimePlace.childCount == 0) {
            setResult(RESULT_CANCELED)
            Toast.makeText(this, R.string.err_no_time_place, Toast.LENGTH_SHORT).show()
            return null
        }
        for (i in 0 until binding.layoutTimePlace.childCount) {
            val view = binding.layoutTimePlace.getChildAt(i)

            // Re-binds an existing child view; this works because every child was inflated from
            // LayoutTimeAndDateBinding in addTimePlace.
            val subjectBinding = LayoutTimeAndDateBinding.bind(view as LinearLayout)

            val tvStartTime = subjectBinding.tvStartTime
            val tvEndTime = subjectBinding.tvEndTime
            val tvDayOfWeek = subjectBinding.tvDayOfWeek
            val tvRoom = subjectBinding.tvRoom
            val dateFormat = SimpleDateFormat(getString(R.string.format_date_hour_minute))

            val classTime = ClassTime()
            try {
                classTime.dayOfWeek = getDayValue(tvDayOfWeek.text.toString())
                classTime.startTime = dateFormat.parse(tvStartTime.text.toString())
                classTime.endTime = dateFormat.parse(tvEndTime.text.toString())
                classTime.classRoom = tvRoom.text.toString()
                if (!checkIsOverlapped(classTime, classTimes)) {
                    return null
                }

            } catch (e: ParseException) {
                e.printStackTrace()
            }
            classTimes.add(classTime)

        }
        return classTimes
    }

    private fun showTimePickerDialog(timeAndDateBinding: LayoutTimeAndDateBinding, textView: TextView) {
        val tvStartTime = timeAndDateBinding.tvStartTime
        val tvEndTime = timeAndDateBinding.tvEndTime

        var hour = 0
        var mins = 0

        val format = SimpleDateFormat(getString(R.string.format_date_hour_minute))
        try {
            // If the text can't be parsed, the picker opens at 00:00.
            hour = format.parse(textView.text.toString()).hours
            mins = format.parse(textView.text.toString()).minutes
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val timePickerDialog = CustomTimePickerDialog(this,
                object : CustomTimePickerDialog.OnTimeSetListener {
                    override fun onTimeSet(picker: TimePicker, hourOfDay: Int, minutes: Int) {
                        var hourOfDay = hourOfDay

                        val interval = 5
                        // Rounds to the nearest 5 minutes: 58 gives 11.6, which rounds to 12, so
                        // 60, and then rolls over to the next hour at :00.
                        var minute = (minutes.toFloat() / interval).roundToInt() * interval

                        if (minute == 60) {
                            hourOfDay++
                            minute = 0
                        }

                        // Rounding up from 23:58 would give 24:00. Instead the time is clamped to
                        // 23:50 for a start time or 23:55 for an end time, which leaves room for
                        // the end to stay after the start.
                        if (hourOfDay == 24) {
                            hourOfDay--
                            minute = if (textView === tvStartTime) 60 - interval - 5 else 60 - interval
                        }

                        var hourStart = 0
                        var minuteStart = 0
                        var hourEnd = 0
                        var minuteEnd = 0

                        try {
                            hourStart = format.parse(tvStartTime.text.toString()).hours
                            minuteStart = format.parse(tvStartTime.text.toString()).minutes
                            hourEnd = format.parse(tvEndTime.text.toString()).hours
                            minuteEnd = format.parse(tvEndTime.text.toString()).minutes
                        } catch (e: ParseException) {
                            // Values not parsed yet stay at zero
                        }

                        // Picking a start at or after the current end pushes the end to one hour
                        // after the new start with the same minute. For example, a start of 22:30
                        // against an end of 22:00 gives 22:30–23:30. In hour 23 the end is fixed
                        // at 23:55, and a start of 23:55 is reset to 23:00.
                        if (textView === tvStartTime) {
                            if (hourOfDay > hourEnd || hourOfDay == hourEnd && minute >= minuteEnd) {
                                if (hourOfDay < 23) {
                                    hourEnd = hourOfDay + 1
                                    minuteEnd = minute
                                } else {
                                    hourEnd = 23
                                    if (minute >= 60 - interval) {
                                        minute = 0
                                    }
                                    hourOfDay = 23
                                    minuteEnd = 60 - interval
                                }
                            }
                            hourStart = hourOfDay
                            minuteStart = minute
                        } else {
                            // Picking an end at or before the current start moves the start to one
                            // hour earlier. For example, an end of 08:15 against a start of 09:00
                            // gives 07:15–08:15. An end in hour 0 sets the start hour to 0 and the
                            // end to 01:00.
                            if (hourStart > hourOfDay || hourStart == hourOfDay && minuteStart >= minute) {
                                if (hourOfDay > 0) {
                                    hourStart = hourOfDay - 1
                                    minuteStart = minute
                                    hourEnd = hourOfDay
                                    minuteEnd = minute
                                } else {
                                    hourStart = 0
                                    hourEnd = 1
                                    minuteEnd = 0
                                }
                            } else {
                                hourEnd = hourOfDay
                                minuteEnd = minute
                            }
                        }

                        // Both labels are always rewritten, because either branch may have moved
                        // the other bound.
                        tvStartTime.text = getString(R.string.format_time, hourStart, minuteStart)
                        tvEndTime.text = getString(R.string.format_time, hourEnd, minuteEnd)
                    }
                }, hour, mins, false, 5
        )

        timePickerDialog.show()
    }

    private fun showDatePickerDialog(textView: TextView) {
        val days = arrayOfNulls<CharSequence>(7)
        val dateFormatSymbols = DateFormatSymbols.getInstance()
        val size = dateFormatSymbols.shortWeekdays.size
        // Fills the seven items Monday first and Sunday last: i=1 reads index 2 (Monday) and i=7
        // reads index 1 (Sunday). The chosen label is later turned back into a number by
        // getDayValue.
        for (i in 1 until size) {
            days[i - 1] = dateFormatSymbols.shortWeekdays[i % 7 + 1]
        }
        val dialog = AlertDialog.Builder(this).setTitle(R.string.action_set_weekday).setItems(days) { dialog, which -> textView.text = days[which] }.create()
        dialog.show()
    }

    /**
     * Returns false on the first conflict and true when there is none. Two times on the same
     * weekday conflict when one starts or ends strictly inside the other, when they share a start
     * or an end, or when one encloses the other. Back-to-back times are allowed: against
     * 09:00–10:00, a new 10:00–11:00 fails every test because before() and after() are strict.
     */
    private fun checkIsOverlapped(checkTime: ClassTime, times: ArrayList<ClassTime>): Boolean {
        for (subject in appInfo.appTimetable.subjects) {
            if (subject.className == getString(R.string.all)) {
                // Pass "All"
                continue
            }

            if (this.subject != null && subject.id == this.subject!!.id) {
                // Skip the subject being edited
                continue
            }

            for (time in subject.classTimes) {
                if (time.dayOfWeek != checkTime.dayOfWeek) {
                    // Only compare times on the same weekday
                    continue
                }

                if (checkTime.startTime.after(time.startTime) && checkTime.startTime.before(time.endTime)) {
                    return false
                }
                if (checkTime.endTime.after(time.startTime) && checkTime.endTime.before(time.endTime)) {
                    return false
                }

                if (checkTime.startTime == time.startTime || checkTime.endTime == time.endTime) {
                    return false
                }

                if (checkTime.startTime.before(time.startTime) && checkTime.endTime.after(time.startTime) && checkTime.startTime.before(time.endTime) && checkTime.endTime.after(time.endTime)) {
                    return false
                }
            }
        }

        // Same four tests, applied to the rows already accepted from this form, so two rows of the
        // subject being saved can't overlap each other.
        for (time in times) {
            if (time.dayOfWeek != checkTime.dayOfWeek) {
                continue
            }

            if (checkTime.startTime.after(time.startTime) && checkTime.startTime.before(time.endTime)) {
                return false
            }

            if (checkTime.endTime.after(time.startTime) && checkTime.endTime.before(time.endTime)) {
                return false
            }

            if (checkTime.startTime == time.startTime || checkTime.endTime == time.endTime) {
                return false
            }

            if (checkTime.startTime.before(time.startTime) && checkTime.endTime.after(time.startTime) && checkTime.startTime.before(time.endTime) && checkTime.endTime.after(time.endTime)) {
                return false
            }
        }

        return true
    }
}
