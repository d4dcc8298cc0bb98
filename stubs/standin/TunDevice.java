package standin;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the VPN's tun interface under Robolectric, whose VpnService.Builder has no device
 * (establish() gives null, and addAddress, addDisallowedApplication and protect(DatagramSocket)
 * fail on the JVM).
 * <p>
 * A run plugs a device, then starts the VPN with the host's shadows of VpnService and its Builder
 * (the tests' TunShadows), which record the configuration here and hand out {@link #establish()}.
 * establish() hands BlockService a
 * descriptor (one end of a UDP pair on 127.0.0.1, so each read gives one packet and each write
 * sends one); the run writes packets into the other end with {@link #write} and reads what the VPN
 * writes back with {@link #read}. While no packet waits, the device sends the reader empty
 * datagrams every 10 ms, so a read returns at once with nothing, as a non-blocking tun read does on
 * Android (there it gives 0; a JVM stream reports -1).
 */
public final class TunDevice {

    private static TunDevice current;

    /** The tunnel's configuration as BlockService built it. */
    public final List<String> addresses = Collections.synchronizedList(new ArrayList<>());
    public final List<String> routes = Collections.synchronizedList(new ArrayList<>());
    public final List<String> dnsServers = Collections.synchronizedList(new ArrayList<>());
    public final List<String> disallowedApplications = Collections.synchronizedList(new ArrayList<>());

    /** The VPN's end, whose descriptor establish() hands out. */
    private final DatagramChannel vpnEnd;
    /** The run's end. */
    private final DatagramChannel runEnd;
    private final Thread waker;
    private volatile boolean closed;
    private volatile int establishCount;

    private TunDevice() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        vpnEnd = DatagramChannel.open().bind(new InetSocketAddress(loopback, 0));
        runEnd = DatagramChannel.open().bind(new InetSocketAddress(loopback, 0));
        // Only the VPN's end is connected: it reads and writes plain datagrams on its descriptor.
        // The run's end sends with an address, which (unlike a connected channel) also sends the
        // empty datagrams.
        vpnEnd.connect(runEnd.getLocalAddress());
        waker = new Thread(this::wake, "TunDevice");
        waker.setDaemon(true);
        waker.start();
    }

    /** Plugs a new device; the next establish() hands out its descriptor. */
    public static synchronized TunDevice plug() throws IOException {
        unplug();
        current = new TunDevice();
        return current;
    }

    /** Removes the device and closes both ends. */
    public static synchronized void unplug() {
        if (current != null) {
            current.closed = true;
            current.waker.interrupt();
            current = null;
        }
    }

    public static synchronized TunDevice current() {
        return current;
    }

    /** How many times establish() handed out this device. */
    public int establishCount() {
        return establishCount;
    }

    /** True once the VPN closed its descriptor. */
    public boolean isClosed() {
        return closed;
    }

    /** Writes one packet into the tunnel, as an app's traffic would arrive. */
    public void write(byte[] packet) throws IOException {
        runEnd.send(ByteBuffer.wrap(packet), vpnEnd.getLocalAddress());
    }

    /** The next packet the VPN wrote into the tunnel, or null after timeoutMs. */
    public byte[] read(long timeoutMs) throws IOException {
        DatagramSocket socket = runEnd.socket();
        socket.setSoTimeout((int) timeoutMs);
        java.net.DatagramPacket packet = new java.net.DatagramPacket(new byte[65536], 65536);
        try {
            socket.receive(packet);
        } catch (SocketTimeoutException e) {
            return null;
        }
        return Arrays.copyOf(packet.getData(), packet.getLength());
    }

    /** Empty datagrams every 10 ms make a blocked read return 0; they go on a while after close. */
    private void wake() {
        ByteBuffer empty = ByteBuffer.allocate(0);
        long closedAt = 0;
        try {
            while (closedAt == 0 || System.currentTimeMillis() - closedAt < 200) {
                if (closed && closedAt == 0) {
                    closedAt = System.currentTimeMillis();
                }
                runEnd.send(empty.duplicate(), vpnEnd.getLocalAddress());
                Thread.sleep(10);
            }
        } catch (IOException | InterruptedException e) {
            // The run unplugged the device.
        } finally {
            try {
                vpnEnd.close();
                runEnd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** The VPN closed its end: the waker goes on a while, so a reader blocked on it returns. */
    private void close() {
        closed = true;
    }

    /** The descriptor of the VPN's end, as VpnService.Builder.establish() gives it. */
    public ParcelFileDescriptor establish() throws IOException {
        establishCount++;
        File placeholder = File.createTempFile("tun", null);
        placeholder.deleteOnExit();
        return new Descriptor(ParcelFileDescriptor.open(placeholder,
                ParcelFileDescriptor.MODE_READ_ONLY), channelFd(vpnEnd));
    }

    /**
     * The socket's file descriptor. The JDK keeps it in a private field of its channel class; the
     * field is read through sun.misc.Unsafe, which needs no opened module.
     */
    private static FileDescriptor channelFd(DatagramChannel channel) throws IOException {
        try {
            Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            Field fd = channel.getClass().getDeclaredField("fd");
            long offset = (long) unsafe.getClass().getMethod("objectFieldOffset", Field.class)
                    .invoke(unsafe, fd);
            return (FileDescriptor) unsafe.getClass()
                    .getMethod("getObject", Object.class, long.class).invoke(unsafe, channel, offset);
        } catch (ReflectiveOperationException e) {
            throw new IOException("no descriptor for the tun stand-in", e);
        }
    }

    /** The descriptor establish() returns: the VPN's end; closing it closes the device. */
    private final class Descriptor extends ParcelFileDescriptor {
        private final FileDescriptor fd;

        Descriptor(ParcelFileDescriptor placeholder, FileDescriptor fd) {
            super(placeholder);
            this.fd = fd;
        }

        @Override
        public FileDescriptor getFileDescriptor() {
            return fd;
        }

        /** Closes the device; the placeholder stays open, as closing it needs JDK internals. */
        @Override
        public void close() {
            TunDevice.this.close();
        }
    }
}
