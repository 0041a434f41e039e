/*
 * Persists ShotTask objects in the MARK_TEMPLATE_INFO table through greenDAO: two image paths,
 * three modify flags, and integer positions, sizes and text colors for the TITLE_, ICON_, WX_ and
 * WXIMG_ groups. Schema creation and removal are static, and the base class drives the instance
 * methods. bindValues writes nineteen fields into an insert or update statement, readEntity and
 * readKey pull them back from a cursor, and updateKeyAfterInsert stores the assigned id. Every
 * step works by position, so the Properties ordinals, the CREATE TABLE column order, the bind
 * indexes (ordinal + 1) and the cursor offsets (offset + ordinal) must change together.
 */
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
     * This DAO stores ShotTask entities in MARK_TEMPLATE_INFO.
     */
    public static final String TABLENAME = "MARK_TEMPLATE_INFO";

    /**
     * Properties of entity ShotTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 18 without gaps and equal the column positions, and Id is the only
         * primary key. A new property needs an ordinal, a CREATE TABLE column, a bind index and a
         * cursor offset, all in the same slot.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TemplateImagePath = new Property(1, String.class, "templateImagePath", false, "TEMPLATE_IMAGE_PATH");
        public final static Property MarkImagePath = new Property(2, String.class, "markImagePath", false, "MARK_IMAGE_PATH");
        /**
         * The three modify flags are primitive booleans stored as NOT NULL INTEGER 0 or 1.
         */
        public final static Property IsModifyTitle = new Property(3, boolean.class, "isModifyTitle", false, "IS_MODIFY_TITLE");
        public final static Property IsModifyNumber = new Property(4, boolean.class, "isModifyNumber", false, "IS_MODIFY_NUMBER");
        public final static Property IsModifyCode = new Property(5, boolean.class, "isModifyCode", false, "IS_MODIFY_CODE");
        /**
         * Positions and sizes are primitive int, so their columns are NOT NULL and they bind
         * without null checks.
         */
        public final static Property TitleX = new Property(6, int.class, "titleX", false, "TITLE_X");
        public final static Property TitleY = new Property(7, int.class, "titleY", false, "TITLE_Y");
        /**
         * Colors are Strings and may be null, unlike the int size next to them.
         */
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


    /**
     * The base class reads the table metadata and statements it works with from config.
     */
    public MarkTemplateInfoDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, this can run against a database that already has the table. With false, a
        // second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the positions used everywhere else. Apart from _id, only the
        // five TEXT columns accept NULL.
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
        // Without the IF EXISTS guard, dropping a table that is not there is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MARK_TEMPLATE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShotTask entity) {
        // The statement is reused. If the previous ShotTask had a titleColor and this one has
        // null, index 9 would otherwise keep the old color.
        stmt.clearBindings();
 
        // getId is the primary key and binds to "_id". A null id stays unbound, so
        // AUTOINCREMENT assigns the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Binding is by position, in column order down to getWximgY in WXIMG_Y.
        String templateImagePath = entity.getTemplateImagePath();
        // Null strings are skipped, so the parameter stays NULL after clearBindings, which the
        // TEXT column accepts.
        if (templateImagePath != null) {
            stmt.bindString(2, templateImagePath);
        }
 
        String markImagePath = entity.getMarkImagePath();
        if (markImagePath != null) {
            stmt.bindString(3, markImagePath);
        }
        // Flags become 1 or 0. For example, isModifyTitle true binds 1 at index 4, and readEntity
        // reads it back at offset + 3 as true.
        stmt.bindLong(4, entity.getIsModifyTitle() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsModifyNumber() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsModifyCode() ? 1L: 0L);
        // Each int widens to long for bindLong without loss and is read back with getInt, so any
        // int value survives the round trip.
        stmt.bindLong(7, entity.getTitleX());
        stmt.bindLong(8, entity.getTitleY());
 
        String titleColor = entity.getTitleColor();
        if (titleColor != null) {
            stmt.bindString(9, titleColor);
        }
        stmt.bindLong(10, entity.getTitleSize());
        stmt.bindLong(11, entity.getIconX());
        stmt.bindLong(12, entity.getIconY());
 
        String iconImagePath = entity.getIconImagePath();
        if (iconImagePath != null) {
            stmt.bindString(13, iconImagePath);
        }
        stmt.bindLong(14, entity.getWxX());
        stmt.bindLong(15, entity.getWxY());
 
        String wxColor = entity.getWxColor();
        if (wxColor != null) {
            stmt.bindString(16, wxColor);
        }
        stmt.bindLong(17, entity.getWxSize());
        // The final index, 19, equals the column count. A new column would take index 20 and
        // ordinal 19.
        stmt.bindLong(18, entity.getWximgX());
        stmt.bindLong(19, entity.getWximgY());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShotTask entity) {
        // Same positions as the DatabaseStatement overload, but for Android's SQLiteStatement.
        // Which one runs depends on the statement type the base class holds, so edits belong in
        // both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String templateImagePath = entity.getTemplateImagePath();
        if (templateImagePath != null) {
            stmt.bindString(2, templateImagePath);
        }
 
        String markImagePath = entity.getMarkImagePath();
        if (markImagePath != null) {
            stmt.bindString(3, markImagePath);
        }
        stmt.bindLong(4, entity.getIsModifyTitle() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsModifyNumber() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsModifyCode() ? 1L: 0L);
        stmt.bindLong(7, entity.getTitleX());
        stmt.bindLong(8, entity.getTitleY());
 
        String titleColor = entity.getTitleColor();
        if (titleColor != null) {
            stmt.bindString(9, titleColor);
        }
        stmt.bindLong(10, entity.getTitleSize());
        stmt.bindLong(11, entity.getIconX());
        stmt.bindLong(12, entity.getIconY());
 
        String iconImagePath = entity.getIconImagePath();
        if (iconImagePath != null) {
            stmt.bindString(13, iconImagePath);
        }
        stmt.bindLong(14, entity.getWxX());
        stmt.bindLong(15, entity.getWxY());
 
        String wxColor = entity.getWxColor();
        if (wxColor != null) {
            stmt.bindString(16, wxColor);
        }
        stmt.bindLong(17, entity.getWxSize());
        stmt.bindLong(18, entity.getWximgX());
        stmt.bindLong(19, entity.getWximgY());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key from the first column of this entity's block. For example, with
        // offset 19, a second ShotTask following all 19 columns of another, it reads column 19.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShotTask readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow the column order. The trailing comments give the
        // Property names. The int and boolean columns have no null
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
        // is what getTemplateImagePath stored and offset + 18 is what getWximgY stored.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A NULL text column sets the field to null instead of leaving the old value, so a refresh
        // fully replaces what the instance held.
        entity.setTemplateImagePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMarkImagePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsModifyTitle(cursor.getShort(offset + 3) != 0);
        entity.setIsModifyNumber(cursor.getShort(offset + 4) != 0);
        entity.setIsModifyCode(cursor.getShort(offset + 5) != 0);
        // Int columns are overwritten unconditionally, and because they are NOT NULL, getInt
        // always finds a stored number.
        entity.setTitleX(cursor.getInt(offset + 6));
        entity.setTitleY(cursor.getInt(offset + 7));
        entity.setTitleColor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTitleSize(cursor.getInt(offset + 9));
        entity.setIconX(cursor.getInt(offset + 10));
        entity.setIconY(cursor.getInt(offset + 11));
        entity.setIconImagePath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWxX(cursor.getInt(offset + 13));
        entity.setWxY(cursor.getInt(offset + 14));
        entity.setWxColor(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWxSize(cursor.getInt(offset + 16));
        entity.setWximgX(cursor.getInt(offset + 17));
        entity.setWximgY(cursor.getInt(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShotTask entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Setting it as the id lets later updates
        // and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShotTask entity) {
        // Returns null both for a null entity and for a ShotTask not yet inserted, so the result
        // alone does not tell those cases apart.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ShotTask entity) {
        // Needs a non-null entity. It is true only once an id exists, whether set by the caller or
        // by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that ShotTask can be changed in place, which updateKeyAfterInsert
        // and the refilling readEntity rely on.
        return true;
    }
    
}
