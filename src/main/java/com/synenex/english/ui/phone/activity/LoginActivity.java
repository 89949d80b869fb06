/*
 * Runs third-party sign-in for WeChat and QQ and hands the outcome to the caller through
 * setResult. onCreate shows a LoginDialog and listens on EventBus. A WXLoginEvent drives login,
 * which trades its code for an access token; getUserInfo then fetches the WeChat profile, and
 * loginThirdParty sends it to the backend. A QQUser event goes straight to the QQ overload of
 * loginThirdParty. Backend success stores the User as current and returns RESULT_OK, while token,
 * network and backend failures return RESULT_CANCELED, each followed by finish.
 */
package com.synenex.english.ui.phone.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.UserAPI;
import com.synenex.english.data.QQUser;
import com.synenex.english.data.User;
import com.synenex.english.data.WXRespData;
import com.synenex.english.data.WXUserInfo;
import com.synenex.english.event.WXLoginEvent;
import com.synenex.english.util.JSONUtil;
import com.synenex.english.util.share.QQClient;
import com.synenex.english.view.LoginDialog;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoginActivity extends Activity {
    /**
     * Request code the caller should match in its onActivityResult to pick up this activity's
     * RESULT_OK or RESULT_CANCELED.
     */
    public static final int CODE_REQUEST_LOGIN = 0x101;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), CODE_REQUEST_LOGIN);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registration must happen before any login event arrives so the onEventMainThread
        // handlers receive it. onDestroy unregisters to stop delivery to a finished activity.
        EventBus.getDefault().register(this);
        final LoginDialog dialog = new LoginDialog(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // A dismissal without isAction reporting true counts as a cancel. Otherwise the
                // activity stays open, waiting for the event that carries the chosen login's
                // result.
                if (!dialog.isAction()) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getUserInfo(final WXRespData wr) {
        OkHttpClient client = new OkHttpClient();
        // The host defaults to the WeChat API but can be overridden with the wechat.api.url system
        // property. The token response's access_token and openid go into the query string.
        Request req = new Request.Builder()
                .url(System.getProperty("wechat.api.url", "https://api.weixin.qq.com/") + "sns/userinfo?access_token=" + wr.getAccess_token() + "&openid=" + wr.getOpenid())
                .build();

        client.newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's callback thread. If JSONUtil returns null, loginThirdParty
                // returns without setting a result or finishing.
                WXUserInfo info = JSONUtil.toObject(response.body().string(), WXUserInfo.class);
                loginThirdParty(info);
            }
        });
    }

    private void login(String code) {
        RetrofitAdapter.getInstance().create(UserAPI.class)
                .getWechatAccessToken("YOUR_WECHAT_APP_ID", code)
                .enqueue(new BaseApiListener<WXRespData>() {
                    @Override
                    protected void onApiSuccess(WXRespData respData) {
                        // An errcode of zero or below is taken as success. A positive errcode or a
                        // null body cancels and finishes without a toast.
                        if(respData != null && respData.getErrcode() <= 0){
                            getUserInfo(respData);
                        } else {
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage errorMessage) {
                        showToast("登录失败:" + errorMessage.getMessage());
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
    }

    /**
     * Signs into the backend with the WeChat profile, using its unionid as the account key and the
     * whole profile as JSON. On success it records 微信 as the latest login channel.
     */
    private void loginThirdParty(final WXUserInfo userInfo) {
        if(userInfo == null){
            return;
        }
        // 3 = WeChat login channel
        RetrofitAdapter.getInstance().create(UserAPI.class)
                .loginThirdParty(3, userInfo.getUnionid(), JSONUtil.toJSON(userInfo))
                .enqueue(new BaseApiListener<User>() {
                    @Override
                    protected void onApiSuccess(User user) {
                        showToast("登录成功!");
                        Preferences.getPreferences(AppCxt.getApplication()).saveLatestLoginChannel("微信");
                        User.setCurrent(user);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage errorMessage) {
                        showToast("登录失败:" + errorMessage.getMessage());
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
    }

    /**
     * QQ counterpart of the WeChat overload: the openId is the account key and QQ is recorded as
     * the latest channel.
     */
    private void loginThirdParty(final QQUser userInfo) {
        if(userInfo == null){
            return;
        }
        // 4 = QQ login channel
        RetrofitAdapter.getInstance().create(UserAPI.class)
                .loginThirdParty(4, userInfo.getOpenId(), JSONUtil.toJSON(userInfo))
                .enqueue(new BaseApiListener<User>() {
                    @Override
                    protected void onApiSuccess(User user) {
                        showToast("登录成功!");
                        Preferences.getPreferences(AppCxt.getApplication()).saveLatestLoginChannel("QQ");
                        User.setCurrent(user);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void onApiFailure(ApiErrorMessage errorMessage) {
                        showToast("登录失败:" + errorMessage.getMessage());
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
    }

    public void onEventMainThread(WXLoginEvent event) {
        Log.e("####", "youzan receive WXLoginEvent");
        // The used flag makes one event object start at most one login, even if it reaches this
        // handler more than once.
        if (event.isUsed()) {
            return;
        }
        event.setUsed(true);
        login(event.getCode());
    }

    public void onEventMainThread(QQUser user) {
        // A QQUser without a nickname is ignored and the activity keeps waiting.
        if(TextUtils.isEmpty(user.getNickname())){
            return;
        }
        loginThirdParty(user);
    }

    public void showToast(String msg) {
        // Empty messages are skipped, and any exception from building or showing the toast is
        // swallowed so it cannot interrupt the login flow.
        if (TextUtils.isEmpty(msg)) return;
        try {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded to QQClient for its authorization callback; other
        // result codes are not passed on.
        if(resultCode == Activity.RESULT_OK) {
            QQClient.getInstance().authorizeCallBack(requestCode, resultCode, data);
        }
    }


}
