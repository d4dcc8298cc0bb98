package ip;

/**
 * View of the IPv4 header at the start of a packet buffer; the packet relay rewrites addresses in
 * place through it.
 */
public final class IpHeader {
    /** The packet; the header starts at 0. */
    public byte[] data;

    /** Header length in bytes, from the IHL field. */
    public int headerLength() {
        return (data[0] & 0x0F) * 4;
    }

    /** Total length of the packet, from the header. */
    public int totalLength() {
        return ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
    }

    /** Source address (offset 12). */
    public int getSource() {
        return readInt(12);
    }

    /** Destination address (offset 16). */
    public int getAddress() {
        return readInt(16);
    }

    private int readInt(int offset) {
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
                | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
    }
}
