/*
 * Runs an in-app web browser with two separate tab sets, normal and private, where each tab pairs
 * a stored record with a BrowserWebView that is created only when needed. onCreate builds the
 * views and restores both tab lists from DaoManager. It also restores the selected indices and
 * modes from the "block_sp" preferences, then starts run() on the app executor to rebuild the
 * shared cssRules set and refresh filter data in the background. The content area switches between
 * the start page (homeLayout), the current WebView and the tab grid (browserGrid), driven by
 * loadUrl2, showStartPage, selectTab, resumeTab and the bottom navigation handler. tabIndex and
 * privateTabIndex point into tabList and privateTabList, privateMode picks which pair is in use,
 * and onPause saves them for the next onCreate. Downloads go through DownloadManager; when storage
 * permission is needed, the request waits in the pending fields until onRequestPermissionsResult.
 */
package jp.velberia.adblock.ui.browser;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.v0_2;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.TransitionManager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.RequestManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ui.home.adapter.DataPageAdapter;

import app.listeners.MultiCallback;

import dialogs.LoadingDialog;

import app.brimelin.FilterManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.R;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.browser.model.BookmarkData;
import jp.velberia.adblock.ui.browser.model.BrowserTabData;
import jp.velberia.adblock.ui.browser.model.CssBlockData;
import jp.velberia.adblock.ui.browser.model.DownloadData;
import jp.velberia.adblock.ui.browser.model.PrivateTabData;
import jp.velberia.adblock.ui.main.MainActivity;
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity;

import browser.listeners.BookmarkClickListener;
import browser.listeners.BrowserActivityRunnable;
import browser.listeners.BrowserAnimatorListener;
import browser.listeners.BrowserChromeClient;
import browser.listeners.BrowserClickListener;
import browser.listeners.BrowserDialogListener;
import browser.listeners.BrowserMenuClickListener;
import browser.listeners.DownloadCompleteReceiver;
import browser.listeners.DownloadStartListener;
import browser.listeners.GlobalLayoutListener;
import browser.listeners.SearchEditorActionListener;
import browser.listeners.TabSelectionListener;

import app.browser.list.BrowserGridAdapter;
import app.browser.list.BrowserTabAdapter;
import app.browser.list.PrivateTabAdapter;
import app.browser.list.TabActionListener;

import net.galletro.FilterUpdater;

import app.net.AppUtils;

import app.webview.BrowserWebViewClient;

import app.crashlytics.CallbackDispatcher;

import app.tasks.BrowserWebView;

/**
 * The activity is its own listener for several roles: Runnable for the background filter refresh,
 * click handling for the start-page links and banner, bottom navigation, TabActionListener handed
 * to both grid adapters, and the pull-to-refresh callbacks.
 */
public class BrowserActivity extends BaseActivity implements Runnable, View.OnClickListener,
        NavigationBarView.OnItemSelectedListener, TabActionListener, SwipeRefreshLayout.OnChildScrollUpCallback,  SwipeRefreshLayout.OnRefreshListener {
    public ProgressBar progressBar;
    public SwipeRefreshLayout refreshLayout;
    public FrameLayout videoLayout;
    /**
     * The WebView of the selected tab in the active mode. onCreate sets it before any handler can
     * run, and addTab, addPrivateTab, selectTab and resumeTab replace it.
     */
    public BrowserWebView currentWebView;
    public NestedScrollView homeLayout;
    public CoordinatorLayout rootLayout;
    public BottomNavigationView bottomNav;
    /**
     * Tab count shown in the tab-list menu. It exists only after the nav_tabs branch has inflated
     * that menu, and closeTab writes to it.
     */
    public TextView tabCountBadgeView;
    /**
     * Tab count shown in the browsing menu. refreshBottomMenu recreates it each time; addTab and
     * addPrivateTab write to it.
     */
    public TextView tabCountView;
    public EditText urlEditText;
    public MenuItem bookmarkMenuItem;
    public ImageView privateImage;
    public ImageView backgroundPrivate;
    public ImageView bookmarkImage;
    public FrameLayout browserGrid;
    public RelativeLayout campaignLayout;
    public CheckBox pcSiteCheckBox;
    public LoadingDialog browserHelper;
    public String defaultUserAgent;
    public ViewPager2 tabPager;
    public TabLayout tabLayout;
    public PrivateTabAdapter privateTabAdapter;
    public BrowserTabAdapter tabAdapter;
    public DataPageAdapter pagerAdapter;
    /**
     * Normal tabs in display order. tabIndex indexes this list, and the grid adapter is built on
     * this same list, so changes must be followed by notifyDataSetChanged.
     */
    public final ArrayList<BrowserTabData> tabList = new ArrayList<>();
    public final ArrayList<PrivateTabData> privateTabList = new ArrayList<>();
    /**
     * Selected position in tabList, or -1 for none; privateTabIndex plays the same role for
     * privateTabList.
     */
    public int tabIndex = -1;
    public int privateTabIndex = -1;
    /**
     * Chooses which list, index and adapter every tab operation below uses.
     */
    public boolean privateMode = false;
    /**
     * Desktop-site setting read from "pc_mode" in onCreate and applied to each WebView through
     * applyDesktopMode.
     */
    public boolean pcMode = false;
    public ImageView prevArrow;
    public ImageView nextArrow;
    public int screenWidth;

    /**
     * The animation currently running from animateOpen or animateToTab; a new animation cancels it
     * before starting.
     */
    public AnimatorSet animatorSet;
    /**
     * Scratch geometry shared by both animations so they allocate nothing per call; the contents
     * are meaningful only within a single call.
     */
    public final Rect sourceRect = new Rect();
    public final Rect targetRect = new Rect();
    public final Point offset = new Point();
    public final Point tmpPoint = new Point();
    /**
     * Bar height in pixels, used to place the animation ends below the bar; it stays 0 unless set.
     */
    public int actionBarHeight;
    public DownloadManager downloadManager;
    /**
     * Ids of downloads queued by downloadFile in this activity instance, kept without duplicates.
     */
    public final ArrayList<Long> downloadIds = new ArrayList<>();
    /**
     * Arguments of a download that is waiting for the answer to the storage permission request.
     */
    public String pendingUrl = "";
    public String pendingContentDisposition = "";
    public String pendingMimeType = "";
    /**
     * True while run() rebuilds cssRules. It is static, so every instance of the activity shares
     * it.
     */
    public static boolean cssUpdating;
    /**
     * CSS rule lines, one per entry. run() rebuilds the set, and createWebView hands it to every
     * BrowserWebViewClient it makes.
     */
    public final HashSet<CharSequence> cssRules = new HashSet<>();
    /**
     * Handles the scanner result. Only a RESULT_OK result is read. Missing or empty text ends the
     * handler after logging, and text that URLUtil does not accept as a URL is ignored.
     */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new v0_2(2), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    String scanResult = result.getData().getStringExtra("result");

                    // バーコードの読み取り結果を取得
                    Log.i("BrowserActivity", "scan result:" + scanResult);

                    // バーコードの読み取り結果が空でないか確認
                    if (scanResult == null || scanResult.isEmpty()) {
                        return;
                    }
                    // Trimming comes before validation so that surrounding whitespace or a
                    // trailing newline in the scanned text does not make the URL check fail.
                    String trimScanResult = scanResult.trim();
                    // URLの形式であれば開く
                    if (URLUtil.isValidUrl(trimScanResult)) {
                        // The URL is sent as the "url" extra of a new BrowserActivity intent,
                        // which is the extra handleIntent reads.
                        Intent browserIntent = new Intent(this, BrowserActivity.class);
                        browserIntent.putExtra("url", trimScanResult);
                        startActivity(browserIntent);
                    }
                }
            });

    /** Opens the homepage setting; a saved homepage is opened on return (CallbackDispatcher 25). */
    public final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new v0_2(2), new CallbackDispatcher(this, 25));

    /**
     * Built with this activity as its context. It is registered for ACTION_DOWNLOAD_COMPLETE at
     * the end of onCreate and unregistered in onDestroy.
     */
    public final DownloadCompleteReceiver downloadReceiver = new DownloadCompleteReceiver(this);

    /**
     * Builds the screen in a fixed order. First come the layout and two early checks that can
     * finish the activity before anything else exists. Then views and listeners, the tab restore
     * from DaoManager and preferences, the tab-list pager, the bottom menu and the first WebView.
     * The shortcut prompt, the launching intent and the download receiver come last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // c_2.a_3 is read once here. The value 3 selects the elrorix layout, menus, colors and
        // dialog builder throughout this class, and only the value 1 sets up the campaign banner.
        int theme = c_2.a_3;
        setContentView(theme == 3 ? R.layout.activity_browser_elrorix : R.layout.activity_browser);
        // Both early exits return before tabIndex leaves -1, so onResume and onPause then skip the
        // WebView calls that would need currentWebView.
        if (!f_2.D(this)) {
            finish();
            return;
        }
        if (f_2.I(this)) {
            Toast.makeText(this, R.string.parent_toast_hint, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        browserHelper = new LoadingDialog(this);
        // Runs this.run() on the app executor, so filter and CSS data load off the UI thread while
        // the rest of onCreate continues.
        MainApplication.instance.executor.execute(this);
        int language = getLanguageOption();
        refreshLayout = findViewById(R.id.refresh);
        // Pull-to-refresh stays off until a page is shown. loadUrl2, selectTab and resumeTab turn
        // it on, and showStartPage and the tab grid turn it off.
        refreshLayout.setEnabled(false);
        final int refreshOffset = 100;
        final int refreshRepose = 200;
        // プログレスビューの位置（scale, start, end）を設定
        refreshLayout.setProgressViewOffset(true, refreshOffset, refreshRepose);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);
        rootLayout = findViewById(R.id.root);
        videoLayout = findViewById(R.id.video_layout);
        prevArrow = findViewById(R.id.arrow_prev);
        nextArrow = findViewById(R.id.arrow_next);
        urlEditText = findViewById(R.id.url_edit_text);
        urlEditText.setImeOptions(EditorInfo.IME_ACTION_GO);
        urlEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        findViewById(R.id.browser_link_google).setOnClickListener(this);
        findViewById(R.id.browser_link_yahoo).setOnClickListener(this);
        if (theme != 3) {
            findViewById(R.id.browser_link_youtube).setOnClickListener(this);
        }
        findViewById(R.id.browser_link_adc).setOnClickListener(this);
        findViewById(R.id.browser_link_yahoo_weather).setOnClickListener(this);
        homeLayout = findViewById(R.id.browser_home_layout);
        progressBar = findViewById(R.id.load_progress);
        bookmarkImage = findViewById(R.id.bookmark_image);
        privateImage = findViewById(R.id.private_image);
        backgroundPrivate = findViewById(R.id.background_private);
        backgroundPrivate.setColorFilter(getColor(R.color.gray_3));
        int privateIcon;
        // Language options 2 and 3 each pick their own private-mode image, and every other value
        // falls back to the _en drawable. The tab icons further down use the same mapping.
        switch (language) {
            case 2:
                privateIcon = R.mipmap.browser_private;
                break;
            case 3:
                privateIcon = R.drawable.browser_private_zh;
                break;
            default:
                privateIcon = R.drawable.browser_private_en;
                break;
        }
        backgroundPrivate.setImageResource(privateIcon);
        bookmarkImage.setOnClickListener(this);
        findViewById(R.id.refresh_image).setOnClickListener(this);
        // Saved tabs are added in stored order to the lists the adapters receive below, so the
        // restored indices refer to positions in this order.
        List<BrowserTabData> savedTabs = DaoManager.instance.fetchAllTabData();
        tabList.addAll(savedTabs);
        List<PrivateTabData> savedPrivateTabs = DaoManager.instance.fetchAllPrivateTabData();
        privateTabList.addAll(savedPrivateTabs);
        // These indices and modes are the ones onPause saved. A stored -1 means no selection, and
        // the index is checked against the list size before use.
        tabIndex = getSharedPreferences("block_sp", MODE_PRIVATE).getInt("last_tab_position", -1);
        privateTabIndex = getSharedPreferences("block_sp", MODE_PRIVATE).getInt("last_private_tab_position", -1);
        privateMode = getSharedPreferences("block_sp", MODE_PRIVATE).getBoolean("private_mode", false);
        pcMode = getSharedPreferences("block_sp", MODE_PRIVATE).getBoolean("pc_mode", false);
        // Each adapter receives this activity twice, as context and as TabActionListener, along
        // with the live list it displays.
        tabAdapter = new BrowserTabAdapter(this, this, tabList);
        privateTabAdapter = new PrivateTabAdapter(this, this, privateTabList);
        browserGrid = findViewById(R.id.browser_grid);
        View sideBar = findViewById(R.id.line);
        TabLayout browserTabLayout = findViewById(R.id.data_layout);
        browserTabLayout.setBackgroundColor(getColor(R.color.transparent));
        TypedValue primaryTypedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.elrorix_primary, primaryTypedValue, true);
        // Only the values 0 and 1 of f_2.U set the tab text and divider colors; other values keep
        // the layout defaults. In theme 3 the selected text color comes from the elrorix_primary
        // attribute.
        int themeColor = f_2.U(this);
        if (themeColor == 0) {
            browserTabLayout.setTabTextColors(getColor(R.color.black_1), (theme == 3) ? primaryTypedValue.data : getColor(R.color.primary));
            sideBar.setBackgroundColor(getColor(R.color.line));
        } else if (themeColor == 1) {
            browserTabLayout.setTabTextColors(getColor(R.color.white), (theme == 3) ? primaryTypedValue.data : getColor(R.color.primary));
            sideBar.setBackgroundColor(getColor(R.color.white));
        }
        ViewPager2 tabsPager = findViewById(R.id.data_pager);
        pagerAdapter = new DataPageAdapter();
        pagerAdapter.themeMode = f_2.U(this);
        tabsPager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side alive, so moving between data pages does not rebuild
        // them.
        tabsPager.setOffscreenPageLimit(4);
        new TabLayoutMediator(browserTabLayout, tabsPager, new MultiCallback(18)).attach();
        bottomNav = findViewById(R.id.browser_nav);
        bottomNav.setOnItemSelectedListener(this);
        bottomNav.setItemActiveIndicatorEnabled(false);
        // In theme 3 a GlobalLayoutListener is attached to browser_bar instead of reading the
        // theme. For other themes actionBarHeight is taken from actionBarSize, and it stays 0 if
        // that attribute does not resolve.
        if (theme == 3) {
            View extraLayout = findViewById(R.id.browser_bar);
            final android.view.ViewTreeObserver observer = extraLayout.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new GlobalLayoutListener(0, this, extraLayout));
        } else {
            TypedValue actionBarSizeTypedValue = new TypedValue();
            if(getTheme().resolveAttribute(android.R.attr.actionBarSize, actionBarSizeTypedValue, true)){
                actionBarHeight = TypedValue.complexToDimensionPixelSize(actionBarSizeTypedValue.data, getResources().getDisplayMetrics());
            }
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Full display width in pixels, passed to every BrowserWebView that createWebView builds.
        screenWidth = displayMetrics.widthPixels;
        tabLayout = findViewById(R.id.tab_layout);
        ImageView normalIcon = new ImageView(this);
        int tabIcon;
        switch (language) {
            case 2:
                tabIcon = R.mipmap.browser_normal;
                break;
            case 3:
                tabIcon = R.drawable.browser_normal_zh;
                break;
            default:
                tabIcon = R.drawable.browser_normal_en;
                break;
        }
        normalIcon.setImageResource(tabIcon);
        ImageView privateIcon2 = new ImageView(this);
        privateIcon2.setImageResource(privateIcon);
        TypedValue selectedColor = new TypedValue();
        getTheme().resolveAttribute(R.attr.elrorix_primary, selectedColor, true);
        TypedValue nonSelectedColor = new TypedValue();
        getTheme().resolveAttribute(R.attr.elrorix_on_surface, nonSelectedColor, true);
        // The listener gets both icon views and the two resolved theme colors. The mediator below
        // sets these icons as custom views, with position 0 for normal tabs and 1 for private
        // tabs.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, normalIcon, selectedColor, privateIcon2, nonSelectedColor));
        tabPager = findViewById(R.id.tab_pager);
        BrowserGridAdapter gridAdapter = new BrowserGridAdapter();
        gridAdapter.tabAdapter = tabAdapter;
        gridAdapter.privateTabAdapter = privateTabAdapter;
        tabPager.setAdapter(gridAdapter);
        tabPager.setOffscreenPageLimit(1);
        new TabLayoutMediator(tabLayout, tabPager, (tab, position) -> {
            // 各タブにアイコンを設定
            switch (position) {
                case 0:
                    tab.setCustomView(normalIcon);
                    break;
                case 1:
                    tab.setCustomView(privateIcon2);
                    break;
            }
        }).attach();
        // The mediator creates its tabs on attach(), so the private page can only be selected
        // after that call.
        if (privateMode) {
            TabLayout.Tab privateTab = tabLayout.getTabAt(1);
            assert privateTab != null;
            privateTab.select();
        }
        if (theme == 1) {
            campaignLayout = findViewById(R.id.campaign_layout);
            ImageView campaignImageView = findViewById(R.id.campaign_image);
            ImageView closeImageView = findViewById(R.id.campaign_close);
            // The banner shows when campaign_show is set and either the campaign cannot be closed
            // or it has not been closed yet. For example, show, closable and closed all true hide
            // it. The click listeners are set in both cases.
            if (getSharedPreferences("block_sp", MODE_PRIVATE).getBoolean("campaign_show", false)
                    && (!getSharedPreferences("block_sp", MODE_PRIVATE).getBoolean("campaign_can_be_closed", false)
                    || !getSharedPreferences("block_sp", MODE_PRIVATE).getBoolean("campaign_closed", false))) {
                campaignLayout.setVisibility(VISIBLE);
                RequestManager requestManager = Glide.with(this);
                String campaignImage = getSharedPreferences("block_sp", MODE_PRIVATE).getString("campaign_image", "");
                requestManager
                        .load(campaignImage)
                        .fitCenter()
                        .into(campaignImageView);
            } else {
                campaignLayout.setVisibility(GONE);
            }
            campaignImageView.setOnClickListener(this);
            closeImageView.setOnClickListener(this);
        }
        // This must run after bookmarkImage is found and before any addTab or addPrivateTab call,
        // because those write into the tabCountView this creates.
        refreshBottomMenu();
        if (privateMode) {
            // A restored index is used only when it lies inside the saved list; otherwise a new
            // tab is added. Either way currentWebView is non-null after this block.
            if (!savedPrivateTabs.isEmpty() && privateTabIndex != -1 && privateTabIndex < savedPrivateTabs.size()) {
                PrivateTabData tabData = savedPrivateTabs.get(privateTabIndex);
                currentWebView = createWebView(tabData);
                // createWebView has already stored the stock user-agent in defaultUserAgent, so
                // applyDesktopMode can safely replace it with the desktop string.
                applyDesktopMode(currentWebView, pcMode);
                tabData.setWebView(currentWebView);
                attachWebView(currentWebView);
                // リストからインデックスを用いて要素（string型）を識別し、loadUrl(調べたい文字列)とすれば可能です。
                String targetUrl = savedPrivateTabs.get(privateTabIndex).getUrl();
                Log.i("BrowserActivity", "get url:" + targetUrl);
                // A tab saved without a URL opens the homepage setting or the start page instead
                // of loading a page.
                if (targetUrl != null && !targetUrl.isEmpty()) {
                    currentWebView.loadUrl(targetUrl);
                    updateToolbar(true);
                    browserGrid.setVisibility(GONE);
                    homeLayout.setVisibility(GONE);
                    currentWebView.setVisibility(VISIBLE);
                    refreshLayout.setEnabled(true);
                } else {
                    openHomepage();
                }
            } else {
                addPrivateTab();
            }
        } else {
            if (!savedTabs.isEmpty() && tabIndex != -1 && tabIndex < savedTabs.size()) {
                BrowserTabData tabData = savedTabs.get(tabIndex);
                currentWebView = createWebView(tabData);
                applyDesktopMode(currentWebView, pcMode);
                tabData.setWebView(currentWebView);
                attachWebView(currentWebView);
                // リストからインデックスを用いて要素（string型）を識別し、loadUrl(調べたい文字列)とすれば可能です。
                String targetUrl = savedTabs.get(tabIndex).getUrl();
                Log.i("BrowserActivity", "get url:" + targetUrl);
                if (targetUrl != null && !targetUrl.isEmpty()) {
                    currentWebView.loadUrl(targetUrl);
                    updateToolbar(true);
                    browserGrid.setVisibility(GONE);
                    homeLayout.setVisibility(GONE);
                    currentWebView.setVisibility(VISIBLE);
                    refreshLayout.setEnabled(true);
                } else {
                    openHomepage();
                }
            } else {
                addTab();
            }
        }
        // The shortcut prompt appears on every start while "show_shortcut" is false. The two
        // BrowserDialogListener instances differ only in their code.
        if (!getSharedPreferences("block_sp", MODE_PRIVATE).getBoolean("show_shortcut", false)) {
            String message = getString(R.string.browser_shortcut_confirm_message);
            String positive = getString(android.R.string.ok);
            android.content.DialogInterface.OnClickListener listener = new BrowserDialogListener(this, 0);
            android.content.DialogInterface.OnClickListener negative = new BrowserDialogListener(this, 1);
            if (theme == 3) {
                new MaterialAlertDialogBuilder(this)
                        .setMessage(message)
                        .setPositiveButton(positive, listener)
                        .setNegativeButton(android.R.string.cancel, negative)
                        .create()
                        .show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, f_2.U(this)==0 ? R.style.TextAlertDialogTheme : R.style.TextAlertDialogThemeNight);
                builder.setMessage(message)
                        .setPositiveButton(positive, listener)
                        .setNegativeButton(android.R.string.cancel, negative)
                        .create()
                        .show();
            }
        }
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        // The launching intent is handled after the restored tab is attached. A "new" request
        // therefore adds its own tab on top, and attachWebView swaps in its WebView.
        handleIntent(getIntent());
        // Android 13 and later accept an export flag in registerReceiver; older releases use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /**
     * Rebuilds the browsing bottom menu from scratch, which also replaces the tab-list menu
     * inflated by the nav_tabs branch. The badge layout is added to the menu view's fourth child
     * (index 3), and its count follows privateMode. The bookmark icons in the menu and in
     * bookmarkImage switch on or off according to findCurrentBookmark; the primary tint is added
     * outside theme 3.
     */
    public final void refreshBottomMenu() {
        bottomNav.getMenu().clear();
        int theme = c_2.a_3;
        bottomNav.inflateMenu(theme == 3 ? R.menu.elrorix_browser_bottom_menu : R.menu.browser_bottom_menu);
        ViewGroup tabBar = (ViewGroup) bottomNav.getChildAt(0);
        ViewGroup tabIcon = (ViewGroup) tabBar.getChildAt(3);
        // Fetched again because clear() and inflateMenu replace the MenuItem objects, which would
        // leave an older reference stale.
        bookmarkMenuItem = bottomNav.getMenu().findItem(R.id.nav_bookmark);
        View tabNumView = LayoutInflater.from(this).inflate(theme == 3 ? R.layout.badge_browser_nav_elrorix : R.layout.badge_browser_nav, tabBar, false);
        tabIcon.addView(tabNumView);
        tabCountView = tabNumView.findViewById(R.id.nav_tabs_num);
        if (privateMode) {
            tabCountView.setText(String.valueOf(privateTabList.size()));
        } else {
            tabCountView.setText(String.valueOf(tabList.size()));
        }

        BookmarkData existing = findCurrentBookmark();
        if (existing != null) {
            Log.i("BrowserActivity", "checkBookmark set bookmark on");
            bookmarkMenuItem.setIcon(R.mipmap.bookmark_on);
            bookmarkImage.setImageResource(R.mipmap.bookmark_on);
            if (theme != 3) {
                bookmarkImage.setColorFilter(getColor(R.color.primary));
            }
        } else {
            Log.i("BrowserActivity", "checkBookmark set bookmark off");
            bookmarkMenuItem.setIcon(R.mipmap.browser_bookmark);
            bookmarkImage.setImageResource(R.mipmap.browser_bookmark);
            bookmarkImage.clearColorFilter();
        }
    }

    /**
     * Desktop mode sends a fixed desktop browser user-agent and turns on wide viewport and
     * overview mode, so pages lay out at desktop width and zoom out to fit. Mobile mode restores
     * defaultUserAgent, which createWebView must have set first. The reload always runs, so the
     * current page reloads even when the mode did not change.
     */
    public final void applyDesktopMode(WebView webView, boolean desktop) {
        webView.getSettings().setUserAgentString(desktop
                ? "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36"
                : defaultUserAgent);
        webView.getSettings().setUseWideViewPort(desktop);
        webView.getSettings().setLoadWithOverviewMode(desktop);
        webView.reload();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on all WebViews in the process, not only
        // currentWebView. The pair stays balanced because both this method and onPause use the
        // same tabIndex check.
        if (tabIndex >= 0) {
            currentWebView.onResume();
            currentWebView.resumeTimers();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        int prefIndex = tabIndex;
        SharedPreferences prefer = getSharedPreferences("block_sp", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefer.edit();
        // The tab positions and the mode are saved here, and onCreate restores them.
        editor.putInt("last_tab_position", prefIndex).apply();
        editor.putInt("last_private_tab_position", privateTabIndex).putBoolean("private_mode", privateMode).apply();
        if (tabIndex >= 0) {
            currentWebView.onPause();
            currentWebView.pauseTimers();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        for (BrowserTabData data : tabList) {
            destroyWebView(data.getWebView());
            data.setWebView(null);
        }
        for (PrivateTabData data : privateTabList) {
            destroyWebView(data.getWebView());
            data.setWebView(null);
        }
        try {
            unregisterReceiver(downloadReceiver);
        } catch (IllegalArgumentException e) {
            // onCreate で途中終了した場合は未登録
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        MainApplication.instance.executor.execute(new BrowserActivityRunnable(this, 3));
    }

    @Override
    public final void run() {
        runOnUiThread(new BrowserActivityRunnable(this, 1));
        cssUpdating = true;
        // The set is cleared before the rebuild. Lines from every block go into the same set, so a
        // rule repeated across blocks is held once.
        cssRules.clear();
        // The FilterManager singleton is created here if it does not exist yet.
        if (FilterManager.instance == null) {
            FilterManager.instance = new FilterManager();
        }
        List<CssBlockData> cssBlocks = DaoManager.instance.fetchAllCssBlockData();
        // When no timestamp has been stored, the default 0 makes needsUpdate true, so the first
        // run always fetches.
        if (cssBlocks.isEmpty() || needsUpdate(getSharedPreferences("block_sp", MODE_PRIVATE).getLong("browser_update_timestamp", 0))) {
            try {
                // fetch css filters
                if (FilterUpdater.getInstance().updateCssBlocks()) {
                    // The list is read again only after a successful update. On false or an
                    // IOException, the stored blocks are used unchanged.
                    cssBlocks = DaoManager.instance.fetchAllCssBlockData();
                    long updatedAt = System.currentTimeMillis();
                    getSharedPreferences("block_sp", MODE_PRIVATE).edit().putLong("browser_update_timestamp", updatedAt).apply();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        for (CssBlockData cssBlock : cssBlocks) {
            // Each block source is split on newlines, one rule per line. For example, the source
            // "a\nb\na" adds just a and b.
            cssRules.addAll(Arrays.asList(cssBlock.getSource().split("\n")));
        }
        boolean isWhitelist = getSharedPreferences("block_sp", MODE_PRIVATE).getBoolean("white_switch", false);
        try {
            // The CSS and dictionary updates share browser_update_timestamp. If the CSS update
            // above just stored a new time, needsUpdate is false here, and the dictionary is
            // refreshed only when isLoaded reports it missing for this mode.
            if (!FilterManager.instance.isLoaded(isWhitelist) || needsUpdate(getSharedPreferences("block_sp", MODE_PRIVATE).getLong("browser_update_timestamp", 0))) {
                boolean updated = FilterUpdater.getInstance().updateAdDictionary(isWhitelist);
                // update timestamp
                if (updated) {
                    long updatedAt = System.currentTimeMillis();
                    getSharedPreferences("block_sp", MODE_PRIVATE).edit().putLong("browser_update_timestamp", updatedAt).apply();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Cleared before the closing UI runnable is posted, so that runnable already sees the
        // refresh as finished.
        cssUpdating = false;
        runOnUiThread(new BrowserActivityRunnable(this, 2));
    }

    /**
     * Maps the interval setting from f_2.K to a maximum age: 0 gives 24 h, 1 gives 36 h, 2 gives
     * 48 h, 3 gives 72 h, and any other value gives 1 h. Returns true when more than that time has
     * passed since lastUpdate. For example, with setting 1 and an update 30 h ago, 108,000,000 ms
     * is not above 129,600,000 ms, so the result is false; at 37 h it is true.
     */
    public final boolean needsUpdate(long lastUpdate) {
        int interval = f_2.K(this);
        long duration;
        switch (interval) {
            case 0:
                duration = 24 * 60 * 60 * 1000L;
                break;
            case 1:
                duration = 36 * 60 * 60 * 1000L;
                break;
            case 2:
                duration = 48 * 60 * 60 * 1000L;
                break;
            case 3:
                duration = 72 * 60 * 60 * 1000L;
                break;
            default:
                duration = 60 * 60 * 1000L;
        }
        long current = System.currentTimeMillis();
        return (current - lastUpdate) > duration;
    }

    /**
     * Reads the "url", "new" and "private" extras; with no url extra nothing happens, even when
     * "new" is set. With "new" set, a tab is added first in the requested mode: addPrivateTab
     * turns privateMode on itself, while the normal path clears it before addTab, which leaves it
     * untouched. An empty url then shows the start page in that tab; any other value is loaded as
     * given.
     */
    public final void handleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        boolean isNew = intent.getBooleanExtra("new", false);
        boolean isPrivate = intent.getBooleanExtra("private", false);
        Log.i("BrowserActivity", "url:" + url);
        if (url == null) return;
        if (isNew) {
            if (isPrivate) {
                addPrivateTab();
            } else {
                privateMode = false;
                addTab();
            }
        }
        if (url.isEmpty()) {
            showStartPage();
        } else {
            loadUrl2(url);
        }
    }

    /**
     * 開始ページを表示します
     */
    public final void showStartPage() {
        homeLayout.setVisibility(VISIBLE);
        browserGrid.setVisibility(GONE);
        currentWebView.setVisibility(GONE);
        refreshLayout.setEnabled(false);
        urlEditText.setText("");
        findCurrentBookmark();
    }

    /**
     * back home
     */
    public final void openHomepage() {
        String url = getSharedPreferences("block_sp", MODE_PRIVATE).getString("browser_homepage", "");
        updateToolbar(true);
        if (!url.isEmpty() && !url.equals("default")) {
            loadUrl2(url);
        } else {
            showStartPage();
        }
    }

    /**
     * Zooms target from the bounds of source until it fills rootLayout. Both rects are made
     * relative to rootLayout by subtracting its global offset. The source rect is then widened or
     * heightened to the target's aspect ratio so a single scale works on both axes. A pivot of 0,0
     * makes X, Y and scale meet at the top-left corner. Any running animation is cancelled first.
     */
    public final void animateOpen(final View source, final View target) {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        source.getGlobalVisibleRect(sourceRect);
        rootLayout.getGlobalVisibleRect(targetRect, offset);
        sourceRect.offset(-offset.x, -offset.y);
        targetRect.offset(-offset.x, -offset.y);

        float scale;
        // For example, with a 1080x1920 target (ratio 0.5625) and a 200x400 source (0.5), the
        // target is wider. So scale = 400/1920 ≈ 0.208, the matching width is 225, offset = (225 −
        // 200)/2 = 12, and the source grows to 224 wide. Inside these blocks offset is a local int
        // that hides the Point field.
        if (((float) targetRect.width()) / targetRect.height() > ((float) sourceRect.width()) / sourceRect.height()) {
            // Extend source horizontally
            scale = (float) sourceRect.height() / targetRect.height();
            float newWidth = scale * targetRect.width();
            int offset = (int) ((newWidth - sourceRect.width()) / 2);
            sourceRect.left -= offset;
            sourceRect.right += offset;
        } else {
            // Extend source vertically
            scale = (float) sourceRect.width() / targetRect.width();
            float newHeight = scale * targetRect.height();
            int offset = (int) ((newHeight - sourceRect.height()) / 2);
            sourceRect.top -= offset;
            sourceRect.bottom += offset;
        }
        target.setPivotX(0f);
        target.setPivotY(0f);
        AnimatorSet set = new AnimatorSet();
        // The end position is pushed down by actionBarHeight. targetRect is a reused field, so
        // this shift lasts only until the next getGlobalVisibleRect call fills it again.
        targetRect.top += actionBarHeight;
        set.play(ObjectAnimator.ofFloat(target, View.X, sourceRect.left, targetRect.left))
                .with(ObjectAnimator.ofFloat(target, View.Y, sourceRect.top, targetRect.top))
                .with(ObjectAnimator.ofFloat(target, View.SCALE_X, scale, 1f))
                .with(ObjectAnimator.ofFloat(target, View.SCALE_Y, scale, 1f));
        set.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new BrowserAnimatorListener(this, 1));
        set.start();
        animatorSet = set;
    }

    @Override
    public final void onBackPressed() {
        if ((privateMode ? privateTabIndex : tabIndex) < 0 || !currentWebView.canGoBack()) {
            super.onBackPressed();
        } else {
            currentWebView.goBack();
        }
    }

    /**
     * Compares the shown page's URL with every stored bookmark and returns the first exact match,
     * or null. A missing or non-VISIBLE WebView, or a null URL, counts as the empty string. That
     * matches bookmarks that toggleBookmark stored from the start page. Every call reads all
     * bookmarks from DaoManager.
     */
    public final BookmarkData findCurrentBookmark() {
        List<BookmarkData> bookmarks = DaoManager.instance.fetchAllBookmark();
        String url = "";
        if (currentWebView != null && currentWebView.getVisibility() == VISIBLE) {
            url = currentWebView.getUrl();
        }
        if (url == null) {
            url = "";
        }
        for (BookmarkData bookmark : bookmarks) {
            if (url.equals(bookmark.getUrl())) {
                return bookmark;
            }
        }
        return null;
    }

    /**
     * Deletes the bookmark matching the current page if there is one; otherwise stores a new one.
     * The new bookmark takes the page URL and title when the WebView is not GONE, or the new-tab
     * name with an empty URL. Both bookmark icons follow the change.
     */
    public final void toggleBookmark() {
        BookmarkData existing = findCurrentBookmark();
        if (existing != null) {
            Log.i("BrowserActivity", "addBookmark set bookmark off");
            DaoManager.instance.deleteBookmark(existing.getId());
            bookmarkMenuItem.setIcon(R.mipmap.browser_bookmark);
            bookmarkImage.setImageResource(R.mipmap.browser_bookmark);
            bookmarkImage.clearColorFilter();
        } else {
            BookmarkData bookmarkData = new BookmarkData();
            if (currentWebView.getVisibility() != View.GONE) {
                bookmarkData.setUrl(currentWebView.getUrl());
                bookmarkData.setName(currentWebView.getTitle());
            } else {
                bookmarkData.setName(getString(R.string.browser_new_tab));
                bookmarkData.setUrl("");
            }
            Log.i("BrowserActivity", "addBookmark set bookmark on");
            bookmarkMenuItem.setIcon(R.mipmap.bookmark_on);
            bookmarkImage.setImageResource(R.mipmap.bookmark_on);
            long bookmarkId = DaoManager.instance.storeBookmark(bookmarkData);
            // The Snackbar's edit action receives the new row id, and anchoring it to bottomNav
            // keeps it above the bar.
            Snackbar bookmarkSnackBar = Snackbar.make(rootLayout, R.string.bookmark_snack_text, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.bookmark_snack_edit, new BookmarkClickListener(this, bookmarkId));
            bookmarkSnackBar.setAnchorView(bottomNav);
            bookmarkSnackBar.show();
        }
    }

    /**
     * Creates a private tab, makes it current and stores it, leaving its WebView hidden so the
     * caller decides what to show. privateTabIndex becomes the new last position; for example,
     * three tabs before gives index 3. This turns privateMode on, and tabCountView must already
     * exist from refreshBottomMenu.
     */
    public final void addPrivateTab() {
        privateMode = true;
        final PrivateTabData tab = new PrivateTabData();
        BrowserWebView webView = createWebView(tab);
        tab.setWebView(webView);
        currentWebView = webView;
        applyDesktopMode(currentWebView, pcMode);
        currentWebView.setVisibility(GONE);
        attachWebView(webView);
        privateTabList.add(tab);
        DaoManager.instance.storePrivateTabData(tab);
        privateTabIndex = privateTabList.size() - 1;
        tabCountView.setText(String.valueOf(privateTabList.size()));
    }

    /**
     * Same steps as addPrivateTab but for the normal list. privateMode is left unchanged, so a
     * caller switching back from private mode clears it first, as handleIntent does.
     */
    public final void addTab() {
        final BrowserTabData tab = new BrowserTabData();
        BrowserWebView webView = createWebView(tab);
        tab.setWebView(webView);
        currentWebView = webView;
        applyDesktopMode(currentWebView, pcMode);
        currentWebView.setVisibility(GONE);
        attachWebView(webView);
        tabList.add(tab);
        DaoManager.instance.storeTabData(tab);
        tabIndex = tabList.size() - 1;
        tabCountView.setText(String.valueOf(tabList.size()));
    }

    /**
     * Static and null-tolerant, because tabs whose WebView was never created hold null. It clears
     * history and cache, replaces the page with about:blank, then destroys the WebView.
     * clearCache(true) also deletes disk cache files, and the WebView cache is shared by the whole
     * app.
     */
    public static void destroyWebView(BrowserWebView webView) {
        if (webView == null) return;
        webView.clearHistory();
        webView.clearCache(true);
        webView.loadUrl("about:blank");
        webView.destroy();
    }

    /**
     * Shows the current WebView in place of the start page and grid, and turns on pull-to-refresh.
     * input goes to WebView.loadUrl unchanged; no scheme is added here.
     */
    public final void loadUrl2(String input) {
        updateToolbar(true);
        currentWebView.setVisibility(View.VISIBLE);
        refreshLayout.setEnabled(true);
        browserGrid.setVisibility(GONE);
        homeLayout.setVisibility(GONE);
        currentWebView.loadUrl(input);
    }

    /**
     * true shows the URL bar row and a home icon whose click goes to BrowserClickListener code 1.
     * false hides that row for the tab grid, shows a back icon, installs the toolbar as the
     * support action bar and titles it with the tab-list name. In that case the code 2 click
     * listener is set only when getSupportActionBar returns non-null.
     */
    public final void updateToolbar(Boolean home) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        LinearLayout toolbarLinearLayout = findViewById(R.id.toolbar_linear_layout);
        if (home) {
            toolbarLinearLayout.setVisibility(VISIBLE);
            toolbar.setNavigationIcon(R.mipmap.browser_home);
            toolbar.setNavigationOnClickListener(new BrowserClickListener(this, 1));
        } else {
            toolbarLinearLayout.setVisibility(GONE);
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.browser_tab_list_title);
                toolbar.setNavigationOnClickListener(new BrowserClickListener(this, 2));
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.browser_link_google) {
            loadUrl2("https://www.google.co.jp/");
            return;
        }
        if (v.getId() == R.id.browser_link_yahoo) {
            loadUrl2("https://www.yahoo.co.jp/");
            return;
        }
        // browser_link_youtube gets this listener only outside theme 3, so this branch runs only
        // there.
        if (v.getId() == R.id.browser_link_youtube) {
            loadUrl2("https://m.youtube.com");
            return;
        }
        if (v.getId() == R.id.browser_link_adc) {
            loadUrl2((c_2.a_3 == 3 ? "https://help.example/guide" : "https://support.example/faq/"));
            return;
        }
        if (v.getId() == R.id.browser_link_yahoo_weather) {
            loadUrl2("https://weather.yahoo.co.jp/weather/");
            return;
        }
        if (v.getId() == R.id.refresh_image) {
            currentWebView.reload();
            return;
        }
        if (v.getId() == R.id.bookmark_image) {
            toggleBookmark();
            return;
        }
        if (v.getId() == R.id.campaign_image) {
            AppUtils.openUrl(this, getSharedPreferences("block_sp", MODE_PRIVATE).getString("campaign_url", ""));
            return;
        }
        if (v.getId() == R.id.campaign_close) {
            getSharedPreferences("block_sp", MODE_PRIVATE).edit().putBoolean("campaign_closed", true).apply();
            campaignLayout.setVisibility(GONE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final BrowserWebView createWebView(Object tab) {
        BrowserWebView webView;
        webView = new BrowserWebView(this, screenWidth, prevArrow, nextArrow);
        registerForContextMenu(webView);
        webView.setWebChromeClient(new BrowserChromeClient(this, webView));
        // Fetched again because refreshBottomMenu and the nav_tabs branch re-inflate the menu,
        // which makes older MenuItem references stale.
        bookmarkMenuItem = bottomNav.getMenu().findItem(R.id.nav_bookmark);
        BrowserWebViewClient webViewClient = new BrowserWebViewClient(urlEditText, bookmarkMenuItem, bookmarkImage, cssRules);
        // ページナビゲーション時に呼び出されるコールバック
        if (tab instanceof PrivateTabData) {
            webViewClient.privateTabData = (PrivateTabData) tab;
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webViewClient.tabData = (BrowserTabData) tab;
            WebSettings webSettings = webView.getSettings();
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        webView.setWebViewClient(webViewClient);
        webView.setDownloadListener(new DownloadStartListener(this));
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes webView.scrollState to page scripts under the name ScrollChecker;
        // canChildScrollUp reads its canScrollUp flag.
        webView.addJavascriptInterface(webView.scrollState, "ScrollChecker");
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        // Taken from each fresh WebView before applyDesktopMode can change it, so it holds the
        // stock user-agent used to leave desktop mode.
        defaultUserAgent = webView.getSettings().getUserAgentString();
        return webView;
    }

    /**
     * Puts webView into rootLayout just after browser_home_layout. The loop removes the first
     * WebView child it meets and stops, so the new WebView takes the old one's slot. The home
     * layout must come before that WebView in child order for its index to be found; otherwise
     * index 0 is used.
     */
    public final void attachWebView(BrowserWebView webView) {
        int webViewIndex = 0;
        for (int i = 0; i != rootLayout.getChildCount(); i++) {
            View child = rootLayout.getChildAt(i);
            if (child.getId() == R.id.browser_home_layout) {
                webViewIndex = i + 1;
            }
            if (child instanceof WebView) {
                rootLayout.removeView(child);
                break;
            }
        }
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // ScrollingViewBehavior lays the WebView out below the AppBarLayout and lets it take part
        // in the bar's scrolling.
        lp.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        rootLayout.addView(webView, webViewIndex, lp);
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int theme = c_2.a_3;
        if (item.getItemId() == R.id.nav_back) {
            // Leaves the browser for the main screen of the current theme and finishes this
            // activity, which runs onPause and onDestroy.
            Intent intent = new Intent(this, theme == 3 ? ElroRixMainActivity.class : MainActivity.class);
            startActivity(intent);
            finish();
            return theme != 3;
        }

        if (item.getItemId() == R.id.nav_bookmark) {
            toggleBookmark();
            return theme != 3;
        }

        if (item.getItemId() == R.id.nav_search) {
            // URLバーにフォーカスしてキーボードを表示
            urlEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(urlEditText, 0);
            return theme != 3;
        }
        if (item.getItemId() == R.id.nav_tabs) {
            // Swaps in the tab-list menu with its own badge, stored in tabCountBadgeView, which
            // closeTab updates later.
            bottomNav.getMenu().clear();
            bottomNav.inflateMenu(theme == 3 ? R.menu.tab_list_bottom_menu_elrorix : R.menu.tab_list_bottom_menu);
            ViewGroup tabBar = (ViewGroup) bottomNav.getChildAt(0);
            ViewGroup tabIcon = (ViewGroup) tabBar.getChildAt(3);
            // メニュー上の保留中・実行中のトランジションを終了させる
            TransitionManager.endTransitions(tabBar);
            View tabNumView = LayoutInflater.from(this).inflate(theme == 3 ? R.layout.badge_browser_nav_elrorix : R.layout.badge_browser_nav, tabBar, false);
            tabIcon.addView(tabNumView);
            tabCountBadgeView = tabNumView.findViewById(R.id.nav_tabs_num);
            if (privateMode) {
                tabCountBadgeView.setText(String.valueOf(privateTabList.size()));
            } else {
                tabCountBadgeView.setText(String.valueOf(tabList.size()));
            }

            Bitmap preview = null;
            // Webviewのスクリーンショットを取得してプレビューに設定
            if (homeLayout.getVisibility() == VISIBLE) {
                preview = captureView(homeLayout);
                Log.i("BrowserActivity", "get home layout preview");
            } else {
                if (currentWebView.getVisibility() == VISIBLE && currentWebView.getHeight() > 0) {
                    preview = captureView(rootLayout);
                    Log.i("BrowserActivity", "get root view preview");
                }
            }
            if (preview != null) {
                Log.i("BrowserActivity", "preview is not null");
                homeLayout.setVisibility(GONE);
                currentWebView.setVisibility(GONE);
                refreshLayout.setEnabled(false);
                browserGrid.setVisibility(VISIBLE);
                updateToolbar(false);
                if (privateMode) {
                    Log.i("BrowserActivity", "private");
                    // Before the grid is shown, the current tab record gets the WebView's title,
                    // URL, favicon as PNG and preview as JPEG, each file saved with the previous
                    // path passed in. The record is then written back so the grid card shows the
                    // latest state.
                    PrivateTabData privateTabData = privateTabList.get(privateTabIndex);
                    Bitmap icon = null;
                    WebView webView = privateTabData.getWebView();
                    if (webView != null) {
                        icon = webView.getFavicon();
                        privateTabData.setTitle(privateTabData.getWebView().getTitle());
                        privateTabData.setUrl(privateTabData.getWebView().getUrl());
                    }
                    if (icon != null) privateTabData.setIcon(AppUtils.saveBitmapToFile(Bitmap.CompressFormat.PNG, icon, privateTabData.getIcon(), this));
                    privateTabData.setPreview(AppUtils.saveBitmapToFile(Bitmap.CompressFormat.JPEG, preview, privateTabData.getPreview(), this));
                    DaoManager.instance.updatePrivateTabData(privateTabData);
                    privateTabAdapter.notifyDataSetChanged();
                    // selectedPosition tells the adapter which card is the open tab. It is set before
                    // the second refresh so that refresh draws the highlight.
                    privateTabAdapter.selectedPosition = privateTabIndex;
                    privateTabAdapter.notifyDataSetChanged();
                    TabLayout.Tab privateTab = tabLayout.getTabAt(1);
                    assert privateTab != null;
                    // Switches the pager to the private page (1); the normal branch selects page
                    // 0.
                    privateTab.select();
                } else {
                    Log.i("BrowserActivity", "preview is null");
                    BrowserTabData browserTabData = tabList.get(tabIndex);
                    Bitmap icon = null;
                    WebView webView = browserTabData.getWebView();
                    if (webView != null) {
                        icon = webView.getFavicon();
                        browserTabData.setTitle(browserTabData.getWebView().getTitle());
                        browserTabData.setUrl(browserTabData.getWebView().getUrl());
                    }
                    if (icon != null) browserTabData.setIcon(AppUtils.saveBitmapToFile(Bitmap.CompressFormat.PNG, icon, browserTabData.getIcon(), this));
                    browserTabData.setPreview(AppUtils.saveBitmapToFile(Bitmap.CompressFormat.JPEG, preview, browserTabData.getPreview(), this));
                    DaoManager.instance.updateTabData(browserTabData);
                    tabAdapter.notifyDataSetChanged();
                    tabAdapter.selectedPosition = tabIndex;
                    tabAdapter.notifyDataSetChanged();
                    TabLayout.Tab browserTab = tabLayout.getTabAt(0);
                    assert browserTab != null;
                    browserTab.select();
                }

            }
            return theme != 3;
        }

        if (item.getItemId() == R.id.nav_settings) {
            // Builds the options popup anew each time. The true flag makes it focusable, so it
            // takes key input and back dismisses it.
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_browser_menu, null);
            PopupWindow popupWindow = new PopupWindow(dialogView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setContentView(dialogView);
            popupWindow.setAnimationStyle(androidx.appcompat.R.style.Animation_AppCompat_DropDownUp);

            int bottomNavHeight = bottomNav.getHeight();
            View contentView = popupWindow.getContentView();
            pcSiteCheckBox = contentView.findViewById(R.id.menu_pc_site_checkbox);
            pcSiteCheckBox.setChecked(pcMode);
            // When both the WebView and the start page are hidden, the tab grid is on screen, so
            // rows that act on a page are hidden. New tab, new private tab and downloads stay
            // visible.
            if (currentWebView.getVisibility() == GONE && homeLayout.getVisibility() == GONE) {
                contentView.findViewById(R.id.menu_reload).setVisibility(GONE);
                contentView.findViewById(R.id.menu_history).setVisibility(GONE);
                contentView.findViewById(R.id.menu_set_homepage).setVisibility(GONE);
                contentView.findViewById(R.id.menu_set_shortcut).setVisibility(GONE);
                contentView.findViewById(R.id.menu_bookmark).setVisibility(GONE);
                contentView.findViewById(R.id.menu_pc_site).setVisibility(GONE);
                contentView.findViewById(R.id.menu_share).setVisibility(GONE);
            }
            // Each row gets a BrowserMenuClickListener with its own code plus the popup.
            // set_shortcut instead uses BrowserClickListener code 0.
            contentView.findViewById(R.id.menu_reload).setOnClickListener(new BrowserMenuClickListener(0, this, popupWindow));
            contentView.findViewById(R.id.menu_new_tab).setOnClickListener(new BrowserMenuClickListener(1, this, popupWindow));
            contentView.findViewById(R.id.menu_set_homepage).setOnClickListener(new BrowserMenuClickListener(2, this, popupWindow));
            contentView.findViewById(R.id.menu_set_shortcut).setOnClickListener(new BrowserClickListener(this, 0));
            contentView.findViewById(R.id.menu_bookmark).setOnClickListener(new BrowserMenuClickListener(3, this, popupWindow));
            contentView.findViewById(R.id.menu_history).setOnClickListener(new BrowserMenuClickListener(4, this, popupWindow));
            contentView.findViewById(R.id.menu_download).setOnClickListener(new BrowserMenuClickListener(5, this, popupWindow));
            contentView.findViewById(R.id.menu_new_private_tab).setOnClickListener(new BrowserMenuClickListener(6, this, popupWindow));
            contentView.findViewById(R.id.menu_pc_site).setOnClickListener(new BrowserMenuClickListener(7, this, popupWindow));
            contentView.findViewById(R.id.menu_share).setOnClickListener(new BrowserMenuClickListener(8, this, popupWindow));
            // ナビゲーションバーの高さを取得して加算する
            Resources resources = this.getResources();
            // Looks up the system navigation bar height by resource name in the android package; 0
            // is used when the resource does not exist.
            int resourceId = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");
            int navigationBarHeight = 0;
            if (resourceId > 0) {
                navigationBarHeight = resources.getDimensionPixelSize(resourceId);
            }
            // The popup is lifted by the bottom bar height plus the system navigation bar height,
            // so it opens above both. It is anchored on the shown layout, whose window it joins.
            popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, bottomNavHeight + navigationBarHeight);
            return theme != 3;
        }
        if (item.getItemId() == R.id.nav_new_tab) {
            // Restores the browsing menu first. Then a new tab in the current mode opens the
            // homepage, which zooms in from the bottom bar.
            refreshBottomMenu();
            if (privateMode) {
                addPrivateTab();
            } else {
                addTab();
            }
            openHomepage();
            animateOpen(bottomNav, homeLayout);
            return theme != 3;
        }
        if (item.getItemId() == R.id.nav_tab_back) {
            // Returns from the tab grid to the selected tab without choosing another.
            resumeTab();
        }
        return theme != 3;
    }

    /**
     * Pull-to-refresh may start only when the page on screen is at its top, both the WebView's
     * own scroll and, as the page reports through ScrollChecker, any scrolled element inside it.
     */
    @Override
    public final boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, View child) {
        return currentWebView != null && currentWebView.getVisibility() == VISIBLE
                && (currentWebView.getScrollY() > 0 || currentWebView.scrollState.canScrollUp);
    }

    /** Pull-to-refresh reloads the page; BrowserChromeClient ends the spinner once it is loaded. */
    @Override
    public final void onRefresh() {
        currentWebView.reload();
    }

    /**
     * Draws view into a new ARGB_8888 bitmap of its current size, over the view's background or
     * white when it has none. Width and height must be positive, or createBitmap throws. At 4
     * bytes per pixel a 1080x1920 view takes 8,294,400 bytes, which the caller then compresses
     * into a file.
     */
    public static Bitmap captureView(View view) {
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        }   else{
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return screenshot;
    }

    /**
     * Opens the tab at position in the active list; imageView is where the opening animation
     * starts. The tab's WebView is reused, or created and given the stored URL when null. Desktop
     * mode is then reapplied and the WebView attached. A tab without a URL opens the homepage;
     * otherwise the page is shown and its URL put in the URL bar.
     */
    public final void selectTab(ImageView imageView, int position) {   //選択時の動作
        ArrayList<PrivateTabData> list2 = privateTabList;
        ArrayList<BrowserTabData> list = tabList;
        if (privateMode) {
            privateTabIndex = position;
            PrivateTabData privateTabData = list2.get(position);
            currentWebView = privateTabData.getWebView();
            if (currentWebView == null) {
                currentWebView = createWebView(privateTabData);
                list2.get(privateTabIndex).setWebView(currentWebView);
                String targetUrl = list2.get(privateTabIndex).getUrl();
                if (targetUrl != null) {
                    currentWebView.loadUrl(targetUrl);
                }
            }
            // applyDesktopMode reloads, so a reused WebView also reloads its page on every
            // selection.
            applyDesktopMode(currentWebView, pcMode);
            attachWebView(currentWebView);
            if (privateTabData.getUrl() == null || privateTabData.getUrl().isEmpty()) {
                openHomepage();
                animateOpen(imageView, homeLayout);
            } else {
                updateToolbar(true);
                browserGrid.setVisibility(GONE);
                currentWebView.setVisibility(VISIBLE);
                refreshLayout.setEnabled(true);
                animateOpen(imageView, currentWebView);
                urlEditText.setText(currentWebView.getUrl());
            }
        } else {
            tabIndex = position;
            BrowserTabData browserTabData = list.get(position);
            currentWebView = browserTabData.getWebView();
            if (currentWebView == null) {
                currentWebView = createWebView(browserTabData);
                currentWebView.loadUrl(list.get(tabIndex).getUrl());
                list.get(tabIndex).setWebView(currentWebView);
            }
            applyDesktopMode(currentWebView, pcMode);
            attachWebView(currentWebView);
            if (browserTabData.getUrl() == null || browserTabData.getUrl().isEmpty()) {
                openHomepage();
                animateOpen(imageView, homeLayout);
            } else {
                updateToolbar(true);
                browserGrid.setVisibility(GONE);
                currentWebView.setVisibility(VISIBLE);
                refreshLayout.setEnabled(true);
                animateOpen(imageView, currentWebView);
                urlEditText.setText(currentWebView.getUrl());
            }
        }
        // Runs last so the badge count and bookmark icon match the chosen tab.
        refreshBottomMenu();
    }

    /**
     * Removes the tab at the given position of the active list, deletes its stored row and its
     * preview and icon files, and destroys its WebView. The selected index drops by one when the
     * closed position is at or before it. With 2 selected, closing 1 gives 1 (same tab) and
     * closing 2 gives 1 (the tab before). When the last tab goes, a new empty one is added and the
     * homepage opened.
     */
    public final void closeTab(int tabIndex) {  //閉じるがタップされた場合
        ArrayList<PrivateTabData> list2 = privateTabList;
        ArrayList<BrowserTabData> list = tabList;
        if (privateMode) {
            if (tabIndex <= privateTabIndex) {
                privateTabIndex--;
            }
            PrivateTabData tabData = list2.remove(tabIndex);
            // tabCountBadgeView must already exist; the nav_tabs branch creates it along with the
            // grid where tabs are closed.
            tabCountBadgeView.setText(String.valueOf(list2.size()));
            privateTabAdapter.notifyDataSetChanged();
            DaoManager.instance.deletePrivateTabData(tabData.getId());
            AppUtils.deleteSavedImage(this, tabData.getPreview());
            AppUtils.deleteSavedImage(this, tabData.getIcon());
            destroyWebView(tabData.getWebView());
            tabData.setWebView(null);
            if (list2.isEmpty()) {
                refreshBottomMenu();
                addPrivateTab();
                openHomepage();
            }
        } else {
            // In this branch the parameter hides the field, so the selection is this.tabIndex.
            // Closing 0 while 0 is selected leaves -1, which resumeTab treats as 0.
            if (tabIndex <= this.tabIndex) {
                this.tabIndex--;
            }
            BrowserTabData tabData = list.remove(tabIndex);
            tabCountBadgeView.setText(String.valueOf(list.size()));
            tabAdapter.notifyDataSetChanged();
            DaoManager.instance.deleteTabData(tabData.getId());
            AppUtils.deleteSavedImage(this, tabData.getPreview());
            AppUtils.deleteSavedImage(this, tabData.getIcon());
            destroyWebView(tabData.getWebView());
            tabData.setWebView(null);
            if (list.isEmpty()) {
                refreshBottomMenu();
                addTab();
                openHomepage();
            }
        }
    }

    /**
     * Leaves the tab grid for the selected tab in the active mode. It shows or hides privateImage
     * and restores the browsing menu. It creates the WebView with the stored URL if needed,
     * reapplies desktop mode and attaches it. It then shows the homepage or the page. With an
     * empty list it returns after only the privateImage change.
     */
    public final void resumeTab() {
        if (privateMode) {
            privateImage.setVisibility(VISIBLE);
            ArrayList<PrivateTabData> list2 = privateTabList;
            if (list2.isEmpty()) {
                return;
            }
            refreshBottomMenu();
            if (privateTabIndex == -1) {
                privateTabIndex = 0;
            }
            PrivateTabData privateTabData = list2.get(privateTabIndex);
            currentWebView = privateTabData.getWebView();
            if (currentWebView == null) {
                currentWebView = createWebView(privateTabData);
                currentWebView.loadUrl(list2.get(privateTabIndex).getUrl());
                list2.get(privateTabIndex).setWebView(currentWebView);
            }
            applyDesktopMode(currentWebView, pcMode);
            attachWebView(currentWebView);
            if (privateTabData.getUrl() == null || privateTabData.getUrl().isEmpty()) {
                openHomepage();
            } else {
                updateToolbar(true);
                browserGrid.setVisibility(GONE);
                currentWebView.setVisibility(VISIBLE);
                refreshLayout.setEnabled(true);
            }
        } else {
            privateImage.setVisibility(GONE);
            ArrayList<BrowserTabData> list = tabList;
            if (list.isEmpty()) {
                return;
            }
            refreshBottomMenu();
            // An index of -1, left when the selected first tab was closed, falls back to the first
            // tab, as in the private branch.
            if (tabIndex == -1) {
                tabIndex = 0;
            }
            BrowserTabData browserTabData = list.get(tabIndex);
            currentWebView = browserTabData.getWebView();
            if (currentWebView == null) {
                currentWebView = createWebView(browserTabData);
                currentWebView.loadUrl(list.get(tabIndex).getUrl());
                list.get(tabIndex).setWebView(currentWebView);
            }
            applyDesktopMode(currentWebView, pcMode);
            attachWebView(currentWebView);
            if (browserTabData.getUrl() == null || browserTabData.getUrl().isEmpty()) {
                openHomepage();
            } else {
                updateToolbar(true);
                browserGrid.setVisibility(GONE);
                currentWebView.setVisibility(VISIBLE);
                refreshLayout.setEnabled(true);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission granted
            if (requestCode == 1) {
                downloadFile(pendingUrl, pendingContentDisposition, pendingMimeType);
            } else if (requestCode == 2) {
                currentWebView.loadImage(currentWebView.pendingImageUrl);
            }
        }
    }

    /**
     * Returns true when the caller must stop and wait, which happens only below Android 10 when
     * WRITE_EXTERNAL_STORAGE is not granted. Then either a rationale dialog is shown through
     * d_2.N, or the system request is made with requestcode and its answer arrives in
     * onRequestPermissionsResult. From Android 10 on it always returns false.
     */
    public final boolean requestStoragePermission(int requestcode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // ユーザーが許可を拒否した場合の処理（必要ならダイアログを表示）
                d_2.N(this, getString(R.string.serial_permission_hint), new BrowserDialogListener(this, 2));
            } else {
                // ユーザーが許可を求めていない場合、許可リクエストを出す
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestcode);
            }
            return true;
        }
        return false;
    }

    /**
     * Queues url with DownloadManager into a Download folder under the app's external files
     * directory. It records a DownloadData row with status 0 and tracks the id in downloadIds. If
     * storage permission is still needed, the arguments wait in the pending fields and the method
     * returns; onRequestPermissionsResult calls it again after a grant.
     */
    public final void downloadFile(String url, String contentDisposition, String mimeType) {

        // ストレージのアクセス許可が必要な場合
        if (requestStoragePermission(1)) {
            // 権限リクエストを処理した後、ダウンロードを再開するための変数に保持
            pendingUrl = url;
            pendingContentDisposition = contentDisposition;
            pendingMimeType = mimeType;
            return;
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); // 通知バーに表示
        request.setAllowedOverMetered(false); // 3G/4Gでのダウンロードを許可しない
        request.setVisibleInDownloadsUi(false);
        request.setAllowedOverRoaming(true); // ローミング時のダウンロードを許可
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI); // Wi-Fi経由でのダウンロードを許可

        // ファイル名と保存先を設定
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        String filePath = getExternalFilesDir(null) + "/Download/" + fileName;
        request.setDestinationUri(Uri.fromFile(new java.io.File(filePath)));

        long downloadId = downloadManager.enqueue(request);
        DownloadData downloadData = new DownloadData();
        downloadData.setDownloadId(downloadId);
        downloadData.setName(fileName);
        downloadData.setUrl(url);
        downloadData.setTimestamp(System.currentTimeMillis());
        downloadData.setPath(getExternalFilesDir(null) + "/Download/" + fileName);
        downloadData.setStatus(0);
        DaoManager.instance.storeDownloadData(downloadData);
        Toast.makeText(this, R.string.browser_downloading_msg, Toast.LENGTH_LONG).show();
        if (!downloadIds.contains(downloadId)) {
            downloadIds.add(downloadId);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!f_2.D(this)) {
            finish();
            return;
        }
        handleIntent(intent);
    }

    /**
     * Animates previewImageView from about the size of rootLayout down to its own size in the
     * grid. scaleRatio is the smaller of the width and height ratios. For example, a 270x480
     * preview in a 1080x1920 root gives min(4, 4) = 4, so it starts four times larger. deltaX and
     * deltaY turn the preview's global position into the start offset, with actionBarHeight taken
     * off the vertical one.
     */
    public final void animateToTab(ImageView previewImageView) {
        homeLayout.getVisibility();
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        previewImageView.getGlobalVisibleRect(sourceRect, tmpPoint);
        rootLayout.getGlobalVisibleRect(targetRect, offset);
        int previewImageTop = previewImageView.getTop();
        float scaleRatio = Math.min(((float) targetRect.width()) / sourceRect.width(), ((float) targetRect.height()) / sourceRect.height());
        int deltaX = sourceRect.left;
        int deltaY = sourceRect.top - previewImageTop - targetRect.top - actionBarHeight;

        previewImageView.setPivotX(0f);
        previewImageView.setPivotY(0f);
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(previewImageView, View.X, -deltaX, 0f))
                .with(ObjectAnimator.ofFloat(previewImageView, View.Y, -deltaY, previewImageTop))
                .with(ObjectAnimator.ofFloat(previewImageView, View.SCALE_X, scaleRatio, 1f))
                .with(ObjectAnimator.ofFloat(previewImageView, View.SCALE_Y, scaleRatio, 1f));
        set.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new BrowserAnimatorListener(this, 0));
        // Elevation 20 draws the moving preview above its neighbours; BrowserAnimatorListener code
        // 0 receives the end of the animation.
        previewImageView.setElevation(20);
        set.start();
        animatorSet = set;
    }
}
