package jp.velberia.adblock.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's greenDAO schema (version {@value SCHEMA_VERSION}): knows every DAO class,
 * creates and drops their tables and opens sessions. Written by hand in the form greenDAO's
 * generator gives it.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates the underlying database tables using the DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ElroRixPacketDao.createTable(db, ifNotExists);
        PacketDataDao.createTable(db, ifNotExists);
        NotificationDataDao.createTable(db, ifNotExists);
        BookmarkDataDao.createTable(db, ifNotExists);
        BookmarkFolderDataDao.createTable(db, ifNotExists);
        SourceDataDao.createTable(db, ifNotExists);
        BrowserTabDataDao.createTable(db, ifNotExists);
        PrivateTabDataDao.createTable(db, ifNotExists);
        BrowserHistoryDataDao.createTable(db, ifNotExists);
        DownloadDataDao.createTable(db, ifNotExists);
        CssBlockDataDao.createTable(db, ifNotExists);
        YoutubeVideoDao.createTable(db, ifNotExists);
    }

    /** Drops the underlying database tables using the DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ElroRixPacketDao.dropTable(db, ifExists);
        PacketDataDao.dropTable(db, ifExists);
        NotificationDataDao.dropTable(db, ifExists);
        BookmarkDataDao.dropTable(db, ifExists);
        BookmarkFolderDataDao.dropTable(db, ifExists);
        SourceDataDao.dropTable(db, ifExists);
        BrowserTabDataDao.dropTable(db, ifExists);
        PrivateTabDataDao.dropTable(db, ifExists);
        BrowserHistoryDataDao.dropTable(db, ifExists);
        DownloadDataDao.dropTable(db, ifExists);
        CssBlockDataDao.dropTable(db, ifExists);
        YoutubeVideoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ElroRixPacketDao.class);
        registerDaoClass(PacketDataDao.class);
        registerDaoClass(NotificationDataDao.class);
        registerDaoClass(BookmarkDataDao.class);
        registerDaoClass(BookmarkFolderDataDao.class);
        registerDaoClass(SourceDataDao.class);
        registerDaoClass(BrowserTabDataDao.class);
        registerDaoClass(PrivateTabDataDao.class);
        registerDaoClass(BrowserHistoryDataDao.class);
        registerDaoClass(DownloadDataDao.class);
        registerDaoClass(CssBlockDataDao.class);
        registerDaoClass(YoutubeVideoDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the schema on the first open. What happens on an upgrade is the subclass's choice.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
}
