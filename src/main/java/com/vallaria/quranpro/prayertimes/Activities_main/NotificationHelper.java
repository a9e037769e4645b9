package com.vallaria.quranpro.prayertimes.Activities_main;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioAttributes;
import android.net.Uri;

/**
 * Android O and later: creates the azan channel that Prayertime_newactivity.buildAzanNotification
 * names and posts notifications on it. With sound on, the channel plays the azan (the Fajr azan
 * for Fajr); with sound off it is silent. A channel keeps the settings it was first created with.
 */
@TargetApi(26)
public class NotificationHelper extends ContextWrapper {

    static final String CHANNEL_ID = "com.vallaria.quranpro.prayertimes.ONE";

    private NotificationManager manager;

    public NotificationHelper(Context context, boolean isFajr, boolean sound) {
        super(context);
        // IMPORTANCE_HIGH lets notifications on this channel make sound and appear as heads-up.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Azan", NotificationManager.IMPORTANCE_HIGH);
        if (sound) {
            // The sound is a raw resource of this package, addressed by name.
            Uri azan = Uri.parse("android.resource://" + getPackageName() + (isFajr ? "/raw/fajar_azan" : "/raw/azan"));
            channel.setSound(azan, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            channel.enableVibration(true);
        } else {
            // A null sound keeps the channel silent; without this call it would use the default
            // notification sound.
            channel.setSound(null, null);
        }
        getManager().createNotificationChannel(channel);
    }

    public void showNotification(int id, Notification.Builder notification) {
        getManager().notify(id, notification.build());
    }

    private NotificationManager getManager() {
        // Looked up once and reused.
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }
}
