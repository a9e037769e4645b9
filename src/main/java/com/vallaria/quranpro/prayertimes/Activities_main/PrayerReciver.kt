/*
 * Turns a prayer alarm broadcast into a sounding notification when the user has switched that
 * prayer's alarm on. onReceive reads the prayer name, time and id from the intent, looks up an
 * on/off flag in Prefs keyed by the normalised name, and picks a raw sound resource by id. Id 0
 * goes through showFajrNotification, which uses its own channel and opens MainActivity; every
 * other id goes through showNotification, which uses the admin channel and opens
 * MainActivity_newactivity. Each show method creates its channel before posting, and Prefs.init
 * must run before any Prefs read.
 */
package com.vallaria.quranpro.prayertimes.Activities_main

import app.prayer.Prefs

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.vallaria.quranpro.R
import com.vallaria.quranpro.prayertimes.HijriCalender.MainActivity

import java.util.Locale

class PrayerReciver : BroadcastReceiver() {
    private val tag = "ALARM_RECEIVER_TAG"

    override fun onReceive(context: Context, intent: Intent) {
        Prefs.init(context)
        // A broadcast without a name or time extra is dropped here, before any Prefs lookup or
        // notification.
        val name = intent.getStringExtra("Namaz_type") ?: return
        val time = intent.getStringExtra("Namaz_time") ?: return
        // A missing id falls back to 1, which takes the general azan sound and the non-Fajr path.
        val namazId = intent.getIntExtra("id", 1)

        Log.d("triggersss", "Alram_Trigger")
        Log.e("PrayerRecivers", "Alarm received for: $name at $time")
        Log.d("triggerssss", "Alram_Trigger $time $name")
        Log.d(tag, "Received alarm for $name at $time")

        // Builds the Prefs key by uppercasing with the default locale and trimming characters up
        // to space, so " Fajr " becomes "FAJR".
        val trimmedName = name.uppercase(Locale.getDefault()).trim { it <= ' ' }
        // An absent key reads as "False"; only a case-insensitive "True", such as "TRUE", enables
        // the notification below.
        val isAlarmOn = Prefs.getString(trimmedName, "False")

        if (isAlarmOn.equals("True", ignoreCase = true)) {
            // Builds an android.resource URI from the package name and raw resource id; only id 0
            // gets the fajr sound, and 1 and every other id share azan_prayer_url.
            val alarmSoundUri = when (namazId) {
                0 -> Uri.parse("android.resource://${context.packageName}/${R.raw.fajr}")
                1 -> Uri.parse("android.resource://${context.packageName}/${R.raw.azan_prayer_url}")
                else -> Uri.parse("android.resource://${context.packageName}/${R.raw.azan_prayer_url}")
            }

            // The branch uses the same id test as the sound choice, so the fajr sound always pairs
            // with the Fajr channel.
            if (namazId != 0) {
                showNotification(context, namazId, name, time, alarmSoundUri, intent)
            } else {
                showFajrNotification(context, namazId, name, time, alarmSoundUri, intent)
            }
        }
    }

    /**
     * Registers the channel used for non-Fajr prayers with the given sound, lights and vibration.
     */
    private fun createAdminChannel(notificationManager: NotificationManager, alarmSound: Uri) {
        Log.d(tag, "createNotificationChannel: ")
        // Channels exist only from API 26; on older versions nothing is created and the sound set
        // on the notification builder is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

            // On API 26+ a channel's sound is fixed once it is created, so re-creating an existing
            // id does not change it; this is why the Fajr sound sits on a separate channel id.
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID_ADMIN,
                NOTIFICATION_CHANNEL_NAME_ADMIN,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = NOTIFICATION_CHANNEL_DESCRIPTION_ADMIN
                enableLights(true)
                enableVibration(true)
                setSound(
                    alarmSound,
                    audioAttributes
                )
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Same settings as createAdminChannel but under the Fajr channel id, so the fajr sound is
     * bound to its own channel.
     */
    private fun createFajrChannel(notificationManager: NotificationManager, alarmSound: Uri) {
        Log.d(tag, "createNotificationChannel: ")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID_ADMIN_FAJR,
                NOTIFICATION_CHANNEL_NAME_ADMIN_FAJR,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = NOTIFICATION_CHANNEL_DESCRIPTION_ADMIN_FAJR
                enableLights(true)
                enableVibration(true)
                setSound(
                    alarmSound,
                    audioAttributes
                )
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Posts the non-Fajr notification; tapping it opens MainActivity_newactivity with the prayer
     * name, time and sound URI as extras.
     */
    fun showNotification(
        context: Context, notificationId: Int, title: String, description: String,
        alarmSoundUri: Uri, reciverIntent: Intent
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create and set alarm sound for the notification channel
        createAdminChannel(notificationManager, alarmSoundUri)
        createAdminChannel(notificationManager, alarmSoundUri)

        val intent = Intent(context, MainActivity_newactivity::class.java).apply {
            putExtra("name_prayer", title)
            putExtra("time_prayer", description)
            putExtra("alaram_sound", alarmSoundUri.toString())
            // NEW_TASK is required to start an activity from a receiver context; CLEAR_TASK starts
            // the activity in a fresh task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Using the prayer id as request code keeps one PendingIntent per prayer; the same id
        // reuses the earlier one, with this alarm's extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        // On API 26+ the channel's sound, vibration and importance take effect; setSound,
        // setVibrate and setPriority apply on older versions.
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID_ADMIN)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("$title at $description")
            .setContentText(context.getString(R.string.prayer_notification_text))
            .setAutoCancel(true)
            .setSound(alarmSoundUri)
            .setVibrate(longArrayOf(1000, 1000, 1000))
            .setContentIntent(pendingIntent)
            .setColor(Color.WHITE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        // Posting under the prayer id replaces any notification still shown for the same id.
        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * Posts the Fajr notification on the Fajr channel; tapping it opens MainActivity rather than
     * MainActivity_newactivity.
     */
    fun showFajrNotification(
        context: Context, notificationId: Int, title: String, description: String,
        alarmSoundUri: Uri, reciverIntent: Intent
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        createFajrChannel(notificationManager, alarmSoundUri)
        createFajrChannel(notificationManager, alarmSoundUri)

        // Create intent to open MainActivity on notification click
        val intent = Intent(context, MainActivity::class.java).apply {
            // These are the same extra keys used by showNotification, so both target activities
            // receive the same data.
            putExtra("name_prayer", title)
            putExtra("time_prayer", description)
            putExtra("alaram_sound", alarmSoundUri.toString())
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Create a PendingIntent
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        // Build the notification
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID_ADMIN_FAJR)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("$title at $description")
            .setContentText(context.getString(R.string.prayer_notification_text))
            .setAutoCancel(true)
            .setSound(alarmSoundUri)
            .setVibrate(longArrayOf(1000, 1000, 1000))
            .setContentIntent(pendingIntent) // Apply PendingIntent here
            .setColor(Color.WHITE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        // Fajr uses id 0, so a new Fajr notification replaces an earlier one that is still shown.
        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * The channel ids link each builder to its channel, and the names and descriptions are what
     * the system settings list for each channel.
     */
    companion object {
        private const val NOTIFICATION_CHANNEL_ID_ADMIN = "admin_channel"
        private const val NOTIFICATION_CHANNEL_ID_ADMIN_FAJR = "admin_channel_Fajr"
        private const val NOTIFICATION_CHANNEL_NAME_ADMIN = "Personal Notification"
        private const val NOTIFICATION_CHANNEL_DESCRIPTION_ADMIN = "Include all the personal notifications"
        private const val NOTIFICATION_CHANNEL_NAME_ADMIN_FAJR = "Personal Notification Fajr"
        private const val NOTIFICATION_CHANNEL_DESCRIPTION_ADMIN_FAJR = "Include all the personal notifications Fajar"
    }
}
