/*
 * Table of 48 symbol layouts, each pairing a version number with two width values, two height
 * values and an e_2 object whose fields b and c the constructor reads to precompute a total
 * codeword count. VERSIONS is filled at class load in ascending order, so VERSIONS[n - 1].version
 * equals n for n from 1 to 48. Entries 1 to 24 repeat the same value for widthA and widthB and for
 * heightA and heightB, while in entries 25 to 48 widthA is always smaller than widthB. Apart from
 * that sum the constructor only stores its arguments, and toString yields just the version number.
 */
package qrcode;

import com.google.android.material.bottomsheet.e_2;

import ecc.ErrorCorrectionBlock;

public final class QrVersion {
    /**
     * Entry 24 is the only one whose e_2 is built from two ErrorCorrectionBlock values rather than
     * an int and one block, so its b and c come from that other constructor.
     */
    public static final QrVersion[] VERSIONS = {new QrVersion(1, 10, 10, 8, 8, new e_2(5, new ErrorCorrectionBlock(1, 3, 7))), new QrVersion(2, 12, 12, 10, 10, new e_2(7, new ErrorCorrectionBlock(1, 5, 7))), new QrVersion(3, 14, 14, 12, 12, new e_2(10, new ErrorCorrectionBlock(1, 8, 7))), new QrVersion(4, 16, 16, 14, 14, new e_2(12, new ErrorCorrectionBlock(1, 12, 7))), new QrVersion(5, 18, 18, 16, 16, new e_2(14, new ErrorCorrectionBlock(1, 18, 7))), new QrVersion(6, 20, 20, 18, 18, new e_2(18, new ErrorCorrectionBlock(1, 22, 7))), new QrVersion(7, 22, 22, 20, 20, new e_2(20, new ErrorCorrectionBlock(1, 30, 7))), new QrVersion(8, 24, 24, 22, 22, new e_2(24, new ErrorCorrectionBlock(1, 36, 7))), new QrVersion(9, 26, 26, 24, 24, new e_2(28, new ErrorCorrectionBlock(1, 44, 7))), new QrVersion(10, 32, 32, 14, 14, new e_2(36, new ErrorCorrectionBlock(1, 62, 7))), new QrVersion(11, 36, 36, 16, 16, new e_2(42, new ErrorCorrectionBlock(1, 86, 7))), new QrVersion(12, 40, 40, 18, 18, new e_2(48, new ErrorCorrectionBlock(1, 114, 7))), new QrVersion(13, 44, 44, 20, 20, new e_2(56, new ErrorCorrectionBlock(1, 144, 7))), new QrVersion(14, 48, 48, 22, 22, new e_2(68, new ErrorCorrectionBlock(1, 174, 7))), new QrVersion(15, 52, 52, 24, 24, new e_2(42, new ErrorCorrectionBlock(2, 102, 7))), new QrVersion(16, 64, 64, 14, 14, new e_2(56, new ErrorCorrectionBlock(2, 140, 7))), new QrVersion(17, 72, 72, 16, 16, new e_2(36, new ErrorCorrectionBlock(4, 92, 7))), new QrVersion(18, 80, 80, 18, 18, new e_2(48, new ErrorCorrectionBlock(4, 114, 7))), new QrVersion(19, 88, 88, 20, 20, new e_2(56, new ErrorCorrectionBlock(4, 144, 7))), new QrVersion(20, 96, 96, 22, 22, new e_2(68, new ErrorCorrectionBlock(4, 174, 7))), new QrVersion(21, 104, 104, 24, 24, new e_2(56, new ErrorCorrectionBlock(6, 136, 7))), new QrVersion(22, 120, 120, 18, 18, new e_2(68, new ErrorCorrectionBlock(6, 175, 7))), new QrVersion(23, 132, 132, 20, 20, new e_2(62, new ErrorCorrectionBlock(8, 163, 7))), new QrVersion(24, 144, 144, 22, 22, new e_2(new ErrorCorrectionBlock(8, 156, 7), new ErrorCorrectionBlock(2, 155, 7))), new QrVersion(25, 8, 18, 6, 16, new e_2(7, new ErrorCorrectionBlock(1, 5, 7))), new QrVersion(26, 8, 32, 6, 14, new e_2(11, new ErrorCorrectionBlock(1, 10, 7))), new QrVersion(27, 12, 26, 10, 24, new e_2(14, new ErrorCorrectionBlock(1, 16, 7))), new QrVersion(28, 12, 36, 10, 16, new e_2(18, new ErrorCorrectionBlock(1, 22, 7))), new QrVersion(29, 16, 36, 14, 16, new e_2(24, new ErrorCorrectionBlock(1, 32, 7))), new QrVersion(30, 16, 48, 14, 22, new e_2(28, new ErrorCorrectionBlock(1, 49, 7))), new QrVersion(31, 8, 48, 6, 22, new e_2(15, new ErrorCorrectionBlock(1, 18, 7))), new QrVersion(32, 8, 64, 6, 14, new e_2(18, new ErrorCorrectionBlock(1, 24, 7))), new QrVersion(33, 8, 80, 6, 18, new e_2(22, new ErrorCorrectionBlock(1, 32, 7))), new QrVersion(34, 8, 96, 6, 22, new e_2(28, new ErrorCorrectionBlock(1, 38, 7))), new QrVersion(35, 8, 120, 6, 18, new e_2(32, new ErrorCorrectionBlock(1, 49, 7))), new QrVersion(36, 8, 144, 6, 22, new e_2(36, new ErrorCorrectionBlock(1, 63, 7))), new QrVersion(37, 12, 64, 10, 14, new e_2(27, new ErrorCorrectionBlock(1, 43, 7))), new QrVersion(38, 12, 88, 10, 20, new e_2(36, new ErrorCorrectionBlock(1, 64, 7))), new QrVersion(39, 16, 64, 14, 14, new e_2(36, new ErrorCorrectionBlock(1, 62, 7))), new QrVersion(40, 20, 36, 18, 16, new e_2(28, new ErrorCorrectionBlock(1, 44, 7))), new QrVersion(41, 20, 44, 18, 20, new e_2(34, new ErrorCorrectionBlock(1, 56, 7))), new QrVersion(42, 20, 64, 18, 14, new e_2(42, new ErrorCorrectionBlock(1, 84, 7))), new QrVersion(43, 22, 48, 20, 22, new e_2(38, new ErrorCorrectionBlock(1, 72, 7))), new QrVersion(44, 24, 48, 22, 22, new e_2(41, new ErrorCorrectionBlock(1, 80, 7))), new QrVersion(45, 24, 64, 22, 14, new e_2(46, new ErrorCorrectionBlock(1, 108, 7))), new QrVersion(46, 26, 40, 24, 18, new e_2(38, new ErrorCorrectionBlock(1, 70, 7))), new QrVersion(47, 26, 48, 24, 22, new e_2(42, new ErrorCorrectionBlock(1, 90, 7))), new QrVersion(48, 26, 64, 24, 14, new e_2(50, new ErrorCorrectionBlock(1, 118, 7)))};
    /**
     * Source of the per-block count b and the block array c that are summed into totalCodewords.
     */
    public final e_2 ecBlocks;
    public final int heightA;
    public final int heightB;
    /**
     * Derived once in the constructor and never recomputed, so a later change to ecBlocks.b is not
     * reflected here.
     */
    public final int totalCodewords;
    public final int version;
    public final int widthA;
    public final int widthB;

    public QrVersion(int version, int widthA, int widthB, int heightA, int heightB, e_2 ecBlocks) {
        this.version = version;
        this.widthA = widthA;
        this.widthB = widthB;
        this.heightA = heightA;
        this.heightB = heightB;
        this.ecBlocks = ecBlocks;
        // Each block group contributes (dataCodewords + b) * count; for example one group with
        // dataCodewords 102, count 2 and b of 42 adds (102 + 42) * 2 = 288, and any further
        // group's product is simply added on.
        int ecCodewords = ecBlocks.b;
        int total = 0;
        // The cast expects c to hold an ErrorCorrectionBlock array; an empty array leaves the
        // total at 0.
        for (ErrorCorrectionBlock errorCorrectionBlock : (ErrorCorrectionBlock[]) ecBlocks.c) {
            total += (errorCorrectionBlock.dataCodewords + ecCodewords) * errorCorrectionBlock.count;
        }
        this.totalCodewords = total;
    }

    /**
     * Returns only the number, e.g. "12" for the twelfth entry, with none of the dimensions.
     */
    public final String toString() {
        return String.valueOf(this.version);
    }
}
