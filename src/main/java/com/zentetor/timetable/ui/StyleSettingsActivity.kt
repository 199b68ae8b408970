/*
 * A settings screen where the user picks a theme and sets the text size, displayed info, first day
 * and the start and end hours of the timetable. Each choice is stored in AppInfo as an int index
 * under a string key. onCreate slides the screen in, then builds the toolbar, the theme rows and
 * the setting rows, in that order. Theme rows move a checked style between themselves when tapped.
 * Each setting row opens a single-choice dialog whose OK button writes the checked position and
 * refreshes that row's summary text.
 */
package com.zentetor.timetable.ui

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zentetor.timetable.R
import com.zentetor.timetable.databinding.ActivityStyleSettingsBinding
import com.zentetor.timetable.databinding.LayoutItemThemeBinding
import org.koin.android.ext.android.inject

class StyleSettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStyleSettingsBinding
    /**
     * Injected lazily through Koin and used as an int key-value store, with a default given at
     * every read.
     */
    private val appInfo: AppInfo by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_in_from_middle_bottom, R.anim.none)
        binding = ActivityStyleSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        addTheme()
        setSettingLayout()
    }

    private fun setToolBar() {
        binding.tvTitle.setText(R.string.styles)
        binding.ivBackButton.setOnClickListener {
            finish()
        }
        setSupportActionBar(binding.toolbar)
    }

    private fun addTheme() {
        // Names and previews are paired by index, so the preview array needs a drawable at every
        // index that the name array has.
        val themeName = resources.getStringArray(R.array.setting_theme)
        val themePreviewEntry = resources.obtainTypedArray(R.array.setting_theme_preview)
        val themeIndex = appInfo.getInt("THEME_INDEX", 0)

        for (i in themeName.indices) {
            // Rows are inflated without a parent and appended in order, so the row for theme i
            // sits at child position i of layoutTheme. The click handler relies on this when it
            // calls getChildAt.
            val itemBinding = LayoutItemThemeBinding.inflate(LayoutInflater.from(this), null, false)
            val tvThemeName = itemBinding.tvThemeName
            val ivThemePreview = itemBinding.ivThemePreview

            ivThemePreview.setImageDrawable(resources.getDrawable(themePreviewEntry.getResourceId(i, -1)))
            tvThemeName.text = themeName[i]
            binding.layoutTheme.addView(itemBinding.root)

            if (themeIndex == i) {
                setThemeTextChecked(tvThemeName)
            } else {
                setThemeTextDefault(tvThemeName)
            }
            // THEME_INDEX is read before it is overwritten, so that the previously chosen row can
            // be found and unstyled. For example, with 2 stored, tapping row 0 unstyles row 2,
            // checks row 0 and stores 0. Tapping the row that is already checked unstyles it and
            // then checks it again, so nothing visibly changes.
            itemBinding.root.setOnClickListener {
                setThemeTextDefault(
                    LayoutItemThemeBinding.bind(
                        binding.layoutTheme.getChildAt(appInfo.getInt("THEME_INDEX", 0))).tvThemeName
                )
                setThemeTextChecked(itemBinding.tvThemeName)
                appInfo.putInt("THEME_INDEX", i)
            }
        }
        // The array is recycled only after the loop, because every iteration reads resource ids
        // from it.
        themePreviewEntry.recycle()
    }

    private fun setSettingLayout() {
        // Each stored value is an index into its string array. The defaults are 2 for text size, 1
        // for displayed info and 1 for first day.
        binding.tvTextSize.text = resources.getStringArray(R.array.setting_text_size)[appInfo.getInt("TEXT_SIZE", 2)]
        binding.tvDisplayedInfo.text = resources.getStringArray(R.array.setting_displayed_info)[appInfo.getInt("DISPLAYED_INFO", 1)]
        binding.tvFirstDay.text = resources.getStringArray(R.array.setting_first_day)[appInfo.getInt("FIRST_DAY", 1)]

        binding.tvStartTime.text = getString(R.string.format_time, appInfo.getInt("START_TIME", 9), 0)
        // The stored end time index is one hour behind the displayed hour
        binding.tvEndTime.text = getString(R.string.format_time, appInfo.getInt("END_TIME", 17) + 1, 0)

        binding.layoutTextSize.setOnClickListener {
            showTextSizeDialog()
        }
        binding.layoutDisplayedInfo.setOnClickListener {
            showDisplayedInfoDialog()
        }
        binding.layoutFirstDay.setOnClickListener {
            showFirstDayDialog()
        }
        binding.layoutStartTime.setOnClickListener {
            showStartTimeDialog()
        }
        binding.layoutEndTime.setOnClickListener {
            showEndTimeDialog()
        }
    }

    /**
     * The checked look is bold cyan text with a check icon at the end, padded by 4dp. At a density
     * of 2.0, that padding comes to 8 px.
     */
    private fun setThemeTextChecked(textView: TextView) {
        textView.typeface = Typeface.DEFAULT_BOLD
        textView.setTextColor(resources.getColor(R.color.cyan600))
        textView.compoundDrawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_check_cyan400_11dp), null)
    }

    private fun setThemeTextDefault(textView: TextView) {
        textView.typeface = Typeface.DEFAULT
        textView.setTextColor(resources.getColor(R.color.grey500))
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Every exit, including the toolbar back button, reports RESULT_OK. The exit animation is
     * applied after super.finish so that it replaces the default transition.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
        overridePendingTransition(R.anim.none, R.anim.slide_out_to_middle_bottom)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun showTextSizeDialog() {
        // The item listener does nothing; the choice is read from listView.checkedItemPosition
        // only when OK is pressed, so Cancel leaves the stored value unchanged. The summary text
        // comes from the same string array that setSettingLayout uses.
        val alertDialog = AlertDialog.Builder(this)
            .setSingleChoiceItems(R.array.setting_text_size, appInfo.getInt("TEXT_SIZE", 2)) { _, _ -> }
            .setPositiveButton(R.string.action_ok) { dialog, _ ->
                val listView = (dialog as AlertDialog).listView
                val checkedItemPosition = listView.checkedItemPosition
                appInfo.putInt("TEXT_SIZE", checkedItemPosition)
                binding.tvTextSize.text = listView.getItemAtPosition(checkedItemPosition).toString()
            }
            .setNegativeButton(R.string.action_cancel) { _, _ -> }

        alertDialog.show()
    }

    private fun showDisplayedInfoDialog() {
        // Same flow as the text size dialog, applied to DISPLAYED_INFO with a default of 1.
        val alertDialog = AlertDialog.Builder(this)
            .setSingleChoiceItems(R.array.setting_displayed_info, appInfo.getInt("DISPLAYED_INFO", 1)) { _, _ -> }
            .setPositiveButton(R.string.action_ok) { dialog, _ ->
                val listView = (dialog as AlertDialog).listView
                val checkedItemPosition = listView.checkedItemPosition
                appInfo.putInt("DISPLAYED_INFO", checkedItemPosition)
                binding.tvDisplayedInfo.text = listView.getItemAtPosition(checkedItemPosition).toString()
            }
            .setNegativeButton(R.string.action_cancel) { _, _ -> }

        alertDialog.show()
    }

    private fun showFirstDayDialog() {
        // Same flow again, applied to FIRST_DAY with a default of 1.
        val alertDialog = AlertDialog.Builder(this)
            .setSingleChoiceItems(R.array.setting_first_day, appInfo.getInt("FIRST_DAY", 1)) { _, _ -> }
            .setPositiveButton(R.string.action_ok) { dialog, _ ->
                val listView = (dialog as AlertDialog).listView
                val checkedItemPosition = listView.checkedItemPosition
                appInfo.putInt("FIRST_DAY", checkedItemPosition)
                binding.tvFirstDay.text = listView.getItemAtPosition(checkedItemPosition).toString()
            }
            .setNegativeButton(R.string.action_cancel) { _, _ -> }

        alertDialog.show()
    }

    private fun showStartTimeDialog() {
        // There are 24 labels, and the label at index i shows hour i, so a stored START_TIME
        // equals the hour it shows.
        val availableHours = arrayOfNulls<CharSequence>(24)
        for (i in 0..23) {
            availableHours[i] = getString(R.string.format_time, i, 0)
        }

        val alertDialog = AlertDialog.Builder(this)
            .setSingleChoiceItems(availableHours, appInfo.getInt("START_TIME", 9)) { _, _ -> }
            .setPositiveButton(R.string.action_ok) { dialog, _ ->
                var selectedStartTime = (dialog as AlertDialog).listView.checkedItemPosition
                // A start later than the end is clamped down to the end index. For example, with
                // END_TIME 17 (shown as 18:00), choosing 20 stores 17 and shows 17:00. Equal
                // indices are allowed and give a one-hour span, 17:00 to 18:00.
                if (selectedStartTime > appInfo.getInt("END_TIME", 17)) {
                    selectedStartTime = appInfo.getInt("END_TIME", 17)
                    Toast.makeText(this, R.string.err_start_time_after_end_time, Toast.LENGTH_SHORT).show()
                }
                appInfo.putInt("START_TIME", selectedStartTime)
                // The summary is taken from the clamped position, not from the row that was
                // tapped.
                binding.tvStartTime.text = dialog.listView.getItemAtPosition(selectedStartTime).toString()
            }
            .setNegativeButton(R.string.action_cancel) { _, _ -> }

        alertDialog.show()
    }

    private fun showEndTimeDialog() {
        val availableHours = arrayOfNulls<CharSequence>(24)
        for (i in 0..23) {
            // End labels are shifted by one hour: index i shows hour i + 1, so index 17 shows
            // 18:00 and index 23 shows 24:00.
            availableHours[i] = getString(R.string.format_time, i + 1, 0)
        }

        val alertDialog = AlertDialog.Builder(this)
            .setSingleChoiceItems(availableHours, appInfo.getInt("END_TIME", 17)) { _, _ -> }
            .setPositiveButton(R.string.action_ok) { dialog, _ ->
                var selectedEndTime = (dialog as AlertDialog).listView.checkedItemPosition
                // An end earlier than the start is raised to the start index. For example, with
                // START_TIME 9, choosing index 5 (06:00) stores 9, which this list labels 10:00.
                // The same error message as for start times is reused here.
                if (selectedEndTime < appInfo.getInt("START_TIME", 9)) {
                    selectedEndTime = appInfo.getInt("START_TIME", 9)
                    Toast.makeText(this, R.string.err_start_time_after_end_time, Toast.LENGTH_SHORT).show()
                }
                appInfo.putInt("END_TIME", selectedEndTime)
                // The label is read from this dialog's shifted list, so it matches the stored
                // index plus one hour.
                binding.tvEndTime.text = dialog.listView.getItemAtPosition(selectedEndTime).toString()
            }
            .setNegativeButton(R.string.action_cancel) { _, _ -> }

        alertDialog.show()
    }
}
