package elrorix.main.ui

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.brimelin.FilterManager
import app.ui.lambda.AdBlockDialogs
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity
import jp.velberia.adblock.vpn.BlockService

/**
 * Callbacks of [ElroRixMainActivity]: the navigation graph (id 0), opening a link (id 1)
 * and the two block switches (id 2 and the rest).
 */
class MainNavigationHandler(
    val activity: ElroRixMainActivity,
    val id: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when(id) {
            0-> {
                // Registers routes named by menu items 0, 2 and 3; their content sets currentTab to
                // 0, 2 and 3 before the tab is shown (as ComposableRoute ids 0, 1 and 2 do).
                // getMenuItems() must hold at least four entries or indexing throws.
                val navGraphBuilder = arg as NavGraphBuilder
                navGraphBuilder.composable(
                    activity.getMenuItems(
                    )[0].first
                ) {
                    activity.currentTab.intValue = 0
                    activity.openGraph()
                }
                navGraphBuilder.composable(
                    activity.getMenuItems(
                    )[2].first
                ) {
                    activity.currentTab.intValue = 2
                    activity.showScaffold()
                }
                navGraphBuilder.composable(
                    activity.getMenuItems(
                    )[3].first
                ) {
                    activity.currentTab.intValue = 3
                    activity.showAppScaffold()
                }
            }
            1-> {
                val url = arg as String
                activity
                    .startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            2-> {
                // blockRequested is recorded before vpnStatus is checked, so the request is kept
                // while the permission dialog is shown.
                val enabled = arg as Boolean
                val manager = FilterManager.instance
                if (enabled) {
                    activity.blockRequested = true
                    // With vpnStatus 0 the fishing request follows its switch and the permission
                    // dialog opens; trieOn and setBlockEnabled are left unchanged.
                    if (manager.vpnStatus == 0) {
                        activity.fishingRequested = activity.secondarySwitchState.value
                        AdBlockDialogs.requestVpnPermission(activity)
                    } else {
                        manager.trieOn = true
                        activity.setBlockEnabled(true)
                    }
                } else {
                    activity.blockRequested = false
                    // With vpnStatus 0, turning the switch off only clears blockRequested.
                    if (manager.vpnStatus != 0) {
                        // Keep the service running while the other switch is still on
                        if (activity.fishingRequested) {
                            manager.trieOn = false
                            activity.setBlockEnabled(false)
                        } else {
                            // With both switches off the service stops only when vpnStatus is 3;
                            // any other nonzero status leaves the service and trieOn untouched.
                            if (FilterManager.instance.vpnStatus == 3) {
                                BlockService.stopVpn(activity,

                                    0)
                            }
                        }
                    }
                }
            }
            else -> {
                // Mirrors id 2 for the fishing switch: fishingRequested, fishingOn and
                // setFishingEnabled replace the block fields, and each branch checks the other
                // switch's request flag.
                val enabled = arg as Boolean
                val manager = FilterManager.instance
                if (enabled) {
                    activity.fishingRequested = true
                    if (manager.vpnStatus == 0) {
                        activity.blockRequested = activity.primarySwitchState.value
                        AdBlockDialogs.requestVpnPermission(activity)
                    } else {
                        manager.fishingOn = true
                        activity.setFishingEnabled(true)
                    }
                } else {
                    activity.fishingRequested = false
                    if (manager.vpnStatus != 0) {
                        // Keep the service running while the other switch is still on
                        if (activity.blockRequested) {
                            manager.fishingOn = false
                            activity.setFishingEnabled(false)
                        } else {
                            if (FilterManager.instance.vpnStatus == 3) {
                                BlockService.stopVpn(activity, 0)
                            }
                        }
                    }
                }
            }
        }
    }
}
