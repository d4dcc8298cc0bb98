package jp.velberia.adblock.vpn;

import java.util.List;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.vpn.model.ElroRixPacket;

/**
 * Access to the blocking statistics for the ElroRix graph screen, on DaoManager's session.
 */
public class DataAccessManager {

    private static final ElroRixPacketDAO ELRO_RIX_PACKET_DAO = new ElroRixPacketDAO();

    public static ElroRixPacketDAO getElroRixPacketDAO() {
        return ELRO_RIX_PACKET_DAO;
    }

    /**
     * The ElroRix packet rows of the graph's periods.
     */
    public static class ElroRixPacketDAO {

        /**
         * The rows of one graph period, newest first (see DaoManager.fetchElroRixPacketList(int)).
         */
        public List<ElroRixPacket> listAllElroRixPackets(int period) {
            return DaoManager.instance.fetchElroRixPacketList(period);
        }
    }
}
