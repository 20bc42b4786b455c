/*
 * Opens the app's SQLite database through ORMLite as one shared helper and creates the six entity
 * tables when the database is first created. Every BaseDao gets its Dao from this helper. With
 * version 1 and an onUpgrade that only logs, changes to the entity classes do not alter tables
 * already on the device.
 */
package app.database;

import app.reader.util.LogUtil;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.BookShelfMd;
import com.ralvolin.reader.lib.data.model.BookmarkMd;
import com.ralvolin.reader.lib.data.model.FreeAdTimeMd;
import com.ralvolin.reader.lib.data.model.ReadHistoryMd;
import com.ralvolin.reader.lib.data.model.ReadRecordMd;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "reader.db";

    /**
     * Raising this triggers onUpgrade, which only logs and changes no table.
     */
    private static final  int DATABASE_VERSION = 1;

    public static volatile DatabaseHelper instance;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                // Once the instance exists, later calls ignore their Context argument.
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void close() {
        super.close();
    }



    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // A failure on any table is only printed: tables created before it remain and those after
        // it are not created.
        try {
            connectionSource.getSpecialConnection(DATABASE_NAME);
            TableUtils.createTable(connectionSource, BookDetailMd.class);
            TableUtils.createTable(connectionSource, BookmarkMd.class);
            TableUtils.createTable(connectionSource, BookShelfMd.class);
            TableUtils.createTable(connectionSource, FreeAdTimeMd.class);
            TableUtils.createTable(connectionSource, ReadHistoryMd.class);
            TableUtils.createTable(connectionSource, ReadRecordMd.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            LogUtil.logInfo("DatabaseHelper========================onUpgrade");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
