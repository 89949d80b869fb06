/*
 * Runs the phone settings screen: it loads stored preferences into toggles and labels and writes
 * each change straight back through Preferences. onCreate finds the views, fills them from stored
 * values, then attaches listeners. That order matters because the later steps dereference the
 * views the first step finds. Sign-in state decides whether the logout and orders rows are shown.
 * WeChat codes and QQ users arrive as EventBus events and are sent to the server through UserAPI,
 * and a successful login re-renders the account view. Several long presses open hidden tools: a
 * course test mode, local API cache clearing and device identifiers.
 */
package com.synenex.english.ui.phone.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mzule.activityrouter.annotation.Router;
import com.synenex.english.AppCxt;
import com.synenex.english.Preferences;
import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.api.UserAPI;
import com.synenex.english.common.Constants;
import com.synenex.english.data.LoginEvent;
import com.synenex.english.data.QQUser;
import com.synenex.english.data.Share;
import com.synenex.english.data.User;
import com.synenex.english.event.WXLoginEvent;
import com.synenex.english.ui.base.UIBaseActivity;
import com.synenex.english.ui.activity.WebLandActivity;
import com.synenex.english.uip.activity.ContactActivity;
import com.synenex.english.uip.activity.DeleteAccountActivity;
import com.synenex.english.util.DeviceUtils;
import com.synenex.english.util.JSONUtil;
import com.synenex.english.util.StorageUtils;
import com.synenex.english.util.ToastUtils;
import com.synenex.english.util.TrackUtil;
import com.synenex.english.util.Utility;
import com.synenex.english.util.share.QQClient;
import com.synenex.english.view.AccountView;
import com.synenex.english.view.ChooseDialog;
import com.synenex.english.view.LoginDialog;
import com.synenex.english.view.ShareBottomPop;
import com.synenex.english.view.ZZListDialog;
import com.synenex.english.view.ZZOkCancelDialog;
import com.zcw.togglebutton.ToggleButton;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ActivityRouter under the "setting" key, so it can be opened by route as well as
 * through start().
 */
@Router("setting")
public class SettingActivity extends UIBaseActivity {
    private View mFeedback;
    private View mReviewFrame;
    private View mSleepSetting;
    private View mGetUpSetting;

    private TextView mSleepValue;
    private TextView mGetUpValue;
    private TextView mVersionTxt;
    private TextView patchId;

    /**
     * Container for the get-up and sleep rows; it is visible only while the sleep-control toggle
     * is on, both at load time and after each tap.
     */
    private View timeContaienr;
    private View contactUs;
    private ToggleButton mSleepControllerToggleButton;
    private ToggleButton mDownloadToSdcardToggleButton;
    private ToggleButton mSoundToggleButton;
    View logout;
    View orders;
    private View share;
    private View privacy;
    private View agreement;
    TextView restText;
    /**
     * Page name passed as the first argument to every TrackUtil call here and handed to
     * ShareBottomPop, so all events from this screen share one label.
     */
    String pv = "setting";
    private View deleteAccount;
    AccountView accountView;

    /**
     * A null context does nothing; otherwise it opens this screen from any Context.
     */
    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SettingActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context
            // that is not an Activity, such as the application or a service.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setBackButton(true);
        setActivityTitle(R.string.setting);
        // initView must run first because initData and bindEvent call methods on the views it
        // assigns and would throw NullPointerException on unassigned fields.
        initView();
        initData();
        bindEvent();
        checkIfshowCommentDailog();
        TrackUtil.trackEvent(pv, "view");
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Looks up every view the later steps use and sets visibility that depends on device storage
     * and on whether a user is signed in.
     */
    private void initView() {
        ((RelativeLayout) findViewById(R.id.rl_sound_setting)).setVisibility(TextUtils.equals("", "dudu_house") ? View.GONE : View.VISIBLE);
        mSleepControllerToggleButton = findViewById(R.id.sleep_toggle);
        mDownloadToSdcardToggleButton = findViewById(R.id.setting_sdcard_enable);
        mSoundToggleButton = findViewById(R.id.setting_sound_enable);
        contactUs = findViewById(R.id.contact_us);

        share = findViewById(R.id.setting_share);
        View sdcardView = findViewById(R.id.sdcard_view);

        // The SD-card download row is shown only when StorageUtils reports a card, so the toggle
        // is never offered without one.
        if (StorageUtils.hasSdcard()) {
            sdcardView.setVisibility(View.VISIBLE);
        } else {
            sdcardView.setVisibility(View.GONE);
        }

        mReviewFrame = findViewById(R.id.phone_go_comment);
        mFeedback = findViewById(R.id.feedback_frame);
        mVersionTxt = findViewById(R.id.tv_setting_version);
        deleteAccount = findViewById(R.id.phone_setting_delete_account);
        agreement = findViewById(R.id.phone_setting_agreement);
        privacy = findViewById(R.id.phone_setting_privacy);
        mGetUpSetting = findViewById(R.id.get_up_setting);
        mGetUpValue = findViewById(R.id.get_up_time_value);
        mSleepSetting = findViewById(R.id.sleep_setting);
        mSleepValue = findViewById(R.id.sleep_time_value);
        timeContaienr = findViewById(R.id.time_contaienr);
        patchId = findViewById(R.id.tv_setting_patch_version);

        orders = findViewById(R.id.orders);
        accountView = findViewById(R.id.account_view);
        logout = findViewById(R.id.logout);
        settingRest = findViewById(R.id.setting_rest);
        restText = findViewById(R.id.rest_text);


        //是否登录了
        if (User.getCurrent() != null) {
            // Logout and orders only make sense for a signed-in user; the login handlers further
            // down show these rows again after a successful sign-in.
            logout.setVisibility(View.VISIBLE);
            orders.setVisibility(View.VISIBLE);
        } else {
            logout.setVisibility(View.GONE);
            orders.setVisibility(View.GONE);

        }
    }

    /**
     * Copies stored preference values into the toggles and labels without firing their listeners'
     * side effects, because no listeners are attached until bindEvent runs.
     */
    private void initData() {
        mSleepControllerToggleButton.setToggle(Preferences.getPreferences(mActivity).getSleepControl(), false);
        mDownloadToSdcardToggleButton.setToggle(Preferences.getPreferences(mActivity).isDownloadToSdcard(), false);
        mSoundToggleButton.setToggle(Preferences.getPreferences(mActivity).isEnableStartSound(), false);

        // Matches the time container to the stored sleep-control flag so the screen opens in the
        // same state the click handler would leave it in.
        if (mSleepControllerToggleButton.getToggleOn() == true) {
            timeContaienr.setVisibility(View.VISIBLE);
        } else {
            timeContaienr.setVisibility(View.GONE);
        }
        mVersionTxt.setText("v1.0.2");
        String installId = Preferences.getPreferences(AppCxt.getApplication()).getInstallPatchId();
        // The patch label is filled only when an installed patch id is stored; otherwise it keeps
        // its layout text.
        if (!TextUtils.isEmpty(installId)) {
            patchId.setText("patch." + installId);
        }

        long restTime = Preferences.getPreferences(AppCxt.getApplication()).getRestTime();
        // The rest interval is stored in milliseconds and shown in minutes: 900000 / 60000 = 15
        // gives "15分钟". A stored zero leaves the label unchanged, matching the "不休息" choice.
        if (restTime != 0) {
            String time = restTime / (60 * 1000) + "分钟";
            restText.setText(time);
        }
    }

    private void showCommentDailog() {
        Preferences.getPreferences(this).setLastReviewedVersionCode(3);
        ChooseDialog dialog = new ChooseDialog(mActivity);
        dialog.show();
        TrackUtil.trackEvent("rating.indicator", "view", pv, 1);
    }


    /**
     * Attaches every click, long-click and toggle listener, then fills the sleep and get-up labels
     * from the stored times.
     */
    private void bindEvent() {
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebLandActivity.start(mActivity, "http://app.company.example/privacy_english.html");
            }
        });

        // A hidden switch: a long press on the privacy row flips the force-unlock-all-courses
        // preference, and returning true stops the normal click from also opening the privacy
        // page.
        privacy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean flag = Preferences.getPreferences(SettingActivity.this).isForceUnlockAllCourse();
                Preferences.getPreferences(SettingActivity.this).setForceUnlockAllCourse(!flag);
                // flag holds the value before the flip, so true means the mode has just been
                // turned off.
                if (flag) {
                    ToastUtils.showShort("退出课程测试模式");
                } else {
                    ToastUtils.showShort("进入课程测试模式");
                }
                return true;
            }
        });

        agreement.setOnClickListener(v -> WebLandActivity.start(mActivity, "http://app.company.example/agreement_english.html"));

        // This toggle is driven by a plain click listener that flips the button itself, saves the
        // new state and shows or hides the time rows, keeping the three in step.
        mSleepControllerToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSleepControllerToggleButton.getToggleOn() == true) {
                    mSleepControllerToggleButton.toggleOff();
                    Preferences.getPreferences(mActivity).setSleepControl(false);
                    timeContaienr.setVisibility(View.GONE);
                } else {
                    mSleepControllerToggleButton.toggleOn();
                    Preferences.getPreferences(mActivity).setSleepControl(true);
                    timeContaienr.setVisibility(View.VISIBLE);
                }
            }
        });

        // The download and sound toggles save whatever state the widget reports after it changes,
        // with no other UI update.
        mDownloadToSdcardToggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                Preferences.getPreferences(mActivity).setDownloadToSdcard(on);
            }
        });

        mSoundToggleButton.setOnToggleChanged(on -> {
            Preferences.getPreferences(mActivity).setStartSound(on);
        });


        mFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebLandActivity.start(mActivity, Constants.FEEDBACK_URL);
            }
        });

        // Long-pressing feedback clears the local API cache through Utility.cleanCache and
        // confirms with a toast.
        mFeedback.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Utility.cleanCache();

                Toast.makeText(mActivity, "已清除本地API缓存", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        // Opens the app's store page through a market URI. The catch stops a device with no store
        // app from crashing the screen.
        mReviewFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("market://details?id=com.synenex.english");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The review markers are written after the try block, so the user is recorded as
                // having reviewed even when the store page failed to open.
                Preferences.getPreferences(SettingActivity.this).setLastReviewedVersionCode(3);
                Preferences.getPreferences(mActivity).setLastReviewedTimeStamp(Constants.REVIEW_STATUS_REVIEWED);
            }
        });

        mGetUpSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // elements and values are parallel lists: the label at each position is paired
                // with its time of day in milliseconds, for example "06:30" with (6*60+30)*60*1000
                // = 23400000.
                List<String> elements = new ArrayList<String>();
                List<String> values = new ArrayList<String>();
                elements.add("06:00");
                elements.add("06:30");
                elements.add("07:00");
                elements.add("07:30");
                elements.add("08:00");
                elements.add("08:30");
                elements.add("09:00");

                // conver the long value with hours into millisecond
                values.add(String.valueOf(6 * 60 * 60 * 1000));
                values.add(String.valueOf((6 * 60 + 30) * 60 * 1000));
                values.add(String.valueOf(7 * 60 * 60 * 1000));
                values.add(String.valueOf((7 * 60 + 30) * 60 * 1000));
                values.add(String.valueOf(8 * 60 * 60 * 1000));
                values.add(String.valueOf((8 * 60 + 30) * 60 * 1000));
                values.add(String.valueOf(9 * 60 * 60 * 1000));


                ZZListDialog.DialogOnItemClickLister listener = new ZZListDialog.DialogOnItemClickLister() {
                    @Override
                    public void onClick(int position, String value) {
                        // value is the millisecond string paired with the chosen label. It is
                        // parsed back to a long, then shown, tracked and saved as the new get-up
                        // time.
                        long time = Long.valueOf(value);
                        String time_str = Utility.ConvertLongTimeToString(time);
                        Utility.showToast(mActivity, "起床时间已更新: " + time_str,
                                Toast.LENGTH_SHORT);
                        TrackUtil.trackEvent(pv, "time.getup", time_str, 1);
                        mGetUpValue.setText(time_str);
                        Preferences.getPreferences(mActivity).setGetUpTime(time);
                    }
                };

                ZZListDialog zzListDialog = new ZZListDialog(mActivity, "选择起床时间", elements,
                        values, listener);
                zzListDialog.show();
            }
        });

        mSleepSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same parallel-list scheme as the get-up picker, covering evening times from
                // 20:00 to midnight.
                List<String> elements = new ArrayList<String>();
                List<String> values = new ArrayList<String>();
                elements.add("20:00");
                elements.add("20:30");
                elements.add("21:00");
                elements.add("21:30");
                elements.add("22:00");
                elements.add("22:30");
                elements.add("23:00");
                elements.add("23:30");
                elements.add("24:00");

                // conver the long value with hours into millisecond
                values.add(String.valueOf(20 * 60 * 60 * 1000));
                values.add(String.valueOf((20 * 60 + 30) * 60 * 1000));
                values.add(String.valueOf(21 * 60 * 60 * 1000));
                values.add(String.valueOf((21 * 60 + 30) * 60 * 1000));
                values.add(String.valueOf(22 * 60 * 60 * 1000));
                values.add(String.valueOf((22 * 60 + 30) * 60 * 1000));
                values.add(String.valueOf(23 * 60 * 60 * 1000));
                values.add(String.valueOf((23 * 60 + 30) * 60 * 1000));
                // "24:00" is stored as 86400000 - 1 = 86399999, one millisecond before a full day,
                // so the value stays inside the same day.
                values.add(String.valueOf(24 * 60 * 60 * 1000 - 1));

                ZZListDialog.DialogOnItemClickLister listener = new ZZListDialog.DialogOnItemClickLister() {
                    @Override
                    public void onClick(int position, String value) {
                        long time = Long.valueOf(value);
                        String time_str = Utility.ConvertLongTimeToString(time);
                        Utility.showToast(mActivity, "睡觉时间已更新: " + time_str,
                                Toast.LENGTH_SHORT);
                        TrackUtil.trackEvent(pv, "time.sleep", time_str, 1);
                        mSleepValue.setText(time_str);
                        Preferences.getPreferences(mActivity).setSleepTime(time);
                    }
                };
                ZZListDialog dialog = new ZZListDialog(mActivity, "选择睡觉时间", elements,
                        values, listener);
                dialog.show();
            }
        });

        // Reads the saved sleep and get-up times and formats them for the two labels. The same
        // variable is reused for both reads.
        long time = Preferences.getPreferences(mActivity).getSleepTime();
        mSleepValue.setText(Utility.ConvertLongTimeToString(time));

        time = Preferences.getPreferences(mActivity).getGetUpTime();
        mGetUpValue.setText(Utility.ConvertLongTimeToString(time));

        // Hidden tool: a long press on the version label shows the device id in a dialog and also
        // copies it to the clipboard.
        mVersionTxt.setOnLongClickListener(v -> {
            new AlertDialog.Builder(SettingActivity.this).setMessage(DeviceUtils.getDeviceId(AppCxt.getApplication())).show();
            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(DeviceUtils.getDeviceId(AppCxt.getApplication()));
            Toast.makeText(SettingActivity.this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            return true;
        });
        // Hidden tool: a long press on the review row shows the certificate SHA-1 fingerprint
        // returned by Utility.
        mReviewFrame.setOnLongClickListener(v -> {
            new AlertDialog.Builder(SettingActivity.this).setMessage(Utility.getCertificateSHA1Fingerprint()).show();
            return true;
        });

        findViewById(R.id.topbar_title);

        View playerSetting = findViewById(R.id.player_setting);
        // The player-settings row is looked up and null-checked, so a layout without it still
        // works.
        if (playerSetting != null) {
            playerSetting.setOnClickListener(v -> startActivity(new Intent(this, PlayerSettingActivity.class)));
        }

        share.setOnClickListener(v -> {

            // Calls Utility.disableFor1Second on the tapped view before building the share popup.
            Utility.disableFor1Second(v);
            List<ShareBottomPop.Target> targetList = new ArrayList<ShareBottomPop.Target>();
            targetList.add(ShareBottomPop.Target.WECHAT);
            targetList.add(ShareBottomPop.Target.MOMNET);
            targetList.add(ShareBottomPop.Target.QQ);
            targetList.add(ShareBottomPop.Target.WEIBO);
            targetList.add(ShareBottomPop.Target.LINK);

            Share share = new Share();
            share.setTitle("千万家长都在用的儿歌APP，你也来试试吧");
            share.setContent("海量儿歌故事，早教育儿必备");
            share.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.norvilin.m3456");
            share.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
            ShareBottomPop popWindow
                    = new ShareBottomPop(this, share, targetList, pv);

            // The popup is anchored to the bottom of the root view with no offset, and
            // ShareBottomPop receives the Share content, the target order and the page name.
            popWindow.showAtLocation(getRootView(),
                    Gravity.BOTTOM, 0, 0);
        });

        // Tapping the account area does nothing for a signed-in user; otherwise it opens the login
        // dialog after calling Utility.disableFor2Seconds on the view.
        accountView.setOnClickListener(v -> {
            //是否登录了
            if (User.getCurrent() != null) {
                return;
            }
            Utility.disableFor2Seconds(v);
            new LoginDialog(SettingActivity.this).show();
        });

        // Logout needs confirmation. Only the OK button signs out, and a null cancel listener
        // means Cancel just closes the dialog.
        logout.setOnClickListener(v -> {
            ZZOkCancelDialog.Build build = new ZZOkCancelDialog.Build()
                    .setMessage("确认退出当前账号吗？")
                    .setTitle("提示")
                    .setLayoutId(R.layout.dialog_content)
                    .setOkMessage("确定")
                    .setCancleMessage("取消")
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // After User.logout the account view is rendered again and the
                            // signed-in-only rows are hidden, all inside the accountView null
                            // check.
                            User.logout();
                            if (accountView != null) {
                                accountView.render();
                                logout.setVisibility(View.GONE);
                                orders.setVisibility(View.GONE);
                            }
                        }
                    })
                    .setCanleListener(null);

            ZZOkCancelDialog zzOkCancelDialog = build.build(this.mActivity);
            zzOkCancelDialog.show();

        });

        // Rest-interval picker, again built from parallel label and millisecond lists; position 0
        // stores 0 to mean no rest break.
        settingRest.setOnClickListener(view -> {

            List<String> elements = new ArrayList<String>();
            List<String> values = new ArrayList<String>();

            elements.add("不休息");
            elements.add("15分钟");
            elements.add("30分钟");
            elements.add("45分钟");
            elements.add("60分钟");

            values.add(String.valueOf(0));
            values.add(String.valueOf(15 * 60 * 1000));
            values.add(String.valueOf(30 * 60 * 1000));
            values.add(String.valueOf(45 * 60 * 1000));
            values.add(String.valueOf(60 * 60 * 1000));
            ZZListDialog.DialogOnItemClickLister listener = new ZZListDialog.DialogOnItemClickLister() {
                @Override
                public void onClick(int position, String value) {
                    long time = Long.valueOf(value);
                    Utility.ConvertLongTimeToString(time);

                    // Any positive value is shown in minutes, for example 2700000 / 60000 = 45
                    // gives "45分钟". Zero clears the label.
                    if (time > 0) {
                        String t = time / (60 * 1000) + "分钟";
                        restText.setText(t);
                    } else {
                        restText.setText("");
                    }
                    // Tracking records the visible label at the chosen position rather than the
                    // millisecond value.
                    TrackUtil.trackEvent(pv, "time.rest", elements.get(position), 1);
                    Preferences.getPreferences(mActivity).setRestTime(time);
                }
            };
            ZZListDialog dialog = new ZZListDialog(mActivity, "选择休息频率", elements,
                    values, listener);
            dialog.show();
        });


        contactUs.setOnClickListener(v -> {
            Intent toContact = new Intent(this, ContactActivity.class);
            startActivity(toContact);
        });


        deleteAccount.setOnClickListener(v -> {
            Intent toDeleteAccount = new Intent(this, DeleteAccountActivity.class);
            startActivity(toDeleteAccount);
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes activity results to QQClient so its authorization flow can finish after the QQ
        // login screen returns.
        QQClient.getInstance().authorizeCallBack(requestCode, resultCode, data);
    }

    private void checkIfshowCommentDailog() {

    }

    /**
     * Rest-interval row, assigned in initView and given its picker in bindEvent.
     */
    private View settingRest;

    /**
     * Exchanges a WeChat authorization code for a User through UserAPI.loginWechat; the call is
     * enqueued and the result arrives in one of the two callbacks.
     */
    private void login(String code) {
        RetrofitAdapter.getInstance().create(UserAPI.class).loginWechat("app", "android", code, "com.synenex.english").enqueue(new BaseApiListener<User>() {
            @Override
            protected void onApiSuccess(User user) {
                // A successful response with a null body is ignored, so no user is stored and no
                // login event is posted.
                if (user == null) {
                    return;
                }
                Preferences.getPreferences(AppCxt.getApplication()).saveLatestLoginChannel("微信");
                User.setCurrent(user);
                User.updateUnlockAlbum(null);
                // The screen is not updated here. It updates when the LoginEvent posted here
                // reaches onEventMainThread(LoginEvent) below, which re-renders the account view
                // and shows the logout and orders rows.
                EventBus.getDefault().post(new LoginEvent());
            }

            @Override
            protected void onApiFailure(ApiErrorMessage errorMessage) {
                showToast("登录失败:" + errorMessage.getMessage());
            }
        });
    }

    /**
     * Signs in on the server with a QQ profile, sending its open id and the whole profile
     * serialized by JSONUtil.
     */
    private void loginThirdParty(QQUser qqUser) {
        RetrofitAdapter.getInstance().create(UserAPI.class).loginThirdParty(4, qqUser.getOpenId(), JSONUtil.toJSON(qqUser)).enqueue(new BaseApiListener<User>() {
            @Override
            protected void onApiSuccess(User user) {
                showToast("登录成功!");
                Preferences.getPreferences(AppCxt.getApplication()).saveLatestLoginChannel("QQ");
                User.setCurrent(user);
                User.updateUnlockAlbum(null);
                // Unlike the WeChat path, this success callback updates the screen directly,
                // re-rendering the account view and showing the logout row.
                if (accountView != null) {
                    accountView.render();
                    logout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onApiFailure(ApiErrorMessage errorMessage) {
                showToast("登录失败:" + errorMessage.getMessage());
            }
        });
    }

    /**
     * Follows greenrobot EventBus naming, so a registered subscriber gets WXLoginEvent posts on
     * the main thread.
     */
    public void onEventMainThread(WXLoginEvent event) {
        if (event.isUsed()) {
            return;
        }
        // The event is marked used before the login request, so any other handler that receives
        // the same event object sees isUsed and skips it.
        event.setUsed(true);
        String code = event.getCode();
        login(code);
    }

    /**
     * Reached after login posts its LoginEvent; it refreshes the account view and shows both
     * signed-in rows.
     */
    public void onEventMainThread(LoginEvent event) {
        if (accountView != null) {
            accountView.render();
            logout.setVisibility(View.VISIBLE);
            orders.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The account view and logout row are refreshed before the nickname check, so they update even
     * when no server login follows.
     */
    public void onEventMainThread(QQUser event) {
        accountView.render();
        logout.setVisibility(View.VISIBLE);
        // A QQ user with an empty nickname stops here and is never sent to loginThirdParty.
        if (TextUtils.isEmpty(event.getNickname())) {
            return;
        }
        loginThirdParty(event);
    }
}
