/*
 * Handles a MediaPlayer error by logging both codes, then stopping, resetting and releasing the
 * player; returning true marks the error as handled, so no completion callback follows.
 */
package app.scanner;

import android.media.MediaPlayer;
import android.util.Log;

public final class BeepErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.w("c", "Failed to beep " + what + ", " + extra);
        mp.stop();
        mp.reset();
        mp.release();
        return true;
    }  
}
