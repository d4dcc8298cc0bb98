// Compile-only declarations of the internals of RxJava for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package disposal

import disposables.DisposableRef

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** RxJava's DisposableHelper. */
object Disposables {
    @JvmStatic
    fun setOnce(field: Any?, disposable: DisposableRef?): Boolean = no()
}
