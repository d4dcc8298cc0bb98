/*
 * Acts as a page change listener in one of two modes set by the constructor. The no-argument form
 * holds a list of other listeners, initially empty, and relays each page event to them in index
 * order. The activity form ignores scroll events, and on page selection it shows the activity's
 * menu item only for page 2. kind and callbacks are final, so the mode cannot change after
 * construction.
 */
package app.ui.listeners;

import android.view.MenuItem;

import pager.PageChangeListener;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import jp.velberia.adblock.ui.bypass.BypassActivity;

// 组合多个 PageChangeListener 监听器的分发器，或 BypassActivity 的页面监听器
public final class MultiCallbackDispatcher extends PageChangeListener {
    private final int kind;
    private final Object callbacks;

    public MultiCallbackDispatcher() {
        kind = 1;
        // The capacity of 3 is only a sizing hint; the list still grows past three.
        callbacks = new ArrayList<PageChangeListener>( 3 );
    }

    public MultiCallbackDispatcher(BypassActivity activity) {
        kind = 0;
        callbacks = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // In the activity mode this switch matches no case, so scroll state changes are ignored.
        switch (kind) {
            case 1:
                try {
                    ArrayList<PageChangeListener> list = (ArrayList) callbacks;
                    int size = list.size();
                    // The size is read once, so a listener appended during this dispatch is not
                    // called until the next event.
                    for ( int i = 0; i < size; i++ ) {
                        list.get( i ).onPageScrollStateChanged(state);
                    }
                } catch ( ConcurrentModificationException e ) {
                    // The ConcurrentModificationException is rethrown as an IllegalStateException
                    // with the original kept as its cause, so the stack trace still shows where it
                    // came from.
                    IllegalStateException exception = new IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported"
                    );
                    exception.initCause( e );
                    throw exception;
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (kind) {
            case 1:
                try {
                    ArrayList<PageChangeListener> list = (ArrayList) callbacks;
                    int size = list.size();
                    for ( int i = 0; i < size; i++ ) {
                        list.get( i ).onPageScrolled( position, positionOffset, positionOffsetPixels );
                    }
                } catch (ConcurrentModificationException e) {
                    IllegalStateException exception = new IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported"
                    );
                    exception.initCause( e );
                    throw exception;
                }
                break;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0:
                BypassActivity activity1 = (BypassActivity) callbacks;
                MenuItem item = activity1.selectMenuItem;
                // The null check covers events that arrive before the menu item has been assigned.
                // Position 2 shows the item and any other position hides it.
                if ( item != null ) item.setVisible( position == 2 );
                break;
            default:
                try {
                    ArrayList<PageChangeListener> callbacks = (ArrayList) this.callbacks;
                    int size = callbacks.size();
                    for ( int i = 0; i < size; i++ ) {
                        callbacks.get( i ).onPageSelected( position );
                    }
                } catch ( ConcurrentModificationException e ) {
                    IllegalStateException exception = new IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported"
                    );
                    exception.initCause( e );
                    throw exception;
                }
        }
    }
}
