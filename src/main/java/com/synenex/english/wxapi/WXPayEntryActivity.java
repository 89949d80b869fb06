package com.synenex.english.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.synenex.english.event.PayCallbackEvent;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * Receives the WeChat SDK's pay result. handleIntent parses the launching intent and calls onResp,
 * which posts a PayCallbackEvent: paid only for ERR_OK.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        PayCallbackEvent event = new PayCallbackEvent();
        event.setPayMethod(PayCallbackEvent.PAY_METHOD_WECHAT);
        event.setPayResult(baseResp.errCode == BaseResp.ErrCode.ERR_OK);
        EventBus.getDefault().post(event);
        finish();
    }
}
