package app.viewutil

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Adds and removes the observer based on the lifecycle.
 * The observer is added to the list on create, start or resume and removed again on stop or
 * pause, depending on the state given in the constructor; on destroy it is removed through
 * the queue.
 */
class LifecycleStateGate(
  val queue: ObserverQueue,
  val lifecycle: State,
  val observer: ObservableList
) : LifecycleEventObserver {
  override fun onStateChanged(
    source: LifecycleOwner,
    event: Event
  ) {
    val flushRunnable: Runnable? = queue.onChanged
    val list = queue.observers
    // States other than CREATED, STARTED and RESUMED leave this null, so for them only ON_DESTROY
    // has any effect.
    var dispatch: Event?
    when (lifecycle) {
      State.CREATED -> dispatch = Event.ON_CREATE
      State.STARTED -> dispatch = Event.ON_START
      State.RESUMED -> dispatch = Event.ON_RESUME
      else -> dispatch = null
    }
    if (event == dispatch) {
      list.add(observer)
      // Throws NullPointerException when the queue has no onChanged runnable.
      flushRunnable!!.run()
      return
    }
    // Destroy removes through the queue for every state and returns before the flush runnable is
    // run here.
    if (event == Event.ON_DESTROY) {
      queue.removeObserver(observer)
      return
    }
    // A started gate removes on ON_STOP and a resumed gate on ON_PAUSE, the mirror of the adding
    // event.
    when (lifecycle) {
      State.CREATED -> dispatch = Event.ON_DESTROY
      State.STARTED -> dispatch = Event.ON_STOP
      State.RESUMED -> dispatch = Event.ON_PAUSE
      else -> dispatch = null
    }
    if (event == dispatch) {
      list.remove(observer)
      flushRunnable!!.run()
    }
  }
}
