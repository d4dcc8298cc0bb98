// Compile-only declaration for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code): Google Play services' SuccessContinuation, by the library's name. The app never
// runs it.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {

    Task<TContinuationResult> then(TResult result) throws Exception;
}
