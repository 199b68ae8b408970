/*
 * Drives the add-class, to-do create, to-do list, style settings and widget settings screens under
 * Robolectric the way a user would. Fields are typed through text helpers, clicks idle the main
 * looper so that posted work and dialogs settle, and choice dialogs are answered by checking a
 * list item and pressing OK. Outcomes are read from the activity's result, toasts, appInfo and the
 * preferences behind stored. One test checks ItemTimeAscCompare directly.
 */
package com.zentetor.timetable.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zentetor.timetable.AppTest
import com.zentetor.timetable.R
import com.zentetor.timetable.model.ClassTime
import com.zentetor.timetable.model.Todo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The screens of the first commit, each driven as a user would. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest : AppTest() {

    private fun <T : Activity> start(screen: Class<T>, intent: Intent = Intent()) =
        Robolectric.buildActivity(screen, intent).setup().get()

    private fun Activity.text(id: Int, value: String) {
        findViewById<TextView>(id).text = value
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Checks an item of the open choice dialog and presses OK. */
    private fun choose(position: Int) {
        // Acts on the most recently shown dialog, so it must be called right after the click that
        // opens the choice.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.setItemChecked(position, true)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addSubjectReturnsNameTeacherAndTimesOfANewClass() {
        val add = start(AddSubjectActivity::class.java)
        add.text(R.id.etSubject, "Math")
        add.text(R.id.etProfessor, "Kim")
        // the start set through the time picker, whose state is saved and restored on the way
        val start = add.findViewById<android.view.ViewGroup>(R.id.layoutTimePlace).getChildAt(0).findViewById<TextView>(R.id.tvStartTime)
        start.text = "9:30"
        start.performClick()
        // The picker opens from the label's 9:30, and its state is saved and restored before OK,
        // so 9:30 must survive that round trip to reach the result.
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        picker.onRestoreInstanceState(picker.onSaveInstanceState())
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        add.click(R.id.ivSaveButton)

        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val result = shadowOf(add).resultIntent
        assertEquals("Math", result.getStringExtra("class_name"))
        assertEquals("Kim", result.getStringExtra("teacher_name"))
        val times = result.getParcelableArrayListExtra<ClassTime>("class_times")!!
        // Day 1, start 9:30 and the unchanged end 10:00, whose minute toString prints as a bare 0.
        assertEquals(listOf("SubjectTime{1 9:30 ~ 10:0}"), times.map { it.toString() })
    }

    @Test
    fun addSubjectRefusesAnEmptyNameAllAndClashingTimes() {
        store(subject(1, "Art", time(2, "9:00", "10:00")))
        val cases = listOf(
            Triple(" ", false, R.string.err_no_subject_name),
            Triple("All", false, R.string.err_invalid_subject_name),
            Triple("Math", true, R.string.err_overlapped))
        // For each case the save must leave the screen open and show the matching error: a blank
        // name, the name All, and two identical rows.
        for ((name, twoRows, error) in cases) {
            val add = start(AddSubjectActivity::class.java)
            add.text(R.id.etSubject, name)
            // the second row repeats the first: Monday 9:00 to 10:00
            if (twoRows) add.click(R.id.btnAddTime)
            add.click(R.id.ivSaveButton)
            assertFalse(add.isFinishing)
            assertEquals(add.getString(error), ShadowToast.getTextOfLatestToast())
        }
        // a clash with a stored class of another subject: Tuesday 9:30 to 10:30 against Art
        val add = start(AddSubjectActivity::class.java)
        add.text(R.id.etSubject, "Math")
        val row = add.findViewById<android.view.ViewGroup>(R.id.layoutTimePlace).getChildAt(0)
        // shortWeekdays is indexed by Calendar day constants, so index 3 is Tuesday, the day of
        // the stored Art class at 9:00 to 10:00 that 9:30 to 10:30 overlaps.
        row.findViewById<TextView>(R.id.tvDayOfWeek).text = java.text.DateFormatSymbols.getInstance().shortWeekdays[3]
        row.findViewById<TextView>(R.id.tvStartTime).text = "9:30"
        row.findViewById<TextView>(R.id.tvEndTime).text = "10:30"
        add.click(R.id.ivSaveButton)
        assertFalse(add.isFinishing)
        assertEquals(add.getString(R.string.err_overlapped), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun todoCreateCreatesEditsAndDeletesAToDo() {
        // Opened from the to-do widget's add button: no extras and no class to pick
        val create = start(TodoCreateActivity::class.java)
        // Day choice 2 and time choice 1 give the stored to-do state 3 and a 9:00 due time, as the
        // assertions below pin down.
        create.findViewById<Spinner>(R.id.spDueDateDay).setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        create.findViewById<Spinner>(R.id.spDueDateTime).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        create.text(R.id.etTodoInfo, "Essay")
        create.click(R.id.ivSaveButton)
        val todos = appInfo.timetableList.todos
        assertEquals(1, todos.size)
        // With no class_name extra, the to-do falls under All.
        assertEquals("All", todos[0].className)
        assertEquals(3, todos[0].getTodoState())
        assertEquals("9:00", todos[0].getDueDateTimeString())

        val edit = start(TodoCreateActivity::class.java, Intent().putExtra("todo", todos[0]).putExtra("class_name", "All"))
        edit.text(R.id.etTodoInfo, "Essay draft")
        // the time list starts with the to-do's 9:00 and leaves that preset out: 18:00 is now at 3
        edit.findViewById<Spinner>(R.id.spDueDateTime).setSelection(3)
        shadowOf(Looper.getMainLooper()).idle()
        edit.click(R.id.ivSaveButton)
        assertEquals(listOf("Essay draft"), appInfo.timetableList.todos.map { it.todoInfo })
        assertEquals("18:00", todos[0].getDueDateTimeString())
        assertEquals("Essay draft", stored.todos[0].todoInfo)

        val delete = start(TodoCreateActivity::class.java, Intent().putExtra("todo", todos[0]).putExtra("class_name", "All"))
        // Delete asks for confirmation, and only the positive button removes the to-do from memory
        // and preferences.
        delete.click(R.id.actionbar_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, appInfo.timetableList.todos.size)
        assertEquals(0, stored.todos.size)
    }

    @Test
    fun toDosWithoutADueDateCompareEqualBothWays() {
        // Same class and flags, but different texts; the comparator must give 0 in both orders.
        val read = Todo("Read", "Math", java.util.Date(), false, true)
        val write = Todo("Write", "Math", java.util.Date(), false, true)
        val compare = com.zentetor.timetable.util.ItemTimeAscCompare()
        assertEquals(0, compare.compare(read, write))
        assertEquals(0, compare.compare(write, read))
    }

    @Test
    fun todoCreateSavesNothingForAnEmptyText() {
        val create = start(TodoCreateActivity::class.java, Intent().putExtra("class_name", "Math"))
        create.click(R.id.ivSaveButton)
        assertFalse(create.isFinishing)
        assertEquals(0, appInfo.timetableList.todos.size)
    }

    @Test
    fun todoListShowsSectionsAndStoresATick() {
        // Yesterday, tomorrow and an undated to-do. Rows with one text are section headers and
        // rows with more are to-dos, and the headers must come in the order Overdue, Tomorrow, No
        // due date.
        appInfo.timetableList.todos.addAll(listOf(todo("Lab report", -1, 9), todo("Essay", 1, 9),
            Todo("Read", "Math", java.util.Date(), false, true)))
        appInfo.timetableList = appInfo.timetableList
        val list = start(TodoListActivity::class.java, Intent().putExtra("class_name", "All"))
        val listView = list.findViewById<ListView>(R.id.todoListView)
        val rows = (0 until listView.adapter.count).map { texts(listView.adapter.getView(it, null, listView)) }
        assertEquals(listOf("Overdue", "Tomorrow", "No due date"), rows.filter { it.size == 1 }.map { it[0] })
        assertEquals(listOf("Lab report", "Essay", "Read"), rows.filter { it.size > 1 }.map { it[0] })

        // Row 1 is Lab report, just under the Overdue header at row 0; ticking it must be written
        // through to the preferences.
        listView.adapter.getView(1, null, listView).findViewById<CheckBox>(R.id.cbTodo).performClick()
        assertTrue(stored.todos.first { it.todoInfo == "Lab report" }.completed)
    }

    @Test
    fun styleSettingsStoreAThemeAndAClampedStartHour() {
        val style = start(StyleSettingsActivity::class.java)
        // The second theme entry stores index 1.
        style.findViewById<android.view.ViewGroup>(R.id.layoutTheme).getChildAt(1).performClick()
        assertEquals(1, appInfo.getInt("THEME_INDEX", 0))

        // With END_TIME at 10, choosing item 20 for the start is held back to 10, and the label
        // shows 10:00.
        appInfo.putInt("END_TIME", 10)
        style.click(R.id.layoutStartTime)
        choose(20)
        assertEquals(10, appInfo.getInt("START_TIME", 9))
        assertEquals("10:00", style.findViewById<TextView>(R.id.tvStartTime).text.toString())
    }

    @Test
    fun widgetSettingsStoreEachTransparencyUnderItsOwnKey() {
        val settings = start(WidgetSettingsActivity::class.java)
        // mapOf keeps insertion order, so index i pairs each bar with its key, and bar i gets
        // progress 51 times (i + 1).
        val bars = mapOf(R.id.sbBgnTransparency to "WEEKLY_BGN_TRANSPARENCY", R.id.sbBoxTransparency to "WEEKLY_BOX_TRANSPARENCY",
            R.id.sbLineTransparency to "WEEKLY_LINE_TRANSPARENCY", R.id.sbBgnTransparency1 to "NEXT_CLASS_BGN_TRANSPARENCY")
        bars.keys.forEachIndexed { i, bar -> settings.findViewById<SeekBar>(bar).progress = 51 * (i + 1) }
        assertEquals(listOf(51, 102, 153, 204), bars.values.map { appInfo.getInt(it, 255) })
        // Labels show progress as a share of 255: 51 is 20% and 204 is 80%.
        assertEquals("20%", settings.findViewById<TextView>(R.id.tvBgnTransparency).text.toString())
        assertEquals("80%", settings.findViewById<TextView>(R.id.tvBgnTransparency1).text.toString())
    }
}
