/*
 * Builds the home feed from three network requests: banners, the album block and the list of home
 * items. They are fired together and may finish in any order. Each success stores its part and
 * calls checkDataReady, which assembles the rows only once all three parts are present. Failures
 * are ignored, so a failed request leaves the list unfilled. Separately, the current user's orders
 * are fetched, and the address hint is shown for the first order that matches.
 */
package com.synenex.english.uip.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.ConfigAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.UserAPI;
import com.synenex.english.api.VideoAPI;
import com.synenex.english.data.Banner;
import com.synenex.english.data.HomeItem;
import com.synenex.english.data.HomeNodeItem;
import com.synenex.english.data.MainAlbum42Data;
import com.synenex.english.data.MainBannerData;
import com.synenex.english.data.MainLabelObj;
import com.synenex.english.data.Order;
import com.synenex.english.data.User;
import com.synenex.english.ui.base.UIBaseFragment;
import com.synenex.english.uip.activity.AddressActivity;
import com.synenex.english.uip.adapter.MainAdapter;
import com.synenex.english.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends UIBaseFragment {

    /**
     * Both views are bound by ButterKnife in initView and are null before it runs.
     */
    @BindView(R.id.main_list)
    RecyclerView mainList;
    @BindView(R.id.address_hint)
    TextView hint;
    private MainAdapter mainAdapter;
    /**
     * Holds mixed row objects (banner block, album block, label, home items) for MainAdapter. It
     * is cleared and rebuilt on every call to checkDataReady that passes its gates.
     */
    private List mainListDatas = new ArrayList();
    /**
     * Stays null until the banners request succeeds; checkDataReady treats null as not yet loaded.
     */
    private MainBannerData mainBannerData;
    /**
     * Stays null until the home albums request succeeds; it is the second readiness signal.
     */
    private MainAlbum42Data mainAlbum42Data;
    /**
     * Starts non-null, so the readiness signal here is the list being empty rather than the field
     * being null.
     */
    private List<HomeItem> mainHomeItems = new ArrayList<>();

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_p_home, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        // Binding must come first, since the next lines dereference mainList.
        ButterKnife.bind(this, rootView);
        mainAdapter = new MainAdapter<>(getActivity());
        mainList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mainList.setAdapter(mainAdapter);
        // These are asynchronous calls that return at once, so neither the feed nor the orders are
        // ready when initView returns.
        getDatas();
        checkOrders();
    }

    private void getDatas() {
        getBanners();
        getCategories();
        getHomeItems();
    }

    private void getBanners() {
        RetrofitAdapter.getInstance().create(ConfigAPI.class).banners("1.0.2").enqueue(new BaseApiListener<Banner[]>() {
            @Override
            protected void onApiSuccess(Banner[] result) {
                // A fresh object replaces any earlier one, so a repeated success does not add the
                // banners twice.
                mainBannerData  = new MainBannerData();
                mainBannerData.bannerList.addAll(Arrays.asList(result));
                checkDataReady();
            }

            @Override
            protected void onApiFailure(ApiErrorMessage error) {

            }
        });
    }

    private void getCategories() {
        RetrofitAdapter.getInstance().create(ConfigAPI.class).homeAlbums("1.0.2").enqueue(new BaseApiListener<HomeNodeItem[]>() {
            @Override
            protected void onApiSuccess(HomeNodeItem[] result) {
                mainAlbum42Data = new MainAlbum42Data();
                mainAlbum42Data.items.addAll(Arrays.asList(result));
                checkDataReady();
            }

            @Override
            protected void onApiFailure(ApiErrorMessage error) {

            }
        });
    }

    private void getHomeItems() {
        RetrofitAdapter.getInstance().create(VideoAPI.class).homeItems("1.0.2", DeviceUtils.getDeviceId(getActivity()), 0, 999).enqueue(new BaseApiListener<HomeItem[]>() {
            @Override
            protected void onApiSuccess(HomeItem[] result) {
                // Clearing first makes a repeated response replace the items instead of appending
                // to them.
                mainHomeItems.clear();
                mainHomeItems.addAll(Arrays.asList(result));
                checkDataReady();
            }

            @Override
            protected void onApiFailure(ApiErrorMessage error) {

            }
        });
    }

    private void checkDataReady() {
        // Whichever callback arrives last passes this gate; earlier ones return without touching
        // the adapter.
        if (mainBannerData == null || mainAlbum42Data == null) {
            return;
        }

        // An empty home-items response also blocks the build, so the list stays unfilled even when
        // banners and albums arrived.
        if (mainHomeItems.size() == 0) {
            return;
        }

        //reset
        mainListDatas.clear();
        // The banner block is one row whatever its size. With 2 banners and 3 items the list has 1
        // + 1 + 1 + 3 = 6 rows; with no banners it has 5.
        if (mainBannerData.bannerList.size() > 0) {
            mainListDatas.add(mainBannerData);
        }
        mainListDatas.add(mainAlbum42Data);

        MainLabelObj obj = new MainLabelObj();
        obj.name = "视频推荐";
        mainListDatas.add(obj);

        mainListDatas.addAll(mainHomeItems);
        // The same list instance is passed on every rebuild.
        mainAdapter.setData(mainListDatas);
    }

    private void checkOrders() {
        // No request is made without a logged-in user.
        if (User.getCurrent() == null) {
            return;
        }
        RetrofitAdapter.getInstance().create(UserAPI.class).orders(User.getCurrent().getId()).enqueue(new BaseApiListener<Order[]>() {
            @Override
            protected void onApiSuccess(Order[] result) {
                // Only the first order with a product, an address_available of 0 and an
                // extra_package of 1 is shown; the return stops the loop there.
                for (int i = 0; i < result.length; i++) {
                    if (result[i].getProduct() != null && result[i].isAddress_available() == 0 && result[i].getProduct().getExtra_package() == 1) {
                        showAddressTip(result[i]);
                        return;
                    }
                }
            }

            @Override
            protected void onApiFailure(ApiErrorMessage error) {

            }
        });
    }

    private void showAddressTip(Order order) {
        hint.setVisibility(View.VISIBLE);
        // The click handler captures this order. It passes the order id to AddressActivity as a
        // string and then hides the hint again.
        hint.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AddressActivity.class);
            intent.putExtra("order_id", String.valueOf(order.getId()));
            startActivity(intent);

            hint.setVisibility(View.GONE);
        });
    }
}
