// Stand-in for Google Play services' completion listener (play-services-tasks), by the library's names.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
