package jp.velberia.adblock.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import jp.velberia.adblock.vpn.model.PacketData;

/**
 * DAO for table "PACKET_DATA", entity {@link PacketData}.
 * Written by hand in the form greenDAO's generator gives it.
 */
public class PacketDataDao extends AbstractDao<PacketData, Long> {

    public static final String TABLENAME = "PACKET_DATA";

    /**
     * Properties of entity PacketData: for QueryBuilder and for the column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SavedTraffic = new Property(1, long.class, "savedTraffic", false, "SAVED_TRAFFIC");
        public final static Property SavedTime = new Property(2, long.class, "savedTime", false, "SAVED_TIME");
        public final static Property Timestamp = new Property(3, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Domain = new Property(4, String.class, "domain", false, "DOMAIN");
    }

    public PacketDataDao(DaoConfig config) {
        super(config);
    }

    public PacketDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PACKET_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SAVED_TRAFFIC\" INTEGER NOT NULL ," + // 1: savedTraffic
                "\"SAVED_TIME\" INTEGER NOT NULL ," + // 2: savedTime
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 3: timestamp
                "\"DOMAIN\" TEXT);"); // 4: domain
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PACKET_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PacketData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSavedTraffic());
        stmt.bindLong(3, entity.getSavedTime());
        stmt.bindLong(4, entity.getTimestamp());

        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(5, domain);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PacketData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSavedTraffic());
        stmt.bindLong(3, entity.getSavedTime());
        stmt.bindLong(4, entity.getTimestamp());

        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(5, domain);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PacketData readEntity(Cursor cursor, int offset) {
        PacketData entity = new PacketData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PacketData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSavedTraffic(cursor.getLong(offset + 1));
        entity.setSavedTime(cursor.getLong(offset + 2));
        entity.setTimestamp(cursor.getLong(offset + 3));
        entity.setDomain(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(PacketData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PacketData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PacketData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
