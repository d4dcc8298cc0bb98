package tcp;

/** View of a TCP header inside a packet buffer, at offset (the IP header length). */
public final class TcpHeader {
    public byte[] data;
    public int offset;

    public TcpHeader(int offset) {
        this.offset = offset;
    }

    /** Header length in bytes, from the data-offset field. */
    public int headerLength() {
        return ((data[offset + 12] & 0xF0) >> 4) * 4;
    }
}
