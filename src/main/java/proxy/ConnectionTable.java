package proxy;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

import app.elrorix.tunnel.SocketTunnel;
import app.elrorix.tunnel.TcpTunnelConnector;
import jp.velberia.adblock.vpn.BlockService;
import tunnel.TunnelEntry;
import tunnel.TunnelRegistry;

/**
 * The local TCP proxy of TCP mode (debug switch). DnsRelay rewrites an app's connection to arrive
 * here from "original address : app port"; the proxy looks the app port up in TunnelRegistry,
 * opens a protected connection to the original address and port, and pipes both ways.
 */
public final class ConnectionTable implements Runnable {

    public final BlockService service;
    public final Selector selector;
    public final ServerSocketChannel server;
    /** The proxy's port, as DnsRelay writes it into redirected packets. */
    public final short port;
    /** Accepts and pipes; BlockService starts and interrupts it. */
    public final Thread thread;

    public ConnectionTable(BlockService service) throws IOException {
        this.service = service;
        this.selector = Selector.open();
        this.server = ServerSocketChannel.open();
        this.server.configureBlocking(false);
        this.server.socket().bind(new InetSocketAddress(0));
        this.server.register(this.selector, SelectionKey.OP_ACCEPT);
        this.port = (short) this.server.socket().getLocalPort();
        this.thread = new Thread(this, "ConnectionTable");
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
                    try {
                        if (!key.isValid()) {
                            continue;
                        }
                        if (key.isAcceptable()) {
                            accept();
                        } else {
                            SocketTunnel tunnel = (SocketTunnel) key.attachment();
                            if (key.isConnectable()) {
                                connected(tunnel, key);
                            } else if (key.isReadable()) {
                                read(tunnel);
                            } else if (key.isWritable()) {
                                flush(tunnel);
                            }
                        }
                    } catch (IOException e) {
                        if (key.attachment() instanceof SocketTunnel) {
                            ((SocketTunnel) key.attachment()).close(true);
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        } finally {
            for (SelectionKey key : selector.keys()) {
                if (key.attachment() instanceof SocketTunnel) {
                    ((SocketTunnel) key.attachment()).close(true);
                }
            }
            try {
                server.close();
                selector.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** An app connection arrives: open its protected twin to the original destination. */
    private void accept() throws IOException {
        SocketChannel local = server.accept();
        if (local == null) {
            return;
        }
        short appPort = (short) ((InetSocketAddress) local.getRemoteAddress()).getPort();
        TunnelEntry entry = TunnelRegistry.entries.get(appPort);
        if (entry == null) {
            local.close();
            return;
        }
        InetAddress address = InetAddress.getByAddress(new byte[]{
                (byte) (entry.address >>> 24), (byte) (entry.address >>> 16),
                (byte) (entry.address >>> 8), (byte) entry.address});
        SocketTunnel app = new SocketTunnel(local, selector);
        TcpTunnelConnector remote = new TcpTunnelConnector(
                new InetSocketAddress(address, entry.remotePort & 0xFFFF), selector, appPort);
        app.peer = remote;
        remote.peer = app;
        local.configureBlocking(false);
        local.register(selector, SelectionKey.OP_READ, app);
        if (!service.protect(remote.channel.socket())) {
            app.close(true);
            return;
        }
        try {
            if (remote.channel.connect(remote.address)) {
                remote.channel.register(selector, SelectionKey.OP_READ, remote);
            } else {
                remote.channel.register(selector, SelectionKey.OP_CONNECT, remote);
            }
        } catch (IOException e) {
            // The destination can't be reached: the app's connection ends too.
            app.close(true);
        }
    }

    private void connected(SocketTunnel tunnel, SelectionKey key) throws IOException {
        tunnel.channel.finishConnect();
        key.interestOps(SelectionKey.OP_READ | (tunnel.pendingWrites.isEmpty() ? 0 : SelectionKey.OP_WRITE));
    }

    /** Bytes from one side are written to its peer, or queued while the peer can't take them. */
    private void read(SocketTunnel tunnel) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8192);
        int read = tunnel.channel.read(buffer);
        SocketTunnel peer = tunnel.peer;
        if (read < 0 || peer == null) {
            tunnel.close(true);
            return;
        }
        buffer.flip();
        peer.pendingWrites.add(buffer);
        flush(peer);
    }

    private void flush(SocketTunnel tunnel) throws IOException {
        SelectionKey key = tunnel.channel.keyFor(selector);
        if (!tunnel.channel.isConnected()) {
            return;
        }
        while (!tunnel.pendingWrites.isEmpty()) {
            ByteBuffer buffer = tunnel.pendingWrites.peek();
            tunnel.channel.write(buffer);
            if (buffer.hasRemaining()) {
                break;
            }
            tunnel.pendingWrites.poll();
        }
        if (key != null && key.isValid()) {
            key.interestOps(SelectionKey.OP_READ
                    | (tunnel.pendingWrites.isEmpty() ? 0 : SelectionKey.OP_WRITE));
        }
    }
}
