/*
 * Supplies the main screen with pages of series from the repository and the recent-reading list,
 * reversed before it is emitted.
 */
package com.weltavia.ui.main;

import com.weltavia.data.db.RecentlySeriesEntity;
import com.weltavia.data.vo.Series;
import com.weltavia.ui.BaseViewModel;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;

public class MainViewModel extends BaseViewModel {

    public MainViewModel() {
        super();
    }

    public Flowable<List<Series>> getSeriesList(int pageNum, int pageSize) {
        return dataRepository.reqSeriesList(pageNum, pageSize);
    }

    public Flowable<List<RecentlySeriesEntity>> getRecentlyReadingSeriesList() {
        // Emits nothing for zero entries, so callers keep whatever they showed before.
        return Flowable.just(dataRepository.getRecentlyReadingSeriesList())
                .filter(recentlySeries -> (recentlySeries != null && recentlySeries.size() > 0))
                .map(recentlySeries -> {
                    // Collections.reverse works in place, so the list object obtained from the
                    // repository is itself reversed.
                    Collections.reverse(recentlySeries);
                    return recentlySeries;
                });
    }
}
