// Stand-in for the QQ open SDK (com.tencent.tauth, not served by any registry): the outcome of a
// QQ sign-in, share or user-info call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
