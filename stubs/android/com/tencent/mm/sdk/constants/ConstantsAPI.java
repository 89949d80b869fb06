// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served by any registry): the command
// types a response reports through getType(). The app's WXEntryActivity compares with 1 and 2.
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
