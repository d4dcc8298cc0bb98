// Compile-only declarations for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code, issue 23): library types under the names those cases use. The app never runs them and no
// body does work.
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
