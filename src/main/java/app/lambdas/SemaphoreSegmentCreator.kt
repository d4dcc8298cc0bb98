/*
 * Function object with arity 2 that refers to SemaphoreSegments.createSegment. invoke casts p1 to
 * a Number taken as a Long id and p2 to the previous IpHeaderView, then returns a new IpHeaderView
 * built from both. The companion's instance is a ready-made reference.
 */
package app.lambdas

import kotlin.jvm.internal.FunctionReferenceImpl as o_2

class SemaphoreSegmentCreator(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String, flags: Int
) : o_2(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = (p1 as Number).toLong()
        val previous = p2 as IpHeaderView
        return IpHeaderView(id, previous, 0)
    }

    companion object {
        @JvmField
        val instance =
            SemaphoreSegmentCreator(
                2,
                SemaphoreSegments::class.java,
                "createSegment",
                "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
                1
            )
    }
}
