/*
 * Maps LogSistema objects to rows of the SQLite table LOG_SISTEMA through greenDAO's AbstractDao,
 * using the Long id as the key. Properties gives each field an ordinal, Java type, property name
 * and column name. createTable creates the columns in that same order. Both bindValues overloads
 * write fields to statement parameters numbered from 1, and both readEntity overloads read them
 * from cursor columns offset+0 to offset+15. Ordinal, column position, bind index and cursor index
 * must stay in step, so a new field has to be added at the same position in all five places. Null
 * fields are never bound, and null columns are read back as null.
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

public class LogSistemaDao extends AbstractDao<LogSistema, Long> {

    /**
     * Must match the quoted table name written by createTable and dropTable.
     */
    public static final String TABLENAME = "LOG_SISTEMA";


    /**
     * Ordinal n here is column n in createTable, bind parameter n+1 in bindValues and cursor
     * column offset+n in readEntity. Column names put an underscore before each capital of the
     * field name, so id_ManifestoItem becomes ID__MANIFESTO_ITEM.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; it maps to "_id" rather than a derived name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Id_Usuario = new Property(1, Long.class, "id_Usuario", false, "ID__USUARIO");
        public final static Property Id_Cliente = new Property(2, Long.class, "id_Cliente", false, "ID__CLIENTE");
        public final static Property Id_Motorista = new Property(3, Long.class, "id_Motorista", false, "ID__MOTORISTA");
        public final static Property Id_Manifesto = new Property(4, Long.class, "id_Manifesto", false, "ID__MANIFESTO");
        public final static Property Id_ManifestoItem = new Property(5, Long.class, "id_ManifestoItem", false, "ID__MANIFESTO_ITEM");
        public final static Property Ds_ListaManifestoItem = new Property(6, String.class, "ds_ListaManifestoItem", false, "DS__LISTA_MANIFESTO_ITEM");
        /**
         * Declared as Date, but its column is INTEGER, holding the value of Date.getTime().
         */
        public final static Property Dt_Log = new Property(7, java.util.Date.class, "dt_Log", false, "DT__LOG");
        public final static Property Ds_Level = new Property(8, String.class, "ds_Level", false, "DS__LEVEL");
        public final static Property Tp_Usuario = new Property(9, String.class, "tp_Usuario", false, "TP__USUARIO");
        public final static Property Tp_Sistema = new Property(10, String.class, "tp_Sistema", false, "TP__SISTEMA");
        public final static Property Ds_Mensagem = new Property(11, String.class, "ds_Mensagem", false, "DS__MENSAGEM");
        public final static Property Ds_Dispositivo = new Property(12, String.class, "ds_Dispositivo", false, "DS__DISPOSITIVO");
        public final static Property Nr_VersaoSistema = new Property(13, Long.class, "nr_VersaoSistema", false, "NR__VERSAO_SISTEMA");
        public final static Property Ds_VersaoAndroid = new Property(14, String.class, "ds_VersaoAndroid", false, "DS__VERSAO_ANDROID");
        public final static Property Tp_Integrado = new Property(15, String.class, "tp_Integrado", false, "TP__INTEGRADO");
    }

    public LogSistemaDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session on to AbstractDao along with the config; the one-argument constructor
     * passes only the config.
     */
    public LogSistemaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "LOG_SISTEMA", so
        // calling it on a database that already has the table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid, so an insert that leaves
        // it unbound gets a new id automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_SISTEMA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID__USUARIO\" INTEGER," + // 1: id_Usuario
                "\"ID__CLIENTE\" INTEGER," + // 2: id_Cliente
                "\"ID__MOTORISTA\" INTEGER," + // 3: id_Motorista
                "\"ID__MANIFESTO\" INTEGER," + // 4: id_Manifesto
                "\"ID__MANIFESTO_ITEM\" INTEGER," + // 5: id_ManifestoItem
                "\"DS__LISTA_MANIFESTO_ITEM\" TEXT," + // 6: ds_ListaManifestoItem
                "\"DT__LOG\" INTEGER," + // 7: dt_Log
                "\"DS__LEVEL\" TEXT," + // 8: ds_Level
                "\"TP__USUARIO\" TEXT," + // 9: tp_Usuario
                "\"TP__SISTEMA\" TEXT," + // 10: tp_Sistema
                "\"DS__MENSAGEM\" TEXT," + // 11: ds_Mensagem
                "\"DS__DISPOSITIVO\" TEXT," + // 12: ds_Dispositivo
                "\"NR__VERSAO_SISTEMA\" INTEGER," + // 13: nr_VersaoSistema
                "\"DS__VERSAO_ANDROID\" TEXT," + // 14: ds_VersaoAndroid
                "\"TP__INTEGRADO\" TEXT);"); // 15: tp_Integrado
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails if the table is absent; every row is lost
        // either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_SISTEMA\"";
        db.execSQL(sql);
    }

    /**
     * Writes each non-null field to parameter ordinal+1. For example, tp_Integrado (ordinal 15)
     * goes to parameter 16. Must stay identical to the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LogSistema entity) {
        // Resets every parameter to NULL first, because null fields are skipped below; without
        // this, a skipped parameter could keep the value bound for a previous entity.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so an insert lets SQLite pick the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long id_Usuario = entity.getId_Usuario();
        if (id_Usuario != null) {
            stmt.bindLong(2, id_Usuario);
        }

        Long id_Cliente = entity.getId_Cliente();
        if (id_Cliente != null) {
            stmt.bindLong(3, id_Cliente);
        }

        Long id_Motorista = entity.getId_Motorista();
        if (id_Motorista != null) {
            stmt.bindLong(4, id_Motorista);
        }

        Long id_Manifesto = entity.getId_Manifesto();
        if (id_Manifesto != null) {
            stmt.bindLong(5, id_Manifesto);
        }

        Long id_ManifestoItem = entity.getId_ManifestoItem();
        if (id_ManifestoItem != null) {
            stmt.bindLong(6, id_ManifestoItem);
        }

        String ds_ListaManifestoItem = entity.getDs_ListaManifestoItem();
        if (ds_ListaManifestoItem != null) {
            stmt.bindString(7, ds_ListaManifestoItem);
        }

        // Stores Date.getTime(), so a log at epoch plus 1.5 seconds is saved as 1500.
        java.util.Date dt_Log = entity.getDt_Log();
        if (dt_Log != null) {
            stmt.bindLong(8, dt_Log.getTime());
        }

        String ds_Level = entity.getDs_Level();
        if (ds_Level != null) {
            stmt.bindString(9, ds_Level);
        }

        String tp_Usuario = entity.getTp_Usuario();
        if (tp_Usuario != null) {
            stmt.bindString(10, tp_Usuario);
        }

        String tp_Sistema = entity.getTp_Sistema();
        if (tp_Sistema != null) {
            stmt.bindString(11, tp_Sistema);
        }

        String ds_Mensagem = entity.getDs_Mensagem();
        if (ds_Mensagem != null) {
            stmt.bindString(12, ds_Mensagem);
        }

        String ds_Dispositivo = entity.getDs_Dispositivo();
        if (ds_Dispositivo != null) {
            stmt.bindString(13, ds_Dispositivo);
        }

        Long nr_VersaoSistema = entity.getNr_VersaoSistema();
        if (nr_VersaoSistema != null) {
            stmt.bindLong(14, nr_VersaoSistema);
        }

        String ds_VersaoAndroid = entity.getDs_VersaoAndroid();
        if (ds_VersaoAndroid != null) {
            stmt.bindString(15, ds_VersaoAndroid);
        }

        String tp_Integrado = entity.getTp_Integrado();
        if (tp_Integrado != null) {
            stmt.bindString(16, tp_Integrado);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement; changing one
     * without the other makes saves through the two paths write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LogSistema entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long id_Usuario = entity.getId_Usuario();
        if (id_Usuario != null) {
            stmt.bindLong(2, id_Usuario);
        }

        Long id_Cliente = entity.getId_Cliente();
        if (id_Cliente != null) {
            stmt.bindLong(3, id_Cliente);
        }

        Long id_Motorista = entity.getId_Motorista();
        if (id_Motorista != null) {
            stmt.bindLong(4, id_Motorista);
        }

        Long id_Manifesto = entity.getId_Manifesto();
        if (id_Manifesto != null) {
            stmt.bindLong(5, id_Manifesto);
        }

        Long id_ManifestoItem = entity.getId_ManifestoItem();
        if (id_ManifestoItem != null) {
            stmt.bindLong(6, id_ManifestoItem);
        }

        String ds_ListaManifestoItem = entity.getDs_ListaManifestoItem();
        if (ds_ListaManifestoItem != null) {
            stmt.bindString(7, ds_ListaManifestoItem);
        }

        java.util.Date dt_Log = entity.getDt_Log();
        if (dt_Log != null) {
            stmt.bindLong(8, dt_Log.getTime());
        }

        String ds_Level = entity.getDs_Level();
        if (ds_Level != null) {
            stmt.bindString(9, ds_Level);
        }

        String tp_Usuario = entity.getTp_Usuario();
        if (tp_Usuario != null) {
            stmt.bindString(10, tp_Usuario);
        }

        String tp_Sistema = entity.getTp_Sistema();
        if (tp_Sistema != null) {
            stmt.bindString(11, tp_Sistema);
        }

        String ds_Mensagem = entity.getDs_Mensagem();
        if (ds_Mensagem != null) {
            stmt.bindString(12, ds_Mensagem);
        }

        String ds_Dispositivo = entity.getDs_Dispositivo();
        if (ds_Dispositivo != null) {
            stmt.bindString(13, ds_Dispositivo);
        }

        Long nr_VersaoSistema = entity.getNr_VersaoSistema();
        if (nr_VersaoSistema != null) {
            stmt.bindLong(14, nr_VersaoSistema);
        }

        String ds_VersaoAndroid = entity.getDs_VersaoAndroid();
        if (ds_VersaoAndroid != null) {
            stmt.bindString(15, ds_VersaoAndroid);
        }

        String tp_Integrado = entity.getTp_Integrado();
        if (tp_Integrado != null) {
            stmt.bindString(16, tp_Integrado);
        }
    }

    /**
     * The key is always the first of this entity's columns, so it reads cursor column offset+0 and
     * returns null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public LogSistema readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in the row. With offset 3, id is
        // read from column 3 and tp_Integrado from column 18. Values are passed positionally, so
        // this list must follow the constructor's parameter order.
        LogSistema entity = new LogSistema( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id_Usuario
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // id_Cliente
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // id_Motorista
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // id_Manifesto
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // id_ManifestoItem
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ds_ListaManifestoItem
                cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // dt_Log
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ds_Level
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tp_Usuario
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // tp_Sistema
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ds_Mensagem
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ds_Dispositivo
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // nr_VersaoSistema
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ds_VersaoAndroid
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // tp_Integrado
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, LogSistema entity, int offset) {
        // Overwrites every field of the given entity, setting it to null where the column is NULL,
        // so no earlier values survive the refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId_Usuario(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setId_Cliente(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setId_Motorista(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setId_Manifesto(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setId_ManifestoItem(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDs_ListaManifestoItem(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDt_Log(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setDs_Level(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTp_Usuario(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTp_Sistema(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDs_Mensagem(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDs_Dispositivo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNr_VersaoSistema(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setDs_VersaoAndroid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTp_Integrado(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(LogSistema entity, long rowId) {
        // The row id given after an insert becomes the entity's id and the returned key. For
        // example, rowId 42 sets id to 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(LogSistema entity) {
        // A null entity gives a null key instead of failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(LogSistema entity) {
        // Unlike getKey, this does not check entity for null, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update stored LogSistema rows in place, using the key
        // found through getKey.
        return true;
    }

}
