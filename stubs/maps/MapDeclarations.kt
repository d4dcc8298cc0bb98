// Compile-only declarations for the library cases of the merged class app/selection/TaggedValue: library types
// under the names those cases use. The app never constructs them and no body does work.
package maps

/** Guava's RegularImmutableMap. */
abstract class CompactMap {
    companion object {
        @JvmStatic
        fun create(size: Int, alternatingKeysAndValues: Array<Any?>, builder: Any?): CompactMap = TODO()
    }
}

/** Guava's ImmutableMap.Builder.DuplicateKey. */
abstract class DuplicateKey {
    abstract fun exception(): IllegalArgumentException
}
