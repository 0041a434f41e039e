package com.jalrera.pack.wechatshot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.entity.FolderItem;

import java.util.List;

/**
 * Album folders of the mark picker: name, photo count and a mark on the folder shown.
 */
public class FloaderListAdapter extends RecyclerView.Adapter<FloaderListAdapter.ViewHolder> {
    private Context context;
    private List<FolderItem> folders;
    private FolderClickListener listener;

    public FloaderListAdapter(Context context, List<FolderItem> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_folder_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        FolderItem folder = folders.get(position);
        holder.mTvName.setText(folder.getName());
        holder.mTvCount.setText(String.valueOf(folder.getCount()));
        holder.mIvCheck.setVisibility(folder.isSelected() ? View.VISIBLE : View.INVISIBLE);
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
        return folders.size();
    }

    public void setOnFolderClickListener(FolderClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvCount;
        ImageView mIvCheck;

        public ViewHolder(View view) {
            super(view);
            mTvName = view.findViewById(R.id.tv_folder_name);
            mTvCount = view.findViewById(R.id.tv_folder_count);
            mIvCheck = view.findViewById(R.id.iv_check);
        }
    }

    public interface FolderClickListener {
        void onRecyclerViewItemClick(View view, int position);
    }
}
