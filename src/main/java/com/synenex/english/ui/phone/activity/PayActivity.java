/*
 * Presents a WeChat Pay or Alipay choice and records analytics through TrackUtil. Picking either
 * option shows a shared loading dialog and posts a message to InnerHandler ten seconds later. If
 * the dialog is still showing then, the handler dismisses it and shows a payment-failure toast.
 * Tapping the root layout or the cancel text finishes the activity, and every onResume logs a page
 * view.
 */
package com.synenex.english.ui.phone.activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synenex.english.R;
import com.synenex.english.ui.base.UIBaseActivity;
import com.synenex.english.util.ToastUtils;
import com.synenex.english.util.TrackUtil;

import java.lang.ref.WeakReference;

public class PayActivity extends UIBaseActivity implements View.OnClickListener {

    private static final String PAGE_NAME = "pay";
    private static final String PV = "view";
    private static final String PAGE_EVENT_WECHAT_CLICK = "wechat.click";
    private static final String PAGE_EVENT_ALIPAY_CLICK = "alipay.click";

    private RelativeLayout mRootRl;
    private LinearLayout mWechatPayLl;
    private LinearLayout mAlipayLl;
    private TextView mCancelTv;

    private ProgressDialog mLoadingDialog;
    private InnerHandler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        mRootRl = (RelativeLayout) findViewById(R.id.rl_root_pay);
        mRootRl.setOnClickListener(this);

        mWechatPayLl = (LinearLayout) findViewById(R.id.ll_wechat_pay);
        mWechatPayLl.setOnClickListener(this);

        mAlipayLl = (LinearLayout) findViewById(R.id.ll_alipay);
        mAlipayLl.setOnClickListener(this);

        mCancelTv = (TextView) findViewById(R.id.tv_pay_cancel);
        mCancelTv.setOnClickListener(this);

        initLoadingDialog();
        // The handler is created after initLoadingDialog so it references the dialog instance
        // rather than null.
        mHandler = new InnerHandler(mLoadingDialog);
    }

    @Override
    protected void onResume() {
        super.onResume();

        TrackUtil.trackEvent(PAGE_NAME, PV);
    }

    private void initLoadingDialog() {
        // Creates the dialog at most once; onClick calls this again before each show, which then
        // reuses the existing instance. From Lollipop on it uses the Material dialog theme.
        if (mLoadingDialog == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mLoadingDialog = new ProgressDialog(this, android.R.style.Theme_Material_Dialog);
            } else {
                mLoadingDialog = new ProgressDialog(this);
            }
            mLoadingDialog.setMessage("请稍候...");
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_root_pay:
            case R.id.tv_pay_cancel:
                finish();
                break;
            case R.id.ll_wechat_pay:
                initLoadingDialog();
                mLoadingDialog.show();
                // 10 * 1000 = 10,000 ms. Earlier timeout messages are not removed, so after
                // several taps the first to arrive dismisses the dialog, and later ones find it
                // hidden and do nothing.
                mHandler.sendEmptyMessageDelayed(0, 10 * 1000);

                TrackUtil.trackEvent(PAGE_NAME, PAGE_EVENT_WECHAT_CLICK);
                break;
            case R.id.ll_alipay:
                initLoadingDialog();
                mLoadingDialog.show();
                mHandler.sendEmptyMessageDelayed(0, 10 * 1000);

                TrackUtil.trackEvent(PAGE_NAME, PAGE_EVENT_ALIPAY_CLICK);
                break;
            default:
                break;
        }
    }

    /**
     * Static and holding the dialog only through a WeakReference, so queued delayed messages do
     * not keep the dialog strongly reachable.
     */
    private static class InnerHandler extends Handler {
        private WeakReference<ProgressDialog> mWeakLoadingDialog;

        private InnerHandler(ProgressDialog loadingDialog) {
            mWeakLoadingDialog = new WeakReference<ProgressDialog>(loadingDialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Nothing happens if the dialog has been collected or already dismissed. The toast
            // appears only when this timeout actually closes it.
            if (mWeakLoadingDialog.get() != null && mWeakLoadingDialog.get().isShowing()) {
                mWeakLoadingDialog.get().dismiss();
                ToastUtils.showShort("支付失败，未知错误！");
            }
        }
    }
}
