// Compile-only declarations for the library internals left in the tree:
// kotlinx.serialization's SerializationException under the name that app/data/errors uses.
// No job reaches them; the app never constructs them and no body does work.
package app.data.errors

/** kotlinx.serialization's SerializationException. */
open class FieldException(message: String?, cause: Throwable?) : IllegalArgumentException(message, cause) {
    constructor(message: String?) : this(message, null)
}
