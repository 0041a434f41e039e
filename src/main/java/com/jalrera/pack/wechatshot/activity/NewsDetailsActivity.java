/*
 * Shows a web page whose address and title arrive as intent extras, and lets the user share or
 * copy that address. When no address is given, onCreate shows a toast and closes. Otherwise it
 * loads the address with a banner=false query added, keeps link taps inside the WebView, and turns
 * on JavaScript and cache-first loading. It also restyles the action bar and adds a share icon on
 * the right. Tapping that icon opens a share board: its platform buttons share a web card built
 * from the extras, and its extra copy-link button puts the address on the clipboard.
 */
package com.jalrera.pack.wechatshot.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class NewsDetailsActivity extends Activity {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.tv_right)
    TextView mTvRightTitle;
    @BindView(R.id.rl_action_bar)
    RelativeLayout mRlActionBar;
    private String loadUrl;
    private String loadTitle;

    @SuppressWarnings("SetJavaScriptEnabled")
    private void setWebViewSettings() {
        WebSettings mWebSettings = mWebView.getSettings();
        // 不设置默认可以，但大部分的网页需要使用 Javascript ，所以建议开启
        mWebSettings.setJavaScriptEnabled(true);
        // Cached resources are used even when they are stale, and the network is used only when
        // nothing is cached.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        String userAgent = mWebSettings.getUserAgentString();
        System.out.println("zpf------User Agent:" + userAgent);
    }

    @OnClick(R.id.tv_left_title)
    void clickBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        ButterKnife.bind(this);
        // A missing extra leaves loadUrl null, which the emptiness check below treats the same as
        // an empty address.
        if (getIntent() != null) {
            loadUrl = getIntent().getStringExtra("load_url");
            loadTitle = getIntent().getStringExtra("load_title");
        }
        if (TextUtils.isEmpty(loadUrl)) {
            AppUtils.showToast("网址错误");
            finish();
        } else {
            // The query is added by plain string joining. For example, news.html becomes
            // news.html?banner=false.
            final String url = loadUrl + "?banner=false";
            mWebView.loadUrl(url);
            // Every link tap loads the tapped address. Returning
            // true keeps the load inside this WebView.
            mWebView.setWebViewClient(new WebViewClient() {
                                          //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
                                          @Override
                                          public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                              //如果不需要其他对点击链接事件的处理返回true，否则返回false
                                              view.loadUrl(request.getUrl().toString());
                                              return true;
                                          }
                                      }
            );
            setWebViewSettings();
            mTvRightTitle.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_news_share);
            // setCompoundDrawables draws nothing without bounds, so each drawable is first sized
            // to its intrinsic width and height.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTvRightTitle.setCompoundDrawables(null, null, drawable, null);
            mTvLeftTitle.setText(getString(R.string.tool_news_text));
            mTvLeftTitle.setTextColor(getResources().getColor(R.color.we_shot_actionbar_bg));
            Drawable drawableBack = getResources().getDrawable(R.mipmap.ic_purse_back);
            drawableBack.setBounds(0, 0, drawableBack.getIntrinsicWidth(), drawableBack.getIntrinsicHeight());
            mTvLeftTitle.setCompoundDrawables(drawableBack, null, null, null);
            mRlActionBar.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Reports the result of a platform share with a short toast. The start event needs no
     * handling.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            AppUtils.showToast("成功了");
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            AppUtils.showToast("失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            AppUtils.showToast("取消了");
        }
    };

    @OnClick(R.id.tv_right)
    void doShare() {
        ShareAction action = new ShareAction(this)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The custom buttons arrive with a null platform. Only the copy-link
                        // keyword leads to an action.
                        if (share_media == null) {
                            if (snsPlatform.mKeyword.equals("share_copy_link")) {
                                //复制链接按钮的自定义点击事件
                                copyLink();
                            }
                        } else {
                            UMImage image = new UMImage(NewsDetailsActivity.this, R.mipmap.ic_logo);
                            // Shares the address as received, without the banner query that the
                            // WebView loaded.
                            UMWeb web = new UMWeb(loadUrl);
                            web.setThumb(image);//缩略图
                            web.setTitle(loadTitle);//标题
                            web.setDescription(getString(R.string.tool_news_text));//描述
                            new ShareAction(NewsDetailsActivity.this).setPlatform(share_media)//传入平台
                                    .setCallback(shareListener)//回调监听器
                                    .withMedia(web)//分享内容
                                    .share();
                        }
                    }
                }).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton(getString(R.string.share_copy_link), "share_copy_link", "icon_share_link", "icon_share_link");
        // Menu items get no background shape, and a cancel button is shown on the board.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        config.setCancelButtonVisibility(true);
        action.open(config);
    }

    private void copyLink(){
        ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
        // Copies the address from the extras, not whatever page the user may have reached inside
        // the WebView.
        ClipData mClipData = ClipData.newPlainText("Label", loadUrl);
        mClipboardManager.setPrimaryClip(mClipData);
        AppUtils.showToast("复制成功");
    }
}
