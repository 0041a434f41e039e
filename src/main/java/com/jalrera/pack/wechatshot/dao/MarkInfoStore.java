/*
 * Gives one shared access point to MarkInfo rows, using a DaoSession built over the shared
 * helper's database on each call. Rows are looked up by the MarkSaveImage column, so the string
 * passed as markId must be that stored value. deleteByMarkId uses this same lookup to find the row
 * before deleting it.
 */
package com.jalrera.pack.wechatshot.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.entity.DaoSession;
import com.jalrera.pack.wechatshot.entity.MarkInfo;
import com.jalrera.pack.wechatshot.entity.MarkInfoDao;
import com.jalrera.pack.wechatshot.util.AppUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MarkInfoStore {
    private static volatile MarkInfoStore instance;
    private Context context = WeChatApp.appContext;
    private DatabaseHelper dbHelper;
    public static MarkInfoStore getInstance(){
        if(instance == null){
            synchronized(AppUtils.class){
                if(instance == null){
                    instance = new MarkInfoStore();
                }
            }
        }
        return instance;
    }

    /**
     * Field initializers leave dbHelper null, so this check always passes and the field simply
     * takes WeChatApp.dbHelper.
     */
    public MarkInfoStore(){
        if(this.dbHelper == null){
            this.dbHelper = WeChatApp.dbHelper;
        }
    }

    private SQLiteDatabase readableDb(){
        if(this.dbHelper == null){
            this.dbHelper = new DatabaseHelper(this.context);
        }
        return this.dbHelper.getReadableDatabase();
    }

    private SQLiteDatabase writableDb(){
        if(this.dbHelper == null){
            this.dbHelper = new DatabaseHelper(this.context);
        }
        return this.dbHelper.getWritableDatabase();
    }

    /**
     * Compares markId with the MarkSaveImage column and returns the first hit, or null.
     */
    public MarkInfo findByMarkId(String markId){
        DaoSession session = new DaoSession(readableDb());
        QueryBuilder<MarkInfo> builder = session.getSession().getMarkInfoDao().queryBuilder();
        builder.where(MarkInfoDao.Properties.MarkSaveImage.eq(markId));
        List<MarkInfo> list = builder.list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Updates by primary key, so the entity must already be stored.
     */
    public void updateMarkInfo(MarkInfo info){
        DaoSession session = new DaoSession(writableDb());
        session.getSession().getMarkInfoDao().update(info);
    }

    public List<MarkInfo> getAll(){
        DaoSession session = new DaoSession(readableDb());
        QueryBuilder<MarkInfo> builder = session.getSession().getMarkInfoDao().queryBuilder();
        return builder.list();
    }

    /**
     * Inserts when info has no key yet; otherwise updates its row.
     */
    public void saveMarkInfo(MarkInfo info){
        DaoSession session = new DaoSession(writableDb());
        session.getSession().getMarkInfoDao().save(info);
    }

    /**
     * Looks the row up first so the caller learns whether anything was removed. Returns true after
     * deleting the first row whose MarkSaveImage equals markId, and false when none matched. Only
     * that one row is removed, even if several rows share the value.
     */
    public boolean deleteByMarkId(String markId){
        MarkInfo markInfo = findByMarkId(markId);
        if(markInfo!=null){
            DaoSession daoSession = new DaoSession(writableDb());
            MarkInfoDao markInfoDao = daoSession.getSession().getMarkInfoDao();
            markInfoDao.delete(markInfo);
            return true;
        }
        return false;
    }
}
