/*
 * Gives one shared access point to the Account table through greenDAO. Each call takes a database
 * from the helper, wraps it in a new DaoSession and runs one query, update, save or delete through
 * the AccountDao it exposes. The helper is normally copied from WeChatApp.dbHelper at
 * construction, and readableDb and writableDb build a new DatabaseHelper from the application
 * context only when that field is null. Lookups return the first matching row or null, so callers
 * must handle a missing account.
 */
package com.jalrera.pack.wechatshot.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.AccountDao;
import com.jalrera.pack.wechatshot.entity.DaoSession;
import com.jalrera.pack.wechatshot.util.AppUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AccountStore {
    private static volatile AccountStore instance;
    private Context context = WeChatApp.appContext;
    private DatabaseHelper dbHelper;

    /**
     * Double-checked lazy creation: the volatile field makes the instance built inside the locked
     * block visible to other threads. The lock is AppUtils.class, the same monitor the other
     * stores in this package use, so first calls to different stores wait on one another.
     */
    public static AccountStore getInstance() {
        if (instance == null) {
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new AccountStore();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so callers can build further instances besides the singleton. Each one copies
     * WeChatApp.dbHelper as it is at that moment.
     */
    public AccountStore() {
        this.dbHelper = WeChatApp.dbHelper;
    }

    /**
     * When no helper was copied in, this builds one from WeChatApp.appContext and keeps it in the
     * field, so later calls reuse it.
     */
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
        return this.dbHelper.getWritableDatabase();
    }

    /**
     * Returns the first row whose AccountId equals id, or null when none match. The query has no
     * ordering, so with duplicate ids the returned row is whichever the database yields first.
     */
    public Account findByAccountId(String id) {
        DaoSession session = new DaoSession(readableDb());
        QueryBuilder<Account> queryBuilder = session.getSession().getAccountDao().queryBuilder();
        queryBuilder.where(AccountDao.Properties.AccountId.eq(id));
        List<Account> list = queryBuilder.list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * greenDAO update matches the row by the entity's primary key, so the account must already be
     * stored.
     */
    public void updateAccount(Account entity) {
        DaoSession session = new DaoSession(writableDb());
        AccountDao dao = session.getSession().getAccountDao();
        dao.update(entity);
    }

    /**
     * 删除指定账号下名称与给定名称不同的记录
     * @param accountId 指定账号
     * @param accountName 需保留的名称
     */
    public void deleteByIdExcept(String accountId, String accountName) {
        DaoSession session = new DaoSession(writableDb());
        AccountDao dao = session.getSession().getAccountDao();
        QueryBuilder<Account> queryBuilder = dao.queryBuilder();
        // The two where calls are combined with AND. Example: with rows (A,'x'), (A,'y'), (B,'z')
        // and arguments A and 'x', only (A,'y') matches. Rows whose Name is NULL fail the SQL <>
        // test and are kept.
        queryBuilder.where(AccountDao.Properties.Name.notEq(accountName)).where(AccountDao.Properties.AccountId.eq(accountId));
        List<Account> accounts = queryBuilder.list();
        // Removes all matched rows inside one transaction.
        dao.deleteInTx(accounts);
    }

    /**
     * Same first-or-null lookup as findByAccountId, matched on the Key column.
     */
    public Account findByKey(String key) {
        DaoSession session = new DaoSession(readableDb());
        QueryBuilder<Account> queryBuilder = session.getSession().getAccountDao().queryBuilder();
        queryBuilder.where(AccountDao.Properties.Key.eq(key));
        List<Account> list = queryBuilder.list();
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Account> getAll() {
        DaoSession session = new DaoSession(readableDb());
        QueryBuilder<Account> queryBuilder = session.getSession().getAccountDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * save inserts when the entity has no key yet and updates the stored row otherwise.
     */
    public void saveAccount(Account queryAccount) {
        DaoSession session = new DaoSession(writableDb());
        AccountDao dao = session.getSession().getAccountDao();
        dao.save(queryAccount);
    }

    /**
     * The default account is the first row whose IsDefault column equals 1. Returns null when no
     * account is flagged.
     */
    public Account findDefault() {
        DaoSession session = new DaoSession(readableDb());
        AccountDao dao = session.getSession().getAccountDao();
        QueryBuilder<Account> queryBuilder = dao.queryBuilder();
        queryBuilder.where(AccountDao.Properties.IsDefault.eq(1));
        List<Account> list = queryBuilder.list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * First-or-null lookup on the Name column. Accounts sharing a name are not told apart.
     */
    public Account findByName(String accountName) {
        DaoSession session = new DaoSession(readableDb());
        AccountDao dao = session.getSession().getAccountDao();
        QueryBuilder<Account> queryBuilder = dao.queryBuilder();
        queryBuilder.where(AccountDao.Properties.Name.eq(accountName));
        List<Account> list = queryBuilder.list();
        return list.isEmpty() ? null : list.get(0);
    }
}
