/*
 * Shows one store product, picked by the product_id route value, and runs its purchase through
 * WeChat Pay. onCreate parses the id and starts a chain of API calls: the product is fetched and
 * rendered, and for resource type 1 the album and then its videos are fetched, which adds a second
 * tab that lists them. Buying goes through a login check, then createOrder, checkout and doPay,
 * each started from the previous call's success callback. The payment result comes back as an
 * EventBus event that refreshes the unlock state. mProduct, isUnlock, list and videos are shared
 * by the callbacks and both pager adapters, so neither adapter may be built before mProduct is
 * set.
 */
package com.synenex.english.uip.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.android.material.tabs.TabLayout;
import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.api.AlbumAPI;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.OrderAPI;
import com.synenex.english.api.ProductAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.UserAPI;
import com.synenex.english.data.Album;
import com.synenex.english.data.BoughtProduct;
import com.synenex.english.data.LoginEvent;
import com.synenex.english.data.Order;
import com.synenex.english.data.Payment;
import com.synenex.english.data.Product;
import com.synenex.english.data.Share;
import com.synenex.english.data.User;
import com.synenex.english.data.video.VideoModel;
import com.synenex.english.event.PayCallbackEvent;
import com.synenex.english.event.WXLoginEvent;
import com.synenex.english.ui.base.UIBaseActivity;
import com.synenex.english.uip.adapter.viewholder.VideoHolder;
import com.synenex.english.util.FlutterUtils;
import com.synenex.english.util.JSONUtil;
import com.synenex.english.util.ToastUtils;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;
import com.synenex.english.util.share.WeChatClient;
import com.synenex.english.view.LoginDialog;
import com.synenex.english.view.ProductImageView;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The route's product_id segment arrives as a string extra under the same name, which onCreate
 * reads.
 */
@Router("product/:product_id")
public class ProductActivity extends UIBaseActivity {
    /**
     * Tab pager adapter built in renderProduct; its page count follows list, so it stays null
     * until the product has loaded.
     */
    private VpAdapter adapter;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.btn_try)
    View btnTry;
    @BindView(R.id.bottom_bar)
    View bottomBar;
    @BindView(R.id.btn_goto)
    View btnGo;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tag_container)
    LinearLayout tagContainer;
    @BindView(R.id.video)
    VideoView videoView;
    /**
     * Kept for inflating views inside the inner adapter classes.
     */
    private Context context;
    /**
     * Banner pager, looked up in renderProduct; it is separate from the tab pager vp.
     */
    private ViewPager pager;

    /**
     * Stays null when the product has no cover urls, and that also keeps the banner auto-advance
     * from starting.
     */
    private BannerPagerAdapter imageAdapter;

    private IWXAPI api;
    private Product mProduct;
    private Album mAlbum;
    /**
     * Tab titles, whose size is VpAdapter's page count: one entry after renderProduct and two
     * after renderVideos.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Stays -1 until onCreate parses the extra; loadProductDatas closes the screen while it is
     * negative.
     */
    private int mProductId = -1;
    /**
     * Filled by loadVideos and read directly by RvAdpater for its item count and bindings.
     */
    private List<VideoModel> videos = new ArrayList<>();
    /**
     * Recomputed from User after login or payment; it decides the bottom bar, the per-video lock
     * flag and the holder type.
     */
    private boolean isUnlock = false;
    /**
     * Passed unchanged to every VideoHolder.renderVideo call.
     */
    private String source = "product";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_product);
        ButterKnife.bind(this);
        context = this;
        // WeChat API handle that doPay later uses to send the payment request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");


        String pid = getIntent().getStringExtra("product_id");
        // parseInt throws NumberFormatException for a missing or non-numeric id; an id that parses
        // to a negative number is caught in loadProductDatas instead.
        mProductId = Integer.parseInt(pid);
        // Hides the buy bar at once for products the user already owns; renderProduct shows it
        // again for resource type 3.
        isUnlock = User.isProductUnlock(mProductId);
        if (isUnlock) {
            bottomBar.setVisibility(View.GONE);
        }
        loadProductDatas();


    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_goto)
    public void goCourse() {
        // Passes true to openCourse, where goCourseTry passes false; both read mProduct, which is
        // only set once the product has loaded.
        FlutterUtils.openCourse(this, mProduct.getResource_id(), true);
    }

    @OnClick(R.id.btn_try)
    public void goCourseTry() {
        FlutterUtils.openCourse(this, mProduct.getResource_id(), false);
    }


    /**
     * First step of the load chain; every other render and load method depends on the mProduct it
     * sets.
     */
    private void loadProductDatas() {
        if (mProductId < 0) {
            finish();
            return;
        }
        RetrofitAdapter.getInstance().create(ProductAPI.class).getProductById(String.valueOf(mProductId))
                .enqueue(new BaseApiListener<Product>() {
                    @Override
                    protected void onApiSuccess(Product product) {

                        mProduct = product;
                        renderProduct();
                        // Type 1 goes on to load the album; types 2 and 3 need nothing more. Any
                        // other type only gets a toast, and the screen keeps the product details
                        // already rendered.
                        if (mProduct.getResource_type() == 1) {
                            loadAlbumDatas();
                        } else if (mProduct.getResource_type() == 2 || mProduct.getResource_type() == 3) {

                        } else {
                            ToastUtils.showShort("不支持的内容类型，请升级App");
                        }


                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {
                        ToastUtils.showShort("获取商品错误");
                        // Without a product nothing can be rendered, so a failed fetch closes the
                        // screen.
                        finish();
                    }
                });
    }

    /**
     * Needs mProduct set, because the album id is the product's resource id. On success it chains
     * to loadVideos; on failure only a toast is shown and the screen keeps the single description
     * tab.
     */
    private void loadAlbumDatas() {
        RetrofitAdapter.getInstance().create(AlbumAPI.class).getAlbumById(mProduct.getResource_id())
                .enqueue(new BaseApiListener<Album>() {
                    @Override
                    protected void onApiSuccess(Album info) {
                        mAlbum = info;
                        loadVideos();
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {
                        ToastUtils.showShort("获取详情错误");
                    }
                });
    }

    //需要专辑
    private void loadVideos() {
        // Needs mAlbum from loadAlbumDatas. The results are appended to videos, so each further
        // call would add the same videos again.
        RetrofitAdapter.getInstance().create(AlbumAPI.class).getAlbumVideos(mAlbum.getId(), "", 0, 999)
                .enqueue(new BaseApiListener<VideoModel[]>() {
                    @Override
                    protected void onApiSuccess(VideoModel[] data) {
                        videos.addAll(Arrays.asList(data));
                        renderVideos();
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {
                        ToastUtils.showShort("获取详情错误");
                    }
                });
    }

    /**
     * Created with the activity, so it posts the banner steps to the main thread's queue.
     */
    Handler handler = new Handler();
    // Auto-advances the banner pager and wraps around to the first page
    Runnable next = new Runnable() {
        @Override
        public void run() {
            // With 3 banners shown at index 2, nextItem becomes 3, which is not below the count of
            // 3, so it wraps to 0. run then queues itself again.
            int currentItem = pager.getCurrentItem();
            int nextItem = currentItem + 1;
            if (nextItem >= imageAdapter.getCount()) {
                nextItem = 0;
            }
            pager.setCurrentItem(nextItem);
            delayNext();
        }
    };

    /**
     * Each call queues one more run of next. Since next re-queues itself, a single call starts a
     * loop that keeps going until onStop removes the callbacks.
     */
    private void delayNext() {
        handler.postDelayed(next, 4000);
    }

    private void renderProduct() {
        // Renders the product and sets up the tab pager. It runs once, from the product success
        // callback, and must run before renderVideos because it creates adapter and the first tab.
        pager = findViewById(R.id.banners);
        // When there are no cover urls, the banner pager keeps no adapter and imageAdapter stays
        // null.
        if (mProduct.getCover_urls() != null) {
            imageAdapter = new BannerPagerAdapter(Arrays.asList(mProduct.getCover_urls()));
            pager.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();
        }

        TrackUtil.trackEvent("product", "view", mProduct.getName(), 1L);
        // An owned type-3 product shows the go-to-course button instead of the prices and the buy
        // button; an unowned one shows the try button instead.
        if (isUnlock && mProduct.getResource_type() == 3) {
            bottomBar.setVisibility(View.VISIBLE);
            btnGo.setVisibility(View.VISIBLE);
            btnBuy.setVisibility(View.GONE);
            originalPrice.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
        }
        if (!isUnlock && mProduct.getResource_type() == 3) {
            btnTry.setVisibility(View.VISIBLE);
        }
        // Prices are divided by 100, so a stored 1990 is shown as ¥19.9.
        price.setText("¥" + mProduct.getPrice() / 100d);
        originalPrice.setText("¥" + mProduct.getOriginal_price() / 100d);
        // setFlags replaces the paint's whole flag set with strike-through only, instead of adding
        // to it.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The first tab, which VpAdapter's page 0 fills with the description image.
        list.add("详情介绍");
        adapter = new VpAdapter();
        vp.setAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabTextColors(getResources().getColor(R.color.FONT_DARK),
                getResources().getColor(R.color.theme));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.theme));
        // VpAdapter defines no page titles, so the loop below labels the tabs from list after they
        // are created here.
        tabLayout.setupWithViewPager(vp);
        name.setText(mProduct.getName());
        title.setText(mProduct.getName());
        if (mProduct.getTags() != null) {
            // Tags are split on single spaces; two spaces in a row give an empty string, which
            // still gets its own tag view.
            String[] tags = mProduct.getTags().split(" ");
            for (int i = 0; i < tags.length; i++) {
                TextView tag = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag, null);
                tag.setText(tags[i]);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = Utility.dp2px(12);
                tagContainer.addView(tag, layoutParams);
            }
        }

        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(list.get(i));
            }
        }

        // Starts the banner auto-advance when there are banners. Each step is 4000 ms.
        if (imageAdapter != null) {
            delayNext();
        }
        // When there is a video url, the video replaces the banner pager, though the banner
        // auto-advance keeps stepping the hidden pager.
        if (!TextUtils.isEmpty(mProduct.getVideo_url())) {
            MediaController mc = new MediaController(this);
            videoView.setMediaController(mc);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoURI(Uri.parse(mProduct.getVideo_url()));
            videoView.start();
            pager.setVisibility(View.GONE);
        }

        // A price of 0 marks a free product: both prices are hidden and the buy button gives way
        // to the share button.
        if (mProduct.getPrice() == 0) {
            price.setVisibility(View.INVISIBLE);
            originalPrice.setVisibility(View.INVISIBLE);
            btnShare.setVisibility(View.VISIBLE);
            btnBuy.setVisibility(View.GONE);
        }


    }

    /**
     * Adds the second tab once the videos have arrived, relabels every tab and opens the list at
     * once for users who own the product.
     */
    private void renderVideos() {
        list.add("内容目录");
        adapter.notifyDataSetChanged();
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(list.get(i));
            }
        }

        if (isUnlock) {
            vp.setCurrentItem(1);
        }

    }


    /**
     * Page 0 is the description image; any other position is the video list.
     */
    class VpAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (position == 0) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.product_desc_tab, null);
                SubsamplingScaleImageView imageView = inflate.findViewById(R.id.subscaleview);
                // Glide downloads the description content to a file, and the subsampling view then
                // opens it with scale 1, centre point (0,0) and orientation 0.
                Glide.with(container.getContext()).load(mProduct.getDescription_content()).downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(1f, new PointF(0, 0), 0));
                    }
                });
                container.addView(inflate);
                return inflate;
            } else {
                View inflate = LayoutInflater.from(context).inflate(R.layout.coordinator_item, null);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // A new video adapter is made each time this page is instantiated, so videoAdapter
                // always points to the latest one, which login and doAfterPay refresh.
                videoAdapter = new RvAdpater();
                recyclerView.setAdapter(videoAdapter);
                container.addView(inflate);
                return inflate;
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    class RvAdpater extends RecyclerView.Adapter<VideoHolder> {
        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VideoHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {

            // The lock flag marks, for users who do not own the product, every position from
            // getUnlock_by_default onward. With a value of 2, videos 0 and 1 are open and later
            // ones are locked. The holder type is 109 when owned and 108 otherwise.
            holder.renderVideo(position, videos.get(position), !isUnlock && position >= mProduct.getUnlock_by_default(), source);
            holder.setData(videos);
            holder.setType(isUnlock ? 109 : 108);
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }

    RvAdpater videoAdapter;


    @Override
    protected void onStop() {
        super.onStop();
        // Stops the banner loop that delayNext started.
        handler.removeCallbacks(next);
    }

    /**
     * Set when createOrder succeeds; doAfterPay reads its id to open the address screen.
     */
    private Order mOrder;

    /**
     * A user who is not logged in gets the login dialog. After a later WeChat login, the refresh
     * in login calls buyClick again if the product is still locked, which carries on the purchase.
     */
    @OnClick(R.id.btn_buy)
    public void buyClick() {
        if (User.getCurrent() == null) {
            new LoginDialog(this).show();
            return;
        }
        if (mProduct == null) return;
        createOrder();
    }

    @OnClick(R.id.btn_share)
    public void shareClick() {
        // Stores the product in the persisted free_products list, which defaults to empty, and
        // then opens a WeChat share. Whether an entry counts as a duplicate depends on
        // BoughtProduct's equals.
        List<BoughtProduct> freeList = Hawk.get("free_products", new ArrayList<>());

        BoughtProduct boughtProduct = new BoughtProduct();
        // Product id 8 gets a fixed router before it is stored.
        if (mProductId == 8) {
            mProduct.setRouter("doremi://shizi_level");
        }
        boughtProduct.setProduct(mProduct);
        boughtProduct.setId(mProductId);
        boughtProduct.setProduct_id(mProductId);
        if (!freeList.contains(boughtProduct)) {
            freeList.add(boughtProduct);
        }
        Hawk.put("free_products", freeList);

        Share shareInfo = new Share();
        shareInfo.setContent("下载APP免费领课程");
        shareInfo.setTitle("神奇书包");
        shareInfo.setUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.norvilin.m3456");
        shareInfo.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_square));
        WeChatClient.getInstance(this).share(shareInfo, false);
    }

    /**
     * Needs a logged-in user, because it reads User.getCurrent().getId(). Success stores the order
     * and chains to checkout; failure is only logged.
     */
    public void createOrder() {
        RetrofitAdapter.getInstance().create(OrderAPI.class)
                .createOrder(mProduct.getId(), User.getCurrent().getId(), 0)
                .enqueue(new BaseApiListener<Order>() {
                    @Override
                    protected void onApiSuccess(Order data) {
                        Log.e("####", JSONUtil.toJSON(data));
                        mOrder = data;
                        checkout(mOrder);
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {
                        Log.e("####", error.getMessage());
                    }
                });
    }

    /**
     * Passes the order id in both of the first two arguments; the Payment it returns holds the
     * fields doPay signs into the WeChat request.
     */
    public void checkout(Order order) {
        RetrofitAdapter.getInstance().create(OrderAPI.class)
                .checkout(order.getId(), order.getId(), User.getCurrent().getId(),
                        "app", "com.synenex.english")
                .enqueue(new BaseApiListener<Payment>() {
                    @Override
                    protected void onApiSuccess(Payment data) {
                        Log.e("####", "checkout success");
                        doPay(data);
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {
                        Log.e("####", error.getMessage());
                    }
                });
    }

    /**
     * Copies the server-provided signing fields from the payment's extra args into a PayReq and
     * hands it to WeChat. Any exception, such as missing extra args, is caught and printed, and
     * then no request is sent. The outcome arrives later as a PayCallbackEvent.
     */
    public void doPay(Payment pay) {
        TrackUtil.trackEvent("product", "call_pay");
        try {
            PayReq request = new PayReq();
            request.appId = pay.getExtra_args().getAppid();
            request.partnerId = pay.getExtra_args().getPartnerid();
            request.prepayId = pay.getExtra_args().getPrepayid();
            request.nonceStr = pay.getExtra_args().getNoncestr();
            request.timeStamp = pay.getExtra_args().getTimestamp();
            request.packageValue = pay.getExtra_args().get_package();
            request.sign = pay.getExtra_args().getSign();
            request.extData = "";
            api.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Exchanges a WeChat auth code for a user and sets it as the current user. It refreshes the
     * unlocked albums and then recomputes isUnlock: an owned product hides the bar and redraws the
     * video list without lock marks, while a locked one goes on with the purchase through
     * buyClick.
     */
    private void login(String code) {
        RetrofitAdapter.getInstance().create(UserAPI.class)
                .loginWechat("app", "android", code, "com.synenex.english")
                .enqueue(new BaseApiListener<User>() {
                    @Override
                    protected void onApiSuccess(User user) {
                        if (user == null) {
                            return;
                        }
                        Preferences.getPreferences(AppCxt.getApplication()).saveLatestLoginChannel("微信");
                        User.setCurrent(user);
                        User.updateUnlockAlbum(new Runnable() {
                            @Override
                            public void run() {
                                isUnlock = User.isProductUnlock(mProductId);
                                if (isUnlock) {
                                    bottomBar.setVisibility(View.GONE);
                                    if (videoAdapter != null) {
                                        videoAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    buyClick();
                                }
                            }
                        });
                        // Posted right after the unlock refresh is requested, so other receivers
                        // learn of the login without waiting for that refresh.
                        EventBus.getDefault().post(new LoginEvent());

                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {
                        showToast("登录失败:" + error.getMessage());
                    }
                });
    }

    /**
     * Marks the event as used before logging in, so the same auth code is not handled twice by
     * receivers that check isUsed.
     */
    public void onEventMainThread(WXLoginEvent event) {
        if (event.isUsed()) return;
        event.setUsed(true);
        login(event.getCode());
    }

    /**
     * Delivered on the main thread by EventBus. A positive result runs doAfterPay; otherwise a
     * cancellation toast is shown.
     */
    public void onEventMainThread(PayCallbackEvent event) {
        if (event.isPayResult()) {
            TrackUtil.trackEvent("product", "pay_success");
            doAfterPay();
        } else {
            TrackUtil.trackEvent("product", "pay_cancel");
            ToastUtils.showShort("支付已取消");
        }
    }

    /**
     * The lines after updateUnlockAlbum switch the bottom bar to the go-to-course button at once,
     * without waiting for the refresh. The refresh callback then recomputes isUnlock and sends the
     * user on to the next screen.
     */
    public void doAfterPay() {
        User.updateUnlockAlbum(new Runnable() {
            @Override
            public void run() {
                isUnlock = User.isProductUnlock(mProductId);
                if (isUnlock) {
                    bottomBar.setVisibility(View.GONE);
                }


                // Only when the video tab exists is the list redrawn and opened, because a count
                // of 2 means renderVideos has run.
                if (adapter.getCount() == 2) {
                    videoAdapter.notifyDataSetChanged();
                    vp.setCurrentItem(1);
                }

                // A product with extra_package 1 opens the address screen with the order id.
                // Otherwise a course router opens that course by its last path segment, so a
                // router ending in /42 opens course 42. Any other router goes to
                // Utility.parseTargetUrl.
                if (mProduct.getExtra_package() == 1) {
                    Intent intent = new Intent(ProductActivity.this, AddressActivity.class);
                    intent.putExtra("order_id", String.valueOf(mOrder.getId()));
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(mProduct.getRouter())) {
                    String router = mProduct.getRouter();
                    if (router.startsWith("doremi://shubao_course/")) {
                        String courseId = router.substring(router.lastIndexOf('/') + 1);
                        FlutterUtils.openCourse(ProductActivity.this, courseId, true);
                    } else {
                        Utility.parseTargetUrl(ProductActivity.this, mProduct.getRouter());
                    }
                }
            }
        });
        bottomBar.setVisibility(View.VISIBLE);
        btnGo.setVisibility(View.VISIBLE);
        btnBuy.setVisibility(View.GONE);
        originalPrice.setVisibility(View.GONE);
        price.setVisibility(View.GONE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * One ProductImageView per cover url; drawing the image is left to ProductImageView.render.
     */
    private class BannerPagerAdapter extends PagerAdapter {


        private List<String> banners;

        public BannerPagerAdapter(List<String> list) {
            banners = list;
        }


        @Override
        public int getCount() {
            return banners.size();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ProductImageView imageView = new ProductImageView(container.getContext());
            imageView.render(banners.get(position));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }


    }
}
