/*
 * A menu-click handler that keeps one target app and the text state from the time the menu was
 * built. On a click it runs the shared ProcessTextLauncher and then closes the menu.
 */
package app.processtext;

import android.content.Context;
import android.content.pm.ResolveInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import menu.MenuState;

import text.SelectionRange;

public final class ProcessTextMenuAction implements Function1 {
    public final Context context;
    public final long selection;
    public final CharSequence text;
    public final ResolveInfo resolveInfo;
    public final boolean readOnly;

    public ProcessTextMenuAction(Context context, ResolveInfo resolveInfo, boolean readOnly, CharSequence text, long selection) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = readOnly;
        this.text = text;
        this.selection = selection;
    }

    @Override
    public Object invoke(Object value) {
        MenuState menuState = (MenuState) value;
        // The flag and the packed selection are boxed back into Boolean and SelectionRange because
        // the launcher takes Objects. The app is launched before the menu closes.
        Boolean readOnlyValue = this.readOnly;
        SelectionRange range = new SelectionRange(this.selection);
        ProcessTextLauncher launcher = ProcessTextMenuBuilder.processTextAction;
        launcher.apply(this.context, this.resolveInfo, readOnlyValue, this.text, range);
        menuState.close();
        return Unit.INSTANCE;
    }
}
