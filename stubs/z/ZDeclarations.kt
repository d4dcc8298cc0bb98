// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose animation-core's Animatable and AnimationState under shrunk names that app/ui and app/selection use (beside compose-merged's ComposeCases.kt).
// No job reaches them; the app never constructs them and no body does work.
package z

/** Compose's AnimationSpec. */
interface j_2

/** Compose's AnimationState factory: a makes one from a value. */
abstract class d_2 {
    companion object {
        @JvmStatic
        fun a(initialValue: Float): Any? = null

        /** Float's vector converter (app/ui/lambda/TaskFunction). */
        @JvmField
        val j: Any? = null
    }
}

/** Compose's Animatable: b is animateTo in compiled form. */
abstract class c_2 {
    companion object {
        @JvmStatic
        fun b(state: Any?, target: Any?, spec: Any?, listener: Any?, continuation: Any?, mask: Int): Any? = null
    }
}

/** Compose's PaddingValues (f1/y2_2). */
abstract class p1_2
