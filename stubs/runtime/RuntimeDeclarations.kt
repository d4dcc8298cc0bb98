// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose runtime's Composer and RecomposeScope under the names that ui/menu uses.
// No job reaches them; the app never constructs them and no body does work.
package runtime

/** Compose's Composer. */
interface Composer {
    fun startRestartGroup(key: Int): Composer?
    fun endRestartGroup(): RecomposeScope?
    fun changed(value: Any?): Boolean
    fun shouldExecute(parametersChanged: Int, flags: Boolean): Boolean
    fun skipToGroupEnd()

    companion object {
        /** Composer.Empty. */
        @JvmField
        val empty: Any = Any()
    }
}

/** Compose's RecomposeScope: the block that recomposes. */
class RecomposeScope {
    @JvmField var block: Any? = null
}

/** Compose's updateChangedFlags. */
object ComposeHelper {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = flags
}

/** Compose's ComposerImpl with readable member names (app/ui/layout/ComposeHelpers). */
abstract class ComposerImpl {
    abstract val inserting: Boolean
    abstract val compoundKeyHash: Any
    abstract fun startRestartGroup(key: Int): ComposerImpl
    abstract fun endRestartGroup(): RecomposeScope?
    abstract fun startReplaceGroup(key: Int)
    abstract fun changed(value: Any?): Boolean
    abstract fun changedBoolean(value: Boolean): Boolean
    abstract fun shouldExecute(parametersChanged: Int, flags: Boolean): Boolean
    abstract fun skipToGroupEnd()
    abstract fun currentLocalMap(): Any?
    abstract fun startReusableNode()
    abstract fun createNode(factory: Any?)
    abstract fun useNode()
    abstract fun rememberedValue(): Any?
    abstract fun updateRememberedValue(value: Any?)
    abstract fun end(isNode: Boolean)
}

/** Compose's Updater.set. */
object Updater {
    @JvmStatic
    fun set(composer: Any?, value: Any?, setter: Any?) {}
}
