// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served by any registry): a request the
// app hands to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
