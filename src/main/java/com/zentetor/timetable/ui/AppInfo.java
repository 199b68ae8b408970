package com.zentetor.timetable.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zentetor.timetable.Keys;
import com.zentetor.timetable.model.Timetable;
import com.zentetor.timetable.model.TimetableList;

/**
 * The app's stored state: int settings and the timetable list, in the SharedPreferences named
 * Keys.PREF_NAME. The list is read once and kept in memory; edits made in place are saved by
 * assigning it back through setTimetableList.
 */
public class AppInfo implements Keys {
    /** JSON of the stored timetable list; dates keep their milliseconds and time zone. */
    public static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();

    private final SharedPreferences preferences;
    /**
     * Null until first read; afterwards every caller gets this same object.
     */
    private TimetableList timetableList;

    public AppInfo(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public TimetableList getTimetableList() {
        if (timetableList == null) {
            String json = preferences.getString(TIMETABLELIST_NAME, null);
            // With nothing stored the list starts empty and is not written until setTimetableList.
            timetableList = json == null ? new TimetableList() : GSON.fromJson(json, TimetableList.class);
        }
        return timetableList;
    }

    public void setTimetableList(TimetableList timetableList) {
        this.timetableList = timetableList;
        // The cache is replaced first and apply() writes in the background, so reads see the new
        // list at once.
        preferences.edit().putString(TIMETABLELIST_NAME, GSON.toJson(timetableList)).apply();
    }

    /** The timetable the app shows, at index APP_TIMETABLE_ID; the first one is made when there is none. */
    public Timetable getAppTimetable() {
        TimetableList list = getTimetableList();
        if (list.size() == 0) {
            // The new timetable is only in memory; it is written on the next setTimetableList.
            list.addTimetable(new Timetable());
        }
        // The stored APP_TIMETABLE_ID must be an index within the list.
        return list.getTimetables().get(getInt(APP_TIMETABLE_ID, 0));
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply() writes in the background; getInt sees the value at once.
        preferences.edit().putInt(key, value).apply();
    }
}
