// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk, not served by any registry): the answer to
// a share request.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
}
