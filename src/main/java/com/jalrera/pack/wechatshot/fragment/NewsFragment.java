package com.jalrera.pack.wechatshot.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.activity.NewsDetailsActivity;
import com.jalrera.pack.wechatshot.adapter.NewsListAdapter;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.jalrera.pack.wechatshot.entity.ShotSource;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.listener2.EndlessScrollListener;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.request.PageRequest;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The news tab: pages of news from the server; a tap opens the article.
 */
public class NewsFragment extends BaseFragment implements RequestCallback, NewsListAdapter.OnNewsClickListener {

    private static final int PAGE_SIZE = 10;
    private SwipeRefreshLayout mSwipeRefresh;
    private NewsListAdapter mAdapter;
    private List<ShotSource> mNews = new ArrayList<>();
    private int mPage;
    private int mRequestPage;
    private boolean mHasMore = true;
    private boolean isLoading;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_news, container, false);
        mSwipeRefresh = contentView.findViewById(R.id.swipe_refresh);
        RecyclerView rvNews = contentView.findViewById(R.id.rv_news_list);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new NewsListAdapter(getContext(), this, mNews);
        rvNews.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPage(1);
            }
        });
        rvNews.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onBottom() {
                if (mHasMore) {
                    loadPage(mPage + 1);
                }
            }
        });
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNews.isEmpty()) {
            loadPage(1);
        }
    }

    private void loadPage(int page) {
        if (isLoading) {
            mSwipeRefresh.setRefreshing(false);
            return;
        }
        isLoading = true;
        mRequestPage = page;
        PageRequest request = new PageRequest();
        request.setKeyword("news");
        request.setPage(page);
        new ResultRelay(this).startShare((RxAppCompatActivity) getActivity(), request);
    }

    @Override
    public void onNext(JSONObject json) {
        isLoading = false;
        mSwipeRefresh.setRefreshing(false);
        if (json.optInt("status") != 200) {
            AppUtils.showToast(json.optString("msg"));
            return;
        }
        mPage = mRequestPage;
        if (mPage == 1) {
            mNews.clear();
        }
        JSONArray array = json.optJSONArray("data");
        int count = array == null ? 0 : array.length();
        for (int i = 0; i < count; i++) {
            JSONObject item = array.optJSONObject(i);
            ShotSource news = new ShotSource();
            news.setTitle(item.optString("title"));
            news.setLink(item.optString("link"));
            news.setImages(item.optString("images"));
            news.setTime(item.optString("time"));
            news.setSource(item.optString("source"));
            mNews.add(news);
        }
        mHasMore = count >= PAGE_SIZE;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNext(String result) {
        isLoading = false;
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onError(ApiException e) {
        isLoading = false;
        mSwipeRefresh.setRefreshing(false);
        AppUtils.showToast(e.getErrorMessage());
    }

    @Override
    public void onNewsClick(ShotSource news) {
        Intent intent = new Intent(getContext(), NewsDetailsActivity.class);
        intent.putExtra("load_url", news.getLink());
        intent.putExtra("load_title", news.getTitle());
        startActivity(intent);
    }
}
