/*
 * Shows the books of one series in a three-column grid and opens a book's page on tap. onCreate
 * reads the series from a JSON extra. When that yields null, it fetches the series by the seriesId
 * extra instead. Both paths run initView before reqBooks, because reqBooks needs the adapter and
 * the series. reqBooks asks the view model for up to 999 books at once, sets a footer comparing
 * the received count with the series total, then appends the books. Subscriptions go into
 * compositeDisposable, which onDestroy clears.
 */
package com.weltavia.ui.books;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mzule.activityrouter.annotation.Router;
import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.util.JSONUtil;
import com.synenex.english.util.TrackUtil;
import com.weltavia.ToolbarActivity;
import com.weltavia.api.Api;
import com.weltavia.data.vo.Book;
import com.weltavia.data.vo.Series;
import com.weltavia.ui.book.BookActivity;
import com.weltavia.utils.ImageLoader;
import com.weltavia.utils.SchedulersTransformer;
import com.weltavia.widgets.imageview.RatioRoundedImageView;
import com.weltavia.widgets.recyclerview.TitanAdapter;
import com.weltavia.widgets.recyclerview.TitanRecyclerView;
import com.weltavia.widgets.recyclerview.internal.ItemClickSupport;

import java.util.HashMap;

import timber.log.Timber;

@Router("series/:seriesId")
public class BookListActivity extends ToolbarActivity implements ItemClickSupport.OnItemClickListener {
    private TitanRecyclerView mBooksRv;
    private BooksViewModel mViewModel;
    /**
     * Set in onCreate or in the fetch callback; initView, reqBooks, addFooterView and onItemClick
     * read it without a null check, so they must only run after it is set.
     */
    Series series;
    private View back;
    private TextView title;
    private BooksAdapter mAdapter;

    @Override
    public String getToolbarTitle() {
        return series.getTitle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewModel = ViewModelProviders.of(this).get(BooksViewModel.class);
        // The recent-reading list puts the series here as JSON; when parsing gives null, the
        // screen falls back to fetching by id.
        String jsonStr = getIntent().getStringExtra("series");
        series = JSONUtil.toObject(jsonStr, Series.class);
        TrackUtil.trackEvent("book_list", "view");
        if (series == null) {
            reqSeries();
        } else {
            initView();
            reqBooks();
        }
    }

    private void reqSeries() {
        // Integer.parseInt throws NumberFormatException when this extra is absent or not a decimal
        // number.
        String id = getIntent().getStringExtra("seriesId");
        retrofitService.create(Api.class).reqSeries(Integer.parseInt(id))
                .enqueue(new BaseApiListener<Series>() {

                    @Override
                    protected void onApiSuccess(Series serie) {
                        // Keeps the same order as the direct path in onCreate: store the series,
                        // build the views, then request the books.
                        series = serie;
                        initView();
                        reqBooks();
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage apiErrorMessage) {
                        Toast.makeText(BookListActivity.this, apiErrorMessage.getMessage(), Toast.LENGTH_SHORT).show();
                        // Without a series the screen has nothing to show, so it closes after the
                        // message.
                        finish();
                    }
                });
    }

    private void initView() {
        mBooksRv = findViewById(R.id.rv_books);
        // Three columns per row; the footer set later is shown after the last row.
        mBooksRv.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new BooksAdapter();
        if (series.getDescription() != null && !series.getDescription().isEmpty()) {

        }
        mBooksRv.setAdapter(mAdapter);
        mBooksRv.setOnItemClickListener(this);

        back = findViewById(R.id.back);
        back.setOnClickListener(view -> finish());

        title = findViewById(butterknife.R.id.title);
        title.setText(series.getTitle());
    }

    private void reqBooks() {
        // Offset 0 and limit 999 ask for the whole series in one request; the disposable is
        // tracked so onDestroy can cancel a result that arrives late.
        compositeDisposable.add(
                mViewModel.getBooks(series.getId(), 0, 999)
                        .compose(SchedulersTransformer.flowable())
                        .subscribe(bookList -> {
                            // The footer is set before the books are appended; errors are only
                            // logged, so a failed load leaves the grid empty and without a footer.
                            addFooterView(bookList.size());
                            mAdapter.addDataEnd(bookList);
                        }, Timber::e));
    }

    /**
     * Builds the footer text with the numbers in the theme colour: a total line when the series
     * total minus the received count is zero or less, otherwise a line with the received and
     * remaining counts.
     */
    private void addFooterView(int bookSize) {
        String countStr = String.valueOf(bookSize);
        String leftStr = String.valueOf(series.getTotalBookCount() - bookSize);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if ((series.getTotalBookCount() - bookSize) <= 0) {
            stringBuilder.append("共 ").append(countStr).append(" 本");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.theme_blue));//设置颜色
            // Example: 20 books gives "共 20 本", which has length 6, so the span is [1, 4) and
            // covers the digits that follow the first character.
            stringBuilder.setSpan(foregroundColorSpan, 1, stringBuilder.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//区间第一个参数是控制开始位置，包括此位置;区间第二个参数是控制结束位置，不包括此位置
        } else {
            stringBuilder.append("已更新 ").append(countStr).append(" 本，还剩 ").append(leftStr).append(" 本持续更新中...");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.theme_blue));//设置颜色
            // The prefix before the count is four characters, so the count starts at index 4; the
            // text between the two numbers is six characters. Example: 12 of 20 gives spans [4, 6)
            // and [12, 13).
            stringBuilder.setSpan(foregroundColorSpan, 4, 4 + countStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//区间第一个参数是控制开始位置，包括此位置;区间第二个参数是控制结束位置，不包括此位置
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.theme_blue));//设置颜色
            stringBuilder.setSpan(foregroundColorSpan2, 6 + 4 + countStr.length(), 6 + 4 + countStr.length() + leftStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//区间第一个参数是控制开始位置，包括此位置;区间第二个参数是控制结束位置，不包括此位置
        }

        // attachToRoot false makes the inflater return the TextView itself while still taking
        // layout params from the grid.
        TextView footerTv = (TextView) LayoutInflater.from(this).inflate(R.layout.footer_series_update_info, mBooksRv, false);
        footerTv.setText(stringBuilder);
        mAdapter.setFooterView(footerTv);
    }

    /**
     * Binds each Book in mData, which addDataEnd fills, to a cover and a title.
     */
    private class BooksAdapter extends TitanAdapter<Book> {

        @Override
        protected RecyclerView.ViewHolder createVHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book, parent, false));
        }

        @Override
        protected void showItemView(RecyclerView.ViewHolder holder, int position) {
            ViewHolder vh = (ViewHolder) holder;
            Book book = mData.get(position);

            // Appends fixed image-processing query parameters to the cover URL before loading it
            // into the cell.
            new ImageLoader.Builder()
                    .load(book.getCoverImageUrl() + "?imageView2/3/w/290/h/290/interlace/1")
                    .fit()
                    .build()
                    .into(vh.bookCoverRiv);
            vh.titleTv.setText(book.getTitle());
        }

        @Override
        public long getAdapterItemId(int position) {
            // The item id is just the position, so ids follow list order rather than the book.
            return position;
        }
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        RatioRoundedImageView bookCoverRiv;
        TextView titleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            this.bookCoverRiv = itemView.findViewById(R.id.riv_book_cover);
            // Ratio 1 keeps every cover square whatever its column width.
            this.bookCoverRiv.setRatio(1);
            this.titleTv = itemView.findViewById(R.id.tv_title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending book request, so its callback never touches views of a
        // destroyed activity.
        this.compositeDisposable.clear();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        // Ignores taps until books have been loaded.
        if (this.mAdapter == null || this.mAdapter.getData() == null || this.mAdapter.getData().isEmpty()) return;

        Book object = this.mAdapter.getData().get(position);

        Intent intent = new Intent(this, BookActivity.class);
        intent.putExtra("bookId", object.getId());
        intent.putExtra("bookName", object.getTitle());
        // Passes the whole series on as JSON, together with the id and title of the tapped book.
        intent.putExtra("series", JSONUtil.toJSON(this.series));
        startActivity(intent);

        HashMap<String, Object> map = new HashMap<>(1);
        map.put("book", object.getTitle());
        // Records the click with the book title and a value of 1.
        TrackUtil.trackEvent("book_list", "item.click", object.getTitle(), 1L);
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public int setRootLayout() {
        return R.layout.activity_book_list;
    }
}
