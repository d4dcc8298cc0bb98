/*
 * Bundles five composable bodies into one Function2 object, with the Int field a choosing which
 * body invoke runs and c, d and b supplying its inputs. Every branch takes the composer and an Int
 * of changed flags, runs its body only when composer.N accepts those flags, and otherwise calls
 * composer.Q. Branches 0, 1, 3 and the else branch emit one node by the same sequence: build a
 * modifier and a measure policy, create the node or call composer.k0, write policy, locals, hash
 * and modifier into it, call the content b, then close it with composer.p(true). Branch 2 instead
 * stores a function built from b, c and d and hands it to r2.l1_2.b.
 */
package f1

import androidx.compose.runtime.MutableState

/**
 * a is the branch selector, and c and d are untyped inputs that each branch casts to the type it
 * expects, so a value of another type throws ClassCastException once that branch reaches the cast.
 * b is the content called by every branch except 2, where it is passed to b1.d_2 instead.
 */
class y2_2(
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val b: q1.c_2
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds branch 2, where c is the function and d the qk.c_2 value that branch 2 passes
     * together with b to b1.d_2.
     */
    constructor(b: q1.c_2, c: Function2<*, *, *>, d: qk.c_2) : this(2, c, d, b)

    /**
     * Builds branch 3, where c is the z.p1_2 value that a1.j2_2 wraps for the modifier and d is
     * the w8 value handed to b as its first argument.
     */
    constructor(c: z.p1_2, b: q1.c_2, d: w8) : this(3, c, d, b)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val variant = a
        val columnScope = h0.r.a
        val modifierCompanion = u1.p_2.a
        // empty is the value that composer.K() is compared against by identity in branches 1, 2
        // and else; the code treats a match as nothing stored yet, so it builds a new value and
        // passes it to composer.h0.
        val empty = i1.n_2.a
        val content = b
        val second = d
        val first = c
        when (variant) {
            0 -> {
                val composer = composerArg as i1.s_2
                val changed = (changedArg as Number).toInt()
                // Worked flags: changed = 2 gives (0, false), changed = 3 gives (1, true) and
                // changed = 0 gives (0, true); only the result of composer.N decides whether the
                // body runs.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // The modifier is built in layers: layout.b_2.l on first with a3_2.d, then
                    // layout.b_2.o on that result, then com.bumptech.glide.d_2.K with d cast to
                    // b0.u1_2 and true.
                    val sized = androidx.compose.foundation.layout.b_2.l(first as u1.s_2, 0.0f, a3_2.d, 1)
                    h0.f0_2.Min
                    val scrolled = com.bumptech.glide.d_2.K(
                        androidx.compose.foundation.layout.b_2.o(sized),
                        second as b0.u1_2,
                        true
                    )
                    val measurePolicy = h0.p_2.a(h0.i_2.c, u1.c_2.r, composer, 0)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = u1.a_2.c(composer, scrolled)
                    val factory = t2.i_2.b
                    // composer.a0 comes first; then, when composer.S is true, the node is created
                    // from factory through composer.k, and otherwise composer.k0 is called. The
                    // i1.b_2.w writes below follow either path and come before the content runs.
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    // Each i1.b_2.w call pairs a value with one of the t2.i_2 keys e, d and c,
                    // while the hash goes through sd.d_2.q with key f.
                    i1.b_2.w(composer, measurePolicy, t2.i_2.e)
                    i1.b_2.w(composer, localMap, t2.i_2.d)
                    val setHash = t2.i_2.f
                    // Store the compound key hash only when inserting or when it changed
                    if (composer.S || composer.K() != hashCode) {
                        sd.d_2.q(hashCode, composer, hashCode, setHash)
                    }
                    i1.b_2.w(composer, materialized, t2.i_2.c)
                    // The content runs after every write to the node and before composer.p(true)
                    // closes it, with columnScope as its first argument and the literal 6 as its
                    // third.
                    content.a(columnScope, composer, 6)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }

            1 -> {
                val composer = composerArg as i1.s_2
                val changed = (changedArg as Number).toInt()
                val state = first as z.c_2
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // The layer block is rebuilt only when composer.h(state) is true or the slot
                    // still holds the sentinel. Otherwise the q3_2 stored by an earlier run is
                    // reused, so runs with the same state hand the same function object to the
                    // modifier.
                    val stateChanged = composer.h(state)
                    var layerBlock = composer.K()
                    if (stateChanged || layerBlock === empty) {
                        layerBlock = q3_2(state, 1)
                        composer.h0(layerBlock)
                    }
                    val layered = androidx.compose.ui.graphics.a_2.a(modifierCompanion, layerBlock as Function1<*, *>)
                    val colors = second as f6_2
                    val measurePolicy = h0.p_2.a(h0.i_2.c, u1.c_2.r, composer, 0)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = u1.a_2.c(composer, layered)
                    val factory = t2.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.w(composer, measurePolicy, t2.i_2.e)
                    i1.b_2.w(composer, localMap, t2.i_2.d)
                    val setHash = t2.i_2.f
                    if (composer.S || composer.K() != hashCode) {
                        sd.d_2.q(hashCode, composer, hashCode, setHash)
                    }
                    i1.b_2.w(composer, materialized, t2.i_2.c)
                    // v_2.d runs inside the node with colors.b, ahead of b.
                    v_2.d(null, 0.0f, colors.b, composer, 0, 3)
                    content.a(columnScope, composer, 6)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }

            2 -> {
                val composer = composerArg as i1.s_2
                val changed = (changedArg as Number).toInt()
                val scope = second as qk.c_2
                val function = first as Function2<*, *, *>
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val filled = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    // `or` is Kotlin's non-short-circuit Boolean operator, so composer.f is called
                    // for all three inputs on every run, even after an earlier one has already
                    // returned true.
                    val inputsChanged = composer.f(content) or composer.f(function) or composer.f(scope)
                    var measureContent = composer.K()
                    if (inputsChanged || measureContent === empty) {
                        // measureContent is rebuilt from b, c and d whenever any of them changed
                        // or nothing is stored, then saved with composer.h0, so later runs with
                        // the same inputs pass the same object to r2.l1_2.b.
                        measureContent = b1.d_2(content, function, scope, 6)
                        composer.h0(measureContent)
                    }
                    r2.l1_2.b(filled, measureContent as Function2<*, *, *>, composer, 6, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }

            3 -> {
                val composer = composerArg as i1.s_2
                val changed = (changedArg as Number).toInt()
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val padding = first as z.p1_2
                    val modified = u1.a_2.a(modifierCompanion, a1.j2_2(padding, 5))
                    val row = second as w8
                    // Branch 3 and the else branch both use h0.l_2.d with u1.c_2.a and differ only
                    // in the Boolean, which is false here and true there; branches 0 and 1 use
                    // h0.p_2.a instead.
                    val measurePolicy = h0.l_2.d(u1.c_2.a, false)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = u1.a_2.c(composer, modified)
                    val factory = t2.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.w(composer, measurePolicy, t2.i_2.e)
                    i1.b_2.w(composer, localMap, t2.i_2.d)
                    val setHash = t2.i_2.f
                    if (composer.S || composer.K() != hashCode) {
                        sd.d_2.q(hashCode, composer, hashCode, setHash)
                    }
                    i1.b_2.w(composer, materialized, t2.i_2.c)
                    // b receives the w8 value from d as its first argument, where branches 0 and 1
                    // pass columnScope.
                    content.a(row, composer, 6)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }

            else -> {
                val composer = composerArg as i1.s_2
                val changed = (changedArg as Number).toInt()
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val modifier = first as u1.s_2
                    val sizeState = second as MutableState<Any?>
                    var onPlaced = composer.K()
                    // The onPlaced function is built from sizeState and the tag 13 only while the
                    // slot holds the sentinel, and it is reused on every later run.
                    if (onPlaced === empty) {
                        onPlaced = a1.o0_2(sizeState, 13)
                        composer.h0(onPlaced)
                    }
                    val observed = androidx.compose.ui.layout.a_2.d(modifier, onPlaced as Function1<*, *>)
                    val measurePolicy = h0.l_2.d(u1.c_2.a, true)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = u1.a_2.c(composer, observed)
                    val factory = t2.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.w(composer, measurePolicy, t2.i_2.e)
                    i1.b_2.w(composer, localMap, t2.i_2.d)
                    val setHash = t2.i_2.f
                    if (composer.S || composer.K() != hashCode) {
                        sd.d_2.q(hashCode, composer, hashCode, setHash)
                    }
                    i1.b_2.w(composer, materialized, t2.i_2.c)
                    // Here b is called through invoke with only the composer and 0, not through a
                    // with a scope as in the other node-emitting branches.
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }
        }
    }
}
