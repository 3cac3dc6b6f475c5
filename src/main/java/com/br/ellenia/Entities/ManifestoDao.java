/*
 * Maps Manifesto objects to and from rows of the MANIFESTO SQLite table for greenDAO's
 * AbstractDao. The Properties ordinals fix one column order that the other members share:
 * createTable declares the columns in that order, bindValues writes each field to statement
 * parameter ordinal + 1, and readEntity reads it back from cursor column offset + ordinal. Dates
 * are stored as epoch milliseconds in INTEGER columns. A null field is stored as NULL by leaving
 * its parameter unbound after clearBindings. The session given at construction is passed to each
 * entity as it is attached, and the Long _id key is filled from the SQLite row id after an insert.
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
 * DAO for table "MANIFESTO".
 */
public class ManifestoDao extends AbstractDao<Manifesto, Long> {

    /**
     * The table name in SQL form; createTable and dropTable spell "MANIFESTO" out literally rather
     * than using this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "MANIFESTO";

    /**
     * Properties of entity Manifesto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that sets both the cursor offset and the bind index
         * minus one, true marks the primary key, and the last argument is the real column name,
         * "_id" here instead of the upper-case style the other columns use.
         */
        public final static Property Id_Manifesto = new Property(0, Long.class, "id_Manifesto", true, "_id");
        public final static Property Id_Cliente = new Property(1, Long.class, "id_Cliente", false, "ID__CLIENTE");
        public final static Property Id_ManifestoSistema = new Property(2, Long.class, "id_ManifestoSistema", false, "ID__MANIFESTO_SISTEMA");
        /**
         * A Date property whose column is declared INTEGER; the value moves through the table as
         * milliseconds from getTime and new Date(long).
         */
        public final static Property Dt_Manifesto = new Property(3, java.util.Date.class, "dt_Manifesto", false, "DT__MANIFESTO");
        public final static Property Ds_FilialOrigem = new Property(4, String.class, "ds_FilialOrigem", false, "DS__FILIAL_ORIGEM");
        public final static Property Ds_FilialDestino = new Property(5, String.class, "ds_FilialDestino", false, "DS__FILIAL_DESTINO");
        public final static Property Id_MotoristaSistema = new Property(6, Long.class, "id_MotoristaSistema", false, "ID__MOTORISTA_SISTEMA");
        public final static Property Ds_Motorista = new Property(7, String.class, "ds_Motorista", false, "DS__MOTORISTA");
        public final static Property Cd_Placa = new Property(8, String.class, "cd_Placa", false, "CD__PLACA");
        public final static Property Tp_Manifesto = new Property(9, String.class, "tp_Manifesto", false, "TP__MANIFESTO");
        public final static Property Qt_TempoEntrega = new Property(10, Long.class, "qt_TempoEntrega", false, "QT__TEMPO_ENTREGA");
        public final static Property Dt_PrevisaoEntrega = new Property(11, java.util.Date.class, "dt_PrevisaoEntrega", false, "DT__PREVISAO_ENTREGA");
        public final static Property Id_ManifestoItemProximaEntrega = new Property(12, Long.class, "id_ManifestoItemProximaEntrega", false, "ID__MANIFESTO_ITEM_PROXIMA_ENTREGA");
        public final static Property Ds_KMProximaEntrega = new Property(13, String.class, "ds_KMProximaEntrega", false, "DS__KMPROXIMA_ENTREGA");
        public final static Property Ds_TempoProximaEntrega = new Property(14, String.class, "ds_TempoProximaEntrega", false, "DS__TEMPO_PROXIMA_ENTREGA");
        public final static Property Dt_PrevisaoProximaEntrega = new Property(15, java.util.Date.class, "dt_PrevisaoProximaEntrega", false, "DT__PREVISAO_PROXIMA_ENTREGA");
        public final static Property Tp_Agente = new Property(16, String.class, "tp_Agente", false, "TP__AGENTE");
        /**
         * The only Double property; it maps to a REAL column and is bound with bindDouble and read
         * with getDouble.
         */
        public final static Property Km_Percorrido = new Property(17, Double.class, "km_Percorrido", false, "KM__PERCORRIDO");
        /**
         * Ordinal 18 is the last, so a row has 19 columns and bindValues uses parameter indexes 1
         * through 19.
         */
        public final static Property Nr_IDCelular = new Property(18, String.class, "nr_IDCelular", false, "NR__IDCELULAR");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes that null
     * on to the entity.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, so daoSession is left null.
     */
    public ManifestoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session as well as passing it to the base class, because
     * attachEntity needs it.
     */
    public ManifestoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "MANIFESTO", which
        // makes repeat calls harmless; with false a second call fails because the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Property ordinals, because reads and binds go by
        // position and not by name. In SQLite an INTEGER PRIMARY KEY column is an alias for the
        // row id, so inserting with _id unbound lets SQLite choose the id.
        db.execSQL("CREATE TABLE " + constraint + "\"MANIFESTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id_Manifesto
                "\"ID__CLIENTE\" INTEGER," + // 1: id_Cliente
                "\"ID__MANIFESTO_SISTEMA\" INTEGER," + // 2: id_ManifestoSistema
                "\"DT__MANIFESTO\" INTEGER," + // 3: dt_Manifesto
                "\"DS__FILIAL_ORIGEM\" TEXT," + // 4: ds_FilialOrigem
                "\"DS__FILIAL_DESTINO\" TEXT," + // 5: ds_FilialDestino
                "\"ID__MOTORISTA_SISTEMA\" INTEGER," + // 6: id_MotoristaSistema
                "\"DS__MOTORISTA\" TEXT," + // 7: ds_Motorista
                "\"CD__PLACA\" TEXT," + // 8: cd_Placa
                "\"TP__MANIFESTO\" TEXT," + // 9: tp_Manifesto
                "\"QT__TEMPO_ENTREGA\" INTEGER," + // 10: qt_TempoEntrega
                "\"DT__PREVISAO_ENTREGA\" INTEGER," + // 11: dt_PrevisaoEntrega
                "\"ID__MANIFESTO_ITEM_PROXIMA_ENTREGA\" INTEGER," + // 12: id_ManifestoItemProximaEntrega
                "\"DS__KMPROXIMA_ENTREGA\" TEXT," + // 13: ds_KMProximaEntrega
                "\"DS__TEMPO_PROXIMA_ENTREGA\" TEXT," + // 14: ds_TempoProximaEntrega
                "\"DT__PREVISAO_PROXIMA_ENTREGA\" INTEGER," + // 15: dt_PrevisaoProximaEntrega
                "\"TP__AGENTE\" TEXT," + // 16: tp_Agente
                "\"KM__PERCORRIDO\" REAL," + // 17: km_Percorrido
                "\"NR__IDCELULAR\" TEXT);"); // 18: nr_IDCelular
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL is DROP TABLE IF EXISTS "MANIFESTO", so a missing table is
        // not an error; with false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MANIFESTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Manifesto entity) {
        // Statements are reused from one entity to the next, and a null field is skipped rather
        // than bound. Without this clear, a value left over from the previous entity would be
        // written in place of NULL.
        stmt.clearBindings();
 
        Long id_Manifesto = entity.getId_Manifesto();
        if (id_Manifesto != null) {
            // SQLite parameters are numbered from 1, so ordinal 0 binds at index 1. A null id
            // leaves the parameter NULL, and on insert SQLite then assigns the row id.
            stmt.bindLong(1, id_Manifesto);
        }
 
        Long id_Cliente = entity.getId_Cliente();
        if (id_Cliente != null) {
            stmt.bindLong(2, id_Cliente);
        }
 
        Long id_ManifestoSistema = entity.getId_ManifestoSistema();
        if (id_ManifestoSistema != null) {
            stmt.bindLong(3, id_ManifestoSistema);
        }
 
        java.util.Date dt_Manifesto = entity.getDt_Manifesto();
        if (dt_Manifesto != null) {
            // Only the millisecond count is stored, for example 1000 for one second after the
            // epoch, so time zone and any Date subclass are not kept.
            stmt.bindLong(4, dt_Manifesto.getTime());
        }
 
        String ds_FilialOrigem = entity.getDs_FilialOrigem();
        if (ds_FilialOrigem != null) {
            stmt.bindString(5, ds_FilialOrigem);
        }
 
        String ds_FilialDestino = entity.getDs_FilialDestino();
        if (ds_FilialDestino != null) {
            stmt.bindString(6, ds_FilialDestino);
        }
 
        Long id_MotoristaSistema = entity.getId_MotoristaSistema();
        if (id_MotoristaSistema != null) {
            stmt.bindLong(7, id_MotoristaSistema);
        }
 
        String ds_Motorista = entity.getDs_Motorista();
        if (ds_Motorista != null) {
            stmt.bindString(8, ds_Motorista);
        }
 
        String cd_Placa = entity.getCd_Placa();
        if (cd_Placa != null) {
            stmt.bindString(9, cd_Placa);
        }
 
        String tp_Manifesto = entity.getTp_Manifesto();
        if (tp_Manifesto != null) {
            stmt.bindString(10, tp_Manifesto);
        }
 
        Long qt_TempoEntrega = entity.getQt_TempoEntrega();
        if (qt_TempoEntrega != null) {
            stmt.bindLong(11, qt_TempoEntrega);
        }
 
        java.util.Date dt_PrevisaoEntrega = entity.getDt_PrevisaoEntrega();
        if (dt_PrevisaoEntrega != null) {
            stmt.bindLong(12, dt_PrevisaoEntrega.getTime());
        }
 
        Long id_ManifestoItemProximaEntrega = entity.getId_ManifestoItemProximaEntrega();
        if (id_ManifestoItemProximaEntrega != null) {
            stmt.bindLong(13, id_ManifestoItemProximaEntrega);
        }
 
        String ds_KMProximaEntrega = entity.getDs_KMProximaEntrega();
        if (ds_KMProximaEntrega != null) {
            stmt.bindString(14, ds_KMProximaEntrega);
        }
 
        String ds_TempoProximaEntrega = entity.getDs_TempoProximaEntrega();
        if (ds_TempoProximaEntrega != null) {
            stmt.bindString(15, ds_TempoProximaEntrega);
        }
 
        java.util.Date dt_PrevisaoProximaEntrega = entity.getDt_PrevisaoProximaEntrega();
        if (dt_PrevisaoProximaEntrega != null) {
            stmt.bindLong(16, dt_PrevisaoProximaEntrega.getTime());
        }
 
        String tp_Agente = entity.getTp_Agente();
        if (tp_Agente != null) {
            stmt.bindString(17, tp_Agente);
        }
 
        Double km_Percorrido = entity.getKm_Percorrido();
        if (km_Percorrido != null) {
            // The Double unboxes to a primitive double here; the null check before it prevents a
            // NullPointerException when the field is unset.
            stmt.bindDouble(18, km_Percorrido);
        }
 
        String nr_IDCelular = entity.getNr_IDCelular();
        if (nr_IDCelular != null) {
            stmt.bindString(19, nr_IDCelular);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Manifesto entity) {
        stmt.clearBindings();
 
        Long id_Manifesto = entity.getId_Manifesto();
        if (id_Manifesto != null) {
            stmt.bindLong(1, id_Manifesto);
        }
 
        Long id_Cliente = entity.getId_Cliente();
        if (id_Cliente != null) {
            stmt.bindLong(2, id_Cliente);
        }
 
        Long id_ManifestoSistema = entity.getId_ManifestoSistema();
        if (id_ManifestoSistema != null) {
            stmt.bindLong(3, id_ManifestoSistema);
        }
 
        java.util.Date dt_Manifesto = entity.getDt_Manifesto();
        if (dt_Manifesto != null) {
            stmt.bindLong(4, dt_Manifesto.getTime());
        }
 
        String ds_FilialOrigem = entity.getDs_FilialOrigem();
        if (ds_FilialOrigem != null) {
            stmt.bindString(5, ds_FilialOrigem);
        }
 
        String ds_FilialDestino = entity.getDs_FilialDestino();
        if (ds_FilialDestino != null) {
            stmt.bindString(6, ds_FilialDestino);
        }
 
        Long id_MotoristaSistema = entity.getId_MotoristaSistema();
        if (id_MotoristaSistema != null) {
            stmt.bindLong(7, id_MotoristaSistema);
        }
 
        String ds_Motorista = entity.getDs_Motorista();
        if (ds_Motorista != null) {
            stmt.bindString(8, ds_Motorista);
        }
 
        String cd_Placa = entity.getCd_Placa();
        if (cd_Placa != null) {
            stmt.bindString(9, cd_Placa);
        }
 
        String tp_Manifesto = entity.getTp_Manifesto();
        if (tp_Manifesto != null) {
            stmt.bindString(10, tp_Manifesto);
        }
 
        Long qt_TempoEntrega = entity.getQt_TempoEntrega();
        if (qt_TempoEntrega != null) {
            stmt.bindLong(11, qt_TempoEntrega);
        }
 
        java.util.Date dt_PrevisaoEntrega = entity.getDt_PrevisaoEntrega();
        if (dt_PrevisaoEntrega != null) {
            stmt.bindLong(12, dt_PrevisaoEntrega.getTime());
        }
 
        Long id_ManifestoItemProximaEntrega = entity.getId_ManifestoItemProximaEntrega();
        if (id_ManifestoItemProximaEntrega != null) {
            stmt.bindLong(13, id_ManifestoItemProximaEntrega);
        }
 
        String ds_KMProximaEntrega = entity.getDs_KMProximaEntrega();
        if (ds_KMProximaEntrega != null) {
            stmt.bindString(14, ds_KMProximaEntrega);
        }
 
        String ds_TempoProximaEntrega = entity.getDs_TempoProximaEntrega();
        if (ds_TempoProximaEntrega != null) {
            stmt.bindString(15, ds_TempoProximaEntrega);
        }
 
        java.util.Date dt_PrevisaoProximaEntrega = entity.getDt_PrevisaoProximaEntrega();
        if (dt_PrevisaoProximaEntrega != null) {
            stmt.bindLong(16, dt_PrevisaoProximaEntrega.getTime());
        }
 
        String tp_Agente = entity.getTp_Agente();
        if (tp_Agente != null) {
            stmt.bindString(17, tp_Agente);
        }
 
        Double km_Percorrido = entity.getKm_Percorrido();
        if (km_Percorrido != null) {
            stmt.bindDouble(18, km_Percorrido);
        }
 
        String nr_IDCelular = entity.getNr_IDCelular();
        if (nr_IDCelular != null) {
            stmt.bindString(19, nr_IDCelular);
        }
    }

    @Override
    protected final void attachEntity(Manifesto entity) {
        super.attachEntity(entity);
        // Runs after the base class has done its own attach work, and gives the entity the session
        // this DAO was built with, which is null under the one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, which is not zero when these
        // columns come after others in the same row, as in a join. For example, offset 5 reads the
        // key from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Manifesto readEntity(Cursor cursor, int offset) {
        // Arguments must follow the order of the Manifesto constructor's parameters. Each column
        // is tested with isNull first, so a stored NULL becomes null instead of the 0 or empty
        // value a getter could return.
        Manifesto entity = new Manifesto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id_Manifesto
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id_Cliente
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // id_ManifestoSistema
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // dt_Manifesto
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ds_FilialOrigem
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ds_FilialDestino
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // id_MotoristaSistema
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ds_Motorista
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cd_Placa
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tp_Manifesto
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // qt_TempoEntrega
            cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)), // dt_PrevisaoEntrega
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // id_ManifestoItemProximaEntrega
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ds_KMProximaEntrega
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ds_TempoProximaEntrega
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // dt_PrevisaoProximaEntrega
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tp_Agente
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // km_Percorrido
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // nr_IDCelular
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Manifesto entity, int offset) {
        // Overwrites every field of an existing object from the row, setting null where a column
        // is NULL, so no value from the object's earlier state is left.
        entity.setId_Manifesto(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId_Cliente(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setId_ManifestoSistema(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDt_Manifesto(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setDs_FilialOrigem(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDs_FilialDestino(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setId_MotoristaSistema(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setDs_Motorista(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCd_Placa(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTp_Manifesto(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQt_TempoEntrega(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setDt_PrevisaoEntrega(cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)));
        entity.setId_ManifestoItemProximaEntrega(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setDs_KMProximaEntrega(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDs_TempoProximaEntrega(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDt_PrevisaoProximaEntrega(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setTp_Agente(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setKm_Percorrido(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setNr_IDCelular(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Manifesto entity, long rowId) {
        // Because _id aliases the row id, the rowId returned by the insert is the new _id; storing
        // it on the entity means later updates and deletes find the same row.
        entity.setId_Manifesto(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Manifesto entity) {
        // A null entity yields a null key here instead of throwing.
        if(entity != null) {
            return entity.getId_Manifesto();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Manifesto entity) {
        // True only when id_Manifesto is set, for example after updateKeyAfterInsert or after the
        // entity was read from the table.
        return entity.getId_Manifesto() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing rows to be updated through this DAO, not only inserted,
        // read and deleted.
        return true;
    }
    
}
