package com.jalrera.pack.wechatshot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.entity.ShotTask;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Template library grid: each template's preview image (its "img", kept as templateImagePath).
 */
public class AllMarkListAdapter extends RecyclerView.Adapter<AllMarkListAdapter.ViewHolder> {
    private Context context;
    private List<ShotTask> marks;
    private OnItemClickListener listener;

    public AllMarkListAdapter(Context context, List<ShotTask> marks) {
        this.context = context;
        this.marks = marks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_all_mark_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Glide.with(context).load(marks.get(position).getTemplateImagePath()).placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default).into(holder.mIvMark);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return marks.size();
    }

    public void setMarkList(List<ShotTask> marks) {
        this.marks = marks;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvMark;

        public ViewHolder(View view) {
            super(view);
            mIvMark = view.findViewById(R.id.iv_mark);
        }
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
