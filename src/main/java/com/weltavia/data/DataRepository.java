/*
 * Combines the remote API and the local greenDAO store behind one object. Network methods build an
 * Api proxy on each call and unwrap BaseResBody into plain lists. The recently-read series list is
 * read and written through the shared DaoSession. The constructor pulls the Dao and
 * RetrofitService singletons, so the first getInstance() call also opens the database.
 */
package com.weltavia.data;

import com.weltavia.api.Api;
import com.weltavia.data.db.DaoSession;
import com.weltavia.data.db.RecentlySeriesEntity;
import com.weltavia.data.db.RecentlySeriesEntityDao;
import com.weltavia.data.vo.Book;
import com.weltavia.data.vo.Series;
import com.weltavia.net.RetrofitService;

import io.reactivex.Flowable;

import java.util.List;

public class DataRepository {
    private static DataRepository sInstance;

    public static DataRepository getInstance() {
        // Double-checked: the lock is taken only while no instance exists, and the inner check
        // stops two racing threads from both constructing one.
        if (sInstance == null) {
            synchronized (DataRepository.class) {
                if (sInstance == null) {
                    sInstance = new DataRepository();
                }
            }
        }
        return sInstance;
    }

    private DaoSession mDaoSession;
    private RetrofitService mRetrofitService;

    private DataRepository() {
        mDaoSession = Dao.getInstance().getSession();
        mRetrofitService = RetrofitService.getInstance();
    }

    public Flowable<List<Series>> reqSeriesList(int offset, int limit) {
        // A new Api proxy is created on every request instead of being cached in a field.
        return mRetrofitService.create(Api.class)
                .reqSeriesList(offset, limit)
                .map(BaseResBody::getData);
    }

    public Flowable<List<Book>> reqBooks(int seriesId, int offset, int limit) {
        return mRetrofitService.create(Api.class)
                .reqBooksBySeriesId(seriesId, offset, limit)
                .map(BaseResBody::getData);
    }

    public List<RecentlySeriesEntity> getRecentlyReadingSeriesList() {
        return mDaoSession.getRecentlySeriesEntityDao().loadAll();
    }

    public void deleteRecentlySeries(int seriesId) {
    }

    public void insertSeriesToRecently(Series series) {
        // A null series is ignored without touching the database.
        if (series != null) {
            // Any existing row with this series id is deleted before the fresh copy is inserted,
            // so at most one entry per id is kept; unique() throws if more than one row matches.
            RecentlySeriesEntity unique = mDaoSession.getRecentlySeriesEntityDao().queryBuilder().where(RecentlySeriesEntityDao.Properties.Id.eq(series.getId())).build().unique();
            if (unique != null) {
                mDaoSession.delete(unique);
            }
            // Copies each displayed field from the network Series into a new entity, for example
            // id 12 with bookCount 5 is stored as id 12 and bookCount 5.
            RecentlySeriesEntity entity = new RecentlySeriesEntity();
            entity.setId(series.getId());
            entity.setBookCount(series.getBookCount());
            entity.setDescription(series.getDescription());
            entity.setOrder(series.getOrder());
            entity.setPrice(series.getPrice());
            entity.setStatus(series.getStatus());
            entity.setTitle(series.getTitle());
            entity.setTotalBookCount(series.getTotalBookCount());
            entity.setCoverImageUrl(series.getCoverImageUrl());
            entity.setSubTitle(series.getSubTitle());
            // insertOrReplace also overwrites a row if one with the same key still exists at this
            // point.
            mDaoSession.getRecentlySeriesEntityDao().insertOrReplace(entity);
        }
    }
}
