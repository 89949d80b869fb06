/*
 * Fetches the product list once when the view is created and shows it in a vertical RecyclerView,
 * with an image for the empty case. onCreateView logs a show event, looks up the views, sets up
 * the adapter and then starts the request. That order matters because loadDatas reads the
 * adapter's item count. On success the list is hidden first and shown again only if the adapter
 * was still empty, with the response as its data. isReachEnd and inLoadingMore track the request
 * state across callbacks.
 */
package com.synenex.english.uip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.ProductAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.Product;
import com.synenex.english.ui.base.UIBaseFragment;
import com.synenex.english.ui.phone.adapter.WrapContentLinearLayoutManager;
import com.synenex.english.uip.adapter.ProductAdapter;
import com.synenex.english.util.TrackUtil;

import java.util.Arrays;

public class ProductListFragment extends UIBaseFragment {

    private RecyclerView mRvCategoryList;
    private ImageView mEmptyImage;

    private ProductAdapter mProductAdapter;

    private LinearLayoutManager mRvLinearLayoutManager;
    private ProgressBar mLoadingBar;

    private boolean isReachEnd = false;
    private boolean inLoadingMore = false;
    /**
     * Page name passed to TrackUtil for the show event.
     */
    private String pv = "vip";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_songlist, null);
        // Logged once per view creation, before any data loads.
        TrackUtil.trackEvent(pv, "show");

        initView(view);
        initData();
        loadDatas();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View view) {
        mRvCategoryList = (RecyclerView) view.findViewById(R.id.rv_songlist_fragment_lists);
        mLoadingBar = (ProgressBar) view.findViewById(R.id.pbar_network_error_loading);
        mEmptyImage = (ImageView) view.findViewById(R.id.img_network_error_default);
    }

    private void initData() {
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        mRvCategoryList.setHasFixedSize(true);

        mRvLinearLayoutManager = new WrapContentLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRvCategoryList.setLayoutManager(mRvLinearLayoutManager);

        mProductAdapter = new ProductAdapter(mActivity);
        mRvCategoryList.setAdapter(mProductAdapter);
    }



    private void loadDatas() {
        inLoadingMore = true;
        // An empty adapter means a fresh start, so the end flag is reset before the request.
        if (mProductAdapter.getItemCount() == 0) {
            isReachEnd = false;
        }

        RetrofitAdapter.getInstance().create(ProductAPI.class).getProducts("1.0.2")
                .enqueue(new BaseApiListener<Product[]>() {
                    @Override
                    protected void onApiSuccess(Product[] resp) {
                        inLoadingMore = false;
                        // Hiding first brings up the empty image; the item-count check below
                        // restores the list only while the adapter has no items.
                        hidePlayListFragment();

                        // An empty or null response marks the end and turns on the adapter footer.
                        if (resp == null || resp.length == 0) {
                            isReachEnd = true;
                            mProductAdapter.showFooter = true; // 更新到最后了
                            mProductAdapter.notifyDataSetChanged();
                        }

                        // Data is filled in only when the adapter has no items, so a later success
                        // does not replace products already shown.
                        if (mProductAdapter.getItemCount() == 0) {
                            showPlayListFragment(resp);
                        }
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {
                        // Failure shows a toast without touching the list.
                        showToast(error);
                    }
                });
    }

    /**
     * Replaces the adapter data and shows the list, hiding the empty image, the progress bar and
     * the bar's parent container.
     */
    private void showPlayListFragment(Product[] mPlaylistFragments) {
        mProductAdapter.setDataList(Arrays.asList(mPlaylistFragments));
        mRvCategoryList.setVisibility(View.VISIBLE);
        mEmptyImage.setVisibility(View.GONE);
        mLoadingBar.setVisibility(View.GONE);
        ((View) mLoadingBar.getParent()).setVisibility(View.GONE);
    }

    private void hidePlayListFragment() {
        mRvCategoryList.setVisibility(View.GONE);
        mEmptyImage.setVisibility(View.VISIBLE);
        mLoadingBar.setVisibility(View.GONE);
        ((View) mLoadingBar.getParent()).setVisibility(View.GONE);
    }

    @Override
    public void flushData() {
        mProductAdapter.notifyDataSetChanged();
        super.flushData();
    }

}
