package jp.velberia.adblock.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pcap4j.packet.IpV4Packet;
import org.pcap4j.packet.IpV4Rfc791Tos;
import org.pcap4j.packet.TcpPacket;
import org.pcap4j.packet.UnknownPacket;
import org.pcap4j.packet.namednumber.IpNumber;
import org.pcap4j.packet.namednumber.IpVersion;
import org.pcap4j.packet.namednumber.TcpPort;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import app.brimelin.DnsRelay;
import app.brimelin.FilterManager;
import tunnel.TunnelEntry;
import tunnel.TunnelRegistry;

/**
 * The debug TCP mode: apps' TCP packets are redirected to the local proxy and back, a connection
 * whose HTTP host is an ad domain is dropped, and the proxy pipes a redirected connection to its
 * original destination.
 */
@RunWith(RobolectricTestRunner.class)
public class TcpModeTest {

    static final Inet4Address SERVER = Packets.address("93.184.216.34");

    Application app;
    BlockService service;
    DnsRelay relay;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        VpnRun.openDatabase();
        VpnRun.putFilterFiles(app);
        FilterManager.instance.loadDictionary(false);
        service = Robolectric.buildService(BlockService.class).create().get();
        relay = new DnsRelay(service, "203.0.113.10", true);
        TunnelRegistry.entries.clear();
    }

    @After
    public void tearDown() {
        relay.connectionTable.thread.interrupt();
        relay.responder.thread.interrupt();
        TunnelRegistry.entries.clear();
    }

    static byte[] tcp(Inet4Address src, int srcPort, Inet4Address dst, int dstPort, String payload) {
        TcpPacket.Builder tcp = new TcpPacket.Builder()
                .srcPort(TcpPort.getInstance((short) srcPort)).dstPort(TcpPort.getInstance((short) dstPort))
                .srcAddr(src).dstAddr(dst).sequenceNumber(1).window((short) 65535)
                .syn(payload == null).ack(payload != null).psh(payload != null)
                .correctChecksumAtBuild(true).correctLengthAtBuild(true);
        if (payload != null) {
            tcp.payloadBuilder(new UnknownPacket.Builder().rawData(payload.getBytes()));
        }
        return new IpV4Packet.Builder()
                .version(IpVersion.IPV4).tos(IpV4Rfc791Tos.newInstance((byte) 0)).ttl((byte) 64)
                .protocol(IpNumber.TCP).srcAddr(src).dstAddr(dst).payloadBuilder(tcp)
                .correctChecksumAtBuild(true).correctLengthAtBuild(true)
                .build().getRawData();
    }

    /** One packet through the relay; what it writes back into the tunnel, or null. */
    IpV4Packet relayOne(byte[] packet) throws Exception {
        File in = new File(app.getCacheDir(), "in");
        File out = new File(app.getCacheDir(), "out");
        Files.write(in.toPath(), packet);
        try (FileInputStream input = new FileInputStream(in);
             FileOutputStream output = new FileOutputStream(out)) {
            relay.relayPacket(input, output);
        }
        byte[] written = Files.readAllBytes(out.toPath());
        return written.length == 0 ? null : IpV4Packet.newPacket(written, 0, written.length);
    }

    static void assertValid(IpV4Packet packet) {
        assertTrue(packet.getHeader().hasValidChecksum(false));
        assertTrue(packet.get(TcpPacket.class).hasValidChecksum(
                packet.getHeader().getSrcAddr(), packet.getHeader().getDstAddr(), false));
    }

    @Test
    public void anAppsConnectionGoesToTheProxyAndItsAnswersBackToTheApp() throws Exception {
        int proxyPort = relay.connectionTable.port & 0xFFFF;

        IpV4Packet toProxy = relayOne(tcp(Packets.TUN, 50000, SERVER, 443, null));
        assertEquals(SERVER, toProxy.getHeader().getSrcAddr());
        assertEquals(Packets.TUN, toProxy.getHeader().getDstAddr());
        assertEquals(50000, toProxy.get(TcpPacket.class).getHeader().getSrcPort().valueAsInt());
        assertEquals(proxyPort, toProxy.get(TcpPacket.class).getHeader().getDstPort().valueAsInt());
        assertValid(toProxy);
        TunnelEntry entry = TunnelRegistry.entries.get((short) 50000);
        assertEquals(443, entry.remotePort & 0xFFFF);

        IpV4Packet toApp = relayOne(tcp(Packets.TUN, proxyPort, SERVER, 50000, "answer"));
        assertEquals(SERVER, toApp.getHeader().getSrcAddr());
        assertEquals(Packets.TUN, toApp.getHeader().getDstAddr());
        assertEquals(443, toApp.get(TcpPacket.class).getHeader().getSrcPort().valueAsInt());
        assertEquals(50000, toApp.get(TcpPacket.class).getHeader().getDstPort().valueAsInt());
        assertValid(toApp);
    }

    @Test
    public void anHttpRequestToAnAdHostIsDropped() throws Exception {
        relayOne(tcp(Packets.TUN, 50001, SERVER, 80, null));
        String get = "GET /pixel.gif HTTP/1.1\r\nHost: pixel.ads.example:80\r\nAccept: */*\r\n\r\n";

        assertNull(relayOne(tcp(Packets.TUN, 50001, SERVER, 80, get)));
        assertNull(TunnelRegistry.entries.get((short) 50001));

        relayOne(tcp(Packets.TUN, 50002, SERVER, 80, null));
        String news = "GET / HTTP/1.1\r\nHost: news.example\r\n\r\n";
        assertEquals(Packets.TUN, relayOne(tcp(Packets.TUN, 50002, SERVER, 80, news)).getHeader().getDstAddr());
        assertEquals("news.example", TunnelRegistry.entries.get((short) 50002).host);
    }

    @Test
    public void theProxyPipesARedirectedConnectionToItsDestination() throws Exception {
        relay.connectionTable.thread.start();
        try (ServerSocket destination = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket app = new Socket()) {
            app.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            TunnelEntry entry = new TunnelEntry();
            entry.address = 0x7F000001;
            entry.remotePort = (short) destination.getLocalPort();
            TunnelRegistry.entries.put((short) app.getLocalPort(), entry);

            app.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                    relay.connectionTable.port & 0xFFFF));
            app.setSoTimeout((int) ScreenRun.WAIT_MS);
            app.getOutputStream().write("ping".getBytes());
            try (Socket remote = destination.accept()) {
                remote.setSoTimeout((int) ScreenRun.WAIT_MS);
                byte[] got = new byte[4];
                new DataInputStream(remote.getInputStream()).readFully(got);
                assertEquals("ping", new String(got));
                remote.getOutputStream().write("pong".getBytes());
            }
            byte[] back = new byte[4];
            new DataInputStream(app.getInputStream()).readFully(back);
            assertEquals("pong", new String(back));
        }
    }
}
