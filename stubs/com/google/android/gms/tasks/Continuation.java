// Compile-only declaration for the library cases of the merged classes (CallbackDispatcher): Google Play
// services' task continuation, by the library's name. The app never calls it.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
