/*
 * Builds and posts the single media-control notification for audio playback. It uses a custom
 * RemoteViews layout whose buttons send action intents to AudioPlayerService and whose title and
 * image open EnglishMainActivity. A lazily created, synchronized singleton bound to the
 * application context owns the NotificationManager and a flag recording whether a post succeeded.
 * The four-argument sendNotification creates the channel on Android O and later, builds the
 * notification, wires the views through bindEvent, posts it and, given a Service, makes that
 * service foreground. dismiss cancels it only when the flag is set.
 */
package com.synenex.english.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.synenex.english.AppCxt;
import com.synenex.english.R;
import com.synenex.english.data.AudioModel;
import com.synenex.english.uip.activity.EnglishMainActivity;

public class NotificationHelper {

    private Context context;
    /**
     * One id shared by notify, startForeground and cancel, so each post replaces the previous one
     * and dismiss removes it.
     */
    public static final int notificationId = 12;
    private NotificationManager notificationManager;
    private static NotificationHelper sInstance;
    /**
     * Set only after notify succeeds; dismiss reads it to skip cancelling when nothing was posted.
     */
    private boolean isNotificationShown = false;

    /**
     * Synchronized so concurrent first calls can't build two instances; the context comes from
     * AppCxt's application, so no Activity is held.
     */
    public static synchronized NotificationHelper getInstance() {
        if (sInstance == null) {
            sInstance = new NotificationHelper(AppCxt.getApplication());
        }
        return sInstance;
    }

    private NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Posts with no service and no bitmap, in the playing state, so the button offers pause.
     */
    public synchronized void sendNotification(AudioModel music) {
        sendNotification(null, music);
    }

    public synchronized void sendNotification(Service service, AudioModel music) {
        sendNotification(service, music, null, true);
    }

    public synchronized void sendNotification(Service service, AudioModel music, Bitmap bitmap) {
        sendNotification(service, music, bitmap, true);
    }

    /**
     * Fills the given RemoteViews in place. It sets the title, or null when audioModel is null,
     * and chooses the play/pause icon and action from isPlaying. It also attaches click intents to
     * every button and the cover bitmap when one is given.
     */
    private void bindEvent(RemoteViews contentView, AudioModel audioModel, Bitmap bitmap, boolean isPlaying) {
        contentView.setTextViewText(R.id.media_notification_title, audioModel != null ? audioModel.getName() : null);

        Intent intent = new Intent(context, EnglishMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent openIntent = PendingIntent.getActivity(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Intent intentPlayOrPause = new Intent(context, AudioPlayerService.class);
        if (isPlaying) {
            intentPlayOrPause.setAction("ACTION_PAUSE");
            contentView.setImageViewResource(R.id.media_notification_play_or_pause, R.drawable.icon_s_pause);
        } else {
            intentPlayOrPause.setAction("ACTION_RESUME");
            contentView.setImageViewResource(R.id.media_notification_play_or_pause, R.drawable.icon_s_play_all);
        }


        // Request code 1 is shared by pause and resume; their different actions keep the two
        // PendingIntents apart.
        contentView.setOnClickPendingIntent(R.id.media_notification_play_or_pause, PendingIntent.getService(context, 1, intentPlayOrPause, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent intentNext = new Intent(context, AudioPlayerService.class);
        intentNext.setAction("ACTION_NEXT");
        // Request code 2 is reused for next, prev, mode and exit; since each Intent has its own
        // action, the system keeps them as separate PendingIntents.
        PendingIntent nextP = PendingIntent.getService(context, 2, intentNext, PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.media_notification_next, nextP);

        Intent intentPrev = new Intent(context, AudioPlayerService.class);
        intentPrev.setAction("ACTION_PREV");
        PendingIntent preP = PendingIntent.getService(context, 2, intentPrev, PendingIntent.FLAG_UPDATE_CURRENT);


        Intent intentModel = new Intent(context, AudioPlayerService.class);
        intentModel.setAction("ACTION_UPDATE_MODE");
        PendingIntent modelP = PendingIntent.getService(context, 2, intentModel, PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.media_notification_mode, modelP);

        contentView.setOnClickPendingIntent(R.id.media_notification_prev, preP);

        // Title and image both open the main activity with the same single-top intent used as the
        // notification's content intent.
        PendingIntent clickP = openIntent;
        contentView.setOnClickPendingIntent(R.id.media_notification_title, clickP);
        contentView.setOnClickPendingIntent(R.id.media_notification_image, clickP);

        Intent intentExit = new Intent(context, AudioPlayerService.class);
        intentExit.setAction("ACTION_EXIT");
        PendingIntent exitP = PendingIntent.getService(context, 2, intentExit, PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.media_notification_close, exitP);
        contentView.setOnClickPendingIntent(R.id.media_notification_close, exitP);

        // With no bitmap, the image view keeps whatever the layout defines.
        if (bitmap != null) {
            contentView.setImageViewBitmap(R.id.media_notification_image, bitmap);
        }

    }

    /**
     * 开始在通知栏显示
     *
     * @param music 需要播放的音乐
     */
    public synchronized void sendNotification(Service service, AudioModel music, Bitmap bitmap, boolean isPlaying) {
        // Without a NotificationManager nothing is posted, and the shown flag keeps its old value.
        if (null == notificationManager) return;


        CharSequence tickerText = this.context.getResources().getString(R.string.app_name);
        long when = System.currentTimeMillis();

        // A fresh RemoteViews on each call, used for both the collapsed and expanded views.
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.media_notification_content_small);

        Intent intent = new Intent(context, EnglishMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent openIntent = PendingIntent.getActivity(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        // Notification channels exist only from Android O; low importance with lights, vibration
        // and sound off keeps playback updates quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("com.norvilin", "norvilin", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.enableLights(false);
            notificationChannel.setVibrationPattern(new long[]{-1});
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(context);
        // Must match the channel id created above; versions before O ignore it.
        builder.setChannelId("com.norvilin");

        builder.setSmallIcon(R.drawable.ic_launcher);

        builder.setCustomContentView(contentView);
        builder.setCustomBigContentView(contentView);

        builder.setContentIntent(openIntent);
        builder.setWhen(System.currentTimeMillis());


        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setVibrate(new long[]{-1});
        // Only the first post under this id alerts; later updates for a new track or play state
        // replace it quietly.
        builder.setOnlyAlertOnce(true);
        Notification notification = builder.build();
        // FLAG_NO_CLEAR is added to the flags set by the builder, so clearing all notifications
        // leaves this one in place.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // Runs after build but before notify; the notification holds this same RemoteViews, so the
        // views and click intents set here go out with it.
        bindEvent(contentView, music, bitmap, isPlaying);
        // If notify or startForeground throws, the error is only printed and the shown flag stays
        // unchanged.
        try {
            notificationManager.notify(notificationId, notification);
            if (service != null) {
                // Using the same id makes this notification the one tied to the service's
                // foreground state.
                service.startForeground(notificationId, notification);
            }
            isNotificationShown = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the flag after cancelling, so repeated calls do nothing until the next successful
     * post.
     */
    public synchronized void dismiss() {
        if (isNotificationShown) {
            release();
            isNotificationShown = false;
        }
    }

    public synchronized boolean isNotificationShown() {
        return isNotificationShown;
    }

    private synchronized void release() {
        if (null != notificationManager) {
            notificationManager.cancel(notificationId);
        }
    }
}
