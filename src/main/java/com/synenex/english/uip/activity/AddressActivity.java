/*
 * Reads the recipient's name, phone and address parts from text fields and posts them, with the
 * order id and the current user's id, through OrderAPI.addAddress. The reply reaches one of two
 * callbacks. Success writes the saved message into the result line and a toast. Failure writes the
 * server's message there and toasts the error. When no user is logged in, nothing is sent.
 */
package com.synenex.english.uip.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.OrderAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.Order;
import com.synenex.english.data.User;
import com.synenex.english.ui.base.UIBaseActivity;

/**
 * Shipping address of a paid order whose product comes with an extra package. Started with the
 * String extra "order_id"; sends the address to the server and shows its answer.
 */
public class AddressActivity extends UIBaseActivity {

    /**
     * Read once in onCreate. It is null if the intent carries no such extra, and is then passed on
     * as it is.
     */
    private String orderId;
    private EditText name, phone, province, city, district, detail, postCode;
    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        orderId = getIntent().getStringExtra("order_id");
        name = findViewById(R.id.address_name);
        phone = findViewById(R.id.address_phone);
        province = findViewById(R.id.address_province);
        city = findViewById(R.id.address_city);
        district = findViewById(R.id.address_district);
        detail = findViewById(R.id.address_detail);
        postCode = findViewById(R.id.address_post_code);
        result = findViewById(R.id.address_result);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.address_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Fields are read at tap time, so edits made after an earlier failure are what the next
     * request sends.
     */
    private void submit() {
        User user = User.getCurrent();
        // With no logged-in user the tap does nothing and shows no message.
        if (user == null) {
            return;
        }
        // Arguments follow the API method's order: the order id, the user id, then the seven
        // fields from name to post code.
        RetrofitAdapter.getInstance().create(OrderAPI.class)
                .addAddress(orderId, user.getId(), text(name), text(phone), text(province),
                        text(city), text(district), text(detail), text(postCode))
                .enqueue(new BaseApiListener<Order>() {
                    @Override
                    protected void onApiSuccess(Order order) {
                        // The same string resource goes to both the result line and the toast.
                        result.setText(R.string.address_saved);
                        showToast(getString(R.string.address_saved));
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage error) {
                        // The result line keeps the error text, so it stays visible after the
                        // toast is gone.
                        result.setText(error.getMessage());
                        showToast(error);
                    }
                });
    }

    /**
     * Trimmed so that spaces typed around a value are not sent. An empty field gives an empty
     * string, not null.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }
}
