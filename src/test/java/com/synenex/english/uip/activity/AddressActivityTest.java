/*
 * Creates a paid order on StubServer through the API interfaces, opens AddressActivity with that
 * order's id, fills every address field and submits. It then waits for the screen's result text.
 * Finally it finds the stored address on the server by order id and checks the user, name, city
 * and post code that arrived.
 */
package com.synenex.english.uip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.synenex.english.R;
import com.synenex.english.StartHost;
import com.synenex.english.api.OrderAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.UserAPI;
import com.synenex.english.data.User;
import com.synenex.english.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The address screen of a paid order sends the address to the server and shows its answer. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @BeforeClass
    public static void serverUp() throws Exception {
        StartHost.serverUp();
    }

    @Test
    public void storesTheAddressOnTheServer() throws Exception {
        // The nanoTime suffix means each run logs in with an id that no earlier run used.
        User user = RetrofitAdapter.getInstance().create(UserAPI.class)
                .loginWechat("app", "android", "address-" + System.nanoTime(), "com.synenex.english")
                .execute().body().getData();
        User.setCurrent(user);
        int orderId = RetrofitAdapter.getInstance().create(OrderAPI.class)
                .createOrder("14", user.getId(), 0).execute().body().getData().getId();
        // The order is marked paid before the screen opens, since the address form belongs to a
        // paid order.
        StubServer.markPaid(orderId);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)
                .putExtra("order_id", String.valueOf(orderId));
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        type(screen, R.id.address_name, "Li Lei");
        type(screen, R.id.address_phone, "13800000000");
        type(screen, R.id.address_province, "Zhejiang");
        type(screen, R.id.address_city, "Hangzhou");
        type(screen, R.id.address_district, "Xihu");
        type(screen, R.id.address_detail, "1 Lake Road");
        type(screen, R.id.address_post_code, "310000");
        screen.findViewById(R.id.address_submit).performClick();

        TextView result = screen.findViewById(R.id.address_result);
        // The submit answers asynchronously; an empty result text means no answer has come yet.
        StartHost.idleUntil(() -> result.getText().length() > 0);
        assertEquals(screen.getString(R.string.address_saved), result.getText().toString());
        JsonObject stored = null;
        // If several addresses match this order, the last one stored is the one checked.
        for (JsonObject address : StubServer.stored("addresses")) {
            if (address.get("order_id").getAsInt() == orderId) {
                stored = address;
            }
        }
        assertNotNull(stored);
        assertEquals(user.getId(), stored.get("user_id").getAsString());
        assertEquals("Li Lei", stored.get("name").getAsString());
        assertEquals("Hangzhou", stored.get("city").getAsString());
        assertEquals("310000", stored.get("post_code").getAsString());
    }

    private static void type(AddressActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
