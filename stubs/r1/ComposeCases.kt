// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package r1

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose runtime-saveable's SaveableStateRegistry made from restored values. */
class d_2(restored: Map<*, *>?) {
    /** The registry with nothing restored. */
    constructor(restored: LinkedHashMap<String, List<Any?>>) : this(restored as Map<*, *>?)
}


/** Compose runtime-saveable's SaverScope. */
interface b_2


/** A scaffold's item slot type. */
interface ItemDecoration


/** A saveable state holder type. */
abstract class c_2
