/*
 * Carries one playback event as a Runnable holding a float, a kind code and a source object. run
 * reads them once and dispatches, calling onProgress, onBuffering or onStateChange on each
 * listener with the wrapper's instance and the float, or loading a seek URL.
 */
package playback;

import app.youtube.player.ListenerHolder;
import playerevents.PlaybackListener;

public final class PlaybackEventTask implements Runnable {

    public final Object source;
    public final int kind;
    public final float position;

    /**
     * Arguments come as position, kind, source, the reverse of the field declaration order.
     */
    public PlaybackEventTask(float position, int kind, Object source) {
        this.kind = kind;
        this.source = source;
        this.position = position;
    }

    // Kinds 0-2 notify the player's listeners; any other kind seeks the player page.
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kinds 0-2 require source to be a PlayerHolder whose wrapper is also a
                // ListenerHolder, or these casts throw ClassCastException.
                PlayerWrapper playerWrapper = ((PlayerHolder) source).wrapper;
                for (PlaybackListener listener : ((ListenerHolder) playerWrapper).getListeners()) {
                    listener.onProgress(((ListenerHolder) playerWrapper).getInstance(), position);
                }
                break;
            case 1:
                playerWrapper = ((PlayerHolder) source).wrapper;
                for (PlaybackListener listener : ((ListenerHolder) playerWrapper).getListeners()) {
                    listener.onBuffering(((ListenerHolder) playerWrapper).getInstance(), position);
                }
                break;
            case 2:
                playerWrapper = ((PlayerHolder) source).wrapper;
                for (PlaybackListener listener : ((ListenerHolder) playerWrapper).getListeners()) {
                    listener.onStateChange(((ListenerHolder) playerWrapper).getInstance(), position);
                }
                break;
            default:
                ListenerHolder webView = (ListenerHolder) source;
                // For position 12.5 this builds javascript:seekTo(12.5), since
                // StringBuilder.append(float) writes the value in Float.toString form.
                StringBuilder str = new StringBuilder("javascript:seekTo(");
                str.append(position);
                str.append(")");
                webView.loadUrl(str.toString());
                break;
        }
    }

}
