/*
 * Keeps a foreground media notification for the in-app player. Clients bind to get a
 * YoutubeBinder, and the service stops itself once they all unbind. onCreate builds one
 * RemoteViews with four broadcast buttons; onStartCommand either posts the notification with mute
 * and pause icons and then calls loadThumbnail, or removes it. Thumbnails are read from an image
 * folder under the external files directory, which onDestroy deletes along with the decoded
 * bitmap. serverUrl rewrites look-up URLs toward an optional server taken from preferences.
 */
package jp.velberia.adblock.ui.youtube;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import java.io.File;

import asynctasks.DialogErrorTask;

import jp.velberia.adblock.MainApplication;

import androidx.core.app.NotificationCompat;

import player.YoutubeBinder;

import jp.velberia.adblock.R;
import app.support.DrawableIds;

import app.net.AppUtils;

public class YoutubeService extends Service {

    public static final int defaultValue = 0;

    /**
     * block_sp key: "http://host:port" of a server that takes the YouTube look-ups (a video's title
     * and author, the notification's thumbnail) instead of YouTube's hosts, with the same path and
     * query. Runs and tests point it at a stand-in on this machine; unset, YouTube is asked.
     */
    public static final String YOUTUBE_SERVER = "youtube_server";

    /** The url, or its path and query on the youtube_server setting's server when that is set. */
    public static String serverUrl(Context context, String url) {
        // An unset key and an empty string both mean the url is returned unchanged.
        String server = context.getSharedPreferences("block_sp", Context.MODE_PRIVATE).getString(YOUTUBE_SERVER, "");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path < 0 ? "/" : url.substring(path));
    }

    /**
     * Created with this service and returned from every onBind.
     */
    public final YoutubeBinder binder = new YoutubeBinder(this);

    /**
     * Folder path ending in a slash; thumbnails are looked up here as the image name plus ".jpg".
     */
    public String imageDir;

    /**
     * Last decoded thumbnail; recycled in onDestroy.
     */
    public Bitmap thumbnail;

    /**
     * One RemoteViews reused for every build, so icon changes made on it carry into later
     * notifications.
     */
    public RemoteViews remoteViews;

    public NotificationCompat.Builder notificationBuilder;

    /**
     * Android requires a mutability flag on PendingIntents in newer releases; FLAG_UPDATE_CURRENT
     * keeps one PendingIntent per request code and refreshes its extras.
     */
    private static final int DEFAULT_FLAGS = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // onUnbind runs when the last client disconnects, so the service stops once nothing is
        // bound.
        stopSelf();

        return super.onUnbind(intent);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        imageDir = getExternalFilesDir(null) + "/image/";
        remoteViews = new RemoteViews(getPackageName(), R.layout.item_notification_youtube);

        // Each button fires a broadcast with its own action and its own request code.
        PendingIntent backIntent = PendingIntent.getBroadcast(this, 1, new Intent("jp.velberia.adblock.youtube.back_15"), DEFAULT_FLAGS);
        PendingIntent forwardIntent = PendingIntent.getBroadcast(this, 2, new Intent("jp.velberia.adblock.youtube.forward_15"), DEFAULT_FLAGS);
        PendingIntent pauseIntent = PendingIntent.getBroadcast(this, 3, new Intent("jp.velberia.adblock.youtube.pause"), DEFAULT_FLAGS);
        PendingIntent muteIntent = PendingIntent.getBroadcast(this, 4, new Intent("jp.velberia.adblock.youtube.mute"), DEFAULT_FLAGS);

        remoteViews.setOnClickPendingIntent(R.id.back_15, backIntent);
        remoteViews.setOnClickPendingIntent(R.id.forward_15, forwardIntent);
        remoteViews.setOnClickPendingIntent(R.id.pause, pauseIntent);
        remoteViews.setOnClickPendingIntent(R.id.mute, muteIntent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Removes the whole image folder, so cached thumbnails do not outlive the service.
        AppUtils.deleteRecursively(new File(imageDir));

        if (thumbnail != null && !thumbnail.isRecycled()) {
            thumbnail.recycle();
            thumbnail = null;
        }
    }

    public final NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, leaves the notification state as it is.
        if (intent != null) {
            if (intent.getBooleanExtra("show_notification", false)) {
                // Stays empty below Android O, where NotificationCompat ignores channels.
                String channelId = "";

                boolean mute = intent.getBooleanExtra("mute", false);
                boolean pause = intent.getBooleanExtra("pause", false);

                String image = intent.getStringExtra("image");
                Intent contentIntent = new Intent(this, YoutubeTaskActivity.class);
                contentIntent.putExtra("is_player", true);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, contentIntent, DEFAULT_FLAGS);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelName = getString(R.string.notification_channel_name_youtube);
                    channelId = "AD_CLEANER_CHANNEL_YOUTUBE";

                    // The channel is created with high importance and lowered before it is
                    // registered; registering the same id again on later calls is allowed.
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

                    getNotificationManager().createNotificationChannel(notificationChannel);
                }
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
                builder.setSmallIcon(DrawableIds.ic_small);
                builder.setOngoing(true);
                builder.setOnlyAlertOnce(true);
                builder.setShowWhen(false);
                String title = getString(R.string.app_name);
                builder.setContentTitle(title);
                builder.setContentIntent(pendingIntent);
                builder.setCustomContentView(remoteViews);
                notificationBuilder = builder;

                remoteViews.setImageViewResource(R.id.mute, mute ? R.drawable.voice_off_black : R.drawable.voice_on_black);
                remoteViews.setImageViewResource(R.id.pause, pause ? R.drawable.play_black : R.drawable.pause_black);
                // Id 100 is shared with loadThumbnail's notify calls, so those replace this
                // foreground notification instead of adding another.
                startForeground(100, notificationBuilder.build());
                // Called only after notificationBuilder is set, which loadThumbnail needs.
                loadThumbnail(image);
            } else {
                // true removes the notification; clearing the builder records that none is shown.
                stopForeground(true);
                notificationBuilder = null;
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent on that restart.
        return START_STICKY;
    }

    /**
     * Shows the default image first so an old thumbnail is not left in place, then swaps in the
     * cached file when present: for image "abc" the file is imageDir plus "abc.jpg". Otherwise the
     * service, image and path are handed to a DialogErrorTask on the application executor.
     */
    public final void loadThumbnail(String image) {
        remoteViews.setImageViewResource(R.id.thumbnail, R.drawable.back_default);

        getNotificationManager().notify(100, notificationBuilder.build());

        String filePath = imageDir + image + ".jpg";
        File file = new File(filePath);
        if (file.exists()) {
            // decodeFile returns null if the file cannot be decoded.
            thumbnail = BitmapFactory.decodeFile(filePath);

            remoteViews.setImageViewBitmap(R.id.thumbnail, thumbnail);

            getNotificationManager().notify(100, notificationBuilder.build());
        } else {
            MainApplication.instance.executor.execute(new DialogErrorTask((Object) this, (Object) image, (Object) filePath, 19));
        }
    }

}
