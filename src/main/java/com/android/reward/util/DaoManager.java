package com.android.reward.util;

import android.content.Context;

import com.android.reward.gen.DaoMaster;
import com.android.reward.gen.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * The reward database (greenDAO, schema DaoMaster.SCHEMA_VERSION). init opens it; the app calls it
 * at start, and the first getDaoSession opens it with the Application otherwise.
 */
public class DaoManager {
    private static final String DB_NAME = "reward.db";
    private static final DaoManager INSTANCE = new DaoManager();

    private DaoSession daoSession;

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        Database db = new OpenHelper(context.getApplicationContext(), DB_NAME).getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            init(ConfigInit.getApplication());
        }
        return daoSession;
    }

    /** A database of an older schema is dropped and made again. */
    private static class OpenHelper extends DaoMaster.OpenHelper {
        OpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }
}
