/*
 * Room database with thirteen tables and two views that join them. createOpenHelper gives
 * RoomOpenHelper a delegate that creates, drops and opens the schema. The invalidation tracker
 * built here maps each view to the tables it joins, so observers of a view hear about writes to
 * those tables. clearAllTables empties every table in one transaction and then compacts the file.
 * The fourteen DAO getters each build their object once per database instance on first call, using
 * double-checked locking on this.
 */
package com.elritix.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.AdsConfigDao;
import app.dao.AdsConfigDaoImpl;
import app.dao.BatchDao;
import app.dao.BookDaoImpl;
import app.dao.BookShelfDao;
import app.dao.BookmarkDaoImpl;
import app.dao.CacheStore;
import app.dao.DownloadDaoImpl;
import app.dao.ExtendBookDaoImpl;
import app.dao.ExtendBookShelfDaoImpl;
import app.dao.GroupDao;
import app.dao.HistoryDao;
import app.dao.ItemRepository;
import app.dao.KeyValueDao;
import app.dao.LibraryDaoImpl;
import app.dao.LinkDao;
import app.dao.MetricsDao;
import app.dao.PaymentOrderDao;
import app.dao.PopupActDao;
import app.dao.QueryDao;
import app.dao.ReadingStatDao;
import app.dao.RecordDao;
import app.dao.SessionDao;
import app.dao.SettingsStore;
import app.dao.SubscribeDaoImpl;
import app.dao.TagDao;
import app.dao.TaskDao;
import app.dao.UserDaoImpl;

/**
 * What Room's annotation processor writes for AppDatabase (this build runs none): the schema of
 * version 27, the same as the migrations under app.bookshelf reach, and one DAO of each kind,
 * made on first use. Room.databaseBuilder finds this class by its name.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * createAllTables runs these statements in this order, and the two CREATE VIEW lines come
     * last, after book, library and book_shelf, which they select from. extend_book is an inner
     * join, so it has a row only where a library row and a book row share a bookId.
     * extend_book_shelf is a left outer join, so a shelf row with no library row for the same user
     * still appears, with null library columns.
     */
    static final String[] TABLES = {
        "CREATE TABLE IF NOT EXISTS `book` (`bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `chapterCount` INTEGER NOT NULL, `authorName` TEXT NOT NULL, `authorId` INTEGER NOT NULL, `caption` TEXT NOT NULL, `shortCaption` TEXT NOT NULL, `category` TEXT NOT NULL, `subcategory` TEXT NOT NULL, `lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `chapterUpdateTime` INTEGER NOT NULL, `voteNumber` INTEGER NOT NULL, `readNumber` INTEGER NOT NULL, `status` INTEGER NOT NULL, `label` TEXT NOT NULL, `tags` TEXT NOT NULL, `wordCount` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `entireSubscribe` INTEGER NOT NULL, `bookUpdateTime` INTEGER NOT NULL, `chapterLatestUpdate` INTEGER NOT NULL, `evaluation` TEXT NOT NULL, `bookUpdateState` INTEGER NOT NULL, `score` REAL NOT NULL, `bookTag` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `copyright` TEXT NOT NULL, `isOriginal` INTEGER NOT NULL, `ageClass` TEXT NOT NULL, `authorHomeLink` TEXT NOT NULL, `totalPv` TEXT NOT NULL, `vipBookLabel` INTEGER NOT NULL, `vert` TEXT, PRIMARY KEY(`bookId`))",
        "CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `nick` TEXT, `avatar` TEXT, `mobile` TEXT, `email` TEXT, `email_verify` INTEGER NOT NULL, `regTime` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, `vipTime` INTEGER NOT NULL, `vipExpiredTime` INTEGER NOT NULL, `coin` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `dedicated_premium` INTEGER NOT NULL, `checkedIn` INTEGER NOT NULL, `vipState` INTEGER NOT NULL, `lastLoginType` INTEGER NOT NULL, `token` TEXT, `lastLoginTime` INTEGER, `followAuthorNumber` INTEGER NOT NULL, `user_identity` INTEGER NOT NULL, PRIMARY KEY(`uid`))",
        "CREATE TABLE IF NOT EXISTS `library` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `readTime` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `autoSubscribe` INTEGER NOT NULL, `favTime` INTEGER NOT NULL, `isGive` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `firstChapterId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `uid`))",
        "CREATE TABLE IF NOT EXISTS `bookmark` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `markDesc` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `history_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `readTime` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `PopupActEntity` (`id` INTEGER NOT NULL, `popPosition` INTEGER NOT NULL, `title` TEXT, `desc` TEXT, `image` TEXT, `url` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `icon` TEXT, `cancelRectF` TEXT, `confirmRectF` TEXT, `displayTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `ads_config` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `platform` TEXT NOT NULL, `page` TEXT NOT NULL, `pageTitle` TEXT NOT NULL, `desc` TEXT NOT NULL, `reward` INTEGER NOT NULL, `showNum` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `lastShowTime` INTEGER NOT NULL, `totalNum` INTEGER NOT NULL, `versionId` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `advertisType` INTEGER NOT NULL, `nextAdIntervalTime` INTEGER NOT NULL, PRIMARY KEY(`page`, `userId`))",
        "CREATE TABLE IF NOT EXISTS `payment_order` (`skuId` TEXT NOT NULL, `id` TEXT NOT NULL, `coin` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `price` REAL NOT NULL, `createTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `statusDesc` TEXT NOT NULL, `expiryTime` INTEGER NOT NULL, `channel` TEXT NOT NULL, `orderType` INTEGER NOT NULL, `purchaseToken` TEXT NOT NULL, PRIMARY KEY(`skuId`, `channel`))",
        "CREATE TABLE IF NOT EXISTS `book_shelf` (`userId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `bookStatus` INTEGER NOT NULL, `bookUpdate` INTEGER NOT NULL, `bookChapters` INTEGER NOT NULL, `lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `isGive` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, `vert` TEXT, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `tId` TEXT NOT NULL, `folderName` TEXT NOT NULL, `orderFile` REAL NOT NULL, `order` REAL NOT NULL, `top` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `bookUpdateState` INTEGER NOT NULL, PRIMARY KEY(`tId`, `bookId`, `folderName`, `userId`))",
        "CREATE TABLE IF NOT EXISTS `download` (`userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, `vert` TEXT, `downloadState` INTEGER NOT NULL, `downloadedChapterNum` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `downloadingChapterNum` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`bookId`, `userId`))",
        "CREATE TABLE IF NOT EXISTS `subscribe` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `entire` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `chapterId`, `userId`))",
        "CREATE TABLE IF NOT EXISTS `reading_statistic` (`date` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `totalTimeSeconds` INTEGER NOT NULL, `pendingTimeSeconds` INTEGER NOT NULL, PRIMARY KEY(`date`, `userId`))",
        "CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId",
        "CREATE VIEW `extend_book_shelf` AS select * from book_shelf left outer join library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid",
    };
    /**
     * Holds table names only, without the two views. dropAllTables and clearAllTables loop over
     * this list, and the invalidation tracker watches these names. A new table must be added both
     * here and in TABLES, or it is not dropped, cleared or tracked.
     */
    static final String[] TABLE_NAMES = {"book", "user", "library", "bookmark", "history_op", "PopupActEntity",
        "ads_config", "payment_order", "book_shelf", "download", "subscribe", "reading_statistic", "user_action_show_time"};

    /**
     * Each DAO field starts null and is set once by its getter below. volatile makes the fully
     * built object visible to a thread that reads it without taking the lock.
     */
    private volatile TaskDao _taskDao;
    private volatile AdsConfigDao _adsConfigDao;
    private volatile CacheStore _cacheStore;
    private volatile SessionDao _sessionDao;
    private volatile MetricsDao _metricsDao;
    private volatile SettingsStore _settingsStore;
    private volatile RecordDao _recordDao;
    private volatile GroupDao _groupDao;
    private volatile QueryDao _queryDao;
    private volatile TagDao _tagDao;
    private volatile LinkDao _linkDao;
    private volatile ItemRepository _itemRepository;
    private volatile KeyValueDao _keyValueDao;
    private volatile BatchDao _batchDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares the file's version with 27 on open. On a new file it calls
        // createAllTables and then onCreate. On another version it runs the migrations from
        // config. If none reach 27 and destructive fallback is allowed, it calls dropAllTables and
        // then createAllTables.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(27) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String sql : TABLES) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The views are dropped by name here because TABLE_NAMES lists tables only. IF
                // EXISTS lets this run on a file where any of them is already gone.
                db.execSQL("DROP VIEW IF EXISTS `extend_book`");
                db.execSQL("DROP VIEW IF EXISTS `extend_book_shelf`");
                for (String table : TABLE_NAMES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // mCallbacks is null when the builder was given no callbacks. Each registered
                // callback learns here that the data was wiped.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs only when the file is first created, after createAllTables, so registered
                // callbacks can add starting rows here.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is stored and the invalidation tracker is set up on this connection
                // before any callback runs. A callback that queries or observes therefore already
                // works through a ready tracker.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "app-database-27", "app-database-27");
        // A null config.name gives an in-memory database; otherwise the file of that name is used.
        // The factory set on the Room builder decides which SQLite helper opens it.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No table here has a shadow table, so this map is empty.
        Map<String, String> shadowTablesMap = new HashMap<>(0);
        // Maps each view to the tables its SELECT reads, matching the CREATE VIEW statements in
        // TABLES. For example, a write to library marks both extend_book and extend_book_shelf as
        // changed, while a write to book marks only extend_book. If a view's definition changes,
        // its entry here must change with it, or its observers miss updates.
        Map<String, Set<String>> viewTables = new HashMap<>(2);
        viewTables.put("extend_book", new HashSet<>(Arrays.asList("library", "book")));
        viewTables.put("extend_book_shelf", new HashSet<>(Arrays.asList("book_shelf", "library")));
        return new InvalidationTracker(this, shadowTablesMap, viewTables, TABLE_NAMES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All the DELETEs share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every table.
            super.beginTransaction();
            // Views hold no rows of their own, so emptying the tables empties the views too.
            for (String table : TABLE_NAMES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete. The FULL checkpoint copies what the write-ahead log
            // holds into the main file before the vacuum.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it runs only when no outer transaction is
            // still open on this connection. For example, when clearAllTables is called inside
            // another transaction, the rows are deleted but the file is not compacted.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Returns an empty map, so this database asks Room for no type converters.
        return new HashMap<>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Returns an empty set, so upgrades reach 27 only through Migration objects given to the
        // builder or through destructive fallback.
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public TaskDao taskDao() {
        // The first check, without the lock, keeps later calls cheap. The second check, inside the
        // lock, stops two threads that both saw null from building two instances. Example: threads
        // A and B call at once; A builds the BookmarkDaoImpl, and B then finds it set and returns
        // the same object.
        if (_taskDao == null) {
            synchronized (this) {
                if (_taskDao == null) {
                    _taskDao = new BookmarkDaoImpl(this);
                }
            }
        }
        return _taskDao;
    }

    @Override
    public AdsConfigDao adsConfigDao() {
        // Same once-only pattern as taskDao. Every getter locks on this, so a first call here can
        // wait briefly while another getter builds its DAO.
        if (_adsConfigDao == null) {
            synchronized (this) {
                if (_adsConfigDao == null) {
                    _adsConfigDao = new AdsConfigDaoImpl(this);
                }
            }
        }
        return _adsConfigDao;
    }

    @Override
    public CacheStore cacheStore() {
        // BookQueries reads cached books through this store.
        if (_cacheStore == null) {
            synchronized (this) {
                if (_cacheStore == null) {
                    _cacheStore = new BookDaoImpl(this);
                }
            }
        }
        return _cacheStore;
    }

    @Override
    public SessionDao sessionDao() {
        // BookQueries.exists asks this DAO whether a user has a row for a book.
        if (_sessionDao == null) {
            synchronized (this) {
                if (_sessionDao == null) {
                    _sessionDao = new LibraryDaoImpl(this);
                }
            }
        }
        return _sessionDao;
    }

    @Override
    public MetricsDao metricsDao() {
        if (_metricsDao == null) {
            synchronized (this) {
                if (_metricsDao == null) {
                    _metricsDao = new BookShelfDao(this);
                }
            }
        }
        return _metricsDao;
    }

    @Override
    public SettingsStore settingsStore() {
        if (_settingsStore == null) {
            synchronized (this) {
                if (_settingsStore == null) {
                    _settingsStore = new UserDaoImpl(this);
                }
            }
        }
        return _settingsStore;
    }

    @Override
    public RecordDao recordDao() {
        if (_recordDao == null) {
            synchronized (this) {
                if (_recordDao == null) {
                    _recordDao = new DownloadDaoImpl(this);
                }
            }
        }
        return _recordDao;
    }

    @Override
    public GroupDao groupDao() {
        if (_groupDao == null) {
            synchronized (this) {
                if (_groupDao == null) {
                    // BookQueries.load observes rows through this DAO and filters them by bookId.
                    _groupDao = new ExtendBookDaoImpl(this);
                }
            }
        }
        return _groupDao;
    }

    @Override
    public QueryDao queryDao() {
        if (_queryDao == null) {
            synchronized (this) {
                if (_queryDao == null) {
                    _queryDao = new ExtendBookShelfDaoImpl(this);
                }
            }
        }
        return _queryDao;
    }

    @Override
    public TagDao tagDao() {
        if (_tagDao == null) {
            synchronized (this) {
                if (_tagDao == null) {
                    _tagDao = new HistoryDao(this);
                }
            }
        }
        return _tagDao;
    }

    @Override
    public LinkDao linkDao() {
        if (_linkDao == null) {
            synchronized (this) {
                if (_linkDao == null) {
                    _linkDao = new ReadingStatDao(this);
                }
            }
        }
        return _linkDao;
    }

    @Override
    public ItemRepository itemRepository() {
        if (_itemRepository == null) {
            synchronized (this) {
                if (_itemRepository == null) {
                    _itemRepository = new SubscribeDaoImpl(this);
                }
            }
        }
        return _itemRepository;
    }

    @Override
    public KeyValueDao keyValueDao() {
        if (_keyValueDao == null) {
            synchronized (this) {
                if (_keyValueDao == null) {
                    _keyValueDao = new PaymentOrderDao(this);
                }
            }
        }
        return _keyValueDao;
    }

    /**
     * This is the last of the lazily built DAOs. Like the rest, it is only ever assigned inside
     * its getter and lasts as long as this database object.
     */
    @Override
    public BatchDao batchDao() {
        if (_batchDao == null) {
            synchronized (this) {
                if (_batchDao == null) {
                    _batchDao = new PopupActDao(this);
                }
            }
        }
        return _batchDao;
    }
}
