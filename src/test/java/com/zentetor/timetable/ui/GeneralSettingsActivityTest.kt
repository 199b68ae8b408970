/*
 * Drives GeneralSettingsActivity under Robolectric and checks what reaches appInfo, the stored
 * preferences and the AlarmManager after a notification choice, a backup or a restore. The click
 * helper idles the main looper so that dialogs and posted work finish before anything is read.
 */
package com.zentetor.timetable.ui

import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zentetor.timetable.AppTest
import com.zentetor.timetable.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class GeneralSettingsActivityTest : AppTest() {

    private fun start() = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get()

    /**
     * Idling after the click runs whatever the click posted before the test looks at the result.
     */
    private fun GeneralSettingsActivity.click(id: Int) {
        findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aChoiceIsStoredAndTheClassAlarmFollowsIt() {
        // Monday 8:00 with Math at 9:00: choosing item 3 stores 3, shows it as 15 minutes before,
        // and sets the class alarm 45 minutes ahead, at 8:45.
        setNow(Calendar.MONDAY, 8, 0)
        store(subject(1, "Math", time(1, "9:00", "10:00")))
        val settings = start()
        settings.click(R.id.layoutClassNotification)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.setItemChecked(3, true)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, appInfo.getInt("CLASS_NOTIFICATION", 0))
        assertEquals("15 minutes before", settings.findViewById<TextView>(R.id.tvClassNotification).text.toString())
        val alarm = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.action == "ClassNotificationService" }
        assertTrue(abs(alarm.triggerAtTime - (System.currentTimeMillis() + 45 * 60000)) < 60000)
    }

    @Test
    fun backupThenRestoreBringsBackTheDataChangedBetween() {
        store(subject(1, "Math", time(1, "9:00", "10:00")))
        val settings = start()
        settings.click(R.id.layout_data_backup)
        // Clearing and self-assigning the list stores the empty timetable, so only the restore can
        // bring Math back, both in memory and in preferences.
        appInfo.appTimetable.subjects.clear()
        appInfo.timetableList = appInfo.timetableList

        settings.click(R.id.layout_data_restore)
        assertEquals(listOf("Math"), appInfo.appTimetable.subjects.map { it.className })
        assertEquals(listOf("Math"), stored.timetables[0].subjects.map { it.className })
    }

    @Test
    fun restoreWithoutABackupChangesNothing() {
        store(subject(1, "Math", time(1, "9:00", "10:00")))
        start().click(R.id.layout_data_restore)
        // Without an earlier backup, the restore only shows err_no_backup, and the stored subjects
        // keep Math.
        assertEquals(context.getString(R.string.err_no_backup), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Math"), stored.timetables[0].subjects.map { it.className })
    }
}
