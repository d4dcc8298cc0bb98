/*
 * Holds the domain filter state for the VPN and sorts each queried name into one of three
 * outcomes: blocked, found in a separate exact-match list, or let through. loadDictionary fills
 * the suffix blacklist and whitelist from the database and reads a byte-encoded suffix trie into
 * memory. loadFishingList groups exact names by length. classify then asks shouldBlock before
 * checking the exact list. writeSpoofedPacket turns a captured IP/UDP packet into a reply carrying
 * a given payload. The status methods broadcast VPN state inside the app and to six fixed external
 * receivers, and all state lives in public fields of one shared instance.
 */
package app.brimelin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.db.DaoManager;

import app.net.AppUtils;

import org.pcap4j.packet.IpPacket;
import org.pcap4j.packet.UnknownPacket;
import org.pcap4j.packet.IpV4Packet;
import org.pcap4j.packet.UdpPacket;
import org.pcap4j.packet.IpV6Packet;

public final class FilterManager {
    /**
     * Added to the whitelist on every dictionary load (once), so shouldBlock never reports these
     * suffixes as blocked.
     */
    public static final String[] bypassDomains = {"analytics.tver.jp", "measure.ic.tver.jp"};
    /**
     * broadcastVpnError dereferences this without a check, so it must be assigned before that
     * method runs.
     */
    public static FilterManager instance;
    /**
     * Domain suffixes, matched with endsWith and without a label boundary, so "ads.com" also
     * matches "badads.com".
     */
    public final ArrayList blacklist;
    public final ArrayList whitelist;
    /**
     * Maps a name length to the list of exact names of that length, so classify only compares
     * entries of the same length.
     */
    public SparseArray fishingList;
    /**
     * The whole trie file, read little-endian. Null means no dictionary is loaded, and shouldBlock
     * then returns false for every name.
     */
    public ByteBuffer trieBuffer;
    /** The skipWhitelist of the last loadDictionary that loaded a trie. */
    public boolean loadedSkipWhitelist;
    public final Random random = new Random(System.currentTimeMillis());
    public boolean fishingOn = com.bumptech.glide.c_2.a_3 != 1;
    public boolean trieOn = true;
    public boolean enabled = true;
    /**
     * The code uses 0, 2 and 3; 2 marks a failed start, and setVpnStatus treats 0 specially.
     */
    public int vpnStatus = 0;

    /**
     * Ignores a change to 3 while the status is still 0, so 0 then 3 leaves 0 and sends nothing.
     * Any other value is stored and then announced twice: once inside the app, and once to the
     * external receivers with the current fishing flag.
     */
    public final void setVpnStatus(int status) {
        if (status == 3 && this.vpnStatus == 0) {
            return;
        }

        this.vpnStatus = status;

        Intent localIntent = new Intent("jp.velberia.adblock.vpn.status_changed");
        // Restricting the intent to the app's own package keeps the status broadcast inside the
        // app.
        localIntent.setPackage(MainApplication.instance.getPackageName());
        MainApplication.instance.sendBroadcast(localIntent);
        // The boolean is only read for the kms_ad action, so true here has no effect.
        broadcastToGuards(MainApplication.instance, "jp.velberia.adblock.adc_status_share", true);
    }

    public FilterManager() {
        this.whitelist = new ArrayList();
        this.blacklist = new ArrayList();
        fishingList = new SparseArray();
    }

    /**
     * Status 2 marks the failed start, so the screens show the error; the stop that follows sets
     * 0.
     */
    public static void broadcastVpnError(int error) {
        instance.vpnStatus = 2;
        Intent localIntent = new Intent("jp.velberia.adblock.vpn.status_changed");
        localIntent.setPackage(MainApplication.instance.getPackageName());
        localIntent.putExtra("str_error", error);
        MainApplication.instance.sendBroadcast(localIntent);
    }

    /**
     * Sends one explicit broadcast per fixed component. The kms_ad action carries the boolean, the
     * status-share action carries vpnStatus and fishingOn, and any other action goes out with no
     * extras.
     */
    public final void broadcastToGuards(Context context, String action, boolean kmsAdOn) {
        // The loop bound and the switch cases must change together; an index with no case would
        // send the intent with no component.
        for (int i = 0; i != 6; i++) {
            Intent localIntent = new Intent(action);
            switch (i) {
                case 0:
                    localIntent.setComponent(new ComponentName("com.ikingsoftjp.mguard", "jp.velberia.kmsplus.anti.AntiBroadcastReceiver"));
                    break;
                case 1:
                    localIntent.setComponent(new ComponentName("com.ikingsoftjp.mguardprooem5_kms", "jp.velberia.kmsplus.anti.AntiBroadcastReceiver"));
                    break;
                case 2:
                    localIntent.setComponent(new ComponentName("com.ikingsoftjp.mguardprooem51", "jp.velberia.kmsplus.anti.AntiBroadcastReceiver"));
                    break;
                case 3:
                    localIntent.setComponent(new ComponentName("com.ikingsoftjp.mguardprooem52", "jp.velberia.kmsplus.anti.AntiBroadcastReceiver"));
                    break;
                case 4:
                    localIntent.setComponent(new ComponentName("com.ikingsoftjp.mguardprooem9", "jp.velberia.kmsplus.anti.AntiBroadcastReceiver"));
                    break;
                case 5:
                    localIntent.setComponent(new ComponentName("com.ikingsoftjp.security_monster", "jp.velberia.kmsplus.anti.AntiBroadcastReceiver"));
                    break;
            }
            if (action.equals("jp.velberia.adblock.setting.kms_ad")) {
                localIntent.putExtra("kms_ad", kmsAdOn);
            } else if (action.equals("jp.velberia.adblock.adc_status_share")) {
                localIntent.putExtra("vpn_status", this.vpnStatus);
                localIntent.putExtra("kad_fishing_on", this.fishingOn);
            }


            context.sendBroadcast(localIntent);
        }
    }

    // Builds a UDP packet from the given IP packet with the payload as its data and writes its raw bytes.
    public static void writeSpoofedPacket(IpPacket packet, byte[] payload, OutputStream outputStream) throws IOException {
        // A null packet writes nothing.
        if (packet == null) {
            return;
        }
        // The payload must be a UdpPacket, or the cast throws.
        UdpPacket dnsPacket = (UdpPacket) packet.getPayload();
        UdpPacket.Builder udpPacketBuilder = new UdpPacket.Builder(dnsPacket);
        // Ports and addresses are swapped relative to the incoming datagram, so the reply goes
        // back to the asker from the address it asked.
        udpPacketBuilder.srcPort(dnsPacket.getHeader().getDstPort());
        udpPacketBuilder.dstPort(dnsPacket.getHeader().getSrcPort());
        udpPacketBuilder.srcAddr(packet.getHeader().getDstAddr());
        udpPacketBuilder.dstAddr(packet.getHeader().getSrcAddr());
        // The payload is replaced, so the UDP length and checksum are recomputed at build time;
        // the same holds for the IPv4 header below.
        udpPacketBuilder.correctChecksumAtBuild(true);
        udpPacketBuilder.correctLengthAtBuild(true);
        UnknownPacket.Builder bytePayload = new UnknownPacket.Builder();
        bytePayload.rawData(payload);
        udpPacketBuilder.payloadBuilder(bytePayload);
        IpPacket datagram;
        // Anything that is not an IpV4Packet is cast to IpV6Packet. IPv6 has no header checksum,
        // so only the length is corrected.
        if (packet instanceof IpV4Packet) {
            IpV4Packet.Builder iPv4PacketBuilder = new IpV4Packet.Builder((IpV4Packet) packet);
            iPv4PacketBuilder.srcAddr((Inet4Address) packet.getHeader().getDstAddr());
            iPv4PacketBuilder.dstAddr((Inet4Address) packet.getHeader().getSrcAddr());
            iPv4PacketBuilder.correctChecksumAtBuild(true);
            iPv4PacketBuilder.correctLengthAtBuild(true);
            iPv4PacketBuilder.payloadBuilder(udpPacketBuilder);
            datagram = iPv4PacketBuilder.build();
        } else {
            IpV6Packet.Builder iPv6PacketBuilder = new IpV6Packet.Builder((IpV6Packet) packet);
            iPv6PacketBuilder.srcAddr((Inet6Address) packet.getHeader().getDstAddr());
            iPv6PacketBuilder.dstAddr((Inet6Address) packet.getHeader().getSrcAddr());
            iPv6PacketBuilder.correctLengthAtBuild(true);
            iPv6PacketBuilder.payloadBuilder(udpPacketBuilder);
            datagram = iPv6PacketBuilder.build();
        }
        // The whole IP datagram, headers included, goes to the stream as raw bytes.
        outputStream.write(datagram.getRawData());
    }

    /**
     * True when a trie is loaded and the lists were loaded for this white-list mode (skipWhitelist
     * as in loadDictionary).
     */
    public final boolean isLoaded(boolean skipWhitelist) {
        return this.trieBuffer != null && this.loadedSkipWhitelist == skipWhitelist;
    }

    /**
     * Returns false and leaves every list and the trie as they were when the trie file is missing.
     * Otherwise it reloads the blacklist from source 4 and, unless skipWhitelist is set, the
     * whitelist from source 5. It then replaces the trie and returns true.
     */
    public final boolean loadDictionary(boolean skipWhitelist) throws IOException {
        File localFile = new File(MainApplication.instance.getFilesDir(), "android_ad_dictionary.trie");
        if (!localFile.exists()) {
            return false;
        }
        String localSourceData = DaoManager.instance.fetchSourceData(4L);
        this.blacklist.clear();
        if (!TextUtils.isEmpty(localSourceData)) {
            // Each line starts with a flag character; only lines starting with '1' are kept,
            // without the flag. For example, "1ads.com" adds "ads.com" and "0ads.com" is skipped.
            for (String sourceItem : localSourceData.split("\n")) {
                if (sourceItem.charAt(0) == '1') {
                    this.blacklist.add(sourceItem.substring(1));
                }
            }
        }
        // With skipWhitelist set, the whitelist is kept; bypassDomains are added when missing.
        if (!skipWhitelist) {
            localSourceData = DaoManager.instance.fetchSourceData(5L);
            this.whitelist.clear();
            if (!TextUtils.isEmpty(localSourceData)) {
                String[] whiteStrs = localSourceData.split("\n");

                for (String whiteStr : whiteStrs) {
                    if (whiteStr.charAt(0) == '1') {
                        this.whitelist.add(whiteStr.substring(1));
                    }
                }
            }
        }
        // This runs after the whitelist may have been cleared and refilled, so these suffixes are
        // present whatever the stored data holds.
        for (String bypassDomain : bypassDomains) {
            if (!this.whitelist.contains(bypassDomain)) {
                this.whitelist.add(bypassDomain);
            }
        }
        FileInputStream fileInputStream = new FileInputStream(localFile);
        // The file length only sizes the first buffer; the loop below copies however many bytes
        // are actually read.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((int) localFile.length());
        byte[] chunk = new byte[8192];
        while (true) {
            int read = fileInputStream.read(chunk);
            if (read == -1) {
                break;
            }
            byteArrayOutputStream.write(chunk, 0, read);
        }
        ByteBuffer buffer = ByteBuffer.wrap(byteArrayOutputStream.toByteArray());
        // Little-endian order governs the getInt calls that read child offsets in shouldBlock.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.trieBuffer = buffer;
        // Set together with the buffer, so isLoaded can tell which white-list mode the current
        // trie was loaded under.
        this.loadedSkipWhitelist = skipWhitelist;
        AppUtils.closeQuietly(fileInputStream);
        AppUtils.closeQuietly(byteArrayOutputStream);
        return true;
    }

    /**
     * Returns false and keeps the old list when the file is missing. Otherwise it builds a fresh
     * map and assigns it only after the last line, so classify keeps using the old list until the
     * read completes.
     */
    public final boolean loadFishingList() throws IOException {
        File localFile = new File(MainApplication.instance.getFilesDir(), "fishing_list.txt");
        if (!localFile.exists()) {
            return false;
        }
        FileInputStream fis = new FileInputStream(localFile);
        BufferedReader fishingReader = new BufferedReader(new InputStreamReader(fis));
        SparseArray fishingList = new SparseArray();
        while (true) {
            String domain = fishingReader.readLine();
            if (domain == null) {
                fishingReader.close();
                this.fishingList = fishingList;
                return true;
            }
            // Lines are trimmed and blank ones skipped, so "  a.com " is stored as "a.com" under
            // key 5.
            domain = domain.trim();
            if (!domain.isEmpty()) {
                ArrayList domainList = (ArrayList) fishingList.get(domain.length());
                if (domainList == null) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(domain);
                    fishingList.put(domain.length(), arrayList);
                } else {
                    domainList.add(domain);
                }
            }
        }
    }

    /**
     * Returns 1 for blocked, 2 for an exact fishing-list match and 3 otherwise. The trie check
     * comes first, so a name that is both blocked and listed returns 1. Each check runs only while
     * its flag is on.
     */
    public final int classify(String domain) {
        if (this.trieOn) {
            if (shouldBlock(domain)) {
                return 1;
            }
        }
        if (this.fishingOn) {
            ArrayList domainList = (ArrayList) this.fishingList.get(domain.length());
            if (domainList != null) {
                // String equality is used, so the match is exact and case-sensitive.
                if (domainList.contains(domain)) {
                    return 2;
                }
            }
        }
        return 3;
    }

    /**
     * The order decides the result: no trie means false, then any whitelist suffix means false,
     * then any blacklist suffix means true, and only then is the trie walked. A name matching both
     * lists is therefore allowed.
     */
    public final boolean shouldBlock(String domain) {
        if (this.trieBuffer == null) {
            return false;
        }
        ArrayList obj = this.whitelist;
        int length = this.whitelist.size();

        for (int i = 0; i < length; i++) {
            if (domain.endsWith((String) obj.get(i))) {
                return false;
            }
        }
        obj = this.blacklist;

        length = this.blacklist.size();
        for (int i2 = 0; i2 < length; i2++) {
            if (domain.endsWith((String) obj.get(i2))) {
                return true;
            }
        }
        // Walks the suffix trie from the last character; a node is a flag byte
        // followed by 5-byte (char, int offset) entries ended by 0xFF.
        int girthId = domain.length() - 1;
        int jumpFrom = 0;
        while (girthId >= 0) {
            char targetChar = domain.charAt(girthId);
            // A flag of 1 marks that a blocked entry ends at this node. Reaching it at a label
            // boundary blocks, even when the trie goes on with '.' for a longer entry.
            boolean unBlock = (this.trieBuffer.get(jumpFrom) & 255) == 1;
            if (unBlock && targetChar == '.') {
                return true;
            }
            // Steps past the flag byte to the first entry.
            jumpFrom += 1;
            int nextId = -1;
            while (true) {
                // Entry characters are single bytes, and 255 ends the node, so a domain character
                // above 254 never finds a child.
                char mark = (char) (this.trieBuffer.get(jumpFrom) & 255);
                if (mark == 255) {
                    nextId = -1;
                    break;
                } else if (mark == targetChar) {
                    jumpFrom += 1;
                    // The four bytes after the character are the absolute offset of the child
                    // node.
                    nextId = this.trieBuffer.getInt(jumpFrom);
                    break;
                }
                // Skips this entry's character byte and its 4-byte offset.
                jumpFrom += 5;
            }
            jumpFrom = nextId;
            // With no child for the current character, the domain is not blocked: a flagged node
            // followed by '.' has already returned above. Example: with "ads.com" flagged,
            // "x.ads.com" returns true at '.', while "zzads.com" and "xads.com" stop at 'z' and 'x'
            // and return false.
            if (jumpFrom < 0) {
                return false;
            }
            girthId--;
        }
        // Every character matched, so the name equals a trie entry exactly. Here any nonzero flag
        // blocks: "ads.com" itself is blocked when its node is flagged.
        return (this.trieBuffer.get(jumpFrom) & 255) != 0;
    }
}
