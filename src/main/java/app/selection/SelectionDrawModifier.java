/*
 * Produces a modifier tied to the current selection handle color. Inside a composer group it reads
 * that color from localSelectionColors and remembers a DownloadItemHolder built from the color,
 * the isActive function and the visible flag. It passes that holder to a_2.b as a Function1 on the
 * incoming modifier. The holder is rebuilt only when one of the three inputs changes or nothing
 * has been remembered yet.
 */
package app.selection;

import app.functions.ComposeFunction3;
import app.runtime.ComposeContext;
import app.runtime.ComposeEmpty;
import app.ui.ComposeTarget;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionDrawModifier implements ComposeFunction3 {
    public final Function0 isActive;
    public final boolean visible;

    public SelectionDrawModifier(Function0 state, boolean z) {
        this.isActive = state;
        this.visible = z;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        ComposeTarget modifier = (ComposeTarget) modifierArg;
        ComposeContext composer = (ComposeContext) composerArg;
        ((Number) changedArg).intValue();
        composer.startGroup(-196777734);
        long handleColor = ((SelectionColors) composer.consume(SelectionColorDefaults.localSelectionColors)).handleColor;
        boolean zE = composer.changedLong(handleColor);
        Function0 state = this.isActive;
        // Non-short-circuit | makes every changed check run on each call, even when an earlier one
        // already reported a change.
        boolean zF = zE | composer.changedObject(state);
        boolean z = this.visible;
        boolean zG = zF | composer.changedBoolean(z);
        Object objK2 = composer.rememberedValue();
        if (zG || objK2 == ComposeEmpty.EMPTY) {
            objK2 = new DownloadItemHolder(handleColor, state, z);
            composer.updateRememberedValue(objK2);
        }
        ComposeTarget modifierB = androidx.compose.ui.draw.a_2.b(modifier, (Function1) objK2);
        // Closes the group opened by startGroup at the top; the two calls must stay paired.
        composer.endGroup(false);
        return modifierB;
    }
}
