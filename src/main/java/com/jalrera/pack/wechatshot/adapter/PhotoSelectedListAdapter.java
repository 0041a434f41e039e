/*
 * Lists the selected photo paths as thumbnails, each with a delete button. The adapter keeps no
 * list of its own: the item count and each row's path come from the shared
 * PhotoSelection.selectedPaths, so any change to that list changes this adapter's contents.
 * Tapping delete passes the path to PhotoSelection.deselect, redraws the whole list and then tells
 * the registered listener.
 */
package com.jalrera.pack.wechatshot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.util.PhotoSelection;
import com.bumptech.glide.Glide;

public class PhotoSelectedListAdapter extends RecyclerView.Adapter<PhotoSelectedListAdapter.ViewHolder> {
    private Context context;
    /**
     * Set only through setListener, and it must be set before any delete tap, since the click
     * handler calls it without a check.
     */
    private OnPhotoDelListener listener;

    public PhotoSelectedListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.selected_photo_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The path is captured at bind time, so the delete handler acts on the path this row
        // showed when it was bound.
        final String path = PhotoSelection.selectedPaths.get(position);
        Glide.with(context).load(path).error(R.mipmap.ic_default).into(holder.mIvPhotoThumb);

        holder.mIvPhotoDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoSelection.deselect(path);
                // Rebinds every row, so positions and captured paths match the changed selection.
                PhotoSelectedListAdapter.this.notifyDataSetChanged();
                listener.onRecyclerViewItemDelClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return PhotoSelection.selectedPaths.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo_thumb)
        ImageView mIvPhotoThumb;
        @BindView(R.id.iv_photo_del)
        ImageView mIvPhotoDel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnPhotoDelListener {
        void onRecyclerViewItemDelClick();
    }

    public void setListener(OnPhotoDelListener listener) {
        this.listener = listener;
    }
}
