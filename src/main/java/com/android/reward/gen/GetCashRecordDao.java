/*
 * Maps GetCashRecord objects to the GET_CASH_RECORD table through greenDAO's AbstractDao.
 * Properties gives each column an ordinal; createTable lays the columns out in that order,
 * bindValues writes a record's fields at ordinal plus one, and readEntity reads them back at
 * offset plus ordinal. wantcoin, checkcash and date are nullable TEXT, status is an INTEGER NOT
 * NULL, and the key is the nullable Long id. After an insert the SQLite row id is written into the
 * record, which lets later updates and deletes find it.
 */
package com.android.reward.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.reward.dao.GetCashRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GET_CASH_RECORD".
*/
public class GetCashRecordDao extends AbstractDao<GetCashRecord, Long> {

    public static final String TABLENAME = "GET_CASH_RECORD";

    /**
     * Properties of entity GetCashRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * These two fields are stored as TEXT, so any amount they hold must be parsed before any
         * arithmetic.
         */
        public final static Property Wantcoin = new Property(1, String.class, "wantcoin", false, "WANTCOIN");
        public final static Property Checkcash = new Property(2, String.class, "checkcash", false, "CHECKCASH");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
    }


    public GetCashRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false, creating it twice
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GET_CASH_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"WANTCOIN\" TEXT," + // 1: wantcoin
                "\"CHECKCASH\" TEXT," + // 2: checkcash
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"DATE\" TEXT);"); // 4: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this is DROP TABLE "GET_CASH_RECORD", which fails when the table is
        // missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GET_CASH_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GetCashRecord entity) {
        // Statements are reused, so without clearing, a null wantcoin, checkcash or date would
        // keep the previous record's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter 1 stays NULL for a new record, so SQLite assigns the row id.
            stmt.bindLong(1, id);
        }
 
        String wantcoin = entity.getWantcoin();
        if (wantcoin != null) {
            stmt.bindString(2, wantcoin);
        }
 
        String checkcash = entity.getCheckcash();
        if (checkcash != null) {
            stmt.bindString(3, checkcash);
        }
        // status (ordinal 3) binds at index 4 and is never skipped, since the column is NOT NULL.
        stmt.bindLong(4, entity.getStatus());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GetCashRecord entity) {
        // Must stay identical to the DatabaseStatement version above, or the two statement paths
        // store different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String wantcoin = entity.getWantcoin();
        if (wantcoin != null) {
            stmt.bindString(2, wantcoin);
        }
 
        String checkcash = entity.getCheckcash();
        if (checkcash != null) {
            stmt.bindString(3, checkcash);
        }
        stmt.bindLong(4, entity.getStatus());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GetCashRecord readEntity(Cursor cursor, int offset) {
        // Only the object-typed columns are checked with isNull; status is read with getInt
        // because it cannot be NULL.
        GetCashRecord entity = new GetCashRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // wantcoin
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // checkcash
            cursor.getInt(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GetCashRecord entity, int offset) {
        // Updates an existing instance in place, using the same column-to-field mapping as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWantcoin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCheckcash(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GetCashRecord entity, long rowId) {
        // For example, row id 12 from the insert becomes the record's id and is returned as its
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GetCashRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GetCashRecord entity) {
        // A record counts as stored once it has an id; a null record throws a NullPointerException
        // here, unlike getKey.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao run update() on these records.
        return true;
    }
    
}
