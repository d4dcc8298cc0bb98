/*
 * Shared composable with no state that renders one content block. Its modifier chain starts from
 * FillModifier.EMPTY and takes ContextMenuDefaults.ItemSpacingDp, the value 1.0f, MenuAlpha,
 * colors.iconColor and ShapeConstants.DEFAULT.
 */
package ui.menu;

import app.graphics.ShapeConstants;

import app.ui.layout.ComposeHelpers;

import functions.ComposeFunction3;

import kotlin.Unit;

import runtime.Composer;

import ui.core.FillModifier;

public final class MenuPaddingLambda implements ComposeFunction3 {
    public static final MenuPaddingLambda Instance = new MenuPaddingLambda();

    public MenuPaddingLambda() {
    }

    @Override
    public final Object invoke(Object colorsArg, Object composerArg, Object changedArg) {
        ContextMenuColors colors = (ContextMenuColors) colorsArg;
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        if ((flags & 6) == 0) {
            flags |= composer.changed(colors) ? 4 : 2;
        }
        // The second argument is false only when flags & 19 equals 18, that is, bit 1 clear and
        // bits 2 and 16 set. For example, flags 18 yields false.
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            ComposeHelpers.renderContent(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.l(FillModifier.EMPTY, 0.0f, ContextMenuDefaults.ItemSpacingDp, 1), 1.0f), ContextMenuDefaults.MenuAlpha), colors.iconColor, ShapeConstants.DEFAULT), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
