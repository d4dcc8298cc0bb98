/*
 * Holds a single public static int id, zxing_beep, which is not final and so can be reassigned.
 */
package app.scanner;

public abstract class ScannerRawIds {
    public static int zxing_beep = 2131755011;
}
