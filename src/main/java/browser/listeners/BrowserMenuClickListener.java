/*
 * Handles the browser popup menu entries and one snackbar action through a switch on an action
 * code. target and extra are untyped and each branch casts them, so a caller must pair each code
 * with matching objects or the click throws ClassCastException. For codes 0 to 8, target is the
 * BrowserActivity and extra the PopupWindow, which the branch dismisses last. Codes 1 and 6 share
 * one flow: capture the visible page, save the current tab's title, favicon and preview, then add
 * a tab and open the homepage; the rest reload, open screens, toggle desktop mode or share the
 * URL.
 */
package browser.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.bumptech.glide.c_2;
import com.google.android.material.snackbar.Snackbar;

import app.net.AppUtils;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.browser.BookmarkListActivity;
import jp.velberia.adblock.ui.browser.BrowserActivity;
import jp.velberia.adblock.ui.browser.BrowserHistoryActivity;
import jp.velberia.adblock.ui.browser.BrowserSettingActivity;
import jp.velberia.adblock.ui.browser.DownloadListActivity;
import jp.velberia.adblock.ui.browser.model.BrowserTabData;
import jp.velberia.adblock.ui.browser.model.PrivateTabData;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBookmarkListActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserSettingActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity;

/** 瀏覽器頁面菜單-監聽鍵 */
public final class BrowserMenuClickListener
        implements View.OnClickListener {

    /**
     * Picks the onClick branch; 0 to 8 are menu entries, and any other value is the snackbar
     * action.
     */
    public final int action;
    /**
     * The BrowserActivity for codes 0 to 8, otherwise the Snackbar.
     */
    public final Object target;
    /**
     * The PopupWindow for codes 0 to 8, otherwise the listener that receives the click.
     */
    public final Object extra;

    public BrowserMenuClickListener(final int action, final Object target, final Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0: {
                BrowserActivity activity = (BrowserActivity) target;
                PopupWindow popupWindow = (PopupWindow) extra;
                // Reloads the current web view, then closes the menu.
                activity.currentWebView.reload();
                popupWindow.dismiss();
                break;
            }
            case 1: {
                BrowserActivity activity = (BrowserActivity) target;
                PopupWindow popupWindow = (PopupWindow) extra;
                // Stays null when neither the home layout nor the web view is visible, such as
                // while the tab grid is up; then nothing is saved and the views are left as they
                // are, but a tab is still added.
                Bitmap current = null;
                // The home layout wins when visible; a visible web view is captured through
                // rootLayout rather than the WebView itself.
                if (activity.homeLayout.getVisibility() == View.VISIBLE) {
                    current = BrowserActivity.captureView(activity.homeLayout);
                } else if (activity.currentWebView.getVisibility() == View.VISIBLE) {
                    current = BrowserActivity.captureView(activity.rootLayout);
                }
                // When the grid is already showing, the bottom menu is refreshed first; this runs
                // whether or not a snapshot was taken.
                if (activity.browserGrid.getVisibility() == View.VISIBLE) {
                    activity.refreshBottomMenu();
                }
                if (current != null) {
                    // Switches the screen to the tab grid: home and page hidden, refreshLayout
                    // disabled, toolbar updated with false.
                    activity.homeLayout.setVisibility(View.GONE);
                    activity.currentWebView.setVisibility(View.GONE);
                    activity.refreshLayout.setEnabled(false);
                    activity.browserGrid.setVisibility(View.VISIBLE);
                    activity.updateToolbar(false);
                    // Saves into the list matching the current mode, so this must run before
                    // privateMode is cleared below.
                    if (!activity.privateMode) {
                        // privateImage is hidden when saving a normal tab and shown when saving a
                        // private one.
                        activity.privateImage.setVisibility(View.GONE);
                        // tabIndex must index tabList, whose entries are cast to BrowserTabData; a
                        // bad index throws before anything is written.
                        BrowserTabData currentTab = (BrowserTabData) activity.tabList.get(activity.tabIndex);
                        String title = currentTab.getWebView().getTitle();
                        Bitmap icon = currentTab.getWebView().getFavicon();
                        // The icon is saved as PNG only when the page reports a favicon, otherwise
                        // the tab keeps its existing icon value; the current icon value is passed
                        // along with the bitmap.
                        if (icon != null) {
                            currentTab.setIcon(AppUtils.saveBitmapToFile(Bitmap.CompressFormat.PNG, icon, currentTab.getIcon(), activity));
                        }
                        // The snapshot is saved as JPEG and its returned value replaces the
                        // preview; then the title is set, the tab persisted by DaoManager and the
                        // adapter refreshed, in that order.
                        currentTab.setPreview(AppUtils.saveBitmapToFile(Bitmap.CompressFormat.JPEG, current, currentTab.getPreview(), activity));
                        currentTab.setTitle(title);
                        DaoManager.instance.updateTabData(currentTab);
                        activity.tabAdapter.refresh();
                    } else {
                        activity.privateImage.setVisibility(View.VISIBLE);
                        // Same save sequence on privateTabList at privateTabIndex, persisted with
                        // updatePrivateTabData and shown through privateTabAdapter.
                        PrivateTabData currentTab = (PrivateTabData) activity.privateTabList.get(activity.privateTabIndex);
                        String title = currentTab.getWebView().getTitle();
                        Bitmap icon = currentTab.getWebView().getFavicon();
                        if (icon != null) {
                            currentTab.setIcon(AppUtils.saveBitmapToFile(Bitmap.CompressFormat.PNG, icon, currentTab.getIcon(), activity));
                        }
                        currentTab.setPreview(AppUtils.saveBitmapToFile(Bitmap.CompressFormat.JPEG, current, currentTab.getPreview(), activity));
                        currentTab.setTitle(title);
                        DaoManager.instance.updatePrivateTabData(currentTab);
                        activity.privateTabAdapter.refresh();
                    }
                }
                // Cleared after the save on every path, including when no snapshot was taken, so
                // addTab runs with privateMode false.
                activity.privateMode = false;
                activity.addTab();
                activity.openHomepage();
                popupWindow.dismiss();
                break;
            }
            // Actions 2 to 5 open the ElroRix screens in edition 3 and the View-based ones in
            // editions 1 and 2.
            case 2: {
                BrowserActivity activity = (BrowserActivity) target;
                PopupWindow popupWindow = (PopupWindow) extra;
                Intent intent = new Intent(activity, c_2.a_3 == 3 ? ElroRixBrowserSettingActivity.class : BrowserSettingActivity.class);
                // url is added only when a current web view exists; settingsLauncher is used so
                // the activity can handle the settings screen's result.
                WebView webView = activity.currentWebView;
                if (webView != null) {
                    intent.putExtra("url", webView.getUrl());
                }
                activity.settingsLauncher.launch(intent);
                popupWindow.dismiss();
                break;
            }
            case 3: {
                // Codes 3 to 5 need only a Context and start their screens with plain
                // startActivity, expecting no result.
                Context context = (BrowserActivity) target;
                PopupWindow popupWindow = (PopupWindow) extra;
                Intent intent = new Intent(context, c_2.a_3 == 3 ? ElroRixBookmarkListActivity.class : BookmarkListActivity.class);
                context.startActivity(intent);
                popupWindow.dismiss();
                break;
            }
            case 4: {
                Context context = (BrowserActivity) target;
                PopupWindow popupWindow = (PopupWindow) extra;
                Intent intent = new Intent(context, c_2.a_3 == 3 ? ElroRixBrowserHistoryActivity.class : BrowserHistoryActivity.class);
                context.startActivity(intent);
                popupWindow.dismiss();
                break;
            }
            case 5: {
                Context context = (BrowserActivity) target;
                PopupWindow popupWindow = (PopupWindow) extra;
                Intent intent = new Intent(context, c_2.a_3 == 3 ? ElroRixDownloadListActivity.class : DownloadListActivity.class);
                context.startActivity(intent);
                popupWindow.dismiss();
                break;
            }
            case 6: {
                BrowserActivity activity = (BrowserActivity) target;
                PopupWindow popupWindow = (PopupWindow) extra;
                // Repeats the capture and save flow of code 1 but ends by adding a private tab;
                // privateImage is not touched here.
                Log.i("BrowserActivity", "menu_new_private_tab");
                Bitmap current = null;
                if (activity.homeLayout.getVisibility() == View.VISIBLE) {
                    current = BrowserActivity.captureView(activity.homeLayout);
                } else if (activity.currentWebView.getVisibility() == View.VISIBLE) {
                    current = BrowserActivity.captureView(activity.rootLayout);
                }
                if (activity.browserGrid.getVisibility() == View.VISIBLE) {
                    activity.refreshBottomMenu();
                }
                if (current != null) {
                    activity.homeLayout.setVisibility(View.GONE);
                    activity.currentWebView.setVisibility(View.GONE);
                    activity.refreshLayout.setEnabled(false);
                    activity.browserGrid.setVisibility(View.VISIBLE);
                    activity.updateToolbar(false);
                    // The tab saved is the one current in whichever mode was active before the
                    // private tab is added.
                    if (!activity.privateMode) {
                        BrowserTabData currentTab = (BrowserTabData) activity.tabList.get(activity.tabIndex);
                        String title = currentTab.getWebView().getTitle();
                        Bitmap icon = currentTab.getWebView().getFavicon();
                        if (icon != null) {
                            // As in code 1, the icon is replaced only when a favicon exists.
                            currentTab.setIcon(AppUtils.saveBitmapToFile(Bitmap.CompressFormat.PNG, icon, currentTab.getIcon(), activity));
                        }
                        currentTab.setPreview(AppUtils.saveBitmapToFile(Bitmap.CompressFormat.JPEG, current, currentTab.getPreview(), activity));
                        currentTab.setTitle(title);
                        DaoManager.instance.updateTabData(currentTab);
                        activity.tabAdapter.refresh();
                    } else {
                        // Private branch of the same save, using privateTabList at
                        // privateTabIndex.
                        PrivateTabData currentTab = (PrivateTabData) activity.privateTabList.get(activity.privateTabIndex);
                        String title = currentTab.getWebView().getTitle();
                        Bitmap icon = currentTab.getWebView().getFavicon();
                        if (icon != null) {
                            currentTab.setIcon(AppUtils.saveBitmapToFile(Bitmap.CompressFormat.PNG, icon, currentTab.getIcon(), activity));
                        }
                        currentTab.setPreview(AppUtils.saveBitmapToFile(Bitmap.CompressFormat.JPEG, current, currentTab.getPreview(), activity));
                        currentTab.setTitle(title);
                        DaoManager.instance.updatePrivateTabData(currentTab);
                        activity.privateTabAdapter.refresh();
                    }
                }
                // privateMode is not reset here.
                activity.addPrivateTab();
                activity.openHomepage();
                popupWindow.dismiss();
                break;
            }
            case 7: {
                BrowserActivity activity = (BrowserActivity) target;
                PopupWindow popupWindow = (PopupWindow) extra;
                // Flips pcMode, then stores it as pc_mode in block_sp, applies it to the current
                // web view and ticks the checkbox, keeping preference, page and menu in step.
                activity.pcMode = !activity.pcMode;
                activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("pc_mode", activity.pcMode).apply();
                activity.applyDesktopMode(activity.currentWebView, activity.pcMode);
                activity.pcSiteCheckBox.setChecked(activity.pcMode);
                popupWindow.dismiss();
                break;
            }
            case 8: {
                BrowserActivity activity = (BrowserActivity) target;
                PopupWindow popupWindow = (PopupWindow) extra;
                // Sends the current URL as plain text with subject "Sharing URL" through a system
                // chooser titled by the browser_menu_share string.
                String url = activity.currentWebView.getUrl();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
                intent.putExtra(Intent.EXTRA_TEXT, url);
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.browser_menu_share)));
                popupWindow.dismiss();
                break;
            }
            default: {
                // For any other action, target must be a Snackbar and extra a click listener: the
                // listener gets the clicked view, then the snackbar is dismissed.
                ((View.OnClickListener) extra).onClick(v);
                ((Snackbar) target).dismiss();
            }
        }
    }
}
