package standin;

import android.os.Handler;
import android.os.Looper;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the YouTube player page. The player library (androidyoutubeplayer core) shows its
 * page in a WebView, where YouTube's iframe player plays the video and reports to the library's
 * bridge; here no page runs (Robolectric's WebView runs no script, and YouTube can't be reached).
 * This plays the page's part: it takes the commands the library sends to the page ("javascript:"
 * calls: loadVideo, cueVideo, playVideo, pauseVideo, seekTo, mute, unMute, setPlaybackRate) and
 * answers through the bridge as a player does: its state (BUFFERING, PLAYING, PAUSED, CUED, ENDED),
 * the video's id and duration, and the current time once a second while it plays (on the main
 * looper, so a run moves time on by idling it). A run hooks it to the library's WebView and gives
 * the durations of its videos; videos it names no duration for last DEFAULT_DURATION seconds.
 */
public final class YoutubePlayerPage {

    /** Seconds a video lasts, by YouTube id, as a run gives them. */
    public static final Map<String, Float> durations = new ConcurrentHashMap<>();

    /** Seconds of a video the run gave no duration for. */
    public static final float DEFAULT_DURATION = 300f;

    /** The library's bridge: what the page's script calls. */
    public final YouTubePlayerBridge bridge;

    /** Every command the page received, as sent ("pauseVideo()", "seekTo(25.0)", ...). */
    public final List<String> commands = new ArrayList<>();

    public String videoId;
    public float position;
    public float duration;
    public float rate = 1f;
    public boolean playing;
    public boolean muted;
    public String state = "UNSTARTED";

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** One second of playing: the time moves on by the rate, up to the end. */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position = Math.min(duration, position + rate);
            bridge.sendVideoCurrentTime(String.valueOf(position));
            if (position >= duration) {
                playing = false;
                setState("ENDED");
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public YoutubePlayerPage(YouTubePlayerBridge bridge) {
        this.bridge = bridge;
    }

    /** The page has loaded: YouTube's iframe API is ready, then its player. */
    public void load() {
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
    }

    /** A command the library sent to the page, with or without its "javascript:" prefix. */
    public void run(String script) {
        String call = script.startsWith("javascript:") ? script.substring("javascript:".length()) : script;
        commands.add(call);
        int open = call.indexOf('(');
        if (open < 0) {
            return;
        }
        String name = call.substring(0, open).trim();
        String[] args = call.substring(open + 1, call.lastIndexOf(')')).split(",");
        for (int i = 0; i < args.length; i++) {
            args[i] = args[i].trim().replace("'", "").replace("\"", "");
        }
        switch (name) {
            case "loadVideo":
                cue(args[0], number(args, 1));
                setState("BUFFERING");
                play();
                break;
            case "cueVideo":
                cue(args[0], number(args, 1));
                setState("CUED");
                break;
            case "playVideo":
                if (videoId != null) {
                    play();
                }
                break;
            case "pauseVideo":
                pause();
                break;
            case "seekTo":
                position = Math.max(0f, Math.min(duration, number(args, 0)));
                bridge.sendVideoCurrentTime(String.valueOf(position));
                // A player that ended plays again from where it was sent.
                if ("ENDED".equals(state)) {
                    play();
                }
                break;
            case "mute":
                muted = true;
                break;
            case "unMute":
                muted = false;
                break;
            case "setPlaybackRate":
                rate = number(args, 0);
                bridge.sendPlaybackRateChange(args[0]);
                break;
            default:
                break;
        }
    }

    private void cue(String id, float start) {
        handler.removeCallbacks(tick);
        playing = false;
        videoId = id;
        Float given = durations.get(id);
        duration = given != null ? given : DEFAULT_DURATION;
        position = start;
        bridge.sendVideoId(id);
    }

    private void play() {
        handler.removeCallbacks(tick);
        playing = true;
        setState("PLAYING");
        bridge.sendVideoDuration(String.valueOf(duration));
        bridge.sendVideoCurrentTime(String.valueOf(position));
        handler.postDelayed(tick, 1000);
    }

    private void pause() {
        handler.removeCallbacks(tick);
        playing = false;
        setState("PAUSED");
    }

    private void setState(String newState) {
        state = newState;
        bridge.sendStateChange(newState);
    }

    private static float number(String[] args, int index) {
        if (index >= args.length || args[index].isEmpty()) {
            return 0f;
        }
        return Float.parseFloat(args[index]);
    }
}
