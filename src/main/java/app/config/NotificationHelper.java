/*
 * Builds an ongoing, silent, secret-visibility notification whose custom layout shows a given
 * title and description. Tapping it reopens the app's launcher activity. Each call cancels every
 * notification the app has already posted and, on Android O and later, registers the "Setting"
 * channel before building. The Notification is returned for the caller to post.
 */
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

    public static Notification buildNotification(Context context, String title, String description) {
        PendingIntent pendingIntent;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // cancelAll removes every notification this app has posted, not only earlier ones
            // built here.
            notificationManager.cancelAll();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            // The id "Setting" must match the builder's channel id below. Once a channel exists,
            // Android keeps the user-visible settings from its first creation, so edits to these
            // values reach existing installs only under a new id.
            NotificationChannel notificationChannel = new NotificationChannel("Setting", "OverseaNotificationChannel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setShowBadge(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setBypassDnd(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        String packageName = context.getPackageName();
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.layout_notification_taltanor);
        remoteViews.setTextViewText(R.id.tvTitle, title);
        remoteViews.setTextViewText(R.id.tvDes, description);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Setting");
        builder.setSmallIcon(R.mipmap.ic_launcher_round);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(false);
        // The silent flag and the channel's null sound together keep updates quiet.
        builder.setSilent(true);
        builder.setCustomContentView(remoteViews);
        // The title is left empty because the text is shown through the custom view.
        builder.setContentTitle("");
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(TaltanorApp.Companion.getInstance().getPackageName());
        Intent intent = new Intent(launchIntentForPackage);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // From Android 12 (S), a PendingIntent must declare its mutability. Below that,
        // FLAG_UPDATE_CURRENT with the fixed request code 999 makes each call update the existing
        // PendingIntent instead of adding another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 999, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 999, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setContentIntent(pendingIntent);
        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_NONE);
        builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        // Ongoing plus setAutoCancel(false) means neither swiping nor tapping dismisses it.
        builder.setOngoing(true);
        return builder.build();
    }
}
