// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served by any registry): an image to
// share, kept as PNG bytes.
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;

    public WXImageObject(Bitmap bitmap) {
        imageData = bitmap == null ? null : WXMediaMessage.png(bitmap);
    }
}
