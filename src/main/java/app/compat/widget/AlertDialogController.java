/*
 * Holds the settings and view references for an alert dialog: title, message, icon, list and list
 * layouts, and up to three buttons. The constructor reads layout ids, the title flag and the
 * button icon size from the theme's AlertDialog attributes, then requests window feature 1 on the
 * dialog. setButton fills one of three button slots with text, icon and an optional message built
 * from the handler. The two static helpers choose a content container and search a view tree for
 * text editors.
 */
package app.compat.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;
import androidx.core.widget.NestedScrollView;
import androidx.media.m_2;

import com.google.android.material.datepicker.u_2;

import java.lang.ref.WeakReference;

import res.Styleable;
import res.Attr;

public final class AlertDialogController {

    public NestedScrollView scrollView;

    public CharSequence title;

    public CharSequence message;

    public Drawable iconDrawable;

    public ListAdapter listAdapter;

    public ListView listView;

    /**
     * Null when setButton got no listener; otherwise the message obtained from handler with the
     * button id and that listener.
     */
    public Message positiveButtonMessage;

    public Message negativeButtonMessage;

    public Message neutralButtonMessage;

    public View customView;

    public TextView titleView;

    public TextView messageView;

    public View customPanel;

    public ImageView iconView;

    public Drawable positiveButtonIcon;

    public Drawable negativeButtonIcon;

    public Drawable neutralButtonIcon;

    public final Context context;

    public final IpHeaderView dialogInterface;

    public final Window window;

    /**
     * Built in the constructor with only a WeakReference to the dialog interface in its b field,
     * so it does not keep the dialog from being collected; setButton obtains its button messages
     * from it.
     */
    public final m_2 handler;

    public final int layoutId;

    public final int buttonIconSize;

    public int iconId;

    public final int listLayoutId;

    public final int listItemLayoutId;

    public final int multiChoiceItemLayoutId;

    public final int singleChoiceItemLayoutId;

    public int listItemLayoutIndex;

    public int alternateListItem;

    public int listPosition;

    public int lastFocusedIndex;

    public int checkedItemPosition;

    public int checkedItem;

    public CharSequence positiveButtonText;

    public CharSequence negativeButtonText;

    public CharSequence neutralButtonText;

    public Button positiveButton;

    public Button negativeButton;

    public Button neutralButton;

    public final u_2 buttonClickListener;

    public final boolean showTitle;

    public boolean handleDismiss;

    public AlertDialogController(Context context, IpHeaderView dialogInterface, Window window) {
        super();
        this.handleDismiss = false;
        this.listPosition = 0;
        this.lastFocusedIndex = -1;
        this.buttonClickListener = new u_2(this, 3);
        this.context = context;
        this.dialogInterface = dialogInterface;
        this.window = window;
        m_2 buttonHandler = new m_2();
        buttonHandler.b = new WeakReference<>(dialogInterface);
        this.handler = buttonHandler;
        // Attributes come from the theme's alertDialogStyle with no default style resource, so
        // each id that the theme does not set falls back to 0.
        TypedArray attributes = context.obtainStyledAttributes(null, Styleable.AlertDialog, Attr.alertDialogStyle, 0);
        this.layoutId = attributes.getResourceId(Styleable.AlertDialog_android_layout, 0);
        attributes.getResourceId(Styleable.AlertDialog_buttonPanelSideLayout, 0);
        this.listLayoutId = attributes.getResourceId(Styleable.AlertDialog_listLayout, 0);
        this.multiChoiceItemLayoutId = attributes.getResourceId(Styleable.AlertDialog_multiChoiceItemLayout, 0);
        this.singleChoiceItemLayoutId = attributes.getResourceId(Styleable.AlertDialog_singleChoiceItemLayout, 0);
        this.listItemLayoutId = attributes.getResourceId(Styleable.AlertDialog_listItemLayout, 0);
        // The title is shown by default when the theme leaves this attribute unset.
        this.showTitle = attributes.getBoolean(Styleable.AlertDialog_showTitle, true);
        this.buttonIconSize = attributes.getDimensionPixelSize(Styleable.AlertDialog_buttonIconDimen, 0);
        // The TypedArray is recycled once all values are read and must not be used after this.
        attributes.recycle();
        dialogInterface.supportRequestWindowFeature(1);
    }

    /** Whether the view or any of its descendants is a text editor. */
    public static boolean containsTextEditor(View view) {
        // The view itself is checked before its children, so a text editor that is also a
        // ViewGroup returns true at once.
        if(view.onCheckIsTextEditor()) {
            return true;
        } else if(!(view instanceof ViewGroup)) {
            return false;
        } else {
            ViewGroup group = (ViewGroup)view;
            int childCount = group.getChildCount();

            // childCount is decremented before each check, so children are visited from last to
            // first. For example, with 3 children the indices 2, 1 and 0 are tested, and the
            // method returns false once the count reaches 0. A group with no children returns
            // false straight away.
            do {
                if(childCount <= 0) {
                    return false;
                }

                --childCount;
            } while(!containsTextEditor(group.getChildAt(childCount)));

            return true;
        }
    }

    /**
     * With no custom view the default view is used, after inflating it if it is still a ViewStub.
     * Otherwise the default is detached and the custom view is used, also inflated if it is a
     * stub. The result is cast to ViewGroup, so whichever view is chosen must be one.
     */
    public static ViewGroup resolveContainer(View customView, View defaultView) {
        if(customView == null) {
            if(defaultView instanceof ViewStub) {
                // ViewStub.inflate replaces the stub in its parent and returns the inflated view;
                // a stub can be inflated only once.
                defaultView = ((ViewStub)defaultView).inflate();
            }

            return (ViewGroup)defaultView;
        } else {
            // The default view is removed from its parent so it does not stay in the layout next
            // to the custom container.
            if(defaultView != null) {
                ViewParent parent = defaultView.getParent();
                if(parent instanceof ViewGroup) {
                    ((ViewGroup)parent).removeView(defaultView);
                }
            }

            View container = customView;
            if(customView instanceof ViewStub) {
                container = ((ViewStub)customView).inflate();
            }

            return (ViewGroup)container;
        }
    }

    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Drawable icon) {
        Message message;
        // Without a listener no message is made, and the slot stores null.
        if(listener != null) {
            message = this.handler.obtainMessage(whichButton, listener);
        } else {
            message = null;
        }

        // -1 positive, -2 negative, -3 neutral
        if(whichButton != -3) {
            if(whichButton != -2) {
                if(whichButton != -1) {
                    // Any id other than -1, -2 or -3 throws before a field is changed.
                    throw new IllegalArgumentException("Button does not exist");
                }

                // A second call with the same id overwrites the text, message and icon from the
                // earlier one.
                this.positiveButtonText = text;
                this.positiveButtonMessage = message;
                this.positiveButtonIcon = icon;
            } else {
                this.negativeButtonText = text;
                this.negativeButtonMessage = message;
                this.negativeButtonIcon = icon;
            }
        } else {
            this.neutralButtonText = text;
            this.neutralButtonMessage = message;
            this.neutralButtonIcon = icon;
        }

    }

}
