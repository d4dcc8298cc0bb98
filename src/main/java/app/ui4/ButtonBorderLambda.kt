/*
 * Stores a chip state, a modifier chain and a Long elevation so the border drawing can be repeated
 * later, given only a composer.
 */
package app.ui4

import app.graphics.ChipState
import app.modifier.ModifierChain
import app.runtime.ChangeFlags
import app.runtime.UiComposer
import kotlin.jvm.internal.Lambda

/** Calls [DrawButtonBorder] with the stored arguments and the given composer. */
class ButtonBorderLambda(
    @JvmField val borderState: ChipState,
    @JvmField val shape: ModifierChain,
    @JvmField val elevation: Long,
    changed: Int
) : Lambda<Unit>(2), (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, changedFlags: Int) {
        // Fixed-constant flags are recomputed on each call.
        val flags = ChangeFlags.update(49)
        DrawButtonBorder(borderState, shape, elevation, composer, flags)
    }
}
