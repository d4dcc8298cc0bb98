package app.qrscan;

/** Told by the camera preview (CameraPreviewView) when its preview runs: the QR reader's view. */
public interface PreviewListener {
}
