/*
 * Holds a singleton and two static n3 slots: a fixed one built from three nulls and a reassignable
 * one that starts null.
 */
package coroutines;

import androidx.appcompat.widget.n3;

import org.jetbrains.annotations.NotNull;

public final class ToolbarStyles {

    @NotNull
    public static final ToolbarStyles INSTANCE = new ToolbarStyles();

    public static final n3 defaultStyle = new n3(null, null, null);

    /**
     * Unset until assigned elsewhere.
     */
    public static n3 toolbarStyle = null;

}
