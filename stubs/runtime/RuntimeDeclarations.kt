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
