package jp.velberia.adblock.vpn.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One blocked request as the statistics of edition 3 (ElroRix) count it, in its own table (PacketData
 * is the same for editions 1 and 2): the blocked host, when it was blocked (ms), and the traffic
 * (bytes) and time (ms) the block is counted as saving.
 */
@Entity
public class ElroRixPacket {
    @Id(autoincrement = true)
    private Long id;
    private long savedTraffic;
    private long savedTime;
    private long timestamp;
    private String domain;

    public ElroRixPacket() {
    }

    public ElroRixPacket(long savedTraffic, long savedTime, long timestamp, String domain) {
        this.savedTraffic = savedTraffic;
        this.savedTime = savedTime;
        this.timestamp = timestamp;
        this.domain = domain;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getSavedTraffic() {
        return savedTraffic;
    }

    public void setSavedTraffic(long savedTraffic) {
        this.savedTraffic = savedTraffic;
    }

    public long getSavedTime() {
        return savedTime;
    }

    public void setSavedTime(long savedTime) {
        this.savedTime = savedTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
