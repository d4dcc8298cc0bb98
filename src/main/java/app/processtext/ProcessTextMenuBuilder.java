/*
 * Adds one "process text" menu item for each activity in the list that labelLoader returns for the
 * context, with a separator before and after the items. Nothing is added, not even a separator,
 * when the selection is collapsed, the text is empty or the list is empty.
 */
package app.processtext;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import contextmenu.MenuBuilder;

import java.util.List;

import app.coroutine.ValueMapper;

import menu.MenuItem;
import menu.MenuItemKey;

import text.SelectionRange;

public abstract class ProcessTextMenuBuilder {
    public static final ProcessTextLauncher processTextAction = new ProcessTextLauncher();
    public static final ValueMapper labelLoader = new ValueMapper(9);

    // 为每个可处理所选文本的应用添加一个菜单项
    public static final void addProcessTextItems(MenuBuilder menuScope, Context context, boolean readOnly, CharSequence text, long selection) {
        if (!SelectionRange.isCollapsed(selection) && text.length() != 0) {
            PackageManager packageManager = context.getPackageManager();
            List resolveInfos = (List) labelLoader.invoke(context);
            if (!resolveInfos.isEmpty()) {
                menuScope.addSeparator();

                for (int index = 0; index < resolveInfos.size(); ++index) {
                    ResolveInfo resolveInfo = (ResolveInfo) resolveInfos.get(index);
                    // Keys follow list position, so the first app gets key 0 and the second gets
                    // key 1.
                    MenuItemKey key = new MenuItemKey(index);
                    // The label is the activity's own label, loaded through the package manager.
                    // Each action keeps its own ResolveInfo, so a click launches only that app.
                    String label = resolveInfo.loadLabel(packageManager).toString();
                    ProcessTextMenuAction action = new ProcessTextMenuAction(context, resolveInfo, readOnly,
                            text, selection);
                    MenuItem menuAction = new MenuItem(key, label, 0, action);
                    menuScope.items.add(menuAction);
                }

                menuScope.addSeparator();
            }

        }
    }
}
