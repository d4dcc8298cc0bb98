// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose foundation's text context-menu positioning, which the served foundation 1.7.6 does not have
// (app/selection/ViewModelActionLambda names it). No job reaches it and no body does work.
@file:Suppress("ClassName")

package androidx.compose.foundation.text.contextmenu.modifier

/** The menu's position helper: d gives the visible bounds in the given coordinates. */
object a_2 {
    @JvmStatic
    fun d(bounds: Any?, layoutCoordinates: Any?, coordinates: Any?): Any? = throw UnsupportedOperationException()
}
