/*
 * Maps ManifestoLocalizacao objects to the MANIFESTO_LOCALIZACAO SQLite table through greenDAO's
 * AbstractDao, keyed by the Long id. createTable defines eight columns in the order 0 to 7.
 * Properties, both bindValues methods and both readers use that same order, so a change to one
 * must be mirrored in all of them. A nullable field becomes SQL NULL by leaving its parameter
 * unbound, and dates are stored as epoch milliseconds in an INTEGER column. After an insert,
 * updateKeyAfterInsert copies SQLite's row id into the entity so later updates and deletes can
 * find the row.
 */
package com.br.ellenia.Entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MANIFESTO_LOCALIZACAO".
*/
public class ManifestoLocalizacaoDao extends AbstractDao<ManifestoLocalizacao, Long> {

    public static final String TABLENAME = "MANIFESTO_LOCALIZACAO";

    /**
     * Properties of entity ManifestoLocalizacao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id carries the primary-key flag and maps to _id; the other seven properties are
         * plain columns whose ordinals equal their position in the table.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Id_ManifestoLocalizacao = new Property(1, Long.class, "id_ManifestoLocalizacao", false, "ID__MANIFESTO_LOCALIZACAO");
        public final static Property Id_Manifesto = new Property(2, Long.class, "id_Manifesto", false, "ID__MANIFESTO");
        public final static Property Nr_Latitude = new Property(3, Double.class, "nr_Latitude", false, "NR__LATITUDE");
        public final static Property Nr_Longitude = new Property(4, Double.class, "nr_Longitude", false, "NR__LONGITUDE");
        public final static Property Nr_MetodoGps = new Property(5, Integer.class, "nr_MetodoGps", false, "NR__METODO_GPS");
        /**
         * Typed as Date but stored as an INTEGER count of milliseconds since the epoch; the
         * conversion happens in bindValues and readEntity.
         */
        public final static Property Dt_Localizacao = new Property(6, Date.class, "dt_Localizacao", false, "DT__LOCALIZACAO");
        public final static Property Tp_Integrado = new Property(7, String.class, "tp_Integrado", false, "TP__INTEGRADO");
    }


    public ManifestoLocalizacaoDao(DaoConfig config) {
        super(config);
    }
    
    public ManifestoLocalizacaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MANIFESTO_LOCALIZACAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ID__MANIFESTO_LOCALIZACAO\" INTEGER," + // 1: id_ManifestoLocalizacao
                "\"ID__MANIFESTO\" INTEGER," + // 2: id_Manifesto
                "\"NR__LATITUDE\" REAL," + // 3: nr_Latitude
                "\"NR__LONGITUDE\" REAL," + // 4: nr_Longitude
                "\"NR__METODO_GPS\" INTEGER," + // 5: nr_MetodoGps
                "\"DT__LOCALIZACAO\" INTEGER," + // 6: dt_Localizacao
                "\"TP__INTEGRADO\" TEXT);"); // 7: tp_Integrado
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is absent, the DROP statement fails with an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MANIFESTO_LOCALIZACAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ManifestoLocalizacao entity) {
        // Clearing first turns every field skipped below into NULL; without it, a reused statement
        // would keep the previous entity's values. Example: with id and tp_Integrado both null,
        // parameters 1 and 8 stay unbound, so SQLite assigns the id and stores TP__INTEGRADO as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long id_ManifestoLocalizacao = entity.getId_ManifestoLocalizacao();
        if (id_ManifestoLocalizacao != null) {
            stmt.bindLong(2, id_ManifestoLocalizacao);
        }
 
        Long id_Manifesto = entity.getId_Manifesto();
        if (id_Manifesto != null) {
            stmt.bindLong(3, id_Manifesto);
        }
 
        Double nr_Latitude = entity.getNr_Latitude();
        if (nr_Latitude != null) {
            stmt.bindDouble(4, nr_Latitude);
        }
 
        Double nr_Longitude = entity.getNr_Longitude();
        if (nr_Longitude != null) {
            stmt.bindDouble(5, nr_Longitude);
        }
 
        Integer nr_MetodoGps = entity.getNr_MetodoGps();
        if (nr_MetodoGps != null) {
            // The Integer widens to long for binding; readEntity reads it back with getInt.
            stmt.bindLong(6, nr_MetodoGps);
        }
 
        Date dt_Localizacao = entity.getDt_Localizacao();
        if (dt_Localizacao != null) {
            // Example: a Date whose getTime() is 1500 is stored as 1500 and read back as new
            // Date(1500).
            stmt.bindLong(7, dt_Localizacao.getTime());
        }
 
        String tp_Integrado = entity.getTp_Integrado();
        if (tp_Integrado != null) {
            stmt.bindString(8, tp_Integrado);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ManifestoLocalizacao entity) {
        // Binds the same eight parameters as the DatabaseStatement version above, for the plain
        // SQLiteStatement type; the two bodies must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long id_ManifestoLocalizacao = entity.getId_ManifestoLocalizacao();
        if (id_ManifestoLocalizacao != null) {
            stmt.bindLong(2, id_ManifestoLocalizacao);
        }
 
        Long id_Manifesto = entity.getId_Manifesto();
        if (id_Manifesto != null) {
            stmt.bindLong(3, id_Manifesto);
        }
 
        Double nr_Latitude = entity.getNr_Latitude();
        if (nr_Latitude != null) {
            stmt.bindDouble(4, nr_Latitude);
        }
 
        Double nr_Longitude = entity.getNr_Longitude();
        if (nr_Longitude != null) {
            stmt.bindDouble(5, nr_Longitude);
        }
 
        Integer nr_MetodoGps = entity.getNr_MetodoGps();
        if (nr_MetodoGps != null) {
            stmt.bindLong(6, nr_MetodoGps);
        }
 
        Date dt_Localizacao = entity.getDt_Localizacao();
        if (dt_Localizacao != null) {
            stmt.bindLong(7, dt_Localizacao.getTime());
        }
 
        String tp_Integrado = entity.getTp_Integrado();
        if (tp_Integrado != null) {
            stmt.bindString(8, tp_Integrado);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, read at offset because the cursor row may
        // hold other columns before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ManifestoLocalizacao readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL column becomes a null field instead
        // of whatever getLong, getDouble or getInt would return for it.
        ManifestoLocalizacao entity = new ManifestoLocalizacao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id_ManifestoLocalizacao
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // id_Manifesto
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // nr_Latitude
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // nr_Longitude
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // nr_MetodoGps
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // dt_Localizacao
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // tp_Integrado
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ManifestoLocalizacao entity, int offset) {
        // Refreshes an existing instance in place, setting a field to null wherever its column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId_ManifestoLocalizacao(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setId_Manifesto(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setNr_Latitude(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setNr_Longitude(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setNr_MetodoGps(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDt_Localizacao(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setTp_Integrado(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ManifestoLocalizacao entity, long rowId) {
        // Example: an insert stored as row 7 sets id to 7, so hasKey returns true from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ManifestoLocalizacao entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ManifestoLocalizacao entity) {
        // Expects a non-null entity; only getKey checks for null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
