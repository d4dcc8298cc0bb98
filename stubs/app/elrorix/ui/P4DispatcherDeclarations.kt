// Compile-only declaration for the library case 7 of the merged class app/selection/ComposeLambdaDispatcher
// (issues 12 and 23): BasicText's measure policy, kind 18 of the decompiled twin app/elrorix/ui/DispatchLambda,
// which stays out of the build (the built ElroRix screens write their Scaffold lambdas inline). The app never
// constructs or runs it; no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.elrorix.ui

/** The twin's measure policy, by kind (18: text measured from the holder's result). */
class DispatchLambda(captured: Any?, kind: Int) : functions.ComposeFunction3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = throw UnsupportedOperationException()
}
