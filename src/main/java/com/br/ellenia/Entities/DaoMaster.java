/*
 * Sets up the SQLite schema for the 13 entity tables and builds the DaoSession objects that hold
 * their DAOs. The static createAllTables and dropAllTables run each DAO's own DDL in a fixed
 * sequence. The constructors register the same 13 DAO classes so that newSession can hand their
 * configurations to a DaoSession. OpenHelper ties table creation to the Android open-helper
 * lifecycle, and DevOpenHelper answers a version change by dropping every table and creating it
 * again.
 */
package com.br.ellenia.Entities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs and creates the tables of the 13 entities of
 * DaoSession.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the superclass and to the open helper; raising it makes the helper call
     * onUpgrade on a database that was created at a lower number.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes its CREATE TABLE throw, and
        // the tables later in this list are not created.
        ConfiguracaoClienteDao.createTable(db, ifNotExists);
        FotoDao.createTable(db, ifNotExists);
        LogSistemaDao.createTable(db, ifNotExists);
        ManifestoDao.createTable(db, ifNotExists);
        ManifestoItemDao.createTable(db, ifNotExists);
        ManifestoItemOcorrenciaDao.createTable(db, ifNotExists);
        ManifestoItemVolumeDao.createTable(db, ifNotExists);
        ManifestoLocalizacaoDao.createTable(db, ifNotExists);
        ManifestoNotaFiscalDao.createTable(db, ifNotExists);
        MensagemDao.createTable(db, ifNotExists);
        OcorrenciaDao.createTable(db, ifNotExists);
        PontoInteresseDao.createTable(db, ifNotExists);
        UsuarioDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes its DROP TABLE throw and stops the remaining
        // drops.
        ConfiguracaoClienteDao.dropTable(db, ifExists);
        FotoDao.dropTable(db, ifExists);
        LogSistemaDao.dropTable(db, ifExists);
        ManifestoDao.dropTable(db, ifExists);
        ManifestoItemDao.dropTable(db, ifExists);
        ManifestoItemOcorrenciaDao.dropTable(db, ifExists);
        ManifestoItemVolumeDao.dropTable(db, ifExists);
        ManifestoLocalizacaoDao.dropTable(db, ifExists);
        ManifestoNotaFiscalDao.dropTable(db, ifExists);
        MensagemDao.dropTable(db, ifExists);
        OcorrenciaDao.dropTable(db, ifExists);
        PontoInteresseDao.dropTable(db, ifExists);
        UsuarioDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database adapter so both constructors go
        // through the same registration.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets a config in daoConfigMap; newSession passes that map to
        // DaoSession, so a DAO left out here has no config there.
        registerDaoClass(ConfiguracaoClienteDao.class);
        registerDaoClass(FotoDao.class);
        registerDaoClass(LogSistemaDao.class);
        registerDaoClass(ManifestoDao.class);
        registerDaoClass(ManifestoItemDao.class);
        registerDaoClass(ManifestoItemOcorrenciaDao.class);
        registerDaoClass(ManifestoItemVolumeDao.class);
        registerDaoClass(ManifestoLocalizacaoDao.class);
        registerDaoClass(ManifestoNotaFiscalDao.class);
        registerDaoClass(MensagemDao.class);
        registerDaoClass(OcorrenciaDao.class);
        registerDaoClass(PontoInteresseDao.class);
        registerDaoClass(UsuarioDao.class);
    }

    public DaoSession newSession() {
        // Defaults to a session-scoped identity cache: loading the same key twice in one session
        // yields the same entity instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Plain CREATE TABLE is enough here because onCreate runs only for a database that has
            // no version yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every row of every table is lost: the tables are dropped with IF EXISTS, then
            // onCreate builds them empty at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
