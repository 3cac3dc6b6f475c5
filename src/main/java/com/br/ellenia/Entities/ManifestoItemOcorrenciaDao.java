/*
 * Maps ManifestoItemOcorrencia objects to the MANIFESTO_ITEM_OCORRENCIA table for greenDAO. The
 * Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets all
 * describe the same 17 columns in the same order. On writes, bindValues copies each non-null field
 * into a prepared statement. On reads, readEntity builds or refreshes an entity from a cursor row
 * starting at a given offset. The primary key _id is the SQLite row id, which updateKeyAfterInsert
 * writes back into the entity, and attachEntity passes this DAO's session to each entity it
 * manages.
 */
package com.br.ellenia.Entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MANIFESTO_ITEM_OCORRENCIA".
*/
public class ManifestoItemOcorrenciaDao extends AbstractDao<ManifestoItemOcorrencia, Long> {

    public static final String TABLENAME = "MANIFESTO_ITEM_OCORRENCIA";

    /**
     * Properties of entity ManifestoItemOcorrencia.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag), stored in column _id. Each Property's
         * ordinal is its column position, so readEntity reads it at offset + ordinal and
         * bindValues binds it at ordinal + 1.
         */
        public final static Property Id_ManifestoItemOcorrencia = new Property(0, Long.class, "id_ManifestoItemOcorrencia", true, "_id");
        /**
         * Column names add an underscore before each capital, so id_Cliente becomes ID__CLIENTE
         * with two underscores.
         */
        public final static Property Id_Cliente = new Property(1, Long.class, "id_Cliente", false, "ID__CLIENTE");
        public final static Property Id_Manifesto = new Property(2, Long.class, "id_Manifesto", false, "ID__MANIFESTO");
        public final static Property Id_ManifestoItem = new Property(3, Long.class, "id_ManifestoItem", false, "ID__MANIFESTO_ITEM");
        public final static Property Id_ManifestoNotaFiscal = new Property(4, Long.class, "id_ManifestoNotaFiscal", false, "ID__MANIFESTO_NOTA_FISCAL");
        public final static Property Id_OcorrenciaSistema = new Property(5, Long.class, "id_OcorrenciaSistema", false, "ID__OCORRENCIA_SISTEMA");
        public final static Property Cd_Ocorrencia = new Property(6, String.class, "cd_Ocorrencia", false, "CD__OCORRENCIA");
        public final static Property Ds_Ocorrencia = new Property(7, String.class, "ds_Ocorrencia", false, "DS__OCORRENCIA");
        /**
         * Dates go into an INTEGER column as milliseconds taken from Date.getTime.
         */
        public final static Property Dt_Ocorrencia = new Property(8, java.util.Date.class, "dt_Ocorrencia", false, "DT__OCORRENCIA");
        public final static Property Hr_Ocorrencia = new Property(9, String.class, "hr_Ocorrencia", false, "HR__OCORRENCIA");
        public final static Property Ds_Recebedor = new Property(10, String.class, "ds_Recebedor", false, "DS__RECEBEDOR");
        public final static Property Ds_DocumentoRecebedor = new Property(11, String.class, "ds_DocumentoRecebedor", false, "DS__DOCUMENTO_RECEBEDOR");
        public final static Property Cm_Entrega = new Property(12, String.class, "cm_Entrega", false, "CM__ENTREGA");
        public final static Property Nr_Latitude = new Property(13, Double.class, "nr_Latitude", false, "NR__LATITUDE");
        public final static Property Nr_Longitude = new Property(14, Double.class, "nr_Longitude", false, "NR__LONGITUDE");
        public final static Property Tp_Integrado = new Property(15, String.class, "tp_Integrado", false, "TP__INTEGRADO");
        /**
         * The last ordinal is 16, giving 17 columns. A new column must take ordinal 17 and be
         * added to the DDL, to both bindValues methods and to both readEntity methods.
         */
        public final static Property Tp_BaixarEntrega = new Property(16, String.class, "tp_BaixarEntrega", false, "TP__BAIXAR_ENTREGA");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity hands null to each entity.
     */
    private DaoSession daoSession;


    public ManifestoItemOcorrenciaDao(DaoConfig config) {
        super(config);
    }
    
    public ManifestoItemOcorrenciaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without the IF NOT EXISTS prefix, running this against an existing table makes execSQL
        // throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of the SQLite rowid, so an insert with a null key
        // gets a new id assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"MANIFESTO_ITEM_OCORRENCIA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id_ManifestoItemOcorrencia
                "\"ID__CLIENTE\" INTEGER," + // 1: id_Cliente
                "\"ID__MANIFESTO\" INTEGER," + // 2: id_Manifesto
                "\"ID__MANIFESTO_ITEM\" INTEGER," + // 3: id_ManifestoItem
                "\"ID__MANIFESTO_NOTA_FISCAL\" INTEGER," + // 4: id_ManifestoNotaFiscal
                "\"ID__OCORRENCIA_SISTEMA\" INTEGER," + // 5: id_OcorrenciaSistema
                "\"CD__OCORRENCIA\" TEXT," + // 6: cd_Ocorrencia
                "\"DS__OCORRENCIA\" TEXT," + // 7: ds_Ocorrencia
                "\"DT__OCORRENCIA\" INTEGER," + // 8: dt_Ocorrencia
                "\"HR__OCORRENCIA\" TEXT," + // 9: hr_Ocorrencia
                "\"DS__RECEBEDOR\" TEXT," + // 10: ds_Recebedor
                "\"DS__DOCUMENTO_RECEBEDOR\" TEXT," + // 11: ds_DocumentoRecebedor
                "\"CM__ENTREGA\" TEXT," + // 12: cm_Entrega
                "\"NR__LATITUDE\" REAL," + // 13: nr_Latitude
                "\"NR__LONGITUDE\" REAL," + // 14: nr_Longitude
                "\"TP__INTEGRADO\" TEXT," + // 15: tp_Integrado
                "\"TP__BAIXAR_ENTREGA\" TEXT);"); // 16: tp_BaixarEntrega
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MANIFESTO_ITEM_OCORRENCIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ManifestoItemOcorrencia entity) {
        // Statements are reused, and null fields are skipped rather than bound. Clearing first
        // resets every parameter to NULL; without it a null field would keep the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id_ManifestoItemOcorrencia = entity.getId_ManifestoItemOcorrencia();
        // A null key leaves parameter 1 NULL, letting SQLite pick the row id on insert.
        if (id_ManifestoItemOcorrencia != null) {
            stmt.bindLong(1, id_ManifestoItemOcorrencia);
        }
 
        Long id_Cliente = entity.getId_Cliente();
        if (id_Cliente != null) {
            stmt.bindLong(2, id_Cliente);
        }
 
        Long id_Manifesto = entity.getId_Manifesto();
        if (id_Manifesto != null) {
            stmt.bindLong(3, id_Manifesto);
        }
 
        Long id_ManifestoItem = entity.getId_ManifestoItem();
        if (id_ManifestoItem != null) {
            stmt.bindLong(4, id_ManifestoItem);
        }
 
        Long id_ManifestoNotaFiscal = entity.getId_ManifestoNotaFiscal();
        if (id_ManifestoNotaFiscal != null) {
            stmt.bindLong(5, id_ManifestoNotaFiscal);
        }
 
        Long id_OcorrenciaSistema = entity.getId_OcorrenciaSistema();
        if (id_OcorrenciaSistema != null) {
            stmt.bindLong(6, id_OcorrenciaSistema);
        }
 
        String cd_Ocorrencia = entity.getCd_Ocorrencia();
        if (cd_Ocorrencia != null) {
            stmt.bindString(7, cd_Ocorrencia);
        }
 
        String ds_Ocorrencia = entity.getDs_Ocorrencia();
        if (ds_Ocorrencia != null) {
            stmt.bindString(8, ds_Ocorrencia);
        }
 
        java.util.Date dt_Ocorrencia = entity.getDt_Ocorrencia();
        if (dt_Ocorrencia != null) {
            // Stored as epoch milliseconds: a Date 1500 ms after the epoch is bound as 1500.
            stmt.bindLong(9, dt_Ocorrencia.getTime());
        }
 
        String hr_Ocorrencia = entity.getHr_Ocorrencia();
        if (hr_Ocorrencia != null) {
            stmt.bindString(10, hr_Ocorrencia);
        }
 
        String ds_Recebedor = entity.getDs_Recebedor();
        if (ds_Recebedor != null) {
            stmt.bindString(11, ds_Recebedor);
        }
 
        String ds_DocumentoRecebedor = entity.getDs_DocumentoRecebedor();
        if (ds_DocumentoRecebedor != null) {
            stmt.bindString(12, ds_DocumentoRecebedor);
        }
 
        String cm_Entrega = entity.getCm_Entrega();
        if (cm_Entrega != null) {
            stmt.bindString(13, cm_Entrega);
        }
 
        Double nr_Latitude = entity.getNr_Latitude();
        if (nr_Latitude != null) {
            // Latitude and longitude use bindDouble to match their REAL columns; a null leaves the
            // column NULL, not 0.0.
            stmt.bindDouble(14, nr_Latitude);
        }
 
        Double nr_Longitude = entity.getNr_Longitude();
        if (nr_Longitude != null) {
            stmt.bindDouble(15, nr_Longitude);
        }
 
        String tp_Integrado = entity.getTp_Integrado();
        if (tp_Integrado != null) {
            stmt.bindString(16, tp_Integrado);
        }
 
        String tp_BaixarEntrega = entity.getTp_BaixarEntrega();
        if (tp_BaixarEntrega != null) {
            stmt.bindString(17, tp_BaixarEntrega);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ManifestoItemOcorrencia entity) {
        // Same bindings for Android's own SQLiteStatement. Both overloads must be changed
        // together, or a row's contents would depend on which statement type was used.
        stmt.clearBindings();
 
        Long id_ManifestoItemOcorrencia = entity.getId_ManifestoItemOcorrencia();
        if (id_ManifestoItemOcorrencia != null) {
            stmt.bindLong(1, id_ManifestoItemOcorrencia);
        }
 
        Long id_Cliente = entity.getId_Cliente();
        if (id_Cliente != null) {
            stmt.bindLong(2, id_Cliente);
        }
 
        Long id_Manifesto = entity.getId_Manifesto();
        if (id_Manifesto != null) {
            stmt.bindLong(3, id_Manifesto);
        }
 
        Long id_ManifestoItem = entity.getId_ManifestoItem();
        if (id_ManifestoItem != null) {
            stmt.bindLong(4, id_ManifestoItem);
        }
 
        Long id_ManifestoNotaFiscal = entity.getId_ManifestoNotaFiscal();
        if (id_ManifestoNotaFiscal != null) {
            stmt.bindLong(5, id_ManifestoNotaFiscal);
        }
 
        Long id_OcorrenciaSistema = entity.getId_OcorrenciaSistema();
        if (id_OcorrenciaSistema != null) {
            stmt.bindLong(6, id_OcorrenciaSistema);
        }
 
        String cd_Ocorrencia = entity.getCd_Ocorrencia();
        if (cd_Ocorrencia != null) {
            stmt.bindString(7, cd_Ocorrencia);
        }
 
        String ds_Ocorrencia = entity.getDs_Ocorrencia();
        if (ds_Ocorrencia != null) {
            stmt.bindString(8, ds_Ocorrencia);
        }
 
        java.util.Date dt_Ocorrencia = entity.getDt_Ocorrencia();
        if (dt_Ocorrencia != null) {
            stmt.bindLong(9, dt_Ocorrencia.getTime());
        }
 
        String hr_Ocorrencia = entity.getHr_Ocorrencia();
        if (hr_Ocorrencia != null) {
            stmt.bindString(10, hr_Ocorrencia);
        }
 
        String ds_Recebedor = entity.getDs_Recebedor();
        if (ds_Recebedor != null) {
            stmt.bindString(11, ds_Recebedor);
        }
 
        String ds_DocumentoRecebedor = entity.getDs_DocumentoRecebedor();
        if (ds_DocumentoRecebedor != null) {
            stmt.bindString(12, ds_DocumentoRecebedor);
        }
 
        String cm_Entrega = entity.getCm_Entrega();
        if (cm_Entrega != null) {
            stmt.bindString(13, cm_Entrega);
        }
 
        Double nr_Latitude = entity.getNr_Latitude();
        if (nr_Latitude != null) {
            stmt.bindDouble(14, nr_Latitude);
        }
 
        Double nr_Longitude = entity.getNr_Longitude();
        if (nr_Longitude != null) {
            stmt.bindDouble(15, nr_Longitude);
        }
 
        String tp_Integrado = entity.getTp_Integrado();
        if (tp_Integrado != null) {
            stmt.bindString(16, tp_Integrado);
        }
 
        String tp_BaixarEntrega = entity.getTp_BaixarEntrega();
        if (tp_BaixarEntrega != null) {
            stmt.bindString(17, tp_BaixarEntrega);
        }
    }

    @Override
    protected final void attachEntity(ManifestoItemOcorrencia entity) {
        // After the superclass step, the entity gets this DAO's session so it can reach other
        // DAOs; that session is null if this DAO was built without one.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ManifestoItemOcorrencia readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow the ordinal order. With offset 3, for example, _id
        // comes from column 3 and tp_BaixarEntrega from column 19.
        ManifestoItemOcorrencia entity = new ManifestoItemOcorrencia( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id_ManifestoItemOcorrencia
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id_Cliente
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // id_Manifesto
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // id_ManifestoItem
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // id_ManifestoNotaFiscal
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // id_OcorrenciaSistema
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cd_Ocorrencia
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ds_Ocorrencia
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // dt_Ocorrencia
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hr_Ocorrencia
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ds_Recebedor
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ds_DocumentoRecebedor
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cm_Entrega
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // nr_Latitude
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // nr_Longitude
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tp_Integrado
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // tp_BaixarEntrega
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ManifestoItemOcorrencia entity, int offset) {
        // Overwrites every field of an existing instance in place, including the key; this is how
        // a refresh reloads an entity that callers already hold.
        entity.setId_ManifestoItemOcorrencia(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId_Cliente(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setId_Manifesto(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setId_ManifestoItem(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setId_ManifestoNotaFiscal(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setId_OcorrenciaSistema(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCd_Ocorrencia(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDs_Ocorrencia(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Stored milliseconds are turned back into a Date, and a NULL column stays null.
        entity.setDt_Ocorrencia(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setHr_Ocorrencia(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDs_Recebedor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDs_DocumentoRecebedor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCm_Entrega(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNr_Latitude(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setNr_Longitude(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setTp_Integrado(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTp_BaixarEntrega(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ManifestoItemOcorrencia entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so hasKey is true afterwards and
        // later saves update this row.
        entity.setId_ManifestoItemOcorrencia(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ManifestoItemOcorrencia entity) {
        // A null entity yields null here, whereas hasKey dereferences its argument and throws on
        // null.
        if(entity != null) {
            return entity.getId_ManifestoItemOcorrencia();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ManifestoItemOcorrencia entity) {
        return entity.getId_ManifestoItemOcorrencia() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh on these entities.
        return true;
    }
    
}
