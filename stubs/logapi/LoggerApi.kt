// Compile-only declarations for the library internals left in the tree:
// SLF4J's logger API under the names that logging/ uses. No job reaches them, the app never calls them and
// no body does work.
package logapi

/** SLF4J's Logger, with the overloads logging/ implements. */
interface LoggerApi {
    fun getName(): String?
    fun trace() {}
    fun trace(message: String?) {}
    fun debug() {}
    fun debug(message: Any?) {}
    fun debug(message: String?, param: Any?, index: Int?) {}
    fun info() {}
    fun info(format: String?, vararg msg: Any?) {}
    fun warn(vararg msg: Any?) {}
    fun warn(first: Any?, message: String?, second: Any?) {}
    fun error(vararg msg: Any?) {}
    fun error(message: String?, e: Exception?) {}
}

/** SLF4J's LoggerFactory. */
object LoggerFactory {
    @JvmStatic
    fun getLogger(name: String?): LoggerApi? = null
}
