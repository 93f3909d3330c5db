/*
 * Stores report filter settings in a local SQLite database with two tables that share the same
 * filter columns: one for saved reports and one that also caches a report data string. An inner
 * SQLiteOpenHelper creates both tables and, on a version change, drops and recreates them,
 * discarding existing rows. Each public data method opens the writable database through that
 * helper and keeps it in the shared db field, which close() later closes. Saves replace any row
 * with the same measure code inside a transaction. updateCacheData rewrites only the data column
 * of a row whose filter columns all match.
 */
package cn.com.britevel.cre.wjbi.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.britevel.cre.wjbi.bean.BaseBean;

/**
 * 数据库操作类
 */
public class DBHelper {
    private final String DB_NAME = "crv_mobile_report.db";
    /**
     * Raising this number makes onUpgrade run on existing databases, which drops both tables.
     */
    private final int DB_VERSION_NUMBER = 2;
    /* 收藏报表表名 */
    public static final String COLLECTION_REPORT_TABLE_NAME = "report_table";
    /* 收藏报表表字段名称 */
    private final String MEASURE_CODE = "measureCode";
    private final String REPORT_NAME = "reportName";
    private final String DATE_LEVEL_NAME = "dateLevel";
    private final String START_DATE_NAME = "startDate";
    private final String END_DATE_NAME = "endDate";
    private final String SHOP_LEVEL_NAME = "shopLevel";
    private final String SHOP_VALUE_NAME = "shopValue";
    private final String GOODS_LEVEL_NAME = "goodsLevel";
    private final String GOODS_VALUE_NAME = "goodsValue";
    private final String FORMAT_LEVEL_NAME = "formatLevel";
    private final String FORMAT_VALUE_NAME = "formatValue";
    /* 手机报表缓存表 */
    public static final String REPORT_DATA_TABLE_NAME = "report_data_table";
    /* 手机报表缓存表字段 */
    private final String REPORT_DATA_NAME = "reportData";
    /**
     * Set by every public data method; close() closes whichever handle was stored last.
     */
    private SQLiteDatabase db;
    private DatabaseHelper openHelper;
    private Context context;

    public DBHelper(Context context) {
        this.context = context;
        // The name, factory and version arguments passed here are ignored; the inner constructor
        // always uses DB_NAME, no factory and DB_VERSION_NUMBER.
        openHelper = new DatabaseHelper(context, null, null,
                DB_VERSION_NUMBER);
    }

    private class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
            // Reads the outer instance's context field, which is why the outer constructor assigns
            // context before creating this helper.
            super(DBHelper.this.context, DB_NAME, null, DB_VERSION_NUMBER);
        }

        // 在第一次创建数据库的时候执行,创建数据库表
        @Override
        public void onCreate(SQLiteDatabase db) {
            // Level columns are integers, while dates and values are varchar. The cache table
            // below repeats these columns and adds reportData.
            String reportTable = "CREATE TABLE IF NOT EXISTS " + COLLECTION_REPORT_TABLE_NAME
                    + " ( id integer primary key autoincrement"
                    + "," + REPORT_NAME + " varchar"
                    + "," + MEASURE_CODE + " varchar"
                    + ", " + DATE_LEVEL_NAME + " integer"
                    + ", " + START_DATE_NAME + " varchar"
                    + "," + END_DATE_NAME + " varchar"
                    + "," + SHOP_LEVEL_NAME + " integer"
                    + "," + SHOP_VALUE_NAME + " varchar"
                    + "," + GOODS_LEVEL_NAME + " integer"
                    + "," + GOODS_VALUE_NAME + " varchar"
                    + "," + FORMAT_LEVEL_NAME + " integer"
                    + "," + FORMAT_VALUE_NAME + " varchar)";
            db.execSQL(reportTable);
            String reportCacheTable = "CREATE TABLE IF NOT EXISTS " + REPORT_DATA_TABLE_NAME
                    + " ( id integer primary key autoincrement"
                    + "," + REPORT_NAME + " varchar"
                    + "," + MEASURE_CODE + " varchar"
                    + ", " + DATE_LEVEL_NAME + " integer"
                    + ", " + START_DATE_NAME + " varchar"
                    + "," + END_DATE_NAME + " varchar"
                    + "," + SHOP_LEVEL_NAME + " integer"
                    + "," + SHOP_VALUE_NAME + " varchar"
                    + "," + GOODS_LEVEL_NAME + " integer"
                    + "," + GOODS_VALUE_NAME + " varchar"
                    + "," + FORMAT_LEVEL_NAME + " integer"
                    + "," + FORMAT_VALUE_NAME + " varchar"
                    + "," + REPORT_DATA_NAME + " varchar)";
            db.execSQL(reportCacheTable);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            // Any upgrade discards all saved and cached rows instead of migrating them.
            db.execSQL("drop table if exists " + COLLECTION_REPORT_TABLE_NAME);
            db.execSQL("drop table if exists " + REPORT_DATA_TABLE_NAME);
            onCreate(db);
        }
    }

    // 删除操作
    public void delete(String table, String name) {
        db = openHelper.getWritableDatabase();
        // Removes every row in the given table whose measureCode equals name exactly, unlike
        // query, which matches substrings.
        db.delete(table, MEASURE_CODE + "=?", new String[]{"" + name});
    }

    public Cursor query(String table, String measureCode) {
        // 创建一个Cursor对象
        Cursor cursor = null;
        // The table name goes into the SQL text unbound, while the measure code is bound as a LIKE
        // pattern wrapped in %, so code 12 also matches 112 or 1203. The returned cursor is left
        // open for the caller to close.
        String sql = "select * from " + table + " where measureCode like ?";
        db = openHelper.getWritableDatabase();
        cursor = db.rawQuery(sql, new String[]{"%" + measureCode + "%"});
        return cursor;
    }

    /**
     * 保存收藏的报表
     *
     * @param reportName 报表名称
     * @param bean       报表筛选条件数据
     */
    public void saveCollectionReport(String reportName, BaseBean bean) {
        // The column order here must match the eleven placeholders and the argument array below.
        StringBuffer sb = new StringBuffer();
        sb.append("insert into " + COLLECTION_REPORT_TABLE_NAME + "(" + REPORT_NAME
                + "," + MEASURE_CODE
                + "," + DATE_LEVEL_NAME
                + "," + START_DATE_NAME
                + "," + END_DATE_NAME
                + "," + SHOP_LEVEL_NAME
                + "," + SHOP_VALUE_NAME
                + "," + GOODS_LEVEL_NAME
                + "," + GOODS_VALUE_NAME
                + "," + FORMAT_LEVEL_NAME
                + "," + FORMAT_VALUE_NAME + ") ");
        db = openHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Looks for an existing row with the same measure code. If one exists it is deleted
            // before the insert, so a save replaces instead of duplicating, and the new row gets a
            // fresh autoincrement id.
            Cursor c = db.rawQuery("select * from " + COLLECTION_REPORT_TABLE_NAME
                    + " where " + MEASURE_CODE + " = ?", new String[]{String.valueOf(bean.getMeasureCode())});
            // The cursor is only used for its count and is closed in both branches.
            if (c.getCount() == 0) {
                c.close();
                sb.append("values (?,?,?,?,?,?,?,?,?,?,?)");
                LogUtils.v("插入收藏表：" + sb.toString());
                db.execSQL(sb.toString(), new Object[]{reportName, bean.getMeasureCode(),
                        bean.getDateLevel(),
                        bean.getStartDate(), bean.getEndDate(),
                        bean.getShopLevel(), bean.getShopValue(),
                        bean.getGoodsLevel(), bean.getGoodsValue(),
                        bean.getFormatLevel(), bean.getFormatValue()});
            } else {
                db.delete(COLLECTION_REPORT_TABLE_NAME,
                        MEASURE_CODE + " = ?", new String[]{String.valueOf(bean.getMeasureCode())});
                sb.append("values (?,?,?,?,?,?,?,?,?,?,?)");
                LogUtils.v("插入收藏表记录：" + sb.toString());
                db.execSQL(sb.toString(), new Object[]{reportName, bean.getMeasureCode(),
                        bean.getDateLevel(),
                        bean.getStartDate(), bean.getEndDate(),
                        bean.getShopLevel(), bean.getShopValue(),
                        bean.getGoodsLevel(), bean.getGoodsValue(),
                        bean.getFormatLevel(), bean.getFormatValue()});
                c.close();
            }
            // Reached only when the delete and insert succeed; without it, endTransaction rolls
            // both back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are rethrown unchecked after the rollback, unlike saveReportCacheData,
            // which only prints them.
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 保存手机报表数据
     *
     * @param reportName 报表名称
     * @param bean       报表筛选条件数据
     */
    public void saveReportCacheData(String reportName, BaseBean bean) {
        StringBuffer sb = new StringBuffer();
        sb.append("insert into " + REPORT_DATA_TABLE_NAME + "(" + REPORT_NAME
                + "," + MEASURE_CODE
                + "," + DATE_LEVEL_NAME
                + "," + START_DATE_NAME
                + "," + END_DATE_NAME
                + "," + SHOP_LEVEL_NAME
                + "," + SHOP_VALUE_NAME
                + "," + GOODS_LEVEL_NAME
                + "," + GOODS_VALUE_NAME
                + "," + FORMAT_LEVEL_NAME
                + "," + FORMAT_VALUE_NAME
                + "," + REPORT_DATA_NAME + ") ");
        db = openHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            Cursor c = db.rawQuery("select * from " + REPORT_DATA_TABLE_NAME
                    + " where " + MEASURE_CODE + " = ?", new String[]{String.valueOf(bean.getMeasureCode())});
            if (c.getCount() == 0) {
                c.close();
                // Twelve placeholders: the eleven filter values plus bean.getValueString() for the
                // reportData column.
                sb.append("values (?,?,?,?,?,?,?,?,?,?,?,?)");
                LogUtils.v("插入收藏表：" + sb.toString());
                db.execSQL(sb.toString(), new Object[]{reportName, bean.getMeasureCode(),
                        bean.getDateLevel(),
                        bean.getStartDate(), bean.getEndDate(),
                        bean.getShopLevel(), bean.getShopValue(),
                        bean.getGoodsLevel(), bean.getGoodsValue(),
                        bean.getFormatLevel(), bean.getFormatValue(),
                        bean.getValueString()});
            } else {
                db.delete(REPORT_DATA_TABLE_NAME,
                        MEASURE_CODE + " = ?", new String[]{String.valueOf(bean.getMeasureCode())});
                sb.append("values (?,?,?,?,?,?,?,?,?,?,?,?)");
                LogUtils.v("插入收藏表记录：" + sb.toString());
                db.execSQL(sb.toString(), new Object[]{reportName, bean.getMeasureCode(),
                        bean.getDateLevel(),
                        bean.getStartDate(), bean.getEndDate(),
                        bean.getShopLevel(), bean.getShopValue(),
                        bean.getGoodsLevel(), bean.getGoodsValue(),
                        bean.getFormatLevel(), bean.getFormatValue(),
                        bean.getValueString()});
                c.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Errors are printed and swallowed, so the caller cannot tell that the transaction was
            // rolled back.
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public int updateCacheData(BaseBean bean){
        db = openHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The key matches the REPORT_DATA_NAME column, and only this column is rewritten.
        values.put("reportData",bean.getValueString());
        // Matches on the measure code and all ten filter columns, binding numeric levels as
        // strings via String.valueOf. The returned count is the number of rows changed, so 0 means
        // no cached row had exactly these filters.
        int rowCount = db.update(REPORT_DATA_TABLE_NAME, values,
                MEASURE_CODE + " = ? and " + DATE_LEVEL_NAME + " = ? and "
                + START_DATE_NAME + " = ? and " + END_DATE_NAME + " = ? and "
                + SHOP_LEVEL_NAME + " = ? and " + SHOP_VALUE_NAME + " = ? and "
                + GOODS_LEVEL_NAME + " = ? and " + GOODS_VALUE_NAME + " = ? and "
                + FORMAT_LEVEL_NAME + " = ? and " + FORMAT_VALUE_NAME + " = ?"
                ,new String[]{bean.getMeasureCode(), String.valueOf(bean.getDateLevel()),
                bean.getStartDate(), bean.getEndDate(), String.valueOf(bean.getShopLevel()),
                bean.getShopValue(), String.valueOf(bean.getGoodsLevel()), bean.getGoodsValue(),
                        String.valueOf(bean.getFormatLevel()), bean.getFormatValue()});
        return rowCount;
    }

    /**
     * Closes only the handle stored by the most recent data call; calling it before any such call
     * does nothing.
     */
    public void close() {
        if (db != null) {/** 关闭数据库 */
            db.close();
        }
    }

}
