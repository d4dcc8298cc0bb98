package service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.support.RemoteStateCallback;
import app.youtube.history.YoutubeFragment;

/**
 * Connection to a bound service; kind picks the client. Kind 1: the YouTube player screen bound to
 * YoutubeService, which gets the service's RemoteStateCallback (player.YoutubeBinder) while
 * connected.
 */
public final class PlayerServiceConnection implements ServiceConnection {

    public final Object target;
    public final int kind;

    public PlayerServiceConnection(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        switch (kind) {
            case 1:
                // The service runs in the app's process, so its binder is the callback itself.
                ((YoutubeFragment) target).setPlaybackService(binder == null ? null
                        : (RemoteStateCallback) binder.queryLocalInterface(RemoteStateCallback.class.getName()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        switch (kind) {
            case 1:
                ((YoutubeFragment) target).setPlaybackService(null);
                break;
            default:
                break;
        }
    }
}
