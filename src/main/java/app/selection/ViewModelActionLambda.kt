/*
 * Routes selection events to the captured b2_2 by kind. Kinds 1, 2 and the fallback gate their
 * work on viewModel.a.a().b(id) and only then call methods such as j, m, n or p. Kind 3 maps
 * coordinates through the stored bounds j and layout coordinates l. Kind 4 replaces l and calls n
 * then p when the tracked offset k changes, and kind 5 copies a flag from its argument into i.
 * Kinds 6 and 7 forward the argument to l(...) and m(...).
 */
package app.selection

import app.selection.b2_2
import app.selection.j0_2
import app.selection.w0_2
import a2.b_2
import a2.c_2
import dk.i_2
import r2.y_2
import z1.w_2
import kotlin.jvm.functions.Function1

// Each kind is a separate lambda body that acts on the captured selection manager.
class ViewModelActionLambda(
    @JvmField val viewModel: b2_2,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Ignores the argument and returns a new w0_2 tied to this viewModel.
            0 -> return w0_2(viewModel, 0)
            1 -> {
                // Only when the check on the id passes does it call j and then pass null to m.
                if (viewModel.a.a().b(arg as Long)) {
                    viewModel.j()
                    viewModel.m(null)
                }
                return Unit
            }
            2 -> {
                val id = arg as Long
                val selection = viewModel.g()
                if (selection != null) {
                    // Each field is matched independently: a match in a clears p, a match in b
                    // clears q, and both can be cleared for the same id.
                    if (selection.a?.c == id) {
                        viewModel.p.value = null
                    }
                }
                val current = viewModel.g()
                if (current != null) {
                    if (current.b?.c == id) {
                        viewModel.q.value = null
                    }
                }
                if (viewModel.a.a().b(id)) {
                    viewModel.p()
                }
                return Unit
            }
            3 -> {
                val coordinates = arg as y_2?
                val bounds = viewModel.j.value as c_2?
                if (bounds == null) {
                    // With no bounds in j there is no result, so null is returned before l is
                    // checked.
                    return null
                }
                val layoutCoordinates = viewModel.l
                if (layoutCoordinates == null) {
                    // A null l while bounds are present goes to g0.a_2.d and then ends the call by
                    // throwing i_2(0).
                    g0.a_2.d("Required value was null.")
                    throw i_2(0)
                }
                return androidx.compose.foundation.text.contextmenu.modifier.a_2.d(
                    bounds,
                    layoutCoordinates,
                    coordinates,
                )
            }
            4 -> {
                val next = arg as y_2?
                viewModel.l = next
                // The offset is recomputed only while i is true and g() is non-null; e(0L) of the
                // new coordinates, or null when they are null, is compared with k, so n and p run
                // only when it changes.
                if ((viewModel.i.value as Boolean) && viewModel.g() != null) {
                    val nextOffset = next?.let { b_2(it.e(0L)) }
                    if (viewModel.k != nextOffset) {
                        viewModel.k = nextOffset
                        viewModel.n()
                        viewModel.p()
                    }
                }
                return Unit
            }
            5 -> {
                val state = arg as w_2
                // j runs before i is overwritten, and only when i goes from true to a false
                // state.a().
                if (!state.a() && viewModel.i.value as Boolean) {
                    viewModel.j()
                }
                viewModel.i.value = state.a()
                return Unit
            }
            6 -> {
                viewModel.l(arg as Boolean)
                return Unit
            }
            7 -> {
                viewModel.m(arg as j0_2?)
                return Unit
            }
            else -> {
                // Uses the same gate as kind 1, but a pass sets m to Unit and calls n and then p.
                if (viewModel.a.a().b(arg as Long)) {
                    viewModel.m.value = Unit
                    viewModel.n()
                    viewModel.p()
                }
                return Unit
            }
        }
    }
}
