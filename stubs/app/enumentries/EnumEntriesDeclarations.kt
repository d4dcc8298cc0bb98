// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Kotlin's stdlib parts that app/enumentries/EnumEntriesList (a decompiled copy of the stdlib's enum entries
// list) names under shrunk names. No job reaches them; the app never constructs them and no body does work.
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
