/*
 * Runnable that asks the page in a ListenerHolder to load or cue a video, building a javascript:
 * URL from videoId and startSeconds.
 */
package app.youtube.player;

public final class VideoCueTask implements Runnable {
  // 0 loads the video, anything else only cues it.
  public final int kind;
  public final float startSeconds;
  public final ListenerHolder webView;
  public final String videoId;

  public VideoCueTask(ListenerHolder listenerHolder, String str, float f, int i) {
    this.kind = i;
    this.webView = listenerHolder;
    this.videoId = str;
    this.startSeconds = f;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        // The float is appended in Java's default form; for example, id abc at 12.5 gives
        // javascript:loadVideo('abc', 12.5), and 30 seconds prints as 30.0.
        String str = "javascript:loadVideo('" + this.videoId + "', " + this.startSeconds + ")";
        this.webView.loadUrl(str);
        break;
      default:
        str = "javascript:cueVideo('" + this.videoId + "', " + this.startSeconds + ")";
        this.webView.loadUrl(str);
        break;
    }
  }
}
