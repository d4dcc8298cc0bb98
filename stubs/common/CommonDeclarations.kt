// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/ui/layout/LambdaDispatcher), which the app never constructs.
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
