/*
 * Keeps one database object per running application and hands out its five DAOs, each built over
 * that same object. get() replaces the object, closing the old helper first, whenever the
 * application it was made for is no longer App.instance. Helper creates all five tables on a fresh
 * install through createAllTables and, on an upgrade from version 1, only adds the History column
 * that version 2 brought. The backup helpers read a marker file's modification time to build a
 * label.
 */
package com.zennovio.android.tv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zennovio.android.tv.App;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.storage.ConfigDao;
import app.storage.ConfigDaoImpl;
import app.storage.HistoryDao;
import app.storage.HistoryDaoImpl;
import app.storage.KeepDao;
import app.storage.KeepDaoImpl;
import app.storage.LiveDao;
import app.storage.LiveDaoImpl;
import app.storage.SiteDao;
import app.storage.SiteDaoImpl;
import app.util.FileUtil;

import b4.g_2;

import settings.Setting;

/**
 * The app's database, file "tv", with the tables Live, Site, History, Keep and Config.
 */
public final class AppDatabase extends g_2 {
    /**
     * Also the prefix of the backup marker's file name, so the marker file is "tv-backup".
     */
    public static final String NAME = "tv";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs, so each new version
     * needs its own step there, while createAllTables must already describe the newest schema for
     * fresh installs.
     */
    public static final int VERSION = 2;

    /**
     * volatile so that the unlocked first read in get() sees a fully built object published by
     * another thread.
     */
    private static volatile AppDatabase instance;

    /**
     * The application context this object was made for; get() compares it by identity with
     * App.instance to decide whether to rebuild.
     */
    private final Context context;
    private final LiveDao liveDao;
    private final SiteDao siteDao;
    private final HistoryDao historyDao;
    private final KeepDao keepDao;
    private final ConfigDao configDao;

    private AppDatabase(Context context) {
        super(new Helper(context));
        this.context = context;
        // Every DAO receives this database object at construction, so all of them share one
        // helper.
        liveDao = new LiveDaoImpl(this);
        siteDao = new SiteDaoImpl(this);
        historyDao = new HistoryDaoImpl(this);
        keepDao = new KeepDaoImpl(this);
        configDao = new ConfigDaoImpl(this);
    }

    /**
     * The database of the running application; a new application instance gets its own.
     */
    public static AppDatabase get() {
        AppDatabase database = instance;
        // Double-checked locking: the fast path skips the lock when the stored object matches the
        // current application, and the check is repeated inside the lock because another thread
        // may have replaced it meanwhile.
        if (database == null || database.context != App.instance) {
            synchronized (AppDatabase.class) {
                database = instance;
                if (database == null || database.context != App.instance) {
                    // The previous application's helper is closed before the replacement is
                    // stored, so at most one helper stays open from here.
                    if (database != null) database.openHelper.close();
                    database = instance = new AppDatabase(App.instance);
                }
            }
        }
        return database;
    }

    static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file does not exist yet; the CREATE statements already
            // contain vodFlag, so a new install starts at version 2 without going through
            // onUpgrade.
            createAllTables(db);
        }

        /**
         * Called only when the stored version is below VERSION; for an install at version 1 the
         * ALTER adds the column and existing rows get vodFlag null.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Version 2 keeps the source of a history row.
            if (oldVersion < 2) db.execSQL("ALTER TABLE `History` ADD COLUMN `vodFlag` TEXT");
        }
    }

    /**
     * IF NOT EXISTS makes each statement do nothing for a table already present; Live is keyed by
     * name, Site, History and Keep by key, and Config by an autoincrement id.
     */
    static void createAllTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Live` (`name` TEXT NOT NULL, `boot` INTEGER NOT NULL, `pass` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Site` (`key` TEXT NOT NULL, `name` TEXT, `searchable` INTEGER, `changeable` INTEGER, `recordable` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`key` TEXT NOT NULL, `cid` INTEGER NOT NULL, `vodName` TEXT, `vodPic` TEXT, `vodRemarks` TEXT, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `vodFlag` TEXT, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Keep` (`key` TEXT NOT NULL, `cid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `vodName` TEXT, `vodPic` TEXT, `createTime` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `url` TEXT, `name` TEXT)");
    }

    public LiveDao liveDao() {
        return liveDao;
    }

    public SiteDao siteDao() {
        return siteDao;
    }

    public HistoryDao historyDao() {
        return historyDao;
    }

    public KeepDao keepDao() {
        return keepDao;
    }

    public ConfigDao getConfigDao() {
        return configDao;
    }

    /**
     * The marker a finished backup leaves in the backup folder.
     */
    public static File getBackupFlag() {
        // The marker sits in FileUtil's backup folder; its file time, not its content, dates the
        // last backup.
        return new File(FileUtil.getBackupDir(), NAME + "-backup");
    }

    /**
     * The backup label: whether backups run automatically, and when the last one was made.
     */
    public static String getBackupInfo() {
        File flag = getBackupFlag();
        // Formats the marker's modification time with a 24-hour clock and seconds in the default
        // locale; without a marker the fixed no-backup text is used instead.
        String date = flag.exists() ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(flag.lastModified())) : "无备份";
        // With automatic backups on, the auto word and a space are put in front, whether or not a
        // marker exists.
        return Setting.isBackupAuto() ? "自动 " + date : date;
    }
}
