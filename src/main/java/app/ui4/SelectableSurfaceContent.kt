/*
 * Captures every argument of the selectable surface so it can be rerun later with only a composer,
 * carrying its own stored change mask into the flags.
 */
package app.ui4

import app.foundation.ViewModelFactory
import app.runtime.BitmapStateHolder
import app.runtime.ChangeFlags
import app.runtime.UiComposer
import app.shapes.OutlineShape
import kotlin.jvm.internal.Lambda

/** Calls [SortComparator.selectableSurfaceContent] with the stored arguments and the given composer. */
class SelectableSurfaceContent(
    @JvmField val enabled: Boolean,
    @JvmField val selected: Boolean,
    @JvmField val colors: SelectionColors,
    @JvmField val interactionSource: BitmapStateHolder,
    @JvmField val indication: ViewModelFactory,
    @JvmField val shape: OutlineShape,
    @JvmField val borderWidth: Float,
    @JvmField val elevation: Float,
    @JvmField val tonalElevation: Float,
    @JvmField val changed: Int
) : Lambda<Unit>(2), (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, changedFlags: Int) {
        // The stored mask gets its lowest bit set before ChangeFlags.update: a stored 6 becomes 7,
        // while 7 stays 7.
        val flags = ChangeFlags.update(changed or 1)
        // Arguments pass through in constructor order, with composer and flags last.
        SortComparator.selectableSurfaceContent(
            enabled,
            selected,
            colors,
            interactionSource,
            indication,
            shape,
            borderWidth,
            elevation,
            tonalElevation,
            composer,
            flags
        )
    }
}
