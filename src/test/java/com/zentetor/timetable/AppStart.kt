package com.zentetor.timetable

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a launcher would: the manifest's application, then its launcher activity on
 * the data the app has stored, and saves a picture of the screen to target/main-screen.png.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // Fails here when the manifest declares no launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<AppCompatActivity>
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // views have a size.
        val activity = Robolectric.buildActivity(launcher, Intent(launch)).setup().get()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // The NATIVE graphics mode on the class makes drawing produce real pixels.
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${launcher.simpleName}; screen saved to target/main-screen.png")
    }
}
