/*
 * Loads a theme's colors from resource arrays and serves them to timetable views, adding per-view
 * transparency taken from the saved settings. R.array.theme_box_color holds one color array per
 * theme, and the theme index picks both that array and the entry in each flat theme array.
 * changeTheme reloads every color, so it replaces values given to the setters.
 */
package com.zentetor.timetable.util

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color

import com.zentetor.timetable.Keys
import com.zentetor.timetable.R
import com.zentetor.timetable.model.Subject
import com.zentetor.timetable.ui.AppInfo

import kotlin.math.abs

class TimetableColorPicker(
    private val context: Context,
    private val appInfo: AppInfo
) :
    Keys {

    private var backgroundColor: Int = 0
    private var lineColor: Int = 0
    private var statusBarColor: Int = 0
    private var titleTextColor: Int = 0
    private var dayTimeTextColor: Int = 0
    private var boxTextColor: Int = 0
    private var boxColors: TypedArray
    private val allThemes: TypedArray
    /**
     * Theme index read at construction; changeTheme does not update it.
     */
    private val theme: Int

    init {
        theme = appInfo.getInt("THEME_INDEX", 0)
        // Must be loaded before changeTheme runs, since changeTheme reads it to pick the box color
        // array.
        allThemes = context.resources.obtainTypedArray(R.array.theme_box_color)

        boxColors = context.resources.obtainTypedArray(allThemes.getResourceId(theme, 0))
        changeTheme(appInfo.getInt("THEME_INDEX", 0))
    }

    fun getNextClassBackgroundColor(subject: Subject): Int {
        return when (appInfo.getInt("NEXT_CLASS_BGN_COLOR", 0)) {
            // Subjects cycle through the theme's box colors by (abs(id) - 1) % count; with 10
            // colors, id 12 takes index 1. The saved transparency, default 255, is shifted into
            // the alpha byte and added.
            0 -> boxColors.getColor(
                (abs(
                    subject.id
                )
                        - 1) % boxColors.length(), 0
            ) +
                    (appInfo.getInt("NEXT_CLASS_BGN_TRANSPARENCY", 255) shl 24)

            // Setting 1 gives white RGB under the saved alpha; any other value leaves RGB at zero,
            // which is black.
            1 -> (appInfo.getInt("NEXT_CLASS_BGN_TRANSPARENCY", 255) shl 24) + 0xffffff
            else -> appInfo.getInt("NEXT_CLASS_BGN_TRANSPARENCY", 255) shl 24
        }
    }


    fun getWeeklyBackgroundColor(): Int {
        return getBackgroundColor() + (appInfo.getInt("WEEKLY_BGN_TRANSPARENCY", 255) shl 24)
    }

    fun getWeeklyBoxColor(subject: Subject): Int {
        return (boxColors.getColor(
            (abs(
                subject
                    .id
            ) - 1) % boxColors.length(), 0
        )
                + (appInfo.getInt("WEEKLY_BOX_TRANSPARENCY", 255) shl 24))
    }

    fun getWeeklyLineColor(): Int {
        return getLineColor() + (appInfo.getInt("WEEKLY_LINE_TRANSPARENCY", 255) shl 24)
    }

    fun getNextClassBackgroundColor(): Int {
        return when (appInfo.getInt("NEXT_CLASS_BGN_COLOR", 0)) {
            // With no subject, the theme's first box color is used.
            0 -> boxColors.getColor(0, 0) +
                    (appInfo.getInt("NEXT_CLASS_BGN_TRANSPARENCY", 255) shl 24)

            1 -> (appInfo.getInt("NEXT_CLASS_BGN_TRANSPARENCY", 255) shl 24) + 0xffffff
            else -> appInfo.getInt("NEXT_CLASS_BGN_TRANSPARENCY", 255) shl 24
        }
    }

    fun getNextClassTextColor(): Int {
        // 0 follows the theme's box text color, 1 is white, anything else black.
        return when (appInfo.getInt("NEXT_CLASS_TEXT_COLOR", 0)) {
            0 -> boxTextColor
            1 -> Color.WHITE
            else -> Color.BLACK
        }
    }

    /**
     * Reads entry theme from each theme array, falling back to 0 when it has no value, and swaps
     * in that theme's box color array.
     */
    fun changeTheme(theme: Int) {
        backgroundColor =
            context.resources.obtainTypedArray(R.array.theme_background).getColor(theme, 0)
        lineColor = context.resources.obtainTypedArray(R.array.theme_line).getColor(theme, 0)
        statusBarColor = context.resources.obtainTypedArray(R.array.theme_statusbar).getColor(theme, 0)
        titleTextColor =
            context.resources.obtainTypedArray(R.array.theme_title_text).getColor(theme, 0)
        dayTimeTextColor =
            context.resources.obtainTypedArray(R.array.theme_day_time_text).getColor(theme, 0)
        boxTextColor = context.resources.obtainTypedArray(R.array.theme_box_text).getColor(theme, 0)
        boxColors = context.resources.obtainTypedArray(allThemes.getResourceId(theme, 0))


    }

    fun getAppInfo(): AppInfo {
        return appInfo
    }

    fun getBoxColor(subject: Subject): Int {
        // Same subject-to-color mapping as the weekly box, then subtracting 0x1000000 lowers the
        // alpha byte by one, so 0xFF112233 becomes 0xFE112233.
        return boxColors.getColor(
            (abs(
                subject
                    .id
            ) - 1) % boxColors.length(), 0
        ) - 0x1000000
    }

    /**
     * Same one-step alpha reduction on the stored value, whether it came from the theme or from
     * setBackgroundColor.
     */
    fun getBackgroundColor(): Int {
        return backgroundColor - 0x1000000
    }


    fun getLineColor(): Int {
        return lineColor - 0x1000000
    }

    fun getBoxTextColor(): Int {
        return boxTextColor
    }

    fun getContext(): Context {
        return context
    }

    fun getDayTimeTextColor(): Int {
        return dayTimeTextColor
    }

    fun getStatusBarColor(): Int {
        return statusBarColor
    }

    fun getTransparent(): Int {
        return Color.TRANSPARENT
    }

    /**
     * Stored as given; getBackgroundColor still subtracts 0x1000000, and the next changeTheme
     * overwrites it.
     */
    fun setBackgroundColor(backgroundColor: Int) {
        this.backgroundColor = backgroundColor
    }

    fun setLineColor(lineColor: Int) {
        this.lineColor = lineColor
    }


    fun getTitleTextColor(): Int {
        return titleTextColor
    }
}
