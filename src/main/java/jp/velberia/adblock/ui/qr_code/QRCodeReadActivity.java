/*
 * Hosts a QRCodeView and receives its scan results through ScanResultCallback. Each onStart opens
 * the camera if CAMERA permission is held. Otherwise it either shows a rationale dialog through
 * d_2.N with DialogClickListener, or requests the permission with code 100, and
 * onRequestPermissionsResult then opens the camera once it is granted. onStop tears down the
 * view's camera state.
 */
package jp.velberia.adblock.ui.qr_code;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.fishing.DialogClickListener;
import app.qrscan.ScanResultCallback;
import app.ui.listeners.ViewClickDispatcher;

import com.bumptech.glide.d_2;

import androidx.core.content.ContextCompat;

import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.qr_code.camera.QRCodeView;

import jp.velberia.adblock.R;

public class QRCodeReadActivity extends BaseActivity implements ScanResultCallback {
    public static final int DEFAULT_VALUE;
    public QRCodeView codeView;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_read);

        codeView = findViewById(R.id.qr_code_view);
        codeView.setScanResultInterface(this);
        findViewById(R.id.back).setOnClickListener(new ViewClickDispatcher(this, 11));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The granted permission is read back from ContextCompat instead of grantResults, and only
        // results for request code 100 are handled.
        if (requestCode == 100 && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            codeView.openCamera();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            codeView.openCamera();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            d_2.N(this, getString(R.string.camera_permission_hint), new DialogClickListener(this, 4));
        } else {
            // The request code 100 here must match the check in onRequestPermissionsResult, or a
            // grant will not open the camera.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        QRCodeView view = codeView;
        Camera camera = view.camera;
        if (camera != null) {
            // The opened flag is cleared first, and a failure to clear the one-shot callback is
            // only printed, so the rest of the teardown still runs.
            view.cameraOpened = false;
            try {
                camera.setOneShotPreviewCallback(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.scanOverlay.setVisibility(View.GONE);
            // The preview is stopped and detached before the camera is released. Setting the field
            // to null afterwards means a second onStop without a new camera skips this block.
            view.preview.stopPreview();
            view.preview.setCamera(null);
            view.camera.release();
            view.camera = null;
        }
    }
}
