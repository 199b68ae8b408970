/*
 * Shows four notification settings, each stored in AppInfo as an index into a string array, and
 * backs up, restores or shares the timetable list as JSON through AppInfo.GSON. Each change of a
 * choice, and each restore, calls NotificationUpdateUtils.updateAlarms after the new state is
 * stored, so scheduled alarms follow it. A restore also refreshes both widgets. finish reports
 * RESULT_OK and plays the reverse of the opening animation.
 */
package com.zentetor.timetable.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.zentetor.timetable.Keys
import com.zentetor.timetable.R
import com.zentetor.timetable.databinding.ActivityGeneralSettingsBinding
import com.zentetor.timetable.model.TimetableList
import com.zentetor.timetable.util.NotificationUpdateUtils
import com.zentetor.timetable.util.WidgetUpdateUtils

import java.io.File

import org.koin.android.ext.android.inject

/**
 * Notification settings, and backing up, restoring and sharing the stored timetables.
 */
class GeneralSettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGeneralSettingsBinding
    private val appInfo: AppInfo by inject()

    // The one backup file, in the app's external files folder
    private val backupFile: File
        get() = File(getExternalFilesDir(null), "timetable_backup.json")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The slide-in here is mirrored by the slide-out in finish.
        overridePendingTransition(R.anim.slide_in_from_middle_bottom, R.anim.none)
        binding = ActivityGeneralSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.setText(R.string.general_settings)
        binding.ivBackButton.setOnClickListener {
            finish()
        }
        setSupportActionBar(binding.toolbar)

        // Each stored value is an index into the row's choices
        setChoiceRow(binding.layoutSoundVibration, binding.tvSoundVibration, R.array.general_sound_vibration,
            Keys.TYPE_SOUND_VIBRATION, 3)
        setChoiceRow(binding.layoutClassNotification, binding.tvClassNotification, R.array.general_class_notification,
            Keys.TYPE_CLASS_NOTIFICATION, 0)
        // The defaults 2 and 1 are the same ones the to-do and briefing receivers pass to getInt,
        // so an unset value is shown and behaves alike.
        setChoiceRow(binding.layoutTodoNotification, binding.tvTodoNotification, R.array.general_todo_notification,
            Keys.TYPE_TODO_NOTIFICATION, 2)
        setChoiceRow(binding.layoutDailyBriefing, binding.tvDailyBriefing, R.array.general_daily_briefing,
            Keys.TYPE_DAILY_BRIEFING, 1)

        binding.layoutDataBackup.setOnClickListener { backup() }
        binding.layoutDataRestore.setOnClickListener { restore() }
        binding.layoutDataShare.setOnClickListener { share() }
    }

    /**
     * choices is an array resource id; the row shows the entry at the stored index, and the dialog
     * opens with that entry checked.
     */
    private fun setChoiceRow(row: View, tvChoice: TextView, choices: Int, key: String, defaultIndex: Int) {
        tvChoice.text = resources.getStringArray(choices)[appInfo.getInt(key, defaultIndex)]
        row.setOnClickListener {
            // Tapping an item does nothing by itself; only OK stores the checked position, and
            // Cancel keeps the old value.
            AlertDialog.Builder(this)
                .setSingleChoiceItems(choices, appInfo.getInt(key, defaultIndex)) { _, _ -> }
                .setPositiveButton(R.string.action_ok) { dialog, _ ->
                    val listView = (dialog as AlertDialog).listView
                    val position = listView.checkedItemPosition
                    // The value is stored before updateAlarms, which is handed appInfo and so sees
                    // the new choice.
                    appInfo.putInt(key, position)
                    // The label comes from the same list entry that setChoiceRow shows for this
                    // index.
                    tvChoice.text = listView.getItemAtPosition(position).toString()
                    NotificationUpdateUtils.updateAlarms(applicationContext, appInfo)
                }
                .setNegativeButton(R.string.action_cancel) { _, _ -> }
                .show()
        }
    }

    /**
     * The single backup file is overwritten on each backup, using the same Gson format as the
     * stored list, so restore can parse it.
     */
    private fun backup() {
        backupFile.writeText(AppInfo.GSON.toJson(appInfo.timetableList))
        Toast.makeText(this, getString(R.string.msg_backup_saved, backupFile.path), Toast.LENGTH_LONG).show()
    }

    private fun restore() {
        if (!backupFile.exists()) {
            Toast.makeText(this, R.string.err_no_backup, Toast.LENGTH_SHORT).show()
            return
        }
        // Assigning through the setter both replaces the in-memory list and saves it to the
        // preferences, before the widgets and alarms read it.
        appInfo.timetableList = AppInfo.GSON.fromJson(backupFile.readText(), TimetableList::class.java)
        WidgetUpdateUtils.updateTimetableWidget(this)
        WidgetUpdateUtils.updateTodoWidget(this)
        NotificationUpdateUtils.updateAlarms(applicationContext, appInfo)
        Toast.makeText(this, R.string.msg_restored, Toast.LENGTH_SHORT).show()
    }

    private fun share() {
        // The JSON is sent as plain text in EXTRA_TEXT, not as an attached file.
        val send = Intent(Intent.ACTION_SEND)
            .setType("application/json")
            .putExtra(Intent.EXTRA_TEXT, AppInfo.GSON.toJson(appInfo.timetableList))
        startActivity(Intent.createChooser(send, getString(R.string.data_share)))
    }

    override fun finish() {
        // The result is set before super.finish so that the caller receives it.
        setResult(RESULT_OK)
        super.finish()
        overridePendingTransition(R.anim.none, R.anim.slide_out_to_middle_bottom)
    }
}
