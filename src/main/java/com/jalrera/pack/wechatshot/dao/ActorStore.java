/*
 * Gives one shared access point to Actor rows, each tied to an account through its Owner column.
 * Every method opens a database through the shared helper, wraps it in a new DaoSession and works
 * through its ActorDao. The methods cover lookups by key and owner, listing by owner or with no
 * owner, inserts, updates, and deletes of single rows or of all rows for one owner. The
 * constructor is private, so getInstance is the only way to get an instance.
 */
package com.jalrera.pack.wechatshot.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.entity.ActorDao;
import com.jalrera.pack.wechatshot.entity.DaoSession;
import com.jalrera.pack.wechatshot.util.AppUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ActorStore {
    private static volatile ActorStore instance;
    private Context context = WeChatApp.appContext;
    private DatabaseHelper dbHelper;

    /**
     * Same double-checked creation as the other stores, locked on AppUtils.class.
     */
    public static ActorStore getInstance() {
        if (instance == null) {
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new ActorStore();
                }
            }
        }
        return instance;
    }

    /**
     * Copies WeChatApp.dbHelper once. If it is null here, the first database call creates a helper
     * from the application context instead.
     */
    private ActorStore() {
        this.dbHelper = WeChatApp.dbHelper;
    }

    private SQLiteDatabase readableDb() {
        if (this.dbHelper == null) {
            this.dbHelper = new DatabaseHelper(context);
        }
        return this.dbHelper.getReadableDatabase();
    }

    private SQLiteDatabase writableDb() {
        if (this.dbHelper == null) {
            this.dbHelper = new DatabaseHelper(context);
        }
        return dbHelper.getWritableDatabase();
    }

    /**
     * Both conditions must hold (AND). Returns the first such actor, or null when none match.
     */
    public Actor findByKeys(String key, String owner) {
        DaoSession session = new DaoSession(readableDb());
        QueryBuilder<Actor> queryBuilder = session.getSession().getActorDao().queryBuilder();
        queryBuilder.where(ActorDao.Properties.Key.eq(key)).where(ActorDao.Properties.Owner.eq(owner));
        List<Actor> list = queryBuilder.list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Returns all actors of the owner; the list is empty when there are none.
     */
    public List<Actor> findAllByOwner(String owner) {
        DaoSession session = new DaoSession(readableDb());
        QueryBuilder<Actor> queryBuilder = session.getSession().getActorDao().queryBuilder();
        queryBuilder.where(ActorDao.Properties.Owner.eq(owner));
        return queryBuilder.list();
    }

    /**
     * Adds a new row. Use updateActor for an actor that is already stored.
     */
    public void insertActor(Actor actor) {
        DaoSession session = new DaoSession(writableDb());
        ActorDao dao = session.getSession().getActorDao();
        dao.insert(actor);
    }

    public List<Actor> getAll() {
        DaoSession session = new DaoSession(readableDb());
        QueryBuilder<Actor> queryBuilder = session.getSession().getActorDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Matches the row by the entity's primary key.
     */
    public void updateActor(Actor actor) {
        DaoSession session = new DaoSession(writableDb());
        ActorDao dao = session.getSession().getActorDao();
        dao.update(actor);
    }

    /**
     * Deletes, in one transaction, the actors whose Owner equals accountId. That condition applies
     * to the list passed to deleteInTx.
     */
    public void deleteByOwner(String accountId) {
        DaoSession session = new DaoSession(writableDb());
        ActorDao dao = session.getSession().getActorDao();
        QueryBuilder<Actor> queryBuilder = dao.queryBuilder();
        List<Actor> list = queryBuilder.list();
        queryBuilder.where(ActorDao.Properties.Owner.eq(accountId));
        dao.deleteInTx(queryBuilder.list());
    }

    /**
     * Matches actors whose Owner is SQL NULL, meaning they are not assigned to any account.
     */
    public List<Actor> findOrphans() {
        DaoSession session = new DaoSession(readableDb());
        ActorDao dao = session.getSession().getActorDao();
        QueryBuilder<Actor> queryBuilder = dao.queryBuilder();
        queryBuilder.where(ActorDao.Properties.Owner.isNull());
        return queryBuilder.list();
    }

    /**
     * Deletes the row matching the actor's primary key.
     */
    public void deleteActor(Actor actor) {
        DaoSession session = new DaoSession(readableDb());
        ActorDao dao = session.getSession().getActorDao();
        dao.delete(actor);
    }
}
