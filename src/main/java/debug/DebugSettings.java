package debug;

import com.bumptech.glide.f_2;

import jp.velberia.adblock.MainApplication;

/** The debug log level: 3 (with the VPN state in the debug mail) while the detailed log is on. */
public final class DebugSettings {
    public static final DebugSettings current = new DebugSettings();

    public int level = MainApplication.instance != null && f_2.B(MainApplication.instance) ? 3 : 0;
}
