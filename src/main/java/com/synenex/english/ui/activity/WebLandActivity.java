package com.synenex.english.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.github.mzule.activityrouter.annotation.Router;
import com.synenex.english.R;
import com.synenex.english.util.ChannelUtil;
import com.synenex.english.util.DeviceUtils;
import com.synenex.english.util.TrackUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import java.net.URL;
import java.util.HashMap;

@Router("web")
public class WebLandActivity extends BaseLandscapeActivity {

    private static final String PAGE_NAME = "WEB";

    /**
     * Request code used by every file-chooser launch. onActivityResult matches on it to send the
     * picked Uri back to the page.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;

    public static final String PARAM_TITLE = "PARAM_TITLE";

    /**
     * Extra key for a JavaScript snippet that is run in the loaded page. The key is public so
     * callers can build the intent themselves.
     */
    public static final String PARAM_JS = "PARAM_JS";

    private static final String LAUNCH_URL = "LAUNCH_URL";

    private static final String COCOS_LOADING_FINISHED = "LOADING_FINISHED";

    /**
     * checkURL accepts this host exactly or any subdomain of it. For example, a.kidsapp.example
     * passes, but notkidsapp.example does not, because the suffix test includes the leading dot.
     */
    private static final String TRUSTED_HOST = "kidsapp.example";

    private WebView mWebView;//网页view
    private ImageView mBack;//标题栏返回按钮

    private String mUrl;
    private String mJs;

    private Context mContext;

    /**
     * Filled once in onCreate and reused for every load that checkURL accepts. Loads to other
     * hosts get a new empty map instead.
     */
    private HashMap<String, String> header = new HashMap<>();//访问自有域名时附加的请求头

    /**
     * Only the URL is passed, so mJs is null and neither JS-injection path runs. A context that is
     * not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK is needed.
     */
    public static void start(Context c, String url) {
        if (c == null) return;
        Intent intent = new Intent(c, WebLandActivity.class);
        intent.putExtra(LAUNCH_URL, url);

        if (!(c instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(intent);
    }

    public static void start(Context c, String url, String title, String js) {
        if (c == null) return;
        Intent intent = new Intent(c, WebLandActivity.class);
        intent.putExtra(LAUNCH_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_JS, js);

        if (!(c instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(intent);
    }


    /**
     * Pending upload callbacks. mUploadMessage serves the single-Uri openFileChooser forms, and
     * mUploadMessages serves onShowFileChooser. Both are cleared once a result arrives.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessages;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // A cancelled pick or missing data gives null. Null is still delivered, so the page's
            // file input gets an answer. The array callback gets the single Uri wrapped in a
            // one-element array.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
            }
            if (mUploadMessages != null) {
                mUploadMessages.onReceiveValue(result == null ? null : new Uri[]{result});
            }
            // Clearing both fields means a later result under the same request code is never sent
            // to a callback that was already answered.
            mUploadMessage = null;
            mUploadMessages = null;
        }
    }

    private IWXAPI api;


    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;


        TrackUtil.trackEvent("web", "view");


        // The headers are built before the first load, because the loadUrl at the end of onCreate
        // may need them.
        header.put("api-key", ChannelUtil.getAPIKEY());
        header.put("device-key", DeviceUtils.getDeviceId(this));


        // A missing URL extra leaves mUrl null. checkURL then returns false through its catch, so
        // the header map stays off that load.
        mUrl = getIntent().getStringExtra(LAUNCH_URL);
        mJs = getIntent().getStringExtra(PARAM_JS);


        setContentView(R.layout.activity_web_land);

        mBack = findViewById(R.id.back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so the button steps back through WebView history
                // before leaving the activity.
                onBackPressed();
            }
        });


        mWebView = findViewById(R.id.web);

        WebSettings webSettings = mWebView.getSettings();

        //可用JS
        webSettings.setJavaScriptEnabled(true);
        //可存储
        webSettings.setDomStorageEnabled(true);
        //禁用Local file方式读取硬盘上的文件
        webSettings.setAllowFileAccess(false);
        //禁止file URL跨域访问
        if (Build.VERSION.SDK_INT >= 16) {
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isEventSchema(url)) {
                    if (COCOS_LOADING_FINISHED.equals(getEvent(url)) && !TextUtils.isEmpty(mJs)) {
                        mWebView.loadUrl("javascript:" + mJs);
                        jumpActionDone = true;
                    }
                } else {
                    // The headers are chosen for each target URL, so following a link to another
                    // host drops api-key and device-key.
                    view.loadUrl(url, checkURL(url) ? header : new HashMap<String, String>());
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Fallback for pages that never send LOADING_FINISHED. Every finished load
                // schedules its own runnable on this thread, and after 4000 ms it runs the
                // PARAM_JS extra unless the event path has already set jumpActionDone.
                if (!TextUtils.isEmpty(mJs)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!jumpActionDone) {
                                mWebView.loadUrl("javascript:" + getIntent().getStringExtra(PARAM_JS));
                            }
                        }
                    }, 4000);
                }
            }
        });

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not saved by the WebView. The URL goes to whatever app handles
                // ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        // The openFileChooser methods have no @Override. Older WebView versions find them by
        // signature, while onShowFileChooser is the public callback. Each one stores its callback
        // and starts a GET_CONTENT chooser under FILECHOOSER_RESULTCODE.
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                mUploadMessage = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadMessages = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
                // Returning true tells the WebView that filePathCallback will be answered later,
                // in onActivityResult.
                return true;
            }
        });

        mWebView.loadUrl(mUrl, checkURL(mUrl) ? header : new HashMap<String, String>());

    }


    /**
     * 检测URL是否属于自有域名
     */
    private boolean checkURL(String url) {
        try {
            // A null or malformed URL makes this constructor throw, and so does a missing host
            // (through getHost().equals). Any exception falls through to the final return false.
            URL uri = new URL(url);
            String host = uri.getHost();
            if (host.equals(TRUSTED_HOST) || host.endsWith("." + TRUSTED_HOST)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
        }

        return false;
    }


    @Override
    public void onBackPressed() {
        // Steps back through the WebView's history first. Only when that history is empty does it
        // finish the activity, and then it removes the WebView's children and destroys it.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();

            if (mWebView != null) {
                mWebView.removeAllViews();
                mWebView.destroy();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page name "WebActivity" is reported to Umeng here, and onPause ends the same name, so
        // each start has a matching end.
        MobclickAgent.onPageStart("WebActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WebActivity");
        MobclickAgent.onPause(this);
    }

    private boolean isSchema(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("doremi://")) {
            return true;
        }
        return false;
    }

    private boolean isEventSchema(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("doremi://event/")) {
            return true;
        }
        return false;
    }

    private String getEvent(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Set only by the event path and never reset. Once the event has fired, the 4-second fallback
     * stays off for every later page load in this activity.
     */
    private boolean jumpActionDone = false;
}
