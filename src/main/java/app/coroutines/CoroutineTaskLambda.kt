/*
 * Packs many small suspend actions into one function object: id picks the branch, and receiver and
 * extra are cast to whatever that branch needs. A receiver or extra of the wrong type for the
 * chosen id fails with a cast exception when invoked. The invoke argument is read only by branches
 * 5 and 8, which take it as a session or a coroutine scope.
 */
package app.coroutines

import androidx.compose.runtime.MutableState
import app.selection.a2_2
import app.selection.e3_2
import app.selection.u2_2
import al.g1_2
import android.net.Uri
import android.view.View
import app.datastore.DataStoreHolder
import app.graphics.o_2
import app.scroll.j3_2
import dl.l0_2
import dl.m0_2
import dl.s0_2
import dl.u0_2
import i1.w1_2
import i1.x0_2
import j3.b0_2
import jp.velberia.adblock.ui_tv.TVMainActivity
import k5.e_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import n2.y_2
import u1.u_2
import u2.b2_2
import u2.h2_2
import u2.o0_2
import u2.y1_2
import u2.z2_2
import u3.w_2
import y0.f_2
import y0.h_2

class CoroutineTaskLambda(
    val receiver: Any?,
    val extra: Any?,
    val id: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves receiver null, which only branches 5, 8 and 10 accept; every other branch casts
     * receiver to a non-null type.
     */
    constructor(extra: Any?, id: Int) : this(null, extra, id)

    override suspend fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                (receiver as ScopeOwner).repository.importFrom(extra as Uri)
                Unit
            }
            1 -> {
                j3_2.e(receiver as y_2, u2_2(extra as e3_2, 2))
                Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                withContext(
                    Dispatchers.IO,
                    g1_2(receiver as TVMainActivity, extra as MutableState<Any?>, null, 6) as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
            3 -> {
                val holder = receiver as DataStoreHolder
                val editInProgress = holder.threadLocal
                // Nested edits on the same thread would deadlock
                if (editInProgress.get() == true) {
                    throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                }
                // The flag is cleared in finally, so a failing edit still lets later edits on this
                // thread run.
                editInProgress.set(true)
                try {
                    holder.dataStore.b(k5.c_2(g1_2(extra as Function1<*, *>, null, 8), null, 1)) as k5.b_2
                } finally {
                    editInProgress.set(false)
                }
            }
            4 -> {
                // Returns the stored value for the key, or -1L when there is no snapshot or the
                // key has no value.
                val preferences = m0_2.m((receiver as DataStoreHolder).dataStore.a.a()) as k5.b_2?
                if (preferences != null) {
                    var value: Any? = preferences.a[extra as e_2]
                    // Byte arrays are copied so a caller cannot change the array held in the
                    // snapshot.
                    if (value is ByteArray) {
                        value = value.copyOf()
                    }
                    if (value != null) {
                        return value
                    }
                }
                -1L
            }
            5 -> {
                val session = p1 as y1_2
                val owner = extra as o0_2
                // Never resumes normally: it registers the input session and then waits until
                // cancelled, when the o_2 handler runs with the session and owner.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val inputService = owner.b
                    val platformService = inputService.a
                    platformService.b()
                    val inputSession = b0_2(inputService, platformService)
                    inputService.b.set(inputSession)
                    @Suppress("UNCHECKED_CAST")
                    continuation.invokeOnCancellation(o_2(13, session, owner) as (Throwable?) -> Unit)
                }
            }
            6 -> {
                val compositionContext = receiver as w1_2
                val view = extra as View
                try {
                    m0_2.l(compositionContext.t, s0_2(2, null, 3))
                } finally {
                    // The tag is cleared only if the view still points at this context, so a
                    // context attached later is left in place.
                    if (z2_2.b(view) == compositionContext) {
                        view.setTag(u_2.androidx_compose_ui_view_composition_context, null)
                    }
                }
                Unit
            }
            7 -> (receiver as u0_2).a(dg.c_2(extra as b2_2, 4))
            8 -> {
                val scope = p1 as CoroutineScope
                val layout = extra as w_2
                // Re-checks the on-screen location once per frame while active
                while (scope.isActive) {
                    if (coroutineContext[u2.c1.d] != null) {
                        throw ClassCastException()
                    }
                    i1.b_2.q(coroutineContext).b(u3.c_2.c)
                    // The location array is reused, so the old x and y are saved before
                    // getLocationOnScreen overwrites it; for example, moving from (10,20) to
                    // (10,25) calls layout.m().
                    val location = layout.F
                    val x = location[0]
                    val y = location[1]
                    layout.q.getLocationOnScreen(location)
                    if (x != location[0] || y != location[1]) {
                        layout.m()
                    }
                }
                Unit
            }
            9 -> {
                val onFrame = p0.c1(18)
                i1.b_2.q(coroutineContext).b(x0_2(0, onFrame))
                val flow = (receiver as y0.b_2).i()
                // With no flow the branch returns Unit and collects nothing.
                if (flow != null) {
                    l0_2.k(flow as l0_2, dg.c_2(extra as h_2, 5))
                } else {
                    Unit
                }
            }
            10 -> {
                val state = extra as f_2
                (receiver as Job?)?.cancelAndJoin()
                try {
                    state.c.h(1.0f)
                    // When state.a is false the value stays at 1 until cancelled; otherwise it
                    // alternates 0 and 1 every 500 ms.
                    if (!state.a) {
                        awaitCancellation()
                    }
                    while (true) {
                        delay(500L)
                        state.c.h(0.0f)
                        delay(500L)
                        state.c.h(1.0f)
                    }
                } finally {
                    // Any exit, including cancellation, leaves the value at 0.
                    state.c.h(0.0f)
                }
            }
            else -> h2_2.a(receiver as y0.i_2, extra as a2_2)
        }
    }
}
