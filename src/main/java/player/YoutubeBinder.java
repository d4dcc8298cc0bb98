package player;

import android.os.Binder;
import android.os.IBinder;

import app.support.RemoteStateCallback;

import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.youtube.YoutubeService;

/**
 * The binder YoutubeService hands the player screen (PlayerServiceConnection): the screen tells the
 * service's notification what the player does. Every change redraws the notification when it is
 * shown (background play on).
 */
public final class YoutubeBinder extends Binder implements RemoteStateCallback {

    public final YoutubeService service;

    public YoutubeBinder(YoutubeService service) {
        this.service = service;
        // The player screen runs in the same process and gets this object back from
        // queryLocalInterface.
        attachInterface(this, RemoteStateCallback.class.getName());
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The mute button shows the sound state: muted shows voice_off. */
    @Override
    public void setMuted(boolean state) {
        service.remoteViews.setImageViewResource(R.id.mute, state ? R.drawable.voice_off_black : R.drawable.voice_on_black);
        updateNotification();
    }

    /**
     * The pause button: state is true while the player plays (the button offers to pause), false
     * while it is paused (the button offers to play).
     */
    @Override
    public void setLooping(boolean state) {
        service.remoteViews.setImageViewResource(R.id.pause, state ? R.drawable.pause_black : R.drawable.play_black);
        updateNotification();
    }

    /** A new video plays: the notification shows its thumbnail (the bare YouTube id). */
    @Override
    public void setSourceName(String name) {
        if (service.notificationBuilder != null) {
            service.loadThumbnail(name);
        }
    }

    private void updateNotification() {
        if (service.notificationBuilder != null) {
            service.getNotificationManager().notify(100, service.notificationBuilder.build());
        }
    }
}
