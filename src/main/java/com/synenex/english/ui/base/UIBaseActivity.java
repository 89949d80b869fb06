/*
 * Base activity that sets up analytics page tracking, EventBus registration and top-bar helpers.
 * onResume and onPause bracket each page for MobclickAgent, and onCreate and onDestroy pair the
 * EventBus register and unregister calls. NetworkChangedEvent is delivered on the main thread and
 * forwarded to the overridable onNetworkChanged hook. Top-bar views are looked up on first use and
 * cached, and each helper does nothing when the layout lacks its view. Key-up and back-press
 * handling swallow exceptions, and showToast skips finishing or destroyed activities.
 */
package com.synenex.english.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.base.NetworkChangedEvent;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class UIBaseActivity extends FragmentActivity {

    public Activity mActivity;
    private ImageView mImageViewLeftTop, mImageViewRightTop;
    private TextView mTextViewTitle;
    private TextView mTextViewRightTop;

    private View mTopbar;
    private View mTopbarExtra;
    private boolean mHideTopbar;
    private TextView mTextViewCounts;

    @Override
    protected void onResume() {
        super.onResume();
        // The page name is the runtime subclass's simple name, so each subclass is tracked as its
        // own page.
        MobclickAgent.onPageStart(mActivity.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd( mActivity.getClass().getSimpleName()); // 保证 onPageEnd 在 onPause 之前调用
        MobclickAgent.onPause(this);
        super.onPause();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        // Registration happens before the flag check, so an activity finished here is still
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 带有 BROUGHT_TO_FRONT 标志时直接结束
            finish();
            return;
        }
    }

    public void onEventMainThread(NetworkChangedEvent event) {
        onNetworkChanged(event.isConnected(), event.getNetType());
    }

    /**
     * Empty by default, so only subclasses that override it react to network changes.
     */
    public void onNetworkChanged(boolean isConnected, int netType) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    protected void showExtraForMiui6(boolean show) {
        if (mTopbarExtra == null) {
            mTopbarExtra = findViewById(R.id.top_bar_extra);
        }
        if (mTopbarExtra != null) {
            mTopbarExtra.setVisibility(show?View.VISIBLE:View.GONE);
        }
    }

    protected void setBackButton(boolean showBack) {
        if (mImageViewLeftTop == null) {
            mImageViewLeftTop = (ImageView) findViewById(R.id.topbar_left_action_image);
        }
        if (mImageViewLeftTop != null) {
            mImageViewLeftTop.setVisibility(View.VISIBLE);
            // Passing false hides the left icon without clearing any earlier click listener.
            if (showBack) {
                mImageViewLeftTop.setImageResource(R.drawable.icon_common_back);
                mImageViewLeftTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            } else {
                mImageViewLeftTop.setVisibility(View.GONE);
            }
        }
    }

    protected void setTopbarLeftAction(int iconResId, View.OnClickListener onClickListener) {
        if (mImageViewLeftTop == null) {
            mImageViewLeftTop = (ImageView) findViewById(R.id.topbar_left_action_image);
        }
        if (mImageViewLeftTop != null) {
            // An id of 0 or less hides the icon, but the listener is still set on the hidden view.
            if (iconResId > 0) {
                mImageViewLeftTop.setImageResource(iconResId);
                mImageViewLeftTop.setVisibility(View.VISIBLE);
            } else {
                mImageViewLeftTop.setVisibility(View.GONE);
            }
            mImageViewLeftTop.setOnClickListener(onClickListener);
        }
    }

    protected void setActivityTitle(int titleResId) {
        if (mTextViewTitle == null) {
            mTextViewTitle = (TextView) findViewById(R.id.topbar_title);
        }
        if (mTextViewTitle != null) {
            mTextViewTitle.setText(titleResId);
        }
    }

    protected void setActivityTitle(String title) {
        if (mTextViewTitle == null) {
            mTextViewTitle = (TextView) findViewById(R.id.topbar_title);
        }
        if (mTextViewTitle != null) {
            mTextViewTitle.setText(title);
        }
    }

    protected void setActivityTitleColor(int color) {
        if (mTextViewTitle == null) {
            mTextViewTitle = (TextView) findViewById(R.id.topbar_title);
        }
        if (mTextViewTitle != null) {
            mTextViewTitle.setTextColor(color);
        }
    }

    protected void setSongCount(String titleResId) {
        if (mTextViewCounts == null) {
            mTextViewCounts = (TextView) findViewById(R.id.topbar_title_count);
        }
        if (mTextViewCounts != null) {

            if (!mTextViewCounts.isShown()) {
                mTextViewCounts.setVisibility(View.VISIBLE);
            }
            // Appends 首 to the given text; for example, "12" shows as "12首". The view is made
            // visible if it was not shown.
            mTextViewCounts.setText(titleResId + "首");
        }
    }

    protected void setTopbarRightIcon(int iconResId) {
        if (mImageViewRightTop == null) {
            mImageViewRightTop = (ImageView) findViewById(R.id.topbar_right_action_image);
        }
        if (mImageViewRightTop != null) {
            if (iconResId > 0) {
                mImageViewRightTop.setVisibility(View.VISIBLE);
                mImageViewRightTop.setImageResource(iconResId);
            } else {
                mImageViewRightTop.setVisibility(View.GONE);
            }

        }
    }

    protected void setTopbarRightAction(int iconResId, View.OnClickListener onClickListener) {
        if (mImageViewRightTop == null) {
            mImageViewRightTop = (ImageView) findViewById(R.id.topbar_right_action_image);
        }
        if (mImageViewRightTop != null) {
            if (iconResId > 0) {
                mImageViewRightTop.setVisibility(View.VISIBLE);
                mImageViewRightTop.setImageResource(iconResId);
            } else {
                mImageViewRightTop.setVisibility(View.GONE);
            }
            mImageViewRightTop.setOnClickListener(onClickListener);
        }
    }

    protected void setTopbarRightAction(String text, View.OnClickListener onClickListener) {
        if (mTextViewRightTop == null) {
            mTextViewRightTop = (TextView) findViewById(R.id.topbar_right_action_text);
        }
        if (mTextViewRightTop != null) {

            // A null text hides the view, while an empty string shows it empty. The listener is
            // set in both cases.
            if (text != null) {
                mTextViewRightTop.setVisibility(View.VISIBLE);
                mTextViewRightTop.setText(text);
            } else {
                mTextViewRightTop.setVisibility(View.GONE);
            }
            mTextViewRightTop.setOnClickListener(onClickListener);
        }
    }

    protected void setTopbarRightText(String text) {
        if (mTextViewRightTop == null) {
            mTextViewRightTop = (TextView) findViewById(R.id.topbar_right_action_text);
        }
        if (mTextViewRightTop != null) {

            if (text != null) {
                mTextViewRightTop.setVisibility(View.VISIBLE);
                mTextViewRightTop.setText(text);
            } else {
                mTextViewRightTop.setVisibility(View.GONE);
            }
        }
    }

    protected View getRootView() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }


    protected void showTopBar() {
        // The mHideTopbar flag skips the lookup when the bar is already in the requested state.
        // The flag starts false, so the first showTopBar call does nothing.
        if (mHideTopbar) {
            mHideTopbar = false;
            findViewById(R.id.topbar).setVisibility(View.VISIBLE);
        }
    }

    protected void hideTopBar() {
        if (!mHideTopbar) {
            mHideTopbar = true;
            findViewById(R.id.topbar).setVisibility(View.GONE);
        }
    }

    protected void setTopbarAlpha(float alpah) {
        findViewById(R.id.topbar).setAlpha(alpah);
    }

    protected void setTitleClickListener(View.OnClickListener onTitleClickListener) {
        // Unlike the other title helpers, this looks the view up again on every call.
        mTextViewTitle = (TextView) findViewById(R.id.topbar_title);
        if (mTextViewTitle != null) {
            mTextViewTitle.setOnClickListener(onTitleClickListener);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void setTopbarBackground(int resid) {
        if (mTopbar == null) {
            mTopbar = findViewById(R.id.top_bar);

        }
        if (mTopbar != null) {
            mTopbar.setBackgroundResource(resid);
        }
    }

    /**
     * Only the right-hand text changes colour, and only when both the top_bar view and the text
     * view exist.
     */
    public void setTopbarTextColor(int color) {
        if (mTopbar == null) {
            mTopbar = findViewById(R.id.top_bar);

        }
        if (mTextViewRightTop == null) {
            mTextViewRightTop = (TextView) findViewById(R.id.topbar_right_action_text);
        }
        if (mTopbar != null && mTextViewRightTop != null) {
            mTextViewRightTop.setTextColor(color);
        }
    }

    public void showRedPoint() {
        if (mTopbar == null) {
            mTopbar = findViewById(R.id.top_bar);
        }
        // The top_bar view acts as a presence check; the red dot itself is looked up again on each
        // call.
        if (mTopbar != null) {
            findViewById(R.id.topbar_left_action_redview).setVisibility(View.VISIBLE);
        }
    }

    public void hideRedPoint() {
        if (mTopbar == null) {
            mTopbar = findViewById(R.id.top_bar);
        }
        if (mTopbar != null) {
            findViewById(R.id.topbar_left_action_redview).setVisibility(View.GONE);
        }
    }

    public String getDataName() {
        // Returns the literal "NULL" unless a subclass overrides it.
        return "NULL";
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        try {
            return super.onKeyUp(keyCode, event);
        } catch (Exception e) {
            // A failure is only logged, and returning false reports the key as not handled.
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast(ApiErrorMessage error) {
        // Shows nothing for a null error, an empty message, or an activity that is finishing or
        // destroyed.
        if (error != null && !TextUtils.isEmpty(error.getMessage()) && !isFinished()) {
            Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(String message) {
        if (!TextUtils.isEmpty(message) && !isFinished()) {
            try {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
        }
    }

    public boolean isFinished() {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices check isFinishing
        // alone.
        return isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
