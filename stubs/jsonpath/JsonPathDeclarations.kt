// Compile-only declarations for the library cases of the merged classes (app/selection/TaggedValue,
// app/scroll/SwitchTask): library types under the names those cases use. The app never constructs them and
// no body does work.
package jsonpath

/** kotlinx.serialization's JsonPath markers. */
object PathMarkers {
    @JvmField
    val TOMBSTONE: Any = Any()
}
