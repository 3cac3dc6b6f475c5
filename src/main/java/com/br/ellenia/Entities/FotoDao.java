/*
 * Maps Foto objects to and from the FOTO table for greenDAO. Properties lists the twelve columns
 * with their ordinal, Java type and column name, createTable and dropTable issue the DDL, and the
 * overrides translate between an entity and a statement or a cursor row. Column order ties it all
 * together: ordinal n is bind position n+1 and cursor column offset+n, and Foto's twelve-argument
 * constructor takes its values in that same order. Dates are stored as epoch milliseconds and
 * Booleans as 1 or 0, and null fields become SQL NULL.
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
 * DAO for table "FOTO".
*/
public class FotoDao extends AbstractDao<Foto, Long> {

    /**
     * Must match the quoted table name in the SQL of createTable and dropTable below.
     */
    public static final String TABLENAME = "FOTO";

    /**
     * Properties of entity Foto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. Only Id is the key, stored in the _id column. readEntity adds the ordinal to
         * offset to find the column.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property Id_ImagemMovimento = new Property(1, Long.class, "id_ImagemMovimento", false, "ID__IMAGEM_MOVIMENTO");
        public final static Property Id_Empresa = new Property(2, Long.class, "id_Empresa", false, "ID__EMPRESA");
        public final static Property Id_DocumentoSistema = new Property(3, Long.class, "id_DocumentoSistema", false, "ID__DOCUMENTO_SISTEMA");
        public final static Property Ds_NomeArquivo = new Property(4, String.class, "ds_NomeArquivo", false, "DS__NOME_ARQUIVO");
        public final static Property Ds_Extensao = new Property(5, String.class, "ds_Extensao", false, "DS__EXTENSAO");
        public final static Property Ds_URLBase = new Property(6, String.class, "ds_URLBase", false, "DS__URLBASE");
        public final static Property Dt_UltimaModificacao = new Property(7, Date.class, "dt_UltimaModificacao", false, "DT__ULTIMA_MODIFICACAO");
        public final static Property Tp_Documento = new Property(8, String.class, "tp_Documento", false, "TP__DOCUMENTO");
        public final static Property ChaveNFE = new Property(9, String.class, "chaveNFE", false, "CHAVE_NFE");
        public final static Property Ordem = new Property(10, Long.class, "Ordem", false, "ORDEM");
        public final static Property Tp_Integrado = new Property(11, Boolean.class, "tp_Integrado", false, "TP__INTEGRADO");
    }


    /**
     * This form builds a DAO without a session; DaoSession uses the two-argument form so the DAO
     * belongs to that session.
     */
    public FotoDao(DaoConfig config) {
        super(config);
    }
    
    public FotoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "FOTO" and does
        // nothing when the table is already there. With false, SQLite fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted without an Id gets a new
        // rowid. The Date and Boolean columns are INTEGER to match the bindings below.
        db.execSQL("CREATE TABLE " + constraint + "\"FOTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"ID__IMAGEM_MOVIMENTO\" INTEGER," + // 1: id_ImagemMovimento
                "\"ID__EMPRESA\" INTEGER," + // 2: id_Empresa
                "\"ID__DOCUMENTO_SISTEMA\" INTEGER," + // 3: id_DocumentoSistema
                "\"DS__NOME_ARQUIVO\" TEXT," + // 4: ds_NomeArquivo
                "\"DS__EXTENSAO\" TEXT," + // 5: ds_Extensao
                "\"DS__URLBASE\" TEXT," + // 6: ds_URLBase
                "\"DT__ULTIMA_MODIFICACAO\" INTEGER," + // 7: dt_UltimaModificacao
                "\"TP__DOCUMENTO\" TEXT," + // 8: tp_Documento
                "\"CHAVE_NFE\" TEXT," + // 9: chaveNFE
                "\"ORDEM\" INTEGER," + // 10: Ordem
                "\"TP__INTEGRADO\" INTEGER);"); // 11: tp_Integrado
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOTO\"";
        db.execSQL(sql);
    }

    /**
     * Binds positions 1 to 12 in column order for greenDAO's insert and update statements. Each
     * value is bound only when it is non-null.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Foto entity) {
        // The statement is reused between entities, and null values are skipped rather than bound.
        // Without clearing first, a null field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        // A null Id leaves position 1 NULL, so SQLite assigns the key on insert.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long id_ImagemMovimento = entity.getId_ImagemMovimento();
        if (id_ImagemMovimento != null) {
            stmt.bindLong(2, id_ImagemMovimento);
        }
 
        Long id_Empresa = entity.getId_Empresa();
        if (id_Empresa != null) {
            stmt.bindLong(3, id_Empresa);
        }
 
        Long id_DocumentoSistema = entity.getId_DocumentoSistema();
        if (id_DocumentoSistema != null) {
            stmt.bindLong(4, id_DocumentoSistema);
        }
 
        String ds_NomeArquivo = entity.getDs_NomeArquivo();
        if (ds_NomeArquivo != null) {
            stmt.bindString(5, ds_NomeArquivo);
        }
 
        String ds_Extensao = entity.getDs_Extensao();
        if (ds_Extensao != null) {
            stmt.bindString(6, ds_Extensao);
        }
 
        String ds_URLBase = entity.getDs_URLBase();
        if (ds_URLBase != null) {
            stmt.bindString(7, ds_URLBase);
        }
 
        Date dt_UltimaModificacao = entity.getDt_UltimaModificacao();
        if (dt_UltimaModificacao != null) {
            // getTime() gives milliseconds since the epoch; readEntity turns the value back into a
            // Date with new Date(long).
            stmt.bindLong(8, dt_UltimaModificacao.getTime());
        }
 
        String tp_Documento = entity.getTp_Documento();
        if (tp_Documento != null) {
            stmt.bindString(9, tp_Documento);
        }
 
        String chaveNFE = entity.getChaveNFE();
        if (chaveNFE != null) {
            stmt.bindString(10, chaveNFE);
        }
 
        Long Ordem = entity.getOrdem();
        if (Ordem != null) {
            stmt.bindLong(11, Ordem);
        }
 
        Boolean tp_Integrado = entity.getTp_Integrado();
        if (tp_Integrado != null) {
            // true is stored as 1 and false as 0.
            stmt.bindLong(12, tp_Integrado ? 1L: 0L);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement. The positions must stay identical to the
     * overload above, because either one may be called depending on the statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Foto entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long id_ImagemMovimento = entity.getId_ImagemMovimento();
        if (id_ImagemMovimento != null) {
            stmt.bindLong(2, id_ImagemMovimento);
        }
 
        Long id_Empresa = entity.getId_Empresa();
        if (id_Empresa != null) {
            stmt.bindLong(3, id_Empresa);
        }
 
        Long id_DocumentoSistema = entity.getId_DocumentoSistema();
        if (id_DocumentoSistema != null) {
            stmt.bindLong(4, id_DocumentoSistema);
        }
 
        String ds_NomeArquivo = entity.getDs_NomeArquivo();
        if (ds_NomeArquivo != null) {
            stmt.bindString(5, ds_NomeArquivo);
        }
 
        String ds_Extensao = entity.getDs_Extensao();
        if (ds_Extensao != null) {
            stmt.bindString(6, ds_Extensao);
        }
 
        String ds_URLBase = entity.getDs_URLBase();
        if (ds_URLBase != null) {
            stmt.bindString(7, ds_URLBase);
        }
 
        Date dt_UltimaModificacao = entity.getDt_UltimaModificacao();
        if (dt_UltimaModificacao != null) {
            stmt.bindLong(8, dt_UltimaModificacao.getTime());
        }
 
        String tp_Documento = entity.getTp_Documento();
        if (tp_Documento != null) {
            stmt.bindString(9, tp_Documento);
        }
 
        String chaveNFE = entity.getChaveNFE();
        if (chaveNFE != null) {
            stmt.bindString(10, chaveNFE);
        }
 
        Long Ordem = entity.getOrdem();
        if (Ordem != null) {
            stmt.bindLong(11, Ordem);
        }
 
        Boolean tp_Integrado = entity.getTp_Integrado();
        if (tp_Integrado != null) {
            stmt.bindLong(12, tp_Integrado ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset+0; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Foto readEntity(Cursor cursor, int offset) {
        // Builds a new Foto from the row, reading column offset+n for property n. For example,
        // with offset 0, chaveNFE comes from column 9. offset is where this entity's columns begin
        // in the cursor.
        Foto entity = new Foto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id_ImagemMovimento
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // id_Empresa
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // id_DocumentoSistema
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ds_NomeArquivo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ds_Extensao
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ds_URLBase
            cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)), // dt_UltimaModificacao
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tp_Documento
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // chaveNFE
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // Ordem
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0 // tp_Integrado
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Foto entity, int offset) {
        // Refills an existing object in place with the same column mapping as the constructor
        // path. A NULL column sets the field to null rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId_ImagemMovimento(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setId_Empresa(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setId_DocumentoSistema(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDs_NomeArquivo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDs_Extensao(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDs_URLBase(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDt_UltimaModificacao(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
        entity.setTp_Documento(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChaveNFE(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOrdem(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        // Any non-zero value reads as true, so a stored 1 gives true and 0 gives false.
        entity.setTp_Integrado(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Foto entity, long rowId) {
        // Called after an insert with the rowid SQLite assigned. Writing it into the entity lets
        // later updates and deletes address the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Foto entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override 
    public boolean hasKey(Foto entity) {
        // Expects a non-null entity, and is true only once Id is set. greenDAO's save() uses this
        // to choose an update over an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to run update statements on FOTO rows.
        return true;
    }
    
}
