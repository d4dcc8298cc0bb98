/*
 * Sets the shared HandlerScheduler once, when the class loads, from SchedulerSupplier; a null
 * value or any failure goes through ExceptionHelper.wrapOrThrow, so class initialization fails.
 */
package app.scheduler;

import errors.ExceptionHelper;

public abstract class SchedulerHolder {
  public static final HandlerScheduler scheduler;

  static {
    HandlerScheduler handlerScheduler;
    try {
      handlerScheduler = SchedulerSupplier.scheduler;
      if (handlerScheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable th) {
      throw ExceptionHelper.wrapOrThrow(th);
    }
    scheduler = handlerScheduler;
  }
}
