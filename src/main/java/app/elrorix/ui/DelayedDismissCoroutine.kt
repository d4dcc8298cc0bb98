/*
 * Suspending callback on a d0_2 scope: when visible holds true, it calls z1.p_2.b on host, then
 * g0_2.k(100L), then b on callback cast to p1_2 if a callback was given.
 */
package app.elrorix.ui

import androidx.compose.runtime.MutableState
import al.d0_2
import al.g0_2
import u2.k2_2
import u2.p1_2

class DelayedDismissCoroutine(
    private val host: z1.p_2,
    private val callback: k2_2?,
    private val visible: MutableState<Any?>,
    private val kind: Int,
) : suspend (d0_2) -> Unit {

    override suspend fun invoke(scope: d0_2) {
        if (!visible.value) return
        z1.p_2.b(host)
        g0_2.k(100L)
        if (callback != null) {
            (callback as p1_2).b()
        }
    }
}
