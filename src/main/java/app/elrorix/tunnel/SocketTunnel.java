/*
 * Holds one end of a paired tunnel: a non-blocking SocketChannel, its Selector, a thread-safe
 * queue of buffers to write, and a link to the peer end. close shuts this end, can close the peer,
 * and removes the tunnel id from TunnelRegistry.entries.
 */
package app.elrorix.tunnel;

import app.net.AppUtils;

import tunnel.TunnelRegistry;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SocketTunnel {
    public boolean closed = false;
    public InetSocketAddress address;
    public final SocketChannel channel;
    public SocketTunnel peer;
    public final ConcurrentLinkedQueue<ByteBuffer> pendingWrites;
    public final Selector selector;
    public short tunnelId;

    /**
     * Later calls return at once once closed is set; passing true closes the peer with false, so
     * the peer does not call back into this end.
     */
    public final void close(boolean z) {
        if (this.closed) {
            return;
        }
        AppUtils.closeQuietly(this.channel);
        SocketTunnel socketTunnel = this.peer;
        if (socketTunnel != null && z) {
            socketTunnel.close(false);
        }
        this.peer = null;
        this.closed = true;
        TunnelRegistry.entries.remove(Short.valueOf(this.tunnelId));
    }

    /**
     * Opens the channel in non-blocking mode but does not connect it; the address and id are only
     * stored here.
     */
    public SocketTunnel(InetSocketAddress inetSocketAddress, Selector selector, short s) throws IOException {
        this.pendingWrites = new ConcurrentLinkedQueue<>();
        SocketChannel open = SocketChannel.open();
        open.configureBlocking(false);
        this.channel = open;
        this.selector = selector;
        this.address = inetSocketAddress;
        this.tunnelId = s;
    }

    /**
     * Wraps a channel that already exists, leaving address null and tunnelId at 0.
     */
    public SocketTunnel(SocketChannel socketChannel, Selector selector) {
        this.pendingWrites = new ConcurrentLinkedQueue<>();
        this.channel = socketChannel;
        this.selector = selector;
    }
}
