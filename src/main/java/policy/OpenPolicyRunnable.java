/*
 * A Runnable that, when run, opens one of two fixed web pages via AppUtils.openUrl with the stored
 * activity, the page chosen by the integer given at construction.
 */
package policy;

import app.net.AppUtils;

import jp.velberia.adblock.ui.PolicyActivity;

public final class OpenPolicyRunnable implements Runnable {
    public final int which;
    /**
     * Passed to AppUtils.openUrl as the context for opening the page.
     */
    public final PolicyActivity activity;

    public OpenPolicyRunnable(PolicyActivity policyActivity, int which) {
        this.which = which;
        this.activity = policyActivity;
    }

    public final void run() {
        // 0 opens the licence agreement, anything else the protection page
        switch (this.which) {
            case 0:
                AppUtils.openUrl(this.activity, "https://www.vendor.example/product/eula/");
                return;
            default:
                AppUtils.openUrl(this.activity, "https://www.vendor.example/protection/");
                return;
        }
    }
}
