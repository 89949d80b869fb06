/*
 * A dialog that offers WeChat and QQ login. Either button disables itself for two seconds, sets
 * action, dismisses the dialog and then starts that client's login from the activity given at
 * construction. A QQ success posts the QQUser on the default EventBus; cancel and failure do
 * nothing here. isAction tells a caller whether the dialog closed through a login button rather
 * than through an outside tap.
 */
package com.synenex.english.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synenex.english.R;
import com.synenex.english.data.QQUser;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;
import com.synenex.english.util.share.QQClient;
import com.synenex.english.util.share.WeChatClient;

import de.greenrobot.event.EventBus;

public class LoginDialog extends Dialog {

    private Activity mActivity;

    @BindView(R.id.latest_login_channel)
    TextView latestLoginChannel;
    @BindView(R.id.wechat_login)
    TextView btnWechat;

    private boolean action = false;

    public LoginDialog(@NonNull Activity activity) {
        // requestWindowFeature has to come before setContentView, which Android requires for
        // window features.
        super(activity, R.style.ZZDialogDimEnabled);
        mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE); //不显示标题
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.view_login_dialog);
        // Bound after setContentView so the views it looks up already exist.
        ButterKnife.bind(this);
        // The event is logged when the dialog is built, not when it is shown.
        TrackUtil.trackEvent("login_dialog", "show");
    }


    @OnClick(R.id.wechat_login)
    public void wechatLogin(View view) {
        TrackUtil.trackEvent("login_dialog", "wechat_click");
        Utility.disableFor2Seconds(view);
        // action is set before dismiss, so anything reacting to the dismissal already sees true.
        action = true;
        dismiss();
        // The parameter is @NonNull; this check only matters if null is passed anyway.
        if (mActivity != null) {
            WeChatClient.getInstance(mActivity).login();
        }
    }

    @OnClick(R.id.qq_login)
    public void qqLogin(View view) {
        Utility.disableFor2Seconds(view);
        action = true;
        dismiss();
        if (mActivity != null) {
            QQClient.getInstance().login(mActivity, new QQClient.QQLoginCallback() {
                @Override
                public void loginSuccess(QQUser user) {
                    EventBus.getDefault().post(user);
                }

                @Override
                public void loginCancel() {

                }

                @Override
                public void loginFailure() {

                }
            });
        }
    }

    public boolean isAction() {
        return action;
    }
}
