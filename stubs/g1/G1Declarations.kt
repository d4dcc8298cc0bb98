// Compile-only declarations of the internals of Material3 for the library cases of the merged classes
// (app/ui/lambda/TaskFunction), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package g1

/** Material3's DraggableAnchors: a the anchor map. */
abstract class c0_2 {
    @JvmField val a: Map<Any?, Any?> = HashMap()
}
