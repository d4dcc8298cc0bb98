/*
 * Keeps requester nodes in a k1.e_2 backed by a 16-slot array, and bringIntoView hands each of the
 * first c nodes, with cacheResult, to z2.f_2.a.
 */
package app.ui.relocation

import app.elrorix.ui.CapturedValueLambda

class BringIntoViewRequesters {
    val requesters = k1.e_2(arrayOfNulls<BringIntoViewRequesterNode>(16))

    suspend fun bringIntoView(cacheResult: a2.c_2?) {
        val nodes = requesters.a
        val size = requesters.c
        for (i in 0 until size) {
            val node = nodes[i] as BringIntoViewRequesterNode
            z2.f_2.a(node, CapturedValueLambda(cacheResult, 27))
        }
    }
}
