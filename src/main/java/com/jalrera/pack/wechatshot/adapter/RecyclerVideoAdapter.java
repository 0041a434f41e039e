package com.jalrera.pack.wechatshot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.entity.MediaInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of the media found in the other app's cache (images or videos): a thumbnail with its date
 * and size, and the forward and save buttons that call back into the forward fragments.
 */
public class RecyclerVideoAdapter extends RecyclerView.Adapter<RecyclerVideoAdapter.ViewHolder> {
    private Context context;
    private List<MediaInfo> mediaInfos;
    private ItemClickListener listener;

    public RecyclerVideoAdapter(Context context, List<MediaInfo> mediaInfos, ItemClickListener listener) {
        this.context = context;
        this.mediaInfos = mediaInfos;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MediaInfo mediaInfo = mediaInfos.get(position);
        Glide.with(context).load(mediaInfo.path).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default)
                .into(holder.mIvThumb);
        holder.mTvTime.setText(mediaInfo.time);
        holder.mTvSize.setText(mediaInfo.size);
        holder.mTvForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClickForward(holder.getAdapterPosition(), mediaInfo);
            }
        });
        holder.mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClickSave(mediaInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mediaInfos.size();
    }

    public void setData(List<MediaInfo> mediaInfos) {
        this.mediaInfos = mediaInfos;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvThumb;
        TextView mTvTime;
        TextView mTvSize;
        TextView mTvForward;
        TextView mTvSave;

        public ViewHolder(View view) {
            super(view);
            mIvThumb = view.findViewById(R.id.iv_thumb);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvSize = view.findViewById(R.id.tv_size);
            mTvForward = view.findViewById(R.id.tv_forward);
            mTvSave = view.findViewById(R.id.tv_item_save);
        }
    }

    public interface ItemClickListener {
        void onItemClickForward(int position, MediaInfo mediaInfo);

        void onItemClickSave(MediaInfo mediaInfo);
    }
}
