package com.jalrera.pack.wechatshot.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.util.AppUtils;

/**
 * Shows the web page given as "url", titled with "title" (ads, banners, the member zone).
 */
public class UserHelperActivity extends BaseActivity {

    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_helper);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            AppUtils.showToast("网址错误");
            finish();
            return;
        }
        String title = getIntent().getStringExtra("title");
        mTvLeftTitle.setText(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // links open inside this page
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.rl_left_title)
    void clickBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
