/*
 * Lets the user browse device photo albums, pick photos into a shared selection, and then open
 * MarkEditActivity. Each onResume reloads the album map through ImageUtils and rebuilds three
 * lists: a three-column grid of the current album, a drop-down folder list over a dimming overlay,
 * and a horizontal strip of selected photos. The selection is kept in
 * PhotoSelection.selectedPaths, which is cleared only in onCreate. Selections therefore survive
 * leaving and returning to this screen, while the album shown resets to all photos. Grid clicks,
 * strip deletions and folder clicks all end by refreshing the bottom bar and the adapters that
 * show the selection.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.adapter.FloaderListAdapter;
import com.jalrera.pack.wechatshot.adapter.PhotoListAdapter;
import com.jalrera.pack.wechatshot.adapter.PhotoSelectedListAdapter;
import com.jalrera.pack.wechatshot.entity.FolderItem;
import com.jalrera.pack.wechatshot.util.ImageUtils;
import com.jalrera.pack.wechatshot.util.PhotoSelection;
import com.jalrera.pack.wechatshot.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarkChooseImageActivity extends BaseActivity {
    @BindView(R.id.rv_folder_list)
    RecyclerView mRvFolderList;
    @BindView(R.id.v_alpha)
    View mVAlpha;
    @BindView(R.id.rv_photo_list)
    RecyclerView mRvPhotoList;
    @BindView(R.id.tv_photo_selected_num)
    TextView mTvSelectedText;
    @BindView(R.id.tv_start_mark)
    TextView mTvStartMark;
    @BindView(R.id.rv_selected_photo)
    RecyclerView mRvSelectedPhoto;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.tv_mark_title)
    TextView mTvMarkTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    private Context mContext;
    private PhotoListAdapter photoListAdapter;
    /**
     * Maps an album name to its photo paths. The all-photos album is looked up under the
     * all_photos string resource.
     */
    HashMap<String, List<String>> photoGroupMap = new HashMap<>();
    private List<FolderItem> photoFolders = new ArrayList<>();
    private FloaderListAdapter mFloaderListAdapter;
    /**
     * Path list of the album currently shown in the grid. Grid click positions index into it, so
     * it must stay the same list the photo adapter shows.
     */
    private List<String> photoFolder;
    private PhotoSelectedListAdapter mPhotoSelectedListAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_mark);
        ButterKnife.bind(this);
        mContext = this;
        updateAlbumName(getString(R.string.all_photos));
        // Starts a fresh selection only when the activity is created. onResume does not clear it,
        // so choices made before opening the editor remain after returning.
        PhotoSelection.selectedPaths.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Everything is rebuilt on each resume, so photos added while away appear, and the grid
        // goes back to the all-photos album.
        initUI();
    }

    private void getImage() {
        // Both collections are emptied and then handed to ImageUtils to fill, so each reload
        // starts from an empty map and folder list.
        photoFolders.clear();
        photoGroupMap.clear();
        ImageUtils.loadImageFolders(photoFolders, photoGroupMap);
    }

    private void initUI() {
        getImage();
        photoFolder = photoGroupMap.get(getString(R.string.all_photos));
        updateAlbumName(getString(R.string.all_photos));
        photoListAdapter = new PhotoListAdapter(mContext, photoGroupMap.get(getString(R.string.all_photos)));
        mRvPhotoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRvPhotoList.setAdapter(photoListAdapter);
        photoListAdapter.setOnPhotoClickListener(new OnPhotoListClick());
        mRvFolderList.setLayoutManager(new LinearLayoutManager(mContext));
        ViewGroup.LayoutParams layoutParams = mRvFolderList.getLayoutParams();
        // The folder drop-down is given 0.618 of the screen height, truncated to whole pixels. For
        // example, a 1920 px screen gives 1186.56, which becomes 1186.
        layoutParams.height = (int) (AppUtils.getScreenHeight(mContext) * 0.618);
        mRvFolderList.setLayoutParams(layoutParams);
        mFloaderListAdapter = new FloaderListAdapter(mContext, photoFolders);
        mFloaderListAdapter.setOnFolderClickListener(new OnFolderListClick());
        mRvFolderList.setAdapter(mFloaderListAdapter);
        // Must run after photoListAdapter is created, because setSelectedMarkPhoto calls
        // notifyDataSetChanged on it. It runs before the selected-strip adapter exists.
        setSelectedMarkPhoto();
        mPhotoSelectedListAdapter = new PhotoSelectedListAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSelectedPhoto.setLayoutManager(layoutManager);
        mPhotoSelectedListAdapter.setListener(new onDelSelectedPhotoListClick());
        mRvSelectedPhoto.setAdapter(mPhotoSelectedListAdapter);
    }

    /**
     * Shows the bottom bar only while at least one photo is selected. The text is filled with the
     * count and a fixed maximum of 9, so three selected photos pass "3" and "9".
     */
    private void setSelectedMarkPhoto() {
        if (PhotoSelection.selectedPaths.size() > 0) {
            mRlBottomLayout.setVisibility(View.VISIBLE);
            mTvSelectedText.setText(String.format(getString(R.string.mark_selected_photo_text),
                    String.valueOf(PhotoSelection.selectedPaths.size()), String.valueOf(9)));
        } else {
            mRlBottomLayout.setVisibility(View.GONE);
        }
        photoListAdapter.notifyDataSetChanged();
    }

    private class OnPhotoListClick implements PhotoListAdapter.PhotoClickListener {
        @Override
        public void onRecyclerViewItemClick(View view, int position) {
            // The position is taken from the current album's list, so after a folder switch it
            // refers to that album's photos.
            String path = photoFolder.get(position);
            // Whenever toggleSelected returns false, a toast shows the nine-photo limit message.
            // The grid is refreshed in either case.
            boolean isSelected = PhotoSelection.toggleSelected(path);
            if (!isSelected) {
                AppUtils.showToast("最多只能选择9张图片");
            }
            photoListAdapter.notifyDataSetChanged();
            setSelectedMarkPhoto();
            // Guarded because the strip adapter is the last object built in initUI.
            if (mPhotoSelectedListAdapter != null) {
                mPhotoSelectedListAdapter.notifyDataSetChanged();
            }
        }
    }

    private class onDelSelectedPhotoListClick implements PhotoSelectedListAdapter.OnPhotoDelListener {

        @Override
        public void onRecyclerViewItemDelClick() {
            // After a photo is removed from the strip, the bottom bar count and the grid's
            // selected marks are refreshed.
            setSelectedMarkPhoto();
        }
    }

    private class OnFolderListClick implements FloaderListAdapter.FolderClickListener {
        @Override
        public void onRecyclerViewItemClick(View view, int position) {
            // Marks the chosen folder, then swaps the grid to that album's paths. It then updates
            // the title, collapses the drop-down and scrolls the grid to the top.
            toggleFolderSelected(position);
            photoFolder = photoGroupMap.get(photoFolders.get(position).getName());
            photoListAdapter.setPhotoList(photoFolder);
            mFloaderListAdapter.notifyDataSetChanged();
            updateAlbumName(photoFolders.get(position).getName());
            toggleFoldAlbum();
            mRvPhotoList.smoothScrollToPosition(0);
        }
    }

    /**
     * Keeps exactly one folder marked by clearing every flag before setting the clicked one.
     */
    private void toggleFolderSelected(int position) {
        for (FolderItem folderItem : photoFolders) {
            folderItem.setSelected(false);
        }
        photoFolders.get(position).setSelected(true);
    }

    @OnClick(R.id.tv_start_mark)
    void startMark() {
        // The intent carries no extras.
        startActivity(new Intent(mContext, MarkEditActivity.class));
    }


    @OnClick(R.id.tv_mark_title)
    void chooseAlbum() {
        toggleFoldAlbum();
    }

    /**
     * 切换展示/隐藏文件夹
     */
    public void toggleFoldAlbum() {
        Animation animation;
        // isShown also requires every ancestor to be visible and the view to be attached, so it is
        // not just this view's own visibility flag.
        if (mRvFolderList.isShown()) {
            mRvFolderList.setVisibility(View.GONE);
            mVAlpha.setVisibility(View.GONE);
            animation = AnimationUtils.loadAnimation(mContext, R.anim.popup_hidden_anim);
        } else {
            mRvFolderList.setVisibility(View.VISIBLE);
            mVAlpha.setVisibility(View.VISIBLE);
            animation = AnimationUtils.loadAnimation(mContext, R.anim.popup_show_anim);
        }
        // Reads the visibility after it was just changed, so the arrow reflects the new state:
        // open after showing, closed after hiding.
        toggleFolderAblum(mRvFolderList.isShown());
        mRvFolderList.setAnimation(animation);
        mFloaderListAdapter.notifyDataSetChanged();
    }

    /**
     * Swaps the title's right-hand icon, using the top arrow when the folder list is open and the
     * bottom arrow when it is closed.
     */
    public void toggleFolderAblum(boolean isOpen) {
        if (isOpen) {
            Drawable top = getResources().getDrawable(R.mipmap.ic_mark_bar_top);
            mTvMarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, top, null);
        } else {
            Drawable bottom = getResources().getDrawable(R.mipmap.ic_mark_bar_bottom);
            mTvMarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, bottom, null);
        }
    }

    public void updateAlbumName(String name) {
        mTvMarkTitle.setText(name);
    }

    /**
     * Tapping the dimming overlay closes the drop-down. The overlay is only visible while the list
     * is open.
     */
    @OnClick(R.id.v_alpha)
    void clickToggleFolder() {
        toggleFoldAlbum();
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        finish();
    }
}
