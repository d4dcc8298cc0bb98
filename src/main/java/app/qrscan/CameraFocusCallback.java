/*
 * After each tap-to-focus autofocus finishes, whether or not it succeeded, this calls the owning
 * view's resetFocus to return to continuous focus.
 */
package app.qrscan;

import android.hardware.Camera;

public final class CameraFocusCallback implements Camera.AutoFocusCallback {
    public final CameraPreviewView owner;

    public CameraFocusCallback(CameraPreviewView owner) {
        this.owner = owner;
    }

    // Camera.AutoFocusCallback接口实现
    // 自动聚焦的回调方法
    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        this.owner.resetFocus();
    }
}
