/*
 * Adds no behavior to SocketTunnel; it passes the address, selector and tunnel id to the opening
 * constructor.
 */
package app.elrorix.tunnel;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.Selector;

public final class TcpTunnelConnector extends SocketTunnel {
    public TcpTunnelConnector(InetSocketAddress inetSocketAddress, Selector selector, short s) throws IOException {
        super(inetSocketAddress, selector, s);
    }
}
