// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served by any registry): makes the
// IWXAPI (see WXApiStandIn for what it does).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // checkSignature is ignored here, unlike in the SDK.
        return new WXApiStandIn(context.getApplicationContext(), appId);
    }
}
