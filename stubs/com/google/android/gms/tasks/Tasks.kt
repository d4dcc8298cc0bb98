// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks, not served
// here): a task that is already complete when handed out, with the members the app calls.
package com.google.android.gms.tasks

import android.app.Activity

/** Listener of a task's completion. */
fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

/** A finished task: its result, or the exception it failed with. */
open class Task<T>(private val result: T?, private val exception: Exception?) {

    /** Whether the task finished without an exception. */
    open fun isSuccessful(): Boolean = exception == null

    /** The task's result. */
    open fun getResult(): T? = result

    /** The exception the task failed with, or null. */
    open fun getException(): Exception? = exception

    /** Calls the listener at once, the task being complete. */
    open fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    /** Calls the listener at once, the task being complete. */
    open fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }
}
