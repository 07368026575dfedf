/*
 * greenDAO schema entry. It registers SearchItemDao so each session can build it. It creates or
 * drops the tables through the DAO's static methods, and it hands out sessions. OpenHelper creates
 * the tables on a fresh database. DevOpenHelper, which the application uses, also wipes and
 * rebuilds them when the version changes.
 */
package com.zhihu.investmentBank.db;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Creates the search-history table and builds the DaoSession.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Raising this makes DevOpenHelper run onUpgrade, which deletes all stored search history.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        SearchItemDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        SearchItemDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SearchItemDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With the Session identity scope, loading the same key twice in one session returns the
        // same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false gives a plain CREATE TABLE, which fails if the table already exists. Here that
            // is fine, since onCreate runs on a new database or after the drop in onUpgrade.
            createAllTables(db, false);
        }
    }

    /**
     * Drops and recreates the tables on a schema change.
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // IF EXISTS keeps the drop from failing when the table is missing; onCreate then
            // rebuilds the schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
