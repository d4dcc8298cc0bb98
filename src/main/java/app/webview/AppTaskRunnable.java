/*
 * Runs one deferred job chosen by mode, using a target object and up to three arguments that each
 * mode casts to the types it needs. Mode 0 saves a page visit to history and attaches it to the
 * web view. Modes 1 and 4 forward the arguments to library static methods, and mode 3 writes user
 * metadata and keys for a session. Mode 2 and the default run an activation through FilterUpdater
 * and hand the resulting status to the UI thread. A caller must pass the exact types its mode
 * expects, or run throws ClassCastException.
 */
package app.webview;

import app.common.Closeables;
import app.crashlog.CacheRequest;
import app.metadata.CacheStore;
import app.metadata.MetadataObject;
import app.tasks.BrowserWebView;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.appsflyer.internal.AFc1bSDK;
import com.appsflyer.internal.AFj1rSDK;
import com.bumptech.glide.f_2;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.d_2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData;
import jp.velberia.adblock.ui.guide.GuideActivity;
import jp.velberia.adblock.ui.serial.SerialCodeInputActivity;

import org.json.JSONObject;

import net.galletro.FilterUpdater;

public final class AppTaskRunnable implements Runnable {

    public final int mode;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    public AppTaskRunnable(Object target, Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        int taskMode = this.mode;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        Object owner = this.target;

        switch (taskMode) {
            case 0:
                BrowserWebViewClient client = (BrowserWebViewClient) owner;
                final String url = (String) firstArg;
                final String title = (String) secondArg;
                WebView webView = (WebView) thirdArg;
                BrowserHistoryData browserHistoryData = new BrowserHistoryData();
                // Only regular tabs are stored; for a private tab the history object stays empty,
                // with no id, but is still attached to the view.
                if (client.tabData != null) {
                    DaoManager dbHelper = DaoManager.instance;
                    browserHistoryData.setUrl(url);
                    browserHistoryData.setTitle(title);
                    browserHistoryData.setTimestamp(System.currentTimeMillis());
                    // The stored row's id is written back so the attached object refers to the
                    // saved record.
                    long id = dbHelper.storeBrowserHistoryData(browserHistoryData);
                    browserHistoryData.setId(id);
                }

                ((BrowserWebView) webView).setHistory(browserHistoryData);
                return;
            case 1:
                // AppsFlyer
                AFj1rSDK.b((AFj1rSDK) owner, (Context) firstArg, (Runnable) secondArg, (AFc1bSDK) thirdArg);

                return;
            case 2:
                GuideActivity guideActivity = (GuideActivity) owner;
                final String filterId = (String) firstArg;
                final String activationCode = (String) secondArg;
                ProgressDialog progressDialog = (ProgressDialog) thirdArg;

                FilterUpdater instance = FilterUpdater.getInstance();

                // The activation call runs on this worker thread; runOnUiThread then moves the
                // follow-up, built from the status code, dialog and code, onto the main thread.
                int statusCode = instance.activate(f_2.A(guideActivity), filterId, activationCode);
                guideActivity.runOnUiThread(new d_2(statusCode, 3, guideActivity, progressDialog, activationCode));

                return;
            case 3:
                CacheRequest cacheRequest = (CacheRequest) owner;
                final String mSessionID = (String) firstArg;
                Map map = (Map) secondArg;
                List list = (List) thirdArg;

                CacheStore cacheStore = (CacheStore) cacheRequest.store;
                AtomicMarkableReference userIdRef = (AtomicMarkableReference) cacheRequest.userId;

                // User data is written only when a user id is set, and the file holds a JSON
                // object such as {"userId":"u1"}.
                if (((String) userIdRef.getReference()) != null) {
                    String value = (String) userIdRef.getReference();

                    File sessionFile = cacheStore.fileStore.resolveFile(mSessionID, "user-data");
                    BufferedWriter writer = null;
                    try {
                        // A failure while building or writing is logged and the rest of the method
                        // still runs; the finally block closes the writer on both paths.
                        JSONObject json = new MetadataObject();
                        json.put("userId", value);
                        value = json.toString();
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(sessionFile), CacheStore.CHARSET));
                        writer.write(value);
                        writer.flush();
                    } catch (Exception err) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", err);
                    } finally {
                        Closeables.closeQuietly(writer, "Failed to close user metadata file.");
                    }
                }
                // Empty maps and lists skip their writes, so nothing is written for them.
                if (!map.isEmpty()) {
                    cacheStore.writeCustomKeys(mSessionID, map, false);
                }
                if (!list.isEmpty()) {
                    cacheStore.writeInternalKeys(mSessionID, list);
                }
                return;
            case 4:
                DefaultScheduler.b((DefaultScheduler) owner, (TransportContext) firstArg, (TransportScheduleCallback) secondArg, (EventInternal) thirdArg);
                return;
            default:
                // Mirrors mode 2 for the serial code screen, passing 2 instead of 3 to d_2.
                SerialCodeInputActivity serialActivity = (SerialCodeInputActivity) owner;
                final String code = (String) firstArg;
                final String deviceId = (String) secondArg;
                ProgressDialog progressBar = (ProgressDialog) thirdArg;

                FilterUpdater updater = FilterUpdater.getInstance();
                int requestCode = updater.activate(f_2.A(serialActivity), code, deviceId);
                com.google.android.datatransport.runtime.scheduling.jobscheduling.d_2 resultTask = new com.google.android.datatransport.runtime.scheduling.jobscheduling.d_2(requestCode, 2, serialActivity, progressBar, deviceId);
                serialActivity.runOnUiThread(resultTask);
        }

    }

}
