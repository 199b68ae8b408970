/*
 * Draws the app timetable as a week grid: TimetableWidgetDrawHelper supplies the day and hour
 * range, the classes of each day and the cell layouts, and TimetableColorPicker supplies the
 * colours. The drawer, and taps on cells, start other screens for a result; onActivityResult saves
 * any change, redraws, and refreshes widgets and alarms. editingSubject links a tapped cell to the
 * AddSubjectActivity result and survives re-creation through the saved state. The drawn grid can
 * also be rendered into a bitmap to save or share.
 */
package com.zentetor.timetable.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.zentetor.timetable.Keys
import com.zentetor.timetable.R
import com.zentetor.timetable.databinding.ActivityMainBinding
import com.zentetor.timetable.databinding.CellTime12ClockBinding
import com.zentetor.timetable.databinding.DayColumnBinding
import com.zentetor.timetable.databinding.LineVerticalBinding
import com.zentetor.timetable.model.Subject
import com.zentetor.timetable.util.MediaUtils
import com.zentetor.timetable.util.NotificationUpdateUtils
import com.zentetor.timetable.util.TimetableColorPicker
import com.zentetor.timetable.util.WidgetUpdateUtils
import com.zentetor.timetable.util.checkPermissions
import com.zentetor.timetable.util.shouldShowRequestPermissionDialog
import com.zentetor.timetable.widget.TimetableWidgetDrawHelper

import java.text.DateFormatSymbols

import org.koin.android.ext.android.inject

/**
 * The launcher: the week of the app's timetable, with a drawer to the other screens.
 */
class MainActivity : AppCompatActivity() {

    /**
     * displayStart is shared and mutable; drawTimetable overwrites it from TYPE_FIRST_DAY on every
     * draw.
     */
    companion object {
        // The first shown day of the week (0 Sunday, 1 Monday), read by the comparators
        var displayStart = 1

        /**
         * This code is matched in onRequestPermissionsResult to retry saving the image.
         */
        private const val REQ_WRITE_PERMISSION = 1101
    }

    private lateinit var binding: ActivityMainBinding
    private val appInfo: AppInfo by inject()
    private val colorPicker: TimetableColorPicker by inject()

    // The subject opened for editing, whose id the edited copy keeps; kept when the screen is
    // re-created while AddSubjectActivity is open
    private var editingSubject: Subject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It is restored before anything is drawn, so a result arriving after re-creation still
        // knows which subject was edited.
        editingSubject = savedInstanceState?.getParcelable(Keys.EXTRA_CLASS)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.layoutMain.toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        val toggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.layoutMain.toolbar,
            R.string.drawer_open, R.string.drawer_close)
        binding.drawerLayout.addDrawerListener(toggle)
        // syncState runs after the listener is added, so the toolbar icon matches the drawer's
        // current state.
        toggle.syncState()
        binding.navView.setNavigationItemSelectedListener { item ->
            binding.drawerLayout.closeDrawers()
            openScreen(item.itemId)
            true
        }

        // Drawing comes first, so a to-do list opened by the launch intent appears above a
        // finished grid.
        drawTimetable()
        openActiveTab(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(Keys.EXTRA_CLASS, editingSubject)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is passed on directly, so a later notification tap also opens the to-do
        // list.
        openActiveTab(intent)
    }

    // The to-do notification opens the to-do list
    private fun openActiveTab(intent: Intent) {
        if (intent.getStringExtra(Keys.EXTRA_ACTIVE_TAB) == "todo") {
            openScreen(R.id.nav_todo)
        }
    }

    private fun openScreen(itemId: Int) {
        // Clearing it here means a later REQ_ADD_SUBJECT result from the drawer is saved as a new
        // class, not as an edit.
        editingSubject = null
        when (itemId) {
            R.id.nav_add_class -> startActivityForResult(Intent(this, AddSubjectActivity::class.java), Keys.REQ_ADD_SUBJECT)
            R.id.nav_todo -> startActivityForResult(Intent(this, TodoListActivity::class.java)
                .putExtra(Keys.EXTRA_CLASS_NAME, getString(R.string.all)), Keys.REQ_TODO_LIST)
            R.id.nav_styles -> startActivityForResult(Intent(this, StyleSettingsActivity::class.java), Keys.REQ_STYLES)
            R.id.nav_widget_settings ->
                startActivityForResult(Intent(this, WidgetSettingsActivity::class.java), Keys.REQ_WIDGET_SETTINGS)
            R.id.nav_general_settings ->
                startActivityForResult(Intent(this, GeneralSettingsActivity::class.java), Keys.REQ_GENERAL_SETTINGS)
        }
    }

    /**
     * The result is truncated: at a density of 2.0, 10.25 dp gives 20.5, which becomes 20 px.
     */
    private fun dp(value: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
    }

    // The theme's background and line colours carry no alpha of their own; the app shows them opaque
    private fun opaque(color: Int): Int {
        // -0x1000000 is 0xFF000000, so 0x00336699 becomes 0xFF336699.
        return color or -0x1000000
    }

    /**
     * Draws the week: a column for each shown day, hour labels, and each class as a cell_time_N
     * cell whose weight is its length, placed after a spacer as long as the gap before it.
     */
    private fun drawTimetable() {
        // It is set first, before any drawing.
        displayStart = appInfo.getInt(Keys.TYPE_FIRST_DAY, 1)
        // The shown days and hours follow the same rules as the weekly widget
        val week = TimetableWidgetDrawHelper(appInfo.appTimetable, this, colorPicker, appInfo)
        val content = binding.layoutMain.contentMain
        // The grid's height in time units; for example, hours 9 to 18 with a DEF_INTERVAL of 4
        // give 36 units.
        val units = (week.endHour - week.startHour) * Keys.DEF_INTERVAL
        // The stored size, 0 when unset, is added to each minimum font size below.
        val textSize = appInfo.getInt(Keys.TYPE_TEXT_SIZE)

        val toolbar = binding.layoutMain.toolbar
        toolbar.setBackgroundColor(colorPicker.getStatusBarColor())
        toolbar.setTitleTextColor(colorPicker.getTitleTextColor())
        // The drawer and menu buttons take the title's colour, so that they show on every toolbar
        val iconColor = PorterDuffColorFilter(colorPicker.getTitleTextColor(), PorterDuff.Mode.SRC_IN)
        // mutate keeps the tint from spreading to other users of the same drawable.
        toolbar.navigationIcon?.mutate()?.colorFilter = iconColor
        toolbar.overflowIcon?.mutate()?.colorFilter = iconColor
        content.mainLayout.setBackgroundColor(opaque(colorPicker.getBackgroundColor()))
        // Each unit gets a fixed height, so the grid grows with the hour range.
        content.container.layoutParams.height = units * dp(Keys.TIME_ONE_HEIGHT.toFloat())

        // drawTimetable runs again after results, so old rows are cleared first to avoid
        // duplicates.
        content.layoutTimeRow.removeAllViews()
        content.layoutTimeRow.weightSum = units.toFloat()
        for (hour in week.startHour until week.endHour) {
            val cell = CellTime12ClockBinding.inflate(layoutInflater, content.layoutTimeRow, true).tvCell
            cell.text = hour.toString()
            cell.setTextColor(colorPicker.getDayTimeTextColor())
            cell.textSize = Keys.INFO_MIN_ETC_FONT_SIZE + textSize
        }

        content.layoutDayColumn.removeAllViews()
        // The container's first child stays; the lines and day columns from the last draw are
        // removed.
        content.container.removeViews(1, content.container.childCount - 1)
        val weekdays = DateFormatSymbols.getInstance().shortWeekdays
        for (day in week.displayStart until week.dateCount) {
            val header = TextView(this)
            // shortWeekdays starts at index 1 for Sunday, and day can pass 6, hence % 7: day 1
            // gives Monday and day 7 gives Sunday again.
            header.text = weekdays[day % 7 + 1]
            header.gravity = android.view.Gravity.CENTER
            header.setTextColor(colorPicker.getDayTimeTextColor())
            // Each header has weight 1, so all day columns share the width equally.
            content.layoutDayColumn.addView(header, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))

            LineVerticalBinding.inflate(layoutInflater, content.container, true)
                .root.setBackgroundColor(opaque(colorPicker.getLineColor()))
            val column = DayColumnBinding.inflate(layoutInflater, content.container, true)
            column.tvHeader.visibility = View.GONE
            // Cell and spacer weights below use the same units as this sum, so classes line up
            // with the hour labels.
            column.dayColumnRoot.weightSum = units.toFloat()

            // In the same units as startTimeInt: with startHour 9 and a DEF_INTERVAL of 4 it is
            // 36, so a class at 40 gets a spacer 4 units high.
            var lastEnd = week.startHour * Keys.DEF_INTERVAL
            for (dayTime in week.getDayTimes(day % 7)) {
                val subject = dayTime.first
                val time = dayTime.second
                val layout = week.timeCellMap.get(time.interval)
                // A 0 means there is no cell layout for this length; the class is skipped and
                // lastEnd stays put.
                if (layout == 0) continue
                // A class starting at or before lastEnd gets no spacer.
                if (time.startTimeInt > lastEnd) {
                    column.dayColumnRoot.addView(View(this),
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, (time.startTimeInt - lastEnd).toFloat()))
                }
                lastEnd = time.endTimeInt

                // Inflating without attaching keeps the parent's layout params; the cell is added
                // at the end, once it is set up.
                val cell = layoutInflater.inflate(layout, column.dayColumnRoot, false)
                val name = cell.findViewById<TextView>(R.id.tv_cell_subject)
                val custom = cell.findViewById<TextView>(R.id.tv_cell_custom)
                name.text = subject.className
                custom.text = week.getCustomText(subject, time)
                name.setTextColor(colorPicker.getBoxTextColor())
                custom.setTextColor(colorPicker.getBoxTextColor())
                name.textSize = Keys.SUBJECT_MIN_FONT_SIZE + textSize
                custom.textSize = Keys.INFO_MIN_ETC_FONT_SIZE + textSize
                cell.setBackgroundColor(colorPicker.getBoxColor(subject))
                cell.setOnClickListener {
                    // Remembered so the result can keep this subject's id.
                    editingSubject = subject
                    startActivityForResult(Intent(this, AddSubjectActivity::class.java).putExtra(Keys.EXTRA_CLASS, subject),
                        Keys.REQ_ADD_SUBJECT)
                }
                // A long press opens the class's own to-do list
                cell.setOnLongClickListener {
                    startActivityForResult(Intent(this, TodoListActivity::class.java)
                        .putExtra(Keys.EXTRA_CLASS_NAME, subject.className), Keys.REQ_TODO_LIST)
                    true
                }
                column.dayColumnRoot.addView(cell)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            Keys.REQ_ADD_SUBJECT -> {
                if (resultCode != RESULT_OK) return
                // An edited class keeps its id; a new one takes the next free id (from 1, as the
                // colour picker needs)
                val timetable = appInfo.appTimetable
                // Example: ids 1, 2 and 5 give 6 for a new class, and no subjects give 1.
                val id = editingSubject?.id ?: ((timetable.subjects.maxOfOrNull { it.id } ?: 0) + 1)
                timetable.addSubject(Subject(id, data!!.getStringExtra(Keys.EXTRA_CLASS_NAME)!!, "",
                    data.getStringExtra(Keys.EXTRA_TEACHER)!!, data.getParcelableArrayListExtra(Keys.EXTRA_CLASS_TIMES)!!))
                editingSubject = null
                // The subject was added to the list in place, so assigning the list back is what
                // saves it to the preferences.
                appInfo.timetableList = appInfo.timetableList
                // Redraw, widget and alarms run after the save, so they read the stored list.
                drawTimetable()
                WidgetUpdateUtils.updateTimetableWidget(this)
                NotificationUpdateUtils.updateAlarms(applicationContext, appInfo)
            }
            Keys.REQ_STYLES -> {
                // The theme changes before redrawing, so the new colours are used.
                colorPicker.changeTheme(appInfo.getInt(Keys.TYPE_THEME_INDEX, 0))
                drawTimetable()
                WidgetUpdateUtils.updateTimetableWidget(this)
            }
            // Widget settings only change the widget, so the grid is not redrawn.
            Keys.REQ_WIDGET_SETTINGS -> WidgetUpdateUtils.updateTimetableWidget(this)
            Keys.REQ_GENERAL_SETTINGS -> {
                // A restored backup changes what is shown
                drawTimetable()
                // Alarms follow changed notification settings or a restored list.
                NotificationUpdateUtils.updateAlarms(applicationContext, appInfo)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save_image -> saveImage()
            R.id.action_share -> shareImage()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    // The row of day names above the grid, in one picture
    private fun timetableBitmap(): Bitmap {
        val days = binding.layoutMain.contentMain.layoutDayColumn
        val view = binding.layoutMain.contentMain.container
        // The views must already be laid out, since createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, days.height + view.height, Bitmap.Config.ARGB_8888)
        // The background is filled first because the drawn views may leave areas uncovered.
        bitmap.eraseColor(opaque(colorPicker.getBackgroundColor()))
        val canvas = Canvas(bitmap)
        days.draw(canvas)
        // The canvas origin moves below the day row, so the grid is drawn under it.
        canvas.translate(0f, days.height.toFloat())
        view.draw(canvas)
        return bitmap
    }

    private fun saveImage() {
        // Before Android Q the picture is written to shared storage, which needs the permission
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !checkPermissions(permissions)) {
            // A request is made only when shouldShowRequestPermissionDialog allows it; either way
            // this call ends, and after a grant onRequestPermissionsResult calls saveImage again.
            if (shouldShowRequestPermissionDialog(permissions)) {
                ActivityCompat.requestPermissions(this, permissions, REQ_WRITE_PERMISSION)
            }
            return
        }
        MediaUtils.saveToPicturesFolder(this, timetableBitmap())
        Toast.makeText(this, R.string.msg_image_saved, Toast.LENGTH_SHORT).show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is empty when the request is interrupted, hence the size check.
        if (requestCode == REQ_WRITE_PERMISSION && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage()
        }
    }

    private fun shareImage() {
        val file = MediaUtils.saveToTmpFolder(this, timetableBitmap())
        // The authority must match a FileProvider declared for this package, and the file must be
        // in one of its paths, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, getString(R.string.action_share)))
    }
}
