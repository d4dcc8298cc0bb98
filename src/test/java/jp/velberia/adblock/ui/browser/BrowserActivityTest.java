package jp.velberia.adblock.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceResponse;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.brimelin.FilterManager;
import jp.velberia.adblock.R;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.db.TestDatabase;
import jp.velberia.adblock.ui.browser.model.BookmarkData;
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData;
import jp.velberia.adblock.ui.browser.model.DownloadData;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBookmarkListActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserSettingActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity;
import jp.velberia.adblock.vpn.FilterServerStandIn;
import jp.velberia.adblock.vpn.Packets;
import jp.velberia.adblock.vpn.ScreenRun;
import jp.velberia.adblock.vpn.model.SourceData;
import net.galletro.FilterUpdater;
import standin.WebPageShadow;

/**
 * The browser of the View UI (every edition), licensed by the test: pages opened from the URL bar
 * (as the WebView's engine, {@link WebPageShadow} loads them), ad blocking in the page, tabs, and the
 * bookmark, history, homepage and download screens its menu opens in editions 1 and 2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPageShadow.class)
public class BrowserActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void licensed() {
        c_2.a_3 = 1;
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("allow_policy", true).putBoolean("serial_active", true)
                .putBoolean("show_shortcut", true).commit();
        TestDatabase.open();
    }

    @After
    public void edition3() {
        c_2.a_3 = 3;
        TestDatabase.drop();
    }

    /** Lets the main thread run what is due, frames (layout) included. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < ScreenRun.WAIT_MS / 10 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the screen the intent names, as Android does. */
    private static <A extends Activity> A open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        A activity = (A) Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The browser as the main screen opens it. */
    private BrowserActivity browser() throws ClassNotFoundException {
        return open(new Intent(app, BrowserActivity.class));
    }

    /** Types into the URL bar and presses Go; the WebView then loads the page. */
    private static void go(BrowserActivity browser, String typed, String title) {
        browser.urlEditText.setText(typed);
        browser.urlEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        WebPageShadow.load(browser.currentWebView, title, "<html><body></body></html>");
        idle();
    }

    /** Taps the bottom bar's menu and the entry of the popup. */
    private static void menu(BrowserActivity browser, int entry) {
        browser.bottomNav.findViewById(R.id.nav_settings).performClick();
        popup().getContentView().findViewById(entry).performClick();
        idle();
    }

    /** The popup window that shows last. */
    private static android.widget.PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the entry with the title in the popup menu that shows. */
    private static void pick(String title) {
        idle();
        ListView list = findList(popup().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.contentEquals(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps what shows the text in the list's row: its innermost clickable view. */
    private static void tap(RecyclerView list, String text) {
        View view = clickable(row(list, text), text);
        assertNotNull(text, view);
        view.performClick();
        idle();
    }

    private static View clickable(View view, String text) {
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View inner = clickable(group.getChildAt(i), text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return view.isShown() && view.isClickable() && shows(view, text) ? view : null;
    }

    /** The intent the activity started for a result (which is also among the started ones). */
    private static Intent forResult(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        return intent;
    }

    private static List<String> shown(RecyclerView list, int textId) {
        idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null && text.getVisibility() == View.VISIBLE) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Presses OK on the dialog that shows. */
    private static void ok() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void opensTwoUrlsFromTheBarAndStoresThemAsHistory() throws Exception {
        BrowserActivity browser = browser();
        go(browser, "first.example/a", "First");
        go(browser, "second page", "Second");
        await(() -> DaoManager.instance.fetchAllBrowserHistoryData().size() == 2);
        List<BrowserHistoryData> history = DaoManager.instance.fetchAllBrowserHistoryData();
        assertEquals("https://www.google.co.jp/search?q=second+page", history.get(0).getUrl());
        assertEquals("Second", history.get(0).getTitle());
        assertEquals("https://first.example/a", history.get(1).getUrl());
        assertEquals("First", history.get(1).getTitle());
        // The tab is stored with the page it shows, and the bar shows its URL.
        assertEquals(history.get(0).getUrl(), DaoManager.instance.fetchAllTabData().get(0).getUrl());
        assertEquals(history.get(0).getUrl(), browser.urlEditText.getText().toString());
    }
    @Test
    public void blocksAnAdHostOfItsTrieAndHidesACssRuleOfTheList() throws Exception {
        try (FilterServerStandIn server = new FilterServerStandIn()) {
            server.serve(FilterServerStandIn.AD_ZIP, FilterServerStandIn.zip("android_ad_dictionary.trie", Packets.trie("ads.example")))
                    .serve(FilterServerStandIn.CSS_RULES, "! hiding rules\n##.ad-banner\n##.sponsor\n".getBytes(StandardCharsets.UTF_8));
            app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                    .putString(FilterUpdater.FILTER_SERVER, server.address()).commit();
            BrowserActivity browser = browser();
            // The browser fetches the CSS list and the ad dictionary when it starts.
            await(() -> server.asked.contains(FilterServerStandIn.AD_ZIP) && !BrowserActivity.cssUpdating);
            browser.urlEditText.setText("https://news.example/");
            browser.urlEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
            List<WebResourceResponse> answers = WebPageShadow.load(browser.currentWebView, "News",
                    "<div class=\"ad-banner wide\">ad</div><p id=\"story\">news</p>",
                    "https://img.ads.example/banner.js", "https://cdn.news.example/app.js");
            assertNull(answers.get(0).getData());
            assertNull(answers.get(1));
            List<String> scripts = WebPageShadow.of(browser.currentWebView).scripts;
            assertTrue(scripts.get(scripts.size() - 1).contains("'.ad-banner{display:none!important}'"));
        }
    }

    @Test
    public void opensASecondTabAndAPrivateTabAndSwitchesBetweenThemInTheGrid() throws Exception {
        BrowserActivity browser = browser();
        go(browser, "https://one.example/", "One");
        menu(browser, R.id.menu_new_tab);
        go(browser, "https://two.example/", "Two");
        menu(browser, R.id.menu_new_private_tab);
        go(browser, "https://secret.example/", "Secret");
        assertEquals(2, DaoManager.instance.fetchAllTabData().size());
        assertEquals("https://secret.example/", DaoManager.instance.fetchAllPrivateTabData().get(0).getUrl());

        browser.bottomNav.findViewById(R.id.nav_tabs).performClick();
        idle();
        assertEquals(View.VISIBLE, browser.browserGrid.getVisibility());
        assertEquals(1, browser.tabLayout.getSelectedTabPosition());
        browser.tabLayout.getTabAt(0).select();
        idle();
        assertFalse(browser.privateMode);
        RecyclerView pages = (RecyclerView) browser.tabPager.getChildAt(0);
        RecyclerView normalTabs = ((app.browser.list.BrowserGridViewHolder) pages.findViewHolderForAdapterPosition(0)).gridView;
        row(normalTabs, "One").findViewById(R.id.browser_tab_preview).performClick();
        idle();
        assertEquals(View.GONE, browser.browserGrid.getVisibility());
        assertEquals(0, browser.tabIndex);
        assertEquals("https://one.example/", browser.currentWebView.getUrl());
        assertEquals("https://one.example/", browser.urlEditText.getText().toString());
    }

    @Test
    public void bookmarksAPageIntoANewFolderEditsMovesAndDeletesIt() throws Exception {
        BrowserActivity browser = browser();
        go(browser, "https://news.example/", "News");
        browser.bookmarkImage.performClick();
        idle();
        BookmarkData stored = DaoManager.instance.fetchAllBookmark().get(0);
        assertEquals("News", stored.getName());
        // The snackbar's edit action opens the editor on it.
        browser.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent edit = shadowOf(browser).getNextStartedActivity();
        assertEquals(stored.getId().longValue(), edit.getLongExtra("bookmark_id", 0));
        BookmarkEditActivity editor = open(edit);

        // The folder label opens the picker; its first row makes a new folder.
        editor.folderNameView.performClick();
        Intent pick = forResult(editor);
        BookmarkFolderListActivity picker = open(pick);
        RecyclerView folders = picker.findViewById(R.id.folder_list);
        tap(folders, app.getString(R.string.browser_folder_new));
        Intent add = forResult(picker);
        BrowserAddFolderActivity adder = open(add);
        adder.titleInput.setText("Reading");
        adder.findViewById(R.id.save_button).performClick();
        shadowOf(picker).receiveResult(add, Activity.RESULT_OK, null);
        tap(folders, "Reading");
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Reading", editor.folderNameView.getText().toString());
        ((EditText) editor.findViewById(R.id.name_input)).setText("Morning news");
        editor.findViewById(R.id.save_button).performClick();
        long reading = DaoManager.instance.fetchAllBookmarkFolder().get(0).getId();
        assertEquals("Morning news", DaoManager.instance.fetchBookmarkData(stored.getId()).getName());
        assertEquals(reading, DaoManager.instance.fetchBookmarkData(stored.getId()).getFolder().longValue());

        // The bookmarks from the browser's menu: the root, the default folder, the new folder.
        menu(browser, R.id.menu_bookmark);
        BookmarkListActivity root = open(shadowOf(browser).getNextStartedActivity());
        tap(root.findViewById(R.id.bookmark_list), app.getString(R.string.bookmark_folder_default));
        BookmarkListActivity outside = open(shadowOf(root).getNextStartedActivity());
        tap(outside.findViewById(R.id.bookmark_list), "Reading");
        BookmarkListActivity inReading = open(shadowOf(outside).getNextStartedActivity());
        RecyclerView list = inReading.findViewById(R.id.bookmark_list);
        row(list, "Morning news").findViewById(R.id.bookmark_menu).performClick();
        pick(app.getString(R.string.browser_menu_move));
        Intent move = forResult(inReading);
        BookmarkFolderListActivity movePicker = open(move);
        tap(movePicker.findViewById(R.id.folder_list), app.getString(R.string.bookmark_folder_default));
        shadowOf(inReading).receiveResult(move, Activity.RESULT_OK, shadowOf(movePicker).getResultIntent());
        assertNull(DaoManager.instance.fetchBookmarkData(stored.getId()).getFolder());

        // Back in the default folder, the bookmark is there and its menu deletes it.
        BookmarkListActivity defaultFolder = open(new Intent(app, BookmarkListActivity.class).putExtra("folder_id", -1L));
        RecyclerView defaultList = defaultFolder.findViewById(R.id.bookmark_list);
        row(defaultList, "Morning news").findViewById(R.id.bookmark_menu).performClick();
        pick(app.getString(R.string.browser_menu_delete));
        ok();
        await(() -> DaoManager.instance.fetchAllBookmark().isEmpty());
        await(() -> !shown(defaultList, R.id.bookmark_name).contains("Morning news"));
    }

    @Test
    public void searchesTheHistoryAndDeletesOneEntryAndThenAll() throws Exception {
        long day = 24 * 60 * 60 * 1000L;
        long now = System.currentTimeMillis();
        for (String[] page : new String[][]{{"https://news.example/", "News"}, {"https://mail.example/", "Mail"},
                {"https://news.example/sport", "Sport"}}) {
            BrowserHistoryData entry = new BrowserHistoryData();
            entry.setUrl(page[0]);
            entry.setTitle(page[1]);
            entry.setTimestamp(now -= day);
            DaoManager.instance.storeBrowserHistoryData(entry);
        }
        BrowserActivity browser = browser();
        menu(browser, R.id.menu_history);
        BrowserHistoryActivity history = open(shadowOf(browser).getNextStartedActivity());
        RecyclerView list = history.recyclerView;
        assertEquals(List.of("News", "Mail", "Sport"), shown(list, R.id.title));

        ((SearchView) history.findViewById(R.id.search)).setQuery("NEWS", false);
        assertEquals(List.of("News", "Sport"), shown(list, R.id.title));
        row(list, "Sport").findViewById(R.id.delete).performClick();
        assertEquals(List.of("News"), shown(list, R.id.title));
        ((SearchView) history.findViewById(R.id.search)).setQuery("", false);
        assertEquals(List.of("News", "Mail"), shown(list, R.id.title));
        assertEquals(2, DaoManager.instance.fetchAllBrowserHistoryData().size());

        history.findViewById(R.id.delete_history).performClick();
        ok();
        assertTrue(DaoManager.instance.fetchAllBrowserHistoryData().isEmpty());
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());
    }

    @Test
    public void setsACustomHomepageAndTheHomeButtonOpensIt() throws Exception {
        BrowserActivity browser = browser();
        go(browser, "https://news.example/", "News");
        for (String custom : new String[]{"", "https://my.home.example/"}) {
            menu(browser, R.id.menu_set_homepage);
            Intent setting = forResult(browser);
            BrowserSettingActivity screen = open(setting);
            screen.findViewById(R.id.homepage_custom).performClick();
            ((EditText) screen.findViewById(R.id.custom_url)).setText(custom);
            screen.findViewById(R.id.setting_ok_button).performClick();
            ok();
            assertEquals(custom, app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).getString("browser_homepage", null));
            shadowOf(browser).receiveResult(setting, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
        // The empty one (above) showed the start page; the home button opens the custom page.
        ((androidx.appcompat.widget.Toolbar) browser.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        assertEquals("https://my.home.example/", WebPageShadow.of(browser.currentWebView).getLastLoadedUrl());
    }

    @Test
    public void listsACompletedDownloadRenamesAndDeletesIt() throws Exception {
        BrowserActivity browser = browser();
        go(browser, "https://files.example/", "Files");
        WebPageShadow.of(browser.currentWebView).getDownloadListener().onDownloadStart("https://files.example/report.pdf",
                "Mozilla", "attachment; filename=\"report.pdf\"", "application/pdf", 6);
        // The DownloadManager's part: the file arrives and the system says the download completed.
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = browser.downloadIds.get(0);
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        File file = new File(Shadow.<ShadowDownloadManager.ShadowRequest>extract(request).getDestination().getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "report".getBytes(StandardCharsets.UTF_8));
        Shadow.<ShadowDownloadManager.ShadowRequest>extract(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        await(() -> DaoManager.instance.fetchAllDownloadData().get(0).getStatus() == 1);

        menu(browser, R.id.menu_download);
        DownloadListActivity downloads = open(shadowOf(browser).getNextStartedActivity());
        RecyclerView list = downloads.recyclerView;
        assertEquals(List.of("report.pdf"), shown(list, R.id.name));
        row(list, "report.pdf").findViewById(R.id.menu).performClick();
        pick(app.getString(R.string.browser_menu_edit));
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.input)).setText("summary.pdf");
        ok();
        assertEquals("summary.pdf", DaoManager.instance.fetchAllDownloadData().get(0).getName());
        assertEquals(List.of("summary.pdf"), shown(list, R.id.name));

        row(list, "summary.pdf").findViewById(R.id.menu).performClick();
        pick(app.getString(R.string.browser_menu_delete));
        assertFalse(file.exists());
        assertTrue(DaoManager.instance.fetchAllDownloadData().isEmpty());
        assertTrue(shown(list, R.id.name).isEmpty());
    }

    @Test
    public void inEdition3TheMenuOpensTheElroRixBrowserScreens() throws Exception {
        c_2.a_3 = 3;
        BrowserActivity browser = browser();
        go(browser, "https://news.example/", "News");
        menu(browser, R.id.menu_bookmark);
        assertEquals(ElroRixBookmarkListActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        menu(browser, R.id.menu_history);
        assertEquals(ElroRixBrowserHistoryActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        menu(browser, R.id.menu_download);
        assertEquals(ElroRixDownloadListActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        menu(browser, R.id.menu_set_homepage);
        Intent setting = forResult(browser);
        assertEquals(ElroRixBrowserSettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals("https://news.example/", setting.getStringExtra("url"));
    }
}
