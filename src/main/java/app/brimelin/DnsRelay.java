/*
 * Reads IP packets from the VPN stream one at a time into a shared 4096-byte buffer and, for each,
 * writes an answer, forwards it, redirects it or writes nothing. relayPacket is the entry point.
 * With TCP handling off, or for protocol 17, it hands the buffer to handleDnsQuery, which parses
 * it with pcap4j, classifies the first DNS question through FilterManager, and then either writes
 * a spoofed reply or forwards through DnsForwarder. TCP packets are redirected through the proxy
 * port held by ConnectionTable. Per-client-port state lives in the static TunnelRegistry map, so
 * packets returning from the proxy can be matched to their client.
 */
package app.brimelin;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.elrorix.tunnel.DnsForwarder;

import org.pcap4j.packet.IllegalRawDataException;
import org.pcap4j.packet.IpPacket;
import org.pcap4j.packet.IpSelector;
import org.pcap4j.packet.Packet;
import org.pcap4j.packet.UdpPacket;
import org.pcap4j.packet.namednumber.IpNumber;

import ip.IpHeader;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tcp.TcpHeader;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.vpn.BlockService;
import jp.velberia.adblock.vpn.model.ElroRixPacket;
import jp.velberia.adblock.vpn.model.PacketData;

import org.xbill.DNS.AAAARecord;
import org.xbill.DNS.ARecord;
import org.xbill.DNS.Address;
import org.xbill.DNS.DClass;
import org.xbill.DNS.Flags;
import org.xbill.DNS.Header;
import org.xbill.DNS.Message;
import org.xbill.DNS.Name;
import org.xbill.DNS.Record;
import org.xbill.DNS.SOARecord;
import org.xbill.DNS.Section;

import jp.velberia.adblock.R;

import license.LicenseEdition;

import logging.Logger2;

import tunnel.TunnelEntry;
import tunnel.TunnelRegistry;

import proxy.ConnectionTable;


/**
 * Relays IP packets read from the VPN interface.
 * <p>
 * DNS queries for blocked hosts are answered with spoofed replies; TCP
 * connections are redirected through a local proxy port and dropped once
 * their HTTP host or TLS server name turns out to be blocked.
 */
public final class DnsRelay
{
    /**
     * Dependencies
     */
    public final BlockService blockService;

    /**
     * Sends DNS packets that are not answered locally on through output; handleDnsQuery uses it in
     * three forwarding cases.
     */
    public final DnsForwarder responder;

    /**
     * Supplies the local proxy port that TCP packets are redirected to and that returning packets
     * are recognised by.
     */
    public final ConnectionTable connectionTable;

    /**
     * State
     */
    public final byte[] buffer;
    /**
     * ipPacket and ipView are views over the same buffer, so each read replaces the packet both of
     * them see; a packet must be handled completely before the next read.
     */
    public final IpHeader ipPacket;
    /**
     * Its offset starts at 20 here, but relayPacket resets it to the real IP header length for
     * every TCP packet.
     */
    public final TcpHeader ipView;

    /**
     * One byte per dot-separated part of the configured address; handleDnsQuery turns it into the
     * A or AAAA answer for redirected names.
     */
    public final byte[] dnsServerAddress;
    /**
     * Bound to the main looper so the toast for a redirected name can be posted from the relay
     * thread.
     */
    public final Handler mainHandler;
    /**
     * Tunnel address packed big-endian into an int; it is used when rewriting TCP packets in both
     * directions.
     */
    public final int tunnelAddress;
    public final boolean tcpEnabled;

    /**
     * Parses both dotted addresses eagerly, so a part that is not a number makes the constructor
     * throw NumberFormatException before any packet is handled.
     */
    public DnsRelay(BlockService blockService, String dnsIpAddress, boolean tcpEnabled) throws IOException
    {
        this.blockService = blockService;
        this.responder = new DnsForwarder(this.blockService);
        this.connectionTable = new ConnectionTable(this.blockService);

        // One read fills at most these 4096 bytes; pcap4j parsing and the TCP rewriting both work
        // on this array in place.
        this.buffer = new byte[(int) 1024 * 4];
        this.ipPacket = new IpHeader();
        this.ipPacket.data = buffer;

        this.ipView = new TcpHeader(0);
        this.ipView.data  = buffer;
        this.ipView.offset = 20;

        // TextUtils.isEmpty is true for both null and "", so either one falls back to the built-in
        // address.
        String dns = TextUtils.isEmpty(dnsIpAddress) ? "203.0.113.10" : dnsIpAddress;
        String[] arr = dns.split("\\.");
        byte[] ba = new byte[arr.length];
        for (int ii = 0; ii != ba.length; ++ii)
        {
            ba[ii] = (byte) Integer.parseInt(arr[ii]);
        }
        this.dnsServerAddress = ba;
        this.mainHandler = new Handler(Looper.getMainLooper());
        arr = "10.1.10.1".split("\\.");
        // Each part is shifted into its octet: 10<<24 | 1<<16 | 10<<8 | 1 = 167840257.
        this.tunnelAddress = Integer.parseInt(arr[0]) << 24 | Integer.parseInt(arr[1]) << 16 | Integer.parseInt(arr[2]) << 8 | Integer.parseInt(arr[3]);

        this.tcpEnabled = tcpEnabled;
    }

    /**
     * Handles the UDP packet at the head of the buffer: DNS queries for
     * blocked hosts are answered with a spoofed reply, everything else is
     * passed on unchanged.
     *
     * @param output Output packets to this stream.
     */
    public final void handleDnsQuery(OutputStream output) throws IOException
    {
        IpPacket ipPkt = null;
        try
        {
            // Parses the whole buffer; the IP header's length decides where the packet ends. A
            // malformed or non-IP packet is dropped and nothing is written.
            ipPkt = (IpPacket) IpSelector.newPacket(this.buffer, 0, this.buffer.length);/* header parse */
        }
        catch (IllegalRawDataException | IllegalArgumentException | ArrayIndexOutOfBoundsException | ClassCastException e)
        {
            e.printStackTrace();
            return;
        }

        // A packet that is not UDP falls through to the end without being written, so in this
        // method it is dropped.
        if (IpNumber.UDP.equals(ipPkt.getHeader().getProtocol()))
        {
            UdpPacket dnsRawPack = null;
            Packet dgram = null;

            try
            {
                // The cast fails for a payload that is not UDP; the generic catch then drops the
                // packet.
                dnsRawPack =(UdpPacket) ipPkt.getPayload();
                dgram = dnsRawPack.getPayload();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return;
            }

            final DnsForwarder responder = this.responder;

            // Only datagrams to port 53 with a payload are inspected. Every other UDP datagram
            // goes to the forwarder unchanged.
            if (dgram == null || dnsRawPack.getHeader().getDstPort().valueAsInt() != 53)
            {
                // anyway, return this packet
                Logger2.getInstance().stage = 2;
                responder.forward(ipPkt, dnsRawPack, output);
                return;
            }
            Message msg = null;
            try {
                // Bytes that cannot be parsed as a DNS message are forwarded instead of being
                // dropped.
                msg = new Message(dgram.getRawData());
            } catch (IOException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                // anyway, return this packet
                Logger2.getInstance().stage = 3;
                responder.forward(ipPkt, dnsRawPack, output);
                return;
            }

            Record answerRecord = null;
            {
                // A message with nothing in the question section has no name to classify and is
                // passed on.
                List answerRecs = msg.getSection(Section.QUESTION);
                answerRecord = (answerRecs != null && !answerRecs.isEmpty()) ?
                        (Record) answerRecs.get(0)
                        : null;
            }

            if (answerRecord == null) {
                msg.toString();
                // anyway, return this packet
                Logger2.getInstance().stage = 4;
                responder.forward(ipPkt, dnsRawPack, output);
                return;
            }
            Name nameProxy = null;
            {
                // Reads the same question section again. The check above has already shown it is
                // non-empty, so answerRecord cannot be null here.
                List answerRecs = msg.getSection(Section.QUESTION);
                answerRecord = (answerRecs != null && !answerRecs.isEmpty()) ?
                        (Record) answerRecs.get(0)
                        : null;
                nameProxy = answerRecord.getName();
            }

            // The true argument leaves out the trailing root dot, so the classifier sees
            // "example.com" rather than "example.com.".
            String dnHost = nameProxy.toString(true);
            Logger2.getInstance().stage = 5;
            // Only the first question is classified. Any further questions in the same message get
            // the same treatment.
            int checkResult = FilterManager.instance.classify(dnHost);

            Header dnsHeader = null;
            // adCase picks one of the three reply paths below. Any other value falls to default,
            // where nothing is written and the query is dropped.
            final int adCase = LicenseEdition.ordinal(checkResult);
            final int testCaseVal = (int) com.bumptech.glide.c_2.a_3;
            switch (adCase)
            {
                case 0:
                    // Blocked: reply with the authority record and no answer.
                    dnsHeader = msg.getHeader();
                    // Only QR (0x8000) is set, turning the query into a response. All other flags
                    // are kept.
                    // - Set the Header Bit for a Query/Response (QR)
                    dnsHeader.setFlag(Flags.QR);
                    // The authority section gets the record. The question stays and no answer is
                    // added.
                    msg.addRecord(DEFAULT_CODEC, Section.AUTHORITY);

                    final byte[] recs = msg.toWire();
                    // The reply is written in place of the query, so the query never reaches an
                    // upstream server.
                    FilterManager.writeSpoofedPacket(ipPkt, recs, output);

                    // The value read into testCaseVal decides which record type and store the
                    // blocked-query statistic goes to; both branches then update the same counters
                    // and broadcast.
                    if(testCaseVal == 3)
                    {
                        // Saved traffic is the datagram length times a random factor from 100 to
                        // 999, and saved time is a random 10 to 99. For a 40-byte datagram,
                        // traffic falls between 4000 and 39960.
                        final ElroRixPacket d3v4 = new ElroRixPacket(
                                (FilterManager.instance.random.nextInt(900) + 100L) * dgram.length(),
                                FilterManager.instance.random.nextInt(90) + 10L,
                                System.currentTimeMillis(),
                                dnHost
                        );
                        DaoManager.instance.storeElroRixPacketData(d3v4);
                        MainApplication.instance.pagerData.count += 1;
                        MainApplication.instance.pagerData.savedTime += d3v4.getSavedTime();
                        MainApplication.instance.pagerData.savedTraffic += d3v4.getSavedTraffic();
                        Intent intent = new Intent("jp.velberia.adblock.vpn.packet");  // update state
                        // Setting the package limits the state-update broadcast to receivers in
                        // this app.
                        intent.setPackage(blockService.getPackageName());
                        blockService.sendBroadcast(intent);
                    }
                    else
                    {
                        final PacketData d3 = new PacketData(
                                dgram.length() * (FilterManager.instance.random.nextInt(900) + 100L),
                                FilterManager.instance.random.nextInt(90) + 10L,
                                System.currentTimeMillis(),
                                dnHost
                        );
                        DaoManager.instance.storePacketData(d3);
                        MainApplication.instance.pagerData.count += 1;
                        MainApplication.instance.pagerData.savedTime += d3.getSavedTime();
                        MainApplication.instance.pagerData.savedTraffic += d3.getSavedTraffic();
                        Intent intent = new Intent("jp.velberia.adblock.vpn.packet");  // update state
                        intent.setPackage(blockService.getPackageName());
                        blockService.sendBroadcast(intent);
                    }
                    break;
                case 1:
                    // Redirected: answer with the configured server address.
                    dnsHeader = msg.getHeader();
                    // QR
                    // 0x8000 sets QR, 0x400 sets AA and clearing 0x100 drops RD in the 16-bit
                    // flags word.
                    dnsHeader.setFlag(Flags.QR);
                    // AA
                    dnsHeader.setFlag(Flags.AA);
                    // clear RD
                    dnsHeader.unsetFlag(Flags.RD);

                    Record aRecord = null;
                    {
                        try
                        {
                            // getByAddress accepts only 4 or 16 bytes. Any other length throws
                            // UnknownHostException, which is caught below, and the reply is then
                            // sent with no answer record.
                            InetAddress dnsInetAddress = InetAddress.getByAddress(
                                    this.dnsServerAddress);
                            // An AAAA record for an IPv6 address, an A record otherwise, chosen by
                            // address length; class IN, TTL 0.
                            if(dnsInetAddress instanceof Inet6Address)
                            {
                                // Address.familyOf returns 1 for IPv4 and 2 for IPv6, so this test
                                // passes for any 16-byte address.
                                if(Address.familyOf(dnsInetAddress) == 1
                                        || Address.familyOf(dnsInetAddress) == 2)
                                {
                                    aRecord = new AAAARecord(nameProxy, DClass.IN, 0, dnsInetAddress);
                                }
                                else
                                    throw new IllegalArgumentException("invalid IPv4/IPv6 address");
                            }
                            else
                            {
                                if(Address.familyOf(dnsInetAddress) == 1)
                                {
                                    aRecord = new ARecord(nameProxy, DClass.IN, 0, dnsInetAddress);
                                }
                                else
                                    throw new IllegalArgumentException("invalid IPv4 address");
                            }
                            // The answer section gets the record.
                            msg.addRecord(aRecord, Section.ANSWER);
                        }
                        catch (UnknownHostException e)
                        {
                            e.printStackTrace();
                        }
                    }

                    // The header flags changed above are part of this serialised reply, so it goes
                    // out marked as an authoritative response.
                    final byte[] mixed = msg.toWire();
                    FilterManager.writeSpoofedPacket(ipPkt, mixed, output);

                    // The toast is shown only while filtering is enabled; the spoofed reply has
                    // already been written either way.
                    if(FilterManager.instance.enabled)
                    {
                        int idRes;
                        // The same value that picks the statistics store in the blocked case picks
                        // which hint string the toast shows here.
                        switch (LicenseEdition.ordinal(testCaseVal))
                        {
                            case 0:
                                idRes = R.string.fishing_toast_hint;
                                break;
                            case 1:
                                idRes = R.string.fishing_toast_hint_plus;
                                break;
                            default:
                                idRes = R.string.fishing_toast_hint_elrorix;
                                break;
                        }

                        // Posting to the main handler runs the toast on the UI thread, so the
                        // relay thread does not wait for it.
                        this.mainHandler.post(new FishingToast(this,
                                idRes, dnHost));
                    }
                    break;
                case 2:
                    // Allowed: pass the query on unchanged.
                    Logger2.getInstance().stage = 6;
                    responder.forward(ipPkt, dnsRawPack, output);
                    break;
                default:

                    break;
            }
        }

        return;
    }

    /**
     * Relay a single IP packet.
     *
     * @param input Packets read from this stream.
     * @param output   Output packets/datagrams to this stream.
     */
    public final void relayPacket(FileInputStream input, FileOutputStream output) throws IOException, InterruptedException
    {
        // A null stream returns at once, with no sleep, so a caller looping on this method would
        // spin.
        if (input == null) return;

        {
            Logger2.getInstance().stage = 1;
            int readLen = input.read(this.buffer);
            if (readLen <= 0)
            {
                // Sleeps 11 ms when nothing was read (0, or -1 at the end of the stream), so callers
                // looping on this method do not spin, and the buffer's last packet is not handled
                // again.
                Thread.sleep(11);
                return;
            }
            // With TCP handling off, every packet goes to handleDnsQuery, which writes nothing for
            // non-UDP packets, so TCP traffic is dropped.
            if(!this.tcpEnabled)
            {
                handleDnsQuery(output);
                return;
            }
            IpHeader pkt = this.ipPacket;
            // packet and tmpBuf both refer to pkt.data, which the constructor set to buffer, so
            // every read and write below works on the packet just read.
            final byte[] packet     = (byte[]) pkt.data;

            final byte[] tmpBuf = (byte[]) pkt.data;

            // Offset 9 is the IPv4 protocol field: 6 is TCP and 17 is UDP. Any other protocol is
            // not written and so is dropped.
            switch((int)packet[9])
            {
                case 6: {
                    // The low nibble of byte 0 counts 32-bit words, so 0x45 gives 5 * 4 = 20
                    // bytes, and a header with options gives more.
                    final int headerSz = (packet[0] & 0x0F) * 4;
                    TcpHeader ipHeader = this.ipView;

                    // Points the TCP view at the real end of the IP header so that its header
                    // length and port offsets line up with this packet.
                    ipHeader.offset = headerSz;

                    final byte[] bs = ipHeader.data;
                    final int srcPort = com.bumptech.glide.e_2
                            .M(headerSz, bs);

                    final short npCode = this.connectionTable.port;
                    final int tunAddress = this.tunnelAddress;

                    // A source port equal to the proxy port means the packet comes back from the
                    // proxy. Its destination port then names the client connection that the reply
                    // belongs to.
                    if(srcPort == npCode)
                    {
                        // packet coming back from the local proxy
                        final int dstPort = com.bumptech.glide.e_2
                                .M(ipHeader.offset + 2, bs);
                        TunnelEntry connection
                                = (TunnelEntry) TunnelRegistry.entries.get((short)dstPort);
                        // A reply whose client port is no longer in the table is not written, so
                        // it is dropped.
                        if(connection != null)
                        {
                            com.bumptech.glide.e_2.a0(tmpBuf, 12, pkt.getAddress());

                            com.bumptech.glide.e_2.b0(bs, ipHeader.offset, connection.remotePort);
                            com.bumptech.glide.e_2.a0(tmpBuf, 16, tunAddress);
                            com.bumptech.glide.e_2.o(pkt, ipHeader);
                            output.write(packet, 0, readLen);
                        }
                    }
                    else
                    {
                        final int onumeScrPort = com.bumptech.glide.e_2
                                .M(ipHeader.offset + 2, bs);
                        TunnelEntry connection
                                = (TunnelEntry) TunnelRegistry.entries.get((short)srcPort);
                        // A missing entry, or one recorded for another address or remote port, is
                        // replaced. This keeps a reused client port from taking over an earlier
                        // connection's state.
                        if(connection == null
                                || connection.address != pkt.getAddress()
                                || connection.remotePort != onumeScrPort)
                        {
                            final int srcIpInt = pkt.getAddress();

                            // drop entries idle for more than a minute
                            if(TunnelRegistry.entries.size()
                                    > 64)
                            {
                                final long now = System.currentTimeMillis();
                                Iterator iterator = TunnelRegistry.
                                        entries.entrySet().iterator();
                                while (iterator.hasNext())
                                {
                                    if(now - ((TunnelEntry)
                                            ((Map.Entry) iterator.next()).getValue()).lastSeen
                                            > 1000 * 60)
                                    {
                                        iterator.remove();
                                    }
                                }
                            }

                            // A new entry starts with zero packets and bytes, so host detection
                            // begins again for this connection.
                            connection = new TunnelEntry();
                            connection.localPort = (short) srcPort;
                            connection.address = srcIpInt;
                            connection.remotePort = (short) onumeScrPort;
                            connection.lastSeen = System.currentTimeMillis();
                            TunnelRegistry.entries.put((short)srcPort,
                                    connection);
                        }

                        {
                            connection.lastSeen = System.currentTimeMillis();
                            ++connection.packetCount;

                            // The payload size is the total-length field at offset 2, masked to
                            // unsigned, minus both header lengths. A total of 60 with a 20-byte IP
                            // header and a 32-byte TCP header leaves 8.
                            final int dataUskyoLength = ((com.bumptech.glide.e_2.M(2, tmpBuf) & 0xFFFF)
                                    - (tmpBuf[0] & 0x0F) * 4)
                                    - ipHeader.headerLength();

                            // the second packet of a connection is not forwarded when it carries no data
                            if(connection.packetCount == 2 &&
                                    dataUskyoLength == 0)
                            {
                                break;
                            }

                            // byteCount stays 0 until payload has been forwarded, so the first
                            // data packet is where the host is sought.
                            switch (connection.byteCount)
                            {
                                case 0:
                                {
                                    // Payloads of 10 bytes or fewer are forwarded without
                                    // inspection, and byteCount then becomes non-zero, so a later
                                    // packet is inspected only through the HTTP branch below.
                                    if(dataUskyoLength > 10)
                                    {
                                        // first data of the connection: find out the host.
                                        final int ipHeaderLength = ipHeader.offset;
                                        // start of the TCP payload
                                        final int endValueOfOffset = ipHeader.headerLength()
                                                + ipHeaderLength;
                                        byte headerWords;
                                        try
                                        {
                                            // The first payload byte tells the cases apart: 0x16
                                            // is a TLS handshake record, and the letters below
                                            // start HTTP request methods.
                                            headerWords = bs[endValueOfOffset];

                                            switch (headerWords)
                                            {
                                                case 0x16:
                                                {
                                                    // TLS handshake: read the server name from the ClientHello
                                                    final int endOffset = endValueOfOffset + dataUskyoLength;
                                                    String dnHost = null;
                                                    if(dataUskyoLength > 43
                                                            && headerWords == 0x16)
                                                    {
                                                        // Offset 43 is the session id length in a
                                                        // ClientHello: 5 bytes of record header, 4 of
                                                        // handshake header, 2 of version and 32 of random
                                                        // come before it.
                                                        final int tlsTypeBytePos
                                                                = endValueOfOffset + 43;
                                                        int pos = endValueOfOffset + 44;
                                                        if(pos <= endOffset)
                                                        {
                                                            // skip the session id
                                                            final int bytesToSkip =
                                                                    bs[tlsTypeBytePos] & 0xFF;
                                                            pos += bytesToSkip;
                                                            // Each step checks the next length field against the
                                                            // end of the payload, so a short or inconsistent
                                                            // ClientHello ends the search with dnHost still
                                                            // null.
                                                            if(pos + 2 <= endOffset)
                                                            {
                                                                final int textLength =
                                                                        com.bumptech.glide.e_2.M(pos, bs)
                                                                                & 0xFFFF;

                                                                // Skips the two-byte cipher-suite length and the
                                                                // suites it counts.
                                                                pos += (2 + textLength);
                                                                if(pos + 1 <= endOffset)
                                                                {
                                                                    final int compressionMethodsLen =
                                                                            bs[pos] & 0xFF;

                                                                    pos += 1 + compressionMethodsLen;

                                                                    // Reaching the end exactly means the ClientHello has
                                                                    // no extensions and so no server name.
                                                                    if(pos != endOffset)
                                                                    {
                                                                        pos += 2;

                                                                        // The two-byte extensions length must fit inside the
                                                                        // payload before the extensions are walked.
                                                                        if(pos <= endOffset
                                                                                && (com.bumptech.glide.e_2.M(pos - 2, bs) & 0xFFFF)
                                                                                        + pos <= endOffset)
                                                                        {
                                                                            while (true)
                                                                            {
                                                                                // Every extension starts with a 2-byte type and a
                                                                                // 2-byte length; the walk stops when fewer than 4
                                                                                // bytes are left.
                                                                                if(pos + 4 > endOffset)
                                                                                    break;

                                                                                final int extensionTypeByte1 =
                                                                                        bs[pos] & 0xFF;
                                                                                final int extensionTypeByte2 =
                                                                                        bs[pos + 1] & 0xFF;
                                                                                final int extensionLen =
                                                                                        com.bumptech.glide.e_2.M(pos + 2, bs) &
                                                                                                0xFFFF;

                                                                                // Type 0 is the server-name extension. Its first 5
                                                                                // bytes are the list length, the name type and the
                                                                                // name length, so the host name starts at pos + 9.
                                                                                if (extensionTypeByte1 == 0
                                                                                        && extensionTypeByte2 == 0
                                                                                        && extensionLen > 5)
                                                                                {
                                                                                    if(pos + 4 + extensionLen > endOffset)
                                                                                        break;

                                                                                    // found host name.
                                                                                    dnHost = new String(bs,
                                                                                            pos + 4 + 5, extensionLen - 5);
                                                                                    connection.tls = true;
                                                                                    break;
                                                                                }
                                                                                pos += (4 + extensionLen);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // The connection is marked TLS even when no name was
                                                    // found, and host may be set to null here; later
                                                    // packets are then not parsed as HTTP.
                                                    connection.host = dnHost;
                                                    connection.tls = true;
                                                }
                                                break;
                                                case 0x54:// TRACE
                                                case 0x43:// CONNECT
                                                case 0x44:// DELETE
                                                case 0x47:// GET
                                                case 0x48:// HEAD
                                                case 0x4F:// OPTIONS
                                                case 0x50:// POST PUT PATCH
                                                {
                                                    connection.http = true;
                                                    connection.tls = false;

                                                    // The whole payload is decoded with the default
                                                    // charset and split on CRLF, so only a Host header
                                                    // inside this first packet can be found here.
                                                    String str = new String(bs, endValueOfOffset, dataUskyoLength);

                                                    String[] textLines = str.split("\\r\\n");
                                                    // parse candidate get the TheHost
                                                    String dnHost = com.bumptech.glide.e_2.z(textLines);

                                                    // An empty result leaves host unset, so the default
                                                    // branch tries again with later packets of this
                                                    // connection.
                                                    if (!TextUtils.isEmpty(dnHost))
                                                    {
                                                        connection.host = dnHost;
                                                    }
                                                }
                                                break;
                                                default:
                                                {

                                                }
                                                break;
                                            }
                                        }

                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                break;
                                default:
                                {
                                    // Only plain HTTP connections that have no host yet are parsed
                                    // again. TLS connections get one attempt only, in the first
                                    // data packet.
                                    if(connection.byteCount > 0
                                            && !connection.tls
                                            && connection.http
                                            && connection.host == null)
                                    {
                                        final int ipHeaderLength = ipHeader.offset;
                                        // start of the TCP payload
                                        final int endValueOfOffset = ipHeader.headerLength()
                                                + ipHeaderLength;
                                        String[] textLines = new String(bs, endValueOfOffset, dataUskyoLength).split("\\r\\n");
                                        // parse candidate get the TheHost
                                        String dnHost = com.bumptech.glide.e_2.z(textLines);
                                        // host is assigned even when nothing is found, so the next
                                        // packet is parsed again while host stays null.
                                        connection.host = dnHost;
                                    }
                                }
                                break;
                            }
                            // The packet is dropped when the host classifies as 1. Removing the
                            // entry means the next packet from this port creates a fresh entry and
                            // is inspected again.
                            if(!TextUtils.isEmpty(connection.host)
                                    && FilterManager.instance.classify(
                                            connection.host)
                                            == 0x01)
                            {
                                final short port = connection.localPort;
                                TunnelRegistry.entries.remove(Short.valueOf(port));
                                //drop this packet
                            }
                            else
                            {
                                // redirect the packet to the local proxy
                                com.bumptech.glide.e_2.a0(tmpBuf, 12, pkt.getAddress());
                                com.bumptech.glide.e_2.a0(tmpBuf, 16, tunAddress);

                                final short port = this.connectionTable.port;
                                // Offset 2 past the TCP header start is the destination port,
                                // which is given the proxy port so the proxy receives the
                                // connection.
                                com.bumptech.glide.e_2.b0(bs, ipHeader.offset + 2,
                                        port);

                                com.bumptech.glide.e_2.o(pkt, ipHeader);
                                // Writes exactly the bytes read, so the packet length is unchanged
                                // by the rewrite.
                                output.write(packet, 0, readLen);

                                // Counting payload bytes moves the connection out of the
                                // first-data case, so host detection on the first packet does not
                                // run twice.
                                connection.byteCount += dataUskyoLength;
                            }
                        }
                    }
                }
                break;
                case 17: {
                    handleDnsQuery(output);
                }
                break;
                default:
                {

                }
                break;
            }
        }
    }

    /**
     * Record added to the authority section of blocked replies: an SOA of the root zone, so the
     * empty answer is negative and clients keep it for its 5-second minimum.
     */
    public static final SOARecord DEFAULT_CODEC;
    static
    {
        final Name name = Name.root;
        // The zone and both name fields are the root name. Serial, refresh, retry and expire are
        // 0, and the record TTL and minimum are both 5.
        DEFAULT_CODEC =
                new SOARecord(name, DClass.IN, 5, name, name, 0, 0, 0, 0, 5);
    }
}
