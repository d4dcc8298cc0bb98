// Compile-only declarations of the internals of Kotlin for the library cases of the merged classes
// (app/enumentries/EnumEntriesList), which the app never constructs.
@file:Suppress("ClassName")

package app.enumentries

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Kotlin's AbstractList in compiled form: its size is a(). */
abstract class f_2<E>(unused: Int) : AbstractList<E>() {
    /** The list's size. */
    abstract fun a(): Int

    override val size: Int
        get() = a()

    companion object {
        /** The index checks. */
        @JvmField
        val a: IndexChecks = IndexChecks()
    }
}

/** AbstractList's index checks. */
class IndexChecks {
    /** Throws unless 0 <= index < size. */
    fun b(index: Int, size: Int): Unit = no()
}

/** Kotlin's ArraysKt. */
object w_2 {
    /** getOrNull(index). */
    @JvmStatic
    fun <T> y(index: Int, array: Array<T>): T? = no()
}

/** Kotlin's EnumEntries (a list of an enum's constants). */
interface ProgressListener
