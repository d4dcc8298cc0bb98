// Compile-only declarations for app/ui/lambda/TaskFunction (issue 23): library types under the shrunk names
// its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package g1

/** Material3's DraggableAnchors: a the anchor map. */
abstract class c0_2 {
    @JvmField val a: Map<Any?, Any?> = HashMap()
}
