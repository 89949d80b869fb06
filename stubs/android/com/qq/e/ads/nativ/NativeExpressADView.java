// Stand-in for the GDT ads SDK (com.qq.e, not served by any registry): the native ad view, which
// the app names as a field type only.
package com.qq.e.ads.nativ;

public class NativeExpressADView {
}
