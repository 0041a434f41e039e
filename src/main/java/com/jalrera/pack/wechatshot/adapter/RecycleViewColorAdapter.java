/*
 * Shows a fixed row of mark-color swatch images and reports which one was tapped. The item count
 * is the length of a built-in array of drawable ids, and each row shows one entry. A tap passes
 * that row's position to the listener given at construction.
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

public class RecycleViewColorAdapter extends RecyclerView.Adapter<RecycleViewColorAdapter.ViewHolder>  {
    private Context context;
    private OnColorClickListener listener;

    /**
     * Eleven swatches. Listeners receive an index into this array, so reordering or inserting
     * entries changes which color an index means. For example, index 0 is the default swatch and
     * index 2 is the black one.
     */
    private int[] colors = {R.mipmap.icon_mark_color_default,
            R.mipmap.icon_mark_color_white,
            R.mipmap.icon_mark_color_black,

            R.mipmap.icon_mark_color_sred,
            R.mipmap.icon_mark_color_pink,
            R.mipmap.icon_mark_color_red,

            R.mipmap.icon_mark_color_orange,
            R.mipmap.icon_mark_color_yellow,
            R.mipmap.icon_mark_color_green,

            R.mipmap.icon_mark_color_blue,
            R.mipmap.icon_mark_color_purple};

    public RecycleViewColorAdapter(Context context, OnColorClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mark_color_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mIvImage.setImageResource(colors[position]);
        holder.mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the final parameter from this bind; the array never changes, so it
                // stays a valid index into colors.
                listener.onRecyclerViewItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mIvImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnColorClickListener {
        void onRecyclerViewItemClick(int pos);
    }
}
