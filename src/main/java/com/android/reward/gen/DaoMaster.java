/*
 * Creates and drops the four tables of this schema and hands out DaoSession objects that share one
 * set of per-DAO settings. The constructor registers each DAO class, which fills daoConfigMap.
 * Both newSession methods pass that map to DaoSession, which copies each entry. The nested
 * OpenHelper ties the Android SQLite helper to SCHEMA_VERSION and builds every table when a new
 * database is created.
 */
package com.android.reward.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Central access point for the greenDAO API, which provides data access to the database entities.
 * The DaoMaster creates DaoSession objects.
 */
public class DaoMaster extends AbstractDaoMaster {
    
    /**
     * The same number goes to the open helper and to the AbstractDaoMaster, so raising it makes
     * Android run the helper's upgrade path on databases created with a lower version.
     */
    public static final int SCHEMA_VERSION = 10;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each CREATE gets an IF NOT EXISTS prefix, so a second call on a
        // built database is a no-op; with false it fails on the first table that already exists.
        AppUserDao.createTable(db, ifNotExists);
        ExchangeRateDao.createTable(db, ifNotExists);
        GetCashRecordDao.createTable(db, ifNotExists);
        RewardTaskDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false the DROP fails on the first table that is already missing, and the
        // tables after it are not dropped.
        AppUserDao.dropTable(db, ifExists);
        ExchangeRateDao.dropTable(db, ifExists);
        GetCashRecordDao.dropTable(db, ifExists);
        RewardTaskDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // False is fine here because onCreate runs only for a fresh database, where none of
            // the tables can exist yet.
            createAllTables(db, false);
        }
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds that DAO's DaoConfig into daoConfigMap; DaoSession looks up
        // these four classes, so a DAO it creates must be registered here or its lookup returns
        // null.
        registerDaoClass(AppUserDao.class);
        registerDaoClass(ExchangeRateDao.class);
        registerDaoClass(GetCashRecordDao.class);
        registerDaoClass(RewardTaskDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The default Session scope lets entities loaded within one session share an identity
        // cache keyed by primary key.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
