package jp.velberia.adblock.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.compose.ui.platform.ViewRootForTest;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.youtube.YoutubeService;
import jp.velberia.adblock.vpn.FilterServerStandIn;
import jp.velberia.adblock.vpn.ScreenRun;
import net.galletro.FilterUpdater;
import org.json.JSONArray;
import org.json.JSONObject;
import standin.CameraDevice;
import standin.CameraShadows;
import standin.DriveServer;
import standin.FeedbackServerStandIn;
import standin.GoogleSignInService;
import standin.LicenceServerStandIn;
import standin.TunDevice;
import standin.TunShadows;
import standin.YoutubePageShadow;
import standin.YoutubePlayerPage;
import standin.YoutubeServerStandIn;
import upload.FeedbackUploadTask;
import backup.DriveBackupService;

/**
 * README's start command: the Robolectric host for {@link AppStart} (stubs/). Not a test: it runs
 * only when named, `mvn -B -o -q test -Dtest=AppStartRun`, with the options -Dedition=1|2|3,
 * -Dpolicy=accepted, -Dlicence=active, -Dvpn=consented, -Dlauncher=tv (a TV's launcher) and -Dtap="text on the screen". The host
 * runs the services the app starts, on the tun device stand-in; with -Dvpn=consented the user gave
 * the VPN consent earlier, on the system's dialog. The licence and feedback servers are stand-ins
 * here, which print what they receive; -Dnotices="text;text" has the notice server serve those
 * notices, -Dupdate=version has Remote Config offer that version, whose file the download server
 * serves, and -Dqr="text" lets the app use the camera, which films a QR code of the text.
 * -Dnotifications=allowed: the user allowed notifications on the system's dialog.
 * -Dyoutube=on turns YouTube blocking on; -Dshare="link" shares links with the app after the start
 * (several separated by " > "), their titles and authors looked up at a YouTube stand-in that
 * serves -Dvideos="id=title/author;..."; the player page is the player stand-in, whose state is printed. Google's sign-in
 * page, when the app opens it, is answered with the account -Daccount=name@example.com (the user
 * picks it there), or cancelled with -Daccount=cancel; the Drive server stand-in keeps its files in
 * -Ddrive=file.json across runs (a later run is a fresh install that restores them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TunShadows.Builder.class, TunShadows.Vpn.class, CameraShadows.Lens.class, CameraShadows.Surface.class,
        YoutubePageShadow.class, YoutubePageShadow.Network.class})
public class AppStartRun {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TunDevice.plug();
        LicenceServerStandIn licence = new LicenceServerStandIn();
        FeedbackServerStandIn feedback = new FeedbackServerStandIn();
        FilterServerStandIn server = new FilterServerStandIn();
        SharedPreferences.Editor settings = app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putString(FilterUpdater.LICENCE_SERVER, licence.address())
                .putString(FeedbackUploadTask.FEEDBACK_SERVER, feedback.address());
        String account = System.getProperty("account");
        String driveStore = System.getProperty("drive");
        DriveServer drive = new DriveServer(driveStore == null ? null : java.nio.file.Paths.get(driveStore));
        settings.putString(DriveBackupService.DRIVE_SERVER, drive.address());
        String notices = System.getProperty("notices");
        String update = System.getProperty("update");
        if (notices != null || update != null) {
            settings.putString(FilterUpdater.FILTER_SERVER, server.address());
        }
        if (notices != null) {
            JSONArray list = new JSONArray();
            for (String notice : notices.split(";")) {
                list.put(new JSONObject().put("message_id", list.length() + 1).put("ctime", System.currentTimeMillis() / 1000 - 3600 + list.length())
                        .put("message", notice).put("link", ""));
            }
            server.serve("/notice.php", new JSONObject().put("notice_list", list).toString().getBytes(StandardCharsets.UTF_8));
        }
        if (update != null) {
            FirebaseRemoteConfig.getInstance().getValues().put("latest_version_code", "195");
            FirebaseRemoteConfig.getInstance().getValues().put("latest_version_name", update);
            server.serve("/download.php", ("the app, version " + update).getBytes(StandardCharsets.UTF_8));
        }
        settings.commit();
        String qr = System.getProperty("qr");
        if (qr != null) {
            CameraShadows.install();
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            BitMatrix code = new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, 200, 200);
            Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            CameraDevice.show(picture);
        }
        int[] told = new int[6];
        // Frames come on the display's clock, not at once: a running animation leaves the main thread idle between them.
        ShadowChoreographer.setPaused(true);
        if ("consented".equals(System.getProperty("vpn"))) {
            ShadowVpnService.setPrepareResult(null);
        }
        if ("allowed".equals(System.getProperty("notifications"))) {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        String[] played = {""};
        Map<String, Service> services = new HashMap<>();
        // Each screen's lifecycle goes through the controller that started it.
        Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
        AppStart start = new AppStart(app, new AppStart.Host() {
            @Override
            public Activity start(Intent intent) {
                try {
                    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
                    controllers.put(controller.get(), controller);
                    return controller.setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void pause(Activity screen) {
                controllers.get(screen).pause();
            }

            @Override
            public void stop(Activity screen) {
                controllers.get(screen).stop();
            }

            @Override
            public void destroy(Activity screen) {
                controllers.remove(screen).destroy();
            }

            @Override
            public void restart(Activity screen) {
                controllers.get(screen).restart().resume();
            }

            @Override
            public Intent nextStarted() {
                return shadowOf(app).getNextStartedActivity();
            }

            /**
             * The windows shown: the screen's and those over it (dialogs, popups).
             */
            @Override
            public List<View> windows() {
                return WindowManagerGlobal.getInstance().getWindowViews();
            }

            @Override
            public boolean answer(Activity caller, Intent page) {
                if (account == null || !GoogleSignInService.SIGN_IN_ACTION.equals(page.getAction())) {
                    return false;
                }
                boolean cancel = account.equals("cancel");
                System.out.println(cancel ? "the user cancels the sign-in page" : "the user picks " + account + " on the sign-in page");
                shadowOf(caller).receiveResult(page, cancel ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                        cancel ? null : GoogleSignInService.pick(caller, page, account));
                return true;
            }

            @Override
            public List<String> toasts() {
                List<String> texts = new ArrayList<>();
                if (told[3] < ShadowToast.shownToastCount()) {
                    told[3] = ShadowToast.shownToastCount();
                    texts.add(ShadowToast.getTextOfLatestToast());
                }
                return texts;
            }

            @Override
            public void result(Activity caller, Intent request, Activity closed) {
                shadowOf(caller).receiveResult(request, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
            }

            /**
             * Runs the main thread for a second, and on while the app's executor works (a request to
             * a stand-in, its answer shown; at most ScreenRun.WAIT_MS), then prints what the stand-ins received,
             * hands each service intent to its service and gives the services' threads real time. The
             * main thread only ever runs for a set time: a running animation (a progress ring) has a
             * frame due at every step.
             */
            @Override
            public void idle() {
                ThreadPoolExecutor executor = (ThreadPoolExecutor) MainApplication.instance.executor;
                // A task's answer may start the next one from the main thread: the executor counts as
                // done after three rounds without work.
                int quiet = 0;
                for (int i = 0; i < 10 || i < ScreenRun.WAIT_MS / 50 && quiet < 3; i++) {
                    quiet = executor.getActiveCount() > 0 || !executor.getQueue().isEmpty() ? 0 : quiet + 1;
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    // The display draws a frame: each view moves on its scrolling (a sliding drawer).
                    for (View window : windows()) {
                        frame(window);
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                shadowOf(Looper.getMainLooper()).idle();
                for (; told[0] < licence.received.size(); told[0]++) {
                    LicenceServerStandIn.Received request = licence.received.get(told[0]);
                    System.out.println("licence server receives: " + request.method + " " + request.path
                            + (request.query.isEmpty() ? "" : "?" + request.query)
                            + (request.body.isEmpty() || request.body.equals(request.query) ? "" : " " + request.decodedBody()) + " (refuses)");
                }
                for (; told[1] < feedback.received.size(); told[1]++) {
                    System.out.println("feedback server receives: " + String.join(" ", feedback.received.get(told[1])));
                }
                for (; told[2] < server.asked.size(); told[2]++) {
                    System.out.println("filter and notice server asked: " + server.asked.get(told[2]));
                }
                YoutubePlayerPage page = YoutubePageShadow.lastPage();
                String playing = page == null ? "" : "the player page: " + page.state + " " + page.videoId + " at "
                        + (int) page.position + " s, rate " + page.rate + (page.muted ? ", muted" : "");
                if (!playing.equals(played[0])) {
                    played[0] = playing;
                    System.out.println(playing);
                }
                List<DriveServer.StoredFile> held = account == null ? new ArrayList<>() : drive.files(account);
                for (; told[5] < held.size(); told[5]++) {
                    System.out.println("drive server holds for " + account + ": " + held.get(told[5]).metadata.get("name")
                            + " " + held.get(told[5]).text());
                }
                if (told[4] < TunDevice.current().establishCount()) {
                    told[4] = TunDevice.current().establishCount();
                    System.out.println("the VPN's tunnel is up: routes " + TunDevice.current().routes);
                }
                Intent intent;
                boolean started = false;
                while ((intent = shadowOf(app).getNextStartedService()) != null) {
                    String name = intent.getComponent().getClassName();
                    Service service = services.get(name);
                    try {
                        if (service == null) {
                            service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
                            services.put(name, service);
                        }
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                    service.onStartCommand(intent, 0, services.size());
                    started = true;
                }
                for (int i = 0; started && i < 100; i++) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
            }
        }, System.out);
        start.prepare(Integer.getInteger("edition", 3),
                "accepted".equals(System.getProperty("policy")),
                "active".equals(System.getProperty("licence")));
        if ("on".equals(System.getProperty("youtube"))) {
            start.youtubeBlockingOn();
        }
        YoutubeServerStandIn youtube = new YoutubeServerStandIn();
        for (String video : System.getProperty("videos", "").split(";")) {
            String[] parts = video.split("[=/]", 3);
            if (parts.length == 3) {
                youtube.video(parts[0], parts[1], parts[2]);
            }
        }
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putString(YoutubeService.YOUTUBE_SERVER, youtube.address()).commit();
        Activity screen = start.launch("tv".equals(System.getProperty("launcher")));
        String share = System.getProperty("share");
        if (share != null) {
            for (String link : share.split(" > ")) {
                screen = start.share(link);
            }
        }
        String tap = System.getProperty("tap");
        if (tap != null && screen != null) {
            // Several texts separated by " > " are tapped one after the other.
            for (String text : tap.split(" > ")) {
                screen = start.tap(screen, text);
                if (screen == null) {
                    break;
                }
            }
        }
    }

    /** What drawing a frame does to the view and its children's scrolling. */
    private static void frame(View view) {
        view.computeScroll();
        // Compose measures and places what changed as it draws (a list's new rows).
        if (view instanceof ViewRootForTest && view.isShown()) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                frame(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
