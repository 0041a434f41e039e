package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

import stubserver.StubServer;

/** The news tab pages through the stand-in's news; a row opens the article, which shares or copies its link. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest extends ServerTestBase {

    @Test
    public void newsPagesAndOpensTheArticle() throws Exception {
        noAds();
        MainActivity main = main();
        click(main, R.id.rb_news_layout);
        assertEquals("资讯", ((TextView) main.findViewById(R.id.tv_action_bar_title)).getText().toString());
        RecyclerView list = main.findViewById(R.id.rv_news_list);
        await(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        for (RecyclerView.OnScrollListener bottom : ReflectionHelpers.<java.util.List<RecyclerView.OnScrollListener>>getField(list, "mScrollListeners")) {
            bottom.onScrolled(list, 0, 10);
            bottom.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        }
        await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("2", StubServer.received("page").get(1).get("page"));
        assertEquals("news", StubServer.received("page").get(1).get("keyword"));

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("微商如何写出好文案", open.getStringExtra("load_title"));
        String url = open.getStringExtra("load_url");
        assertTrue(url.endsWith("page/news1.html"));

        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, open).setup().get();
        assertEquals(url + "?banner=false", shadowOf((WebView) details.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(details, R.id.tv_right);
        shadowOf((AlertDialog) latestDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("失败了", ShadowToast.getTextOfLatestToast());
        click(details, R.id.tv_right);
        shadowOf((AlertDialog) latestDialog()).clickOnItem(5);
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aLinkTappedInTheArticleOpensItsAddress() {
        String base = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        Intent open = new Intent().putExtra("load_url", base + "page/news1.html").putExtra("load_title", "微商如何写出好文案");
        WebView web = Robolectric.buildActivity(NewsDetailsActivity.class, open).setup().get().findViewById(R.id.web_view);
        String link = base + "page/news2.html";
        WebResourceRequest tap = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(link));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }
}
