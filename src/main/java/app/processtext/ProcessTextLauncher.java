/*
 * Launches the app behind a ResolveInfo with Android's PROCESS_TEXT action for the selected part
 * of a text. It is a five-argument function that takes the context, the target, a read-only flag,
 * the text and the selection. The intent names the target activity explicitly by package and class
 * name, so no chooser appears and only that activity starts.
 */
package app.processtext;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import functions.FiveArgFunction;

import kotlin.Unit;

import text.SelectionRange;

public final class ProcessTextLauncher implements FiveArgFunction {
    @Override
    public final Object apply(Object p0, Object p1, Object p2, Object p3, Object p4) {
        Context context = (Context) p0;
        ResolveInfo resolveInfo = (ResolveInfo) p1;
        boolean isReadOnly = (Boolean) p2;
        CharSequence charSequence = (CharSequence) p3;
        // The selection arrives wrapped in a SelectionRange, and its packed long is split into the
        // start and end offsets that cut the text.
        long textFieldSelection = ((SelectionRange) p4).packed;
        String contentText =
                charSequence.subSequence(SelectionRange.start(textFieldSelection), SelectionRange.end(textFieldSelection)).toString();
        Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType(
                "text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", isReadOnly);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        Intent resultIntent =
                intent.setClassName(activityInfo.packageName, activityInfo.name);
        resultIntent.putExtra("android.intent.extra.PROCESS_TEXT", contentText);
        context.startActivity(resultIntent);
        return Unit.INSTANCE;
    }
}
