/*
 * Holds one DaoMaster.DevOpenHelper for the database named delivery. Each time a readable or
 * writable connection is opened, it builds a fresh DaoMaster and DaoSession. Callers get the
 * shared instance through getInstance and must call an open method before getDaoSession, which
 * returns null until then.
 */
package com.br.ellenia.Helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.br.ellenia.Entities.DaoMaster;
import com.br.ellenia.Entities.DaoSession;

public class DatabaseManager
{
    private final static String TAG = DatabaseManager.class.getName();

    private static DatabaseManager instance = null;

    private Context context;
    private SQLiteDatabase database;
    private DaoMaster.DevOpenHelper mHelper;
    private DaoMaster daoMaster;
    public DaoSession daoSession;

    public DatabaseManager(final Context context)
    {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(this.context, "delivery", null);
    }

    /**
     * The instance is created lazily on the first call. Later calls ignore their context and
     * return the instance built with the first one.
     */
    public static DatabaseManager getInstance(Context context)
    {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }

        return instance;
    }

    public void openReadableDb() throws SQLiteException
    {
        this.database = mHelper.getReadableDatabase();
        daoMaster = new DaoMaster(this.database);
        daoSession = daoMaster.newSession();
    }

    /**
     * Each open replaces the connection, master and session, so sessions obtained earlier keep
     * pointing at the previous master.
     */
    public void openWritableDb() throws SQLiteException
    {
        this.database = mHelper.getWritableDatabase();
        daoMaster = new DaoMaster(this.database);
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
