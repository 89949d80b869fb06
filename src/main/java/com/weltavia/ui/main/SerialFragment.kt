/*
 * Shows a list of series in a recycler view, with a header of recently read series and a footer
 * for load-more and its end state. After the view is created, the fragment builds the list, gets
 * the view model and asks it for up to 50 series. Taps open a book list for the tapped series.
 * Series requests are held in a shared CompositeDisposable that is cleared when the view is
 * destroyed. The recently-read query runs only between onResume and onPause.
 */
package com.weltavia.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.synenex.english.R
import com.synenex.english.util.JSONUtil
import com.synenex.english.util.TrackUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.weltavia.data.db.RecentlySeriesEntity
import com.weltavia.data.vo.Series
import com.weltavia.net.RetrofitService
import com.weltavia.ui.books.BookListActivity
import com.weltavia.utils.ImageLoader
import com.weltavia.utils.SchedulersTransformer
import com.weltavia.widgets.recyclerview.TitanAdapter
import com.weltavia.widgets.recyclerview.TitanRecyclerView
import com.weltavia.widgets.recyclerview.internal.ItemClickSupport

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.HashMap

class SerialFragment : Fragment() {

    private var mMainRv: TitanRecyclerView? = null

    lateinit var mMainAdapter: MainAdapter

    private var mRecentlyListView: RecentlyListView? = null

    /**
     * Series requests go through mViewModel instead, so this instance is not read here.
     */
    protected var retrofitService: RetrofitService = RetrofitService.getInstance()

    protected var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Kept apart from compositeDisposable so onPause can stop the recently-read stream without
     * cancelling series requests.
     */
    private var recentlyDisposable: Disposable? = null
    /**
     * Page size passed to every series request.
     */
    private val LIMIT = 50

    lateinit var mViewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_book_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because reqSeriesList writes into mMainAdapter and mMainRv.
        // mViewModel must be set before reqSeriesList, and before any load-more callback, because
        // both read it.
        initView(view)
        mViewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
        reqSeriesList()
    }

    private fun initView(view: View) {
        mMainRv = view.findViewById(R.id.rv_main)

        mMainRv!!.layoutManager = LinearLayoutManager(activity)
        mMainRv!!.itemAnimator = DefaultItemAnimator()

        mMainAdapter = MainAdapter()

        mRecentlyListView = RecentlyListView(activity)
        // RecyclerView layout params are needed because this view is later placed in the list as
        // the adapter's header.
        mRecentlyListView!!.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mMainRv!!.adapter = mMainAdapter

        mMainRv!!.setOnItemClickListener(object : ItemClickSupport.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView?, view: View?, position: Int, id: Long) {
                // The guard skips taps while the adapter has no data. The position is then used
                // directly as the index into data.
                if (mMainAdapter != null && mMainAdapter.data != null && mMainAdapter.data.isNotEmpty()) {
                    val series = mMainAdapter.data[position]
                    val intent = Intent(activity, BookListActivity::class.java)
                    // The tapped series is passed as a JSON string under the "series" key.
                    intent.putExtra("series", JSONUtil.toJSON(series))
                    startActivity(intent)
                    val map = HashMap<String, String?>(1)
                    map["series"] = series.title
                    // Records a click event labelled with the series title, with a value of 1.
                    TrackUtil.trackEvent("series", "item.click", series?.title, 1L)
                }
            }
        })
        mMainRv!!.setCustomLoadMoreView(R.layout.footer_load_more)
        // Load-more calls the same request as the first load, with offset 0 and LIMIT.
        mMainRv!!.setOnLoadMoreListener(object : TitanRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                reqSeriesList()
            }
        })
    }

    /**
     * 请求数据
     */
    private fun reqSeriesList() {
        // The request runs on the schedulers set by SchedulersTransformer. Its subscription is
        // added to compositeDisposable so onDestroyView can cancel it.
        compositeDisposable.add(mViewModel.getSeriesList(0, LIMIT)
            .compose(SchedulersTransformer.flowable<List<Series>>())
            .subscribe(object : Consumer<List<Series>> {
                override fun accept(list: List<Series>) {
                    // An empty or null result changes nothing. A non-empty one is appended, the
                    // finished footer is set and the adapter is told there is nothing more to
                    // load, so load-more is not offered again.
                    if (!list.isNullOrEmpty()) {
                        mMainAdapter.addDataEnd(list)
                        mMainAdapter.setFooterView(
                            LayoutInflater.from(activity).inflate(
                                R.layout.footer_load_all_finish,
                                mMainRv,
                                false
                            )
                        )
                        mMainAdapter.setHasMore(false)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    // Any error in the stream asks the list to show its load-error state.
                    mMainRv!!.showLoadErr(true)
                }
            })
        )
    }

    override fun onResume() {
        super.onResume()
        // Subscribes again on each resume, because onPause disposes the previous subscription.
        checkRecentlyReading()
    }

    override fun onPause() {
        recentlyDisposable?.dispose()
        recentlyDisposable = null
        super.onPause()
    }

    override fun onDestroyView() {
        // clear() cancels the pending requests but leaves the container usable, so a later
        // onViewCreated can add to it again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Shows the recently read series, newest first, as the list's header once one was read.
     */
    private fun checkRecentlyReading() {
        recentlyDisposable = mViewModel.getRecentlyReadingSeriesList()
            .compose(SchedulersTransformer.flowable<List<RecentlySeriesEntity>>())
            .subscribe(Consumer<List<RecentlySeriesEntity>> { list ->
                mRecentlyListView!!.setData(list)
                // Runs on every emission, setting the same view as the header after its data is
                // refreshed.
                mMainAdapter.setHeaderView(mRecentlyListView)
            })
    }

    class MainAdapter : TitanAdapter<Series>() {

        override fun createVHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_series, parent, false)
            return MainViewHolder(view)
        }

        override fun showItemView(holder: RecyclerView.ViewHolder, position: Int) {
            val mHolder = holder as MainViewHolder
            // Reads by position from the data class: the eighth component is the title, the tenth
            // the cover URL and the eleventh the intro.
            val (_, _, _, _, _, _, _, title, _, coverUrl, intro) = mData[position]
            // A fixed query suffix is appended to the cover URL, so "a.jpg" is requested as
            // "a.jpg?imageView2/3/w/270/h/270/interlace/1".
            ImageLoader.Builder()
                .load("$coverUrl?imageView2/3/w/270/h/270/interlace/1")
                .fit()
                .build()
                .into(mHolder.coverRiv)
            mHolder.titleTv.text = title
            mHolder.descTv.text = intro
        }

        /**
         * The item id equals the position, so the click listener receives id 3 for position 3.
         */
        override fun getAdapterItemId(position: Int): Long {
            return position.toLong()
        }
    }

    /**
     * Holds the cover, title and description views of an item_series row, looked up once per
     * holder.
     */
    private class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var coverRiv: RoundedImageView = itemView.findViewById(R.id.riv_cover)
        internal var titleTv: TextView = itemView.findViewById(R.id.tv_title)
        internal var descTv: TextView = itemView.findViewById(R.id.tv_desc)
    }
}
