/*
 * Maps ManifestoItemVolume objects to the MANIFESTO_ITEM_VOLUME SQLite table through greenDAO's
 * AbstractDao, with a Long primary key. createTable and dropTable manage the schema. bindValues
 * writes an entity into insert or update statements, and readKey and readEntity rebuild entities
 * from cursor rows; all of them use the column order 0 to 2 declared in Properties. After an
 * insert, the row id that SQLite assigned is copied back into the entity. A query built on first
 * use and then cached lists the volumes whose ID__MANIFESTO_ITEM matches a given id.
 */
package com.br.ellenia.Entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "MANIFESTO_ITEM_VOLUME".
*/
public class ManifestoItemVolumeDao extends AbstractDao<ManifestoItemVolume, Long> {

    public static final String TABLENAME = "MANIFESTO_ITEM_VOLUME";

    /**
     * Properties of entity ManifestoItemVolume.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order in createTable, the bind indices (ordinal
         * plus one) and the cursor offsets; only this property is flagged as the primary key and
         * mapped to _id.
         */
        public final static Property Id_manifestoItemVolume = new Property(0, Long.class, "id_manifestoItemVolume", true, "_id");
        public final static Property Nr_Volume = new Property(1, Long.class, "nr_Volume", false, "NR__VOLUME");
        /**
         * Declared with primitive long, so the value can never be null, which matches the NOT NULL
         * column.
         */
        public final static Property Id_ManifestoItem = new Property(2, long.class, "id_ManifestoItem", false, "ID__MANIFESTO_ITEM");
    }

    /**
     * Stays null until the first call to _queryManifestoItem_ManifestoItemVolumelLista builds it,
     * and is reused after that.
     */
    private Query<ManifestoItemVolume> manifestoItem_ManifestoItemVolumelListaQuery;

    public ManifestoItemVolumeDao(DaoConfig config) {
        super(config);
    }
    
    public ManifestoItemVolumeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite treats it as the row id and
        // assigns one when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MANIFESTO_ITEM_VOLUME\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id_manifestoItemVolume
                "\"NR__VOLUME\" INTEGER," + // 1: nr_Volume
                "\"ID__MANIFESTO_ITEM\" INTEGER NOT NULL );"); // 2: id_ManifestoItem
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MANIFESTO_ITEM_VOLUME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ManifestoItemVolume entity) {
        // The statement is reused, so it must be cleared first: a null field is skipped rather
        // than bound, and without the clear it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id_manifestoItemVolume = entity.getId_manifestoItemVolume();
        if (id_manifestoItemVolume != null) {
            stmt.bindLong(1, id_manifestoItemVolume);
        }
 
        Long nr_Volume = entity.getNr_Volume();
        if (nr_Volume != null) {
            stmt.bindLong(2, nr_Volume);
        }
        // Always bound, because the getter returns a primitive; an entity that was never given a
        // value stores 0.
        stmt.bindLong(3, entity.getId_ManifestoItem());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ManifestoItemVolume entity) {
        // Binds the same three parameters as the DatabaseStatement version above, for the plain
        // SQLiteStatement type; the two bodies must be changed together.
        stmt.clearBindings();
 
        Long id_manifestoItemVolume = entity.getId_manifestoItemVolume();
        if (id_manifestoItemVolume != null) {
            stmt.bindLong(1, id_manifestoItemVolume);
        }
 
        Long nr_Volume = entity.getNr_Volume();
        if (nr_Volume != null) {
            stmt.bindLong(2, nr_Volume);
        }
        stmt.bindLong(3, entity.getId_ManifestoItem());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ManifestoItemVolume readEntity(Cursor cursor, int offset) {
        ManifestoItemVolume entity = new ManifestoItemVolume( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id_manifestoItemVolume
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // nr_Volume
            cursor.getLong(offset + 2) // id_ManifestoItem
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ManifestoItemVolume entity, int offset) {
        entity.setId_manifestoItemVolume(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNr_Volume(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setId_ManifestoItem(cursor.getLong(offset + 2));
    }
    
    @Override
    protected final Long updateKeyAfterInsert(ManifestoItemVolume entity, long rowId) {
        // Example: inserting an entity whose id is null, which SQLite stores as row 12, leaves
        // getId_manifestoItemVolume() returning 12 afterwards.
        entity.setId_manifestoItemVolume(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ManifestoItemVolume entity) {
        if(entity != null) {
            return entity.getId_manifestoItemVolume();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ManifestoItemVolume entity) {
        // Expects a non-null entity; only getKey checks for null.
        return entity.getId_manifestoItemVolume() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "manifestoItem_ManifestoItemVolumelLista" to-many relationship of ManifestoItem. */
    public List<ManifestoItemVolume> _queryManifestoItem_ManifestoItemVolumelLista(long id_ManifestoItem) {
        // Synchronizing on the DAO means concurrent first calls build the shared query only once.
        synchronized (this) {
            if (manifestoItem_ManifestoItemVolumelListaQuery == null) {
                QueryBuilder<ManifestoItemVolume> queryBuilder = queryBuilder();
                // eq(null) only reserves the parameter slot; the real id is set at index 0 on each
                // call.
                queryBuilder.where(Properties.Id_ManifestoItem.eq(null));
                manifestoItem_ManifestoItemVolumelListaQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own copy, so setting the parameter does
        // not disturb other threads using the cached query; when no row matches, the result is an
        // empty list.
        Query<ManifestoItemVolume> query = manifestoItem_ManifestoItemVolumelListaQuery.forCurrentThread();
        query.setParameter(0, id_ManifestoItem);
        return query.list();
    }

}
