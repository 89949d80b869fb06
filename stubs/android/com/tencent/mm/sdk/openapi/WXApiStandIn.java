// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served by any registry). It plays the
// WeChat app on this device: it answers only when a package "com.tencent.mm" is installed (a test
// installs one through Robolectric's package manager), sends nothing anywhere, and hands its
// answer to the app's <package>.wxapi.WXEntryActivity (sign-in, share) or
// <package>.wxapi.WXPayEntryActivity (pay) in an Intent that handleIntent turns back into a
// BaseResp. Sign-in answers ERR_OK with a fresh code, share ERR_OK, pay ERR_USER_CANCEL (unpaid)
// unless a test has called setPaid(true).
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.UUID;

public class WXApiStandIn implements IWXAPI {
    private static final String TAG = "WXAPI";
    static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static boolean paid;

    /** Only a test calls this: the following pay requests answer paid (true) or unpaid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    private final Context context;
    private String appId;

    WXApiStandIn(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        Log.i(TAG, "registerApp " + appId);
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean sendReq(BaseReq req) {
        Log.i(TAG, "sendReq type " + req.getType() + " for " + appId);
        // Unlike the SDK, nothing calls req.checkArgs first, so a request with missing fields
        // still gets an answer.
        if (!isWXAppInstalled()) {
            return false;
        }
        BaseResp resp;
        String entry;
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = UUID.randomUUID().toString().replace("-", "");
            resp = auth;
            entry = ".wxapi.WXEntryActivity";
        } else if (req instanceof SendMessageToWX.Req) {
            resp = new SendMessageToWX.Resp();
            entry = ".wxapi.WXEntryActivity";
        } else if (req instanceof PayReq) {
            resp = new PayResp();
            entry = ".wxapi.WXPayEntryActivity";
        } else {
            return false;
        }
        // WeChat also echoes a sign-in request's state in its answer; here only transaction is
        // copied.
        resp.transaction = req.transaction;
        resp.errCode = resp instanceof PayResp && !paid ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;

        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent()
                .setClassName(context.getPackageName(), context.getPackageName() + entry)
                .putExtras(extras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no " + entry + " in the app");
            return false;
        }
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // Only answers reach the handler: the SDK also passes requests from WeChat to onReq, which
        // nothing here calls.
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey(BaseResp.EXTRA_TYPE)) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt(BaseResp.EXTRA_TYPE)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                resp = new SendAuth.Resp();
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp();
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp();
                break;
            default:
                return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
