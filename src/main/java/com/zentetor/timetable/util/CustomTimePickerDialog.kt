package com.zentetor.timetable.util

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import com.zentetor.timetable.R
import java.util.ArrayList

/**
 * Time picker dialog whose minute spinner moves in steps of minuteInterval; the listener gets real
 * minutes, not step indexes.
 */
class CustomTimePickerDialog(
    context: Context,
    private val callback: OnTimeSetListener?,
    hourOfDay: Int,
    minute: Int,
    is24HourView: Boolean,
    private var minuteInterval: Int
) : AlertDialog(context), DialogInterface.OnClickListener, TimePicker.OnTimeChangedListener {

    private val timePicker: TimePicker

    init {
        val context = getContext()
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.custom_timepicker, null)
        setView(view)
        // Not cancelable, so the dialog closes only through its button.
        setCancelable(false)
        setButton(BUTTON_POSITIVE, context.getString(R.string.action_ok), this)
        timePicker = view.findViewById<View>(R.id.timePicker) as TimePicker
        timePicker.setIs24HourView(is24HourView)
        setCurrentHour(hourOfDay)
        setCurrentMinute(minute)
        timePicker.setOnTimeChangedListener(this)
    }

    /**
     * The hour and minute properties are read through getters before M and the hour/minute
     * properties from M on.
     */
    private val currentHour: Int
        @Suppress("DEPRECATION")
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.hour
        } else {
            timePicker.currentHour
        }

    @Suppress("DEPRECATION")
    private fun setCurrentHour(hour: Int) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        timePicker.hour = hour
    } else {
        timePicker.currentHour = hour
    }

    private val currentMinute: Int
        @Suppress("DEPRECATION")
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.minute
        } else {
            timePicker.currentMinute
        }

    // The picker works in steps of minuteInterval, so the minute is stored as a step index
    @Suppress("DEPRECATION")
    private fun setCurrentMinute(minute: Int) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Integer division rounds down: 37 with interval 15 becomes index 2, shown as 30.
        timePicker.minute = minute / minuteInterval
    } else {
        timePicker.currentMinute = minute / minuteInterval
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            BUTTON_NEGATIVE -> cancel()
            // The picker holds a step index, so it is multiplied back: index 2 with interval 15
            // gives 30.
            BUTTON_POSITIVE -> callback?.onTimeSet(timePicker, currentHour, currentMinute * minuteInterval)
            else -> {
            }
        }
    }

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {}

    override fun onSaveInstanceState(): Bundle {
        val state = super.onSaveInstanceState()
        state.putInt(HOUR, currentHour)
        // The step index is saved as real minutes, which setCurrentMinute takes on restore.
        state.putInt(MINUTE, currentMinute * minuteInterval)
        state.putBoolean(IS_24_HOUR, timePicker.is24HourView)
        return state
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val hour = savedInstanceState.getInt(HOUR)
        val minute = savedInstanceState.getInt(MINUTE)
        timePicker.setIs24HourView(savedInstanceState.getBoolean(IS_24_HOUR))
        setCurrentHour(hour)
        // Real minutes were saved, so setCurrentMinute turns them back into the same step index.
        setCurrentMinute(minute)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            // The minute spinner is looked up by the platform's internal id; if that lookup or
            // cast fails, the exception is caught and the dialog works in plain minutes.
            val minute = timePicker.findViewById<View>(
                Resources.getSystem().getIdentifier("minute", "id", "android")
            ) as NumberPicker
            minute.minValue = 0
            // With minuteInterval 15 the spinner runs 0..3 and shows 00, 15, 30, 45;
            // minuteInterval should divide 60 or the last label is cut off.
            minute.maxValue = 60 / minuteInterval - 1
            val displayedValues: MutableList<String?> = ArrayList()
            var i = 0
            while (i < 60) {
                displayedValues.add(String.format("%02d", i))
                i += minuteInterval
            }
            minute.displayedValues = displayedValues.toTypedArray()
        } catch (e: Exception) {
            e.printStackTrace()
            // The spinner holds the step index set so far: turn it back into plain minutes
            val minute = currentMinute * minuteInterval
            minuteInterval = 1
            setCurrentMinute(minute)
        }
    }

    interface OnTimeSetListener {
        /**
         * @param picker The view associated with this listener.
         * @param hourOfDay The hour that was set.
         * @param minute The minute that was set.
         */
        fun onTimeSet(picker: TimePicker, hourOfDay: Int, minute: Int)
    }

    companion object {
        // Hour, minute and 24-hour mode keys for saving state.
        private const val HOUR = "hour"
        private const val MINUTE = "minute"
        private const val IS_24_HOUR = "is24hour"
    }
}
