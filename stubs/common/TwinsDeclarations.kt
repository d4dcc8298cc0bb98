// Compile-only declarations for app/ui/layout/LambdaDispatcher (issue 23): library types under the names its
// library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package common

/** Compose ui's placement lambda (kind, placements). */
class PlacementLambda(kind: Int, placements: Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = null
}

/** Compose foundation's span range mapper (start index, range, style). */
class RangeMapper(startIndex: Any?, range: Any?, style: Any?) : (Any?) -> Any? {
    override fun invoke(range: Any?): Any? = null
}
