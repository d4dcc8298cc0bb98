/*
 * Serves two unrelated callers through one class: as an accessibility command it moves a
 * SideSheetBehavior to the state given at construction, and as a popup menu listener it acts on
 * one row of a DownloadAdapter's download list. The int passed in is a sheet state in the first
 * role and a row position in the second. The owner object is cast to the type each role needs, so
 * a mismatched pair fails with a ClassCastException. Menu actions reach the DownloadListActivity
 * through the adapter's callback controller and edit, delete or share the chosen download.
 */
package com.google.android.material.sidesheet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import actions.DataAction;

import app.browser.list.DownloadAdapter;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.input.ImeController;

import java.io.File;
import java.util.Locale;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.browser.DownloadListActivity;
import jp.velberia.adblock.ui.browser.model.DownloadData;

import app.ui.listeners.DialogClickDispatcher;

import jp.velberia.adblock.R;

public final class h_2 implements AccessibilityViewCommand, PopupMenu.OnMenuItemClickListener {

    public final Object b;
    public final int a;

    public h_2(Object owner, int index) {
        this.b = owner;
        this.a = index;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        SideSheetBehavior behavior = (SideSheetBehavior) b;
        // The accessibility action moves the sheet to the state it stands for.
        behavior.setState(a);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        DownloadAdapter adapter = (DownloadAdapter) b;
        ImeController controller = adapter.callback;
        // Edit opens a name dialog prefilled with the current name; the save button's work is left
        // to DialogClickDispatcher, which gets the text field and a DataAction of kind 27.
        if (menuItem.getItemId() == R.id.menu_edit) {
            DownloadListActivity activity = (DownloadListActivity) controller.activity;
            int index = a;
            DownloadData data = (DownloadData) activity.adapter.items.get(index);
            String oldName = data.getName();
            DataAction action = new DataAction(27, controller, data);
            int nightMode = com.bumptech.glide.f_2.U(activity);
            // A zero result selects the day dialog theme; any other value selects the night one.
            int themeId = nightMode == 0 ? R.style.TextAlertDialogTheme : R.style.TextAlertDialogThemeNight;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, themeId);
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.dialog_file_name_input, null);
            TextInputEditText editText = view.findViewById(R.id.input);
            if (oldName != null) {
                editText.setText(oldName);
            }
            builder.setCustomTitle(view);
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.setPositiveButton(R.string.save, new DialogClickDispatcher(4, editText, action));
            Dialog dialog = builder.create();
            dialog.show();
            // Clearing these flags after show lets the dialog window take input focus, and the
            // soft input mode asks for the keyboard so the name can be typed at once.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            return true;
        } else if (menuItem.getItemId() == R.id.menu_delete) {
            DownloadListActivity activity = (DownloadListActivity) controller.activity;
            int index = a;
            DownloadData data = (DownloadData) activity.adapter.items.get(index);
            String path = data.getPath();
            File file = new File(path);
            // The file is deleted only if it exists, but the record is removed from the lists and
            // the database below whether or not deletion succeeded.
            if (file.exists()) {
                if (file.delete()) {
                    System.out.println("file Deleted :" + path);
                } else {
                    System.out.println("file not Deleted :" + path);
                }
            }
            DownloadData data2 = (DownloadData) activity.adapter.items.remove(index);
            // The full lists drop it too, so it does not come back when the search is cleared.
            activity.adapter.allItems.remove(data2);
            activity.downloads.remove(data2);
            DaoManager.instance.deleteDownloadData(data2.getId());
            // A full refresh is used because a row was removed and the positions after it shift.
            activity.adapter.notifyDataSetChanged();
            return true;
        } else if (menuItem.getItemId() == R.id.menu_share) {
            DownloadListActivity activity = (DownloadListActivity) controller.activity;
            int index = a;
            // Like edit and delete, share looks the row up among the rows shown.
            DownloadData data = (DownloadData) activity.adapter.items.get(index);

            MimeTypeMap mime = MimeTypeMap.getSingleton();
            Intent newIntent = new Intent(Intent.ACTION_SEND);

            String path = data.getPath();
            File file = new File(path);
            if (file.exists()) {
                Log.i("DownloadListActivity", "file exists:" + path);
            }
            String name = file.getName();
            // For a name without a dot, lastIndexOf gives -1 and the whole name becomes the
            // extension; report.PDF gives pdf. An unknown extension leaves the MIME type null.
            String extension = name.substring(name.lastIndexOf(".") + 1).toLowerCase(Locale.getDefault());
            String type = mime.getMimeTypeFromExtension(extension);

            Context context = activity;
            String packageName = context.getPackageName();
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for that provider authority.
            Uri uri = FileProvider.getUriForFile(context, packageName + ".provider", file);

            newIntent.setDataAndType(uri, type);
            newIntent.putExtra(Intent.EXTRA_STREAM, uri);
            newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Intent chooser = Intent.createChooser(newIntent, "Share");
            context.startActivity(chooser);
            return true;
        }
        // Other menu items are not handled here, so false lets them go elsewhere.
        return false;
    }
}
