// Compile-only declarations of library internals for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package jsonstream

import java.io.Reader

/** Gson's JsonReader. */
class JsonTokenReader(reader: Reader)
