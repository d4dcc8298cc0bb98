package jp.velberia.adblock.vpn.model;

import android.graphics.drawable.Drawable;

/**
 * An installed app in the app exclusion list: its label, package and icon, whether it is a system
 * app, and whether the user excluded it from blocking (the selected packages are SourceData 3).
 */
public class AppInfo {
    public String appName;
    public String packageName;
    public Drawable appIcon;
    public boolean isSystemApp;
    public boolean isSelected;
}
