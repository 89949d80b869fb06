// Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk, not served by any registry): the text of a
// Weibo post.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
