/*
 * Drives the product page under Robolectric against StubServer. Each test opens the page through
 * its app route, then taps catalogue rows, the buy button or the share button, and feeds WeChat's
 * answer intents back into WXEntryActivity or WXPayEntryActivity. setUp logs out, clears the paid
 * flag of WXApiStandIn, installs a WeChat package, turns Wi-Fi on and empties the queue of started
 * activities, so every test begins logged out with nothing pending. Helpers pump the main looper
 * through StartHost.idleUntil. They read started intents one at a time from the shadow
 * application, and reading removes each intent from the queue. Orders and users are checked by
 * reading StubServer's stored records.
 */
package com.synenex.english.uip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.synenex.english.R;
import com.synenex.english.StartHost;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.UserAPI;
import com.synenex.english.data.BoughtProduct;
import com.synenex.english.data.User;
import com.synenex.english.server.StubServer;
import com.synenex.english.ui.player.VideoPlayerActivityV5;
import com.synenex.english.view.LoginDialog;
import com.synenex.english.wxapi.WXEntryActivity;
import com.synenex.english.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXApiStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The product page (doremi://product/:product_id) on data from the server stand-in: its catalogue
 * lock, login, buying through the WeChat stand-in, the pay answer and the free product's share.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductPurchaseTest {
    private Application app;

    @BeforeClass
    public static void serverUp() throws Exception {
        // Runs once before any test, so all tests share what the server stores. That is why tests
        // compare order counts and pick a user's last order rather than expecting empty tables.
        StartHost.serverUp();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Starting logged out makes the buy button take the login path unless a test sets a
        // current user itself.
        User.logout();
        // With the flag off, the pay answer ends as a cancellation, which
        // buyWhileLoggedInCreatesOrderAndEndsUnpaid relies on.
        WXApiStandIn.setPaid(false);
        // The device: WeChat is installed and Wi-Fi is connected.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        StartHost.wifiOn();
        // Drops every intent already queued, so nextStarted inside a test returns only intents
        // that the test caused.
        drainStarted();
    }

    @After
    public void tearDown() {
        // Cleared again so a flag turned on by a test is not left on after this class.
        WXApiStandIn.setPaid(false);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void lockedCatalogueRowRefusesToPlayAndBoughtProductPlays() throws Exception {
        ProductActivity page = open(13);
        RecyclerView catalogue = catalogue(page);
        // unlock_by_default is 2: row 2 is locked while product 13 is not bought.
        StartHost.tap(row(catalogue, 2));
        // The toast appears and no activity starts, so the lock stops the tap before any
        // navigation.
        assertEquals("购买解锁后才能观看哦", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // The purchase is made on the server directly rather than through the page, so that only
        // the unlock path is under test.
        User user = login("catalogue");
        User.setCurrent(user);
        buyOnServer(user, 13);
        // A one-element array, because the lambda can only capture effectively final locals but
        // must still flip the flag.
        boolean[] updated = {false};
        User.updateUnlockAlbum(() -> updated[0] = true);
        // updateUnlockAlbum finishes asynchronously, so the looper is pumped until its callback
        // has run.
        await(() -> updated[0]);
        assertTrue(User.isProductUnlock(13));

        // The page is opened again because the first one was built while product 13 was locked.
        // The new page hides its bottom bar and lets row 2 start the player.
        page = open(13);
        assertEquals(View.GONE, page.findViewById(R.id.bottom_bar).getVisibility());
        StartHost.tap(row(catalogue(page), 2));
        Intent play = nextStarted();
        assertNotNull(play);
        assertEquals(VideoPlayerActivityV5.class.getName(), play.getComponent().getClassName());
    }

    @Test
    public void buyWhileLoggedOutOpensLoginDialog() throws Exception {
        ProductActivity page = open(13);
        // The server keeps orders from earlier tests, so the count is taken first; an unchanged
        // count shows that no order was made while logged out.
        int orders = StubServer.stored("orders").size();
        click(page.findViewById(R.id.btn_buy));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(orders, StubServer.stored("orders").size());
    }

    @Test
    public void wechatLoginStoresServersUser() throws Exception {
        ProductActivity page = open(13);
        click(page.findViewById(R.id.btn_buy));
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.wechat_login));

        // Tapping WeChat login starts WXEntryActivity with an auth response in its extras.
        Intent answer = nextStarted();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        SendAuth.Resp auth = new SendAuth.Resp();
        // The same extras the activity will get are read here to learn the code it sends to the
        // server.
        auth.fromBundle(answer.getExtras());
        // Creating the activity is enough for it to handle the answer; login then completes
        // asynchronously.
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        await(() -> User.getCurrent() != null);

        JsonObject stored = null;
        // Finds the server user whose account equals the code; if there are several matches, the
        // last one wins.
        for (JsonObject u : StubServer.stored("users")) {
            if (u.get("account").getAsString().equals(auth.code)) stored = u;
        }
        assertNotNull(stored);
        assertEquals("wechat", stored.get("source").getAsString());
        assertEquals(stored.get("id").getAsString(), User.getCurrent().getId());
    }

    @Test
    public void buyWhileLoggedInCreatesOrderAndEndsUnpaid() throws Exception {
        User user = login("unpaid");
        User.setCurrent(user);
        ProductActivity page = open(13);
        click(page.findViewById(R.id.btn_buy));

        // Waits for the pay answer, skipping any other intents started on the way.
        Intent answer = awaitStarted(WXPayEntryActivity.class);
        // The order already exists before the answer arrives: it is unpaid and carries payment
        // data.
        JsonObject order = lastOrderOf(user);
        assertEquals(13, order.get("product_id").getAsInt());
        assertEquals("unpaid", order.get("status").getAsString());
        assertTrue(order.has("payment"));

        // The paid flag is off, so this answer shows the cancel toast, product 13 stays locked and
        // the buy bar stays visible.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).create();
        idle();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(User.isProductUnlock(13));
        assertEquals(View.VISIBLE, page.findViewById(R.id.bottom_bar).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_buy).getVisibility());
    }

    @Test
    public void paidAnswerUnlocksThroughBoughtProductsAndOpensAddress() throws Exception {
        User user = login("paid");
        User.setCurrent(user);
        // Product 14 comes with a book pack (extra_package 1).
        ProductActivity page = open(14);
        // Set before tapping buy, so the pay answer that follows reports success.
        WXApiStandIn.setPaid(true);
        click(page.findViewById(R.id.btn_buy));
        Intent answer = awaitStarted(WXPayEntryActivity.class);
        JsonObject order = lastOrderOf(user);
        // The payment provider tells the server.
        StubServer.markPaid(order.get("id").getAsInt());

        // The answer arrives only after the server has marked the order paid.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).create();
        // Because product 14 has a book pack, the address screen opens, carrying the order id as a
        // string.
        Intent address = awaitStarted(AddressActivity.class);
        assertEquals(order.get("id").getAsString(), address.getStringExtra("order_id"));
        assertTrue(User.isProductUnlock(14));
        // The page that was already open hides its bottom bar without being reopened, unlike the
        // catalogue test.
        assertEquals(View.GONE, page.findViewById(R.id.bottom_bar).getVisibility());
    }

    @Test
    public void freeProductShareKeepsItAndReachesWeChat() throws Exception {
        // Product 15 is free, so its share button is visible.
        ProductActivity page = open(15);
        View share = page.findViewById(R.id.btn_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        click(share);
        awaitStarted(WXEntryActivity.class);
        // Sharing keeps the product under the Hawk key "free_products"; the empty list is the
        // default when nothing is stored.
        List<BoughtProduct> free = Hawk.get("free_products", new ArrayList<>());
        assertEquals(1, free.size());
        assertEquals(15, free.get(0).getProduct_id());
    }

    // ---- helpers ----

    /** Opens the product page the way the app does, through its route. */
    private ProductActivity open(int productId) throws Exception {
        // The route starts ProductActivity through the shadow application. The test takes that
        // intent and builds the activity from it, taking it through its full setup.
        Routers.open(app, "doremi://product/" + productId);
        Intent intent = nextStarted();
        assertEquals(ProductActivity.class.getName(), intent.getComponent().getClassName());
        ProductActivity page = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.name);
        // The name is filled only once the product's details arrive, so a non-empty name means the
        // page has its data.
        await(() -> name.getText().length() > 0);
        return page;
    }

    private RecyclerView catalogue(ProductActivity page) throws Exception {
        ViewPager vp = page.findViewById(R.id.vp);
        // The pager gets its two pages after loading; the second page holds the catalogue.
        await(() -> vp.getAdapter().getCount() == 2);
        vp.setCurrentItem(1);
        idle();
        RecyclerView[] list = {null};
        // Scans every pager child, since the child order need not follow the page order. It keeps
        // a list with more than two items, so row 2 exists; if several lists qualify, the last one
        // wins.
        await(() -> {
            for (int i = 0; i < vp.getChildCount(); i++) {
                RecyclerView r = vp.getChildAt(i).findViewById(R.id.recycler_view);
                if (r != null && r.getAdapter() != null && r.getAdapter().getItemCount() > 2) list[0] = r;
            }
            return list[0] != null;
        });
        return list[0];
    }

    private View row(RecyclerView list, int position) throws Exception {
        // Scrolling alone does not bind the row at once, so the test waits until a view holder
        // exists for that position.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The page scrolls the row into view.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        return row;
    }

    /**
     * Logs in through the app's own UserAPI with System.nanoTime appended to the code, so no two
     * calls send the same code. The user is not made current here; callers do that with
     * User.setCurrent.
     */
    private User login(String code) throws Exception {
        return RetrofitAdapter.getInstance().create(UserAPI.class)
                .loginWechat("app", "android", code + System.nanoTime(), "com.synenex.english")
                .execute().body().getData();
    }

    /** An order of the user for the product, paid on the server as the payment provider would. */
    private int buyOnServer(User user, int productId) throws Exception {
        // Creates the order through OrderAPI for the user, then marks it paid by its id.
        int id = RetrofitAdapter.getInstance().create(com.synenex.english.api.OrderAPI.class)
                .createOrder(String.valueOf(productId), user.getId(), 0).execute().body().getData().getId();
        StubServer.markPaid(id);
        return id;
    }

    /**
     * Returns the user's last match in the server's stored list, and fails the test if the user
     * has none.
     */
    private JsonObject lastOrderOf(User user) {
        JsonObject last = null;
        for (JsonObject o : StubServer.stored("orders")) {
            if (o.get("user_id").getAsString().equals(user.getId())) last = o;
        }
        assertNotNull(last);
        return last;
    }

    /**
     * Idles first so pending loads and layout settle, and asserts that a click listener ran. It
     * idles again afterwards so that work posted by the click runs.
     */
    private static void click(View view) {
        idle();
        assertTrue(view.performClick());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void drainStarted() {
        while (nextStarted() != null) {
        }
    }

    /**
     * Each pass empties the queue, so intents for other activities are consumed and dropped. If
     * several intents match, the last one is returned.
     */
    private Intent awaitStarted(Class<?> activity) throws Exception {
        Intent[] found = {null};
        await(() -> {
            Intent next;
            while ((next = nextStarted()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void await(BooleanSupplier done) {
        StartHost.idleUntil(done);
    }
}
