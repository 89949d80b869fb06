/*
 * Exposes the repository's paged book query for one series to BookListActivity.
 */
package com.weltavia.ui.books;

import com.weltavia.data.vo.Book;
import com.weltavia.ui.BaseViewModel;

import io.reactivex.Flowable;

import java.util.List;

public class BooksViewModel extends BaseViewModel {

    public BooksViewModel() {
        super();
    }

    public Flowable<List<Book>> getBooks(int seriesId, int offset, int limit) {
        return dataRepository.reqBooks(seriesId, offset, limit);
    }
}
