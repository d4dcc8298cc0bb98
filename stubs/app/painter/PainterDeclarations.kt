// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ContentLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.painter

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's painterResource(id) in compiled form. */
object PainterResources {
    @JvmStatic
    fun load(id: Int, composer: Any?): Any? = no()
}
