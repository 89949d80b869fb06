/*
 * Shows a course list made of an optional block of the user's courses (bought and free products),
 * a label row and the product catalogue. onResume loads the user's courses, and also the catalogue
 * while the list is empty. Bought products come from the server when a user is logged in, and free
 * products are read from Hawk. Responses call checkDataReady, which rebuilds the list only once
 * both userCourseData and a non-empty catalogue exist. EventBus is registered between onCreateView
 * and onDestroyView, so a WeChat login code triggers a server login, and the LoginEvent that
 * follows reloads the user's courses.
 */
package com.synenex.english.uip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mzule.activityrouter.router.Routers;
import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.ConfigAPI;
import com.synenex.english.api.ProductAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.UserAPI;
import com.synenex.english.data.BoughtProduct;
import com.synenex.english.data.CourseBannerData;
import com.synenex.english.data.LoginEvent;
import com.synenex.english.data.MainLabelObj;
import com.synenex.english.data.Product;
import com.synenex.english.data.User;
import com.synenex.english.data.UserCourseData;
import com.synenex.english.event.WXLoginEvent;
import com.synenex.english.ui.base.UIBaseFragment;
import com.synenex.english.uip.adapter.CourseAdapter;
import com.synenex.english.util.FlutterUtils;
import com.synenex.english.util.ToastUtils;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseFragment extends UIBaseFragment {

    private static final int GET_CAMERA = 1;
    private static String[] PERMISSION_CAMERA = {"android.permission.CAMERA"};

    @BindView(R.id.main_list)
    RecyclerView mainList;
    @BindView(R.id.scan)
    TextView scan;

    private CourseAdapter mainAdapter;
    /**
     * Raw list mixing row types: index 0 may hold a UserCourseData, followed by a MainLabelObj and
     * then Product items. Checks on element 0 decide whether the course block is already present.
     */
    private List mainListDatas = new ArrayList();

    /**
     * Null until getUserCourse or checkFreeCourse creates it; checkDataReady waits for it.
     */
    private UserCourseData userCourseData;
    private List<Product> mProducts = new ArrayList<>();
    private CourseBannerData courseBannerData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_p_course, container, false);
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBus.getDefault().register(this);
        initView(view);
        FlutterUtils.init();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        mainAdapter = new CourseAdapter(getActivity());
        mainList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mainList.setAdapter(mainAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserCourse();
        // The catalogue is fetched only while the list is empty. Once checkDataReady has filled
        // it, later resumes refresh only the user's courses.
        if (mainListDatas.size() == 0) {
            getProducts();
        }
    }

    private void getBanner() {

        RetrofitAdapter.getInstance()
                .create(ConfigAPI.class)
                .courseBanner("1.0.2")
                .enqueue(new BaseApiListener<CourseBannerData>() {
                    @Override
                    protected void onApiSuccess(CourseBannerData courseBannerData) {
                        CourseFragment.this.courseBannerData = courseBannerData;
                        checkDataReady();
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {

                    }
                });

    }

    private void getUserCourse() {
        if (User.getCurrent() != null) {
            RetrofitAdapter.getInstance().create(UserAPI.class)
                    .broughtProducts(User.getCurrent().getId())
                    .enqueue(new BaseApiListener<BoughtProduct[]>() {
                        @Override
                        protected void onApiSuccess(BoughtProduct[] boughtProducts) {
                            // When the list already starts with a course block, that same object
                            // is reused so new bought products merge into it. Otherwise a fresh
                            // empty holder replaces any earlier userCourseData.
                            if (mainListDatas.size() != 0 && mainListDatas.get(0) instanceof UserCourseData) {
                                //已经有数据的情况
                                if (mainListDatas.size() > 0 && mainListDatas.get(0) instanceof UserCourseData) {
                                    userCourseData = (UserCourseData) mainListDatas.get(0);
                                }
                            } else {
                                userCourseData = new UserCourseData();
                            }

                            if (boughtProducts != null && boughtProducts.length > 0) {
                                for (int i = 0; i < boughtProducts.length; i++) {
                                    // contains uses equals, so whether a product that is already
                                    // listed is skipped depends on BoughtProduct.equals.
                                    if (!userCourseData.products.contains(boughtProducts[i])) {
                                        userCourseData.products.add(boughtProducts[i]);
                                    }
                                }
                            }

                            // The block is inserted at index 0 only when the list already holds
                            // catalogue rows and has no block yet. An empty list is left for
                            // checkDataReady to build.
                            if (mainListDatas.size() > 0 && userCourseData.products.size() > 0 && !(mainListDatas.get(0) instanceof UserCourseData)) {
                                mainListDatas.add(0, userCourseData);
                                mainAdapter.notifyDataSetChanged();
                            }

                            addFakePinyin();
                            // Free products are merged after the bought ones.
                            checkFreeCourse();

                            checkDataReady();
                        }

                        @Override
                        protected void onApiFailure(ApiErrorMessage error) {
                            // Even on failure, free courses and readiness are still processed so
                            // the catalogue can appear.
                            ToastUtils.showShort(error.getMessage());
                            checkFreeCourse();
                            checkDataReady();
                        }
                    });
        } else {
            // Logged out: checkFreeCourse builds userCourseData from free products only, and the
            // list is built later when the getProducts response calls checkDataReady.
            checkFreeCourse();
        }
    }


    private void checkFreeCourse() {
        // Hawk returns the stored list, or a new empty list when nothing is stored.
        List freeProducts = Hawk.get("free_products", new ArrayList());
        if (userCourseData == null) {
            userCourseData = new UserCourseData();
            userCourseData.products.addAll(freeProducts);

            if (mainListDatas.size() > 0 && userCourseData.products.size() > 0 && !(mainListDatas.get(0) instanceof UserCourseData)) {
                mainListDatas.add(0, userCourseData);
                mainAdapter.notifyDataSetChanged();
            }

        } else {
            // Missing free products are each inserted at the front, so they end up in reverse
            // stored order ahead of existing ones. Example: stored [F1, F2] with products [B]
            // gives [F2, F1, B].
            for (int i = 0; i < freeProducts.size(); i++) {
                if (!userCourseData.products.contains(freeProducts.get(i))) {
                    ((List) userCourseData.products).add(0, freeProducts.get(i));
                }
            }

            if (mainListDatas.size() > 0 && userCourseData.products.size() > 0 && !(mainListDatas.get(0) instanceof UserCourseData)) {
                mainListDatas.add(0, userCourseData);
            }
            mainAdapter.notifyDataSetChanged();
        }


    }

    private void getProducts() {
        RetrofitAdapter.getInstance()
                .create(ProductAPI.class)
                .getProducts("1.0.2")
                .enqueue(new BaseApiListener<Product[]>() {
                    @Override
                    protected void onApiSuccess(Product[] products) {
                        // Clearing first makes a repeated fetch replace the catalogue instead of
                        // duplicating it.
                        mProducts.clear();
                        mProducts.addAll(Arrays.asList(products));
                        checkDataReady();
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {
                    }
                });

    }

    private void checkDataReady() {
        // Both sources must be ready, so whichever response arrives last builds the list.
        if (userCourseData == null || mProducts.size() == 0) {
            return;
        }

        // Rebuilds from scratch. Example: a block with 2 courses and 5 products gives 7 rows
        // (block, label, 5 products); with no courses the block row is omitted.
        mainListDatas.clear();
        if (userCourseData.products.size() > 0) {
            mainListDatas.add(userCourseData);
        }
        MainLabelObj productLableObj = new MainLabelObj();
        productLableObj.name = "课程推荐";
        mainListDatas.add(productLableObj);
        mainListDatas.addAll(mProducts);

        mainAdapter.setData(mainListDatas);
    }

    @OnClick(R.id.scan)
    public void scan() {
        Routers.open(getActivity(), "doremi://setting");
    }

    public void onEventMainThread(WXLoginEvent event) {
        // Several subscribers may receive the same event; the used flag lets only the first one
        // consume the code.
        if (event.isUsed()) return;
        event.setUsed(true);
        login(event.getCode());
    }

    private void login(String code) {
        RetrofitAdapter.getInstance().create(UserAPI.class)
                .loginWechat("app", "android", code, "com.synenex.english")
                .enqueue(new BaseApiListener<User>() {
                    @Override
                    protected void onApiSuccess(User current) {
                        // On success this saves the login channel, sets the current user and posts
                        // a LoginEvent, which this fragment's own handler answers by reloading the
                        // courses.
                        if (current == null) return;
                        Preferences.getPreferences(AppCxt.getApplication()).saveLatestLoginChannel("微信");
                        User.setCurrent(current);
                        User.updateUnlockAlbum(null);
                        EventBus.getDefault().post(new LoginEvent());
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {
                        ToastUtils.showShort("登录失败:" + error.getMessage());
                    }
                });
    }

    public void onEventMainThread(LoginEvent event) {
        getUserCourse();
    }

    @OnClick(R.id.activition)
    public void activitionProduct() {
    }

    private void addFakePinyin() {
    }

}
