// Compile-only declarations of the internals of google-http-client for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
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
