/*
 * Maps ExchangeRate objects to the EXCHANGE_RATE table through greenDAO's AbstractDao. Every
 * column other than the key is an int, so the table has three INTEGER NOT NULL columns and the
 * only nullable value is the Long id. bindValues writes fields at ordinal plus one, readEntity
 * reads them at offset plus ordinal, and both orders must match the Properties ordinals and the
 * CREATE TABLE column order. An entity inserted with a null id receives the SQLite row id
 * afterwards.
 */
package com.android.reward.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.reward.dao.ExchangeRate;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EXCHANGE_RATE".
*/
public class ExchangeRateDao extends AbstractDao<ExchangeRate, Long> {

    public static final String TABLENAME = "EXCHANGE_RATE";

    /**
     * Properties of entity ExchangeRate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, int.class, "productId", false, "PRODUCT_ID");
        public final static Property GoldNum = new Property(2, int.class, "goldNum", false, "GOLD_NUM");
        public final static Property CashNum = new Property(3, int.class, "cashNum", false, "CASH_NUM");
    }


    public ExchangeRateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key column is SQLite's row id, so a NULL id on insert is replaced by the next free
        // row id.
        db.execSQL("CREATE TABLE " + constraint + "\"EXCHANGE_RATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PRODUCT_ID\" INTEGER NOT NULL ," + // 1: productId
                "\"GOLD_NUM\" INTEGER NOT NULL ," + // 2: goldNum
                "\"CASH_NUM\" INTEGER NOT NULL );"); // 3: cashNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXCHANGE_RATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExchangeRate entity) {
        // Clearing is needed because the statement is reused; a null id is skipped below, and
        // without this it would carry the previous entity's id and write over that row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The three int fields are always bound, at indexes 2 to 4; only the id can be left NULL.
        stmt.bindLong(2, entity.getProductId());
        stmt.bindLong(3, entity.getGoldNum());
        stmt.bindLong(4, entity.getCashNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExchangeRate entity) {
        // Must stay identical to the DatabaseStatement version above, or the two statement paths
        // store different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProductId());
        stmt.bindLong(3, entity.getGoldNum());
        stmt.bindLong(4, entity.getCashNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExchangeRate readEntity(Cursor cursor, int offset) {
        // No isNull check is needed for the int columns because they are NOT NULL.
        ExchangeRate entity = new ExchangeRate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // productId
            cursor.getInt(offset + 2), // goldNum
            cursor.getInt(offset + 3) // cashNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExchangeRate entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.getInt(offset + 1));
        entity.setGoldNum(cursor.getInt(offset + 2));
        entity.setCashNum(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExchangeRate entity, long rowId) {
        // Writes the insert's row id back into the entity so later updates and deletes target that
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExchangeRate entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExchangeRate entity) {
        // Throws a NullPointerException on a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
