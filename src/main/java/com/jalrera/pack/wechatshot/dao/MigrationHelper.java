/*
 * Carries data across a greenDAO schema change by rebuilding the tables and copying back the
 * columns that survive. For each given Dao, migrate first copies the old columns that the current
 * entity still declares into a table named with a _TEMP suffix. It then drops and recreates the
 * tables from the current schema, copies those columns from each temp table into its new table,
 * and drops the temp table. Columns new to the schema receive no copied values, and old columns
 * the entity no longer declares are lost.
 */
package com.jalrera.pack.wechatshot.dao;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.jalrera.pack.wechatshot.entity.DaoSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class MigrationHelper {

    /**
     * Maps a property's Java type to an SQLite column type, for example Long to INTEGER and String
     * to TEXT. Any other type throws.
     */
    private static String toSqlType(Class<?> type) throws Exception {
        // Boolean maps to BOOLEAN and floating types map to REAL. Date is grouped with the
        // whole-number types under INTEGER.
        String sqlType;
        if (type.equals(String.class)) {
            sqlType = "TEXT";
        } else if (type.equals(Long.class) || type.equals(Integer.class) || type.equals(long.class)
                || type.equals(int.class) || type.equals(Date.class)) {
            sqlType = "INTEGER";
        } else if (type.equals(Boolean.class) || type.equals(boolean.class)) {
            sqlType = "BOOLEAN";
        } else if (type.equals(Double.class) || type.equals(double.class)
                || type.equals(Float.class) || type.equals(float.class)) {
            sqlType = "REAL";
        } else {
            Exception exception = new Exception("MIGRATION HELPER - CLASS DOESN'T MATCH WITH THE CURRENT PARAMETERS".concat(" - Class: ").concat(type.toString()));
            exception.printStackTrace();
            throw exception;
        }
        return sqlType;
    }

    /**
     * Reads a table's column names from a one-row query; the names are available even when the
     * table holds no rows. A missing table makes rawQuery throw, which is logged and becomes an
     * empty list, so callers treat an absent table as having no columns.
     */
    private static List<String> getColumnNames(Database db, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM " + tableName + " limit 1", null);
            if (null != cursor) {
                columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception e) {
            Log.v(tableName, e.getMessage(), e);
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return columns;
    }

    /**
     * Only the daoClasses tables are saved and restored. The tables dropped and recreated are
     * whatever DaoSession.dropAllTables and createAllTables cover.
     */
    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        /*
         *  If a table is already there then we need to save them in a temporal table
         *  create new tables (and overwrite the old ones)
         *  get all the information from the temporal table to the new one
         *  erase the temporal table
         */
        copyToTempTables(db, daoClasses);
        // 更新表
        DaoSession.dropAllTables(db, true);
        // Recreation must come after the drop and before the restore, which needs both the new
        // tables and the temp tables.
        DaoSession.createAllTables(db, false);
        // Fills the fresh tables from the temp tables and removes the temp tables.
        restoreFromTempTables(db, daoClasses);
    }

    /**
     * For each Dao, creates the _TEMP table holding only the columns present in both the current
     * entity and the existing table, then copies all rows into it. Example: an old ACCOUNT(_id,
     * NAME, OLD) with entity columns _id, NAME, KEY gives ACCOUNT_TEMP(_id INTEGER PRIMARY KEY,
     * NAME TEXT), filled from ACCOUNT.
     */
    @SafeVarargs
    private static void copyToTempTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (int i = 0; i < daoClasses.length; i++) {
            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);
            // The comma is set only after the first column is appended, so the column list has no
            // leading comma.
            String separator = "";
            String tablename = daoConfig.tablename; // 获取表名
            String tempTablename = daoConfig.tablename.concat("_TEMP");
            List<String> properties = new ArrayList<>();

            StringBuilder createTableStringBuilder = new StringBuilder();
            createTableStringBuilder.append("CREATE TABLE ").append(tempTablename).append(" (");
            for (int j = 0; j < daoConfig.properties.length; j++) {
                String columnName = daoConfig.properties[j].columnName;
                if (getColumnNames(db, tablename).contains(columnName)) {// 判断老数据表中是否还存在，如果不存在就不将此字段加入，如果存在就加入到properties中
                    properties.add(columnName);
                    String type = null;
                    try {
                        // Column types come from the entity's Java field types, not from the types
                        // declared in the old table.
                        type = toSqlType(daoConfig.properties[j].type);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    createTableStringBuilder.append(separator).append(columnName).append(" ").append(type);
                    // The primary key is the only constraint written to the temp table.
                    if (daoConfig.properties[j].primaryKey) {
                        createTableStringBuilder.append(" PRIMARY KEY");
                    }
                    separator = ",";
                }
            }
            // With no shared columns, including when the old table does not exist, nothing is
            // created or copied for this Dao. The restore step then finds no temp columns and
            // skips it as well.
            if (properties.isEmpty()) {
                continue;
            }
            createTableStringBuilder.append(");");
            //执行新建临时表(复制已存在的表结构)
            db.execSQL(createTableStringBuilder.toString());

            // The same column names are listed on both sides, so rows are copied by name and the
            // column order of the old table does not matter.
            StringBuilder insertTableStringBuilder = new StringBuilder();
            insertTableStringBuilder.append("INSERT INTO ").append(tempTablename).append(" (");
            insertTableStringBuilder.append(TextUtils.join(",", properties));
            insertTableStringBuilder.append(") SELECT ");
            insertTableStringBuilder.append(TextUtils.join(",", properties));
            insertTableStringBuilder.append(" FROM ").append(tablename).append(";");
            //拷贝旧表数据到临时表
            db.execSQL(insertTableStringBuilder.toString());
        }
    }

    @SafeVarargs
    private static void restoreFromTempTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Restores each Dao's saved rows into its newly created table.
        for (int i = 0; i < daoClasses.length; i++) {
            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);
            String tablename = daoConfig.tablename; // 获取表名
            String tempTablename = daoConfig.tablename.concat("_TEMP");
            List<String> properties = new ArrayList<>();

            for (int j = 0; j < daoConfig.properties.length; j++) {
                String columnName = daoConfig.properties[j].columnName;
                // The temp table holds only columns that passed the old-table check, so this keeps
                // the columns that were saved and are still declared by the entity.
                if (getColumnNames(db, tempTablename).contains(columnName)) {
                    properties.add(columnName);
                }
            }
            // A missing temp table yields no columns, so neither the insert nor the drop is
            // attempted.
            if (properties.isEmpty()) {
                continue;
            }

            StringBuilder insertTableStringBuilder = new StringBuilder();
            insertTableStringBuilder.append("INSERT INTO ").append(tablename).append(" (");
            insertTableStringBuilder.append(TextUtils.join(",", properties));
            insertTableStringBuilder.append(") SELECT ");
            insertTableStringBuilder.append(TextUtils.join(",", properties));
            insertTableStringBuilder.append(" FROM ").append(tempTablename).append(";");

            StringBuilder dropTableStringBuilder = new StringBuilder();
            dropTableStringBuilder.append("DROP TABLE ").append(tempTablename);

            // The insert runs before the drop. If it throws, the temp table is left in place.
            db.execSQL(insertTableStringBuilder.toString());
            db.execSQL(dropTableStringBuilder.toString());
        }
    }
}
