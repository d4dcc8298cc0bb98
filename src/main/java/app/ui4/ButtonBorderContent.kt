/*
 * Captures the button arguments so the content can be run again later with just a composer and a
 * flags value.
 */
package app.ui4

import app.modifier.ModifierChain
import app.runtime.ChangeFlags
import app.runtime.UiComposer
import kotlin.jvm.internal.Lambda

/** Calls [SortComparator.buttonContent] with the stored arguments and the given composer. */
class ButtonBorderContent(
    @JvmField val enabled: Boolean,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val shape: ModifierChain,
    @JvmField val selected: Boolean,
    @JvmField val colors: SelectionColors,
    changed: Int
) : Lambda<Unit>(2), (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, changedFlags: Int) {
        // Flags are rebuilt by ChangeFlags.update from a fixed constant on each call.
        val flags = ChangeFlags.update(49)
        SortComparator.buttonContent(enabled, onClick, shape, selected, colors, composer, flags)
    }
}
