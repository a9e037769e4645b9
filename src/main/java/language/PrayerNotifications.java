/*
 * Builds and posts a notification for a prayer time. Its title is the prayer name, its text is
 * "View Prayer times in <city>", and tapping it opens MainActivity_newactivity and dismisses it.
 * Only when playSound is true does it attach the azan sound, and the tap intent also gets
 * FLAG_ACTIVITY_CLEAR_TOP. Both paths post through showNotification under one fixed tag and id.
 */
package language;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.vallaria.quranpro.prayertimes.Activities_main.MainActivity_newactivity;
import com.vallaria.quranpro.prayertimes.R;

public abstract class PrayerNotifications {

    /**
     * The tag "NewMessage" and id 0 never change, so each new notification replaces any earlier
     * one still shown.
     */
    private static void showNotification(Context context, Notification notification) {
        ((NotificationManager) context.getSystemService("notification")).notify("NewMessage", 0, notification);
    }


    public static void showPrayerNotification(Context context, String prayerName, int notificationId, boolean playSound, boolean isFajr, String cityName) {
        String value = "View Prayer times in " + cityName;
        String packageName = "android.resource://" + context.getPackageName() + ((isFajr) ? "/raw/fajar_azan" : "/raw/azan");
        Uri uri = Uri.parse(packageName);
        NotificationCompat.Builder builder;
        Notification build;
        if (playSound) {
            Intent intent = new Intent(context, MainActivity_newactivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Priority 0 is the default level; notificationId only becomes the notification's
            // number, not the id it is posted under.
            builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.notification_icon)
                    .setContentTitle(prayerName)
                    .setContentText(value)
                    .setSound(uri)
                    .setPriority(0)
                    .setNumber(notificationId);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot and updates
            // it. FLAG_IMMUTABLE gives the mutability flag that Android 12 targets require.
            build = builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .setAutoCancel(true)
                    .build();
            showNotification(context, build);
        } else {
            // Silent path: no setSound call, and the tap intent carries no flags.
            builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.notification_icon)
                    .setContentTitle(prayerName)
                    .setContentText(value)
                    .setPriority(0)
                    .setNumber(notificationId);
            build = builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, MainActivity_newactivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .setAutoCancel(true)
                    .build();
            showNotification(context, build);
        }
    }


}
