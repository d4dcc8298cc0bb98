/*
 * Bundles many unrelated no-argument callbacks into one function object. The constructor stores a
 * target and a selector. invoke casts the target to the type that selector's case expects, runs
 * that case and returns its value as Any?, or Unit for actions. Some selectors close a screen (0,
 * 5, 6, 20, 26). Others read a value off the target, set a flag, or build a new object. The
 * secondary constructors fix the selector to 28 or 15. A target that does not match its selector
 * fails with ClassCastException only when invoke runs, not at construction.
 */
package app.elrorix.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.b1_2
import androidx.lifecycle.q0_2
import b0.i1_2
import b0.v1_2
import app.scroll.q2_2
import app.scroll.s1_2
import ee.k1_2
import app.ui3.a2_2
import app.ui3.d7_2
import app.ui3.g3_2
import app.ui3.t4_2
import app.ui3.z1_2
import i1.t1_2
import i1.w1_2
import jp.velberia.adblock.ui_elrorix.browser.ElroRixFolderListActivity
import jp.velberia.adblock.ui_elrorix.data.ElroRixGraphActivity
import jp.velberia.adblock.ui_elrorix.debug.ElroRixDebugActivity
import jp.velberia.adblock.ui_elrorix.history.ElroRixHistoryListActivity
import jp.velberia.adblock.ui_elrorix.serial.ElroRixSerialCodeInputActivity
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeGuideActivity
import java.util.UUID
import java.util.concurrent.CancellationException

class ActivityCallbacks(
    @JvmField val target: Any?,
    @JvmField val selector: Int
) : () -> Any? {

    /**
     * The Long argument is ignored; this overload only pins selector 28, so invoke returns c read
     * from the target.
     */
    constructor(owner: b2.q_2, ignored: Long) : this(owner, selector = 28)

    /**
     * Pins selector 15, so invoke builds a z1_2 in the Closed state with this function as its
     * second argument.
     */
    constructor(confirmStateChange: Function1<*, *>) : this(confirmStateChange, 15)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Selectors 0 to 28 have their own case; any other value reaches the else branch, which
        // expects an n0.b_2 target.
        return when (selector) {
            0 -> {
                (target as ElroRixFolderListActivity).finish()
                Unit
            }
            1 -> q0_2.h(target as b1_2)
            2 -> {
                // P is optional: it is called only when set, and the case returns true either way.
                val callback = (target as b0.b0_2).P
                callback?.invoke()
                true
            }
            3 -> {
                val node = target as v1_2
                // The result of t2.f_2.i may be null. F holds it as is, and G gets a new b0.k
                // copied field by field, so G is null exactly when F is.
                val bounds = t2.f_2.i(node, i1_2.a) as b0.l_2?
                node.F = bounds
                var rect: b0.k? = null
                if (bounds != null) {
                    rect = b0.k(bounds.a, bounds.b, bounds.c, bounds.d)
                }
                node.G = rect
                Unit
            }
            4 -> (target as b1.r).i.value as Map<*, *>
            5 -> {
                (target as ElroRixGraphActivity).finish()
                Unit
            }
            6 -> {
                (target as ElroRixDebugActivity).finish()
                Unit
            }
            7 -> (target as q3.c_2).Z(125)
            8 -> {
                val result = (target as cl.g_2).c()
                (if (result !is cl.i_2) result else null) as s1_2?
            }
            9 -> (target as q2_2).s
            10 -> {
                val backCallback: d.s_2 = target as e.a_2
                // Flag a is set before listener c runs, so the listener already sees it as true.
                backCallback.a = true
                val listener = backCallback.c
                if (listener != null) {
                    (listener as Function0<*>).invoke()
                }
                Unit
            }
            11 -> {
                t2.f_2.l(target as e1.a_2)
                Unit
            }
            12 -> {
                target as k1_2
                UUID.randomUUID().toString()
            }
            13 -> {
                val drawerState = target as z1_2
                // c must be set before this selector is invoked; if it is null, the case throws
                // IllegalArgumentException instead of calling Z.
                val density = drawerState.c.value as q3.c_2?
                if (density == null) {
                    throw IllegalArgumentException(
                        "The density on DrawerState ($drawerState) was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?"
                    )
                }
                density.Z(t4_2.a)
            }
            14 -> {
                (target as g3_2).a.invoke()
                Unit
            }
            15 -> z1_2(a2_2.Closed, target as (Any?) -> Boolean)
            16 -> (target as d7_2).b
            17 -> (target as f7.l_2).w.value as o7.i_2
            18 -> {
                val entryImpl = (target as g6.e_2).m
                // Two preconditions are checked in order: the entry's i flag must be set, and its
                // lifecycle state must not be DESTROYED. Each failure throws IllegalStateException
                // before any store lookup.
                if (!entryImpl.i) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entryImpl.j.d == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                val provider = ug.c_2.a(entryImpl.a, entryImpl.m.value as ViewModelStoreOwner, 4)
                val modelClass = kotlin.jvm.internal.j0_2.a(j6.b_2::class.java) as kotlin.jvm.internal.i_2
                val store = provider.a as com.google.firebase.messaging.s_2
                // The lookup key is the fixed prefix followed by the class name; a null name
                // throws before k is called.
                val className = modelClass.b()
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                (store.k("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass) as j6.b_2).b
            }
            19 -> g7.e_2.a(target as g7.e_2)
            20 -> {
                (target as ElroRixHistoryListActivity).finish()
                Unit
            }
            21 -> {
                val recomposer = target as w1_2
                // Inside a lock on b, this reads the pending awaiter from w(). If state t is at or
                // below ShuttingDown, it throws a CancellationException with d as its cause. The
                // awaiter is resumed only after the lock is released.
                val awaiter: al.l_2? = synchronized(recomposer.b) {
                    val pending = recomposer.w()
                    if ((recomposer.t.value as t1_2) <= t1_2.ShuttingDown) {
                        val cause = recomposer.d
                        val shutdown = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        shutdown.initCause(cause)
                        throw shutdown
                    }
                    pending
                }
                // With no pending awaiter, nothing is resumed and the case just returns Unit.
                if (awaiter != null) {
                    (awaiter as al.m_2).resumeWith(Result.success(Unit))
                }
                Unit
            }
            22 -> {
                (target as ElroRixSerialCodeInputActivity).buttonEnabled = false
                Unit
            }
            23 -> {
                (target as g6.h_2).invoke()
                Unit
            }
            24 -> g6.o_2(target as String)
            25 -> kotlin.jvm.internal.q_2.a(target as Array<Any?>)
            26 -> {
                (target as ElroRixYoutubeGuideActivity).finish()
                Unit
            }
            27 -> target as a2.c_2
            28 -> ((target as b2.q_2) as b2.r).c
            else -> {
                val toggleable = target as n0.b_2
                // Passes the negation of Q to R; for example, Q false results in R(true).
                toggleable.R.invoke(!toggleable.Q)
                Unit
            }
        }
    }
}
