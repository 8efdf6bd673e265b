/*
 * Full-screen web page activity started through launch with url and title extras. initViews builds
 * a FixWebView inside the container and configures it. initData either hands store and app links
 * to UrlHelper, finishing when that call returns true, or loads the url in the WebView. The
 * WebView is paused, resumed and torn down along with the activity, and back presses step through
 * the WebView history before closing.
 */
package net.youmi.overseas.android.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.view.FixWebView;

import offers.sdk.internal.core.util.UrlHelper;
import offers.sdk.internal.core.web.YoumiWebChromeClient;
import offers.sdk.internal.core.web.YoumiWebViewClient;

public class YoumiWebActivity extends YoumiBaseActivity {

    public FixWebView webView;
    public ProgressBar progressBar;
    public TextView titleView;
    public FrameLayout webContainer;
    public String url;

    /**
     * Both extras are read back in initData, which expects the url to be present.
     */
    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, YoumiWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The current page is replaced with an empty one and history cleared, then the view is
        // detached from its container before destroy is called.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html",
                    "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (webView != null) {
            // onPause pauses this WebView, while pauseTimers pauses JavaScript timers for every
            // WebView in the process; onResume reverses both.
            webView.onPause();
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youmi_web;
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        // Store and app links are handed to the system instead of the WebView
        if (url.startsWith("market://details?") || url.startsWith("https://play.google.com/store/apps/details?") ||
                url.startsWith("android-app://") || url.startsWith("intent://")) {
            // When UrlHelper returns true the activity finishes; otherwise it stays open with
            // nothing loaded in the WebView.
            if (UrlHelper.handleUrl(context, url)) {
                finish();
            }
        } else if (webView != null) {
            webView.loadUrl(url);
        }
        // The title is set in every branch, including just after finish was requested.
        titleView.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void initViews() {
        setTitleMode(1);
        progressBar = findViewById(R.id.progressBar);
        titleView = findViewById(R.id.tv_title);
        webContainer = findViewById(R.id.fl_webview_container);
        // If constructing the FixWebView throws, webView stays null and the null checks in the
        // lifecycle and back handling skip it, leaving an empty screen.
        try {
            webView = new FixWebView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The WebView is only configured once it has been added to the container.
        if (webView != null) {
            webContainer.addView(webView);
            initWebView();
        }
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // 设置混合内容模式为兼容模式
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Both clients receive this activity, for example so page events can reach the progress
        // bar or title.
        webView.setWebChromeClient(new YoumiWebChromeClient(this));
        webView.setWebViewClient(new YoumiWebViewClient(this));
    }

    @Override
    public void onBackPressed() {
        // Back navigates within the page history first and only closes the activity when there is
        // nothing to go back to.
        if (webView != null && webView.canGoBack()) {
            Log.d("youmiOffersWall", "WebView goBack()");
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
