// Stand-in for Google Play services' success listener (play-services-tasks), by the library's names.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
