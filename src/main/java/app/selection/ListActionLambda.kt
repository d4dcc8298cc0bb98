/*
 * Runs one of four list-based actions chosen by kind, over the list captured at construction.
 * Kinds 0, 1 and the fallback walk the list in order and pass each element, cast to b1_2 or f_2,
 * to calls on the a1_2 argument. Kind 1 also places every child of each f_2 entry at a position
 * packed into one long. Kind 2 instead appends the String argument to the list. Every branch
 * returns Unit, and an element or argument of the wrong type fails its cast with
 * ClassCastException.
 */
package app.selection

import g0.a_2
import l0.f_2
import q3.k
import q3.n_2
import r2.a1_2
import r2.b1_2
import kotlin.jvm.functions.Function1

// Each kind is a separate lambda body that works on the captured list.
class ListActionLambda(
    @JvmField val kind: Int,
    @JvmField val items: ArrayList<Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val event = arg as a1_2
                var index = 0
                val size = items.size
                while (index < size) {
                    a1_2.k(event, items[index] as b1_2, 0, 0)
                    index++
                }
                return Unit
            }
            1 -> {
                val event = arg as a1_2
                var index = 0
                val size = items.size
                while (index < size) {
                    val measureResult = items[index] as f_2
                    val layout = measureResult.b
                    val autoSize = measureResult.g
                    // When k still equals Int.MIN_VALUE, the message is passed to a_2.a before i
                    // is read.
                    if (measureResult.k == Int.MIN_VALUE) {
                        a_2.a("position() should be called first")
                    }

                    // i holds two ints per child, x at child*2 and y at child*2+1, so child 3
                    // reads i[6] and i[7].
                    val positions = measureResult.i
                    var child = 0
                    val layoutSize = layout.size
                    while (child < layoutSize) {
                        val placeable = layout[child] as b1_2
                        val positionIndex = child * 2
                        // x goes into the high 32 bits and y into the low 32 bits; masking y with
                        // 0xFFFFFFFF stops a negative y from sign-extending over x, so x=5 and
                        // y=-1 pack to 0x00000005FFFFFFFF.
                        val packed = k.c(
                            (positions[positionIndex].toLong() shl 32) or
                                (positions[positionIndex + 1].toLong() and 0xFFFFFFFFL),
                            measureResult.c,
                        )

                        // When g is true the packed position goes straight to a1_2.t; otherwise
                        // the placeable goes to a1_2.b and is placed with i0, mirrored only when
                        // the direction is not Ltr and h() is non-zero.
                        if (autoSize) {
                            a1_2.t(event, placeable, packed)
                        } else {
                            val layerBlock = r2.d1.b
                            val cacheBlock = r2.c1.b
                            if (event.e() != n_2.Ltr && event.h() != 0) {
                                // Mirror the x position for right-to-left layouts.
                                val oppositeWidth = event.h() - placeable.a
                                a1_2.b(event, placeable)
                                // Keeps the low 32-bit y and replaces x with h() minus placeable.a
                                // minus x; with h()=100, a=30 and x=10 the new x is 60.
                                val nextPacked = (packed and 0xFFFFFFFFL) or
                                    ((oppositeWidth - (packed shr 32).toInt()).toLong() shl 32)
                                placeable.i0(k.c(nextPacked, placeable.e), 0f, cacheBlock)
                            } else {
                                a1_2.b(event, placeable)
                                placeable.i0(k.c(packed, placeable.e), 0f, cacheBlock)
                            }
                        }
                        child++
                    }
                    index++
                }
                return Unit
            }
            2 -> {
                val provider = arg as String
                // Grows the same list that the other kinds iterate, and duplicates are kept.
                items.add(provider)
                return Unit
            }
            else -> {
                // Any kind other than 0, 1 and 2 lands here and calls a1_2.n instead of a1_2.k for
                // each element, with the same zero offsets.
                val event = arg as a1_2
                var index = 0
                val size = items.size
                while (index < size) {
                    a1_2.n(event, items[index] as b1_2, 0, 0)
                    index++
                }
                return Unit
            }
        }
    }
}
