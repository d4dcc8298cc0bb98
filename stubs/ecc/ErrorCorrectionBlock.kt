// Compile-only declarations for the library internals left in the tree:
// ZXing's Data Matrix ECB under the name that qrcode/QrVersion uses. No job reaches it.
package ecc

/** ZXing's Version.ECB: count blocks of dataCodewords each. */
class ErrorCorrectionBlock(@JvmField val count: Int, @JvmField val dataCodewords: Int, kind: Int)
