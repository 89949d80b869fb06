// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk, not served by any registry): a Weibo post
// of text and image.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
