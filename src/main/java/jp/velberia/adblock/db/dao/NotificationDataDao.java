package jp.velberia.adblock.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.notification.NotificationData;

/**
 * DAO for table "NOTIFICATION_DATA", entity {@link NotificationData}.
 * Written by hand in the form greenDAO's generator gives it.
 */
public class NotificationDataDao extends AbstractDao<NotificationData, Long> {

    public static final String TABLENAME = "NOTIFICATION_DATA";

    /**
     * Properties of entity NotificationData: for QueryBuilder and for the column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property MessageId = new Property(3, long.class, "messageId", false, "MESSAGE_ID");
        public final static Property Enabled = new Property(4, boolean.class, "enabled", false, "ENABLED");
        public final static Property Timestamp = new Property(5, long.class, "timestamp", false, "TIMESTAMP");
    }

    public NotificationDataDao(DaoConfig config) {
        super(config);
    }

    public NotificationDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT ," + // 1: content
                "\"URL\" TEXT ," + // 2: url
                "\"MESSAGE_ID\" INTEGER NOT NULL ," + // 3: messageId
                "\"ENABLED\" INTEGER NOT NULL ," + // 4: enabled
                "\"TIMESTAMP\" INTEGER NOT NULL);"); // 5: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATION_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotificationData entity) {
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.content;
        if (content != null) {
            stmt.bindString(2, content);
        }

        String url = entity.url;
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.messageId);
        stmt.bindLong(5, entity.enabled ? 1L : 0L);
        stmt.bindLong(6, entity.timestamp);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NotificationData entity) {
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.content;
        if (content != null) {
            stmt.bindString(2, content);
        }

        String url = entity.url;
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.messageId);
        stmt.bindLong(5, entity.enabled ? 1L : 0L);
        stmt.bindLong(6, entity.timestamp);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NotificationData readEntity(Cursor cursor, int offset) {
        NotificationData entity = new NotificationData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NotificationData entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.content = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.url = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.messageId = cursor.getLong(offset + 3);
        entity.enabled = cursor.getShort(offset + 4) != 0;
        entity.timestamp = cursor.getLong(offset + 5);
    }

    @Override
    protected final Long updateKeyAfterInsert(NotificationData entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(NotificationData entity) {
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NotificationData entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
