package tunnel;

/**
 * One TCP connection redirected through the local proxy in TCP mode, keyed in TunnelRegistry by the
 * app's local port. Addresses are IPv4 in host order, ports as signed shorts.
 */
public final class TunnelEntry {
    /** The app's source port. */
    public short localPort;
    /** The address the app connected to. */
    public int address;
    /** The port the app connected to. */
    public short remotePort;
    /** Time of the last packet, in ms; entries idle for a minute are dropped. */
    public long lastSeen;
    public int packetCount;
    /** Payload bytes sent so far; 0 until the first payload went out. */
    public int byteCount;
    /** Host from the TLS server name or the HTTP Host header, null until one is found. */
    public String host;
    public boolean tls;
    public boolean http;
}
