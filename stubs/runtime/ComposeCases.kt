// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package runtime

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose runtime's Composer.Empty. */
object ComposerConstants {
    @JvmField
    val EMPTY: Any = no()
}

/** Compose runtime's ComposerImpl (internal in the served runtime), with readable member names. */
abstract class ComposerState {
    /** Composer.shouldExecute (not in the served runtime) with its arguments in compiled order. */
    abstract fun shouldExecute(changedBit: Int, parametersChanged: Boolean): Boolean

    abstract fun changed(value: Any?): Boolean

    abstract fun changedInt(value: Int): Boolean

    abstract fun rememberedValue(): Any?

    abstract fun updateRememberedValue(value: Any?)

    abstract fun skipToGroupEnd()

    abstract fun startMovableGroup(key: Int, dataKey: Any?)

    abstract fun endGroup(isNode: Boolean)
}

/** Compose runtime's MutableIntState. */
abstract class MutableIntValue {
    abstract fun currentInt(): Int
}
