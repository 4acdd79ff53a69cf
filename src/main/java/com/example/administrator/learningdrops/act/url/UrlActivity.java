/*
 * Shows a web page inside a WebView, reading the address from the launching Intent's bundle and
 * loading it at the end of onCreate, after the view settings and both clients are installed. The
 * WebChromeClient feeds load progress and page titles to the header, while the WebViewClient shows
 * the progress bar when a page starts and hides it when the page finishes. Back presses step
 * through the WebView's history before leaving the screen, and the lifecycle methods pass pause,
 * resume and destroy on to the WebView.
 */
package com.example.administrator.learningdrops.act.url;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.shawbeframe.json.IntentKeys;
import com.example.administrator.shawbeframe.util.StatusBarUtil;

/**
 * <pre>
 * 文件名: UrlActivity
 * 说 明:  WebView通过URL的方式
 * </pre>
 */
public class UrlActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    /**
     * Visible only between onPageStarted and onPageFinished; while visible, its value follows
     * newProgress from the chrome client.
     */
    @BindView(R.id.web_view_progressbar)
    ProgressBar webViewProgressbar;

    /**
     * Each press moves back one page in the WebView's history; only when there is no earlier page
     * does the press fall through to the default behaviour and leave the activity.
     */
    @Override
    public void onBackPressed() {
        //表示按返回键 时的操作
        //后退
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause so the WebView can suspend its own processing while the activity is
        // not in front; onResume below undoes it.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * ButterKnife wires this to the left header icon, and the id check passes only that icon; it
     * calls the base class goBack rather than stepping back in the WebView's history.
     */
    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imv_inc_head_left) {
            goBack();
        }
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        // Both chrome callbacks write to bound views, so they depend on ButterKnife.bind in
        // onCreate having run before the WebView starts loading.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            //设置进度值
            webViewProgressbar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            //标题显示
            txvIncHeadCenterTitle.setText(title);
        }
    };

    /**
     * Returning the superclass result from shouldOverrideUrlLoading, which is false by default,
     * keeps clicked links loading inside this WebView.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            webViewProgressbar.setVisibility(View.VISIBLE);
        }

        // Sets the header title again from view.getTitle() once loading ends, so the header shows
        // the finished page's title even if onReceivedTitle was not called for it.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webViewProgressbar.setVisibility(View.GONE);
            //标题显示
            txvIncHeadCenterTitle.setText(view.getTitle());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the inflated layout.
        ButterKnife.bind(this);
        //设置状态栏
        StatusBarUtil.setStatusBar(this);
        StatusBarUtil.setHeaderPadding(this,relIncHeadContent);
        //隐藏标题头右边图标
        imvIncHeadRight.setVisibility(View.GONE);
        //设置webView的setting属性
        //WebView和渲染相关的设置
        //WebView包含了一系列和web相关的设置
        WebSettings webSettings = webView.getSettings();
        //设置webView支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //允许JavaScript打开新的窗口（比如alert()和confirm()）
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置支持手机屏幕
        webSettings.setUseWideViewPort(true);
        //设置视图加载模式
        //设置webView为自适应屏幕大
        webSettings.setLoadWithOverviewMode(true);
        //支持系统内置缩放功能
        webSettings.setSupportZoom(true);
        //显示放大缩小
        webSettings.setBuiltInZoomControls(true);
        //隐藏放大缩小的按钮
        webSettings.setDisplayZoomControls(false);
        //启动DOM Storage Api
        webSettings.setDomStorageEnabled(true);
        //定位的支持
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccess(true);//文件访问的支持
        //图像的加载支持
        webSettings.setLoadsImagesAutomatically(true);

        //设置默认字符编码（utf-8）
        webSettings.setDefaultTextEncodingName("utf-8");

        //设置缓存
        //不缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //WebChromeClient 监听webView
        webView.setWebChromeClient(chromeClient);
        //WebViewClient
        webView.setWebViewClient(webViewClient);
        //获取Intent
        Intent intent = getIntent();
        // The URL comes from a bundle stored under IntentKeys.getKey(0); without that bundle
        // nothing is loaded, and if the bundle has no "url" value, getString returns the built-in
        // default address.
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra(IntentKeys.getKey(0));
            if (bundle != null) {
                String url = bundle.getString("url", "https://www.baidu.com/");
                webView.loadUrl(url);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and the field cleared before super.onDestroy runs; the null
        // check keeps a second call from touching it.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
