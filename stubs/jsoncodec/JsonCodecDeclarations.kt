// Compile-only declarations for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code, issue 23): library types under the names those cases use. The app never runs them and no
// body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package jsoncodec

import jsonapi.JsonCodecFactory
import jsonstream.JsonTokenReader

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** google-http-client-gson's GsonFactory. */
abstract class GsonCodecFactory : JsonCodecFactory()

/** google-http-client-gson's GsonParser. */
class GsonCodecParser(factory: GsonCodecFactory, reader: JsonTokenReader) {
    fun parseAndClose(type: Class<*>): Any? = no()
}
