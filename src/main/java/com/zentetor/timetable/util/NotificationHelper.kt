package com.zentetor.timetable.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.zentetor.timetable.Keys
import com.zentetor.timetable.R
import com.zentetor.timetable.ui.AppInfo
import com.zentetor.timetable.ui.MainActivity

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationHelper(private val context: Context) : Keys, KoinComponent {

    private val appInfo: AppInfo by inject()

    // Get sound and vibration settings from the app settings.
    private val soundPref = appInfo.getInt("SOUND_VIBRATION", 3)
    // The setting packs two flags: bit 1 enables sound and bit 0 enables vibration, so 3 (the
    // default) means both and 0 means neither.
    private val isSoundEnabled = soundPref > 1 // Sound is enabled for values 2 and 3.
    private val isVibrationMode = soundPref % 2 == 1 // Vibration is enabled for values 1 and 3.

    private val notiMgr: NotificationManagerCompat
    /**
     * Every notification is posted with this id, so it must match the id the channel is created
     * with. A channel's sound and vibration cannot change once it is created, so each setting
     * has a channel of its own.
     */
    private val channelID = "timetable_channel_id_$soundPref"
    private var notificationChannel: NotificationChannel? = null

    init {

        notiMgr = NotificationManagerCompat.from(context)
        // Channels exist only from API 26, so below that notificationChannel stays null and is
        // never dereferenced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            notificationChannel = NotificationChannel(channelID, "Notifications", importance)
            // From API 26 the channel alone decides sound and vibration
            if (!isSoundEnabled) notificationChannel!!.setSound(null, null)
            notificationChannel!!.enableVibration(isVibrationMode)
        }
    }

    private fun createDefaultBuilder(contentText: java.util.ArrayList<String>, contentTitle: String, summaryText: String): NotificationCompat.Builder{

        val inboxStyle = NotificationCompat.InboxStyle()
            .setBigContentTitle(contentTitle)
        // Each entry becomes one line of the expanded inbox view; an empty list leaves only the
        // title and summary.
        for (itemText in contentText) {
            inboxStyle.addLine(itemText)
        }
        inboxStyle.setSummaryText(summaryText)


        // The channel is set by each caller through setChannelId, not here.
        val builder = NotificationCompat.Builder(context)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification)
            .setStyle(inboxStyle)
            .setContentTitle(contentTitle)
            .setContentText(summaryText)

        return applySoundAndVibrationPreference(builder)

    }

    private fun createDefaultBuilder(contentText: String, contentTitle: String): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context)
            .setAutoCancel(true)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setSmallIcon(R.drawable.ic_notification)
        return applySoundAndVibrationPreference(builder)
    }

    /**
     * Applies sound and vibration preferences to the provided notification builder.
     * If sound is enabled and the device ringer is in vibrate mode, the notification
     * will also vibrate.
     *
     * @param builder The NotificationCompat.Builder to modify.
     * @return The modified NotificationCompat.Builder.
     */
    private fun applySoundAndVibrationPreference(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        // Determine if the device ringer is in vibrate mode.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Sound only counts as vibration when sound is on; with sound off, a vibrate ringer mode
        // alone does not add vibration.
        val isVibrateRingerMode = isSoundEnabled && audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE

        // Decide whether to enable vibration. Vibrate if vibration is set or if the ringer is in vibrate mode.
        val shouldVibrate = isVibrationMode || isVibrateRingerMode

        // Apply default notification settings based on sound and vibration preferences.
        if (isSoundEnabled || shouldVibrate) {
            // When neither flag holds, setDefaults is skipped and the builder keeps its own
            // defaults.
            builder.setDefaults(
                (if (isSoundEnabled) Notification.DEFAULT_SOUND else 0) or
                        (if (shouldVibrate) Notification.DEFAULT_VIBRATE else 0)
            )
        }
        return builder
    }


    fun notifyNextClass(contentText: String, contentTitle: String) {
        val notifyIntent = Intent(context, MainActivity::class.java)
        notifyIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // The extra tells the activity which tab to open.
        notifyIntent.putExtra("activeTab", "class")

        // The time-derived request code truncates to Int and can repeat; FLAG_UPDATE_CURRENT then
        // replaces the older extras.
        val intent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Creating a channel that already exists does no harm, so this runs before every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notiMgr.createNotificationChannel(
            notificationChannel!!
        )

        // A fixed id replaces any earlier next-class notification instead of stacking another one.
        notiMgr.notify(
            Keys.NOTIFICATION_NEXT_SUBJECT,
            createDefaultBuilder(contentText, contentTitle)
                .setContentIntent(intent)
                .setChannelId(channelID)
                .build()
        )
    }

    fun notifyNextTodo(contentText: String, contentTitle: String) {
        val notifyIntent = Intent(context, MainActivity::class.java)
        notifyIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        notifyIntent.putExtra("activeTab", "todo")

        val intent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notiMgr.createNotificationChannel(
            notificationChannel!!
        )

        notiMgr.notify(
            Keys.NOTIFICATION_NEXT_TODO,
            createDefaultBuilder(contentText, contentTitle)
                .setContentIntent(intent)
                .setChannelId(channelID)
                .build()
        )

    }

    /**
     * Builds the multi-line inbox notification from contentText, with summaryText as the collapsed
     * text.
     */
    fun notifyDailyBriefing(contentText: java.util.ArrayList<String>, contentTitle: String, summaryText: String) {
        val notifyIntent = Intent(context, MainActivity::class.java)
        notifyIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        notifyIntent.putExtra("activeTab", "daily_briefing")

        val intent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notiMgr.createNotificationChannel(
            notificationChannel!!
        )

        notiMgr.notify(
            Keys.NOTIFICATION_DAILY_BRIEFING,
            createDefaultBuilder(contentText, contentTitle, summaryText)
                .setContentIntent(intent)
                .setChannelId(channelID)
                .build()
        )

    }
}
