package com.zentetor.timetable.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.zentetor.timetable.R
import com.zentetor.timetable.databinding.ActivityAddTodoBinding
import com.zentetor.timetable.model.Subject
import com.zentetor.timetable.model.Todo
import com.zentetor.timetable.util.CustomTimePickerDialog
import com.zentetor.timetable.util.NotificationUpdateUtils
import com.zentetor.timetable.util.WidgetUpdateUtils
import com.zentetor.timetable.wishlist.SimpleSpinnerAdapter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import org.koin.android.ext.android.inject

class TodoCreateActivity : AppCompatActivity() {
    private lateinit var className: String
    private lateinit var binding: ActivityAddTodoBinding
    var extraTodo: Todo? = null
    /**
     * Day chosen for the due date, set by the day spinner listeners, the date picker or
     * putTodoInfo; only its day part is kept when saving.
     */
    var saveDate: Date? = null
    private val appInfo by inject<AppInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_from_middle_bottom, R.anim.none)
        binding = ActivityAddTodoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // click listening
        binding.ivCancelButton.setOnClickListener { onBackPressed() }
        binding.ivSaveButton.setOnClickListener {
            // With empty text the tap does nothing and the screen stays open.
            if (binding.etTodoInfo.text.toString().isNotEmpty()) {
                val todo = putTodoInfo()
                // The labelled return@run stops the edit loop at the first match but stays inside
                // the click listener, so the steps below still run; if nothing matches, nothing is
                // added.
                run {
                    if (extraTodo != null) {
                        // 수정
                        for (todoIt in appInfo.timetableList.todos) {
                            if (todoIt.isSameWithOtherTodo(extraTodo!!)) {
                                // Fields are copied onto the stored instance, so the list keeps
                                // the same object rather than gaining a replacement.
                                todoIt.completed = todo.completed
                                todoIt.className = todo.className
                                todoIt.noDueDate = todo.noDueDate
                                todoIt.todoInfo = todo.todoInfo
                                todoIt.dueDate = todo.dueDate
                                return@run
                            }
                        }
                    } else {
                        // 새로 생성
                        appInfo.timetableList.addTodo(todo)
                    }
                }
                // Assigning the property to itself runs its setter with the edited list.
                appInfo.timetableList = appInfo.timetableList
                NotificationUpdateUtils.updateAlarms(applicationContext, appInfo)
                finish()
            }
        }
        binding.actionbarDelete.setOnClickListener { showDeleteItemDialog() }

        // get saved todo instance
        val extras = intent.extras
        if (extras != null) {
            // save extra todo instance
            extraTodo = extras.getParcelable("todo")
            // A missing class_name becomes an empty string, which never equals "all", so the
            // subject spinner stays hidden.
            className = extras.getString("class_name") ?: ""
            if (extraTodo != null) {
                binding.tvTitle.text = extraTodo!!.className
                binding.etTodoInfo.setText(extraTodo!!.todoInfo)
                binding.actionbarDelete.visibility = View.VISIBLE
                if (!extraTodo!!.noDueDate) {
                    // Date.year counts from 1900 on both sides, so the comparison holds; a due
                    // date in the current year is shown without the year, any other with it.
                    val year = Date().year
                    var itemDayString: String
                    // extra todo 기준 default 정보 세팅
                    if (year == extraTodo!!.dueDate.year) {
                        val dateFormat = SimpleDateFormat(getString(R.string.format_weekday_month_day))
                        itemDayString = dateFormat.format(extraTodo!!.dueDate)
                    } else {
                        val dateFormat = SimpleDateFormat(getString(R.string.format_weekday_month_day_year))
                        itemDayString = dateFormat.format(extraTodo!!.dueDate)
                    }
                    makeDueDateDaySpinnerItem(itemDayString, true)
                } else {
                    makeDueDateDaySpinnerItem()
                }
            } else { // 새로 생성
                binding.actionbarDelete.visibility = View.GONE
                makeDueDateDaySpinnerItem()
            }
            // 전체 선택했을 경우에만 과목 스피너 추가
            if (className == getString(R.string.all)) {
                binding.layoutTodoSubject.visibility = View.VISIBLE
                makeClassSpinnerItem()
            } else {
                binding.layoutTodoSubject.visibility = View.GONE
            }
            binding.tvTitle.text = className
        } else { // 새로 생성하기
            className = getString(R.string.all)
            binding.tvTitle.text = className
            makeClassSpinnerItem()
            makeDueDateDaySpinnerItem()
        }
        setSupportActionBar(binding.toolbar)
    }

    /**
     * Reads the text each spinner currently displays in its child 0 rather than asking the
     * adapters, so the values come from what is on screen.
     */
    private fun putTodoInfo(): Todo {
        val spSelectedClass: TextView? = binding.spClassName.getChildAt(0) as? TextView
        val spDueDateSelected = binding.spDueDateDay.getChildAt(0) as TextView
        val spDueDateTimeSelected: TextView? = binding.spDueDateTime.getChildAt(0) as? TextView
        var todoInfo = binding.etTodoInfo.text.toString()
        // Example: "a<br /><br />b<br />c" becomes "a<br />b<br />c" and then "a b c".
        todoInfo = todoInfo.replace("<br /><br />".toRegex(), "<br />") // 엔터 두 번 -> 엔터 한 번
        todoInfo = todoInfo.replace("<br />".toRegex(), " ") // 엔터 한 번 -> 스페이스 한 번
        var noDueDate = false
        // Today with the hour set to 0; this value is kept when there is no due date or parsing
        // fails.
        var date = getNewDate(0)
        // The choice is made by comparing displayed text with string resources, not by position.
        if (spDueDateSelected.text.toString() == getString(R.string.no_due_date)) { // no due date
            noDueDate = true
        } else { // 시간 입력되어 있음
            val dueDate = spDueDateSelected.text.toString()
            val dueTime = (spDueDateTimeSelected?.text).toString()
            // 년, 월까지 날짜 정보 (ex, 07/16) + 시간 정보 (ex, 10:15)
            val dateTimeString: String
            // saveDate에 먼저 세팅하고, 시간 정보까지 붙임
            when {
                dueDate == getString(R.string.today) -> {
                    saveDate = getNewDate(0)
                }
                dueDate == getString(R.string.tomorrow) -> {
                    saveDate = getNewDate(1)
                }
                else -> {
                    if (dueDate.contains(getString(R.string.next))) {
                        saveDate = getNewDate(7)
                    }
                }
            }
            // All day is stored as the last second of the day; any other time gets seconds
            // appended, e.g. "10:15" becomes "10:15:00".
            dateTimeString = if (dueTime == getString(R.string.due_time_all_day)) {
                "23:59:59"
            } else {
                "$dueTime:00"
            }
            try {
                val dateFormat = SimpleDateFormat(
                    getString(R.string.format_year_month_day)
                )
                // Only saveDate's day is formatted, so its own time is dropped and replaced by
                // dateTimeString when both are parsed together.
                val dayString = dateFormat.format(saveDate!!)
                val dayTimeFormat = SimpleDateFormat(
                    getString(R.string.format_get_day_and_time)
                )
                date = dayTimeFormat.parse(
                    getString(R.string.format_two_strings, dayString, dateTimeString)
                )
            } catch (parseException: ParseException) {
                // If parsing fails, date stays as today at hour 0.
                parseException.printStackTrace()
            }
        }
        val todo: Todo = if (spSelectedClass != null) { // 스피너 있음(과목 선택 안 함)
            Todo(todoInfo, spSelectedClass.text.toString(), date, extraTodo?.completed == true, noDueDate)
        } else { //스피너 없음(과목 선택함)
            Todo(todoInfo, className, date, extraTodo?.completed == true, noDueDate)
        }
        return todo
    }

    /**
     * Returns now plus dateLater days with the hour set to 0, while minutes and seconds stay. Date
     * normalises overflow, so 31 January plus 1 gives 1 February.
     */
    private fun getNewDate(dateLater: Int): Date {
        val newDate = Date()
        newDate.hours = 0
        newDate.date = newDate.date + dateLater // 오늘 날짜에서 dateLater 후로 date 저장
        return newDate
    }

    private fun makeClassSpinnerItem() {
        val classObjects = ArrayList<Any>()
        var selection = -1
        for (i in appInfo.appTimetable.subjects.indices) {
            val subject: Subject = appInfo.appTimetable.subjects[i]
            classObjects.add(subject)
            if (extraTodo != null && extraTodo!!.className == subject.className) {
                selection = i
            }
        }
        if (extraTodo != null && selection == -1) { // 지워진 과목 (classObjects에 add)
            classObjects.add(0, extraTodo!!.className)
            selection = 0
        }
        binding.spClassName.adapter =
            ClassSpinnerAdapter(LayoutInflater.from(this), classObjects)
        // With no class at all there is nothing to select (the adapter's getItemId reads the item)
        if (classObjects.isNotEmpty()) binding.spClassName.setSelection(if (selection != -1) selection else 0)
        binding.spClassName.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Items are either Subject objects or the single inserted String, hence both
                // branches.
                className = if (classObjects[position] is Subject) {
                    (classObjects[position] as Subject).className
                } else {
                    classObjects[position] as String
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * finish is called first so the result and widget update happen before the default back
     * handling.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    /**
     * Every exit path here (cancel, back, save, delete) reports RESULT_OK and updates the to-do
     * widget; the closing animation is set after super.finish.
     */
    override fun finish() {
        setResult(RESULT_OK)
        WidgetUpdateUtils.updateTodoWidget(this)
        super.finish()
        overridePendingTransition(R.anim.none, R.anim.slide_out_to_middle_bottom)
    }

    /**
     * Shows Subject items by their className and String items as they are.
     */
    private class ClassSpinnerAdapter(inflater: LayoutInflater, items: List<Any>) :
        SimpleSpinnerAdapter<Any>(inflater, items) {
        override fun update(position: Int, item: Any) {
            if (item is Subject) {
                setText(0, item.className)
            } else {
                setText(0, item as String)
            }
        }
    }

    private class DueDateSpinnerAdapter(inflater: LayoutInflater, items: ArrayList<Any>) :
        SimpleSpinnerAdapter<Any>(inflater, items) {
        override fun update(position: Int, item: Any) {
            setText(0, item as String)
        }
    }

    /**
     * Builds the day list [dueDay, day presets, next weekday, pick a date], so each preset sits
     * one position later than in the plain list. The listener treats position 1, the first preset,
     * as no due date.
     */
    private fun makeDueDateDaySpinnerItem(dueDay: String, isExtraTodo: Boolean) {
        val dueDates = ArrayList<Any>()
        dueDates.add(dueDay)
        for (spinnerDueDates in resources.getStringArray(R.array.spinner_due_date_day)) {
            dueDates.add(spinnerDueDates)
        }
        // Today's weekday name fills the "next" entry, which putTodoInfo resolves to 7 days ahead.
        dueDates.add(
            getString(R.string.next_weekday, SimpleDateFormat("EEEE").format(Date()))
        )
        dueDates.add(getString(R.string.pick_a_date))
        binding.spDueDateDay.adapter = DueDateSpinnerAdapter(LayoutInflater.from(this), dueDates)
        binding.spDueDateDay.setSelection(0)
        binding.spDueDateDay.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The last entry opens the date picker; the time spinner stays hidden until a date
                // is set.
                if (position == dueDates.size - 1) { //Pick a date
                    binding.spDueDateTime.visibility = View.GONE
                    showDatePickerDialog()
                } else if (position == 1) { // No due date
                    binding.spDueDateTime.visibility = View.GONE
                    // Switches to the plain list, whose position 0 is no due date, and drops the
                    // custom day entry.
                    makeDueDateDaySpinnerItem()
                } else if (position == 0) {
                    if (isExtraTodo) { // 시간 설정 되어 있을 경우 (기본 시간)
                        saveDate = extraTodo!!.dueDate
                        if (extraTodo!!.isTimeAllDay("23:59:59")) {
                            makeDueDateTimeSpinnerItem()
                        } else {
                            makeDueDateTimeSpinnerItem(extraTodo!!.getDueDateTimeString()!!)
                        }
                    } else {
                        makeDueDateTimeSpinnerItem()
                    }
                } else { // Today, Tomorrow, Next weekday
                    // Drops the custom entry and selects the same label in the plain list; e.g.
                    // position 3 here is position 2 there.
                    makeDueDateDaySpinnerItem(position - 1)
                    binding.spDueDateTime.visibility = View.VISIBLE
                    makeDueDateTimeSpinnerItem()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Plain day list whose position 0 is no due date. Picking a preset day builds the time adapter
     * only if none exists, so a time already chosen survives switching between preset days.
     */
    fun makeDueDateDaySpinnerItem() {
        val dueDates = ArrayList<Any>()
        for (spinnerDueDates in resources.getStringArray(R.array.spinner_due_date_day)) {
            dueDates.add(spinnerDueDates)
        }
        dueDates.add(
            getString(R.string.next_weekday, SimpleDateFormat("EEEE").format(Date()))
        )
        dueDates.add(getString(R.string.pick_a_date))
        binding.spDueDateDay.adapter = DueDateSpinnerAdapter(LayoutInflater.from(this), dueDates)
        binding.spDueDateDay.setSelection(0)
        binding.spDueDateDay.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                binding.spDueDateTime.visibility = View.GONE
                if (position == dueDates.size - 1) { //Pick a date
                    showDatePickerDialog()
                } else if (position != 0) { // no due date가 아닌 경우
                    binding.spDueDateTime.visibility = View.VISIBLE
                    if (binding.spDueDateTime.adapter == null) {
                        makeDueDateTimeSpinnerItem()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * Same list as the plain overload but preselects originDayPosition. Its listener always
     * rebuilds the time spinner, which resets the time to the first preset.
     */
    fun makeDueDateDaySpinnerItem(originDayPosition: Int) {
        val dueDates = ArrayList<Any>()
        for (spinnerDueDates in resources.getStringArray(R.array.spinner_due_date_day)) {
            dueDates.add(spinnerDueDates)
        }
        dueDates.add(
            getString(R.string.next_weekday, SimpleDateFormat("EEEE").format(Date()))
        )
        dueDates.add(getString(R.string.pick_a_date))
        binding.spDueDateDay.adapter = DueDateSpinnerAdapter(LayoutInflater.from(this), dueDates)
        binding.spDueDateDay.setSelection(originDayPosition)
        binding.spDueDateDay.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                binding.spDueDateTime.visibility = View.GONE
                if (position == dueDates.size - 1) { //Pick a date
                    showDatePickerDialog()
                } else if (position != 0) { // no due date가 아닌 경우
                    binding.spDueDateTime.visibility = View.VISIBLE
                    makeDueDateTimeSpinnerItem()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Time presets plus "pick a time", preselecting originTimePosition; used when a preset is
     * picked from a list that has a custom first entry.
     */
    private fun makeDueDateTimeSpinnerItem(originTimePosition: Int) {
        binding.spDueDateTime.visibility = View.VISIBLE
        val dueTimes = ArrayList<Any>()
        for (spinnerDueTimes in resources.getStringArray(R.array.spinner_due_date_time)) {
            dueTimes.add(spinnerDueTimes)
        }
        dueTimes.add(getString(R.string.pick_a_time))
        binding.spDueDateTime.adapter =
            DueDateSpinnerAdapter(LayoutInflater.from(this), dueTimes)
        binding.spDueDateTime.setSelection(originTimePosition)
        binding.spDueDateTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == dueTimes.size - 1) { // Pick a time
                    showTimePickerDialog()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Time presets plus "pick a time", with the first preset preselected and the last entry
     * opening the time picker.
     */
    fun makeDueDateTimeSpinnerItem() {
        binding.spDueDateTime.visibility = View.VISIBLE
        val dueTimes = ArrayList<Any>()
        for (spinnerDueTimes in resources.getStringArray(R.array.spinner_due_date_time)) {
            dueTimes.add(spinnerDueTimes)
        }
        dueTimes.add(getString(R.string.pick_a_time))
        binding.spDueDateTime.adapter =
            DueDateSpinnerAdapter(LayoutInflater.from(this), dueTimes)
        binding.spDueDateTime.setSelection(0)
        binding.spDueDateTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == dueTimes.size - 1) { // Pick a time
                    showTimePickerDialog()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Puts a custom or existing time first, drops any identical preset, and adds "pick a time"
     * last. Picking a preset rebuilds the plain list with that preset selected, found by its text
     * because a dropped preset shifts the later ones.
     */
    private fun makeDueDateTimeSpinnerItem(dueTime: String) {
        binding.spDueDateTime.visibility = View.VISIBLE
        val dueTimes = ArrayList<Any>()
        dueTimes.add(dueTime)
        for (spinnerDueTimes in resources.getStringArray(R.array.spinner_due_date_time)) {
            // Only an exact text match is dropped, so the chosen time never appears twice.
            if (spinnerDueTimes != dueTime) {
                dueTimes.add(spinnerDueTimes)
            }
        }
        dueTimes.add(getString(R.string.pick_a_time))
        binding.spDueDateTime.adapter =
            DueDateSpinnerAdapter(LayoutInflater.from(this), dueTimes)
        binding.spDueDateTime.setSelection(0)
        binding.spDueDateTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == dueTimes.size - 1) { // Pick a time
                    showTimePickerDialog()
                } else if (position != 0) {
                    makeDueDateTimeSpinnerItem(resources.getStringArray(R.array.spinner_due_date_time).indexOf(dueTimes[position]))
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    //Date, Time 스피너 설정
    fun showDatePickerDialog() {
        // DatePickerDialog months are 0-based, hence +1 before the string is parsed. If parsing
        // fails, saveDate becomes the current moment.
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, pickerYear, pickerMonth, pickerDay ->
            var date = Date()
            try {
                date = SimpleDateFormat(getString(R.string.format_get_day)).parse(
                    getString(R.string.year_month_day, pickerYear, pickerMonth + 1, pickerDay)
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            saveDate = date
            val itemDayString: String
            val now = Date()
            val thisYear = now.year
            if (thisYear == date.year) {
                val dateFormat = SimpleDateFormat(getString(R.string.format_weekday_month_day))
                itemDayString = dateFormat.format(date)
                makeDueDateDaySpinnerItem(itemDayString, false)
            } else {
                val dateFormat = SimpleDateFormat(getString(R.string.format_weekday_month_day_year))
                itemDayString = dateFormat.format(date)
                makeDueDateDaySpinnerItem(itemDayString, false)
            }
            // Any earlier time choice is reset to the first preset after a new date is picked.
            makeDueDateTimeSpinnerItem()
        }

        val now = Date()
        // Date.year counts from 1900 and Date.month is 0-based like the picker, so only the year
        // needs adjusting.
        val dialog = DatePickerDialog(
            this, dateSetListener,
            now.year + 1900, now.month, now.date
        )

        // 다이얼로그 취소 버튼 누를 시, Default값 보여주도록
        dialog.setOnCancelListener { _ -> binding.spDueDateDay.setSelection(0) }
        dialog.show()
    }

    fun showTimePickerDialog() {
        val listener = object : CustomTimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(picker: TimePicker, hourOfDay: Int, minutes: Int) {
                // The picked time becomes entry 0 of the time list, and any identical preset is
                // removed.
                makeDueDateTimeSpinnerItem(getString(R.string.format_time, hourOfDay, minutes))
            }
        }
        val now = Date()
        // Opens on the current hour and minute in 24-hour mode.
        CustomTimePickerDialog(
            this, listener, now.hours, now.minutes, true, 1
        ).show()
    }

    /**
     * Asks for confirmation, then removes the stored copy of extraTodo, saves through the setter,
     * refreshes alarms and closes.
     */
    private fun showDeleteItemDialog() {
        AlertDialog.Builder(this).setTitle(R.string.action_delete_todo)
            .setMessage(R.string.msg_todo_delete)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.delete) { _, _ ->
                for (todo in appInfo.timetableList.todos) {
                    if (todo.isSameWithOtherTodo(extraTodo!!)) {
                        appInfo.timetableList.todos.remove(todo)
                        // Stopping right after remove keeps the loop from continuing over the list
                        // it has just changed.
                        break
                    }
                }
                appInfo.timetableList = appInfo.timetableList
                NotificationUpdateUtils.updateAlarms(applicationContext, appInfo)
                finish()
            }.show()
    }
}
