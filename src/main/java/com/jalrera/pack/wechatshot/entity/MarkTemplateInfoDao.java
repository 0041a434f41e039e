package com.jalrera.pack.wechatshot.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MARK_TEMPLATE_INFO".
*/
public class MarkTemplateInfoDao extends AbstractDao<ShotTask, Long> {

    /**
     * This DAO stores ShotTask entities in MARK_TEMPLATE_INFO. ShotTask's accessor names do not
     * match the column names, so a field and its column are linked only by position.
     */
    public static final String TABLENAME = "MARK_TEMPLATE_INFO";

    /**
     * Properties of entity ShotTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position. The bind index is ordinal + 1,
         * and the cursor column is offset + ordinal. Renumbering means editing createTable, both
         * bindValues and both readEntity together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TemplateImagePath = new Property(1, String.class, "templateImagePath", false, "TEMPLATE_IMAGE_PATH");
        public final static Property MarkImagePath = new Property(2, String.class, "markImagePath", false, "MARK_IMAGE_PATH");
        public final static Property IsModifyTitle = new Property(3, boolean.class, "isModifyTitle", false, "IS_MODIFY_TITLE");
        public final static Property IsModifyNumber = new Property(4, boolean.class, "isModifyNumber", false, "IS_MODIFY_NUMBER");
        public final static Property IsModifyCode = new Property(5, boolean.class, "isModifyCode", false, "IS_MODIFY_CODE");
        public final static Property TitleX = new Property(6, int.class, "titleX", false, "TITLE_X");
        public final static Property TitleY = new Property(7, int.class, "titleY", false, "TITLE_Y");
        public final static Property TitleColor = new Property(8, String.class, "titleColor", false, "TITLE_COLOR");
        public final static Property TitleSize = new Property(9, int.class, "titleSize", false, "TITLE_SIZE");
        public final static Property IconX = new Property(10, int.class, "iconX", false, "ICON_X");
        public final static Property IconY = new Property(11, int.class, "iconY", false, "ICON_Y");
        public final static Property IconImagePath = new Property(12, String.class, "iconImagePath", false, "ICON_IMAGE_PATH");
        public final static Property WxX = new Property(13, int.class, "wxX", false, "WX_X");
        public final static Property WxY = new Property(14, int.class, "wxY", false, "WX_Y");
        public final static Property WxColor = new Property(15, String.class, "wxColor", false, "WX_COLOR");
        public final static Property WxSize = new Property(16, int.class, "wxSize", false, "WX_SIZE");
        public final static Property WximgX = new Property(17, int.class, "wximgX", false, "WXIMG_X");
        public final static Property WximgY = new Property(18, int.class, "wximgY", false, "WXIMG_Y");
    }


    public MarkTemplateInfoDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There are 19 columns. Every int and boolean column is NOT NULL, and only the five text
        // columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MARK_TEMPLATE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEMPLATE_IMAGE_PATH\" TEXT," + // 1: templateImagePath
                "\"MARK_IMAGE_PATH\" TEXT," + // 2: markImagePath
                "\"IS_MODIFY_TITLE\" INTEGER NOT NULL ," + // 3: isModifyTitle
                "\"IS_MODIFY_NUMBER\" INTEGER NOT NULL ," + // 4: isModifyNumber
                "\"IS_MODIFY_CODE\" INTEGER NOT NULL ," + // 5: isModifyCode
                "\"TITLE_X\" INTEGER NOT NULL ," + // 6: titleX
                "\"TITLE_Y\" INTEGER NOT NULL ," + // 7: titleY
                "\"TITLE_COLOR\" TEXT," + // 8: titleColor
                "\"TITLE_SIZE\" INTEGER NOT NULL ," + // 9: titleSize
                "\"ICON_X\" INTEGER NOT NULL ," + // 10: iconX
                "\"ICON_Y\" INTEGER NOT NULL ," + // 11: iconY
                "\"ICON_IMAGE_PATH\" TEXT," + // 12: iconImagePath
                "\"WX_X\" INTEGER NOT NULL ," + // 13: wxX
                "\"WX_Y\" INTEGER NOT NULL ," + // 14: wxY
                "\"WX_COLOR\" TEXT," + // 15: wxColor
                "\"WX_SIZE\" INTEGER NOT NULL ," + // 16: wxSize
                "\"WXIMG_X\" INTEGER NOT NULL ," + // 17: wximgX
                "\"WXIMG_Y\" INTEGER NOT NULL );"); // 18: wximgY
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MARK_TEMPLATE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShotTask entity) {
        // The statement may be reused. Clearing resets every parameter to NULL, so skipped null
        // strings are stored as NULL and not as the previous entity's value.
        stmt.clearBindings();
 
        // getTaskId is the primary key and binds to "_id". A null id stays unbound, so
        // AUTOINCREMENT assigns the next row id.
        Long id = entity.getTaskId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Binding is by position. getName goes to TEMPLATE_IMAGE_PATH and getText to
        // MARK_IMAGE_PATH. The three flags go to the IS_MODIFY_* columns, and the interval pair
        // goes to TITLE_X and TITLE_Y. The rest follow in order down to getRepeat in WXIMG_Y.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
        // Flags are stored as 1 or 0 in NOT NULL columns.
        stmt.bindLong(4, entity.isEnabled() ? 1L: 0L);
        stmt.bindLong(5, entity.isLoop() ? 1L: 0L);
        stmt.bindLong(6, entity.isRandom() ? 1L: 0L);
        // The int values are widened to long and always bound, zero included, because their
        // columns are NOT NULL.
        stmt.bindLong(7, entity.getIntervalMin());
        stmt.bindLong(8, entity.getIntervalMax());
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(9, imagePath);
        }
        stmt.bindLong(10, entity.getCountLimit());
        stmt.bindLong(11, entity.getDoneCount());
        stmt.bindLong(12, entity.getSortIndex());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
        stmt.bindLong(14, entity.getStartHour());
        stmt.bindLong(15, entity.getEndHour());
 
        String result = entity.getTarget();
        if (result != null) {
            stmt.bindString(16, result);
        }
        stmt.bindLong(17, entity.getPriority());
        stmt.bindLong(18, entity.getDelay());
        stmt.bindLong(19, entity.getRepeat());
    }

    /**
     * This is the same binding as the DatabaseStatement overload above. Both must stay in the same
     * order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShotTask entity) {
        stmt.clearBindings();
 
        Long id = entity.getTaskId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
        stmt.bindLong(4, entity.isEnabled() ? 1L: 0L);
        stmt.bindLong(5, entity.isLoop() ? 1L: 0L);
        stmt.bindLong(6, entity.isRandom() ? 1L: 0L);
        stmt.bindLong(7, entity.getIntervalMin());
        stmt.bindLong(8, entity.getIntervalMax());
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(9, imagePath);
        }
        stmt.bindLong(10, entity.getCountLimit());
        stmt.bindLong(11, entity.getDoneCount());
        stmt.bindLong(12, entity.getSortIndex());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
        stmt.bindLong(14, entity.getStartHour());
        stmt.bindLong(15, entity.getEndHour());
 
        String result = entity.getTarget();
        if (result != null) {
            stmt.bindString(16, result);
        }
        stmt.bindLong(17, entity.getPriority());
        stmt.bindLong(18, entity.getDelay());
        stmt.bindLong(19, entity.getRepeat());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. It is not zero when other
        // columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShotTask readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow the column order. The trailing comments give the
        // Property names, not ShotTask's field names. The int and boolean columns have no null
        // check because they are NOT NULL, and any nonzero short reads as true.
        ShotTask entity = new ShotTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // templateImagePath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // markImagePath
            cursor.getShort(offset + 3) != 0, // isModifyTitle
            cursor.getShort(offset + 4) != 0, // isModifyNumber
            cursor.getShort(offset + 5) != 0, // isModifyCode
            cursor.getInt(offset + 6), // titleX
            cursor.getInt(offset + 7), // titleY
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // titleColor
            cursor.getInt(offset + 9), // titleSize
            cursor.getInt(offset + 10), // iconX
            cursor.getInt(offset + 11), // iconY
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // iconImagePath
            cursor.getInt(offset + 13), // wxX
            cursor.getInt(offset + 14), // wxY
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // wxColor
            cursor.getInt(offset + 16), // wxSize
            cursor.getInt(offset + 17), // wximgX
            cursor.getInt(offset + 18) // wximgY
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShotTask entity, int offset) {
        // Setters run in the same positional order that bindValues writes. For example, offset + 1
        // is what getName stored and offset + 18 is what getRepeat stored.
        entity.setTaskId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnabled(cursor.getShort(offset + 3) != 0);
        entity.setLoop(cursor.getShort(offset + 4) != 0);
        entity.setRandom(cursor.getShort(offset + 5) != 0);
        entity.setIntervalMin(cursor.getInt(offset + 6));
        entity.setIntervalMax(cursor.getInt(offset + 7));
        entity.setImagePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCountLimit(cursor.getInt(offset + 9));
        entity.setDoneCount(cursor.getInt(offset + 10));
        entity.setSortIndex(cursor.getInt(offset + 11));
        entity.setRemark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStartHour(cursor.getInt(offset + 13));
        entity.setEndHour(cursor.getInt(offset + 14));
        entity.setTarget(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPriority(cursor.getInt(offset + 16));
        entity.setDelay(cursor.getInt(offset + 17));
        entity.setRepeat(cursor.getInt(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShotTask entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Setting it as the task id lets later updates
        // and deletes find this row.
        entity.setTaskId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShotTask entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ShotTask entity) {
        // Unlike getKey, this dereferences entity, so it must not be null.
        return entity.getTaskId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
