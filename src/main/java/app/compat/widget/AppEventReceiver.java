/*
 * One BroadcastReceiver class serves several unrelated targets. The constructor stores a target
 * object and an integer code, and onReceive switches on that code, casts the target to the type
 * that branch expects, and reacts to the broadcast's action. Codes 0 to 7 cover a method call on a
 * d_2 target, the main activity, battery changes for the scan manager, the two settings screens,
 * connectivity changes, the VPN control service and video playback controls. Any other code
 * updates the video history list. The code and the target must match: a mismatched pair fails with
 * a ClassCastException, but only when the first broadcast arrives.
 */
package app.compat.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.internal.z_2;

import app.fishing.DialogClickListener;
import app.brimelin.FilterManager;
import app.brimelin.NetworkChangeTask;
import app.scanner.ScanReceiverManager;
import app.support.ColorIds;
import jp.velberia.adblock.R;
import app.youtube.history.YoutubeFragment;
import app.youtube.history.YoutubeHistoryFragment;
import video.YoutubeVideo;
import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.LogoActivity;
import jp.velberia.adblock.ui.main.MainActivity;
import jp.velberia.adblock.ui.settings.SettingsActivity;
import jp.velberia.adblock.ui.settings.SettingsBlockActivity;
import jp.velberia.adblock.vpn.ControlService;
import ui.home.adapter.DataPageAdapter;
import ui.home.adapter.OptionAdapter;
import androidx.appcompat.view.menu.d_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

public final class AppEventReceiver extends BroadcastReceiver
{

    /** Selects which kind of target this receiver serves. */
    public final int holder;

    /** The object that handles the received broadcasts. */
    public final Object runnable;

    /**
     * Neither argument is checked here. receivers becomes the target, and code picks the branch
     * used for every broadcast this instance receives.
     */
    public AppEventReceiver(Object receivers, int code) {
        super();
        this.holder = code;
        this.runnable = receivers;
    }

    @Override
    public final void onReceive(Context mContext, Intent param2Intent) {
        // Each branch returns after handling its actions, and actions a branch does not recognise
        // are ignored.
        switch(this.holder) {
            case 0:
                ((d_2)this.runnable).o();
                return;
            case 1: {
                MainActivity activity = (MainActivity)this.runnable;
                // The action string is first mapped to a small event number and then dispatched on
                // it. Unknown actions keep -1 and fall through to the empty default.
                int event = -1;
                String action = param2Intent.getAction();

                switch(action) {
                    case "jp.velberia.adblock.change_theme":
                        event = 0;
                        break;
                    case "jp.velberia.adblock.vpn.server_error":
                        event = 1;
                        break;
                    case "jp.velberia.adblock.premium":
                        event = 2;
                        break;
                    case "jp.velberia.adblock.menu_type":
                        event = 3;
                        break;
                    case "jp.velberia.adblock.vpn.status_changed":
                        event = 4;
                        break;
                    default:
                        break;
                }

                switch(event) {
                    case 0: {
                        // Theme mode 0 applies the light palette (white backgrounds, black text,
                        // primary icon tint) and mode 1 applies the dark one (black backgrounds,
                        // white text, pink tint). Any other value leaves these views as they are,
                        // but the top bar and adapters below are still updated.
                        int themeMode = f_2.U(activity);
                        switch(themeMode) {
                            case 0:
                                activity.navView.setBackgroundColor(activity.getColor(ColorIds.white));
                                activity.navView.setItemTextColor(activity.getColorStateList(ColorIds.black_1));
                                activity.backView.setBackgroundColor(activity.getColor(ColorIds.white));
                                activity.dataTabs.setBackgroundColor(activity.getColor(ColorIds.white));
                                activity.dataTabs.setTabTextColors(activity.getColor(ColorIds.black_1), activity.getColor(ColorIds.primary));
                                activity.divider.setBackgroundColor(activity.getColor(ColorIds.line));
                                // statusTextColor stores a colour resource id, not a resolved
                                // colour as the setters around it do.
                                activity.statusTextColor = ColorIds.gray_2;
                                activity.adText.setTextColor(activity.getColor(ColorIds.black_1));
                                activity.fishingText.setTextColor(activity.getColor(ColorIds.black_1));
                                activity.bottomNav.setBackgroundColor(activity.getColor(ColorIds.gray_8));
                                activity.bottomNav.setItemTextColor(activity.getColorStateList(ColorIds.black_1));
                                activity.bottomNav.setItemIconTintList(activity.getColorStateList(ColorIds.primary));
                                break;
                            case 1:
                                activity.navView.setBackgroundColor(activity.getColor(ColorIds.black_2));
                                activity.navView.setItemTextColor(activity.getColorStateList(ColorIds.white));
                                activity.backView.setBackgroundColor(activity.getColor(ColorIds.black_2));
                                activity.dataTabs.setBackgroundColor(activity.getColor(ColorIds.black_2));
                                activity.dataTabs.setTabTextColors(activity.getColor(ColorIds.white), activity.getColor(ColorIds.primary));
                                activity.divider.setBackgroundColor(activity.getColor(ColorIds.white));
                                activity.statusTextColor = ColorIds.white;
                                activity.adText.setTextColor(activity.getColor(ColorIds.white));
                                activity.fishingText.setTextColor(activity.getColor(ColorIds.white));
                                activity.bottomNav.setBackgroundColor(activity.getColor(ColorIds.black_6));
                                activity.bottomNav.setItemTextColor(activity.getColorStateList(ColorIds.white));
                                activity.bottomNav.setItemIconTintList(activity.getColorStateList(ColorIds.pink1));
                                break;
                        }
                        // The top layout turns dark only when f_2.G returns 1 and f_2.U, read
                        // again here, also returns 1. Otherwise it is white.
                        activity.topLayout.setBackgroundColor(activity.getColor(f_2.G(activity) == 1 && f_2.U(activity) == 1?ColorIds.black_2:ColorIds.white));
                        // Both adapters receive the new mode and are refreshed, so their pages
                        // redraw with it.
                        DataPageAdapter pagerAdapter = activity.pagerAdapter;
                        pagerAdapter.themeMode = themeMode;
                        pagerAdapter.refresh();
                        OptionAdapter optionAdapter = activity.optionAdapter;
                        optionAdapter.themeMode = themeMode;
                        optionAdapter.refresh();
                        break;
                    }
                    case 1:
                        // Shows the server error text with a feedback button. This receiver is
                        // passed to the click listener with code 2.
                        com.bumptech.glide.d_2.L(activity, activity.getString(R.string.fishing_server_error_dialog), R.string.support_feedback_button, new DialogClickListener(this, 2));
                        break;
                    case 2:
                        // When f_2.D is false, false is written through f_2.s0 and the logo screen
                        // is started before this activity finishes. Otherwise a state of 1 from
                        // f_2.N calls checkForUpdate(false), and any other state shows the message
                        // whose string id e_2.B returns for it.
                        if(f_2.D(activity)) {
                            int serialState = f_2.N(activity);
                            if(serialState != 1) {
                                com.bumptech.glide.d_2.O(activity, activity.getString(e_2.B(serialState, false)));
                            } else {
                                activity.checkForUpdate(false);
                            }
                        } else {
                            f_2.s0(mContext, false);
                            activity.startActivity(new Intent(activity, LogoActivity.class));
                            activity.finish();
                        }
                        break;
                    case 3:
                        activity.applyTheme();
                        // The menu icon is given true only while the filter manager's vpnStatus
                        // equals 3.
                        activity.updateMenuIcon(FilterManager.instance.vpnStatus == 3);
                        break;
                    case 4:
                        // The str_error extra defaults to 0 when the intent does not carry it.
                        int error = param2Intent.getIntExtra("str_error", 0);
                        activity.updateVpnState(error);
                        break;
                    default:
                        break;
                }

                return;
            }
            case 2:
                if("android.intent.action.BATTERY_CHANGED".equals(param2Intent.getAction())) {
                    // The plugged extra is 0 on battery and -1 here when missing, so both count as
                    // unplugged; any positive value means a power source is attached. The result
                    // is posted to the scan manager's handler instead of being handled inside this
                    // call.
                    boolean unplugged = param2Intent.getIntExtra("plugged", -1) <= 0;
                    ((ScanReceiverManager)this.runnable).handler.post(new z_2(3, this, unplugged));
                }

                return;
            case 3: {
                SettingsActivity activity = (SettingsActivity)this.runnable;
                // Only the theme change action is handled. The mode from f_2.U picks white or dark
                // back button colour, menu text colour, chevron drawable and activity theme. Modes
                // other than 0 and 1 change nothing.
                if(param2Intent.getAction().equals("jp.velberia.adblock.change_theme")) {
                    switch(f_2.U(mContext)) {
                        case 0:
                            activity.backButton.setBackgroundColor(activity.getColor(ColorIds.white));
                            for (TextView menuText : activity.menuTexts) {
                                menuText.setTextColor(activity.getColor(ColorIds.black_1));
                            }

                            for (ImageView arrowIcon : activity.arrowIcons) {
                                arrowIcon.setImageResource(R.drawable.ic_chevron_left);
                            }

                            activity.setTheme(R.style.Theme_AdBlock);
                            break;
                        case 1:
                            activity.backButton.setBackgroundColor(activity.getColor(ColorIds.black_2));
                            for (TextView menuText : activity.menuTexts) {
                                menuText.setTextColor(activity.getColor(ColorIds.white));
                            }

                            for (ImageView arrowIcon : activity.arrowIcons) {
                                arrowIcon.setImageResource(R.drawable.ic_chevron_left_2);
                            }

                            activity.setTheme(R.style.Theme_AdBlockDark);
                            break;
                    }
                }

                return;
            }
            case 4: {
                SettingsBlockActivity activity = (SettingsBlockActivity)this.runnable;
                // Handles the VPN status and server error actions as the main activity branch
                // does, but gives the click listener code 7.
                if("jp.velberia.adblock.vpn.status_changed".equals(param2Intent.getAction())) {
                    int error = param2Intent.getIntExtra("str_error", 0);
                    activity.updateVpnState(error);
                } else if("jp.velberia.adblock.vpn.server_error".equals(param2Intent.getAction())) {
                    com.bumptech.glide.d_2.L(activity, activity.getString(R.string.fishing_server_error_dialog), R.string.support_feedback_button, new DialogClickListener(this, 7));
                }

                return;
            }
            case 5: {
                String action = param2Intent.getAction();
                // The connectivity action is checked first. For any other action, only the
                // fishing_toast action has an effect: it reloads the filter manager's enabled flag
                // from f_2.O.
                if(!action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    if(action.equals("jp.velberia.adblock.vpn.fishing_toast")) {
                        FilterManager.instance.enabled = f_2.O(mContext);
                    }
                } else if(FilterManager.instance.vpnStatus == 3) {
                    NetworkInfo networkInfo = (NetworkInfo)param2Intent.getParcelableExtra("networkInfo");
                    // Only mobile (0) or Wi-Fi (1) connections that are up trigger the task
                    if(networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED && (networkInfo.getType() == 1 || networkInfo.getType() == 0)) {
                        // The task runs on the application's executor rather than on the thread
                        // that delivered the broadcast, and it receives this receiver and the
                        // context.
                        MainApplication.instance.executor.execute(new NetworkChangeTask(this, mContext, 0));
                    }
                }

                return;
            }
            case 6: {
                ControlService service = (ControlService)this.runnable;
                String action = param2Intent.getAction();
                // A packet action refreshes the service notification. A status change reports
                // connected when vpnStatus is 3 and disconnected when it is 0. Other statuses
                // leave the service state as it is.
                if(!action.equals("jp.velberia.adblock.vpn.packet")) {
                    if(action.equals("jp.velberia.adblock.vpn.status_changed")) {
                        int vpnStatus = FilterManager.instance.vpnStatus;
                        if(vpnStatus != 0) {
                            if(vpnStatus == 3) {
                                service.updateConnectionState(true);
                            }
                        } else {
                            service.updateConnectionState(false);
                        }
                    }
                } else {
                    service.updateNotification();
                }

                return;
            }
            case 7: {
                YoutubeFragment fragment = (YoutubeFragment)this.runnable;
                String action = param2Intent.getAction();
                // Each playback action is mapped to a command: forward 15, mute, pause and back 15
                // become 0 to 3, and anything else becomes -1, which calls nothing.
                int command;
                switch(action) {
                    case "jp.velberia.adblock.youtube.forward_15":
                        command = 0;
                        break;
                    case "jp.velberia.adblock.youtube.mute":
                        command = 1;
                        break;
                    case "jp.velberia.adblock.youtube.pause":
                        command = 2;
                        break;
                    case "jp.velberia.adblock.youtube.back_15":
                        command = 3;
                        break;
                    default:
                        command = -1;
                        break;
                }

                switch(command) {
                    case 0:
                        // Commands 1 and 2 toggle sound and playback rather than setting a fixed
                        // state, so a repeated broadcast undoes the previous one.
                        fragment.fastForward();
                        break;
                    case 1:
                        fragment.toggleVoice();
                        break;
                    case 2:
                        fragment.togglePlay();
                        break;
                    case 3:
                        fragment.rewind();
                        break;
                    default:
                        break;
                }

                return;
            }
            // Every code not listed above, including negative ones, treats the target as the video
            // history fragment.
            default:
                if("jp.velberia.adblock.ui.youtube.list_updated".equals(param2Intent.getAction())) {
                    // A list update without a youtube_video extra is ignored.
                    YoutubeVideo video = (YoutubeVideo)param2Intent.getParcelableExtra("youtube_video");
                    if(video != null) {
                        ((YoutubeHistoryFragment)this.runnable).updateVideoItem(video);
                    }
                }
                return;
        }

    }
    
}
