// Compile-only declarations for the library cases of the merged class app/selection/TaggedValue: library types
// under the names those cases use. The app never constructs them and no body does work.
package jsonpath

/** kotlinx.serialization's JsonPath markers. */
object PathMarkers {
    @JvmField
    val TOMBSTONE: Any = Any()
}
