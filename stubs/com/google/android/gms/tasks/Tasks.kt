// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks, not served
// here): a task that is already complete when handed out, with the members the app calls.
package com.google.android.gms.tasks

import android.app.Activity

/** Listener of a task's completion. */
fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

/** Listener of a task's success. */
fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

/** Listener of a task's failure. */
fun interface OnFailureListener {
    fun onFailure(e: Exception)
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

    /** Calls the listener at once with the result if the task succeeded. */
    open fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in T>): Task<T> {
        @Suppress("UNCHECKED_CAST")
        if (exception == null) listener.onSuccess(result as T)
        return this
    }

    /** Calls the listener at once with the exception if the task failed. */
    open fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<T> {
        if (exception != null) listener.onFailure(exception)
        return this
    }
}
