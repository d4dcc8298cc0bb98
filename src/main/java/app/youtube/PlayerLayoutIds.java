/*
 * Holds a single public static int id, ayp_youtube_player, which is not final.
 */
package app.youtube;

public abstract class PlayerLayoutIds {
    public static int ayp_youtube_player = 2131755008;
}
