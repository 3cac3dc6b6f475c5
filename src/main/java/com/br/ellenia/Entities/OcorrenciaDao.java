/*
 * Maps Ocorrencia objects to rows of the OCORRENCIA SQLite table through greenDAO's AbstractDao,
 * keyed by a nullable Long stored in the "_id" column. createTable and dropTable manage the
 * schema, the bindValues overloads write an entity's nine fields into statement parameters 1 to 9,
 * and the readEntity overloads rebuild fields from cursor columns counted from an offset. One
 * column order is shared by the Properties ordinals, the CREATE TABLE list, the bind indexes
 * (ordinal plus one) and the cursor offsets, so a column must be added at the same position in all
 * four. Dates are stored as epoch milliseconds in INTEGER columns.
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
 * DAO for table "OCORRENCIA".
*/
public class OcorrenciaDao extends AbstractDao<Ocorrencia, Long> {

    /**
     * Must match the quoted table name written into the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "OCORRENCIA";

    /**
     * Properties of entity Ocorrencia.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set marks this as the key property; its column "_id"
         * is the one the table declares INTEGER PRIMARY KEY.
         */
        public final static Property Id_Ocorrencia = new Property(0, Long.class, "id_Ocorrencia", true, "_id");
        /**
         * Column names double the underscore of the field name, so id_Cliente maps to ID__CLIENTE;
         * raw SQL and queries must use these exact spellings.
         */
        public final static Property Id_Cliente = new Property(1, Long.class, "id_Cliente", false, "ID__CLIENTE");
        public final static Property Id_OcorrenciaSistema = new Property(2, Long.class, "id_OcorrenciaSistema", false, "ID__OCORRENCIA_SISTEMA");
        public final static Property Cd_Ocorrencia = new Property(3, String.class, "cd_Ocorrencia", false, "CD__OCORRENCIA");
        public final static Property Ds_Ocorrencia = new Property(4, String.class, "ds_Ocorrencia", false, "DS__OCORRENCIA");
        public final static Property Tp_BaixarEntrega = new Property(5, String.class, "tp_BaixarEntrega", false, "TP__BAIXAR_ENTREGA");
        public final static Property Tp_ObrigarFotoMobile = new Property(6, String.class, "tp_ObrigarFotoMobile", false, "TP__OBRIGAR_FOTO_MOBILE");
        public final static Property Tp_ObrigarObservacao = new Property(7, String.class, "tp_ObrigarObservacao", false, "TP__OBRIGAR_OBSERVACAO");
        /**
         * Declared as a Date but persisted as a long of epoch milliseconds, see bindValues and
         * readEntity.
         */
        public final static Property Dt_Gravacao = new Property(8, java.util.Date.class, "dt_Gravacao", false, "DT__GRAVACAO");
    }


    public OcorrenciaDao(DaoConfig config) {
        super(config);
    }
    
    public OcorrenciaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS", so calling it
        // on an existing table does nothing; with false SQLite reports an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is INTEGER PRIMARY KEY, SQLite treats it as the rowid and assigns one when
        // an insert leaves it NULL; every other column is nullable and unconstrained.
        db.execSQL("CREATE TABLE " + constraint + "\"OCORRENCIA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id_Ocorrencia
                "\"ID__CLIENTE\" INTEGER," + // 1: id_Cliente
                "\"ID__OCORRENCIA_SISTEMA\" INTEGER," + // 2: id_OcorrenciaSistema
                "\"CD__OCORRENCIA\" TEXT," + // 3: cd_Ocorrencia
                "\"DS__OCORRENCIA\" TEXT," + // 4: ds_Ocorrencia
                "\"TP__BAIXAR_ENTREGA\" TEXT," + // 5: tp_BaixarEntrega
                "\"TP__OBRIGAR_FOTO_MOBILE\" TEXT," + // 6: tp_ObrigarFotoMobile
                "\"TP__OBRIGAR_OBSERVACAO\" TEXT," + // 7: tp_ObrigarObservacao
                "\"DT__GRAVACAO\" INTEGER);"); // 8: dt_Gravacao
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OCORRENCIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Ocorrencia entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below because it is
        // null is written as NULL instead of keeping a value bound for an earlier entity on a
        // reused statement.
        stmt.clearBindings();
 
        // When the key is null parameter 1 stays NULL, which lets SQLite allocate a new rowid for
        // the insert.
        Long id_Ocorrencia = entity.getId_Ocorrencia();
        if (id_Ocorrencia != null) {
            stmt.bindLong(1, id_Ocorrencia);
        }
 
        Long id_Cliente = entity.getId_Cliente();
        if (id_Cliente != null) {
            stmt.bindLong(2, id_Cliente);
        }
 
        Long id_OcorrenciaSistema = entity.getId_OcorrenciaSistema();
        if (id_OcorrenciaSistema != null) {
            stmt.bindLong(3, id_OcorrenciaSistema);
        }
 
        String cd_Ocorrencia = entity.getCd_Ocorrencia();
        if (cd_Ocorrencia != null) {
            stmt.bindString(4, cd_Ocorrencia);
        }
 
        String ds_Ocorrencia = entity.getDs_Ocorrencia();
        if (ds_Ocorrencia != null) {
            stmt.bindString(5, ds_Ocorrencia);
        }
 
        String tp_BaixarEntrega = entity.getTp_BaixarEntrega();
        if (tp_BaixarEntrega != null) {
            stmt.bindString(6, tp_BaixarEntrega);
        }
 
        String tp_ObrigarFotoMobile = entity.getTp_ObrigarFotoMobile();
        if (tp_ObrigarFotoMobile != null) {
            stmt.bindString(7, tp_ObrigarFotoMobile);
        }
 
        String tp_ObrigarObservacao = entity.getTp_ObrigarObservacao();
        if (tp_ObrigarObservacao != null) {
            stmt.bindString(8, tp_ObrigarObservacao);
        }
 
        java.util.Date dt_Gravacao = entity.getDt_Gravacao();
        if (dt_Gravacao != null) {
            // getTime gives milliseconds since the epoch, so a Date one second after the epoch is
            // bound as 1000.
            stmt.bindLong(9, dt_Gravacao.getTime());
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload but on a plain Android SQLiteStatement; both
     * must stay identical so either path writes the same row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Ocorrencia entity) {
        stmt.clearBindings();
 
        Long id_Ocorrencia = entity.getId_Ocorrencia();
        if (id_Ocorrencia != null) {
            stmt.bindLong(1, id_Ocorrencia);
        }
 
        Long id_Cliente = entity.getId_Cliente();
        if (id_Cliente != null) {
            stmt.bindLong(2, id_Cliente);
        }
 
        Long id_OcorrenciaSistema = entity.getId_OcorrenciaSistema();
        if (id_OcorrenciaSistema != null) {
            stmt.bindLong(3, id_OcorrenciaSistema);
        }
 
        String cd_Ocorrencia = entity.getCd_Ocorrencia();
        if (cd_Ocorrencia != null) {
            stmt.bindString(4, cd_Ocorrencia);
        }
 
        String ds_Ocorrencia = entity.getDs_Ocorrencia();
        if (ds_Ocorrencia != null) {
            stmt.bindString(5, ds_Ocorrencia);
        }
 
        String tp_BaixarEntrega = entity.getTp_BaixarEntrega();
        if (tp_BaixarEntrega != null) {
            stmt.bindString(6, tp_BaixarEntrega);
        }
 
        String tp_ObrigarFotoMobile = entity.getTp_ObrigarFotoMobile();
        if (tp_ObrigarFotoMobile != null) {
            stmt.bindString(7, tp_ObrigarFotoMobile);
        }
 
        String tp_ObrigarObservacao = entity.getTp_ObrigarObservacao();
        if (tp_ObrigarObservacao != null) {
            stmt.bindString(8, tp_ObrigarObservacao);
        }
 
        java.util.Date dt_Gravacao = entity.getDt_Gravacao();
        if (dt_Gravacao != null) {
            stmt.bindLong(9, dt_Gravacao.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first column of this entity's block, at offset + 0; a NULL there
        // gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Ocorrencia readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first so a NULL becomes null rather than whatever
        // getLong or getString returns for NULL; offset lets this mapping read this table's
        // columns when they do not start at column 0.
        Ocorrencia entity = new Ocorrencia( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id_Ocorrencia
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id_Cliente
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // id_OcorrenciaSistema
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cd_Ocorrencia
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ds_Ocorrencia
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tp_BaixarEntrega
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tp_ObrigarFotoMobile
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tp_ObrigarObservacao
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)) // dt_Gravacao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Ocorrencia entity, int offset) {
        // Overwrites every field of an existing instance in place, so a field whose column is NULL
        // is reset to null rather than left as it was.
        entity.setId_Ocorrencia(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId_Cliente(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setId_OcorrenciaSistema(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCd_Ocorrencia(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDs_Ocorrencia(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTp_BaixarEntrega(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTp_ObrigarFotoMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTp_ObrigarObservacao(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Inverse of the getTime binding: a stored 1000 becomes a Date one second after the epoch.
        entity.setDt_Gravacao(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Ocorrencia entity, long rowId) {
        // rowId is the id SQLite reports for the insert; writing it back makes hasKey true
        // afterwards and points later updates at this row.
        entity.setId_Ocorrencia(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Ocorrencia entity) {
        // A null entity yields a null key here, whereas hasKey dereferences its argument and needs
        // a non-null entity.
        if(entity != null) {
            return entity.getId_Ocorrencia();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Ocorrencia entity) {
        // True only once an id has been set, by the caller or by updateKeyAfterInsert.
        return entity.getId_Ocorrencia() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run UPDATE statements for this entity type.
        return true;
    }
    
}
