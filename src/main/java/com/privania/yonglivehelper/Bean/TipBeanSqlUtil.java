/*
 * Keeps tips in one SQLite table and converts between its rows and TipBean objects. A lazily
 * created singleton opens the database once, writable, using MyApp's context, so the application
 * object must already exist. Every lookup, update and delete goes by the TIP_ID text key rather
 * than the numeric _id, and every read comes back sorted by SORT_NUM and then by _id, so equal
 * sort numbers keep insertion order.
 */
package com.privania.yonglivehelper.Bean;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.privania.yonglivehelper.App.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored tips, in SQLite.
 */
public class TipBeanSqlUtil {
    private static final String TABLE = "TIP_BEAN";
    private static TipBeanSqlUtil sInstance;
    /**
     * Opened once in the constructor and shared by every call for the life of the singleton.
     */
    private final SQLiteDatabase mDatabase;

    public static synchronized TipBeanSqlUtil getInstance() {
        if (sInstance == null) {
            sInstance = new TipBeanSqlUtil();
        }
        return sInstance;
    }

    private TipBeanSqlUtil() {
        // Version 1 with an empty onUpgrade: the table is created only when the database file does
        // not exist yet.
        mDatabase = new SQLiteOpenHelper(MyApp.getContext(), "tip.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Column order matters: query reads the columns by index 0 to 7 in exactly this
                // order.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, TIP_ID TEXT UNIQUE, TIP_TITLE TEXT, "
                        + "TIP_DETAIL TEXT, SORT_NUM INTEGER, REMARK TEXT, TIME INTEGER, CHECKED INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public void add(TipBean tipBean) {
        // On a duplicate TIP_ID the UNIQUE constraint rejects the row; SQLiteDatabase.insert
        // returns -1 rather than throwing, and nothing is added.
        mDatabase.insert(TABLE, null, toValues(tipBean));
    }

    public List<TipBean> searchAll() {
        return query(null, null);
    }

    public TipBean searchByID(String tipID) {
        List<TipBean> list = query("TIP_ID = ?", new String[]{tipID});
        // Returns null when no row has this id; the UNIQUE column means at most one row can match.
        return list.isEmpty() ? null : list.get(0);
    }

    public void update(TipBean tipBean) {
        // Writes every column, TIP_ID and SORT_NUM included, over the row with the same TIP_ID; if
        // no row has it, nothing changes.
        mDatabase.update(TABLE, toValues(tipBean), "TIP_ID = ?", new String[]{tipBean.getTipID()});
    }

    public void delByID(String tipID) {
        mDatabase.delete(TABLE, "TIP_ID = ?", new String[]{tipID});
    }

    private ContentValues toValues(TipBean tipBean) {
        ContentValues values = new ContentValues();
        values.put("TIP_ID", tipBean.getTipID());
        values.put("TIP_TITLE", tipBean.getTipTitle());
        values.put("TIP_DETAIL", tipBean.getTipDetail());
        values.put("SORT_NUM", tipBean.getSortNum());
        values.put("REMARK", tipBean.getRemark());
        values.put("TIME", tipBean.getTime());
        values.put("CHECKED", tipBean.isChecked() ? 1 : 0);
        return values;
    }

    private List<TipBean> query(String selection, String[] args) {
        List<TipBean> list = new ArrayList<>();
        // Null columns select all of them in table order, which the index-based getters below rely
        // on.
        Cursor cursor = mDatabase.query(TABLE, null, selection, args, null, null, "SORT_NUM, _id");
        while (cursor.moveToNext()) {
            // getInt(7) == 1 turns the stored 0 or 1 back into the boolean.
            list.add(new TipBean(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getInt(4), cursor.getString(5), cursor.getLong(6), cursor.getInt(7) == 1));
        }
        cursor.close();
        return list;
    }
}
