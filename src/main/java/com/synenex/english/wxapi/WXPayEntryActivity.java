/*
 * Turns a WeChat SDK pay response into one PayCallbackEvent on the EventBus, then closes the
 * screen.
 */
package com.synenex.english.wxapi;

import com.synenex.english.event.PayCallbackEvent;
import com.tencent.mm.sdk.modelbase.BaseResp;

import de.greenrobot.event.EventBus;

/**
 * Receives the WeChat SDK's pay result. WXEntryActivity parses the launching intent and calls
 * onResp, which here posts a PayCallbackEvent: paid only for ERR_OK.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        PayCallbackEvent event = new PayCallbackEvent();
        event.setPayMethod(PayCallbackEvent.PAY_METHOD_WECHAT);
        // Cancel, failure and every other error code count as unpaid.
        event.setPayResult(baseResp.errCode == BaseResp.ErrCode.ERR_OK);
        EventBus.getDefault().post(event);
        finish();
    }
}
