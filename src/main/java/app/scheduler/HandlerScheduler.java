/*
 * Adapts an Android Handler to the Scheduler abstraction. Each worker it creates posts to the same
 * Handler. scheduleDirect posts a task and returns a ScheduledRunnable whose dispose removes it
 * from that Handler's queue.
 */
package app.scheduler;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import rx.Disposable;

import scheduling.Scheduler;
import scheduling.Worker;

public final class HandlerScheduler extends Scheduler {
  public final Handler handler;

  public HandlerScheduler(Handler handler) {
    this.handler = handler;
  }

  @Override
  public final Worker createWorker() {
    return new HandlerWorker(this.handler);
  }

  @Override
  public final Disposable scheduleDirect(Runnable runnable) {
    TimeUnit timeUnit = TimeUnit.NANOSECONDS;
    if (timeUnit == null) {
      throw new NullPointerException("unit == null");
    }
    Handler handler = this.handler;
    ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, runnable);
    // The delay converts to zero milliseconds, so the task runs on the Handler's next pass over
    // its queue.
    handler.postDelayed(scheduledRunnable, timeUnit.toMillis(0L));
    return scheduledRunnable;
  }
}
