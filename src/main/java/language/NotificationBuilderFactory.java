/*
 * Creates a platform Notification.Builder tied to a channel id; that constructor needs API 26 or
 * later.
 */
package language;

import android.app.Notification;
import android.content.Context;

public abstract class NotificationBuilderFactory {
    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
