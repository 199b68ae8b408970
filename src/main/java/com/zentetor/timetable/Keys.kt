/*
 * Holds the app-wide constants in a companion object, so callers reach them as Keys.NAME: tab
 * indices, result request codes, preference keys, notification and alarm identifiers, due-date
 * categories and Intent extra keys.
 */
package com.zentetor.timetable

interface Keys {

    companion object{
        const val TIMETABLE = "Timetable"
        /**
         * Tab indices 0 and 1 must stay distinct so each value selects a single tab.
         */
        const val TIMETABLE_ITEM_TAB = 0
        const val TODO_ITEM_TAB = 1

        /**
         * Request codes run from 1001 to 1006 with no repeats, so each code identifies one
         * request.
         */
        const val REQ_STYLES = 1001
        const val REQ_GENERAL_SETTINGS = 1002
        const val REQ_WIDGET_SETTINGS = 1003
        const val REQ_ADD_SUBJECT = 1004
        const val REQ_TODO_LIST = 1005
        const val REQ_TODO_CREATE = 1006

        const val DEF_DATECOUNT = 6
        // 時刻の幅(dp)
        const val TIME_WIDTH = 20
        // 時刻の高さ(dp)
        const val TIME_ONE_HEIGHT = 5

        /**
         * This is the same string as TIMETABLE above, but the two constants are independent and
         * can be changed separately.
         */
        const val PREF_NAME = "Timetable"
        const val APP_TIMETABLE_ID = "APP_TIMETABLE_ID"

        /**
         * Each setting key below is a different string, so no two settings can overwrite each
         * other under one key.
         */
        const val TYPE_START_TIME = "START_TIME"
        const val TYPE_END_TIME = "END_TIME"
        const val TYPE_SOUND_VIBRATION = "SOUND_VIBRATION"
        const val TYPE_FIRST_DAY = "FIRST_DAY"
        const val TYPE_DISPLAYED_INFO = "DISPLAYED_INFO"
        const val TYPE_THEME_INDEX = "THEME_INDEX"
        const val TYPE_NEXT_CLASS_BGN_COLOR = "NEXT_CLASS_BGN_COLOR"
        const val TYPE_NEXT_CLASS_BGN_TRANSPARENCY = "NEXT_CLASS_BGN_TRANSPARENCY"
        const val TYPE_NEXT_CLASS_TEXT_COLOR = "NEXT_CLASS_TEXT_COLOR"
        const val TYPE_NEXT_CLASS_TEXT_ALIGN = "NEXT_CLASS_TEXT_ALIGN"
        const val TYPE_WEEKLY_BGN_TRANSPARENCY = "WEEKLY_BGN_TRANSPARENCY"
        const val TYPE_WEEKLY_LINE_TRANSPARENCY = "WEEKLY_LINE_TRANSPARENCY"
        const val TYPE_WEEKLY_BOX_TRANSPARENCY = "WEEKLY_BOX_TRANSPARENCY"
        const val TYPE_TEXT_SIZE = "TEXT_SIZE"
        const val TYPE_TODO_NOTIFICATION = "TODO_NOTIFICATION"
        const val TYPE_DAILY_BRIEFING = "DAILY_BRIEFING"
        const val TYPE_CLASS_NOTIFICATION = "CLASS_NOTIFICATION"

        // 授業の開始時刻～終了時刻表示の区切り
        const val DEF_INTERVAL = 12
        // 科目の最小フォントサイズ
        const val SUBJECT_MIN_FONT_SIZE = 12f
        // 科目セル以外のフォントの最小サイズ
        const val INFO_MIN_ETC_FONT_SIZE = 9f
        // テキストの横の寄せ方
        const val TEXT_ALIGN_LEFT = 0
        /**
         * Alignment values are the consecutive integers 0 to 2, from left to right.
         */
        const val TEXT_ALIGN_CENTER = 1
        const val TEXT_ALIGN_RIGHT = 2

        const val VIEW_TYPE_SECTION = 0

        const val TIMETABLELIST_NAME = "AllTimetables"
        const val TODO_NOTIFICATION_SERVICE = "TodoNotificationService"
        const val CLASS_NOTIFICATION_SERVICE = "ClassNotificationService"
        const val DAILY_BRIEFING_SERVICE = "DailyBriefingService"

        // Todoの期限区分
        const val TODO_OVERDUED = 1 // 期限切れTodo
        /**
         * The category values rise from 1 to 5 in the listed order, from overdue through later.
         */
        const val TODO_TODAY = 2 // 本日期限Todo
        const val TODO_TOMORROW = 3 // 明日期限Todo

        const val TODO_BEFORE_SEVEN_DAYS = 4 // 1週間以内Todo
        const val TODO_LATER = 5

        // Intent付加データキー
        const val EXTRA_TODO_BUNDLE = "todo_bundle"
        const val EXTRA_TODO = "todo"
        const val EXTRA_TODOS = "todos"
        const val EXTRA_CLASS_BUNDLE = "class_bundle"
        const val EXTRA_CLASSES = "classes"
        const val EXTRA_CLASS = "class"
        const val EXTRA_BRIEFING_BUNDLE = "briefing_bundle"
        const val EXTRA_DAILY_BRIEFING = "daily_briefing"

        // アラームサービスリクエストコード
        const val todoServiceRequestCode = 32457
        /**
         * The three alarm request codes, 32456 to 32458, differ from one another, so each alarm
         * service gets its own code.
         */
        const val classServiceRequestCode = 32456
        const val dailyBriefingRequestCode = 32458
        
        // カスタムIntentアクション
        const val ACTION_TODO_CHECK = "TODO_CHECK"
        const val ACTION_TODO_ITEM = "TODO_ITEM"
        
        // 通知ID(固定)
        const val NOTIFICATION_NEXT_SUBJECT = 10001
        /**
         * Reusing a fixed ID makes Android replace the earlier notification of the same kind
         * instead of stacking a new one.
         */
        const val NOTIFICATION_NEXT_TODO = 10002
        const val NOTIFICATION_DAILY_BRIEFING = 10003
        
        // ホーム画面タブ
        const val EXTRA_ACTIVE_TAB = "activeTab"

        // その他
        const val TIME_ALL_DAY = "23:59:59"
        /**
         * Appending this to an "HH:mm" time gives "HH:mm:ss", for example "09:30" becomes
         * "09:30:00". TIME_ALL_DAY is the last second of the day.
         */
        const val ZERO_SECOND = ":00"

        /**
         * These are the Intent extra keys for one class's name, teacher, room and time, plus a key
         * for several times.
         */
        const val EXTRA_CLASS_NAME = "class_name"
        const val EXTRA_TEACHER = "teacher_name"
        const val EXTRA_CLASS_ROOM = "class_room"
        const val EXTRA_CLASS_TIME = "class_time"
        const val EXTRA_CLASS_TIMES = "class_times"
    }
}
