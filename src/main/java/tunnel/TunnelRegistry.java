package tunnel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The NAT table of TCP mode, shared by the packet relay and the local proxy. */
public final class TunnelRegistry {

    /** The app's local port to its connection. */
    public static final Map<Short, TunnelEntry> entries = new ConcurrentHashMap<>();

    private TunnelRegistry() {
    }
}
