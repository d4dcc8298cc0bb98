/*
 * Keeps an ordered list of menu items and draws them with shared colours. addItem$default wraps an
 * item's label provider, content and click handler in a MenuItemLambda inside a ComposableLambda
 * and appends it. drawItems later invokes each stored item in insertion order within one restart
 * group.
 */
package ui.menu;

import app.selection.LambdaDispatcher;

import functions.ComposeFunction3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambda;

import runtime.Composer;
import runtime.RecomposeScope;

import snapshots.BookmarkFolderList;

public final class ContextMenuState {
    public final BookmarkFolderList items = new BookmarkFolderList();

    public static void addItem$default(ContextMenuState contextMenuState, Function2 labelProvider, ComposableLambda content, Function0 onClick, int defaultMask) {
        // When bit 8 of defaultMask is set, the content slot becomes null. Mask 8 gives null,
        // while mask 0 keeps the passed content.
        ComposableLambda contentSlot = (defaultMask & 8) != 0 ? null : content;
        BookmarkFolderList items = contextMenuState.items;
        MenuItemLambda item = new MenuItemLambda(labelProvider, contentSlot, onClick);
        items.add(new ComposableLambda(424163756, item, true));
    }

    public final void drawItems(ContextMenuColors colors, Composer composer, int i) {
        composer.startRestartGroup(1320309496);
        // Example: with the colours and this both unchanged and i = 0, the flags are 2 | 16 = 18.
        // Since 18 & 19 equals 18, the second argument is false and the group may be skipped.
        int flags = (composer.changed(colors) ? 4 : 2) | i | (composer.changed(this) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            BookmarkFolderList bookmarkFolderList = this.items;
            int size = bookmarkFolderList.size();
            for (int index = 0; index < size; index++) {
                ((ComposeFunction3) bookmarkFolderList.get(index)).invoke(colors, composer, flags & 14);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the caller's original i, not the computed flags, together
            // with this state and the colours.
            scope.block = new LambdaDispatcher(this, i, 5, colors);
        }
    }
}
