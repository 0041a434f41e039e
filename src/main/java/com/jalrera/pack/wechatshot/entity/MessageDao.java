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
 * DAO for table "MESSAGE" (ShotRecord: Type is the chat type, State the side, Talker the account id, Owner the speaker, Read the cleared flag).
*/
public class MessageDao extends AbstractDao<ShotRecord, Long> {

    public static final String TABLENAME = "MESSAGE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "recordId", true, "_id");
        public final static Property Owner = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Width = new Property(3, int.class, "width", false, "WIDTH");
        public final static Property State = new Property(4, int.class, "height", false, "HEIGHT");
        public final static Property Path = new Property(5, String.class, "path", false, "PATH");
        public final static Property Succeeded = new Property(6, boolean.class, "succeeded", false, "SUCCEEDED");
        public final static Property Timestamp = new Property(7, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property OffsetX = new Property(8, int.class, "offsetX", false, "OFFSET_X");
        public final static Property OffsetY = new Property(9, int.class, "offsetY", false, "OFFSET_Y");
        public final static Property Score = new Property(10, double.class, "score", false, "SCORE");
        public final static Property Count = new Property(11, int.class, "count", false, "COUNT");
        public final static Property Total = new Property(12, int.class, "total", false, "TOTAL");
        public final static Property Note = new Property(13, String.class, "note", false, "NOTE");
        public final static Property Talker = new Property(14, String.class, "extra", false, "EXTRA");
        public final static Property Read = new Property(15, boolean.class, "pinned", false, "PINNED");
        public final static Property Level = new Property(16, int.class, "level", false, "LEVEL");
        public final static Property Active = new Property(17, boolean.class, "active", false, "ACTIVE");
        public final static Property Type = new Property(18, int.class, "index", false, "INDEX_");
        public final static Property Visible = new Property(19, boolean.class, "visible", false, "VISIBLE");
        public final static Property Locked = new Property(20, boolean.class, "locked", false, "LOCKED");
        public final static Property Hidden = new Property(21, boolean.class, "hidden", false, "HIDDEN");
        public final static Property Selected = new Property(22, boolean.class, "selected", false, "SELECTED");
    }

    public MessageDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: recordId
                "\"TITLE\" TEXT," + // 1: owner
                "\"URL\" TEXT," + // 2: content
                "\"WIDTH\" INTEGER NOT NULL," + // 3: kind
                "\"HEIGHT\" INTEGER NOT NULL," + // 4: actorType
                "\"PATH\" TEXT," + // 5: path
                "\"SUCCEEDED\" INTEGER NOT NULL," + // 6: voiceRead
                "\"TIMESTAMP\" INTEGER NOT NULL," + // 7: duration
                "\"OFFSET_X\" INTEGER NOT NULL," + // 8: videoState
                "\"OFFSET_Y\" INTEGER NOT NULL," + // 9: videoType
                "\"SCORE\" REAL NOT NULL," + // 10: amount
                "\"COUNT\" INTEGER NOT NULL," + // 11: count
                "\"TOTAL\" INTEGER NOT NULL," + // 12: total
                "\"NOTE\" TEXT," + // 13: summary
                "\"EXTRA\" TEXT," + // 14: talker
                "\"PINNED\" INTEGER NOT NULL," + // 15: read
                "\"LEVEL\" INTEGER NOT NULL," + // 16: period
                "\"ACTIVE\" INTEGER NOT NULL," + // 17: showPeriod
                "\"INDEX_\" INTEGER NOT NULL," + // 18: chatType
                "\"VISIBLE\" INTEGER NOT NULL," + // 19: visible
                "\"LOCKED\" INTEGER NOT NULL," + // 20: locked
                "\"HIDDEN\" INTEGER NOT NULL," + // 21: hidden
                "\"SELECTED\" INTEGER NOT NULL);"); // 22: selected
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShotRecord entity) {
        stmt.clearBindings();
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(2, owner);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getKind());
        stmt.bindLong(5, entity.getActorType());
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
        stmt.bindLong(7, entity.isVoiceRead() ? 1L: 0L);
        stmt.bindLong(8, entity.getDuration());
        stmt.bindLong(9, entity.getVideoState());
        stmt.bindLong(10, entity.getVideoType());
        stmt.bindDouble(11, entity.getAmount());
        stmt.bindLong(12, entity.getCount());
        stmt.bindLong(13, entity.getTotal());
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(14, summary);
        }
        String talker = entity.getTalker();
        if (talker != null) {
            stmt.bindString(15, talker);
        }
        stmt.bindLong(16, entity.isRead() ? 1L: 0L);
        stmt.bindLong(17, entity.getPeriod());
        stmt.bindLong(18, entity.isShowPeriod() ? 1L: 0L);
        stmt.bindLong(19, entity.getChatType());
        stmt.bindLong(20, entity.isVisible() ? 1L: 0L);
        stmt.bindLong(21, entity.isLocked() ? 1L: 0L);
        stmt.bindLong(22, entity.isHidden() ? 1L: 0L);
        stmt.bindLong(23, entity.isSelected() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShotRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShotRecord readEntity(Cursor cursor, int offset) {
        return new ShotRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // owner
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.getInt(offset + 3), // kind
            cursor.getInt(offset + 4), // actorType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // path
            cursor.getShort(offset + 6) != 0, // voiceRead
            cursor.getLong(offset + 7), // duration
            cursor.getInt(offset + 8), // videoState
            cursor.getInt(offset + 9), // videoType
            cursor.getDouble(offset + 10), // amount
            cursor.getInt(offset + 11), // count
            cursor.getInt(offset + 12), // total
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // summary
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // talker
            cursor.getShort(offset + 15) != 0, // read
            cursor.getInt(offset + 16), // period
            cursor.getShort(offset + 17) != 0, // showPeriod
            cursor.getInt(offset + 18), // chatType
            cursor.getShort(offset + 19) != 0, // visible
            cursor.getShort(offset + 20) != 0, // locked
            cursor.getShort(offset + 21) != 0, // hidden
            cursor.getShort(offset + 22) != 0 // selected
        );
    }

    @Override
    public void readEntity(Cursor cursor, ShotRecord entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOwner(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKind(cursor.getInt(offset + 3));
        entity.setActorType(cursor.getInt(offset + 4));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVoiceRead(cursor.getShort(offset + 6) != 0);
        entity.setDuration(cursor.getLong(offset + 7));
        entity.setVideoState(cursor.getInt(offset + 8));
        entity.setVideoType(cursor.getInt(offset + 9));
        entity.setAmount(cursor.getDouble(offset + 10));
        entity.setCount(cursor.getInt(offset + 11));
        entity.setTotal(cursor.getInt(offset + 12));
        entity.setSummary(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTalker(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRead(cursor.getShort(offset + 15) != 0);
        entity.setPeriod(cursor.getInt(offset + 16));
        entity.setShowPeriod(cursor.getShort(offset + 17) != 0);
        entity.setChatType(cursor.getInt(offset + 18));
        entity.setVisible(cursor.getShort(offset + 19) != 0);
        entity.setLocked(cursor.getShort(offset + 20) != 0);
        entity.setHidden(cursor.getShort(offset + 21) != 0);
        entity.setSelected(cursor.getShort(offset + 22) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ShotRecord entity, long rowId) {
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShotRecord entity) {
        return entity != null ? entity.getRecordId() : null;
    }

    @Override
    public boolean hasKey(ShotRecord entity) {
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
