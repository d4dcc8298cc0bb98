/*
 * Wraps one of several comparison sources as a java.util.Comparator, with kind choosing how source
 * is read. A SortComparator or a Function2 has its boxed result unboxed to int, and a
 * MaterialButtonGroup's own comparison is used for buttons. A Collator is applied to AppInfo
 * names, and for any other kind an array of selector functions is used. Each kind must be paired
 * with a matching source type, or compare throws ClassCastException.
 */
package app.selection;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import java.text.Collator;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import jp.velberia.adblock.vpn.model.AppInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public final Object source;

    public ComparatorAdapter(Object o, int i) {
        this.kind = i;
        this.source = o;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((Number) ((SortComparator) this.source).invoke(obj, obj2)).intValue();
            case 1:
                return ((Number) ((Function2) this.source).invoke(obj, obj2)).intValue();
            case 2:
                return MaterialButtonGroup.a((MaterialButtonGroup) this.source, (MaterialButton) obj, (MaterialButton) obj2);
            case 3:
                AppInfo app1 = (AppInfo) obj;
                AppInfo app2 = (AppInfo) obj2;
                // The Collator gives locale-aware ordering of app names rather than raw character
                // order.
                return ((Collator) this.source).compare(app1.appName, app2.appName);
            default:
                // The first selector that tells the two apart decides.
                Function1[] functions = (Function1[]) this.source;
                int returnValue = 0;
                for (Function1 function : functions) {
                    // compareValues treats null as less than any non-null value. For selectors
                    // (name, size) with equal names and sizes 3 and 5, the second selector decides
                    // and the result is negative.
                    int result = ComparisonsKt.compareValues((Comparable) function.invoke(obj), (Comparable) function.invoke(obj2));
                    if (result != 0) {
                        returnValue = result;
                        break;
                    }
                }
                // An empty selector array, or selectors that all tie, give 0.
                return returnValue;
        }
    }
}
