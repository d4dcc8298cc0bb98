/*
 * Wraps a task so it can be posted to a Handler and cancelled. dispose removes this wrapper from
 * the Handler queue, and run hands any Throwable from the task to f_2.f0 instead of letting it
 * propagate.
 */
package app.scheduler;

import android.os.Handler;

import com.bumptech.glide.f_2;

import rx.Disposable;

public final class ScheduledRunnable implements Runnable, Disposable {
  public final Handler handler;
  public final Runnable task;

  public ScheduledRunnable(Handler handler, Runnable runnable) {
    this.handler = handler;
    this.task = runnable;
  }

  @Override
  public final void dispose() {
    this.handler.removeCallbacks(this);
  }

  @Override
  public final void run() {
    try {
      this.task.run();
    } catch (Throwable th) {
      f_2.f0(th);
    }
  }
}
