/*
 * Owns the app's single ORMLite SQLite helper for doremi.db and hands out cached DAOs for
 * VideoDownloadInfo and Album rows. init must run once with a Context before getHelper is called,
 * or getHelper returns null. On first open, onCreate creates both tables and caches the DAOs; the
 * DAO getters also create them on demand if asked earlier.
 */
package com.synenex.english.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;

import com.synenex.english.data.video.VideoDownloadInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

/**
 * Desc   :ormlite数据库(用来管理下载的视频和专辑)
 */
public class LocalDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "doremi.db";
    /**
     * onUpgrade is empty, so raising this number would open the database without any schema
     * change.
     */
    private static final int DB_VERSION = 1;

    private static LocalDatabaseHelper _instance = null;

    private RuntimeExceptionDao<VideoDownloadInfo, Integer> mDownloadVideosDAO = null;
    private RuntimeExceptionDao<Album, Integer> mAlbumDAO = null;

    private LocalDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * 获取dbhelper
     */
    public static synchronized LocalDatabaseHelper getHelper() {
        return _instance;
    }

    /**
     * Double-checked creation under the class lock: the second null test stops two threads that
     * both passed the first one from building two helpers. Write-ahead logging is turned on only
     * on API 16 and above, and only during this first initialization.
     */
    public static void init(Context context) {
        if (_instance == null) {
            synchronized (LocalDatabaseHelper.class) {
                if (_instance == null) {
                    _instance = new LocalDatabaseHelper(context);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    _instance.setWriteAheadLoggingEnabled(true);
                }
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        createTables();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
    }

    private void createTables() {
        try {
            // createTableIfNotExists leaves an existing table untouched, so repeating the call
            // does no harm.
            TableUtils.createTableIfNotExists(connectionSource, VideoDownloadInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, Album.class);

            mAlbumDAO = getAlbumDAO();
            mDownloadVideosDAO = getDownloadVideosDAO();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops every table listed in sqlite_master except sqlite_sequence, SQLite's own bookkeeping
     * table; each name is read and its table dropped one row at a time.
     */
    static void dropDb(SQLiteDatabase sqLiteDatabase) {
        String sql = "SELECT name FROM sqlite_master WHERE type ='table' AND name != 'sqlite_sequence'";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String tableName = cursor.getString(0);
                sqLiteDatabase.execSQL("DROP TABLE " + tableName);
                Log.e("LocalDatabaseHelper", "删除表 = " + cursor.getString(0));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    public RuntimeExceptionDao<VideoDownloadInfo, Integer> getDownloadVideosDAO() {
        if (mDownloadVideosDAO == null) {
            mDownloadVideosDAO = getRuntimeExceptionDao(VideoDownloadInfo.class);
        }
        return mDownloadVideosDAO;
    }

    public RuntimeExceptionDao<Album, Integer> getAlbumDAO() {
        if (mAlbumDAO == null) {
            mAlbumDAO = getRuntimeExceptionDao(Album.class);
        }
        return mAlbumDAO;
    }

    @Override
    public void close() {
        super.close();
    }
}
