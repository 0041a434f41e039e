/*
 * Gives one shared access point to ShotRecord rows in the MessageDao table, filtered by
 * combinations of type, state, read flag, owner and talker. Each method builds a DaoSession over
 * the shared helper's database and runs one query, insert, update or delete. markAllRead combines
 * findUnreadByType with updateMessage to set read flags one row at a time. Deletes first list the
 * matching rows and then remove them in one transaction.
 */
package com.jalrera.pack.wechatshot.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.entity.DaoSession;
import com.jalrera.pack.wechatshot.entity.MessageDao;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.util.AppUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MessageStore {
    private static volatile MessageStore instance;
    private Context context = WeChatApp.appContext;
    private DatabaseHelper dbHelper;

    public static MessageStore getInstance() {
        if (instance == null) {
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new MessageStore();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so instances come only from getInstance. If WeChatApp.dbHelper is still null here,
     * the first database call builds a helper from the application context.
     */
    private MessageStore() {
        this.dbHelper = WeChatApp.dbHelper;
    }

    private SQLiteDatabase readableDb() {
        if (this.dbHelper == null) {
            this.dbHelper = new DatabaseHelper(this.context);
        }
        return this.dbHelper.getReadableDatabase();
    }

    private SQLiteDatabase writableDb() {
        if (this.dbHelper == null) {
            this.dbHelper = new DatabaseHelper(this.context);
        }
        return this.dbHelper.getWritableDatabase();
    }

    /**
     * The three where calls are combined with AND: Type equals status, State equals state and
     * Talker equals talker.
     */
    public List<ShotRecord> findByFilters(int status, int state, String talker) {
        DaoSession session = new DaoSession(readableDb());
        MessageDao dao = session.getSession().getMessageDao();
        QueryBuilder<ShotRecord> queryBuilder = dao.queryBuilder();
        queryBuilder.where(MessageDao.Properties.Type.eq(status)).where(MessageDao.Properties.State.eq(state)).where(MessageDao.Properties.Talker.eq(talker));
        return queryBuilder.list();
    }

    /**
     * Same as findByFilters without the State condition.
     */
    public List<ShotRecord> findByTypeAndTalker(int status, String talker) {
        DaoSession session = new DaoSession(readableDb());
        MessageDao dao = session.getSession().getMessageDao();
        QueryBuilder<ShotRecord> queryBuilder = dao.queryBuilder();
        queryBuilder.where(MessageDao.Properties.Type.eq(status)).where(MessageDao.Properties.Talker.eq(talker));
        return queryBuilder.list();
    }

    /**
     * Returns rows matching both owner and talker; the list may be empty.
     */
    public List<ShotRecord> findByOwnerAndTalker(String owner, String talker) {
        DaoSession session = new DaoSession(writableDb());
        MessageDao dao = session.getSession().getMessageDao();
        QueryBuilder<ShotRecord> queryBuilder = dao.queryBuilder();
        queryBuilder.where(MessageDao.Properties.Owner.eq(owner)).where(MessageDao.Properties.Talker.eq(talker));
        return queryBuilder.list();
    }

    /**
     * Adds the record as a new row through insert.
     */
    public void insertMessage(ShotRecord shotRecord) {
        DaoSession session = new DaoSession(writableDb());
        MessageDao dao = session.getSession().getMessageDao();
        dao.insert(shotRecord);
    }

    /**
     * Deletes all rows for the talker, whatever their owner, in one transaction.
     */
    public void deleteByTalker(String talker) {
        DaoSession session = new DaoSession(readableDb());
        MessageDao dao = session.getSession().getMessageDao();
        QueryBuilder<ShotRecord> queryBuilder = dao.queryBuilder();
        queryBuilder.where(MessageDao.Properties.Talker.eq(talker));
        dao.deleteInTx(queryBuilder.list());
    }

    /**查询未读消息*/
    public List<ShotRecord> findUnreadByType(int status, String talker) {
        // Conditions are combined with AND: Type equals status, Read is false and Talker equals
        // talker.
        DaoSession session = new DaoSession(readableDb());
        MessageDao dao = session.getSession().getMessageDao();
        QueryBuilder<ShotRecord> queryBuilder = dao.queryBuilder();
        queryBuilder.where(MessageDao.Properties.Type.eq(status)).where(MessageDao.Properties.Read.eq(false)).where(MessageDao.Properties.Talker.eq(talker));
        return queryBuilder.list();
    }

    /**
     * Matches the row by the record's primary key.
     */
    public void updateMessage(ShotRecord shotRecord) {
        DaoSession session = new DaoSession(writableDb());
        MessageDao dao = session.getSession().getMessageDao();
        dao.update(shotRecord);
    }

    /**
     * Deletes only this owner's rows for the talker, in one transaction. Other owners' rows for
     * the same talker stay.
     */
    public void deleteByOwnerAndTalker(String owner, String talker) {
        DaoSession session = new DaoSession(readableDb());
        MessageDao dao = session.getSession().getMessageDao();
        QueryBuilder<ShotRecord> queryBuilder = dao.queryBuilder();
        queryBuilder.where(MessageDao.Properties.Owner.eq(owner)).where(MessageDao.Properties.Talker.eq(talker));
        dao.deleteInTx(queryBuilder.list());
    }

    /**
     * state is passed as the type argument of findUnreadByType, so the rows marked are those whose
     * Type equals state. Example: markAllRead(1, "t") marks all unread rows with Type 1 and Talker
     * "t" as read.
     */
    public void markAllRead(int state, String talker) {
        DaoSession session = new DaoSession(readableDb());
        MessageDao dao = session.getSession().getMessageDao();
        //查询未读消息，逐条标记后更新
        List<ShotRecord> markList = findUnreadByType(state,talker);
        // Each row is written with its own update, so a failure partway leaves the earlier rows
        // already marked read.
        for(int i=0;i<markList.size();i++){
            markList.get(i).setRead(true);
            updateMessage(markList.get(i));
        }
    }

    /**
     * Deletes the row matching the record's primary key.
     */
    public void deleteMessage(ShotRecord shotRecord) {
        DaoSession session = new DaoSession(readableDb());
        MessageDao dao = session.getSession().getMessageDao();
        dao.delete(shotRecord);
    }
}
