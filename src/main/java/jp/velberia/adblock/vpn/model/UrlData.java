package jp.velberia.adblock.vpn.model;

/**
 * One domain of the user's white or black URL list (SourceData 5 and 4 store them as lines
 * "1domain" / "0domain"). isChecked is only the list screen's selection and is not stored.
 */
public class UrlData {
    public String url;
    public boolean enabled;
    public boolean isChecked;

    public UrlData(String url, boolean enabled) {
        this.url = url;
        this.enabled = enabled;
    }
}
