// Stand-in for Google Play services' failure listener (play-services-tasks), by the library's names.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
