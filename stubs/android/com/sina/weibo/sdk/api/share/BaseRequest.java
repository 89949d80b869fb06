// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk, not served by any registry): a request sent
// through IWeiboShareAPI.sendRequest.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
    public String transaction;
}
