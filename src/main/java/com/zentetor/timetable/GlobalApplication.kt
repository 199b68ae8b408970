/*
 * Sets up the app process: installs MultiDex before creation, then starts Koin with the shared
 * module and activates the Facebook app-event logger.
 */
package com.zentetor.timetable

import android.content.Context

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.facebook.appevents.AppEventsLogger

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext

class GlobalApplication : MultiDexApplication(), Keys {
    override fun onCreate() {
        super.onCreate()
        // Koin must be started here, before any screen requests AppInfo or TimetableColorPicker
        // from the container.
        GlobalContext.startKoin {
            androidContext(this@GlobalApplication)
            modules(module)
        }

        AppEventsLogger.activateApp(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
