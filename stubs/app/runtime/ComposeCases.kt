// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.runtime

import androidx.compose.runtime.MutableState

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()


/** Compose runtime's ComposerImpl (internal in the served runtime), as the Java slot lambdas name it. */
abstract class ComposeContext {
    /** Composer.shouldExecute (not in the served runtime) with its arguments in compiled order. */
    abstract fun shouldExecute(changedBit: Int, parametersChanged: Boolean): Boolean

    abstract fun skipToGroupEnd()

    abstract fun startGroup(key: Int)

    abstract fun endGroup(restart: Boolean)

    abstract fun consume(key: LocalKey?): Any?

    abstract fun changedLong(value: Long): Boolean

    abstract fun changedObject(value: Any?): Boolean

    abstract fun changedBoolean(value: Boolean): Boolean

    abstract fun rememberedValue(): Any?

    abstract fun updateRememberedValue(value: Any?)
}


/** Compose runtime's ComposerImpl (internal in the served runtime), with readable member names. */
abstract class ComposerImpl {
    abstract val inserting: Boolean

    abstract val compoundKeyHash: Any

    /** Composer.shouldExecute (not in the served runtime) with its arguments in compiled order. */
    abstract fun shouldExecute(changedBit: Int, parametersChanged: Boolean): Boolean

    abstract fun skipToGroupEnd()

    abstract fun currentCompositionLocalMap(): Any?

    abstract fun startReusableNode()

    abstract fun createNode(factory: Any?)

    abstract fun useNode()

    abstract fun rememberedValue(): Any?

    abstract fun end(isNode: Boolean)
}

/** Compose runtime's Updater.set in compiled form. */
object Updater {
    @JvmStatic
    fun update(composer: Any?, value: Any?, block: Any?): Unit = no()
}


/** Compose runtime's currentValueOf(local) in a composition-local consumer. */
object ComposeHelper {
    @JvmStatic
    fun currentValue(scope: Any?, local: Any?): Any? = no()

    /** mutableStateOf(value) */
    @JvmStatic
    fun stateOf(value: Any?): CacheStateHolder = no()

    /** mutableStateOf(value) as app/selection/ContentLambda holds it. */
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState<Any?> = no()

    /** Updater.set on the node being emitted (app/selection/ContentLambda). */
    @JvmStatic
    fun setNodeValue(composer: Any?, value: Any?, setter: Any?): Unit = no()
}

/** Compose ui's CompositionLocalConsumerModifierNode. */
interface CompositionLocalScope


/** Compose runtime's MutableState of the selectable cache. */
abstract class CacheStateHolder {
    abstract val value: Any?
}
