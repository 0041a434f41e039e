/*
 * Shows a paged, pull-to-refresh list of entries requested with the keyword "ticket", each drawn
 * with an image, a title, a time range and a status icon. onCreate binds the views, creates a
 * ResultRelay to send requests and asks for the first page. Results come back through the
 * RequestCallback methods, which parse ShotDetail items into mVipPageInfos and refresh the
 * adapter. isLoadingData stops refresh and load-more from starting a second request while one is
 * open. commonIndex holds the page number, and mHasMore, set from the response's total, gates
 * further pages.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.request.PageRequest;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.ShotDetail;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.listener2.EndlessScrollListener;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.relay.ShareStarter;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipPageActivity extends BaseActivity implements RequestCallback {

    /**
     * Threshold for the response's total: a total below 10 marks the list as having no more pages.
     */
    private static final int SIZE_NUM = 10;

    @BindView(R.id.rv_vip_list)
    RecyclerView mRvVipList;

    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipRefreshLayout;

    @BindView(R.id.tv_load)
    TextView mTvLoad;

    private ShareStarter mPGetPages;

    private VipRecyclerAdapter mAdapter;
    private List<ShotDetail> mVipPageInfos = new ArrayList<>();
    /**
     * Page number sent with each request, starting at 1; refresh resets it to 1, and the
     * bottom-scroll handler never raises it past 5.
     */
    private int commonIndex = 1;
    private boolean mHasMore;

    /**
     * Set when a request is sent and cleared by onError, onNext or onPause; refresh and load-more
     * do nothing while it is true.
     */
    private boolean isLoadingData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_page);
        ButterKnife.bind(this);
        mPGetPages = new ResultRelay(this);
        // Set before the first request so that a pull-to-refresh during the initial load is
        // ignored.
        isLoadingData = true;
        requestVipList();

        mTvLeftTitle.setText(getString(R.string.vip_page_title));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvVipList.setLayoutManager(layoutManager);
        mAdapter = new VipRecyclerAdapter();
        mRvVipList.setAdapter(mAdapter);

        mSwipRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isLoadingData) {
                    // Restarts at page 1 and empties the list before requesting, so the fresh
                    // first page is not appended after old rows.
                    commonIndex = 1;
                    mVipPageInfos.clear();
                    mAdapter.notifyDataSetChanged();
                    isLoadingData = true;
                    requestVipList();
                }
            }
        });

        mRvVipList.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                // pages beyond the fifth are never requested
                if (!isLoadingData && commonIndex < 5 && mHasMore) {
                    isLoadingData = true;
                    // Example: on page 4 with mHasMore true, this moves to page 5 and requests it;
                    // once on page 5 the page check fails, so no further page is requested.
                    commonIndex++;
                    requestVipList();
                } else {
                    // The toast appears only when the last response reported no more data, not
                    // when the request is blocked by loading or the page cap.
                    if (!mHasMore) {
                        AppUtils.showToast("\u6ca1\u6709\u66f4\u591a\u5185\u5bb9\u4e86");
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A request still running is dropped when the screen pauses, so none is loading any more.
        isLoadingData = false;
    }

    /**
     * Builds a request for the current commonIndex page and passes this activity as the callback,
     * so the reply arrives in onNext or onError.
     */
    private void requestVipList() {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setKeyword("ticket");
        pageRequest.setPage(commonIndex);
        mPGetPages.startShare(this, pageRequest);
    }

    @Override
    public void onError(ApiException t) {
        mSwipRefreshLayout.setRefreshing(false);
        isLoadingData = false;
        AppUtils.showToast(t.getErrorMessage());

        // On failure the list is hidden and mTvLoad is shown in its place; a later successful page
        // switches them back.
        mTvLoad.setVisibility(View.VISIBLE);
        mRvVipList.setVisibility(View.GONE);
    }

    @Override
    public void onNext(String strContent) {
        // This string overload only ends the loading state; it adds no items.
        mSwipRefreshLayout.setRefreshing(false);
        isLoadingData = false;
    }

    @Override
    public void onNext(JSONObject jsonObject) {
        // optInt gives 0 when status is absent, which falls through to the non-200 branch that
        // just ends loading.
        int status = jsonObject.optInt("status");
        try {
            if (status == 200) {
                mTvLoad.setVisibility(View.GONE);
                mRvVipList.setVisibility(View.VISIBLE);
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                ShotDetail shotDetail ;
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws JSONException when an element is not an object; the
                    // catch then ends the method, so items already added stay in the list but the
                    // steps after the loop are skipped.
                    JSONObject data = jsonArray.getJSONObject(i);
                    shotDetail = new ShotDetail();
                    shotDetail.setId((data.optInt("id")));
                    shotDetail.setTitle(data.optString("title"));
                    shotDetail.setLink(data.optString("link"));
                    // The entry's type value is stored through setLikes; the click handler and
                    // startSpec branch on it (1, 3 or 4).
                    shotDetail.setLikes(data.optInt("type"));
                    shotDetail.setImage(data.optString("image"));
                    shotDetail.setStart(data.optString("start"));
                    shotDetail.setEnd(data.optString("end"));
                    // Top is true only when the field equals exactly 1; a missing field reads as 0
                    // and gives false.
                    shotDetail.setTop(data.optInt("setTop") == 1);
                    mVipPageInfos.add(shotDetail);
                }
                mAdapter.notifyDataSetChanged();
                mSwipRefreshLayout.setRefreshing(false);

                // Example: a total of 7 is below 10, so mHasMore turns false and load-more stops;
                // a total of 10 or more keeps it true.
                if (jsonObject.optInt("total") < SIZE_NUM) {
                    mHasMore = false;
                } else {
                    mHasMore = true;
                }
                isLoadingData = false;
            } else {
                mSwipRefreshLayout.setRefreshing(false);
                isLoadingData = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads mVipPageInfos directly, so every change to that list must be followed by a notify call
     * before the list next lays out.
     */
    class VipRecyclerAdapter extends RecyclerView.Adapter<VipRecyclerAdapter.ViewHolder> {

        @Override
        public VipRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(VipPageActivity.this).inflate(R.layout.item_vip_page_layout, parent, false);
            return new ViewHolder(view);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_vip_image)
            ImageView mIvVipImage;

            @BindView(R.id.tv_title)
            TextView mTvTitle;

            @BindView(R.id.tv_time)
            TextView mTvTime;

            @BindView(R.id.iv_status)
            ImageView mTvStatus;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public void onBindViewHolder(VipRecyclerAdapter.ViewHolder holder, int position) {
            final ShotDetail vipPageInfo = mVipPageInfos.get(position);
            Glide.with(VipPageActivity.this)
                    .load(vipPageInfo.getImage())
                    .error(R.mipmap.ic_banner_default)
                    .into(holder.mIvVipImage);

            holder.mTvTitle.setText(vipPageInfo.getTitle());
            holder.mTvTime.setText(vipPageInfo.getStart() + " - " + vipPageInfo.getEnd());

            // The status image turns to "on" once the end time is at or before now.
            if (AppUtils.parseDateTimeWithSeconds(vipPageInfo.getEnd()) <= System.currentTimeMillis()) {
                holder.mTvStatus.setImageResource(R.mipmap.vip_page_status_on);
            } else {
                holder.mTvStatus.setImageResource(R.mipmap.vip_page_status_off);
            }

            // A new listener is set on each bind so that a recycled holder acts on the entry it
            // shows now, not on an earlier one.
            holder.mIvVipImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 entries open their link with no account check; every other type goes
                    // through startSpec.
                    if (vipPageInfo.getLikes() == 1) {
                        startLinkPager(vipPageInfo);
                    } else {
                        startSpec(vipPageInfo);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return mVipPageInfos.size();
        }
    }

    /**
     * With no default account it shows the login dialog, and for an account that is neither vip
     * nor has a nonzero svip level it shows the vip dialog. Otherwise type 3 opens for any such
     * member, type 4 opens only when the svip level is nonzero, and other types do nothing.
     */
    private void startSpec(ShotDetail vipPageInfo) {
        Account account = AccountStore.getInstance().findDefault();
        if (account != null) {
            if (account.isVip() || account.getSvipLevel() != 0) {
                if (vipPageInfo.getLikes() == 3) {
                    startLinkPager(vipPageInfo);
                } else if (vipPageInfo.getLikes() == 4) {
                    if (account.getSvipLevel() != 0) {
                        startLinkPager(vipPageInfo);
                    }
                }
            } else {
                showVipDialog();
            }
        } else {
            showLoginDialog(this);
        }
    }

    /**
     * Opens UserHelperActivity, passing the entry's link and title as the "url" and "title"
     * extras.
     */
    private void startLinkPager(ShotDetail vipPageInfo) {
        Intent intent = new Intent(this, UserHelperActivity.class);
        intent.putExtra("url", vipPageInfo.getLink());
        intent.putExtra("title", vipPageInfo.getTitle());
        startActivity(intent);
    }
}
