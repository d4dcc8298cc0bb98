package app.qrscan;

/** The screen that gets the QR reader's result (QRCodeReadActivity, through DispatchRunnable 0). */
public interface ScanResultCallback {
}
