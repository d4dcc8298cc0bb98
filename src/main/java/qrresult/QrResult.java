package qrresult;

/** A code the QR reader decoded: its text and type (0 QR text, 1 QR link, 2 a barcode). */
public final class QrResult {
    public String text;
    public int type;
}
