package com.jalrera.pack.wechatshot.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the "shot" schema: creates and drops every table and opens sessions (DaoSession2) on a database.
 */
public class DaoSession extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        AccountDao.createTable(db, ifNotExists);
        ActorDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        MarkInfoDao.createTable(db, ifNotExists);
        MarkTemplateInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AccountDao.dropTable(db, ifExists);
        ActorDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        MarkInfoDao.dropTable(db, ifExists);
        MarkTemplateInfoDao.dropTable(db, ifExists);
    }

    public DaoSession(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        registerDaoClass(AccountDao.class);
        registerDaoClass(ActorDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(MarkInfoDao.class);
        registerDaoClass(MarkTemplateInfoDao.class);
    }

    public DaoSession2 getSession() {
        return newSession();
    }

    @Override
    public DaoSession2 newSession() {
        return new DaoSession2(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession2 newSession(IdentityScopeType type) {
        return new DaoSession2(db, type, daoConfigMap);
    }

    /** Creates the tables on a new database; an upgrade keeps them (DatabaseHelper migrates the rows). */
    public static class DatabaseOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
