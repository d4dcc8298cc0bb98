/*
 * Bundles several unrelated callbacks in one class, with kind choosing the behaviour of each
 * method that checks it. As an Action and a Consumer it logs outcomes of impression-store and
 * rate-limiter writes. As a tab strategy it labels history tabs. get supplies
 * ServiceLocator.create() for kind 7 only. then handles the result of enqueuing a Crashlytics
 * report. The static helpers cast objects to platform types or set platform fields.
 */
package app.listeners;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Log;
import android.window.OnBackInvokedDispatcher;

import actions.TaskAction;
import app.crashlytics.CrashlyticsLogger;
import app.delegate.ServiceLocator;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import checks.CheckState;

import errors.ErrorConsumer;

import functions.Action;
import functions.Consumer;

import java.io.File;

import jp.velberia.adblock.ui.data.HistoryActivity;
import jp.velberia.adblock.ui.main.MainActivity;

import reports.ReportResult;

import jp.velberia.adblock.R;

/**
 * 按 kind 区分的多种回调
 * **/
public final class MultiCallback implements TabLayoutMediator.TabConfigurationStrategy, ErrorConsumer, Continuation, CheckState, TaskAction, Consumer, Action {
    /**
     * Selects the branch in run, accept, onConfigureTab and get. then and the static helpers
     * ignore it.
     */
    public final int kind;
    public MultiCallback(int i) {
        this.kind = i;
    }
    public MultiCallback(Object subscriber, int i) {
        this.kind = i;
    }

    @Override
    public void run(){
        switch (kind){
            // Only kind 27 logs the impression-store success; every other kind logs the
            // rate-limiter success.
            case 27:
                com.bumptech.glide.c_2.A("Impression store write success");
                break;
            default:
                com.bumptech.glide.c_2.A("Rate limiter client write success");
                break;
        }
    }

    @Override
    public void accept (Object subscriber){
        switch (kind){
            // Only kind 26 logs the impression-store failure; every other kind logs the
            // rate-limiter failure, whatever the argument is.
            case 26:
                Log.e("FIAM.Headless", "Impression store write failure");
                break;
            default:
                Log.e("FIAM.Headless", "Rate limiter client write failure");
                break;
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Both branches give positions 0 to 4 the same labels, so kind only changes which marker
        // is read. Any other position leaves the tab text unset.
        switch (kind){
            case 0: {
                int marker = HistoryActivity.marker;
                switch (position) {
                    case 1:
                        tab.setText(R.string.tab_yesterday);
                        break;
                    case 2:
                        tab.setText(R.string.tab_week);
                        break;
                    case 3:
                        tab.setText(R.string.tab_month);
                        break;
                    case 4:
                        tab.setText(R.string.tab_last_month);
                        break;
                    case 0: // Day
                        tab.setText(R.string.tab_day);
                        break;
                }
                break;
            }
            default: {
                int marker = MainActivity.marker;
                switch (position) {
                    case 1:
                        tab.setText(R.string.tab_yesterday);
                        break;
                    case 2:
                        tab.setText(R.string.tab_week);
                        break;
                    case 3:
                        tab.setText(R.string.tab_month);
                        break;
                    case 4:
                        tab.setText(R.string.tab_last_month);
                        break;
                    case 0: // Day
                        tab.setText(R.string.tab_day);
                        break;
                }
                break;
            }
        }

    }

    @Override
    public Object get() {
        // Any kind other than 7 throws IllegalStateException.
        if (kind == 7) {
            return ServiceLocator.create();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object then(Task task) {
        boolean enqueued;
        if (task.isSuccessful()) {
            ReportResult result = (ReportResult)task.getResult();

            String message = "Crashlytics report successfully enqueued to DataTransport: " + result.reportId;
            CrashlyticsLogger logger = CrashlyticsLogger.INSTANCE;
            logger.log(message);
            File reportFile = result.file;
            // A failed delete only logs a warning; the report still counts as enqueued.
            boolean deleted = reportFile.delete();
            if (deleted) {
                logger.log("Deleted report file: " + reportFile.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }

            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        // Autoboxed to Boolean: true when the task succeeded, false otherwise.
        return enqueued;
    }

    /**
     * Reads Configuration.colorMode directly; setColorMode writes the same field.
     */
    public static int getColorMode(Configuration window) {
        return window.colorMode;
    }

    public static void setColorMode(Configuration window, int mode) {
        window.colorMode = mode;
    }

    /**
     * Plain casts: an object of another type throws ClassCastException here.
     */
    public static ImageDecoder.Source toImageSource(Object shift) {
        return (ImageDecoder.Source) shift;
    }

    public static OnBackInvokedDispatcher toBackInvokedDispatcher(Object dispatcher) {
        return (OnBackInvokedDispatcher) dispatcher;
    }

    /**
     * Sets the color space that BitmapFactory should prefer when decoding with these options.
     */
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace chunk) {
        options.inPreferredColorSpace = chunk;
    }
}
