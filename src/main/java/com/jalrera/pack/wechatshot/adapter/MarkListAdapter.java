package com.jalrera.pack.wechatshot.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.activity.MarkListActivity;
import com.jalrera.pack.wechatshot.entity.MarkInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * The user's saved marks. Position 0 is the entry to the template library (MarkListActivity); the
 * mark at list index i sits at position i + 1, which is the position handed to the listener.
 */
public class MarkListAdapter extends RecyclerView.Adapter<MarkListAdapter.ViewHolder> {
    private Context context;
    private List<MarkInfo> marks;
    private OnItemClickListener listener;

    public MarkListAdapter(Context context, List<MarkInfo> marks) {
        this.context = context;
        this.marks = marks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mark_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (position == 0) {
            holder.mTvAdd.setVisibility(View.VISIBLE);
            holder.mIvMark.setImageDrawable(null);
        } else {
            holder.mTvAdd.setVisibility(View.GONE);
            // A mark is rewritten in place when it is edited, so its file is not cached.
            Glide.with(context).load(marks.get(position - 1).getMarkSaveImage()).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.mIvMark);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == 0) {
                    context.startActivity(new Intent(context, MarkListActivity.class));
                } else if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return marks.size() + 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvMark;
        TextView mTvAdd;

        public ViewHolder(View view) {
            super(view);
            mIvMark = view.findViewById(R.id.iv_mark);
            mTvAdd = view.findViewById(R.id.tv_add);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
