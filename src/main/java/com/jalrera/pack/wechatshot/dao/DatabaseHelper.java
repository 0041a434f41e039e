/*
 * Opens the greenDAO database named "shot". When the schema version rises, it carries existing
 * rows of the five entity tables into the regenerated tables through MigrationHelper.
 */
package com.jalrera.pack.wechatshot.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalrera.pack.wechatshot.entity.AccountDao;
import com.jalrera.pack.wechatshot.entity.ActorDao;
import com.jalrera.pack.wechatshot.entity.DaoSession;
import com.jalrera.pack.wechatshot.entity.MarkInfoDao;
import com.jalrera.pack.wechatshot.entity.MarkTemplateInfoDao;
import com.jalrera.pack.wechatshot.entity.MessageDao;

import org.greenrobot.greendao.database.StandardDatabase;

public class DatabaseHelper extends DaoSession.DatabaseOpenHelper {
    public DatabaseHelper(Context context) {
        // Passing null as the cursor factory keeps the platform default.
        super(context, "shot", null);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        System.out.println("数据库要开始升级了"+ oldVersion + "-----" + newVersion);
        // Migration runs only on a real version increase, for example from 3 to 4. Any other pair
        // of versions runs only the superclass step.
        if (oldVersion < newVersion) {
            // 第一个参数是数据库，接下来参数是所有需要迁移的表的 Dao
            MigrationHelper.migrate(new StandardDatabase(db),
                    AccountDao.class,
                    ActorDao.class,
                    MessageDao.class,
                    MarkInfoDao.class,
                    MarkTemplateInfoDao.class
                    );
            System.out.println("数据库升级成功");
        }
    }
}
