/*
 * Ties the greenDAO schema together. The constructor registers SearchHistoryDao's config at
 * SCHEMA_VERSION, newSession builds a DaoSession from that config, and OpenHelper creates the
 * SEARCH_HISTORY table when the database file is first made.
 */
package com.belvelio.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The app's greenDAO schema: opens the database file and creates its tables.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Shared by the master and OpenHelper. Raising it adds no table change by itself, because
     * nothing here migrates data between versions.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SearchHistoryDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Defaults to session identity scope: within one session, loading the same key returns the
        // same object.
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Each session gets the config registered in the constructor and clones it for itself.
        return new DaoSession(db, type, daoConfigMap.get(SearchHistoryDao.class));
    }

    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false gives a plain CREATE TABLE, which would fail on an existing table. onCreate
            // runs only for a new file.
            SearchHistoryDao.createTable(db, false);
        }
    }
}
