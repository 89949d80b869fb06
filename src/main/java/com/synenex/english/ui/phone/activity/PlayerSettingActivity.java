/*
 * Player settings screen with three toggles backed by Preferences: playback on mobile data, cache
 * control, and use of the non-original player. initData mirrors stored values into the toggles and
 * bindEvent writes user changes back, so ButterKnife.bind must run before both. The wifi and cache
 * toggles flip themselves in click handlers, and enabling mobile data is gated by a confirmation
 * dialog. The player toggle reports changes through setOnToggleChanged, and a long press on the
 * player row flips a forced A/B test value.
 */
package com.synenex.english.ui.phone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvilin.library.player.VideoPlayerStrategy;
import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.ui.base.UIBaseActivity;
import com.synenex.english.util.TestUtil;
import com.synenex.english.view.ZZOkCancelDialog;
import com.zcw.togglebutton.ToggleButton;

public class PlayerSettingActivity extends UIBaseActivity {

    @BindView(R.id.player_select_toggle)
    public ToggleButton mPlayerSelectToggleButton;

    @BindView(R.id.wifi_switch)
    public ToggleButton mWifiControllerToggleButton;

    @BindView(R.id.cache_switch)
    public ToggleButton mCacheControllerToggleButton;

    @BindView(R.id.player_select_view)
    public View mPlayerSelectView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_setting);
        ButterKnife.bind(this);
        initData();
        bindEvent();
        setBackButton(true);
        setActivityTitle(R.string.player_setting);
    }

    private void initData() {
        // The wifi and player toggles show the inverse of their stored flags: wifiOnly true shows
        // off, and a forced original player shows off.
        mWifiControllerToggleButton.setToggle(!Preferences.getPreferences(mActivity).getWifiOnly(), true);
        mCacheControllerToggleButton.setToggle(Preferences.getPreferences(mActivity).getCacheControl(), true);
        mPlayerSelectToggleButton.setToggle(!Preferences.getPreferences(mActivity).isForceUseOriginalPlayer(), false);
        // The player row is hidden unless VideoPlayerStrategy targets Exo, which also hides its
        // long-press switch.
        if (!VideoPlayerStrategy.isTargetExo()) {
            mPlayerSelectView.setVisibility(View.GONE);
        }
    }

    private void bindEvent() {
        mWifiControllerToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching to wifi-only applies at once. Allowing mobile data waits for the
                // dialog's OK, and Cancel keeps wifiOnly true with the toggle still off.
                if (mWifiControllerToggleButton.getToggleOn()) {
                    mWifiControllerToggleButton.toggleOff();
                    Preferences.getPreferences(mActivity).setWifiOnly(true);
                } else {
                    new ZZOkCancelDialog.Build()
                            .setLayoutId(R.layout.dialog_content)
                            .setTitle("提醒")
                            .setMessage("2G/3G/4G网络播放会产生较多流量，确定使用")
                            .setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mWifiControllerToggleButton.toggleOn();
                                    Preferences.getPreferences(mActivity).setWifiOnly(false);
                                }
                            })
                            .setCanleListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Preferences.getPreferences(mActivity).setWifiOnly(true);
                                }
                            }).build(mActivity).show();
                }
            }
        });

        mCacheControllerToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read before flipping, so the stored value is the new one: a toggle
                // that was on stores false.
                boolean toggleOn = mCacheControllerToggleButton.getToggleOn();
                if (toggleOn) {
                    mCacheControllerToggleButton.toggleOff();
                } else {
                    mCacheControllerToggleButton.toggleOn();
                }
                Preferences.getPreferences(mActivity).setCacheControl(!toggleOn);
            }
        });

        mPlayerSelectToggleButton.setOnToggleChanged(on -> {
            // On stores an empty string and off stores the ORIGINAL player's enum name.
            Preferences.getPreferences(mActivity).setForceUseOriginalPlayer(on ? "" : VideoPlayerStrategy.Player.ORIGINAL.name());
        });

        mPlayerSelectView.setOnLongClickListener(v -> {
            // A forced value of A becomes B; anything else, including no forced value, becomes A.
            // Returning true consumes the long press.
            if ("A".equals(TestUtil.getInstance().getForce(TestUtil.KEY_MULTIPLY_PLAYER_TEST))) {
                TestUtil.getInstance().setForce(TestUtil.KEY_MULTIPLY_PLAYER_TEST, "B");
                Toast.makeText(mActivity, "回滚到老版本播放器", Toast.LENGTH_SHORT).show();
            } else {
                TestUtil.getInstance().setForce(TestUtil.KEY_MULTIPLY_PLAYER_TEST, "A");
                Toast.makeText(mActivity, "切换到新版播放器", Toast.LENGTH_SHORT).show();
            }
            return true;
        });
    }
}
