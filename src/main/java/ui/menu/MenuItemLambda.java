/*
 * Composable body for one menu item. Given the colours, it reads the label from labelProvider and
 * requires it to be non-blank. It then renders the label with the stored content slot and click
 * handler through MenuItemRenderer.
 */
package ui.menu;

import checks.Requirements;

import functions.ComposeFunction3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import runtime.Composer;

import ui.core.FillModifier;

public final class MenuItemLambda implements ComposeFunction3 {
    public final Function2 labelProvider;
    public final ComposeFunction3 contentSlot;
    public final Function0 onClick;

    public MenuItemLambda(Function2 labelProvider, ComposeFunction3 contentSlot, Function0 onClick) {
        this.labelProvider = labelProvider;
        this.contentSlot = contentSlot;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object colorsArg, Object composerArg, Object changedArg) {
        ContextMenuColors colors = (ContextMenuColors) colorsArg;
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // When bits 2 and 4 say nothing about the colours, this asks the composer whether they
        // changed and sets 4 if they did or 2 if not.
        if ((flags & 6) == 0) {
            flags |= composer.changed(colors) ? 4 : 2;
        }
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            String label = (String) this.labelProvider.invoke(composer, 0);
            if (StringsKt.isBlank(label)) {
                Requirements.fail("Label must not be blank");
            }
            // The colour change bits 2, 4 and 8 are shifted six places to 128, 256 and 512 and
            // masked by 896. For example, flags 4 becomes 256.
            MenuItemRenderer.render(label, colors, FillModifier.EMPTY, this.contentSlot, this.onClick, composer, (flags << 6) & 896);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
