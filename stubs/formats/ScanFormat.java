package formats;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ZBar scanner library's format list (the QR reader enables these symbol types
 * on its net.sourceforge.zbar.ImageScanner): each format is a ZBar symbol type id.
 */
public final class ScanFormat {
    public final int id;
    public final String name;

    public ScanFormat(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static final ScanFormat EAN8 = new ScanFormat(8, "EAN8");
    public static final ScanFormat UPCE = new ScanFormat(9, "UPCE");
    public static final ScanFormat UPCA = new ScanFormat(12, "UPCA");
    public static final ScanFormat EAN13 = new ScanFormat(13, "EAN13");
    public static final ScanFormat I25 = new ScanFormat(25, "I25");
    public static final ScanFormat CODABAR = new ScanFormat(38, "CODABAR");
    public static final ScanFormat CODE39 = new ScanFormat(39, "CODE39");
    public static final ScanFormat QRCODE = new ScanFormat(64, "QRCODE");
    public static final ScanFormat CODE93 = new ScanFormat(93, "CODE93");
    public static final ScanFormat CODE128 = new ScanFormat(128, "CODE128");

    public static final ScanFormat PRIMARY_FORMAT = QRCODE;
    public static final ScanFormat SECONDARY_FORMAT = EAN13;
    public static final ScanFormat TERTIARY_FORMAT = CODE128;
    public static final List<ScanFormat> BASIC_FORMATS = Collections.unmodifiableList(Arrays.asList(QRCODE, EAN13));
    public static final List<ScanFormat> COMMON_FORMATS = Collections.unmodifiableList(Arrays.asList(QRCODE, EAN8, EAN13, UPCA, UPCE, CODE128));
    public static final List<ScanFormat> EXTENDED_FORMATS = Collections.unmodifiableList(Arrays.asList(QRCODE, EAN8, EAN13, UPCA, UPCE, I25, CODABAR, CODE39, CODE93, CODE128));
    public static final List<ScanFormat> DEFAULT_FORMATS = EXTENDED_FORMATS;
}
