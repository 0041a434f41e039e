package com.jalrera.pack.wechatshot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.util.PhotoSelection;
import com.bumptech.glide.Glide;

/**
 * Thumbnails of PhotoSelection.selectedPaths on the mark editor; a tap opens that photo's page.
 * Uses the picker's selected-photo row without its delete button.
 */
public class MarkEditSelectedListAdapter extends RecyclerView.Adapter<MarkEditSelectedListAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener listener;

    public MarkEditSelectedListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.selected_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Glide.with(context).load(PhotoSelection.selectedPaths.get(position)).placeholder(R.mipmap.ic_default)
                .into(holder.mIvPhotoThumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return PhotoSelection.selectedPaths.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvPhotoThumb;

        public ViewHolder(View view) {
            super(view);
            mIvPhotoThumb = view.findViewById(R.id.iv_photo_thumb);
            view.findViewById(R.id.iv_photo_del).setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
