// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package i1

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()


/** Compose runtime's ComposerImpl (internal in the served runtime) under its shrunk name and members. */
abstract class s_2 {
    /** changed(Object) in compiled form (f1/y2_2). */
    abstract fun f(value: Any?): Boolean

    /** inserting */
    @JvmField
    var S: Boolean = false

    /** the composition's key state whose hash is the compound key */
    @JvmField
    var T: Any? = null

    /** shouldExecute (not in the served runtime's Composer) */
    abstract fun N(changedBit: Int, parametersChanged: Boolean): Boolean

    /** skipToGroupEnd */
    abstract fun Q()

    /** currentCompositionLocalMap */
    abstract fun l(): Any?

    /** startReusableNode */
    abstract fun a0()

    /** createNode */
    abstract fun k(factory: Any?)

    /** useNode */
    abstract fun k0()

    /** rememberedValue */
    abstract fun K(): Any?

    /** changed(Object) */
    abstract fun h(value: Any?): Boolean

    /** changed(Int) */
    abstract fun d(value: Int): Boolean

    /** updateRememberedValue */
    abstract fun h0(value: Any?)

    /** startReplaceGroup */
    abstract fun W(key: Int)

    /** end(isNode) */
    abstract fun p(isNode: Boolean)
}

/** Compose runtime's shrunk statics (Updater.set, updateChangedFlags). */
abstract class b_2 {
    companion object {
        /** Updater.set(composer, value, block) */
        @JvmStatic
        fun w(composer: Any?, value: Any?, block: Any?): Unit = no()

        /** updateChangedFlags */
        @JvmStatic
        fun z(flags: Int): Int = no()

        /** the coroutine context's monotonic frame clock */
        @JvmStatic
        fun q(context: kotlin.coroutines.CoroutineContext): FrameClock = no()
    }
}

/** Compose runtime's Composer.Companion: the empty slot marker. */
abstract class n_2 {
    companion object {
        @JvmField
        val a: Any = no()
    }
}


/** Compose runtime's Recomposer-like composition context: its effect coroutine context. */
abstract class w1_2 {
    abstract val t: kotlinx.coroutines.flow.StateFlow<Any?>

    /** its state lock (app/elrorix/ui/ActivityCallbacks 21) */
    abstract val b: Any

    /** its close cause */
    abstract val d: Throwable?

    /** the frame awaiter to resume, if any */
    abstract fun w(): al.l_2?
}

/** Compose runtime's frame callbacks (kind, block). */
class x0_2(kind: Int, block: Any?)

/** Compose runtime's MonotonicFrameClock. */
interface FrameClock {
    suspend fun b(onFrame: Any?): Any?
}


/** Compose runtime's Composer.Empty. */
object ComposeEmpty {
    @JvmField
    val marker: Any = no()
}

/** Compose runtime's updateChangedFlags. */
object ComposeHelper {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = no()

    /** LaunchedEffect(key1, key2, block) in compiled form (app/ui/SwipeableModifierLambda). */
    @JvmStatic
    fun launchedEffect(key1: Any?, key2: Any?, block: Any?, composer: Any?): Unit = no()
}

/** Compose runtime's ComposerImpl (internal in the served runtime), with readable member names. */
abstract class Composer {
    /** Composer.shouldExecute (not in the served runtime) with its arguments in compiled order. */
    abstract fun shouldExecute(changedBit: Int, parametersChanged: Boolean): Boolean

    abstract fun changed(value: Any?): Boolean

    abstract fun changedInstance(value: Any?): Boolean

    abstract fun rememberedValue(): Any?

    abstract fun updateRememberedValue(value: Any?)

    abstract fun skipToGroupEnd()

    abstract fun startReplaceableGroup(key: Int)

    abstract fun endReplaceableGroup(isNode: Boolean)

    /** Composer.consume(local) (app/ui/SwipeableModifierLambda). */
    open fun consume(local: Any?): Any? = no()
}


/** Compose runtime's slot writer. */
abstract class h2_2

/** Compose runtime's remembered-value holder types. */
abstract class j_2

/** A remember observer holder: its value. */
abstract class z1_2 {
    abstract val a: Any?
}

/** A remember observer type. */
abstract class p_2

/** A recompose scope that is released. */
abstract class s1_2 {
    abstract fun d()
}

/** Compose runtime's slot-table helpers. */
abstract class t_2 {
    companion object {
        @JvmStatic
        fun f(slots: Any?, slot: Int, value: Any?): Unit = no()

        /** composeImmediateRuntimeError */
        @JvmStatic
        fun d(message: String): Unit = no()
    }
}
