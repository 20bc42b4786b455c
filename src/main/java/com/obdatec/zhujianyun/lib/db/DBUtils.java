/*
 * Returns the SQLite database that LitePal opens and manages for the app.
 */
package com.obdatec.zhujianyun.lib.db;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class DBUtils {

    /**
     * 获取数据库实例
     */
    public static SQLiteDatabase getInstance() {
        return LitePal.getDatabase();
    }

}
