/*
 * Maps MarkInfo objects to rows of the MARK_INFO SQLite table through greenDAO. createTable and
 * dropTable manage the schema, the bindValues overloads write the ten fields into a statement by
 * position, and the readEntity methods rebuild or refill an entity from a cursor row. Each step
 * addresses columns by position rather than by name, so four things must agree: the Properties
 * ordinals, the CREATE TABLE order, the bind indexes (ordinal + 1) and the cursor offsets (offset
 * + ordinal). After an insert, updateKeyAfterInsert copies the new row id into the entity so
 * getKey and hasKey then see it as stored.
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
 * DAO for table "MARK_INFO".
*/
public class MarkInfoDao extends AbstractDao<MarkInfo, Long> {

    public static final String TABLENAME = "MARK_INFO";

    /**
     * Properties of entity MarkInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the cursor offset, so Id at 0 is read at offset + 0 and bound at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TemplateImagePath = new Property(1, String.class, "templateImagePath", false, "TEMPLATE_IMAGE_PATH");
        public final static Property TitleStr = new Property(2, String.class, "titleStr", false, "TITLE_STR");
        public final static Property CodeImagePath = new Property(3, String.class, "codeImagePath", false, "CODE_IMAGE_PATH");
        public final static Property WeNumberStr = new Property(4, String.class, "weNumberStr", false, "WE_NUMBER_STR");
        public final static Property IsShader = new Property(5, boolean.class, "isShader", false, "IS_SHADER");
        public final static Property MarkSaveImage = new Property(6, String.class, "markSaveImage", false, "MARK_SAVE_IMAGE");
        public final static Property TextColor = new Property(7, String.class, "textColor", false, "TEXT_COLOR");
        public final static Property IconImagePath = new Property(8, String.class, "iconImagePath", false, "ICON_IMAGE_PATH");
        public final static Property IsShowIcon = new Property(9, boolean.class, "isShowIcon", false, "IS_SHOW_ICON");
    }


    /**
     * The base class takes its table metadata and statements from config.
     */
    public MarkInfoDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, calling this on a database that already has the table does nothing. With
        // false, a second call fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The two boolean columns are NOT NULL, matching bindValues, which always binds them. The
        // text columns accept NULL because null strings are left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"MARK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEMPLATE_IMAGE_PATH\" TEXT," + // 1: templateImagePath
                "\"TITLE_STR\" TEXT," + // 2: titleStr
                "\"CODE_IMAGE_PATH\" TEXT," + // 3: codeImagePath
                "\"WE_NUMBER_STR\" TEXT," + // 4: weNumberStr
                "\"IS_SHADER\" INTEGER NOT NULL ," + // 5: isShader
                "\"MARK_SAVE_IMAGE\" TEXT," + // 6: markSaveImage
                "\"TEXT_COLOR\" TEXT," + // 7: textColor
                "\"ICON_IMAGE_PATH\" TEXT," + // 8: iconImagePath
                "\"IS_SHOW_ICON\" INTEGER NOT NULL );"); // 9: isShowIcon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table raises an SQL error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MARK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MarkInfo entity) {
        // The statement is reused across entities, so old bindings must go first. Otherwise a null
        // titleStr would leave the previous entity's title bound at index 3.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, which SQLite treats as NULL, so the AUTOINCREMENT key column
        // gets a fresh row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String templateImagePath = entity.getTemplateImagePath();
        if (templateImagePath != null) {
            stmt.bindString(2, templateImagePath);
        }
 
        String titleStr = entity.getTitleStr();
        if (titleStr != null) {
            stmt.bindString(3, titleStr);
        }
 
        String codeImagePath = entity.getCodeImagePath();
        if (codeImagePath != null) {
            stmt.bindString(4, codeImagePath);
        }
 
        String weNumberStr = entity.getWeNumberStr();
        if (weNumberStr != null) {
            stmt.bindString(5, weNumberStr);
        }
        // Booleans are always bound as 1 or 0, which fits the NOT NULL column. readEntity turns
        // any nonzero value back into true.
        stmt.bindLong(6, entity.isShader() ? 1L: 0L);
 
        String markSaveImage = entity.getMarkSaveImage();
        if (markSaveImage != null) {
            stmt.bindString(7, markSaveImage);
        }
 
        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(8, textColor);
        }
 
        String iconImagePath = entity.getIconImagePath();
        if (iconImagePath != null) {
            stmt.bindString(9, iconImagePath);
        }
        stmt.bindLong(10, entity.isShowIcon() ? 1L: 0L);
    }

    /**
     * Same positions as the DatabaseStatement overload, but for Android's SQLiteStatement. Which
     * overload runs depends on the statement type the base class holds, so an edit must go into
     * both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MarkInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String templateImagePath = entity.getTemplateImagePath();
        if (templateImagePath != null) {
            stmt.bindString(2, templateImagePath);
        }
 
        String titleStr = entity.getTitleStr();
        if (titleStr != null) {
            stmt.bindString(3, titleStr);
        }
 
        String codeImagePath = entity.getCodeImagePath();
        if (codeImagePath != null) {
            stmt.bindString(4, codeImagePath);
        }
 
        String weNumberStr = entity.getWeNumberStr();
        if (weNumberStr != null) {
            stmt.bindString(5, weNumberStr);
        }
        stmt.bindLong(6, entity.isShader() ? 1L: 0L);
 
        String markSaveImage = entity.getMarkSaveImage();
        if (markSaveImage != null) {
            stmt.bindString(7, markSaveImage);
        }
 
        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(8, textColor);
        }
 
        String iconImagePath = entity.getIconImagePath();
        if (iconImagePath != null) {
            stmt.bindString(9, iconImagePath);
        }
        stmt.bindLong(10, entity.isShowIcon() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row. A NULL key yields
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MarkInfo readEntity(Cursor cursor, int offset) {
        // With offset 0, isShader comes from column 5; with offset 10, it comes from column 15.
        // Text columns map NULL to null, and the boolean columns skip that check because they are
        // NOT NULL.
        MarkInfo entity = new MarkInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // templateImagePath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // titleStr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // codeImagePath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // weNumberStr
            cursor.getShort(offset + 5) != 0, // isShader
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // markSaveImage
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // textColor
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // iconImagePath
            cursor.getShort(offset + 9) != 0 // isShowIcon
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MarkInfo entity, int offset) {
        // Refills an existing instance, overwriting every field, the id included, from the same
        // positions the constructor-based readEntity uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTemplateImagePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitleStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCodeImagePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWeNumberStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsShader(cursor.getShort(offset + 5) != 0);
        entity.setMarkSaveImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTextColor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIconImagePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsShowIcon(cursor.getShort(offset + 9) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MarkInfo entity, long rowId) {
        // rowId is the id SQLite assigned, and storing it lets later updates and deletes find this
        // row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MarkInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MarkInfo entity) {
        // Unlike getKey, this dereferences entity, so it needs a non-null argument. An entity not
        // yet inserted (id null) gives false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that MarkInfo objects can be changed through setters, as
        // updateKeyAfterInsert and the refilling readEntity require.
        return true;
    }
    
}
