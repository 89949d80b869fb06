/*
 * Opens one greenDAO session on weltavia.db using the application context. The holder class delays
 * construction until the first getInstance() call. JVM class initialisation then guarantees a
 * single instance.
 */
package com.weltavia.data;

import com.synenex.english.AppCxt;
import com.weltavia.data.db.DaoMaster;
import com.weltavia.data.db.DaoSession;

import org.greenrobot.greendao.database.Database;

public class Dao {
    private static final String DB_NAME = "weltavia.db";

    private static class Holder {
        private static Dao DAO = new Dao();
    }

    public static Dao getInstance(){
        return Holder.DAO;
    }

    private DaoSession mSession;

    private Dao() {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored rows are lost on upgrade.
        DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(AppCxt.getApplication(), DB_NAME);
        Database database = openHelper.getWritableDb();
        mSession = new DaoMaster(database).newSession();
    }

    public DaoSession getSession(){
        return mSession;
    }
}
