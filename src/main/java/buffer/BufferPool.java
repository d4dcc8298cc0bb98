package buffer;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Receive buffers of the DNS forwarder, reused between replies and dropped when the VPN stops. */
public final class BufferPool {

    public static final ConcurrentLinkedQueue<ByteBuffer> pool = new ConcurrentLinkedQueue<>();

    private BufferPool() {
    }
}
