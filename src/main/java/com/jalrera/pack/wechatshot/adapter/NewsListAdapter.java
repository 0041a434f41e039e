/*
 * Shows a RecyclerView list of ShotSource news items and reports taps back to a listener. Each row
 * is inflated from news_item_list. Binding chooses a single-image or a many-image layout from how
 * many comma-separated image URLs the item carries, and loads the images with Glide using a
 * default placeholder. The adapter is the click listener for every row: the bound position is
 * stored as the row's tag and read back in onClick to find the item. setNews replaces the backing
 * list but calls no notify method.
 */
package com.jalrera.pack.wechatshot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.entity.ShotSource;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> implements
        View.OnClickListener {

    private Context context;
    /**
     * Backing list read by position in onBindViewHolder, getItemCount and onClick, so a clicked
     * position must still match the list that was bound.
     */
    private List<ShotSource> news;
    private OnNewsClickListener listener;
  
    public NewsListAdapter(Context context, OnNewsClickListener listener, List<ShotSource> news) {
      this.context = context;
      this.listener = listener;
      this.news = news;
    }
  
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_item_list, parent, false);
        return new ViewHolder(view);
    }
  
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShotSource item = news.get(position);
        holder.mTvTitle.setText(item.getTitle());
        // The size of this URL list decides which layout branch runs below.
        List<String> imgs = AppUtils.splitCommaList(item.getImages());
        // One or two images use the single-image layout, otherwise the many-image row (at most three)
        if (imgs.size() != 0 && imgs.size() < 3) {
          holder.mIvOneImage.setVisibility(View.VISIBLE);
          holder.mRlOneImageLayout.setVisibility(View.VISIBLE);
          holder.mRlManyImageLayout.setVisibility(View.GONE);
          holder.mTvOneTime.setText(item.getTime());
          holder.mTvOneSource.setText(item.getSource());
          Glide.with(context)
                  .load(imgs.get(0))
                  .error(R.mipmap.ic_default)
                  .placeholder(R.mipmap.ic_default)
                  .into(holder.mIvOneImage);
          holder.mLLImageLayout.setVisibility(View.GONE);
        } else {
          holder.mIvOneImage.setVisibility(View.GONE);
          holder.mRlOneImageLayout.setVisibility(View.GONE);
          holder.mRlManyImageLayout.setVisibility(View.VISIBLE);
          holder.mTvManyTime.setText(item.getTime());
          holder.mTvManySource.setText(item.getSource());
          if (imgs.size() > 1) {
              holder.mLLImageLayout.setVisibility(View.VISIBLE);
              // Holders are recycled, so thumbnails added for an earlier item are removed before
              // new ones are added.
              holder.mLLImageLayout.removeAllViews();

            for (int i = 0; i < imgs.size(); i++) {
              // Caps the row at three thumbnails and skips any later URLs.
              if (i < 3) {
                ImageView iv = new ImageView(context);
                // Each thumbnail is 108 by 81 dp with 4 dp of padding on every side, converted to
                // pixels by AppUtils.dpToPx.
                iv.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dpToPx(108),AppUtils.dpToPx(81)));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setAdjustViewBounds(true);
                iv.setPadding(AppUtils.dpToPx(4), AppUtils.dpToPx(4), AppUtils.dpToPx(4), AppUtils.dpToPx(4));
                Glide.with(context)
                .load(imgs.get(i))
                .error(R.mipmap.ic_default)
                .placeholder(R.mipmap.ic_default)
                .into(iv);
                holder.mLLImageLayout.addView(iv);
              }
            }
          } else {
              holder.mLLImageLayout.setVisibility(View.GONE);
          }
        }
        // One shared listener serves all rows, so the position is kept as the tag for onClick to
        // read back.
        holder.rootView.setTag(position);
        holder.rootView.setOnClickListener(this);
    }
  
    @Override
    public int getItemCount() {
        return news.size();
    }
  
    public void setNews(List<ShotSource> workEntities) {
      news = workEntities;
    }
  
    @Override
    public void onClick(View v){
        // The tag holds the position from this row's last bind, so the item looked up is the one
        // shown only while the list is unchanged.
        int position = (Integer)v.getTag();
        listener.onNewsClick(news.get(position));
    }
  
    class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_one_image)
        ImageView mIvOneImage;
        @BindView(R.id.rl_one_image_layout)
        RelativeLayout mRlOneImageLayout;
        @BindView(R.id.rl_many_image_layout)
        RelativeLayout mRlManyImageLayout;
        @BindView(R.id.ll_image_layout)
        LinearLayout mLLImageLayout;

        @BindView(R.id.tv_one_time)
        TextView mTvOneTime;
        @BindView(R.id.tv_one_source)
        TextView mTvOneSource;

        @BindView(R.id.tv_many_time)
        TextView mTvManyTime;
        @BindView(R.id.tv_many_source)
        TextView mTvManySource;

        public ViewHolder(View v) {
            super(v);
            rootView = v;
            ButterKnife.bind(this, v);
        }
    }

    public interface OnNewsClickListener {
        void onNewsClick(ShotSource title);
    }
  }
