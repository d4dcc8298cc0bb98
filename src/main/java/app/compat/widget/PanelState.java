/*
 * A plain mutable record of one panel's state: its frame and views, menu and presenter, gravity,
 * animations and features, its prepared, handled and open flags, and a saved menu Bundle. It has
 * no behaviour of its own.
 */
package app.compat.widget;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.menu.k;
import androidx.appcompat.view.menu.o_2;

import themed.ThemedContext;

public final class PanelState
{

    public int background;

    public DialogContentFrame decorView;

    public View createdPanelView;

    public View shownPanelView;

    public k listMenuPresenter;

    public ThemedContext listPresenterContext;

    public o_2 menu;

    public int features;

    public boolean isPrepared;

    public boolean isHandled;

    public boolean isOpen;

    public int gravity;

    public int windowAnimations;

    public Bundle frozenMenuState;

    public boolean refreshDecorView;

    public boolean refreshMenuContent;

}
