// Compile-only declarations for the library cases of the merged class app/selection/TaggedValue: library types
// under the names those cases use. The app never constructs them and no body does work.
package com.google.api.client.util

import java.io.OutputStream
import java.util.logging.Logger

/** google-http-client's logging output stream, under the shrunk name the case uses: a its log stream. */
class w_2(out: OutputStream?, logger: Logger, limit: Int) : OutputStream() {
    val a: OutputStream
        get() = TODO()

    override fun write(b: Int): Unit = TODO()
}
