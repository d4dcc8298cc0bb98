// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.elrorix.ui

/** A function returning a captured value, by kind. */
class CapturedValueLambda(value: Any?, kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = null
}

/** The twin's measure policy, by kind (18: text measured from the holder's result). */
class DispatchLambda(captured: Any?, kind: Int) : functions.ComposeFunction3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = throw UnsupportedOperationException()
}

/** A draw scope's drawContent callback of the merged lambdas (kind 11). */
class ScopeCallback(owner: Any?, kind: Int)
