/*
 * Launches MainActivity under Robolectric with classes stored through AppTest and checks the week
 * grid, the drawer, tap and long-press navigation, and saving an image. Activities started for a
 * result are read from the shadow. For edits, a real AddSubjectActivity is built from that
 * request, filled in and saved, and its result code and Intent are handed back through
 * receiveResult. MediaProvider is registered under the media store authority so that the image
 * export writes into temp files the test can inspect.
 */
package com.zentetor.timetable.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.FrameLayout
import android.widget.TextView
import com.zentetor.timetable.AppTest
import com.zentetor.timetable.Keys
import com.zentetor.timetable.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {

    private fun launch(intent: Intent = Intent()) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /**
     * The FrameLayout children of the container are the day columns, each turned into its visible
     * non-empty texts; other children are skipped.
     */
    private fun dayColumns(activity: MainActivity): List<List<String>> {
        val container = activity.findViewById<android.view.ViewGroup>(R.id.container)
        return (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<FrameLayout>().map { texts(it) }
    }

    @Test
    fun launchShowsStoredClassesInTheirDayColumns() {
        // Days 1 to 3 are Monday to Wednesday, so Math lands in the first column, All's Tuesday
        // slot stays empty and Art lands in the third; texts are trimmed before comparing.
        store(subject(1, "Math", time(1, "9:00", "10:30", "A1")), subject(2, "Art", time(3, "13:00", "14:00")),
            subject(3, "All", time(2, "9:00", "10:00")))
        val main = launch()
        val columns = dayColumns(main)

        // Monday to Friday; "All" is never drawn; the room is shown under the name (DISPLAYED_INFO 1)
        assertEquals(listOf(listOf("Math", "A1"), listOf(), listOf("Art"), listOf(), listOf()),
            columns.map { column -> column.map { it.trim() } })

        // A long press on a class opens that class's to-do list
        (main.findViewById<TextView>(R.id.tv_cell_subject).parent as android.view.View).performLongClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(TodoListActivity::class.java.name, request.intent.component!!.className)
        assertEquals("Math", request.intent.getStringExtra("class_name"))
        assertEquals(Keys.REQ_TODO_LIST, request.requestCode)
    }

    @Test
    fun aClassAddedAndThenEditedIsSavedOnceWithItsId() {
        // The controller is kept so the activity can be recreated in the middle of the edit.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var main = controller.get()
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)
            .menu.performIdentifierAction(R.id.nav_add_class, 0)
        var request = shadowOf(main).nextStartedActivityForResult
        assertEquals(AddSubjectActivity::class.java.name, request.intent.component!!.className)
        saveSubject(main, request, "Physics")
        // A class with a higher id, so that the edited class cannot come back with its id by chance
        store(subject(2, "Art", time(3, "13:00", "14:00")))

        // findViewById returns the first subject cell, which this assertion pins as Physics rather
        // than Art.
        val cell = main.findViewById<TextView>(R.id.tv_cell_subject)
        assertEquals("Physics", cell.text.toString())
        (cell.parent as android.view.View).performClick()
        request = shadowOf(main).nextStartedActivityForResult
        // The screen is re-created (the device turned) while the class is being edited
        main = controller.recreate().get()
        // The result goes to the recreated instance, though the request came from the old one; the
        // edit must still replace Physics under id 1 rather than add a new class.
        saveSubject(main, request, "Chemistry")

        // Exactly two subjects remain, Art with id 2 and the edited class with id 1 listed after
        // it, in memory and in preferences alike.
        assertEquals(listOf("2 Art", "1 Chemistry"), appInfo.appTimetable.subjects.map { "${it.id} ${it.className}" })
        assertEquals(listOf("2 Art", "1 Chemistry"), stored.timetables[0].subjects.map { "${it.id} ${it.className}" })
    }

    /**
     * Builds AddSubjectActivity from the request's Intent, types the name, presses save, and
     * delivers that activity's result code and Intent back to main as the answer to the request.
     */
    private fun saveSubject(main: MainActivity, request: org.robolectric.shadows.ShadowActivity.IntentForResult, name: String) {
        val add = Robolectric.buildActivity(AddSubjectActivity::class.java, request.intent).setup().get()
        add.findViewById<TextView>(R.id.etSubject).text = name
        add.findViewById<TextView>(R.id.ivSaveButton).performClick()
        shadowOf(main).receiveResult(request.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
    }

    @Test
    fun eachDrawerItemStartsItsScreen() {
        val main = launch()
        val menu = main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).menu
        val screens = mapOf(
            R.id.nav_add_class to AddSubjectActivity::class.java, R.id.nav_todo to TodoListActivity::class.java,
            R.id.nav_styles to StyleSettingsActivity::class.java, R.id.nav_widget_settings to WidgetSettingsActivity::class.java,
            R.id.nav_general_settings to GeneralSettingsActivity::class.java)
        // Reading nextStartedActivityForResult takes the start off the shadow's queue, so each
        // check sees only the screen its own item started.
        for ((item, screen) in screens) {
            menu.performIdentifierAction(item, 0)
            assertEquals(screen.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        }
    }

    @Test
    fun theToDoNotificationOpensTheToDoList() {
        val main = launch(Intent().putExtra("activeTab", "todo"))
        assertEquals(TodoListActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
    }

    /** Stands in for the system's media store: each inserted image is written to a file. */
    class MediaProvider : ContentProvider() {
        /**
         * A file's index in this list is the id appended to the Uri returned for it.
         */
        val files = ArrayList<File>()
        /**
         * The IS_PENDING value given at insert, overwritten by each later update for the same
         * index.
         */
        val pending = ArrayList<Int>()
        override fun onCreate() = true
        /**
         * Creates an empty temp file for each insert, records its IS_PENDING value, and returns
         * the collection Uri with the new index appended, 0 for the first.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            files.add(File.createTempFile("media", ".jpg"))
            pending.add(values!!.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
            return Uri.withAppendedPath(uri, "${files.size - 1}")
        }
        /**
         * Opens the file whose index is the Uri's last segment, in the mode the caller asks for.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[uri.lastPathSegment!!.toInt()], ParcelFileDescriptor.parseMode(mode))
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
            pending[uri.lastPathSegment!!.toInt()] = values!!.getAsInteger(MediaStore.MediaColumns.IS_PENDING)
            return 1
        }
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri) = "image/jpeg"
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Native graphics mode renders real bitmaps, which the non-zero file length below relies on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun saveImageWritesAPictureThroughTheMediaStore() {
        // Registering under MediaStore.AUTHORITY routes the activity's media store calls to this
        // provider.
        val media = Robolectric.buildContentProvider(MediaProvider::class.java).create(MediaStore.AUTHORITY).get()
        store(subject(1, "Math", time(1, "9:00", "10:30")))
        val main = launch()
        shadowOf(main).clickMenuItem(R.id.action_save_image)

        // One image inserted, bytes written into it, and its single pending entry left at 0 after
        // the update.
        assertEquals(1, media.files.size)
        assertTrue(media.files[0].length() > 0)
        assertEquals(listOf(0), media.pending)
    }
}
