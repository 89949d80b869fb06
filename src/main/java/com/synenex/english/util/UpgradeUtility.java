/*
 * Asks ConfigAPI for upgrade data and, depending on the result, prompts the user.
 * requestIsUpdateAPP reads the first entry and passes its force flag, version code and download
 * address to updateAPP. updateAPP then picks between an in-app download dialog, a store dialog and
 * a toast.
 */
package com.synenex.english.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.synenex.english.R;
import com.synenex.english.api.ApiErrorMessage;
import com.synenex.english.api.BaseApiListener;
import com.synenex.english.api.ConfigAPI;
import com.synenex.english.api.RetrofitAdapter;
import com.synenex.english.data.AppUpgradeObj;
import com.synenex.english.view.UpgradeDialog;
import com.synenex.english.view.ZZOkCancelDialog;

/**
 * 检测是否需要更新
 *
 */
public class UpgradeUtility {


    public static void requestIsUpdateAPP(final Activity activity, final boolean isToastFlag, final String des) {
        RetrofitAdapter.getInstance().create(ConfigAPI.class)
                .appUpgrade().enqueue(new BaseApiListener<AppUpgradeObj[]>() {
            @Override
            protected void onApiSuccess(AppUpgradeObj[] upgradeObjs) {
                // Only the first entry is used; an empty or null reply and any request failure
                // show nothing.
                if (upgradeObjs == null || upgradeObjs.length == 0) return;


                try {
                    boolean forceUpdate = "1".equals(upgradeObjs[0].status);
                    String updateUrl = upgradeObjs[0].updateUrl;
                    // A non-numeric version code throws here and is caught, so no prompt appears.
                    long versionCode = Long.parseLong(upgradeObjs[0].versionCode);
                    updateAPP(activity, forceUpdate, versionCode, updateUrl, isToastFlag, des);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onApiFailure(ApiErrorMessage error) {
            }
        });
    }

    public static void updateAPP(Activity activity, boolean forceUpdate, long versionCode, String updateUrl, boolean isToastFlag, String des) {
        // The code is compared against a fixed 3. With code 5, a forced update or isToastFlag
        // shows a dialog, and otherwise nothing happens. With code 3 or less, isToastFlag gives
        // the already-latest toast.
        if (versionCode > 3L) {
            if (forceUpdate || isToastFlag) {
                // Without a download address, the user is sent to the store page instead.
                if (TextUtils.isEmpty(updateUrl)) {
                    showUpdataAPPByMarketDailog(activity, des);
                } else {
                    // 确认后下载并安装升级包
                    showUpdateDialog(activity, updateUrl, des);
                }
            }
        } else {
            if (isToastFlag) {
                Utility.showToast(activity, "已经是最新版了", Toast.LENGTH_SHORT);
            }
        }
    }

    private static void showUpdateDialog(Activity activity, String url, String des) {
        UpgradeDialog upgradeDialog = new UpgradeDialog(activity);
        upgradeDialog.setMessage(des);
        // Download and install start only when the user presses OK.
        upgradeDialog.setOkClickListener(view -> Utility.downloadAndInstallApk(activity, url));
        upgradeDialog.show();
    }


    /**
     * 跳转到应用商店界面
     *
     * @param activity:上下文
     * @param des:提示
     */
    public static void showUpdataAPPByMarketDailog(final Activity activity, final String des) {
        new ZZOkCancelDialog.Build()
                .setTitle("更新提示")
                .setMessage(des)
                .setLayoutId(R.layout.dialog_content)
                .setOkListener(view -> {
                    // Opens this package's store page through a market URI; if no app handles it,
                    // startActivity throws and the exception is only printed.
                    try {
                        Uri uri = Uri.parse("market://details?id=com.synenex.english");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setCancleMessage(null)
                .build(activity)
                .show();
    }
}
