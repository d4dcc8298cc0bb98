/*
 * Pairs each int array of attribute ids with index fields into it; an unassigned index such as
 * YouTubePlayerSeekBar_color or YouTubePlayerView_autoPlay defaults to 0, the first entry.
 */
package app.youtube;

public abstract class PlayerStyleableIds {
    public static int[] YouTubePlayerSeekBar = {2130903307, 2130903637};
    public static int YouTubePlayerSeekBar_color;
    public static int YouTubePlayerSeekBar_fontSize = 1;

    public static int[] YouTubePlayerView = {2130903115, 2130903512, 2130903663, 2130904474};
    public static int YouTubePlayerView_autoPlay;
    public static int YouTubePlayerView_enableAutomaticInitialization = 1;
    public static int YouTubePlayerView_handleNetworkEvents = 2;
    /**
     * Index 3 selects the fourth entry, 2130904474, so reordering an array requires updating its
     * index fields.
     */
    public static int YouTubePlayerView_videoId = 3;
}
