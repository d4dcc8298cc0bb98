/*
 * Plain mutable record with no behavior: an enabled flag, a timestamp, a count and a limit.
 */
package app.state;

public final class PlaybackState {
  public boolean enabled;
  public long timestamp;
  public int count;
  public int limit;
}
