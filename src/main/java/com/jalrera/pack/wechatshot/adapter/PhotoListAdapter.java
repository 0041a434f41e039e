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

import java.util.List;

/**
 * Album grid of the mark picker. The check mark follows PhotoSelection, so a notify redraws it.
 */
public class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.ViewHolder> {
    private Context context;
    private List<String> photos;
    private PhotoClickListener listener;

    public PhotoListAdapter(Context context, List<String> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String path = photos.get(position);
        Glide.with(context).load(path).placeholder(R.mipmap.ic_default).into(holder.mIvPhoto);
        holder.mIvCheck.setImageResource(PhotoSelection.isSelected(path) ? R.mipmap.ic_type_selected : R.mipmap.ic_type_nomal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecyclerViewItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An album the media store could not be read from has no list at all.
        return photos == null ? 0 : photos.size();
    }

    public void setPhotoList(List<String> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    public void setOnPhotoClickListener(PhotoClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvPhoto;
        ImageView mIvCheck;

        public ViewHolder(View view) {
            super(view);
            mIvPhoto = view.findViewById(R.id.iv_photo);
            mIvCheck = view.findViewById(R.id.iv_check);
        }
    }

    public interface PhotoClickListener {
        void onRecyclerViewItemClick(View view, int position);
    }
}
