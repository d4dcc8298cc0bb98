package jp.velberia.adblock.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import video.YoutubeVideo;

/**
 * DAO for table "YOUTUBE_VIDEO", entity {@link YoutubeVideo}.
 * Written by hand in the form greenDAO's generator gives it.
 */
public class YoutubeVideoDao extends AbstractDao<YoutubeVideo, Long> {

    public static final String TABLENAME = "YOUTUBE_VIDEO";

    /**
     * Properties of entity YoutubeVideo: for QueryBuilder and for the column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property YoutubeId = new Property(1, String.class, "youtubeId", false, "YOUTUBE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(3, String.class, "author", false, "AUTHOR");
        public final static Property Timestamp = new Property(4, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property IsLike = new Property(5, boolean.class, "isLike", false, "IS_LIKE");
        public final static Property IsDeleted = new Property(6, boolean.class, "isDeleted", false, "IS_DELETED");
    }

    public YoutubeVideoDao(DaoConfig config) {
        super(config);
    }

    public YoutubeVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"YOUTUBE_VIDEO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"YOUTUBE_ID\" TEXT ," + // 1: youtubeId
                "\"TITLE\" TEXT ," + // 2: title
                "\"AUTHOR\" TEXT ," + // 3: author
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 4: timestamp
                "\"IS_LIKE\" INTEGER NOT NULL ," + // 5: isLike
                "\"IS_DELETED\" INTEGER NOT NULL);"); // 6: isDeleted
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YOUTUBE_VIDEO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YoutubeVideo entity) {
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String youtubeId = entity.youtubeId;
        if (youtubeId != null) {
            stmt.bindString(2, youtubeId);
        }

        String title = entity.title;
        if (title != null) {
            stmt.bindString(3, title);
        }

        String author = entity.author;
        if (author != null) {
            stmt.bindString(4, author);
        }
        stmt.bindLong(5, entity.timestamp);
        stmt.bindLong(6, entity.isLike ? 1L : 0L);
        stmt.bindLong(7, entity.isDeleted ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, YoutubeVideo entity) {
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String youtubeId = entity.youtubeId;
        if (youtubeId != null) {
            stmt.bindString(2, youtubeId);
        }

        String title = entity.title;
        if (title != null) {
            stmt.bindString(3, title);
        }

        String author = entity.author;
        if (author != null) {
            stmt.bindString(4, author);
        }
        stmt.bindLong(5, entity.timestamp);
        stmt.bindLong(6, entity.isLike ? 1L : 0L);
        stmt.bindLong(7, entity.isDeleted ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public YoutubeVideo readEntity(Cursor cursor, int offset) {
        YoutubeVideo entity = new YoutubeVideo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, YoutubeVideo entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.youtubeId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.title = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.author = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.timestamp = cursor.getLong(offset + 4);
        entity.isLike = cursor.getShort(offset + 5) != 0;
        entity.isDeleted = cursor.getShort(offset + 6) != 0;
    }

    @Override
    protected final Long updateKeyAfterInsert(YoutubeVideo entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(YoutubeVideo entity) {
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(YoutubeVideo entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
