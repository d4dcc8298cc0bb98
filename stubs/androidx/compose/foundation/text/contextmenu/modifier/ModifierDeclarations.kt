// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ViewModelActionLambda), which the app never constructs.
@file:Suppress("ClassName")

package androidx.compose.foundation.text.contextmenu.modifier

/** The menu's position helper: d gives the visible bounds in the given coordinates. */
object a_2 {
    @JvmStatic
    fun d(bounds: Any?, layoutCoordinates: Any?, coordinates: Any?): Any? = throw UnsupportedOperationException()
}
