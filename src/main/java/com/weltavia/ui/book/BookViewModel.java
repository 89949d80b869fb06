/*
 * Wraps the repository's recent-series insert in a Completable, so it runs only once subscribed.
 */
package com.weltavia.ui.book;

import com.weltavia.data.vo.Series;
import com.weltavia.ui.BaseViewModel;

import io.reactivex.Completable;

public class BookViewModel extends BaseViewModel {
    public Completable saveSeriesToRecently(Series series) {
        return Completable.fromAction(() -> dataRepository.insertSeriesToRecently(series));
    }
}
