package app.qrscan;

import barcode.CodeFormat;
import barcode.DecodeHintKey;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public abstract class DecodeHints {

    /**
     * Shared decoder hints, filled once at class load: ten barcode and QR formats, extra effort
     * on, and UTF-8 text.
     */
    public static final EnumMap hints = new EnumMap(DecodeHintKey.class);

    static {
        List formats = new ArrayList();
        formats.add(CodeFormat.CODABAR);
        formats.add(CodeFormat.CODE_39);
        formats.add(CodeFormat.CODE_93);
        formats.add(CodeFormat.CODE_128);
        formats.add(CodeFormat.EAN_8);
        formats.add(CodeFormat.EAN_13);
        formats.add(CodeFormat.ITF);
        formats.add(CodeFormat.QR_CODE);
        formats.add(CodeFormat.UPC_A);
        formats.add(CodeFormat.UPC_E);
        hints.put(DecodeHintKey.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintKey.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintKey.CHARACTER_SET, "utf-8");
    }
}
