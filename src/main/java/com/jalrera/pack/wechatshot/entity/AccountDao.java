package com.jalrera.pack.wechatshot.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACCOUNT" (Account).
*/
public class AccountDao extends AbstractDao<Account, Long> {

    public static final String TABLENAME = "ACCOUNT";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Key = new Property(3, String.class, "invitationCode", false, "INVITATION_CODE");
        public final static Property IsDefault = new Property(4, int.class, "loginState", false, "LOGIN_STATE");
        public final static Property Password = new Property(5, String.class, "password", false, "PASSWORD");
        public final static Property Email = new Property(6, String.class, "email", false, "EMAIL");
        public final static Property Token = new Property(7, String.class, "token", false, "TOKEN");
        public final static Property DeviceId = new Property(8, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property DeviceName = new Property(9, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property OpenId = new Property(10, String.class, "openId", false, "OPEN_ID");
        public final static Property Avatar = new Property(11, String.class, "avatar", false, "AVATAR");
        public final static Property InvitedCode = new Property(12, String.class, "invitedCode", false, "INVITED_CODE");
        public final static Property InvitationCount = new Property(13, int.class, "invitationCount", false, "INVITATION_COUNT");
        public final static Property ShareNum = new Property(14, int.class, "shareNum", false, "SHARE_NUM");
        public final static Property Vip = new Property(15, boolean.class, "vip", false, "VIP");
        public final static Property Sy = new Property(16, String.class, "sy", false, "SY");
        public final static Property DueDate = new Property(17, String.class, "dueDate", false, "DUE_DATE");
        public final static Property SvipLevel = new Property(18, int.class, "svipLevel", false, "SVIP_LEVEL");
        public final static Property SvipDueDate = new Property(19, String.class, "svipDueDate", false, "SVIP_DUE_DATE");
        public final static Property AccountType = new Property(20, int.class, "accountType", false, "ACCOUNT_TYPE");
    }

    public AccountDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"ACCOUNT_ID\" TEXT," + // 1: accountId
                "\"NAME\" TEXT," + // 2: name
                "\"INVITATION_CODE\" TEXT," + // 3: invitationCode
                "\"LOGIN_STATE\" INTEGER NOT NULL," + // 4: loginState
                "\"PASSWORD\" TEXT," + // 5: password
                "\"EMAIL\" TEXT," + // 6: email
                "\"TOKEN\" TEXT," + // 7: token
                "\"DEVICE_ID\" TEXT," + // 8: deviceId
                "\"DEVICE_NAME\" TEXT," + // 9: deviceName
                "\"OPEN_ID\" TEXT," + // 10: openId
                "\"AVATAR\" TEXT," + // 11: avatar
                "\"INVITED_CODE\" TEXT," + // 12: invitedCode
                "\"INVITATION_COUNT\" INTEGER NOT NULL," + // 13: invitationCount
                "\"SHARE_NUM\" INTEGER NOT NULL," + // 14: shareNum
                "\"VIP\" INTEGER NOT NULL," + // 15: vip
                "\"SY\" TEXT," + // 16: sy
                "\"DUE_DATE\" TEXT," + // 17: dueDate
                "\"SVIP_LEVEL\" INTEGER NOT NULL," + // 18: svipLevel
                "\"SVIP_DUE_DATE\" TEXT," + // 19: svipDueDate
                "\"ACCOUNT_TYPE\" INTEGER NOT NULL);"); // 20: accountType
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Account entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String invitationCode = entity.getInvitationCode();
        if (invitationCode != null) {
            stmt.bindString(4, invitationCode);
        }
        stmt.bindLong(5, entity.getLoginState());
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(9, deviceId);
        }
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(10, deviceName);
        }
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(11, openId);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(12, avatar);
        }
        String invitedCode = entity.getInvitedCode();
        if (invitedCode != null) {
            stmt.bindString(13, invitedCode);
        }
        stmt.bindLong(14, entity.getInvitationCount());
        stmt.bindLong(15, entity.getShareNum());
        stmt.bindLong(16, entity.isVip() ? 1L: 0L);
        String sy = entity.getSy();
        if (sy != null) {
            stmt.bindString(17, sy);
        }
        String dueDate = entity.getDueDate();
        if (dueDate != null) {
            stmt.bindString(18, dueDate);
        }
        stmt.bindLong(19, entity.getSvipLevel());
        String svipDueDate = entity.getSvipDueDate();
        if (svipDueDate != null) {
            stmt.bindString(20, svipDueDate);
        }
        stmt.bindLong(21, entity.getAccountType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Account entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Account readEntity(Cursor cursor, int offset) {
        return new Account( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // invitationCode
            cursor.getInt(offset + 4), // loginState
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // password
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // email
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // token
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // deviceId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // deviceName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // openId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // avatar
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // invitedCode
            cursor.getInt(offset + 13), // invitationCount
            cursor.getInt(offset + 14), // shareNum
            cursor.getShort(offset + 15) != 0, // vip
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sy
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // dueDate
            cursor.getInt(offset + 18), // svipLevel
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // svipDueDate
            cursor.getInt(offset + 20) // accountType
        );
    }

    @Override
    public void readEntity(Cursor cursor, Account entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInvitationCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLoginState(cursor.getInt(offset + 4));
        entity.setPassword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setToken(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeviceId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeviceName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOpenId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAvatar(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInvitedCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInvitationCount(cursor.getInt(offset + 13));
        entity.setShareNum(cursor.getInt(offset + 14));
        entity.setVip(cursor.getShort(offset + 15) != 0);
        entity.setSy(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDueDate(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSvipLevel(cursor.getInt(offset + 18));
        entity.setSvipDueDate(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAccountType(cursor.getInt(offset + 20));
    }

    @Override
    protected final Long updateKeyAfterInsert(Account entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Account entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Account entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
