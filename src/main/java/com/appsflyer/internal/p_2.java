package com.appsflyer.internal;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.vpn.model.SourceData;

/**
 * A background job picked by kind. Kind 2: the policy notice was accepted (PolicyConfirmListener),
 * so it is stored as source 50000 and PolicyDialogTask does not show it again.
 */
public final class p_2 implements Runnable {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                DaoManager.instance.storeSourceData(new SourceData(50000L, "1"));
                break;
            default:
                break;
        }
    }
}
