package youtube;

/**
 * The screen that hosts the video lists. A video row keeps it and hands its taps (play, like) to
 * it; the View-based history screen (YoutubeHistoryFragment) is the one that does.
 */
public interface VideoListCallbacks {
}
