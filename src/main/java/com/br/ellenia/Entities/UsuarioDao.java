/*
 * Maps Usuario objects to rows of the USUARIO SQLite table through greenDAO's AbstractDao, which
 * calls these hooks during inserts, updates and loads. The Properties ordinals, the CREATE TABLE
 * column order, the bind indexes (ordinal plus one) and the cursor offsets (offset plus ordinal)
 * all follow one seven-column order, so adding or moving a field means changing all four together.
 * createTable must have run before any other call touches the table.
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
 * DAO for table "USUARIO".
*/
public class UsuarioDao extends AbstractDao<Usuario, Long> {

    /**
     * The SQL strings below also write this name literally, so a rename needs both edits.
     */
    public static final String TABLENAME = "USUARIO";

    /**
     * Properties of entity Usuario.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name; only Id_Usuario is the key, stored in _id.
         */
        public final static Property Id_Usuario = new Property(0, Long.class, "id_Usuario", true, "_id");
        public final static Property Id_Cliente = new Property(1, Long.class, "id_Cliente", false, "ID__CLIENTE");
        public final static Property Ds_Usuario = new Property(2, String.class, "ds_Usuario", false, "DS__USUARIO");
        public final static Property Ds_Login = new Property(3, String.class, "ds_Login", false, "DS__LOGIN");
        public final static Property Ds_Senha = new Property(4, String.class, "ds_Senha", false, "DS__SENHA");
        public final static Property Tp_Usuario = new Property(5, String.class, "tp_Usuario", false, "TP__USUARIO");
        public final static Property Id_Motorista = new Property(6, Long.class, "id_Motorista", false, "ID__MOTORISTA");
    }


    public UsuarioDao(DaoConfig config) {
        super(config);
    }
    
    public UsuarioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a second call is a no-op instead of an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's row id, so inserting with a null
        // id lets SQLite pick the value that updateKeyAfterInsert then copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"USUARIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id_Usuario
                "\"ID__CLIENTE\" INTEGER," + // 1: id_Cliente
                "\"DS__USUARIO\" TEXT," + // 2: ds_Usuario
                "\"DS__LOGIN\" TEXT," + // 3: ds_Login
                "\"DS__SENHA\" TEXT," + // 4: ds_Senha
                "\"TP__USUARIO\" TEXT," + // 5: tp_Usuario
                "\"ID__MOTORISTA\" INTEGER);"); // 6: id_Motorista
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USUARIO\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement for one entity; parameter number is ordinal plus one, e.g. ds_Login at
     * ordinal 3 binds to parameter 4.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Usuario entity) {
        // Clearing first matters because the statement is reused: a null field is simply not bound
        // and must read as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long id_Usuario = entity.getId_Usuario();
        if (id_Usuario != null) {
            stmt.bindLong(1, id_Usuario);
        }
 
        Long id_Cliente = entity.getId_Cliente();
        if (id_Cliente != null) {
            stmt.bindLong(2, id_Cliente);
        }
 
        String ds_Usuario = entity.getDs_Usuario();
        if (ds_Usuario != null) {
            stmt.bindString(3, ds_Usuario);
        }
 
        String ds_Login = entity.getDs_Login();
        if (ds_Login != null) {
            stmt.bindString(4, ds_Login);
        }
 
        String ds_Senha = entity.getDs_Senha();
        if (ds_Senha != null) {
            stmt.bindString(5, ds_Senha);
        }
 
        String tp_Usuario = entity.getTp_Usuario();
        if (tp_Usuario != null) {
            stmt.bindString(6, tp_Usuario);
        }
 
        Long id_Motorista = entity.getId_Motorista();
        if (id_Motorista != null) {
            stmt.bindLong(7, id_Motorista);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; both variants must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Usuario entity) {
        stmt.clearBindings();
 
        Long id_Usuario = entity.getId_Usuario();
        if (id_Usuario != null) {
            stmt.bindLong(1, id_Usuario);
        }
 
        Long id_Cliente = entity.getId_Cliente();
        if (id_Cliente != null) {
            stmt.bindLong(2, id_Cliente);
        }
 
        String ds_Usuario = entity.getDs_Usuario();
        if (ds_Usuario != null) {
            stmt.bindString(3, ds_Usuario);
        }
 
        String ds_Login = entity.getDs_Login();
        if (ds_Login != null) {
            stmt.bindString(4, ds_Login);
        }
 
        String ds_Senha = entity.getDs_Senha();
        if (ds_Senha != null) {
            stmt.bindString(5, ds_Senha);
        }
 
        String tp_Usuario = entity.getTp_Usuario();
        if (tp_Usuario != null) {
            stmt.bindString(6, tp_Usuario);
        }
 
        Long id_Motorista = entity.getId_Motorista();
        if (id_Motorista != null) {
            stmt.bindLong(7, id_Motorista);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Usuario readEntity(Cursor cursor, int offset) {
        // Reads seven consecutive columns from offset: with offset 0 that is columns 0 to 6, with
        // offset 7 columns 7 to 13. A NULL column becomes a null field, never 0.
        Usuario entity = new Usuario( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id_Usuario
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id_Cliente
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ds_Usuario
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ds_Login
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ds_Senha
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tp_Usuario
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // id_Motorista
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Usuario entity, int offset) {
        // Refills an existing object in place with the same mapping; a NULL column sets the field
        // to null rather than keeping its old value.
        entity.setId_Usuario(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId_Cliente(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDs_Usuario(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDs_Login(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDs_Senha(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTp_Usuario(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setId_Motorista(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Usuario entity, long rowId) {
        // After an insert the generated row id becomes the entity's id, so later updates and
        // deletes target that row.
        entity.setId_Usuario(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Usuario entity) {
        if(entity != null) {
            return entity.getId_Usuario();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Usuario entity) {
        // False when the id is null, the state before the first insert assigns one.
        return entity.getId_Usuario() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls for this table; updates find the row by its _id key.
        return true;
    }
    
}
