// Compile-only declarations of the internals of Material3 and Compose for the library cases of the merged classes
// (app/ui4), which the app never constructs.
package app.ui4

/** tv-material's Glow. */
class Glow

/** tv-material's selectable surface colours. */
class SelectionColors

/** tv-material's composables in compiled form. */
object SortComparator {
    @JvmStatic
    fun buttonContent(enabled: Boolean, onClick: Function1<*, *>, shape: app.modifier.ModifierChain, selected: Boolean, colors: SelectionColors, composer: app.runtime.UiComposer, changed: Int) {}

    @JvmStatic
    fun selectableSurfaceContent(enabled: Boolean, selected: Boolean, colors: SelectionColors, interactionSource: app.runtime.BitmapStateHolder, indication: app.foundation.ViewModelFactory, shape: app.shapes.OutlineShape, borderWidth: Float, elevation: Float, tonalElevation: Float, composer: app.runtime.UiComposer, changed: Int) {}
}

/** tv-material's button border, in compiled form. */
fun DrawButtonBorder(state: app.graphics.ChipState, shape: app.modifier.ModifierChain, elevation: Long, composer: app.runtime.UiComposer, changed: Int) {}

/** Compose's DisposableEffectResult. */
class EffectResult(kind: Int)
