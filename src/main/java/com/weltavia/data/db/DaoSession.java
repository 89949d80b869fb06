/*
 * Gives one unit of work its own copy of the DAO config, with an identity scope of the chosen
 * type, and the DAO built on that copy; clear() empties that scope.
 */
package com.weltavia.data.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

// In the form greenDAO's generator writes; written by hand.
/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig recentlySeriesEntityDaoConfig;

    private final RecentlySeriesEntityDao recentlySeriesEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that each session keeps its own identity cache instead of
        // sharing the master's.
        recentlySeriesEntityDaoConfig = daoConfigMap.get(RecentlySeriesEntityDao.class).clone();
        recentlySeriesEntityDaoConfig.initIdentityScope(type);

        recentlySeriesEntityDao = new RecentlySeriesEntityDao(recentlySeriesEntityDaoConfig, this);

        // Registering by entity class lets the session's generic insert, update and load calls
        // find this DAO.
        registerDao(RecentlySeriesEntity.class, recentlySeriesEntityDao);
    }

    public void clear() {
        recentlySeriesEntityDaoConfig.clearIdentityScope();
    }

    public RecentlySeriesEntityDao getRecentlySeriesEntityDao() {
        return recentlySeriesEntityDao;
    }

}
