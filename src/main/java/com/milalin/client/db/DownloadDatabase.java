/*
 * SQLite helper for the local cache in download.db: the article list, article HTML, favorites, a
 * download log and per-type config JSON. Each TABLES entry is a table name followed by its column
 * list, used whole to create a table and cut at '(' to drop it. Reads go through find, which
 * returns the first column of the first row or null. Writes go through save, which issues REPLACE
 * INTO, so a row with an existing primary key is overwritten.
 */
package com.milalin.client.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.milalin.client.model.AppInfo;
import com.milalin.client.table.TableName;

import java.util.ArrayList;
import java.util.List;

/** 下载数据库缓存类 */
public class DownloadDatabase extends SQLiteOpenHelper {
    /**
     * Columns carry no types; only ARTICLEDETAIL, FAVORITES and CONFIG have primary keys, so
     * REPLACE overwrites only in those and adds rows in the others.
     */
    private static final String[] TABLES = {TableName.ARTICLES + "(title, fileName, imgUrl)",
            TableName.ARTICLEDETAIL + "(fileName PRIMARY KEY, title, content)",
            TableName.FAVORITES + "(fileName PRIMARY KEY)", TableName.DOWNLOADLOG + "(fileName, state)",
            TableName.CONFIG + "(type PRIMARY KEY, json)"};

    public DownloadDatabase(Context context) {
        super(context, "download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void reset() {
        SQLiteDatabase db = getWritableDatabase();
        for (String table : TABLES) {
            // Keeps only the part before '(', which is the table name.
            db.execSQL("DROP TABLE " + table.substring(0, table.indexOf('(')));
        }
        // Recreates the empty tables after all drops.
        onCreate(db);
    }

    public void clearTable(String table) {
        getWritableDatabase().delete(table, null, null);
    }

    public List getArticles() {
        List list = new ArrayList();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM " + TableName.ARTICLES, null)) {
            while (c.moveToNext()) {
                // Columns are read by position: 0 title, 1 fileName, 2 imgUrl, matching the create
                // order.
                list.add(new AppInfo(c.getString(0), c.getString(1), c.getString(2)));
            }
        }
        return list;
    }

    public void saveArticles(List list) {
        // The table is emptied first, so the list passed in becomes its complete content.
        clearTable(TableName.ARTICLES);
        for (Object o : list) {
            AppInfo info = (AppInfo) o;
            save(TableName.ARTICLES + " VALUES (?,?,?)", info.getTitle(), info.getFileName(), info.getImgUrl());
        }
    }

    private String find(String sql, String key) {
        try (Cursor c = getReadableDatabase().rawQuery(sql, new String[] {key})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private void save(String into, Object... values) {
        getWritableDatabase().execSQL("REPLACE INTO " + into, values);
    }

    public String getDetail(String fileName) {
        return find("SELECT content FROM " + TableName.ARTICLEDETAIL + " WHERE fileName=?", fileName);
    }

    public void saveDetail(String fileName, String title, String content) {
        save(TableName.ARTICLEDETAIL + " VALUES (?,?,?)", fileName, title, content);
    }

    public boolean isFavorite(String fileName) {
        // A matching row makes find return "1"; a missing row returns null.
        return find("SELECT 1 FROM " + TableName.FAVORITES + " WHERE fileName=?", fileName) != null;
    }

    public void setFavorite(String fileName, boolean favorite) {
        if (favorite) {
            save(TableName.FAVORITES + " VALUES (?)", fileName);
        } else {
            getWritableDatabase().delete(TableName.FAVORITES, "fileName=?", new String[] {fileName});
        }
    }

    public String getConfig(String type) {
        return find("SELECT json FROM " + TableName.CONFIG + " WHERE type=?", type);
    }

    public void saveConfig(String type, String json) {
        save(TableName.CONFIG + " VALUES (?,?)", type, json);
    }
}
