/*
 * Draws a weekly timetable into an Android RemoteViews tree: a column of hour labels, a layer of
 * horizontal grid lines, and one column per day whose class boxes and empty gaps get their heights
 * from fixed-height layouts. Construction sets the shared state first: timeCellMap, the visible
 * hour span from startHour to endHour, and the day span from displayStart to dateCount, each
 * widened from the appInfo settings by every class time. drawInto then clears the root and runs
 * the three drawing steps, and each step gives its column the same weight sum, derived from the
 * hour span. For each day, getDayTimes gathers and sorts that day's classes. drawDay then
 * alternates filler cells from drawDummy with class boxes from drawSubject, and getCustomText
 * supplies the text under each class name.
 */
package com.zentetor.timetable.widget

import android.content.Context
import android.text.SpannableString
import android.util.Log
import android.util.Pair
import android.util.SparseIntArray
import android.util.TypedValue
import android.widget.RemoteViews
import com.zentetor.timetable.Keys
import com.zentetor.timetable.R
import com.zentetor.timetable.model.ClassTime
import com.zentetor.timetable.model.Subject
import com.zentetor.timetable.model.Timetable
import com.zentetor.timetable.ui.AppInfo
import com.zentetor.timetable.ui.MainActivity
import com.zentetor.timetable.util.MigrateHelper
import com.zentetor.timetable.util.StartTimeAscCompareInPair
import com.zentetor.timetable.util.TimetableColorPicker
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import org.apache.commons.lang3.StringUtils

/**
 * The hour and day ranges are computed once in init and reused by every draw, while the class
 * lists are read from timetable again on each draw.
 */
class TimetableWidgetDrawHelper(
    private val timetable: Timetable,
    private val context: Context,
    private val colorPicker: TimetableColorPicker,
    internal var appInfo: AppInfo
) : Keys {
    /**
     * Maps a cell length, in the same units as ClassTime.interval and Keys.DEF_INTERVAL, to the
     * layout of that height. Keys run from 1 to 288, and SparseIntArray.get returns 0 for any
     * other key, which drawSubject and drawDummy treat as having no layout.
     */
    internal val timeCellMap: SparseIntArray
    /**
     * Exclusive upper bound of the day loop in drawDays. It starts at Keys.DEF_DATECOUNT and
     * setStartAndEndTime only ever raises it.
     */
    internal var dateCount: Int = 0
    /**
     * First day index drawn. It stays 1 unless a class falls on day 0 while FIRST_DAY is 0 or
     * below, in which case it drops to 0.
     */
    internal var displayStart: Int = 0
    /**
     * First hour row drawn, inclusive: START_TIME, or an earlier hour when some class starts
     * before it.
     */
    internal var startHour: Int = 0
    /**
     * Hour at which the grid stops, exclusive. (endHour - startHour) * Keys.DEF_INTERVAL is the
     * weight sum given to every column.
     */
    internal var endHour: Int = 0

    /**
     * Both steps must finish before drawInto, because every draw method reads the map and the four
     * range fields.
     */
    init {
        timeCellMap = createTimeCellToResMap()
        setStartAndEndTime()
    }

    /**
     * Clearing timetable_root first means that calling this again does not append a second copy of
     * each column. The time column is added before the day columns, so it comes first in the row.
     */
    fun drawInto(root: RemoteViews) {
        root.removeAllViews(R.id.timetable_root)
        root.setInt(R.id.timetable_parent, "setBackgroundColor", colorPicker.getWeeklyBackgroundColor())
        // Grid lines go into their own container, timetable_grid_horizontal, which
        // drawHorizontalLines clears itself.
        drawHorizontalLines(root)
        drawTimeColumn(root)
        drawDays(root)
    }

    private fun drawHorizontalLines(root: RemoteViews) {
        root.removeAllViews(R.id.timetable_grid_horizontal)
        // Builds one column of hour-tall rows separated by lines. The same line RemoteViews is
        // added after each row, so one color setting covers all of those lines.
        val column = RemoteViews(context.packageName, R.layout.day_column_for_horizontal_grid)
        val line = RemoteViews(context.packageName, R.layout.line_horizontal)

        line.setInt(R.id.layout_line_horizontal, "setBackgroundColor", colorPicker.getWeeklyLineColor())

        // Uses the same formula as the time and day columns, so all columns are given the same
        // weight sum.
        column.setFloat(R.id.day_column_root, "setWeightSum", ((endHour - startHour) * Keys.DEF_INTERVAL).toFloat())
        column.addView(R.id.day_column_root, line)
        // Example: the defaults START_TIME 9 and END_TIME 17 give startHour 9 and endHour 18. That
        // makes nine cell_time_12 rows and ten lines inside the column, counting the leading one.
        for (hour in startHour until endHour) {
            column.addView(
                R.id.day_column_root,
                RemoteViews(
                    context.packageName, R.layout.cell_time_12
                )
            )
            column.addView(R.id.day_column_root, line)
        }
        // This extra line is placed on the container itself, ahead of the column and apart from
        // the lines inside it.
        root.addView(R.id.timetable_grid_horizontal, line)
        root.addView(R.id.timetable_grid_horizontal, column)
    }

    private fun drawTimeColumn(root: RemoteViews) {
        val timeColumn = RemoteViews(context.packageName, R.layout.day_column_for_time)
        timeColumn.setFloat(
            R.id.day_column_root,
            "setWeightSum",
            ((endHour - startHour) * Keys.DEF_INTERVAL).toFloat()
        )

        // "h" is the 12-hour clock without an AM/PM marker, so hour 13 is labeled "1" and hour 0
        // is labeled "12".
        val dateFormat = SimpleDateFormat("h")
        val calendar = Calendar.getInstance()
        // Only the minute and the hour are set; the date fields stay at the current day, which has
        // no effect on an "h" label.
        calendar.set(Calendar.MINUTE, 0)

        for (hour in startHour until endHour) {
            val timeCell = RemoteViews(
                context.packageName,
                R.layout.cell_time_12_gravity_right
            )
            // HOUR_OF_DAY takes the 0 to 23 value, so hours past noon need no conversion here.
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            timeCell.setTextViewText(R.id.tv_cell, dateFormat.format(calendar.time))
            timeCell.setInt(R.id.tv_cell, "setTextColor", colorPicker.getDayTimeTextColor())
            setTextSize(timeCell, R.id.tv_cell, 11f)
            timeColumn.addView(R.id.day_column_root, timeCell)
        }

        // Puts a vertical line on each side of the time column; drawDays then adds one line after
        // each day column.
        drawVerticalLine(root)
        root.addView(R.id.timetable_root, timeColumn)
        drawVerticalLine(root)
    }

    private fun drawDays(root: RemoteViews) {
        // Day indexes run from displayStart to dateCount - 1. Index 7 becomes 0 through the modulo
        // below, which lets a day-0 class appear as the last column once setStartAndEndTime has
        // moved it to 7.
        for (day in displayStart until dateCount) {
            val dayColumn = RemoteViews(context.packageName, R.layout.day_column)
            dayColumn.setFloat(
                R.id.day_column_root,
                "setWeightSum",
                ((endHour - startHour) * Keys.DEF_INTERVAL).toFloat()
            )

            // shortWeekdays is indexed by Calendar.SUNDAY (1) through SATURDAY (7) and leaves
            // index 0 empty, hence trueDay + 1 below. trueDay 0 gives the Sunday name and 6 gives
            // the Saturday name, in the default locale.
            val daysOfWeek = DateFormatSymbols.getInstance().shortWeekdays
            val trueDay = day % 7
            dayColumn.setTextViewText(R.id.tv_header, daysOfWeek[trueDay + 1])
            dayColumn.setInt(R.id.tv_header, "setTextColor", colorPicker.getDayTimeTextColor())
            setTextSize(dayColumn, R.id.tv_header, 11f)

            // The column is filled using the wrapped index, so classes are matched against
            // dayOfWeek values 0 to 6, whatever position the column takes.
            drawDay(dayColumn, trueDay)

            root.addView(R.id.timetable_root, dayColumn)
            // Each day column is followed by a line, which also closes the last column on its
            // right side.
            if (day < dateCount) {
                drawVerticalLine(root)
            }
        }
    }

    /**
     * The class times on "day" with their subjects, in ascending order of start time; the main
     * screen draws its day columns from the same list.
     */
    fun getDayTimes(day: Int): ArrayList<Pair<Subject, ClassTime>> {
        // Read on every call, so classes changed after construction appear here, although the hour
        // and day ranges fixed in init do not follow them.
        val subjects = timetable.subjects

        // looking for class times for "day"
        val dayTimes = ArrayList<Pair<Subject, ClassTime>>()
        for (s in subjects) {
            // The subject whose name equals the localized R.string.all text is skipped both here
            // and in setStartAndEndTime, so its class times are neither drawn nor used to widen
            // the ranges.
            if (s.className != context.getString(R.string.all)) {
                for (t in s.classTimes) {
                    if (t.dayOfWeek == day) {
                        dayTimes.add(Pair(s, t))
                    }
                }
            }
        }

        // Sorting in ascending order of start time
        Collections.sort(dayTimes, StartTimeAscCompareInPair())
        // The list is empty when no class falls on day; drawDay then adds nothing and the column
        // shows only its header.
        return dayTimes
    }

    private fun drawDay(column: RemoteViews, day: Int) {
        val dayTimes = getDayTimes(day)
        // Remembers the previous class so that each gap is measured from its end rather than from
        // the top of the column.
        var lastTime: ClassTime? = null

        // draw subjects
        for (dayTime in dayTimes) {
            val s = dayTime.first
            val t = dayTime.second
            // The first filler spans from the top of the grid (startHour in DEF_INTERVAL units) to
            // the start of the class; each later filler spans from the previous end to the next
            // start. Back-to-back or overlapping classes give a gap below 1, drawDummy adds
            // nothing, and the later box stacks directly under the earlier one.
            val dummyTime = if (lastTime == null)
                t.startTimeInt - this.startHour * Keys.DEF_INTERVAL
            else
                t.startTimeInt - lastTime.endTimeInt
            drawDummy(column, dummyTime)
            drawSubject(column, t, s)
            // Set even when drawSubject skipped the box, so the next gap is still measured from
            // this class's end.
            lastTime = t
        }
    }

    private fun drawSubject(
        column: RemoteViews,
        classTime: ClassTime,
        subject: Subject
    ) {
        val timeInt = classTime.interval
        // interval is the class length in the map's units. A length of 0, below 0 or above 288 has
        // no layout, so the class is skipped with only a log warning.
        val timeCellLayoutResId = timeCellMap.get(timeInt)
        if (timeCellLayoutResId == 0) {
            Log.w("Timetable", "No matched time cell.")
            return
        }
        val timeCell = RemoteViews(context.packageName, timeCellLayoutResId)
        val name = SpannableString(subject.className)
        timeCell.setTextViewText(R.id.tv_cell_subject, name)
        timeCell.setTextViewText(R.id.tv_cell_custom, getCustomText(subject, classTime))

        // Padding is 1 dp on the sides and 0.5 dp on top and bottom, converted to pixels for the
        // screen density. toInt truncates, so at density 1.0 the vertical padding becomes 0 px.
        val paddingH = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            context.resources.displayMetrics
        ).toInt()
        val paddingV = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            .5f,
            context.resources.displayMetrics
        ).toInt()
        timeCell.setViewPadding(R.id.tv_cell, paddingH, paddingV, paddingH, paddingV)

        // The box background is chosen per subject, while both text colors below come from the
        // single getBoxTextColor value.
        timeCell.setInt(
            R.id.tv_cell, "setBackgroundColor",
            colorPicker.getWeeklyBoxColor(subject)
        )
        timeCell.setInt(R.id.tv_cell_subject, "setTextColor", colorPicker.getBoxTextColor())
        timeCell.setInt(R.id.tv_cell_custom, "setTextColor", colorPicker.getBoxTextColor())
        // Font sizes are the Keys minimums plus the TEXT_SIZE setting, so a TEXT_SIZE of 0 leaves
        // them at the minimums.
        setTextSize(timeCell, R.id.tv_cell_subject, Keys.SUBJECT_MIN_FONT_SIZE + appInfo.getInt("TEXT_SIZE"))
        setTextSize(timeCell, R.id.tv_cell_custom, Keys.INFO_MIN_ETC_FONT_SIZE + appInfo.getInt("TEXT_SIZE"))

        column.addView(R.id.day_column_root, timeCell)
    }

    /**
     * The text under a class name, chosen by DISPLAYED_INFO.
     */
    fun getCustomText(subject: Subject, classTime: ClassTime): StringBuilder {
        // 1: room, 2: teacher, 3: room and teacher, 4: start time
        val displayedInfo = appInfo.getInt("DISPLAYED_INFO", 1)
        val customText = StringBuilder()
        // The room is looked up from both the subject and the class time, not from the subject
        // alone.
        val room = MigrateHelper.getRoom(subject, classTime)
        // isEmpty treats null and "" alike, so a missing room adds no line. With DISPLAYED_INFO 3
        // and both fields set, the result is "room\nteacher\n", with each line keeping its
        // trailing newline.
        if (!StringUtils.isEmpty(room)
            && (displayedInfo == 1
                    || displayedInfo == 3)
        ) {
            customText.append(room + "\n")
        }
        if (subject.teacherName != null
            && subject.teacherName.length != 0
            && (displayedInfo == 2
                    || displayedInfo == 3)
        ) {
            customText.append(subject.teacherName + "\n")
        }
        // Option 4 shows the start time alone, formatted through R.string.format_time from
        // startHour and startMinute. A value outside 1 to 4 adds nothing, which leaves the builder
        // empty.
        if (displayedInfo == 4) {
            customText.append(
                context.getString(R.string.format_time, classTime.startHour, classTime.startMinute)
            )
        }
        // Returned as a StringBuilder, which setTextViewText accepts as a CharSequence.
        return customText
    }

    /**
     * Fills a gap of time units with a filler cell of matching height. A gap of 0 or less adds
     * nothing.
     */
    private fun drawDummy(column: RemoteViews, time: Int) {
        if (time < 1) return
        val layout = timeCellMap.get(time)
        // Only lengths above 288 miss the map. Each pass adds one cell_time_1 and tries again one
        // unit smaller, so a gap of 290 adds two cell_time_1 cells followed by cell_time_288,
        // recursing once for each unit above 288.
        if (layout == 0) {
            column.addView(
                R.id.day_column_root,
                RemoteViews(context.packageName, R.layout.cell_time_1)
            )
            drawDummy(column, time - 1)
        } else {
            column.addView(
                R.id.day_column_root,
                RemoteViews(context.packageName, layout)
            )
        }
    }

    /**
     * Makes a new line view on each call, colored with the weekly line color and appended to
     * timetable_root in call order.
     */
    private fun drawVerticalLine(root: RemoteViews) {
        val line = RemoteViews(context.packageName, R.layout.line_vertical)
        line.setInt(R.id.layout_line_vertical, "setBackgroundColor", colorPicker.getWeeklyLineColor())
        root.addView(R.id.timetable_root, line)
    }

    private fun setTextSize(views: RemoteViews, viewId: Int, size: Float) {
        // The size is in dip rather than sp, so the system font-scale setting does not change it.
        views.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_DIP, size)
    }

    private fun setStartAndEndTime() {
        // The values start from the defaults and only widen: the loop below never raises startHour
        // and never lowers endHour or dateCount.
        dateCount = Keys.DEF_DATECOUNT

        // Day indexes below firstDay are renumbered to 7, which places them after every other day.
        val firstDay = appInfo.getInt("FIRST_DAY", 1)
        startHour = appInfo.getInt("START_TIME", 9)
        // Adding 1 turns the last hour into an exclusive bound, so the default END_TIME of 17
        // gives 18.
        endHour = appInfo.getInt("END_TIME", 17) + 1

        displayStart = 1 // chosen "smallest" day of week
        val subjects = timetable.subjects
        for (s in subjects) {
            if (s.className == context.getString(R.string.all)) continue
            for (t in s.classTimes) {
                var d = t.dayOfWeek
                val startH = t.startHour
                val endH = t.endHour
                // Example with the defaults: a class from 8:00 to 12:30 lowers startHour to 8 and
                // leaves endHour at 18, because 12 + 1 is below it.
                if (startHour > startH) startHour = startH
                if (endHour < endH + 1) endHour = endH + 1
                // With FIRST_DAY 1, a class on day 0 becomes day 7. drawDays maps 7 back to 0, so
                // that day's column is drawn after the day-6 column.
                if (d < firstDay) d = 7 // d new "largest day"
                // Lowering displayStart also raises dateCount to at least Keys.DEF_DATECOUNT -
                // firstDay.
                if (displayStart > d) {
                    displayStart = d
                    dateCount = if (Keys.DEF_DATECOUNT - firstDay > dateCount)
                        Keys.DEF_DATECOUNT - firstDay
                    else
                        dateCount
                }
                // Keeps dateCount at least one past the largest day seen, so the day-7 case above
                // makes it at least 8.
                d++
                dateCount = if (dateCount < d) d else dateCount
            }
        }
    }

    /**
     * Resource ids are nonzero, so the 0 that SparseIntArray.get returns for an absent key cannot
     * be mistaken for a layout.
     */
    private fun createTimeCellToResMap(): SparseIntArray {
        val map = SparseIntArray()
        map.put(1, R.layout.cell_time_1)
        map.put(2, R.layout.cell_time_2)
        map.put(3, R.layout.cell_time_3)
        map.put(4, R.layout.cell_time_4)
        map.put(5, R.layout.cell_time_5)
        map.put(6, R.layout.cell_time_6)
        map.put(7, R.layout.cell_time_7)
        map.put(8, R.layout.cell_time_8)
        map.put(9, R.layout.cell_time_9)
        map.put(10, R.layout.cell_time_10)
        map.put(11, R.layout.cell_time_11)
        map.put(12, R.layout.cell_time_12)
        map.put(13, R.layout.cell_time_13)
        map.put(14, R.layout.cell_time_14)
        map.put(15, R.layout.cell_time_15)
        map.put(16, R.layout.cell_time_16)
        map.put(17, R.layout.cell_time_17)
        map.put(18, R.layout.cell_time_18)
        map.put(19, R.layout.cell_time_19)
        map.put(20, R.layout.cell_time_20)
        map.put(21, R.layout.cell_time_21)
        map.put(22, R.layout.cell_time_22)
        map.put(23, R.layout.cell_time_23)
        map.put(24, R.layout.cell_time_24)
        map.put(25, R.layout.cell_time_25)
        map.put(26, R.layout.cell_time_26)
        map.put(27, R.layout.cell_time_27)
        map.put(28, R.layout.cell_time_28)
        map.put(29, R.layout.cell_time_29)
        map.put(30, R.layout.cell_time_30)
        map.put(31, R.layout.cell_time_31)
        map.put(32, R.layout.cell_time_32)
        map.put(33, R.layout.cell_time_33)
        map.put(34, R.layout.cell_time_34)
        map.put(35, R.layout.cell_time_35)
        map.put(36, R.layout.cell_time_36)
        map.put(37, R.layout.cell_time_37)
        map.put(38, R.layout.cell_time_38)
        map.put(39, R.layout.cell_time_39)
        map.put(40, R.layout.cell_time_40)
        map.put(41, R.layout.cell_time_41)
        map.put(42, R.layout.cell_time_42)
        map.put(43, R.layout.cell_time_43)
        map.put(44, R.layout.cell_time_44)
        map.put(45, R.layout.cell_time_45)
        map.put(46, R.layout.cell_time_46)
        map.put(47, R.layout.cell_time_47)
        map.put(48, R.layout.cell_time_48)
        map.put(49, R.layout.cell_time_49)
        map.put(50, R.layout.cell_time_50)
        map.put(51, R.layout.cell_time_51)
        map.put(52, R.layout.cell_time_52)
        map.put(53, R.layout.cell_time_53)
        map.put(54, R.layout.cell_time_54)
        map.put(55, R.layout.cell_time_55)
        map.put(56, R.layout.cell_time_56)
        map.put(57, R.layout.cell_time_57)
        map.put(58, R.layout.cell_time_58)
        map.put(59, R.layout.cell_time_59)
        map.put(60, R.layout.cell_time_60)
        map.put(61, R.layout.cell_time_61)
        map.put(62, R.layout.cell_time_62)
        map.put(63, R.layout.cell_time_63)
        map.put(64, R.layout.cell_time_64)
        map.put(65, R.layout.cell_time_65)
        map.put(66, R.layout.cell_time_66)
        map.put(67, R.layout.cell_time_67)
        map.put(68, R.layout.cell_time_68)
        map.put(69, R.layout.cell_time_69)
        map.put(70, R.layout.cell_time_70)
        map.put(71, R.layout.cell_time_71)
        map.put(72, R.layout.cell_time_72)
        map.put(73, R.layout.cell_time_73)
        map.put(74, R.layout.cell_time_74)
        map.put(75, R.layout.cell_time_75)
        map.put(76, R.layout.cell_time_76)
        map.put(77, R.layout.cell_time_77)
        map.put(78, R.layout.cell_time_78)
        map.put(79, R.layout.cell_time_79)
        map.put(80, R.layout.cell_time_80)
        map.put(81, R.layout.cell_time_81)
        map.put(82, R.layout.cell_time_82)
        map.put(83, R.layout.cell_time_83)
        map.put(84, R.layout.cell_time_84)
        map.put(85, R.layout.cell_time_85)
        map.put(86, R.layout.cell_time_86)
        map.put(87, R.layout.cell_time_87)
        map.put(88, R.layout.cell_time_88)
        map.put(89, R.layout.cell_time_89)
        map.put(90, R.layout.cell_time_90)
        map.put(91, R.layout.cell_time_91)
        map.put(92, R.layout.cell_time_92)
        map.put(93, R.layout.cell_time_93)
        map.put(94, R.layout.cell_time_94)
        map.put(95, R.layout.cell_time_95)
        map.put(96, R.layout.cell_time_96)
        map.put(97, R.layout.cell_time_97)
        map.put(98, R.layout.cell_time_98)
        map.put(99, R.layout.cell_time_99)
        map.put(100, R.layout.cell_time_100)
        map.put(101, R.layout.cell_time_101)
        map.put(102, R.layout.cell_time_102)
        map.put(103, R.layout.cell_time_103)
        map.put(104, R.layout.cell_time_104)
        map.put(105, R.layout.cell_time_105)
        map.put(106, R.layout.cell_time_106)
        map.put(107, R.layout.cell_time_107)
        map.put(108, R.layout.cell_time_108)
        map.put(109, R.layout.cell_time_109)
        map.put(110, R.layout.cell_time_110)
        map.put(111, R.layout.cell_time_111)
        map.put(112, R.layout.cell_time_112)
        map.put(113, R.layout.cell_time_113)
        map.put(114, R.layout.cell_time_114)
        map.put(115, R.layout.cell_time_115)
        map.put(116, R.layout.cell_time_116)
        map.put(117, R.layout.cell_time_117)
        map.put(118, R.layout.cell_time_118)
        map.put(119, R.layout.cell_time_119)
        map.put(120, R.layout.cell_time_120)
        map.put(121, R.layout.cell_time_121)
        map.put(122, R.layout.cell_time_122)
        map.put(123, R.layout.cell_time_123)
        map.put(124, R.layout.cell_time_124)
        map.put(125, R.layout.cell_time_125)
        map.put(126, R.layout.cell_time_126)
        map.put(127, R.layout.cell_time_127)
        map.put(128, R.layout.cell_time_128)
        map.put(129, R.layout.cell_time_129)
        map.put(130, R.layout.cell_time_130)
        map.put(131, R.layout.cell_time_131)
        map.put(132, R.layout.cell_time_132)
        map.put(133, R.layout.cell_time_133)
        map.put(134, R.layout.cell_time_134)
        map.put(135, R.layout.cell_time_135)
        map.put(136, R.layout.cell_time_136)
        map.put(137, R.layout.cell_time_137)
        map.put(138, R.layout.cell_time_138)
        map.put(139, R.layout.cell_time_139)
        map.put(140, R.layout.cell_time_140)
        map.put(141, R.layout.cell_time_141)
        map.put(142, R.layout.cell_time_142)
        map.put(143, R.layout.cell_time_143)
        map.put(144, R.layout.cell_time_144)
        map.put(145, R.layout.cell_time_145)
        map.put(146, R.layout.cell_time_146)
        map.put(147, R.layout.cell_time_147)
        map.put(148, R.layout.cell_time_148)
        map.put(149, R.layout.cell_time_149)
        map.put(150, R.layout.cell_time_150)
        map.put(151, R.layout.cell_time_151)
        map.put(152, R.layout.cell_time_152)
        map.put(153, R.layout.cell_time_153)
        map.put(154, R.layout.cell_time_154)
        map.put(155, R.layout.cell_time_155)
        map.put(156, R.layout.cell_time_156)
        map.put(157, R.layout.cell_time_157)
        map.put(158, R.layout.cell_time_158)
        map.put(159, R.layout.cell_time_159)
        map.put(160, R.layout.cell_time_160)
        map.put(161, R.layout.cell_time_161)
        map.put(162, R.layout.cell_time_162)
        map.put(163, R.layout.cell_time_163)
        map.put(164, R.layout.cell_time_164)
        map.put(165, R.layout.cell_time_165)
        map.put(166, R.layout.cell_time_166)
        map.put(167, R.layout.cell_time_167)
        map.put(168, R.layout.cell_time_168)
        map.put(169, R.layout.cell_time_169)
        map.put(170, R.layout.cell_time_170)
        map.put(171, R.layout.cell_time_171)
        map.put(172, R.layout.cell_time_172)
        map.put(173, R.layout.cell_time_173)
        map.put(174, R.layout.cell_time_174)
        map.put(175, R.layout.cell_time_175)
        map.put(176, R.layout.cell_time_176)
        map.put(177, R.layout.cell_time_177)
        map.put(178, R.layout.cell_time_178)
        map.put(179, R.layout.cell_time_179)
        map.put(180, R.layout.cell_time_180)
        map.put(181, R.layout.cell_time_181)
        map.put(182, R.layout.cell_time_182)
        map.put(183, R.layout.cell_time_183)
        map.put(184, R.layout.cell_time_184)
        map.put(185, R.layout.cell_time_185)
        map.put(186, R.layout.cell_time_186)
        map.put(187, R.layout.cell_time_187)
        map.put(188, R.layout.cell_time_188)
        map.put(189, R.layout.cell_time_189)
        map.put(190, R.layout.cell_time_190)
        map.put(191, R.layout.cell_time_191)
        map.put(192, R.layout.cell_time_192)
        map.put(193, R.layout.cell_time_193)
        map.put(194, R.layout.cell_time_194)
        map.put(195, R.layout.cell_time_195)
        map.put(196, R.layout.cell_time_196)
        map.put(197, R.layout.cell_time_197)
        map.put(198, R.layout.cell_time_198)
        map.put(199, R.layout.cell_time_199)
        map.put(200, R.layout.cell_time_200)
        map.put(201, R.layout.cell_time_201)
        map.put(202, R.layout.cell_time_202)
        map.put(203, R.layout.cell_time_203)
        map.put(204, R.layout.cell_time_204)
        map.put(205, R.layout.cell_time_205)
        map.put(206, R.layout.cell_time_206)
        map.put(207, R.layout.cell_time_207)
        map.put(208, R.layout.cell_time_208)
        map.put(209, R.layout.cell_time_209)
        map.put(210, R.layout.cell_time_210)
        map.put(211, R.layout.cell_time_211)
        map.put(212, R.layout.cell_time_212)
        map.put(213, R.layout.cell_time_213)
        map.put(214, R.layout.cell_time_214)
        map.put(215, R.layout.cell_time_215)
        map.put(216, R.layout.cell_time_216)
        map.put(217, R.layout.cell_time_217)
        map.put(218, R.layout.cell_time_218)
        map.put(219, R.layout.cell_time_219)
        map.put(220, R.layout.cell_time_220)
        map.put(221, R.layout.cell_time_221)
        map.put(222, R.layout.cell_time_222)
        map.put(223, R.layout.cell_time_223)
        map.put(224, R.layout.cell_time_224)
        map.put(225, R.layout.cell_time_225)
        map.put(226, R.layout.cell_time_226)
        map.put(227, R.layout.cell_time_227)
        map.put(228, R.layout.cell_time_228)
        map.put(229, R.layout.cell_time_229)
        map.put(230, R.layout.cell_time_230)
        map.put(231, R.layout.cell_time_231)
        map.put(232, R.layout.cell_time_232)
        map.put(233, R.layout.cell_time_233)
        map.put(234, R.layout.cell_time_234)
        map.put(235, R.layout.cell_time_235)
        map.put(236, R.layout.cell_time_236)
        map.put(237, R.layout.cell_time_237)
        map.put(238, R.layout.cell_time_238)
        map.put(239, R.layout.cell_time_239)
        map.put(240, R.layout.cell_time_240)
        map.put(241, R.layout.cell_time_241)
        map.put(242, R.layout.cell_time_242)
        map.put(243, R.layout.cell_time_243)
        map.put(244, R.layout.cell_time_244)
        map.put(245, R.layout.cell_time_245)
        map.put(246, R.layout.cell_time_246)
        map.put(247, R.layout.cell_time_247)
        map.put(248, R.layout.cell_time_248)
        map.put(249, R.layout.cell_time_249)
        map.put(250, R.layout.cell_time_250)
        map.put(251, R.layout.cell_time_251)
        map.put(252, R.layout.cell_time_252)
        map.put(253, R.layout.cell_time_253)
        map.put(254, R.layout.cell_time_254)
        map.put(255, R.layout.cell_time_255)
        map.put(256, R.layout.cell_time_256)
        map.put(257, R.layout.cell_time_257)
        map.put(258, R.layout.cell_time_258)
        map.put(259, R.layout.cell_time_259)
        map.put(260, R.layout.cell_time_260)
        map.put(261, R.layout.cell_time_261)
        map.put(262, R.layout.cell_time_262)
        map.put(263, R.layout.cell_time_263)
        map.put(264, R.layout.cell_time_264)
        map.put(265, R.layout.cell_time_265)
        map.put(266, R.layout.cell_time_266)
        map.put(267, R.layout.cell_time_267)
        map.put(268, R.layout.cell_time_268)
        map.put(269, R.layout.cell_time_269)
        map.put(270, R.layout.cell_time_270)
        map.put(271, R.layout.cell_time_271)
        map.put(272, R.layout.cell_time_272)
        map.put(273, R.layout.cell_time_273)
        map.put(274, R.layout.cell_time_274)
        map.put(275, R.layout.cell_time_275)
        map.put(276, R.layout.cell_time_276)
        map.put(277, R.layout.cell_time_277)
        map.put(278, R.layout.cell_time_278)
        map.put(279, R.layout.cell_time_279)
        map.put(280, R.layout.cell_time_280)
        map.put(281, R.layout.cell_time_281)
        map.put(282, R.layout.cell_time_282)
        map.put(283, R.layout.cell_time_283)
        map.put(284, R.layout.cell_time_284)
        map.put(285, R.layout.cell_time_285)
        map.put(286, R.layout.cell_time_286)
        map.put(287, R.layout.cell_time_287)
        map.put(288, R.layout.cell_time_288)
        return map
    }
}
