/*
 * Maps RewardTask objects to rows of the REWARD_TASK table, which has eighteen columns. Each
 * Property gives a column's ordinal, Java type, property name, key flag and column name. That
 * ordinal is the column's place in the CREATE statement, its bind index minus one, and its cursor
 * position minus the offset. bindValues writes an entity into an insert or update statement, and
 * readEntity rebuilds one from a cursor row. updateKeyAfterInsert copies SQLite's new row id back
 * into _id, so a column change has to be made in the same way in all of these places.
 */
package com.android.reward.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.reward.dao.RewardTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "REWARD_TASK".
*/
public class RewardTaskDao extends AbstractDao<RewardTask, Long> {

    /**
     * Quoted as "REWARD_TASK" in the SQL below, so the name must match this constant exactly.
     */
    public static final String TABLENAME = "REWARD_TASK";

    /**
     * Properties of entity RewardTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only key column; Long rather than long so that null can mean the entity has not been
         * stored yet.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property TaskName = new Property(1, String.class, "taskName", false, "TASK_NAME");
        /**
         * Properties of type int map to INTEGER NOT NULL columns and are always bound, while
         * String properties map to nullable TEXT columns.
         */
        public final static Property TaskFinishNum = new Property(2, int.class, "taskFinishNum", false, "TASK_FINISH_NUM");
        public final static Property ButtonName = new Property(3, String.class, "buttonName", false, "BUTTON_NAME");
        public final static Property TaskSubtitle = new Property(4, String.class, "taskSubtitle", false, "TASK_SUBTITLE");
        public final static Property TaskTitle = new Property(5, String.class, "taskTitle", false, "TASK_TITLE");
        public final static Property ButtonHueId = new Property(6, int.class, "buttonHueId", false, "BUTTON_HUE_ID");
        public final static Property UserId = new Property(7, String.class, "userId", false, "USER_ID");
        public final static Property TaskId = new Property(8, int.class, "taskId", false, "TASK_ID");
        public final static Property TaskNum = new Property(9, int.class, "taskNum", false, "TASK_NUM");
        public final static Property TaskImg = new Property(10, String.class, "taskImg", false, "TASK_IMG");
        public final static Property RewardType = new Property(11, int.class, "rewardType", false, "REWARD_TYPE");
        public final static Property RewardNum = new Property(12, int.class, "rewardNum", false, "REWARD_NUM");
        public final static Property EventId = new Property(13, int.class, "eventId", false, "EVENT_ID");
        public final static Property Advser = new Property(14, String.class, "advser", false, "ADVSER");
        public final static Property Appid = new Property(15, String.class, "appid", false, "APPID");
        public final static Property SlotId = new Property(16, String.class, "slotId", false, "SLOT_ID");
        public final static Property AdType = new Property(17, String.class, "adType", false, "AD_TYPE");
    }


    public RewardTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS "REWARD_TASK" (...),
        // which does nothing if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, so an insert
        // with a NULL _id is given the next row id automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"REWARD_TASK\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"TASK_NAME\" TEXT," + // 1: taskName
                "\"TASK_FINISH_NUM\" INTEGER NOT NULL ," + // 2: taskFinishNum
                "\"BUTTON_NAME\" TEXT," + // 3: buttonName
                "\"TASK_SUBTITLE\" TEXT," + // 4: taskSubtitle
                "\"TASK_TITLE\" TEXT," + // 5: taskTitle
                "\"BUTTON_HUE_ID\" INTEGER NOT NULL ," + // 6: buttonHueId
                "\"USER_ID\" TEXT," + // 7: userId
                "\"TASK_ID\" INTEGER NOT NULL ," + // 8: taskId
                "\"TASK_NUM\" INTEGER NOT NULL ," + // 9: taskNum
                "\"TASK_IMG\" TEXT," + // 10: taskImg
                "\"REWARD_TYPE\" INTEGER NOT NULL ," + // 11: rewardType
                "\"REWARD_NUM\" INTEGER NOT NULL ," + // 12: rewardNum
                "\"EVENT_ID\" INTEGER NOT NULL ," + // 13: eventId
                "\"ADVSER\" TEXT," + // 14: advser
                "\"APPID\" TEXT," + // 15: appid
                "\"SLOT_ID\" TEXT," + // 16: slotId
                "\"AD_TYPE\" TEXT);"); // 17: adType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "REWARD_TASK".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REWARD_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RewardTask entity) {
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so clearing first makes every skipped slot NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // Bind indexes are the property ordinal plus one because SQLite parameters start at 1; for
        // example, taskName has ordinal 1 and is bound at index 2.
        Long id = entity.get_id();
        if (id != null) {
            // A null id stays unbound and so is NULL, which lets SQLite choose the row id on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(2, taskName);
        }
        // Primitive ints cannot be null, so they are bound every time, which satisfies the NOT
        // NULL columns.
        stmt.bindLong(3, entity.getTaskFinishNum());
 
        String buttonName = entity.getButtonName();
        if (buttonName != null) {
            stmt.bindString(4, buttonName);
        }
 
        String taskSubtitle = entity.getTaskSubtitle();
        if (taskSubtitle != null) {
            stmt.bindString(5, taskSubtitle);
        }
 
        String taskTitle = entity.getTaskTitle();
        if (taskTitle != null) {
            stmt.bindString(6, taskTitle);
        }
        stmt.bindLong(7, entity.getButtonHueId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }
        // taskId and taskNum have ordinals 8 and 9, hence indexes 9 and 10.
        stmt.bindLong(9, entity.getTaskId());
        stmt.bindLong(10, entity.getTaskNum());
 
        String taskImg = entity.getTaskImg();
        if (taskImg != null) {
            stmt.bindString(11, taskImg);
        }
        stmt.bindLong(12, entity.getRewardType());
        stmt.bindLong(13, entity.getRewardNum());
        stmt.bindLong(14, entity.getEventId());
 
        String advser = entity.getAdvser();
        if (advser != null) {
            stmt.bindString(15, advser);
        }
 
        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(16, appid);
        }
 
        String slotId = entity.getSlotId();
        if (slotId != null) {
            stmt.bindString(17, slotId);
        }
 
        String adType = entity.getAdType();
        if (adType != null) {
            // adType, ordinal 17, is the last parameter at index 18, matching the eighteen
            // columns.
            stmt.bindString(18, adType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RewardTask entity) {
        // Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // the two must stay identical or rows written through one path would differ from the
        // other.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(2, taskName);
        }
        stmt.bindLong(3, entity.getTaskFinishNum());
 
        String buttonName = entity.getButtonName();
        if (buttonName != null) {
            stmt.bindString(4, buttonName);
        }
 
        String taskSubtitle = entity.getTaskSubtitle();
        if (taskSubtitle != null) {
            stmt.bindString(5, taskSubtitle);
        }
 
        String taskTitle = entity.getTaskTitle();
        if (taskTitle != null) {
            stmt.bindString(6, taskTitle);
        }
        stmt.bindLong(7, entity.getButtonHueId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }
        stmt.bindLong(9, entity.getTaskId());
        stmt.bindLong(10, entity.getTaskNum());
 
        String taskImg = entity.getTaskImg();
        if (taskImg != null) {
            stmt.bindString(11, taskImg);
        }
        stmt.bindLong(12, entity.getRewardType());
        stmt.bindLong(13, entity.getRewardNum());
        stmt.bindLong(14, entity.getEventId());
 
        String advser = entity.getAdvser();
        if (advser != null) {
            stmt.bindString(15, advser);
        }
 
        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(16, appid);
        }
 
        String slotId = entity.getSlotId();
        if (slotId != null) {
            stmt.bindString(17, slotId);
        }
 
        String adType = entity.getAdType();
        if (adType != null) {
            stmt.bindString(18, adType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor position of this entity's first column, so the key is read at
        // offset + 0; a NULL key comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RewardTask readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order and must match the order of RewardTask's
        // constructor parameters; string and key columns check isNull first because Cursor getters
        // read NULL as 0 or null.
        RewardTask entity = new RewardTask(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // taskName
            cursor.getInt(offset + 2), // taskFinishNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // buttonName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // taskSubtitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // taskTitle
            cursor.getInt(offset + 6), // buttonHueId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userId
            cursor.getInt(offset + 8), // taskId
            cursor.getInt(offset + 9), // taskNum
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // taskImg
            cursor.getInt(offset + 11), // rewardType
            cursor.getInt(offset + 12), // rewardNum
            cursor.getInt(offset + 13), // eventId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // advser
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // appid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // slotId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // adType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RewardTask entity, int offset) {
        // Fills an existing entity in place instead of creating one, using the same offsets and
        // null handling as the constructor path above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskFinishNum(cursor.getInt(offset + 2));
        entity.setButtonName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskSubtitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTaskTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setButtonHueId(cursor.getInt(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTaskId(cursor.getInt(offset + 8));
        entity.setTaskNum(cursor.getInt(offset + 9));
        entity.setTaskImg(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRewardType(cursor.getInt(offset + 11));
        entity.setRewardNum(cursor.getInt(offset + 12));
        entity.setEventId(cursor.getInt(offset + 13));
        entity.setAdvser(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAppid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSlotId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAdType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RewardTask entity, long rowId) {
        // Stores the row id SQLite assigned, so an entity inserted with a null _id has its key
        // afterwards; for example, an insert that gets row id 7 leaves _id at 7 and returns 7.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RewardTask entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RewardTask entity) {
        // Unlike getKey, this has no null check, so the entity must be non-null; an entity with a
        // null _id counts as not yet stored.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base DAO that RewardTask objects may be updated and refreshed by key.
        return true;
    }
    
}
