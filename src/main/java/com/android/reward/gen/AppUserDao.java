/*
 * Maps AppUser objects to rows of the APP_USER table through greenDAO's AbstractDao, which calls
 * these methods when it inserts, updates, loads and deletes. Properties describes each column by
 * ordinal, createTable and dropTable manage the schema, bindValues writes an entity into a
 * prepared statement, and readEntity turns a cursor row back into an entity. Four orders must
 * always agree: the Property ordinals, the column order in CREATE TABLE, the 1-based bind indexes,
 * and the cursor offsets read back. The key is the nullable _id; an entity without one is given
 * the SQLite row id after insert.
 */
package com.android.reward.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.reward.dao.AppUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "APP_USER".
*/
public class AppUserDao extends AbstractDao<AppUser, Long> {

    /**
     * The CREATE and DROP statements spell the table name out literally instead of using this
     * constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "APP_USER";

    /**
     * Properties of entity AppUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only key column, marked by the true flag; its Long type lets null stand for "not
         * inserted yet".
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Primitive int fields become INTEGER NOT NULL columns and are bound without a null check;
         * String fields become nullable TEXT.
         */
        public final static Property InAppid = new Property(1, int.class, "inAppid", false, "IN_APPID");
        public final static Property OpenId = new Property(2, String.class, "openId", false, "OPEN_ID");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property UserImg = new Property(4, String.class, "userImg", false, "USER_IMG");
        public final static Property LoginTime = new Property(5, String.class, "loginTime", false, "LOGIN_TIME");
        public final static Property UsableGoldNum = new Property(6, int.class, "usableGoldNum", false, "USABLE_GOLD_NUM");
        public final static Property SumGoldNum = new Property(7, int.class, "sumGoldNum", false, "SUM_GOLD_NUM");
        public final static Property TodayNum = new Property(8, int.class, "todayNum", false, "TODAY_NUM");
        public final static Property AppDate = new Property(9, String.class, "appDate", false, "APP_DATE");
        public final static Property LoginState = new Property(10, int.class, "loginState", false, "LOGIN_STATE");
        public final static Property InviteId = new Property(11, String.class, "inviteId", false, "INVITE_ID");
        public final static Property OtherInviteId = new Property(12, String.class, "otherInviteId", false, "OTHER_INVITE_ID");
        public final static Property Token = new Property(13, String.class, "token", false, "TOKEN");
    }


    /**
     * The config carries this table's metadata and the session is kept by AbstractDao.
     */
    public AppUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS "APP_USER" (", so
        // calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY" makes the column SQLite's row id, so inserting with a NULL id
        // gets the next row id assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"IN_APPID\" INTEGER NOT NULL ," + // 1: inAppid
                "\"OPEN_ID\" TEXT," + // 2: openId
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"USER_IMG\" TEXT," + // 4: userImg
                "\"LOGIN_TIME\" TEXT," + // 5: loginTime
                "\"USABLE_GOLD_NUM\" INTEGER NOT NULL ," + // 6: usableGoldNum
                "\"SUM_GOLD_NUM\" INTEGER NOT NULL ," + // 7: sumGoldNum
                "\"TODAY_NUM\" INTEGER NOT NULL ," + // 8: todayNum
                "\"APP_DATE\" TEXT," + // 9: appDate
                "\"LOGIN_STATE\" INTEGER NOT NULL ," + // 10: loginState
                "\"INVITE_ID\" TEXT," + // 11: inviteId
                "\"OTHER_INVITE_ID\" TEXT," + // 12: otherInviteId
                "\"TOKEN\" TEXT);"); // 13: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this is DROP TABLE "APP_USER", which fails when the table is
        // missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppUser entity) {
        // Clearing first is needed because statements are reused: a field that is null now is
        // skipped below, and without this it would keep the previous entity's value instead of
        // NULL.
        stmt.clearBindings();
 
        // Bind index is the Property ordinal plus one, since SQL parameters are 1-based: _id (0)
        // binds at 1, token (13) at 14.
        Long id = entity.get_id();
        if (id != null) {
            // Left unbound when the id is null, so the column gets NULL and SQLite chooses the row
            // id.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getInAppid());
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(3, openId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String userImg = entity.getUserImg();
        if (userImg != null) {
            stmt.bindString(5, userImg);
        }
 
        String loginTime = entity.getLoginTime();
        if (loginTime != null) {
            stmt.bindString(6, loginTime);
        }
        // The int gold counts are widened to long for binding; no overflow is possible in that
        // direction.
        stmt.bindLong(7, entity.getUsableGoldNum());
        stmt.bindLong(8, entity.getSumGoldNum());
        stmt.bindLong(9, entity.getTodayNum());
 
        String appDate = entity.getAppDate();
        if (appDate != null) {
            stmt.bindString(10, appDate);
        }
        stmt.bindLong(11, entity.getLoginState());
 
        String inviteId = entity.getInviteId();
        if (inviteId != null) {
            stmt.bindString(12, inviteId);
        }
 
        String otherInviteId = entity.getOtherInviteId();
        if (otherInviteId != null) {
            stmt.bindString(13, otherInviteId);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(14, token);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppUser entity) {
        // Same mapping for the framework SQLiteStatement type; this copy and the DatabaseStatement
        // one must be changed together or the two statement paths write different rows.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getInAppid());
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(3, openId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String userImg = entity.getUserImg();
        if (userImg != null) {
            stmt.bindString(5, userImg);
        }
 
        String loginTime = entity.getLoginTime();
        if (loginTime != null) {
            stmt.bindString(6, loginTime);
        }
        stmt.bindLong(7, entity.getUsableGoldNum());
        stmt.bindLong(8, entity.getSumGoldNum());
        stmt.bindLong(9, entity.getTodayNum());
 
        String appDate = entity.getAppDate();
        if (appDate != null) {
            stmt.bindString(10, appDate);
        }
        stmt.bindLong(11, entity.getLoginState());
 
        String inviteId = entity.getInviteId();
        if (inviteId != null) {
            stmt.bindString(12, inviteId);
        }
 
        String otherInviteId = entity.getOtherInviteId();
        if (otherInviteId != null) {
            stmt.bindString(13, otherInviteId);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(14, token);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is read at
        // offset plus ordinal 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AppUser readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinals; only object-typed columns are checked with isNull,
        // because the int columns are NOT NULL and are read with getInt directly.
        AppUser entity = new AppUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // inAppid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // openId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userImg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // loginTime
            cursor.getInt(offset + 6), // usableGoldNum
            cursor.getInt(offset + 7), // sumGoldNum
            cursor.getInt(offset + 8), // todayNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // appDate
            cursor.getInt(offset + 10), // loginState
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // inviteId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // otherInviteId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // token
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppUser entity, int offset) {
        // Refreshes an existing instance in place, using the same column-to-field mapping as the
        // constructor path above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInAppid(cursor.getInt(offset + 1));
        entity.setOpenId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLoginTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUsableGoldNum(cursor.getInt(offset + 6));
        entity.setSumGoldNum(cursor.getInt(offset + 7));
        entity.setTodayNum(cursor.getInt(offset + 8));
        entity.setAppDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLoginState(cursor.getInt(offset + 10));
        entity.setInviteId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOtherInviteId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setToken(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AppUser entity, long rowId) {
        // The row id of the insert is written back into the entity so a later update or delete of
        // the same object finds its row; e.g. row id 7 gives _id 7 and key 7.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AppUser entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppUser entity) {
        // Unlike getKey this does not accept null: a null entity throws a NullPointerException
        // here.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update() on these entities.
        return true;
    }
    
}
