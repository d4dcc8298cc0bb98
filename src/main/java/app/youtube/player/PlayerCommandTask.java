/*
 * Runnable that sends one command to the page in a ListenerHolder by loading a javascript: URL.
 * Kinds 0, 1 and 2 call the page's pauseVideo, mute and unMute functions, and any other kind calls
 * playVideo.
 */
package app.youtube.player;

public final class PlayerCommandTask implements Runnable {
  // Selects which player command is sent.
  public final int kind;
  public final ListenerHolder webView;

  public PlayerCommandTask(ListenerHolder listenerHolder, int i) {
    this.kind = i;
    this.webView = listenerHolder;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        this.webView.loadUrl("javascript:pauseVideo()");
        break;
      case 1:
        this.webView.loadUrl("javascript:mute()");
        break;
      case 2:
        this.webView.loadUrl("javascript:unMute()");
        break;
      default:
        this.webView.loadUrl("javascript:playVideo()");
        break;
    }
  }
}
