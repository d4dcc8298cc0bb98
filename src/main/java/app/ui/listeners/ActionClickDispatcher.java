package app.ui.listeners;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import dialogs.UrlInputCallback;

import java.util.ArrayList;

import app.ui.lists.UrlListAdapter;
import app.ui.lists.UrlPage;

import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.bypass.UrlListActivity;
import jp.velberia.adblock.vpn.model.UrlData;

/**
 * The buttons of the URL lists. On the URL list screen (UrlListActivity): 0 the toolbar's back
 * arrow closes it, 1 "add" asks for a URL, 2 "delete" removes the checked entries. On the app
 * bypass screen's URL page (UrlPage): 3 "add", 4 "delete". An added URL comes back through
 * onInput and joins the list, switched on.
 */
public final class ActionClickDispatcher implements View.OnClickListener, UrlInputCallback {
    private final Object target;
    private final int kind;

    public ActionClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((UrlListActivity) target).finish();
                break;
            case 1:
                showAddDialog((UrlListActivity) target);
                break;
            case 2: {
                UrlListActivity activity = (UrlListActivity) target;
                deleteChecked(activity.adapter);
                activity.hasCheckedItems = false;
                activity.deleteButton.setVisibility(View.GONE);
                break;
            }
            case 3:
                showAddDialog(((UrlPage) target).activity);
                break;
            default: {
                UrlPage page = (UrlPage) target;
                deleteChecked(page.listAdapter);
                page.barVisible = false;
                page.bottomBar.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onInput(String url) {
        UrlListAdapter adapter = kind == 1 ? ((UrlListActivity) target).adapter : ((UrlPage) target).listAdapter;
        adapter.items.add(new UrlData(url, true));
        adapter.refresh();
    }

    /** Asks for a URL; OK with some text hands it to onInput (DialogClickDispatcher 3). */
    private void showAddDialog(Activity activity) {
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_url_input, null);
        TextInputEditText input = content.findViewById(R.id.url_input);
        new AlertDialog.Builder(activity).setTitle(R.string.filter_add_url).setView(content)
                .setPositiveButton(android.R.string.ok, new DialogClickDispatcher(3, input, this))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Leaves selection mode without the checked entries; the rest keep their order. */
    private static void deleteChecked(UrlListAdapter adapter) {
        ArrayList<UrlData> kept = new ArrayList<>();
        for (UrlData data : adapter.items) {
            if (!data.isChecked) {
                kept.add(data);
            }
        }
        adapter.items.clear();
        adapter.items.addAll(kept);
        adapter.selectionMode = false;
        adapter.refresh();
    }
}
