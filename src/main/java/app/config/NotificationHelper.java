package app.config;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.taltanor.v.sec.R;
import com.taltanor.vpn.TaltanorApp;

/**
 * Builds the ongoing notification with a custom title/description view that opens the launcher activity.
 */
public final class NotificationHelper {

    public static Notification buildNotification(Context context, String str, String str2) {
        PendingIntent pendingIntentGetActivity2;
        // Every notification this app has posted is cleared before the new one is built.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        // Channels exist only from API 26. The id "Setting" must match the id given to the builder
        // below, or the notification has no channel on those releases.
        if (Build.VERSION.SDK_INT >= 26 && notificationManager != null) {
            NotificationChannel notificationChannel = new NotificationChannel("Setting", "OverseaNotificationChannel", 4);
            notificationChannel.setImportance(4);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setShowBadge(false);
            notificationChannel.setSound(null, null);
            // Do Not Disturb can be bypassed only if the system grants it; the request alone does
            // not guarantee it.
            notificationChannel.setBypassDnd(true);
            notificationChannel.setLockscreenVisibility(-1);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        String packageName = context.getPackageName();
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.layout_notification_taltanor);
        remoteViews.setTextViewText(R.id.tvTitle, str);
        remoteViews.setTextViewText(R.id.tvDes, str2);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Setting");
        builder.setSmallIcon(R.mipmap.ic_launcher_round);
        builder.setPriority(1);
        builder.setAutoCancel(false);
        builder.setSilent(true);
        builder.setCustomContentView(remoteViews);
        // The visible title and description come from the custom view, so the standard title is
        // left empty.
        builder.setContentTitle("");
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(TaltanorApp.Companion.getInstance().getPackageName());
        Intent intent = new Intent(launchIntentForPackage);
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setAction("android.intent.action.MAIN");
        intent.setFlags(270532608);
        // From API 31 a PendingIntent must state its mutability, so that branch uses the immutable
        // flag; older releases use the update-current flag.
        if (Build.VERSION.SDK_INT >= 31) {
            // A fixed request code means every build reuses the same PendingIntent slot instead of
            // adding a new one.
            pendingIntentGetActivity2 = PendingIntent.getActivity(context, 999, intent, 67108864);
        } else {
            pendingIntentGetActivity2 = PendingIntent.getActivity(context, 999, intent, 134217728);
        }
        builder.setContentIntent(pendingIntentGetActivity2);
        builder.setBadgeIconType(0);
        builder.setVisibility(-1);
        builder.setOngoing(true);
        Notification notificationBuild = builder.build();
        return notificationBuild;
    }
}
