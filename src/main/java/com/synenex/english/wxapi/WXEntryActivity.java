/*
 * Handles WeChat SDK callbacks in a short-lived activity. onCreate and onNewIntent pass the
 * launching intent to the API object, which calls back onResp. A successful login response posts
 * the returned auth code on the default EventBus. A successful share shows a toast and posts an
 * unlock event. Every response ends with finish().
 */
package com.synenex.english.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.synenex.english.R;
import com.synenex.english.event.UnLockEvent;
import com.synenex.english.event.WXLoginEvent;
import com.synenex.english.view.ShareBottomPop;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxAPI;
    /**
     * Static, so the latest login code outlives this activity instance, which finishes after each
     * response.
     */
    private static String loginCode;

    /**
     * Compared with baseResp.getType() in onResp to tell a login response from a share response.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls return this redelivered intent
        // rather than the one that first created the activity.
        setIntent(intent);
        wxAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Error codes other than ERR_OK and ERR_USER_CANCEL match no case and fall straight
        // through to finish() with no feedback.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                int type = baseResp.getType();
                switch (type) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //拿到了微信返回的code,通知登录
                        if (baseResp instanceof SendAuth.Resp) {
                            loginCode = ((SendAuth.Resp) baseResp).code;
                            EventBus.getDefault().post(new WXLoginEvent(loginCode));
                            Log.e("####", "post WXLoginEvent");
                        }
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        showToast(R.string.msg_share_success);
                        // The unlock event is posted only after a successful share, never on
                        // cancel or error.
                        EventBus.getDefault().post(new UnLockEvent(ShareBottomPop.Target.MOMNET));
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Both cancel branches are empty, so a cancelled login or share only closes the
                // activity.
                if (baseResp.getType() == RETURN_MSG_TYPE_SHARE) {
                    //分享取消
                } else {
                    //登录取消
                }
                break;
        }

        // Runs for every response, so this activity never stays on screen after WeChat returns.
        finish();
    }

    private void showToast( @StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
