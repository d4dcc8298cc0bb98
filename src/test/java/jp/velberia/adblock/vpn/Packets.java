package jp.velberia.adblock.vpn;

import org.pcap4j.packet.IllegalRawDataException;
import org.pcap4j.packet.IpV4Packet;
import org.pcap4j.packet.IpV4Rfc791Tos;
import org.pcap4j.packet.UdpPacket;
import org.pcap4j.packet.UnknownPacket;
import org.pcap4j.packet.namednumber.IpNumber;
import org.pcap4j.packet.namednumber.IpVersion;
import org.pcap4j.packet.namednumber.UdpPort;
import org.xbill.DNS.DClass;
import org.xbill.DNS.Message;
import org.xbill.DNS.Name;
import org.xbill.DNS.Record;
import org.xbill.DNS.Type;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** Builds what a run feeds the VPN (DNS query packets, the ad trie) and reads its answers. */
public final class Packets {

    static final Inet4Address TUN = address("10.1.10.1");
    static final Inet4Address DNS_SERVER = address("8.8.8.8");

    private Packets() {
    }

    static Inet4Address address(String dotted) {
        try {
            return (Inet4Address) InetAddress.getByName(dotted);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** An IPv4/UDP packet from the tunnel address and srcPort to the DNS server, asking an A record. */
    static byte[] query(String host, int id, int srcPort) throws IOException {
        Message message = Message.newQuery(Record.newRecord(Name.fromString(host + "."), Type.A, DClass.IN));
        message.getHeader().setID(id);
        return udp(TUN, srcPort, DNS_SERVER, 53, message.toWire());
    }

    /** An IPv4/UDP packet with the payload. */
    static byte[] udp(Inet4Address src, int srcPort, Inet4Address dst, int dstPort, byte[] payload) {
        UdpPacket.Builder udp = new UdpPacket.Builder()
                .srcPort(UdpPort.getInstance((short) srcPort)).dstPort(UdpPort.getInstance((short) dstPort))
                .srcAddr(src).dstAddr(dst)
                .payloadBuilder(new UnknownPacket.Builder().rawData(payload))
                .correctChecksumAtBuild(true).correctLengthAtBuild(true);
        return new IpV4Packet.Builder()
                .version(IpVersion.IPV4).tos(IpV4Rfc791Tos.newInstance((byte) 0))
                .identification((short) srcPort).ttl((byte) 64).protocol(IpNumber.UDP)
                .srcAddr(src).dstAddr(dst).payloadBuilder(udp)
                .correctChecksumAtBuild(true).correctLengthAtBuild(true)
                .build().getRawData();
    }

    /** An answer packet the VPN wrote: its IP/UDP framing and the DNS message. */
    static final class Reply {
        final IpV4Packet ip;
        final UdpPacket udp;
        final Message dns;

        Reply(byte[] raw) throws IllegalRawDataException, IOException {
            ip = IpV4Packet.newPacket(raw, 0, raw.length);
            udp = ip.get(UdpPacket.class);
            dns = new Message(udp.getPayload().getRawData());
        }
    }

    /**
     * The ad dictionary file: a suffix trie walked from a domain's last character, little-endian.
     * A node is a flag byte (1: a listed domain ends here), then 5-byte entries (character, offset
     * of the child node), then 0xFF. The root is at offset 0.
     */
    public static byte[] trie(String... domains) {
        Node root = new Node();
        for (String domain : domains) {
            Node node = root;
            for (int i = domain.length() - 1; i >= 0; i--) {
                node = node.children.computeIfAbsent(domain.charAt(i), c -> new Node());
            }
            node.flag = 1;
        }
        List<Node> order = new ArrayList<>();
        root.collect(order);
        int offset = 0;
        for (Node node : order) {
            node.offset = offset;
            offset += 2 + 5 * node.children.size();
        }
        ByteBuffer out = ByteBuffer.allocate(offset).order(ByteOrder.LITTLE_ENDIAN);
        for (Node node : order) {
            out.put((byte) node.flag);
            node.children.forEach((c, child) -> out.put((byte) c.charValue()).putInt(child.offset));
            out.put((byte) 0xFF);
        }
        return out.array();
    }

    private static final class Node {
        int flag;
        int offset;
        final TreeMap<Character, Node> children = new TreeMap<>();

        void collect(List<Node> order) {
            order.add(this);
            for (Node child : children.values()) {
                child.collect(order);
            }
        }
    }
}
