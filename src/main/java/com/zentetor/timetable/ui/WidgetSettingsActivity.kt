/*
 * Lets the user adjust home-screen widget appearance settings, which are kept as integers in the
 * injected AppInfo under string keys. onCreate inflates the view binding, sets up the toolbar,
 * then loads every stored value into its label, seek bar or text and wires the controls. The four
 * seek bars save on every progress change, while the three choice dialogs save only when OK is
 * pressed. Closing by any route goes through finish, which reports RESULT_OK and plays the exit
 * animation.
 */
package com.zentetor.timetable.ui

import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zentetor.timetable.R
import com.zentetor.timetable.databinding.ActivityWidgetSettingsBinding
import org.koin.android.ext.android.inject

class WidgetSettingsActivity: AppCompatActivity() {

    /**
     * Assigned in onCreate before setToolBar and setSettingLayout run, because both read views
     * from it.
     */
    private lateinit var binding: ActivityWidgetSettingsBinding
    /**
     * Resolved lazily from Koin on first use; all reads and writes of the settings go through its
     * getInt and putInt.
     */
    private val appInfo: AppInfo by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the slide-out animation set in finish, so the screen enters and leaves from
        // the bottom.
        overridePendingTransition(R.anim.slide_in_from_middle_bottom, R.anim.none)
        binding = ActivityWidgetSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        setSettingLayout()
    }

    private fun setToolBar(){
        binding.tvTitle.setText(R.string.widget_settings)

        binding.ivBackButton.setOnClickListener {
            finish()
        }

        setSupportActionBar(binding.toolbar)
    }

    private fun setSettingLayout() {
        val layoutBgnColor = binding.layoutBgnColor
        val layoutTextColor = binding.layoutTextColor
        val layoutTextAlign = binding.layoutTextAlign

        val tvBgnTransparency = binding.tvBgnTransparency
        val tvBoxTransparency = binding.tvBoxTransparency
        val tvLineTransparency = binding.tvLineTransparency

        val sbBgnTransparency = binding.sbBgnTransparency
        val sbBoxTransparency = binding.sbBoxTransparency
        val sbLineTransparency = binding.sbLineTransparency

        // The next-class background transparency has its own views in the next-class section
        val tvNextClassBgnTransparency = binding.tvBgnTransparency1
        val sbNextClassBgnTransparency = binding.sbBgnTransparency1

        val tvBgnColor = binding.tvBgnColor
        val tvTextColor = binding.tvTextColor
        val tvTextAlign = binding.tvTextAlign

        val list = ArrayList<String>()
        val timetableList = appInfo.timetableList.timetables
        for(timetable in timetableList){
            list.add(timetable.timetableName)
        }

        // Transparency is stored as an alpha value from 0 to 255 (default 255) and shown as a
        // truncated percentage: a stored 128 gives 12800 / 255 = 50, and 255 gives 100.
        tvBgnTransparency.text = this.getString(
            R.string.format_percent, appInfo.getInt(
                "WEEKLY_BGN_TRANSPARENCY",
                255).times(100).div(255))
        // Progress is set before the listeners below are attached, so loading the saved value does
        // not trigger a write back to appInfo.
        sbBgnTransparency.progress = appInfo.getInt("WEEKLY_BGN_TRANSPARENCY", 255)
        tvBoxTransparency.text = this.getString(R.string.format_percent, appInfo.getInt("WEEKLY_BOX_TRANSPARENCY", 255).times(100).div(255))
        sbBoxTransparency.progress = appInfo.getInt("WEEKLY_BOX_TRANSPARENCY", 255)
        tvLineTransparency.text = this.getString(R.string.format_percent, appInfo.getInt("WEEKLY_LINE_TRANSPARENCY", 255).times(100).div(255))
        sbLineTransparency.progress = appInfo.getInt("WEEKLY_LINE_TRANSPARENCY", 255)

        tvNextClassBgnTransparency.text = this.getString(R.string.format_percent, appInfo.getInt("NEXT_CLASS_BGN_TRANSPARENCY", 255).times(100).div(255))
        sbNextClassBgnTransparency.progress = appInfo.getInt("NEXT_CLASS_BGN_TRANSPARENCY", 255)

        // The stored value is an index into the string array, so it must fall inside that array's
        // bounds; the defaults are the first entry for both colours and the second entry (index 1)
        // for alignment.
        tvBgnColor.text = this.resources.getStringArray(R.array.widget_next_class_bgn_color)[appInfo.getInt("NEXT_CLASS_BGN_COLOR", 0)]
        tvTextColor.text = this.resources.getStringArray(R.array.widget_next_class_text_color)[appInfo.getInt("NEXT_CLASS_TEXT_COLOR", 0)]
        tvTextAlign.text = this.resources.getStringArray(R.array.widget_next_class_text_align)[appInfo.getInt("NEXT_CLASS_TEXT_ALIGN", 1)]

        layoutBgnColor.setOnClickListener {
            showNextClassBgnColorDialog()
        }

        layoutTextColor.setOnClickListener {
            showNextClassTextColorDialog()
        }

        layoutTextAlign.setOnClickListener {
            showNextClassTextAlignDialog()
        }

        // Each change, including every step of a drag, immediately updates the label and saves the
        // new alpha, whether or not fromUser is set.
        sbBgnTransparency.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                tvBgnTransparency.text = this@WidgetSettingsActivity.getString(R.string.format_percent, progress*100 / 255)
                appInfo.putInt("WEEKLY_BGN_TRANSPARENCY", progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        sbBoxTransparency.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                tvBoxTransparency.text = this@WidgetSettingsActivity.getString(R.string.format_percent, progress*100 / 255)
                appInfo.putInt("WEEKLY_BOX_TRANSPARENCY", progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        sbLineTransparency.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                tvLineTransparency.text = this@WidgetSettingsActivity.getString(R.string.format_percent, progress*100 / 255)
                appInfo.putInt("WEEKLY_LINE_TRANSPARENCY", progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Same handling as the weekly bars, but writes to the next-class background key shown in
        // its own section.
        sbNextClassBgnTransparency.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                tvNextClassBgnTransparency.text = this@WidgetSettingsActivity.getString(R.string.format_percent, progress*100 / 255)
                appInfo.putInt("NEXT_CLASS_BGN_TRANSPARENCY", progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Every exit path ends here, so the caller always receives RESULT_OK, whether the user changed
     * anything or not.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
        // Called after super.finish so the slide-out replaces the default closing transition.
        overridePendingTransition(R.anim.none, R.anim.slide_out_to_middle_bottom)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Routes the back key through the overridden finish, so it gets the same result code and
        // exit animation as the toolbar back button.
        finish()
    }

    /**
     * The item-click listener is left empty, so tapping an entry only moves the check mark; the
     * choice is saved when OK is pressed, and Cancel leaves the stored index and label unchanged.
     */
    private fun showNextClassBgnColorDialog() {
        val tvBgnColor = binding.tvBgnColor

        AlertDialog.Builder(this)
            .setSingleChoiceItems(R.array.widget_next_class_bgn_color, appInfo.getInt("NEXT_CLASS_BGN_COLOR", 0)) {  _, _ ->
            }
            .setPositiveButton(R.string.action_ok) { di, _ ->
                val listView = (di as AlertDialog).listView
                // The dialog opens with the stored index already checked, so a checked position is
                // available when OK is pressed even if the user tapped nothing.
                val position = listView.checkedItemPosition
                appInfo.putInt("NEXT_CLASS_BGN_COLOR", position)
                // The label text comes from the same string array as at start-up, so it stays in
                // step with the stored index.
                tvBgnColor.text = listView.getItemAtPosition(position).toString()
            }
            .setNegativeButton(R.string.action_cancel) { _, _ ->
            }
            .show()
    }

    /**
     * Works the same way as the background-colour dialog but reads and writes the text-colour key,
     * which also defaults to index 0.
     */
    private fun showNextClassTextColorDialog() {
        val tvTextColor = binding.tvTextColor

        AlertDialog.Builder(this)
            .setSingleChoiceItems(R.array.widget_next_class_text_color, appInfo.getInt("NEXT_CLASS_TEXT_COLOR", 0)) {  _, _ ->
            }
            .setPositiveButton(R.string.action_ok) { di, _ ->
                val listView = (di as AlertDialog).listView
                val position = listView.checkedItemPosition
                appInfo.putInt("NEXT_CLASS_TEXT_COLOR", position)
                tvTextColor.text = listView.getItemAtPosition(position).toString()
            }
            .setNegativeButton(R.string.action_cancel) { _, _ ->
            }
            .show()
    }

    /**
     * Works the same way as the colour dialogs, except that an unset alignment key preselects
     * index 1 instead of 0.
     */
    private fun showNextClassTextAlignDialog() {

        val tvTextAlign = binding.tvTextAlign

        AlertDialog.Builder(this)
            .setSingleChoiceItems(R.array.widget_next_class_text_align, appInfo.getInt("NEXT_CLASS_TEXT_ALIGN", 1)) {  _, _ ->
            }
            .setPositiveButton(R.string.action_ok) { di, _ ->
                val listView = (di as AlertDialog).listView
                val position = listView.checkedItemPosition
                // The new index is what setSettingLayout will read the next time the screen opens.
                appInfo.putInt("NEXT_CLASS_TEXT_ALIGN", position)
                tvTextAlign.text = listView.getItemAtPosition(position).toString()
            }
            .setNegativeButton(R.string.action_cancel) { _, _ ->
            }
            .show()
    }
}
