/*
 * Plain holder pairing a numeric id with a source string, plus fixed ids and type names for local
 * and default lists.
 */
package jp.velberia.adblock.vpn.model;

public class SourceData {
    /**
     * Stays 0 with the no-argument constructor, and source stays null until set.
     */
    private long id = 0L;
    private String source;
    /**
     * These ids are ints while id is a long, so they widen when passed to setId.
     */
    public static final int ID_LOCAL_WHITE_LIST  = 3;
    public static final int ID_LOCAL_BLACK_URL = 4;
    public static final int ID_LOCAL_WHITE_URL = 5;
    public static final int ID_DEFAULT_WHITE_LIST = 6;

    public static final int ID_POLICY_DIALOG = 50000;

    public static final String TYPE_DEFAULT_WHITE_LIST = "Default_White_List";
    public static final String TYPE_LOCAL_BLACK_URL  = "Local_Black_Url";
    public static final String TYPE_LOCAL_WHITE_URL = "Local_White_Url";

    public long getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public SourceData() {
    }

    public SourceData(long id, String source) {
        this.id = id;
        this.source = source;
    }
}
