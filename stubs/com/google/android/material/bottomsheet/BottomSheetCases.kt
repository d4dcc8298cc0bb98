// Compile-only declarations for the library internals left in the tree:
// a merged class under Material's shrunk name that qrcode/QrVersion (ZXing's ECBlocks: b the EC codewords per
// block, c the blocks) and app/beep/MultiRoleHelper (kotlinx.serialization's JSON writer) use. No job reaches it and no body does work.
package com.google.android.material.bottomsheet

/** ZXing's Version.ECBlocks. */
class e_2 {
    @JvmField var b: Int = 0
    @JvmField var c: Any? = null

    constructor(ecCodewords: Int, block: Any?)
    constructor(first: Any?, second: Any?)

    /** Writes a string (app/beep's JSON writer). */
    fun n(value: String?) {}

    /** Ensures room for more characters at a position. */
    fun g(position: Int, count: Int) {}
}
