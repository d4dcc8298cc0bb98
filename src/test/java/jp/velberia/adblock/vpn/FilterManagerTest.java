package jp.velberia.adblock.vpn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pcap4j.packet.IpV4Packet;
import org.pcap4j.packet.UdpPacket;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.brimelin.FilterManager;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.vpn.model.SourceData;

/**
 * The classification rules: the white list first, then the user's black list, then the ad trie
 * (a listed domain and its subdomains), then the exact phishing list; nothing is blocked without a
 * trie.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterManagerTest {

    Context app;
    FilterManager filters;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        VpnRun.openDatabase();
        filters = FilterManager.instance;
    }

    void putTrie(String... domains) throws IOException {
        Files.write(new File(app.getFilesDir(), "android_ad_dictionary.trie").toPath(),
                Packets.trie(domains));
    }

    void putFishing(String text) throws IOException {
        Files.write(new File(app.getFilesDir(), "fishing_list.txt").toPath(), text.getBytes("UTF-8"));
    }

    @Test
    public void theTrieBlocksAListedDomainAndItsSubdomainsOnly() throws IOException {
        putTrie("ads.example", "cdn.ads.example", "tracker.test");
        assertTrue(filters.loadDictionary(false));

        assertEquals(1, filters.classify("ads.example"));
        assertEquals(1, filters.classify("x.ads.example"));
        // A longer entry under the same name does not hide the shorter one.
        assertEquals(1, filters.classify("img.ads.example"));
        assertEquals(1, filters.classify("a.cdn.ads.example"));
        assertEquals(1, filters.classify("tracker.test"));
        // Only at a label boundary: one letter or two in front is another domain.
        assertEquals(3, filters.classify("xads.example"));
        assertEquals(3, filters.classify("zzads.example"));
        assertEquals(3, filters.classify("example"));
        assertEquals(3, filters.classify("news.example"));
    }

    @Test
    public void theWhiteListWinsOverTheBlackListAndTheTrie() throws IOException {
        putTrie("ads.example");
        DaoManager.instance.storeSourceData(new SourceData(SourceData.ID_LOCAL_BLACK_URL,
                "1bad.example\n0off.example\n1keep.ads.example"));
        DaoManager.instance.storeSourceData(new SourceData(SourceData.ID_LOCAL_WHITE_URL,
                "1keep.ads.example\n0ads.example"));
        assertTrue(filters.loadDictionary(false));

        assertEquals(1, filters.classify("bad.example"));
        assertEquals(1, filters.classify("www.bad.example"));
        // Disabled lines ("0...") are not used.
        assertEquals(3, filters.classify("off.example"));
        assertEquals(1, filters.classify("ads.example"));
        assertEquals(3, filters.classify("keep.ads.example"));
        // The app's own bypass domains are always white.
        assertEquals(3, filters.classify("analytics.tver.jp"));
    }

    @Test
    public void skippingTheWhiteListKeepsTheLoadedOneAndReloadsAddNoDuplicates() throws IOException {
        putTrie("ads.example");
        DaoManager.instance.storeSourceData(new SourceData(SourceData.ID_LOCAL_WHITE_URL, "1ads.example"));
        filters.loadDictionary(false);
        int size = filters.whitelist.size();
        filters.loadDictionary(true);
        filters.loadDictionary(true);

        assertEquals(size, filters.whitelist.size());
        assertEquals(3, filters.classify("ads.example"));
        assertTrue(filters.isLoaded(true));
        assertFalse(filters.isLoaded(false));
    }

    @Test
    public void phishingIsAnExactMatchAndComesAfterTheAdCheck() throws IOException {
        putTrie("ads.example");
        putFishing("  phish.example \n\nads.example\n");
        filters.loadDictionary(false);
        assertTrue(filters.loadFishingList());
        filters.fishingOn = true;

        assertEquals(2, filters.classify("phish.example"));
        assertEquals(3, filters.classify("www.phish.example"));
        assertEquals(1, filters.classify("ads.example"));

        filters.trieOn = false;
        assertEquals(2, filters.classify("ads.example"));
        filters.fishingOn = false;
        assertEquals(3, filters.classify("phish.example"));
    }

    @Test
    public void withoutATrieNothingIsBlocked() throws IOException {
        DaoManager.instance.storeSourceData(new SourceData(SourceData.ID_LOCAL_BLACK_URL, "1bad.example"));

        assertFalse(filters.loadDictionary(false));
        assertFalse(filters.loadFishingList());
        assertFalse(filters.isLoaded(false));
        assertEquals(3, filters.classify("bad.example"));
    }

    @Test
    public void aSpoofedAnswerGoesBackToTheAskerFromTheServerItAsked() throws Exception {
        byte[] query = Packets.udp(Packets.TUN, 40000, Packets.DNS_SERVER, 53, new byte[]{1, 2, 3});
        IpV4Packet asked = IpV4Packet.newPacket(query, 0, query.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        FilterManager.writeSpoofedPacket(asked, new byte[]{9, 8, 7, 6}, out);

        IpV4Packet answer = IpV4Packet.newPacket(out.toByteArray(), 0, out.size());
        UdpPacket udp = answer.get(UdpPacket.class);
        assertEquals("8.8.8.8", answer.getHeader().getSrcAddr().getHostAddress());
        assertEquals("10.1.10.1", answer.getHeader().getDstAddr().getHostAddress());
        assertEquals(53, udp.getHeader().getSrcPort().valueAsInt());
        assertEquals(40000, udp.getHeader().getDstPort().valueAsInt());
        assertArrayEquals(new byte[]{9, 8, 7, 6}, udp.getPayload().getRawData());
        assertTrue(answer.getHeader().hasValidChecksum(false));
        assertTrue(udp.hasValidChecksum(answer.getHeader().getSrcAddr(),
                answer.getHeader().getDstAddr(), false));
    }
}
