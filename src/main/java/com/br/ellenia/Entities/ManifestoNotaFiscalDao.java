/*
 * Maps ManifestoNotaFiscal objects to rows of the MANIFESTO_NOTA_FISCAL SQLite table on top of
 * greenDAO's AbstractDao. Properties fixes each field's ordinal and column name. createTable lays
 * the columns out in that order, bindValues writes fields to statement slot ordinal+1, and
 * readEntity reads them back from cursor position offset+ordinal, so all four must change
 * together. The Long key lives in "_id", and updateKeyAfterInsert copies the new row id back into
 * the entity. A lazily built, cached query lists the rows that share one ID__MANIFESTO_ITEM value,
 * for the to-many relation of ManifestoItem.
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
 * DAO for table "MANIFESTO_NOTA_FISCAL".
*/
public class ManifestoNotaFiscalDao extends AbstractDao<ManifestoNotaFiscal, Long> {

    /**
     * The same table name is written again as a quoted literal in createTable and dropTable, so
     * renaming the table means editing all three.
     */
    public static final String TABLENAME = "MANIFESTO_NOTA_FISCAL";

    /**
     * Properties of entity ManifestoNotaFiscal.<BR/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key, and it maps to "_id"; each
         * ordinal here must equal the column's position in createTable and its cursor offset in
         * readEntity.
         */
        public final static Property Id_ManifestoNotaFiscal = new Property(0, Long.class, "id_ManifestoNotaFiscal", true, "_id");
        public final static Property Nr_NotaFiscal = new Property(1, String.class, "nr_NotaFiscal", false, "NR__NOTA_FISCAL");
        public final static Property Kg_Mercadoria = new Property(2, Double.class, "kg_Mercadoria", false, "KG__MERCADORIA");
        public final static Property Qt_Volume = new Property(3, Long.class, "qt_Volume", false, "QT__VOLUME");
        public final static Property Vl_NotaFiscal = new Property(4, Double.class, "vl_NotaFiscal", false, "VL__NOTA_FISCAL");
        public final static Property Id_Movimento = new Property(5, Long.class, "id_Movimento", false, "ID__MOVIMENTO");
        public final static Property Ds_ChaveNFe = new Property(6, String.class, "ds_ChaveNFe", false, "DS__CHAVE_NFE");
        public final static Property Tp_IntegrarOKEntrega = new Property(7, String.class, "tp_IntegrarOKEntrega", false, "TP__INTEGRAR_OKENTREGA");
        public final static Property Tp_IntegradoOKEntrega = new Property(8, String.class, "tp_IntegradoOKEntrega", false, "TP__INTEGRADO_OKENTREGA");
        public final static Property Dt_IntegradoOKEntrega = new Property(9, java.util.Date.class, "dt_IntegradoOKEntrega", false, "DT__INTEGRADO_OKENTREGA");
        public final static Property Tp_Integrado = new Property(10, String.class, "tp_Integrado", false, "TP__INTEGRADO");
        public final static Property Ds_ErroOKEntrega = new Property(11, String.class, "ds_ErroOKEntrega", false, "DS__ERRO_OKENTREGA");
        /**
         * This is the only property with the primitive long type, matching the NOT NULL column, so
         * bindValues always binds it and readEntity reads it without a null check.
         */
        public final static Property Id_ManifestoItem = new Property(12, long.class, "id_ManifestoItem", false, "ID__MANIFESTO_ITEM");
    }

    /**
     * Built at most once under the DAO's lock and then reused by every caller; each call takes a
     * per-thread copy before setting its parameter.
     */
    private Query<ManifestoNotaFiscal> manifestoItem_ManifestoNotaFiscalListaQuery;

    public ManifestoNotaFiscalDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passing the DaoSession to the base class ties this DAO to that session.
     */
    public ManifestoNotaFiscalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS", so running it
        // against an existing table does nothing; with false the same call fails if the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Double fields become REAL, Long fields and the Date field become INTEGER (the Date is
        // stored as epoch milliseconds), and String fields become TEXT; "_id INTEGER PRIMARY KEY"
        // makes SQLite assign the id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"MANIFESTO_NOTA_FISCAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id_ManifestoNotaFiscal
                "\"NR__NOTA_FISCAL\" TEXT," + // 1: nr_NotaFiscal
                "\"KG__MERCADORIA\" REAL," + // 2: kg_Mercadoria
                "\"QT__VOLUME\" INTEGER," + // 3: qt_Volume
                "\"VL__NOTA_FISCAL\" REAL," + // 4: vl_NotaFiscal
                "\"ID__MOVIMENTO\" INTEGER," + // 5: id_Movimento
                "\"DS__CHAVE_NFE\" TEXT," + // 6: ds_ChaveNFe
                "\"TP__INTEGRAR_OKENTREGA\" TEXT," + // 7: tp_IntegrarOKEntrega
                "\"TP__INTEGRADO_OKENTREGA\" TEXT," + // 8: tp_IntegradoOKEntrega
                "\"DT__INTEGRADO_OKENTREGA\" INTEGER," + // 9: dt_IntegradoOKEntrega
                "\"TP__INTEGRADO\" TEXT," + // 10: tp_Integrado
                "\"DS__ERRO_OKENTREGA\" TEXT," + // 11: ds_ErroOKEntrega
                "\"ID__MANIFESTO_ITEM\" INTEGER NOT NULL );"); // 12: id_ManifestoItem
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "MANIFESTO_NOTA_FISCAL", which
        // does not fail when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MANIFESTO_NOTA_FISCAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ManifestoNotaFiscal entity) {
        // The statement is reused across entities and null fields are skipped, not bound, so
        // clearing first is what turns a null field into SQL NULL; without it the previous
        // entity's value would be written.
        stmt.clearBindings();
 
        // SQLite parameters start at 1, so each slot is the property ordinal plus one: the id
        // (ordinal 0) goes to slot 1 and id_ManifestoItem (ordinal 12) goes to slot 13. A null id
        // leaves slot 1 unbound, and the database picks the key.
        Long id_ManifestoNotaFiscal = entity.getId_ManifestoNotaFiscal();
        if (id_ManifestoNotaFiscal != null) {
            stmt.bindLong(1, id_ManifestoNotaFiscal);
        }
 
        String nr_NotaFiscal = entity.getNr_NotaFiscal();
        if (nr_NotaFiscal != null) {
            stmt.bindString(2, nr_NotaFiscal);
        }
 
        Double kg_Mercadoria = entity.getKg_Mercadoria();
        if (kg_Mercadoria != null) {
            stmt.bindDouble(3, kg_Mercadoria);
        }
 
        Long qt_Volume = entity.getQt_Volume();
        if (qt_Volume != null) {
            stmt.bindLong(4, qt_Volume);
        }
 
        Double vl_NotaFiscal = entity.getVl_NotaFiscal();
        if (vl_NotaFiscal != null) {
            stmt.bindDouble(5, vl_NotaFiscal);
        }
 
        Long id_Movimento = entity.getId_Movimento();
        if (id_Movimento != null) {
            stmt.bindLong(6, id_Movimento);
        }
 
        String ds_ChaveNFe = entity.getDs_ChaveNFe();
        if (ds_ChaveNFe != null) {
            stmt.bindString(7, ds_ChaveNFe);
        }
 
        String tp_IntegrarOKEntrega = entity.getTp_IntegrarOKEntrega();
        if (tp_IntegrarOKEntrega != null) {
            stmt.bindString(8, tp_IntegrarOKEntrega);
        }
 
        String tp_IntegradoOKEntrega = entity.getTp_IntegradoOKEntrega();
        if (tp_IntegradoOKEntrega != null) {
            stmt.bindString(9, tp_IntegradoOKEntrega);
        }
 
        // The Date is stored as getTime() milliseconds, so a Date of 1500 ms is bound as 1500, and
        // readEntity rebuilds it with new Date(1500).
        java.util.Date dt_IntegradoOKEntrega = entity.getDt_IntegradoOKEntrega();
        if (dt_IntegradoOKEntrega != null) {
            stmt.bindLong(10, dt_IntegradoOKEntrega.getTime());
        }
 
        String tp_Integrado = entity.getTp_Integrado();
        if (tp_Integrado != null) {
            stmt.bindString(11, tp_Integrado);
        }
 
        String ds_ErroOKEntrega = entity.getDs_ErroOKEntrega();
        if (ds_ErroOKEntrega != null) {
            stmt.bindString(12, ds_ErroOKEntrega);
        }
        // Bound without a null check because the column is NOT NULL.
        stmt.bindLong(13, entity.getId_ManifestoItem());
    }

    /**
     * Binds the same slots in the same way as the DatabaseStatement overload, but on Android's
     * SQLiteStatement; any change to one overload must be mirrored in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ManifestoNotaFiscal entity) {
        stmt.clearBindings();
 
        Long id_ManifestoNotaFiscal = entity.getId_ManifestoNotaFiscal();
        if (id_ManifestoNotaFiscal != null) {
            stmt.bindLong(1, id_ManifestoNotaFiscal);
        }
 
        String nr_NotaFiscal = entity.getNr_NotaFiscal();
        if (nr_NotaFiscal != null) {
            stmt.bindString(2, nr_NotaFiscal);
        }
 
        Double kg_Mercadoria = entity.getKg_Mercadoria();
        if (kg_Mercadoria != null) {
            stmt.bindDouble(3, kg_Mercadoria);
        }
 
        Long qt_Volume = entity.getQt_Volume();
        if (qt_Volume != null) {
            stmt.bindLong(4, qt_Volume);
        }
 
        Double vl_NotaFiscal = entity.getVl_NotaFiscal();
        if (vl_NotaFiscal != null) {
            stmt.bindDouble(5, vl_NotaFiscal);
        }
 
        Long id_Movimento = entity.getId_Movimento();
        if (id_Movimento != null) {
            stmt.bindLong(6, id_Movimento);
        }
 
        String ds_ChaveNFe = entity.getDs_ChaveNFe();
        if (ds_ChaveNFe != null) {
            stmt.bindString(7, ds_ChaveNFe);
        }
 
        String tp_IntegrarOKEntrega = entity.getTp_IntegrarOKEntrega();
        if (tp_IntegrarOKEntrega != null) {
            stmt.bindString(8, tp_IntegrarOKEntrega);
        }
 
        String tp_IntegradoOKEntrega = entity.getTp_IntegradoOKEntrega();
        if (tp_IntegradoOKEntrega != null) {
            stmt.bindString(9, tp_IntegradoOKEntrega);
        }
 
        java.util.Date dt_IntegradoOKEntrega = entity.getDt_IntegradoOKEntrega();
        if (dt_IntegradoOKEntrega != null) {
            stmt.bindLong(10, dt_IntegradoOKEntrega.getTime());
        }
 
        String tp_Integrado = entity.getTp_Integrado();
        if (tp_Integrado != null) {
            stmt.bindString(11, tp_Integrado);
        }
 
        String ds_ErroOKEntrega = entity.getDs_ErroOKEntrega();
        if (ds_ErroOKEntrega != null) {
            stmt.bindString(12, ds_ErroOKEntrega);
        }
        stmt.bindLong(13, entity.getId_ManifestoItem());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key is read from offset +
        // 0; a NULL key becomes null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ManifestoNotaFiscal readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position to the all-args constructor, so their order must match
        // both that constructor and the ordinals. Every nullable column goes through isNull so
        // that NULL maps to null rather than 0 or 0.0.
        ManifestoNotaFiscal entity = new ManifestoNotaFiscal( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id_ManifestoNotaFiscal
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nr_NotaFiscal
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // kg_Mercadoria
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // qt_Volume
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // vl_NotaFiscal
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // id_Movimento
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ds_ChaveNFe
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tp_IntegrarOKEntrega
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tp_IntegradoOKEntrega
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // dt_IntegradoOKEntrega
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // tp_Integrado
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ds_ErroOKEntrega
            cursor.getLong(offset + 12) // id_ManifestoItem
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ManifestoNotaFiscal entity, int offset) {
        // Fills an existing instance through its setters, using the same positions as the
        // constructor path above.
        entity.setId_ManifestoNotaFiscal(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNr_NotaFiscal(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKg_Mercadoria(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setQt_Volume(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setVl_NotaFiscal(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setId_Movimento(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDs_ChaveNFe(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTp_IntegrarOKEntrega(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTp_IntegradoOKEntrega(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDt_IntegradoOKEntrega(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setTp_Integrado(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDs_ErroOKEntrega(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // No isNull check here, matching the NOT NULL column.
        entity.setId_ManifestoItem(cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ManifestoNotaFiscal entity, long rowId) {
        // Because "_id" is declared INTEGER PRIMARY KEY, the rowId returned by the insert is the
        // row's _id, and storing it in the entity lets later updates and deletes find the row.
        entity.setId_ManifestoNotaFiscal(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ManifestoNotaFiscal entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId_ManifestoNotaFiscal();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ManifestoNotaFiscal entity) {
        // Unlike getKey, this assumes a non-null entity; false means the entity has no id yet.
        return entity.getId_ManifestoNotaFiscal() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities as mutable, which lets the base class write the new key
        // into them after an insert.
        return true;
    }
    
    /** Internal query to resolve the "manifestoNotaFiscalLista" to-many relationship of ManifestoItem. */
    public List<ManifestoNotaFiscal> _queryManifestoItem_ManifestoNotaFiscalLista(long id_ManifestoItem) {
        // The lock covers only the lazy build, so two threads cannot both build and assign the
        // shared query; running the query happens outside it.
        synchronized (this) {
            if (manifestoItem_ManifestoNotaFiscalListaQuery == null) {
                QueryBuilder<ManifestoNotaFiscal> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; each call fills in the real id through
                // setParameter.
                queryBuilder.where(Properties.Id_ManifestoItem.eq(null));
                manifestoItem_ManifestoNotaFiscalListaQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter here cannot
        // change a query that another thread is running at the same time.
        Query<ManifestoNotaFiscal> query = manifestoItem_ManifestoNotaFiscalListaQuery.forCurrentThread();
        query.setParameter(0, id_ManifestoItem);
        // For example, passing 7 returns every row whose ID__MANIFESTO_ITEM is 7, or an empty list
        // if there are none.
        return query.list();
    }

}
