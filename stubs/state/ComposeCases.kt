// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package state

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's MutableState, under the suspend lambda's (Java) name. */
interface MutableStateHolder {
    fun setValue(value: Any?)
}


/** Compose runtime's DerivedState, under its Java getter. */
interface DerivedState {
    fun getValue(): Any?
}

/** Compose runtime's FloatState, under its Java getter. */
interface FloatState {
    fun getFloatValue(): Float
}

/** Compose runtime's read observer. */
interface ReadObserver {
    fun onRead(value: Any?)
}
