package jp.velberia.adblock.db.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import app.notification.NotificationData;
import jp.velberia.adblock.ui.browser.model.BookmarkData;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData;
import jp.velberia.adblock.ui.browser.model.BrowserTabData;
import jp.velberia.adblock.ui.browser.model.CssBlockData;
import jp.velberia.adblock.ui.browser.model.DownloadData;
import jp.velberia.adblock.ui.browser.model.PrivateTabData;
import jp.velberia.adblock.vpn.model.ElroRixPacket;
import jp.velberia.adblock.vpn.model.PacketData;
import jp.velberia.adblock.vpn.model.SourceData;
import video.YoutubeVideo;

/**
 * One session on the app's database: one DAO per entity, sharing the session's identity scope
 * (an entity read twice is the same object). Written by hand in the form greenDAO's generator
 * gives it.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig elroRixPacketDaoConfig;
    private final DaoConfig packetDataDaoConfig;
    private final DaoConfig notificationDataDaoConfig;
    private final DaoConfig bookmarkDataDaoConfig;
    private final DaoConfig bookmarkFolderDataDaoConfig;
    private final DaoConfig sourceDataDaoConfig;
    private final DaoConfig browserTabDataDaoConfig;
    private final DaoConfig privateTabDataDaoConfig;
    private final DaoConfig browserHistoryDataDaoConfig;
    private final DaoConfig downloadDataDaoConfig;
    private final DaoConfig cssBlockDataDaoConfig;
    private final DaoConfig youtubeVideoDaoConfig;

    private final ElroRixPacketDao elroRixPacketDao;
    private final PacketDataDao packetDataDao;
    private final NotificationDataDao notificationDataDao;
    private final BookmarkDataDao bookmarkDataDao;
    private final BookmarkFolderDataDao bookmarkFolderDataDao;
    private final SourceDataDao sourceDataDao;
    private final BrowserTabDataDao browserTabDataDao;
    private final PrivateTabDataDao privateTabDataDao;
    private final BrowserHistoryDataDao browserHistoryDataDao;
    private final DownloadDataDao downloadDataDao;
    private final CssBlockDataDao cssBlockDataDao;
    private final YoutubeVideoDao youtubeVideoDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        elroRixPacketDaoConfig = daoConfigMap.get(ElroRixPacketDao.class).clone();
        elroRixPacketDaoConfig.initIdentityScope(type);

        packetDataDaoConfig = daoConfigMap.get(PacketDataDao.class).clone();
        packetDataDaoConfig.initIdentityScope(type);

        notificationDataDaoConfig = daoConfigMap.get(NotificationDataDao.class).clone();
        notificationDataDaoConfig.initIdentityScope(type);

        bookmarkDataDaoConfig = daoConfigMap.get(BookmarkDataDao.class).clone();
        bookmarkDataDaoConfig.initIdentityScope(type);

        bookmarkFolderDataDaoConfig = daoConfigMap.get(BookmarkFolderDataDao.class).clone();
        bookmarkFolderDataDaoConfig.initIdentityScope(type);

        sourceDataDaoConfig = daoConfigMap.get(SourceDataDao.class).clone();
        sourceDataDaoConfig.initIdentityScope(type);

        browserTabDataDaoConfig = daoConfigMap.get(BrowserTabDataDao.class).clone();
        browserTabDataDaoConfig.initIdentityScope(type);

        privateTabDataDaoConfig = daoConfigMap.get(PrivateTabDataDao.class).clone();
        privateTabDataDaoConfig.initIdentityScope(type);

        browserHistoryDataDaoConfig = daoConfigMap.get(BrowserHistoryDataDao.class).clone();
        browserHistoryDataDaoConfig.initIdentityScope(type);

        downloadDataDaoConfig = daoConfigMap.get(DownloadDataDao.class).clone();
        downloadDataDaoConfig.initIdentityScope(type);

        cssBlockDataDaoConfig = daoConfigMap.get(CssBlockDataDao.class).clone();
        cssBlockDataDaoConfig.initIdentityScope(type);

        youtubeVideoDaoConfig = daoConfigMap.get(YoutubeVideoDao.class).clone();
        youtubeVideoDaoConfig.initIdentityScope(type);

        elroRixPacketDao = new ElroRixPacketDao(elroRixPacketDaoConfig, this);
        packetDataDao = new PacketDataDao(packetDataDaoConfig, this);
        notificationDataDao = new NotificationDataDao(notificationDataDaoConfig, this);
        bookmarkDataDao = new BookmarkDataDao(bookmarkDataDaoConfig, this);
        bookmarkFolderDataDao = new BookmarkFolderDataDao(bookmarkFolderDataDaoConfig, this);
        sourceDataDao = new SourceDataDao(sourceDataDaoConfig, this);
        browserTabDataDao = new BrowserTabDataDao(browserTabDataDaoConfig, this);
        privateTabDataDao = new PrivateTabDataDao(privateTabDataDaoConfig, this);
        browserHistoryDataDao = new BrowserHistoryDataDao(browserHistoryDataDaoConfig, this);
        downloadDataDao = new DownloadDataDao(downloadDataDaoConfig, this);
        cssBlockDataDao = new CssBlockDataDao(cssBlockDataDaoConfig, this);
        youtubeVideoDao = new YoutubeVideoDao(youtubeVideoDaoConfig, this);

        registerDao(ElroRixPacket.class, elroRixPacketDao);
        registerDao(PacketData.class, packetDataDao);
        registerDao(NotificationData.class, notificationDataDao);
        registerDao(BookmarkData.class, bookmarkDataDao);
        registerDao(BookmarkFolderData.class, bookmarkFolderDataDao);
        registerDao(SourceData.class, sourceDataDao);
        registerDao(BrowserTabData.class, browserTabDataDao);
        registerDao(PrivateTabData.class, privateTabDataDao);
        registerDao(BrowserHistoryData.class, browserHistoryDataDao);
        registerDao(DownloadData.class, downloadDataDao);
        registerDao(CssBlockData.class, cssBlockDataDao);
        registerDao(YoutubeVideo.class, youtubeVideoDao);
    }

    public void clear() {
        elroRixPacketDaoConfig.clearIdentityScope();
        packetDataDaoConfig.clearIdentityScope();
        notificationDataDaoConfig.clearIdentityScope();
        bookmarkDataDaoConfig.clearIdentityScope();
        bookmarkFolderDataDaoConfig.clearIdentityScope();
        sourceDataDaoConfig.clearIdentityScope();
        browserTabDataDaoConfig.clearIdentityScope();
        privateTabDataDaoConfig.clearIdentityScope();
        browserHistoryDataDaoConfig.clearIdentityScope();
        downloadDataDaoConfig.clearIdentityScope();
        cssBlockDataDaoConfig.clearIdentityScope();
        youtubeVideoDaoConfig.clearIdentityScope();
    }

    public ElroRixPacketDao getElroRixPacketDao() {
        return elroRixPacketDao;
    }

    public PacketDataDao getPacketDataDao() {
        return packetDataDao;
    }

    public NotificationDataDao getNotificationDataDao() {
        return notificationDataDao;
    }

    public BookmarkDataDao getBookmarkDataDao() {
        return bookmarkDataDao;
    }

    public BookmarkFolderDataDao getBookmarkFolderDataDao() {
        return bookmarkFolderDataDao;
    }

    public SourceDataDao getSourceDataDao() {
        return sourceDataDao;
    }

    public BrowserTabDataDao getBrowserTabDataDao() {
        return browserTabDataDao;
    }

    public PrivateTabDataDao getPrivateTabDataDao() {
        return privateTabDataDao;
    }

    public BrowserHistoryDataDao getBrowserHistoryDataDao() {
        return browserHistoryDataDao;
    }

    public DownloadDataDao getDownloadDataDao() {
        return downloadDataDao;
    }

    public CssBlockDataDao getCssBlockDataDao() {
        return cssBlockDataDao;
    }

    public YoutubeVideoDao getYoutubeVideoDao() {
        return youtubeVideoDao;
    }
}
