/*
 * Forwards a captured DNS query over a UDP DatagramChannel and writes the answer back to the
 * output stream. connect must run before send: it protects the socket through VpnService, connects
 * it and registers it for reads with this relay attached. send remembers the captured IP packet
 * and writes its UDP payload; receive passes that packet and the reply bytes to
 * FilterManager.writeSpoofedPacket. After close nulls the channel, connect, send and receive
 * return without effect.
 */
package app.elrorix.tunnel;

import android.net.VpnService;

import app.net.AppUtils;

import buffer.BufferPool;

import app.brimelin.FilterManager;

import org.pcap4j.packet.IpPacket;
import org.pcap4j.packet.UdpPacket;

import jp.velberia.adblock.vpn.BlockService;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class UdpRelay {
    public SelectionKey selectionKey;
    public DatagramChannel channel;
    public long lastActivity = 0;
    /**
     * Only one query is tracked: a second send before receive replaces it, and receive clears it.
     */
    public IpPacket pending;
    public InetSocketAddress remoteAddress;
    public final OutputStream outputStream;
    public final ArrayList relays;
    public final Selector selector;
    public final VpnService vpnService;

    public UdpRelay(BlockService blockService, DatagramChannel datagramChannel, Selector selector, OutputStream outputStream, ArrayList arrayList) {
        this.channel = datagramChannel;
        this.selector = selector;
        this.outputStream = outputStream;
        this.vpnService = blockService;
        this.relays = arrayList;
    }

    public final void close() {
        SelectionKey selectionKey = this.selectionKey;
        if (selectionKey != null) {
            selectionKey.cancel();
        }
        AppUtils.closeQuietly(this.channel);
        this.channel = null;
    }

    public final void connect(InetSocketAddress inetSocketAddress) throws IOException {
        DatagramChannel datagramChannel = this.channel;
        if (datagramChannel == null) {
            return;
        }
        // If protect fails, nothing is connected or registered and an IOException is thrown.
        if (this.vpnService.protect(datagramChannel.socket())) {
            this.remoteAddress = inetSocketAddress;
            if (this.channel.isBlocking()) {
                this.channel.configureBlocking(false);
            }
            this.channel.connect(inetSocketAddress);
            // Waking the selector first lets register proceed if another thread is blocked in
            // select on it; interest value 1 is SelectionKey.OP_READ.
            this.selector.wakeup();
            try {
                this.selectionKey = this.channel.register(this.selector, 1, this);
                return;
            } catch (ClosedSelectorException e) {
                e.printStackTrace();
                this.relays.remove(this);
                close();
                return;
            }
        }
        throw new IOException("[UDP]Can not protect remote tunnel socket.");
    }

    public final void receive() throws IOException {
        if (this.channel == null) {
            return;
        }
        ConcurrentLinkedQueue<ByteBuffer> concurrentLinkedQueue = BufferPool.pool;
        ByteBuffer poll = concurrentLinkedQueue.poll();
        // An empty pool falls back to a fresh 4096-byte buffer.
        if (poll == null) {
            poll = ByteBuffer.allocate(4096);
        }
        if (this.channel.read(poll) > 0) {
            ((Buffer) poll).flip();
            FilterManager filterManager = FilterManager.instance;
            IpPacket packet = this.pending;
            // Throws NullPointerException if FilterManager.instance is null, before anything is
            // written.
            filterManager.getClass();
            // Only the bytes received form the answer, not the rest of the buffer.
            FilterManager.writeSpoofedPacket(packet, Arrays.copyOf(poll.array(), poll.limit()), this.outputStream);
            ((Buffer) poll).clear();
            concurrentLinkedQueue.offer(poll);
        }
        // The pending packet is cleared and lastActivity updated even when the read returned
        // nothing.
        this.pending = null;
        this.lastActivity = System.currentTimeMillis();
    }

    public final void send(IpPacket packet, UdpPacket dnsPacket) throws IOException {
        if (this.channel == null) {
            return;
        }
        this.pending = packet;
        // On a connected DatagramChannel this write sends the whole payload as one datagram to
        // remoteAddress.
        this.channel.write(ByteBuffer.wrap(dnsPacket.getPayload().getRawData()));
        this.lastActivity = System.currentTimeMillis();
    }
}
