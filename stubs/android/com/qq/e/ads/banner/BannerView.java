// Stand-in for the GDT ads SDK (com.qq.e, not served by any registry). ADUtil.checkTencentLib
// looks this class up by name to learn that the ads SDK is present; nothing else uses it.
package com.qq.e.ads.banner;

public final class BannerView {
    private BannerView() {
    }
}
