package com.jalrera.pack.wechatshot.entity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * A session over the "shot" database holding one DAO per table.
 */
public class DaoSession2 extends AbstractDaoSession {
    private final AccountDao accountDao;
    private final ActorDao actorDao;
    private final MessageDao messageDao;
    private final MarkInfoDao markInfoDao;
    private final MarkTemplateInfoDao markTemplateInfoDao;

    public DaoSession2(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        accountDao = new AccountDao(config(daoConfigMap, AccountDao.class, type), this);
        actorDao = new ActorDao(config(daoConfigMap, ActorDao.class, type), this);
        messageDao = new MessageDao(config(daoConfigMap, MessageDao.class, type), this);
        markInfoDao = new MarkInfoDao(config(daoConfigMap, MarkInfoDao.class, type), this);
        markTemplateInfoDao = new MarkTemplateInfoDao(config(daoConfigMap, MarkTemplateInfoDao.class, type), this);
        registerDao(Account.class, accountDao);
        registerDao(Actor.class, actorDao);
        registerDao(ShotRecord.class, messageDao);
        registerDao(MarkInfo.class, markInfoDao);
        registerDao(ShotTask.class, markTemplateInfoDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map, Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = map.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public AccountDao getAccountDao() {
        return accountDao;
    }

    public ActorDao getActorDao() {
        return actorDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public MarkInfoDao getMarkInfoDao() {
        return markInfoDao;
    }

    public MarkTemplateInfoDao getMarkTemplateInfoDao() {
        return markTemplateInfoDao;
    }
}
