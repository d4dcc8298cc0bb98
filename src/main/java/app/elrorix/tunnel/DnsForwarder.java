package app.elrorix.tunnel;

import android.content.Context;
import android.text.TextUtils;

import org.pcap4j.packet.IpPacket;
import org.pcap4j.packet.UdpPacket;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.Iterator;

import jp.velberia.adblock.vpn.BlockService;

/**
 * Forwards the DNS queries DnsRelay lets through to the real DNS server and writes each answer back
 * into the tunnel. Every query gets its own protected UdpRelay; the thread waits for the answers and
 * closes each relay after its answer, or after RELAY_TIMEOUT_MS without one.
 */
public final class DnsForwarder implements Runnable {

    /**
     * Setting (block_sp) of the upstream DNS server, "host:port". Empty: each query goes to the
     * server it was sent to.
     */
    public static final String UPSTREAM_DNS = "upstream_dns";

    public static final long RELAY_TIMEOUT_MS = 10_000L;

    public final BlockService service;
    public final Selector selector;
    /** Waits for the answers; BlockService starts and interrupts it. */
    public final Thread thread;
    /** Relays waiting for an answer. */
    public final ArrayList<UdpRelay> relays = new ArrayList<>();
    /** The upstream setting, null when unset. */
    public final InetSocketAddress upstream;

    public DnsForwarder(BlockService service) throws IOException {
        this.service = service;
        this.selector = Selector.open();
        this.thread = new Thread(this, "DnsForwarder");
        this.upstream = upstream(service);
    }

    /** The upstream setting, or null when it is unset. */
    public static InetSocketAddress upstream(Context context) {
        String value = context.getSharedPreferences("block_sp", Context.MODE_PRIVATE)
                .getString(UPSTREAM_DNS, "");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        int colon = value.lastIndexOf(':');
        return new InetSocketAddress(value.substring(0, colon),
                Integer.parseInt(value.substring(colon + 1)));
    }

    /**
     * Sends the UDP payload to its destination (or the upstream server); the answer is written to
     * out as a packet from that destination to the asker. A query that can't be sent is dropped.
     */
    public void forward(IpPacket ip, UdpPacket udp, OutputStream out) {
        InetSocketAddress target = upstream != null ? upstream : new InetSocketAddress(
                ip.getHeader().getDstAddr(), udp.getHeader().getDstPort().valueAsInt());
        UdpRelay relay = null;
        try {
            relay = new UdpRelay(service, DatagramChannel.open(), selector, out, relays);
            // Counted from now, so the timeout can't take it before its query is sent.
            relay.lastActivity = System.currentTimeMillis();
            synchronized (relays) {
                relays.add(relay);
            }
            relay.connect(target);
            relay.send(ip, udp);
        } catch (IOException e) {
            e.printStackTrace();
            if (relay != null) {
                synchronized (relays) {
                    relays.remove(relay);
                }
                relay.close();
            }
        }
    }

    @Override
    public void run() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                selector.select(1000);
                Iterator<SelectionKey> keys = selector.selectedKeys().iterator();
                while (keys.hasNext()) {
                    SelectionKey key = keys.next();
                    keys.remove();
                    UdpRelay relay = (UdpRelay) key.attachment();
                    if (key.isValid() && key.isReadable()) {
                        try {
                            relay.receive();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        finish(relay);
                    }
                }
                dropIdle();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        } finally {
            synchronized (relays) {
                relays.clear();
            }
            for (SelectionKey key : selector.keys()) {
                ((UdpRelay) key.attachment()).close();
            }
            try {
                selector.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void finish(UdpRelay relay) {
        synchronized (relays) {
            relays.remove(relay);
        }
        relay.close();
    }

    /** Closes the relays that got no answer in time. */
    private void dropIdle() {
        long now = System.currentTimeMillis();
        ArrayList<UdpRelay> idle = new ArrayList<>();
        synchronized (relays) {
            for (UdpRelay relay : relays) {
                if (now - relay.lastActivity > RELAY_TIMEOUT_MS) {
                    idle.add(relay);
                }
            }
            relays.removeAll(idle);
        }
        for (UdpRelay relay : idle) {
            relay.close();
        }
    }
}
