package com.bumptech.glide;

import ip.IpHeader;
import jp.velberia.adblock.R;
import tcp.TcpHeader;

/**
 * Packet helpers of the VPN's TCP mode (big-endian fields, checksums, the HTTP Host header) and the
 * serial/licence status texts.
 */
public class e_2 {

    /** Big-endian 16-bit value at offset; callers mask with 0xFFFF for the unsigned value. */
    public static short M(int offset, byte[] data) {
        return (short) (((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF));
    }

    /** Writes a big-endian 32-bit value at offset. */
    public static void a0(byte[] data, int offset, int value) {
        data[offset] = (byte) (value >>> 24);
        data[offset + 1] = (byte) (value >>> 16);
        data[offset + 2] = (byte) (value >>> 8);
        data[offset + 3] = (byte) value;
    }

    /** Writes a big-endian 16-bit value at offset. */
    public static void b0(byte[] data, int offset, short value) {
        data[offset] = (byte) (value >>> 8);
        data[offset + 1] = (byte) value;
    }

    /** Recomputes the IPv4 header checksum and the TCP checksum after a rewrite. */
    public static void o(IpHeader ip, TcpHeader tcp) {
        byte[] data = ip.data;
        int ipLength = ip.headerLength();
        b0(data, 10, (short) 0);
        b0(data, 10, (short) ~fold(sum(data, 0, ipLength, 0)));

        int tcpLength = ip.totalLength() - ipLength;
        b0(data, tcp.offset + 16, (short) 0);
        // Pseudo header: source and destination address, protocol 6 and the TCP length.
        long pseudo = sum(data, 12, 8, 0) + 6 + tcpLength;
        b0(data, tcp.offset + 16, (short) ~fold(sum(data, tcp.offset, tcpLength, pseudo)));
    }

    /** Value of the first Host header in the request lines, without a port; null when absent. */
    public static String z(String[] lines) {
        for (String line : lines) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("host")) {
                String host = line.substring(colon + 1).trim();
                int port = host.lastIndexOf(':');
                if (port > 0 && host.indexOf(']') < port) {
                    host = host.substring(0, port);
                }
                return host;
            }
        }
        return null;
    }

    /** Ones'-complement sum of 16-bit words, an odd last byte padded with zero. */
    private static long sum(byte[] data, int offset, int length, long sum) {
        int end = offset + length;
        for (int i = offset; i + 1 < end; i += 2) {
            sum += ((data[i] & 0xFF) << 8) | (data[i + 1] & 0xFF);
        }
        if ((length & 1) != 0) {
            sum += (data[end - 1] & 0xFF) << 8;
        }
        return sum;
    }

    private static int fold(long sum) {
        while ((sum >> 16) != 0) {
            sum = (sum & 0xFFFF) + (sum >> 16);
        }
        return (int) sum;
    }

    /**
     * The message for an activation result code: 1 success, -1 no answer from the server, -3 a
     * server error, -4 no connection; any other code is a refusal by the licence server. The flag
     * (false at every caller) asks for the same texts.
     */
    public static int B(int code, boolean reset) {
        switch (code) {
            case 1:
                return R.string.serial_status_ok;
            case -1:
                return R.string.serial_status_no_answer;
            case -3:
                return R.string.serial_status_server_error;
            case -4:
                return R.string.serial_status_no_network;
            default:
                return R.string.serial_status_refused;
        }
    }

    /**
     * The anchor of a swipeable's state: the first key of anchors mapped to value, or null
     * (app/ui/SwipeableModifierLambda).
     */
    public static Float i(Object value, java.util.Map<?, ?> anchors) {
        for (java.util.Map.Entry<?, ?> entry : anchors.entrySet()) {
            if (java.util.Objects.equals(entry.getValue(), value)) {
                return (Float) entry.getKey();
            }
        }
        return null;
    }
}
