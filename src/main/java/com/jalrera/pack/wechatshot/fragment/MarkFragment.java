package com.jalrera.pack.wechatshot.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.activity.MarkEditActivity;
import com.jalrera.pack.wechatshot.adapter.FloaderListAdapter;
import com.jalrera.pack.wechatshot.adapter.PhotoListAdapter;
import com.jalrera.pack.wechatshot.adapter.PhotoSelectedListAdapter;
import com.jalrera.pack.wechatshot.entity.FolderItem;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.ImageUtils;
import com.jalrera.pack.wechatshot.util.PhotoSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mark tab: the photo picker of MarkChooseImageActivity (same layout) inside MainActivity.
 * Album folders come from the media store; up to 9 photos go into PhotoSelection.selectedPaths,
 * shown in the bottom strip, and tv_start_mark opens MarkEditActivity with them.
 */
public class MarkFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView mRvFolderList;
    private View mVAlpha;
    private RecyclerView mRvPhotoList;
    private TextView mTvSelectedText;
    private RecyclerView mRvSelectedPhoto;
    private View mRlBottomLayout;
    private TextView mTvMarkTitle;

    private Context mContext;
    private HashMap<String, List<String>> photoGroupMap = new HashMap<>();
    private List<FolderItem> photoFolders = new ArrayList<>();
    private List<String> photoFolder;
    private PhotoListAdapter photoListAdapter;
    private FloaderListAdapter mFloaderListAdapter;
    private PhotoSelectedListAdapter mPhotoSelectedListAdapter;

    public static MarkFragment newInstance() {
        return new MarkFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mark, container, false);
        mRvFolderList = view.findViewById(R.id.rv_folder_list);
        mVAlpha = view.findViewById(R.id.v_alpha);
        mRvPhotoList = view.findViewById(R.id.rv_photo_list);
        mTvSelectedText = view.findViewById(R.id.tv_photo_selected_num);
        mRvSelectedPhoto = view.findViewById(R.id.rv_selected_photo);
        mRlBottomLayout = view.findViewById(R.id.rl_bottom_layout);
        mTvMarkTitle = view.findViewById(R.id.tv_mark_title);
        // The tab is left through the bottom bar, so the picker's back button is not shown.
        view.findViewById(R.id.iv_back).setVisibility(View.GONE);
        mVAlpha.setOnClickListener(this);
        mTvMarkTitle.setOnClickListener(this);
        view.findViewById(R.id.tv_start_mark).setOnClickListener(this);
        mTvMarkTitle.setText(getString(R.string.all_photos));
        // A new tab starts with nothing chosen; a return from MarkEditActivity keeps the choice.
        PhotoSelection.selectedPaths.clear();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initUI();
    }

    private void initUI() {
        photoFolders.clear();
        photoGroupMap.clear();
        ImageUtils.loadImageFolders(photoFolders, photoGroupMap);
        photoFolder = photoGroupMap.get(getString(R.string.all_photos));
        mTvMarkTitle.setText(getString(R.string.all_photos));
        photoListAdapter = new PhotoListAdapter(mContext, photoFolder);
        photoListAdapter.setOnPhotoClickListener(new PhotoListAdapter.PhotoClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                if (!PhotoSelection.toggleSelected(photoFolder.get(position))) {
                    AppUtils.showToast("最多只能选择9张图片");
                }
                setSelectedMarkPhoto();
                mPhotoSelectedListAdapter.notifyDataSetChanged();
            }
        });
        mRvPhotoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRvPhotoList.setAdapter(photoListAdapter);
        mRvFolderList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvFolderList.getLayoutParams().height = (int) (AppUtils.getScreenHeight(mContext) * 0.618);
        mFloaderListAdapter = new FloaderListAdapter(mContext, photoFolders);
        mFloaderListAdapter.setOnFolderClickListener(new FloaderListAdapter.FolderClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                for (FolderItem folderItem : photoFolders) {
                    folderItem.setSelected(false);
                }
                FolderItem folder = photoFolders.get(position);
                folder.setSelected(true);
                photoFolder = photoGroupMap.get(folder.getName());
                photoListAdapter.setPhotoList(photoFolder);
                mTvMarkTitle.setText(folder.getName());
                toggleFoldAlbum();
                mRvPhotoList.smoothScrollToPosition(0);
            }
        });
        mRvFolderList.setAdapter(mFloaderListAdapter);
        mPhotoSelectedListAdapter = new PhotoSelectedListAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSelectedPhoto.setLayoutManager(layoutManager);
        mPhotoSelectedListAdapter.setListener(new PhotoSelectedListAdapter.OnPhotoDelListener() {
            @Override
            public void onRecyclerViewItemDelClick() {
                setSelectedMarkPhoto();
            }
        });
        mRvSelectedPhoto.setAdapter(mPhotoSelectedListAdapter);
        setSelectedMarkPhoto();
    }

    private void setSelectedMarkPhoto() {
        int size = PhotoSelection.selectedPaths.size();
        mRlBottomLayout.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        mTvSelectedText.setText(String.format(getString(R.string.mark_selected_photo_text),
                String.valueOf(size), String.valueOf(9)));
        photoListAdapter.notifyDataSetChanged();
    }

    private void toggleFoldAlbum() {
        boolean open = !mRvFolderList.isShown();
        mRvFolderList.setVisibility(open ? View.VISIBLE : View.GONE);
        mVAlpha.setVisibility(open ? View.VISIBLE : View.GONE);
        mRvFolderList.setAnimation(AnimationUtils.loadAnimation(mContext,
                open ? R.anim.popup_show_anim : R.anim.popup_hidden_anim));
        mTvMarkTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                open ? R.mipmap.ic_mark_bar_top : R.mipmap.ic_mark_bar_bottom, 0);
        mFloaderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_mark) {
            startActivity(new Intent(mContext, MarkEditActivity.class));
        } else {
            toggleFoldAlbum();
        }
    }
}
