// Compile-only declarations for the library internals left in the tree:
// a Google Analytics measurement internal under the shrunk name that app/util/BackgroundTask uses. No job
// reaches it and no body does work.
package com.google.android.gms.internal.measurement

/** A measurement flag refresher. */
object zzkm {
    @JvmStatic
    fun zzc() {}
}
