package jp.velberia.adblock.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import video.YoutubeVideo;

/**
 * The YouTube history and likes through DaoManager, with its limit: the newest 100 videos plus
 * every older liked one.
 */
@RunWith(RobolectricTestRunner.class)
public class YoutubeStoreTest {

    @Before
    public void openThisTestsDatabase() {
        // DaoManager.instance outlives each test's application: open this test's database.
        TestDatabase.open();
    }

    @Test
    public void historyKeepsTheNewestHundredAndOlderLikes() {
        DaoManager dao = DaoManager.instance;
        // Videos 0..102, 0 the oldest; 0 and 1 are liked, 1 is also hidden from the history.
        for (int i = 0; i != 103; ++i) {
            YoutubeVideo video = video("v" + i, i);
            video.isLike = i < 2;
            video.isDeleted = i == 1;
            dao.storeYoutubeVideo(video);
        }
        assertEquals(2, dao.fetchYoutubeLikeCount());

        List<YoutubeVideo> list = dao.fetchYoutubeVideoList();
        assertEquals(102, list.size());
        assertEquals("v102", list.get(0).youtubeId);
        assertEquals("v3", list.get(99).youtubeId);
        assertEquals("v1", list.get(100).youtubeId);
        assertTrue(list.get(100).isDeleted);
        assertEquals("v0", list.get(101).youtubeId);
        // The old unliked video 2 was deleted while listing.
        assertNull(dao.fetchYoutubeVideo("v2"));
        assertEquals(102, dao.fetchYoutubeVideoList().size());
    }

    @Test
    public void aWatchedVideoIsFoundByItsYoutubeIdAndLikedInPlace() {
        DaoManager dao = DaoManager.instance;
        dao.storeYoutubeVideo(video("1&shortId", 5));
        YoutubeVideo stored = dao.fetchYoutubeVideo("1&shortId");
        assertEquals("shortId", stored.getVideoId());
        assertEquals(0, dao.fetchYoutubeLikeCount());

        stored.isLike = true;
        dao.storeYoutubeVideo(stored);
        assertEquals(1, dao.fetchYoutubeLikeCount());
        assertEquals(1, dao.fetchYoutubeVideoList().size());

        dao.deleteYoutubeVideo(stored);
        assertNull(dao.fetchYoutubeVideo("1&shortId"));
    }

    @Test
    public void aVideoTravelsInAParcel() {
        YoutubeVideo video = video("abc", 42);
        video.id = 7L;
        video.isLike = true;
        Parcel parcel = Parcel.obtain();
        video.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        YoutubeVideo copy = YoutubeVideo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(Long.valueOf(7L), copy.id);
        assertEquals("abc", copy.youtubeId);
        assertEquals("title abc", copy.title);
        assertEquals(42, copy.timestamp);
        assertTrue(copy.isLike);
    }

    private static YoutubeVideo video(String youtubeId, long timestamp) {
        YoutubeVideo video = new YoutubeVideo();
        video.youtubeId = youtubeId;
        video.title = "title " + youtubeId;
        video.author = "author";
        video.timestamp = timestamp;
        return video;
    }
}
