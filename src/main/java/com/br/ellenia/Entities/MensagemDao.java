/*
 * Maps Mensagem objects to the MENSAGEM table for greenDAO. It keeps 20 columns in one order
 * across the Properties ordinals, the CREATE TABLE text, the 1-based bind indexes and the cursor
 * offsets. Writes go through bindValues, which clears the statement and then binds only non-null
 * fields. Reads go through readEntity, which either builds a new Mensagem or refills an existing
 * one. The key id lives in _id and is set from the SQLite row id after insert, while id_Mensagem
 * is an ordinary column; this DAO keeps no session and does not override attachEntity.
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
 * DAO for table "MENSAGEM".
*/
public class MensagemDao extends AbstractDao<Mensagem, Long> {

    public static final String TABLENAME = "MENSAGEM";

    /**
     * Properties of entity Mensagem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, flagged as primary key, maps field id to _id; id_Mensagem at ordinal 1 is a
         * plain column with no key role here.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Id_Mensagem = new Property(1, Long.class, "id_Mensagem", false, "ID__MENSAGEM");
        public final static Property Id_Cliente = new Property(2, Long.class, "id_Cliente", false, "ID__CLIENTE");
        public final static Property Id_Manifesto = new Property(3, Long.class, "id_Manifesto", false, "ID__MANIFESTO");
        public final static Property Id_ManifestoItem = new Property(4, Long.class, "id_ManifestoItem", false, "ID__MANIFESTO_ITEM");
        public final static Property Ds_Cabecalho = new Property(5, String.class, "ds_Cabecalho", false, "DS__CABECALHO");
        public final static Property Ds_Mensagem = new Property(6, String.class, "ds_Mensagem", false, "DS__MENSAGEM");
        /**
         * The three Date properties, ordinals 7 to 9, are stored in INTEGER columns as
         * milliseconds.
         */
        public final static Property Dt_Mensagem = new Property(7, java.util.Date.class, "dt_Mensagem", false, "DT__MENSAGEM");
        public final static Property Dt_Envio = new Property(8, java.util.Date.class, "dt_Envio", false, "DT__ENVIO");
        public final static Property Dt_Leitura = new Property(9, java.util.Date.class, "dt_Leitura", false, "DT__LEITURA");
        public final static Property Tp_Dispositivo = new Property(10, String.class, "tp_Dispositivo", false, "TP__DISPOSITIVO");
        public final static Property Id_Motorista = new Property(11, Long.class, "id_Motorista", false, "ID__MOTORISTA");
        /**
         * The column name has a single underscore because the field name has no capital after its
         * underscore: nr_comando becomes NR_COMANDO, while id_Motorista becomes ID__MOTORISTA.
         */
        public final static Property Nr_comando = new Property(12, Long.class, "nr_comando", false, "NR_COMANDO");
        public final static Property Ds_Extra = new Property(13, String.class, "ds_Extra", false, "DS__EXTRA");
        public final static Property Id_Remetente = new Property(14, String.class, "id_Remetente", false, "ID__REMETENTE");
        public final static Property Id_Destinatario = new Property(15, String.class, "id_Destinatario", false, "ID__DESTINATARIO");
        public final static Property Tp_Destinatario = new Property(16, String.class, "tp_Destinatario", false, "TP__DESTINATARIO");
        public final static Property Tp_Remetente = new Property(17, String.class, "tp_Remetente", false, "TP__REMETENTE");
        public final static Property Tp_StatusEnvio = new Property(18, String.class, "tp_StatusEnvio", false, "TP__STATUS_ENVIO");
        /**
         * Ordinal 19 is the last, so rows have 20 columns and the bind indexes run from 1 to 20.
         */
        public final static Property Tp_Integrado = new Property(19, String.class, "tp_Integrado", false, "TP__INTEGRADO");
    }


    public MensagemDao(DaoConfig config) {
        super(config);
    }
    
    public MensagemDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the superclass; this DAO keeps no field for it.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked; otherwise creating over an existing table
        // throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id declared as INTEGER PRIMARY KEY is the SQLite rowid alias, so a null id on insert
        // gets a value assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"MENSAGEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID__MENSAGEM\" INTEGER," + // 1: id_Mensagem
                "\"ID__CLIENTE\" INTEGER," + // 2: id_Cliente
                "\"ID__MANIFESTO\" INTEGER," + // 3: id_Manifesto
                "\"ID__MANIFESTO_ITEM\" INTEGER," + // 4: id_ManifestoItem
                "\"DS__CABECALHO\" TEXT," + // 5: ds_Cabecalho
                "\"DS__MENSAGEM\" TEXT," + // 6: ds_Mensagem
                "\"DT__MENSAGEM\" INTEGER," + // 7: dt_Mensagem
                "\"DT__ENVIO\" INTEGER," + // 8: dt_Envio
                "\"DT__LEITURA\" INTEGER," + // 9: dt_Leitura
                "\"TP__DISPOSITIVO\" TEXT," + // 10: tp_Dispositivo
                "\"ID__MOTORISTA\" INTEGER," + // 11: id_Motorista
                "\"NR_COMANDO\" INTEGER," + // 12: nr_comando
                "\"DS__EXTRA\" TEXT," + // 13: ds_Extra
                "\"ID__REMETENTE\" TEXT," + // 14: id_Remetente
                "\"ID__DESTINATARIO\" TEXT," + // 15: id_Destinatario
                "\"TP__DESTINATARIO\" TEXT," + // 16: tp_Destinatario
                "\"TP__REMETENTE\" TEXT," + // 17: tp_Remetente
                "\"TP__STATUS_ENVIO\" TEXT," + // 18: tp_StatusEnvio
                "\"TP__INTEGRADO\" TEXT);"); // 19: tp_Integrado
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MENSAGEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Mensagem entity) {
        // Clears what the previous use of this statement left behind, so skipped nulls are bound
        // as NULL instead of the last entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the insert gets a fresh row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long id_Mensagem = entity.getId_Mensagem();
        if (id_Mensagem != null) {
            stmt.bindLong(2, id_Mensagem);
        }
 
        Long id_Cliente = entity.getId_Cliente();
        if (id_Cliente != null) {
            stmt.bindLong(3, id_Cliente);
        }
 
        Long id_Manifesto = entity.getId_Manifesto();
        if (id_Manifesto != null) {
            stmt.bindLong(4, id_Manifesto);
        }
 
        Long id_ManifestoItem = entity.getId_ManifestoItem();
        if (id_ManifestoItem != null) {
            stmt.bindLong(5, id_ManifestoItem);
        }
 
        String ds_Cabecalho = entity.getDs_Cabecalho();
        if (ds_Cabecalho != null) {
            stmt.bindString(6, ds_Cabecalho);
        }
 
        String ds_Mensagem = entity.getDs_Mensagem();
        if (ds_Mensagem != null) {
            stmt.bindString(7, ds_Mensagem);
        }
 
        java.util.Date dt_Mensagem = entity.getDt_Mensagem();
        if (dt_Mensagem != null) {
            // Each Date is bound as Date.getTime milliseconds; a dt_Mensagem 60000 ms after the
            // epoch is stored as 60000.
            stmt.bindLong(8, dt_Mensagem.getTime());
        }
 
        java.util.Date dt_Envio = entity.getDt_Envio();
        if (dt_Envio != null) {
            stmt.bindLong(9, dt_Envio.getTime());
        }
 
        java.util.Date dt_Leitura = entity.getDt_Leitura();
        if (dt_Leitura != null) {
            // A null dt_Leitura keeps the column NULL, which reads back as null rather than as a
            // zero date.
            stmt.bindLong(10, dt_Leitura.getTime());
        }
 
        String tp_Dispositivo = entity.getTp_Dispositivo();
        if (tp_Dispositivo != null) {
            stmt.bindString(11, tp_Dispositivo);
        }
 
        Long id_Motorista = entity.getId_Motorista();
        if (id_Motorista != null) {
            stmt.bindLong(12, id_Motorista);
        }
 
        Long nr_comando = entity.getNr_comando();
        if (nr_comando != null) {
            // nr_comando is a boxed Long, so 0 and null stay distinct: 0 is bound, while null is
            // skipped.
            stmt.bindLong(13, nr_comando);
        }
 
        String ds_Extra = entity.getDs_Extra();
        if (ds_Extra != null) {
            stmt.bindString(14, ds_Extra);
        }
 
        String id_Remetente = entity.getId_Remetente();
        if (id_Remetente != null) {
            stmt.bindString(15, id_Remetente);
        }
 
        String id_Destinatario = entity.getId_Destinatario();
        if (id_Destinatario != null) {
            stmt.bindString(16, id_Destinatario);
        }
 
        String tp_Destinatario = entity.getTp_Destinatario();
        if (tp_Destinatario != null) {
            stmt.bindString(17, tp_Destinatario);
        }
 
        String tp_Remetente = entity.getTp_Remetente();
        if (tp_Remetente != null) {
            stmt.bindString(18, tp_Remetente);
        }
 
        String tp_StatusEnvio = entity.getTp_StatusEnvio();
        if (tp_StatusEnvio != null) {
            stmt.bindString(19, tp_StatusEnvio);
        }
 
        String tp_Integrado = entity.getTp_Integrado();
        if (tp_Integrado != null) {
            stmt.bindString(20, tp_Integrado);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Mensagem entity) {
        // Overload for Android's SQLiteStatement; its index list must stay identical to the
        // DatabaseStatement version above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long id_Mensagem = entity.getId_Mensagem();
        if (id_Mensagem != null) {
            stmt.bindLong(2, id_Mensagem);
        }
 
        Long id_Cliente = entity.getId_Cliente();
        if (id_Cliente != null) {
            stmt.bindLong(3, id_Cliente);
        }
 
        Long id_Manifesto = entity.getId_Manifesto();
        if (id_Manifesto != null) {
            stmt.bindLong(4, id_Manifesto);
        }
 
        Long id_ManifestoItem = entity.getId_ManifestoItem();
        if (id_ManifestoItem != null) {
            stmt.bindLong(5, id_ManifestoItem);
        }
 
        String ds_Cabecalho = entity.getDs_Cabecalho();
        if (ds_Cabecalho != null) {
            stmt.bindString(6, ds_Cabecalho);
        }
 
        String ds_Mensagem = entity.getDs_Mensagem();
        if (ds_Mensagem != null) {
            stmt.bindString(7, ds_Mensagem);
        }
 
        java.util.Date dt_Mensagem = entity.getDt_Mensagem();
        if (dt_Mensagem != null) {
            stmt.bindLong(8, dt_Mensagem.getTime());
        }
 
        java.util.Date dt_Envio = entity.getDt_Envio();
        if (dt_Envio != null) {
            stmt.bindLong(9, dt_Envio.getTime());
        }
 
        java.util.Date dt_Leitura = entity.getDt_Leitura();
        if (dt_Leitura != null) {
            stmt.bindLong(10, dt_Leitura.getTime());
        }
 
        String tp_Dispositivo = entity.getTp_Dispositivo();
        if (tp_Dispositivo != null) {
            stmt.bindString(11, tp_Dispositivo);
        }
 
        Long id_Motorista = entity.getId_Motorista();
        if (id_Motorista != null) {
            stmt.bindLong(12, id_Motorista);
        }
 
        Long nr_comando = entity.getNr_comando();
        if (nr_comando != null) {
            stmt.bindLong(13, nr_comando);
        }
 
        String ds_Extra = entity.getDs_Extra();
        if (ds_Extra != null) {
            stmt.bindString(14, ds_Extra);
        }
 
        String id_Remetente = entity.getId_Remetente();
        if (id_Remetente != null) {
            stmt.bindString(15, id_Remetente);
        }
 
        String id_Destinatario = entity.getId_Destinatario();
        if (id_Destinatario != null) {
            stmt.bindString(16, id_Destinatario);
        }
 
        String tp_Destinatario = entity.getTp_Destinatario();
        if (tp_Destinatario != null) {
            stmt.bindString(17, tp_Destinatario);
        }
 
        String tp_Remetente = entity.getTp_Remetente();
        if (tp_Remetente != null) {
            stmt.bindString(18, tp_Remetente);
        }
 
        String tp_StatusEnvio = entity.getTp_StatusEnvio();
        if (tp_StatusEnvio != null) {
            stmt.bindString(19, tp_StatusEnvio);
        }
 
        String tp_Integrado = entity.getTp_Integrado();
        if (tp_Integrado != null) {
            stmt.bindString(20, tp_Integrado);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset, the first of this entity's columns in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Mensagem readEntity(Cursor cursor, int offset) {
        // Arguments must be in ordinal order: tp_Integrado is read from column 19 with offset 0,
        // and from column 23 with offset 4.
        Mensagem entity = new Mensagem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id_Mensagem
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // id_Cliente
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // id_Manifesto
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // id_ManifestoItem
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ds_Cabecalho
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ds_Mensagem
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // dt_Mensagem
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // dt_Envio
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // dt_Leitura
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // tp_Dispositivo
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // id_Motorista
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // nr_comando
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ds_Extra
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // id_Remetente
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // id_Destinatario
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tp_Destinatario
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tp_Remetente
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tp_StatusEnvio
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // tp_Integrado
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Mensagem entity, int offset) {
        // Refills an existing instance, overwriting every field including id, so a refresh updates
        // the object that callers already hold.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId_Mensagem(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setId_Cliente(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setId_Manifesto(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setId_ManifestoItem(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDs_Cabecalho(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDs_Mensagem(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Millisecond values become new Date objects, and NULL columns become null.
        entity.setDt_Mensagem(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setDt_Envio(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setDt_Leitura(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setTp_Dispositivo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setId_Motorista(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setNr_comando(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setDs_Extra(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setId_Remetente(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setId_Destinatario(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTp_Destinatario(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTp_Remetente(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTp_StatusEnvio(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTp_Integrado(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Mensagem entity, long rowId) {
        // Writes the SQLite row id back into id, so hasKey turns true and later saves update this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Mensagem entity) {
        // A null entity gives a null key instead of an exception; hasKey has no such check.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Mensagem entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh stored Mensagem rows.
        return true;
    }
    
}
