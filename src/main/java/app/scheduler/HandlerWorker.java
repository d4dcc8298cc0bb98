/*
 * Worker that posts tasks to a Handler as Messages whose obj is this worker. Because of that tag,
 * dispose can drop every pending message at once. The volatile disposed flag makes schedule return
 * EmptyDisposable instead of queuing once dispose has run.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

import rx.Disposable;

import scheduling.Worker;

public final class HandlerWorker extends Worker {
  public volatile boolean disposed;
  public final Handler handler;

  public HandlerWorker(Handler handler) {
    this.handler = handler;
  }

  @Override
  public final void dispose() {
    this.disposed = true;
    this.handler.removeCallbacksAndMessages(this);
  }

  @Override
  public final Disposable schedule(Runnable runnable, TimeUnit timeUnit) {
    TimeUnit timeUnit2 = TimeUnit.NANOSECONDS;
    EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
    if (timeUnit2 == null) {
      throw new NullPointerException("unit == null");
    }
    if (this.disposed) {
      return emptyDisposable;
    }
    Handler handler = this.handler;
    ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, runnable);
    Message obtain = Message.obtain(handler, scheduledRunnable);
    // This token is what removeCallbacksAndMessages(this) in dispose matches, so without it
    // pending tasks would survive disposal.
    obtain.obj = this;
    this.handler.sendMessageDelayed(obtain, timeUnit2.toMillis(0L));
    // Checked again after sending because dispose can run on another thread between the first
    // check and the send; the just-queued task is then removed.
    if (this.disposed) {
      this.handler.removeCallbacks(scheduledRunnable);
      return emptyDisposable;
    }
    return scheduledRunnable;
  }
}
