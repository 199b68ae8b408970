/*
 * Registers Koin singletons for AppInfo and TimetableColorPicker. The picker's second argument is
 * resolved from the container by get().
 */
package com.zentetor.timetable

import com.zentetor.timetable.ui.AppInfo
import com.zentetor.timetable.util.TimetableColorPicker

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val module = module {
    single { AppInfo(androidApplication()) }
    single { TimetableColorPicker(androidApplication(), get()) }
}
