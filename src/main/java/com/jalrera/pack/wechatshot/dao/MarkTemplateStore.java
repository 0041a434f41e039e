/*
 * Gives one shared access point to ShotTask entities, reading and writing them through the
 * MarkTemplateInfoDao of a DaoSession built on each call over the shared helper. Templates are
 * found by the TemplateImagePath column. Writes go through update for stored rows, or through save
 * for either new or stored rows.
 */
package com.jalrera.pack.wechatshot.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.entity.DaoSession;
import com.jalrera.pack.wechatshot.entity.MarkTemplateInfoDao;
import com.jalrera.pack.wechatshot.entity.ShotTask;
import com.jalrera.pack.wechatshot.util.AppUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MarkTemplateStore {

    private static volatile MarkTemplateStore instance;
    private Context context = WeChatApp.appContext;
    private DatabaseHelper dbHelper;
    /**
     * Double-checked creation locked on AppUtils.class, as in the other stores.
     */
    public static MarkTemplateStore getInstance(){
        if(instance == null){
            synchronized(AppUtils.class){
                if(instance == null){
                    instance = new MarkTemplateStore();
                }
            }
        }
        return instance;
    }

    /**
     * Takes WeChatApp.dbHelper. When that is null, readableDb and writableDb build a helper from
     * the application context on first use.
     */
    public MarkTemplateStore(){
        if(this.dbHelper == null){
            this.dbHelper = WeChatApp.dbHelper;
        }
    }

    /**
     * The fallback helper created here is stored in the field, so it is built at most once per
     * instance.
     */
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
     * Returns the first ShotTask whose TemplateImagePath equals templateId, or null when none
     * match.
     */
    public ShotTask findByTemplateId(String templateId){
        DaoSession session = new DaoSession(readableDb());
        QueryBuilder<ShotTask> builder = session.getSession().getMarkTemplateInfoDao().queryBuilder();
        builder.where(MarkTemplateInfoDao.Properties.TemplateImagePath.eq(templateId));
        List<ShotTask> list = builder.list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Matches the row by the entity's key, so the template must already have been saved.
     */
    public void updateTemplate(ShotTask info){
        // A new DaoSession wraps the writable database for this single update.
        DaoSession session = new DaoSession(writableDb());
        session.getSession().getMarkTemplateInfoDao().update(info);
    }

    /**
     * Inserts when the template has no key yet and updates the stored row otherwise.
     */
    public void saveTemplate(ShotTask info){
        // Uses the same writable database as updateTemplate, so both writes go to one store.
        DaoSession session = new DaoSession(writableDb());
        session.getSession().getMarkTemplateInfoDao().save(info);
    }
}
