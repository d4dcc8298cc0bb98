package jp.velberia.adblock.vpn;

import org.xbill.DNS.ARecord;
import org.xbill.DNS.DClass;
import org.xbill.DNS.Flags;
import org.xbill.DNS.Message;
import org.xbill.DNS.Section;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the upstream DNS server on 127.0.0.1: answers every A query with its one address and
 * remembers the names it was asked.
 */
final class DnsStandIn implements AutoCloseable {
    final DatagramSocket socket;
    final InetAddress answer;
    final List<String> asked = new CopyOnWriteArrayList<>();
    private final Thread thread;

    DnsStandIn(InetAddress answer) throws IOException {
        this.answer = answer;
        this.socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.thread = new Thread(this::serve, "DnsStandIn");
        this.thread.setDaemon(true);
        this.thread.start();
    }

    /** The value of the upstream setting that points at this server. */
    String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    private void serve() {
        byte[] buffer = new byte[4096];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                Message query = new Message(java.util.Arrays.copyOf(request.getData(), request.getLength()));
                asked.add(query.getQuestion().getName().toString(true));
                Message reply = new Message(query.getHeader().getID());
                reply.getHeader().setFlag(Flags.QR);
                reply.getHeader().setFlag(Flags.RA);
                reply.addRecord(query.getQuestion(), Section.QUESTION);
                reply.addRecord(new ARecord(query.getQuestion().getName(), DClass.IN, 60, answer), Section.ANSWER);
                byte[] wire = reply.toWire();
                socket.send(new DatagramPacket(wire, wire.length, request.getSocketAddress()));
            } catch (SocketException e) {
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}
