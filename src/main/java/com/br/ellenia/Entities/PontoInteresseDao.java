/*
 * Maps PontoInteresse entities to and from rows of the PONTO_INTERESSE SQLite table for greenDAO's
 * AbstractDao base class, which calls these hooks when it inserts, updates and loads entities.
 * createTable and dropTable issue the schema statements, the two bindValues overloads copy an
 * entity's seventeen fields into a prepared statement, and the two readEntity overloads copy a
 * cursor row back into an entity. Everything rests on one shared column order: the CREATE TABLE
 * list, the Properties ordinals, cursor positions offset+0 to offset+16 and bind indices 1 to 17
 * must all agree. Adding or reordering a field therefore means changing every one of them
 * together. The long key in column _id is written back to the entity after insert through
 * updateKeyAfterInsert.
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
 * DAO for table "PONTO_INTERESSE".
*/
public class PontoInteresseDao extends AbstractDao<PontoInteresse, Long> {

    /**
     * Unquoted table name; the SQL strings below spell the same name in quotes, so a rename has to
     * change both.
     */
    public static final String TABLENAME = "PONTO_INTERESSE";

    /**
     * Passes the config to AbstractDao with no DaoSession attached.
     */
    public PontoInteresseDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the constructor above, but also hands the given DaoSession to the base class.
     */
    public PontoInteresseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the seventeen columns in the fixed order that the rest of this class relies on. With
     * ifNotExists true the statement gains IF NOT EXISTS and does nothing on an existing table;
     * with false, a second call makes SQLite fail because the table already exists. _id is INTEGER
     * PRIMARY KEY, so SQLite uses it as the rowid and assigns one when an insert leaves it null.
     * No column is NOT NULL, which matches the nullable wrapper types read back in readEntity.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PONTO_INTERESSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id_PontoInteresse
                "\"ID__CLIENTE\" INTEGER," + // 1: id_Cliente
                "\"DS__NOME\" TEXT," + // 2: ds_Nome
                "\"DS__ENDERECO\" TEXT," + // 3: ds_Endereco
                "\"NR__ENDERECO\" TEXT," + // 4: nr_Endereco
                "\"NR__CEP\" TEXT," + // 5: nr_CEP
                "\"DS__BAIRRO\" TEXT," + // 6: ds_Bairro
                "\"DS__CIDADE\" TEXT," + // 7: ds_Cidade
                "\"DS__ESTADO\" TEXT," + // 8: ds_Estado
                "\"DT__CADASTRO\" INTEGER," + // 9: dt_Cadastro
                "\"NR__LATITUDE_DD\" REAL," + // 10: nr_LatitudeDD
                "\"NR__LONGITUDE_DD\" REAL," + // 11: nr_LongitudeDD
                "\"NR__LATITUDE\" REAL," + // 12: nr_Latitude
                "\"NR__LONGITUDE\" REAL," + // 13: nr_Longitude
                "\"ID__CIDADE\" INTEGER," + // 14: id_Cidade
                "\"ID__ESTADO\" INTEGER," + // 15: id_Estado
                "\"DS__ICONE\" TEXT);"); // 16: ds_Icone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite fails if the table is missing; the quoted name matches the
        // one used in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PONTO_INTERESSE\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity into a statement whose placeholders follow the column order, so each bind
     * index is the column position plus one: ds_Nome is column 2 and goes to index 3. Only
     * non-null fields are bound, and a field left unbound is stored as NULL. dt_Cadastro is
     * written as its millisecond value from getTime, so a Date of 1500 ms is stored as the integer
     * 1500.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PontoInteresse entity) {
        // Statements are reused across rows, so without this a null field would keep the previous
        // entity's bound value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves index 1 unbound, which on insert lets SQLite pick the rowid itself.
        Long id_PontoInteresse = entity.getId_PontoInteresse();
        if (id_PontoInteresse != null) {
            stmt.bindLong(1, id_PontoInteresse);
        }
 
        Long id_Cliente = entity.getId_Cliente();
        if (id_Cliente != null) {
            stmt.bindLong(2, id_Cliente);
        }
 
        String ds_Nome = entity.getDs_Nome();
        if (ds_Nome != null) {
            stmt.bindString(3, ds_Nome);
        }
 
        String ds_Endereco = entity.getDs_Endereco();
        if (ds_Endereco != null) {
            stmt.bindString(4, ds_Endereco);
        }
 
        String nr_Endereco = entity.getNr_Endereco();
        if (nr_Endereco != null) {
            stmt.bindString(5, nr_Endereco);
        }
 
        String nr_CEP = entity.getNr_CEP();
        if (nr_CEP != null) {
            stmt.bindString(6, nr_CEP);
        }
 
        String ds_Bairro = entity.getDs_Bairro();
        if (ds_Bairro != null) {
            stmt.bindString(7, ds_Bairro);
        }
 
        String ds_Cidade = entity.getDs_Cidade();
        if (ds_Cidade != null) {
            stmt.bindString(8, ds_Cidade);
        }
 
        String ds_Estado = entity.getDs_Estado();
        if (ds_Estado != null) {
            stmt.bindString(9, ds_Estado);
        }
 
        Date dt_Cadastro = entity.getDt_Cadastro();
        if (dt_Cadastro != null) {
            stmt.bindLong(10, dt_Cadastro.getTime());
        }
 
        Double nr_LatitudeDD = entity.getNr_LatitudeDD();
        if (nr_LatitudeDD != null) {
            stmt.bindDouble(11, nr_LatitudeDD);
        }
 
        Double nr_LongitudeDD = entity.getNr_LongitudeDD();
        if (nr_LongitudeDD != null) {
            stmt.bindDouble(12, nr_LongitudeDD);
        }
 
        Double nr_Latitude = entity.getNr_Latitude();
        if (nr_Latitude != null) {
            stmt.bindDouble(13, nr_Latitude);
        }
 
        Double nr_Longitude = entity.getNr_Longitude();
        if (nr_Longitude != null) {
            stmt.bindDouble(14, nr_Longitude);
        }
 
        Long id_Cidade = entity.getId_Cidade();
        if (id_Cidade != null) {
            stmt.bindLong(15, id_Cidade);
        }
 
        Long id_Estado = entity.getId_Estado();
        if (id_Estado != null) {
            stmt.bindLong(16, id_Estado);
        }
 
        String ds_Icone = entity.getDs_Icone();
        if (ds_Icone != null) {
            stmt.bindString(17, ds_Icone);
        }
    }

    /**
     * Does the same binding on Android's SQLiteStatement instead of greenDAO's DatabaseStatement,
     * so both overloads have to be kept in step, index for index and with the same null checks.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PontoInteresse entity) {
        stmt.clearBindings();
 
        Long id_PontoInteresse = entity.getId_PontoInteresse();
        if (id_PontoInteresse != null) {
            stmt.bindLong(1, id_PontoInteresse);
        }
 
        Long id_Cliente = entity.getId_Cliente();
        if (id_Cliente != null) {
            stmt.bindLong(2, id_Cliente);
        }
 
        String ds_Nome = entity.getDs_Nome();
        if (ds_Nome != null) {
            stmt.bindString(3, ds_Nome);
        }
 
        String ds_Endereco = entity.getDs_Endereco();
        if (ds_Endereco != null) {
            stmt.bindString(4, ds_Endereco);
        }
 
        String nr_Endereco = entity.getNr_Endereco();
        if (nr_Endereco != null) {
            stmt.bindString(5, nr_Endereco);
        }
 
        String nr_CEP = entity.getNr_CEP();
        if (nr_CEP != null) {
            stmt.bindString(6, nr_CEP);
        }
 
        String ds_Bairro = entity.getDs_Bairro();
        if (ds_Bairro != null) {
            stmt.bindString(7, ds_Bairro);
        }
 
        String ds_Cidade = entity.getDs_Cidade();
        if (ds_Cidade != null) {
            stmt.bindString(8, ds_Cidade);
        }
 
        String ds_Estado = entity.getDs_Estado();
        if (ds_Estado != null) {
            stmt.bindString(9, ds_Estado);
        }
 
        Date dt_Cadastro = entity.getDt_Cadastro();
        if (dt_Cadastro != null) {
            stmt.bindLong(10, dt_Cadastro.getTime());
        }
 
        Double nr_LatitudeDD = entity.getNr_LatitudeDD();
        if (nr_LatitudeDD != null) {
            stmt.bindDouble(11, nr_LatitudeDD);
        }
 
        Double nr_LongitudeDD = entity.getNr_LongitudeDD();
        if (nr_LongitudeDD != null) {
            stmt.bindDouble(12, nr_LongitudeDD);
        }
 
        Double nr_Latitude = entity.getNr_Latitude();
        if (nr_Latitude != null) {
            stmt.bindDouble(13, nr_Latitude);
        }
 
        Double nr_Longitude = entity.getNr_Longitude();
        if (nr_Longitude != null) {
            stmt.bindDouble(14, nr_Longitude);
        }
 
        Long id_Cidade = entity.getId_Cidade();
        if (id_Cidade != null) {
            stmt.bindLong(15, id_Cidade);
        }
 
        Long id_Estado = entity.getId_Estado();
        if (id_Estado != null) {
            stmt.bindLong(16, id_Estado);
        }
 
        String ds_Icone = entity.getDs_Icone();
        if (ds_Icone != null) {
            stmt.bindString(17, ds_Icone);
        }
    }

    /**
     * Reads only the primary key. offset is the cursor position where this entity's columns begin,
     * so the same code can read rows whose columns for this entity do not start at position 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PontoInteresse readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the seventeen columns starting at offset, in createTable order.
        // Each column is tested with isNull first because getLong and getDouble return primitives
        // and cannot express NULL. dt_Cadastro is rebuilt from its stored milliseconds.
        PontoInteresse entity = new PontoInteresse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id_PontoInteresse
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id_Cliente
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ds_Nome
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ds_Endereco
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nr_Endereco
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nr_CEP
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ds_Bairro
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ds_Cidade
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ds_Estado
            cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)), // dt_Cadastro
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // nr_LatitudeDD
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // nr_LongitudeDD
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // nr_Latitude
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // nr_Longitude
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // id_Cidade
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // id_Estado
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // ds_Icone
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PontoInteresse entity, int offset) {
        // Refills an existing entity in place rather than allocating one, with the same order and
        // null checks as the overload above. Every field is overwritten, so one whose column is
        // NULL is set back to null.
        entity.setId_PontoInteresse(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId_Cliente(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDs_Nome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDs_Endereco(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNr_Endereco(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNr_CEP(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDs_Bairro(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDs_Cidade(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDs_Estado(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDt_Cadastro(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
        entity.setNr_LatitudeDD(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setNr_LongitudeDD(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setNr_Latitude(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setNr_Longitude(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setId_Cidade(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setId_Estado(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setDs_Icone(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PontoInteresse entity, long rowId) {
        // Receives the rowid SQLite assigned on insert. Because _id is the INTEGER PRIMARY KEY,
        // that rowid is the id, so it is stored on the entity and returned as the key. Example:
        // inserting with a null id into a table whose largest id is 7 typically gives 8.
        entity.setId_PontoInteresse(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PontoInteresse entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId_PontoInteresse();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PontoInteresse entity) {
        // An entity with a null id counts as not yet stored. Unlike getKey this dereferences
        // entity, so callers must pass a non-null one.
        return entity.getId_PontoInteresse() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run UPDATE statements for this entity.
        return true;
    }
    
    /** Properties of entity PontoInteresse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the field's ordinal in the shared column order, its Java type, the
         * field name, whether it is the primary key and the exact column name. Only this first one
         * is the key, and it maps to _id. Queries built from these constants use the column names
         * as written, so they must match createTable character for character.
         */
        public final static Property Id_PontoInteresse = new Property(0, Long.class, "id_PontoInteresse", true, "_id");
        public final static Property Id_Cliente = new Property(1, Long.class, "id_Cliente", false, "ID__CLIENTE");
        public final static Property Ds_Nome = new Property(2, String.class, "ds_Nome", false, "DS__NOME");
        public final static Property Ds_Endereco = new Property(3, String.class, "ds_Endereco", false, "DS__ENDERECO");
        public final static Property Nr_Endereco = new Property(4, String.class, "nr_Endereco", false, "NR__ENDERECO");
        public final static Property Nr_CEP = new Property(5, String.class, "nr_CEP", false, "NR__CEP");
        public final static Property Ds_Bairro = new Property(6, String.class, "ds_Bairro", false, "DS__BAIRRO");
        public final static Property Ds_Cidade = new Property(7, String.class, "ds_Cidade", false, "DS__CIDADE");
        public final static Property Ds_Estado = new Property(8, String.class, "ds_Estado", false, "DS__ESTADO");
        /**
         * Typed as Date, but bindValues and readEntity store it as an INTEGER of milliseconds, so
         * raw SQL on DT__CADASTRO sees numbers rather than text dates.
         */
        public final static Property Dt_Cadastro = new Property(9, Date.class, "dt_Cadastro", false, "DT__CADASTRO");
        public final static Property Nr_LatitudeDD = new Property(10, Double.class, "nr_LatitudeDD", false, "NR__LATITUDE_DD");
        public final static Property Nr_LongitudeDD = new Property(11, Double.class, "nr_LongitudeDD", false, "NR__LONGITUDE_DD");
        public final static Property Nr_Latitude = new Property(12, Double.class, "nr_Latitude", false, "NR__LATITUDE");
        public final static Property Nr_Longitude = new Property(13, Double.class, "nr_Longitude", false, "NR__LONGITUDE");
        public final static Property Id_Cidade = new Property(14, Long.class, "id_Cidade", false, "ID__CIDADE");
        public final static Property Id_Estado = new Property(15, Long.class, "id_Estado", false, "ID__ESTADO");
        public final static Property Ds_Icone = new Property(16, String.class, "ds_Icone", false, "DS__ICONE");
    }

}
