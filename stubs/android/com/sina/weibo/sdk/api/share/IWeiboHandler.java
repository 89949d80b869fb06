// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk, not served by any registry): the mark of an
// activity that takes Weibo answers, and the answer callback.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse response);
    }
}
