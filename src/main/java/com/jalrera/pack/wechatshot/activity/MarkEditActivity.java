/*
 * Lets the user lay a stamp image from a stored list over each selected photo, one photo per
 * ViewPager page, then writes every composed page into the camera folder as a PNG. onCreate builds
 * a thumbnail strip, the stamp list and one inflated page per path in
 * PhotoSelection.selectedPaths, so mViews and that path list share indexes. Choosing a stamp draws
 * it on the current page's EditMarkView and copies it to the other pages; EditClick callbacks then
 * spread moves, rotation and scale to those pages while the "many" mode is on. The seek bar sets
 * stamp alpha, and saving renders each page's image layout to a bitmap.
 */
package com.jalrera.pack.wechatshot.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.adapter.MarkEditSelectedListAdapter;
import com.jalrera.pack.wechatshot.adapter.MarkListAdapter;
import com.jalrera.pack.wechatshot.dao.MarkInfoStore;
import com.jalrera.pack.wechatshot.entity.MarkInfo;
import com.jalrera.pack.wechatshot.util.ImageUtils;
import com.jalrera.pack.wechatshot.util.PhotoSelection;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.views.EditMarkView;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MarkEditActivity extends BaseActivity {

    @BindView(R.id.rv_mark_list)
    RecyclerView mRvMarkList;
    @BindView(R.id.rv_selected_photo)
    RecyclerView mRvSelectedPhoto;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_pre)
    ImageView mIvPre;
    @BindView(R.id.iv_next)
    ImageView mIvNext;
    @BindView(R.id.rl_top_layout)
    RelativeLayout mRlTopLayout;
    @BindView(R.id.rl_middle_layout)
    RelativeLayout mRlMiddleLayout;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    /**
     * Holds the one/many toggle; setMiddlePager hides it when only one photo is selected.
     */
    @BindView(R.id.rl_mark_edit_choose_layout)
    RelativeLayout mRlChooseLayout;
    /**
     * Shows the 1-based current page and the total, refreshed by setMiddlePager and pageSelected.
     */
    @BindView(R.id.tv_show_num)
    TextView mTvShowNum;

    private MyPagerAdapter mPageAdapter;
    private MarkListAdapter mMarkListAdapter;
    private MarkEditSelectedListAdapter mSelectedAdapter;
    /**
     * Replaced in getDirFiles by whatever MarkInfoStore returns; the mark adapter is given that
     * reference after the load.
     */
    private List<MarkInfo> mMarkList= new ArrayList<>();
    /**
     * One inflated page per selected path, indexed the same as PhotoSelection.selectedPaths; the
     * pager adapter, the save loop and every mark-copying loop index into it.
     */
    private List<View> mViews = new ArrayList<>();
    /**
     * mChooseType starts at 0, so a new screen copies stamp edits to all pages until the toggle
     * switches to CHOOSE_ONE_TYPE.
     */
    private static final int CHOOSE_MANY_TYPE=0;
    private static final int CHOOSE_ONE_TYPE=1;
    /**
     * True while the top, middle and bottom layouts and the seek bar are shown; tapping a photo
     * flips it.
     */
    private boolean isVisible=true;
    private int curIndex;
    private int mChooseType;
    /**
     * Holds the stamp list position minus one and is used directly as an index into mMarkList by
     * EditClick.onClick and chooseOneOrMany.
     */
    private int mCurMarkIndex; //选中的印章的位置
    /**
     * Set back to true at the start of each save and cleared by any page that fails to save.
     */
    boolean isSaveSuccess=true;
    /**
     * True only while saveMarkPhoto's loop runs, so remindUpdateAll callbacks fired during the
     * save do not move stamps on other pages.
     */
    boolean mSaveState=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_edit);
        ButterKnife.bind(this);
        AppUtils.addActivity(this);
        // The pages must exist by the end of onCreate, because onResume closes the screen when
        // mViews is empty.
        setTopRvPhotoList();
        setBottomMarkList();
        setMiddlePager();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // No selected paths means no pages, so the screen has nothing to edit and closes.
        if (mViews.size()==0){
            finish();
        }
    }



    private void getDirFiles() {
        // Clearing only empties the previous list object; the field is then pointed at the store's
        // list.
        mMarkList.clear();
        mMarkList=MarkInfoStore.getInstance().getAll();
    }

    /**
     * 保存并返回结果
     */
    private boolean saveResultImage(RelativeLayout layout, int position) {
        boolean isSuccess = false;
        try {
            Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(),
                    layout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // draw paints the layout and its children as they appear now, so the stamp must
            // already be out of edit mode.
            layout.draw(canvas);
            isSuccess = saveBmp2Gallery(bitmap);
        } catch (OutOfMemoryError error) {
            MobclickAgent.reportError(MarkEditActivity.this, error.getMessage());
        }

        return isSuccess;
    }

    private void setBottomMarkList() {
        getDirFiles();
        mMarkListAdapter = new MarkListAdapter(this, mMarkList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stamps scroll horizontally under the pager.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvMarkList.setLayoutManager(layoutManager);
        mMarkListAdapter.setOnItemClickListener(new OnMarkItemClick());
        mRvMarkList.setAdapter(mMarkListAdapter);

    }

    /**
     * Ignored when there are no pages. For a tapped position p the current page shows mMarkList
     * entry p-1 and mCurMarkIndex becomes p-1; for example tapping position 3 shows entry 2.
     */
    private class OnMarkItemClick implements MarkListAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            if (mViews.size() != 0) {
                mCurMarkIndex = position - 1;
                setCurMarkImage(position, curIndex);
                // Every other page gets the same stamp at the current page's centre point, copied
                // without scaling.
                for (int i = 0; i < mViews.size(); i++) {
                    if (i != curIndex) {
                        setImgMark(position, i);
                    }
                }
                mSeekBar.setVisibility(View.VISIBLE);
                // Re-installs the alpha listener each time a stamp is chosen.
                updateSeek();
            }
        }

    }
    /**
     * Decodes the file at full size; if that runs out of memory it falls back to
     * ImageUtils.compressImage, writing a timestamped JPEG under external storage.
     * BitmapFactory.decodeFile returns null for a file it cannot decode, which setIvPhoto handles.
     */
    private Bitmap getBitmap(String path) {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError error) {
            bitmap = ImageUtils.compressImage(path, Environment.getExternalStorageDirectory().toString()+"/一键转发/compressImage/"+System.currentTimeMillis()+".jpeg"
                    , 1);
        }
        return bitmap;
    }
    /**
     * 设置默认图片
     */
    private void setIvPhoto(int position,ImageView iv,RelativeLayout relativeLayout) {
        String path=null;
        // Positions past the end of the selection leave the page untouched.
        if (position < PhotoSelection.selectedPaths.size()){
            path = PhotoSelection.selectedPaths.get(position);
            Bitmap bitmap = getBitmap(path);
            if (bitmap == null) {
                // With no decoded bitmap, Glide loads the path asynchronously into a wrap_content
                // view.
                iv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                Glide.with(this).load(path).into(iv);
            } else {
                setIvParams(iv, bitmap);
            }
            // Runs in both branches; its posted task resizes the layout only if a drawable is
            // present by then.
            setRlParams(iv, relativeLayout);
        }
        }
    /**
     * 根据图片宽高设置ImageView的layoutParams
     */
    private void setIvParams(ImageView iv, Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        if (bitmapWidth < 480 && bitmapHeight < 800) {
            iv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else {
            iv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        }
        iv.setImageBitmap(bitmap);
    }

    private void setTopRvPhotoList() {
        mSelectedAdapter = new MarkEditSelectedListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSelectedPhoto.setLayoutManager(linearLayoutManager);
        mSelectedAdapter.setOnItemClickListener(new OnSelectedPhotoClick());
        mRvSelectedPhoto.setAdapter(mSelectedAdapter);

    }

    /**
     * Reloads the tapped photo into its page with Glide, falling back to ic_default on error, then
     * jumps the pager there. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged
     * makes the pager instantiate its pages again, which calls setPhoto.
     */
    private class OnSelectedPhotoClick implements MarkEditSelectedListAdapter.OnItemClickListener {

        @Override
        public void onItemClick(View view, int position) {
            String path = PhotoSelection.selectedPaths.get(position);
            View view1 =mViews.get(position);
            ImageView imageView = view1.findViewById(R.id.iv_photo);
            Glide.with(MarkEditActivity.this).load(path).error(R.mipmap.ic_default).into(imageView);
            mPageAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(position);
        }
    }

    private void setMiddlePager() {
        mViews.clear();
        mPageAdapter = new MyPagerAdapter();
        int size = PhotoSelection.selectedPaths.size();
        // The one/many toggle only affects other pages, so it is hidden when there is a single
        // photo.
        if (size == 1) {
            mRlChooseLayout.setVisibility(View.GONE);
        } else {
            mRlChooseLayout.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < size; i++) {

            // Inflated with no parent; the view is attached to the pager below and kept in mViews
            // for reuse.
            View view = LayoutInflater.from(this).inflate(R.layout.item_edit_mark_pager, null);
            ImageView imageView = view.findViewById(R.id.iv_photo);
            final RelativeLayout relativeLayout = view.findViewById(R.id.rl_image_layout);
            final EditMarkView editMarkView = view.findViewById(R.id.view_edit_mark);
            setIvPhoto(i,imageView, relativeLayout);

            // Tapping the photo ends stamp editing on that page and toggles all chrome and the
            // seek bar together.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editMarkView.setEditable(false);
                    if (isVisible){
                        mRlBottomLayout.setVisibility(View.GONE);
                        mRlMiddleLayout.setVisibility(View.GONE);
                        mRlTopLayout.setVisibility(View.GONE);
                        mSeekBar.setVisibility(View.GONE);
                        isVisible=false;
                    }else{
                        mRlBottomLayout.setVisibility(View.VISIBLE);
                        mRlMiddleLayout.setVisibility(View.VISIBLE);
                        mRlTopLayout.setVisibility(View.VISIBLE);
                        mSeekBar.setVisibility(View.VISIBLE);
                        isVisible=true;
                    }
                }
            });
            // Tapping the stamp area turns editing back on.
            editMarkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    editMarkView.setEditable(true);
                }
            });
            mViews.add(view);
            // The page is attached directly, so instantiateItem has to detach it before adding it
            // again.
            mViewPager.addView(view);
        }

        mViewPager.setCurrentItem(0);
        mViewPager.setAdapter(mPageAdapter);
        // Keeping every page alive preserves each EditMarkView's state, so marks can be copied to
        // off-screen pages and all pages can be saved.
        mViewPager.setOffscreenPageLimit(mViews.size());
        mTvShowNum.setText(String.format(getString(R.string.mark_edit_num),1,PhotoSelection.selectedPaths.size()));
    }

    /**
     * 设置一张默认照片
     */
    private View setPhoto(int position) {
        View view = mViews.get(position);
        ImageView iv = view.findViewById(R.id.iv_photo);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_image_layout);
        setIvPhoto(position,iv, relativeLayout);
        return view;
    }

    /**
     * 根据ImageView的位置改变其父移除的大小，使其内的印章能够显示完整
     */
    private void setRlParams(final ImageView iv, final RelativeLayout relativeLayout) {
        iv.post(new Runnable() {
            @Override
            public void run() {
                if (iv.getDrawable() != null) {
                    final int width = iv.getDrawable().getBounds().width();
                    final int height = iv.getDrawable().getBounds().height();
                    Matrix curmatrix = iv.getImageMatrix();
                    float[] values = new float[10];
                    curmatrix.getValues(values);
                    float f1 = values[Matrix.MSCALE_X];
                    float f2 = values[Matrix.MSCALE_Y];

                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * f1), (int) (height * f2));

                    lp.addRule(RelativeLayout.END_OF);
                    relativeLayout.setLayoutParams(lp);
                }
            }
        });

    }
    /**
     * Serves the prebuilt views in mViews; each view is its own page key, hence the identity check
     * in isViewFromObject.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = setPhoto(position);
            // Pages were added to the pager in setMiddlePager, so an attached view is removed
            // before being added, which prevents adding a view that already has a parent.
            if (view.getParent() != null) {
                container.removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in mViews and keeps its stamp state.
            container.removeView(mViews.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces the pager to rebuild every page whenever notifyDataSetChanged is called.
            return android.support.v4.view.PagerAdapter.POSITION_NONE;
        }


    }

    @OnPageChange(R.id.view_pager)
    void pageSelected(int position) {
        curIndex = position;
        mViewPager.setCurrentItem(curIndex);
        mTvShowNum.setText(String.format(getString(R.string.mark_edit_num),position+1,PhotoSelection.selectedPaths.size()));
    }

    /**
     * markIndex is the stamp list position, so entry markIndex-1 is decoded fresh from its saved
     * image path and handed to the page with a new EditClick.
     */
    private void setCurMarkImage(int markIndex, int curIndex) {
        View view = mViews.get(curIndex);
        EditMarkView editMarkView = view.findViewById(R.id.view_edit_mark);
        editMarkView.setImageBitamp(BitmapFactory.decodeFile(mMarkList.get(markIndex - 1).getMarkSaveImage()), new EditClick());
        editMarkView.invalidate();
    }

    @OnClick(R.id.iv_pre)
    void clickPre() {
        // Shows a toast on the first page instead of moving.
        if (curIndex <= 0) {
            AppUtils.showToast("已经在第一张了");

        } else {
            mViewPager.setCurrentItem(curIndex - 1);
        }
    }

    @OnClick(R.id.iv_next)
    void clickNext() {
        // The last page index is the selection size minus one.
        if (curIndex >= PhotoSelection.selectedPaths.size() - 1) {
            AppUtils.showToast("已经是最后一张了");
        } else {
            mViewPager.setCurrentItem(curIndex + 1);
        }
    }

    /**
     * Copies the current page's stamp centre unchanged to the page at position, then sets the
     * stamp bitmap there. Out-of-memory while decoding is reported, and that page is left as it
     * was.
     */
    private void setImgMark(int markIndex, int position) {

        try {
            EditMarkView editMarkView = mViews.get(curIndex).findViewById(R.id.view_edit_mark);
            View v2 = mViews.get(position);
            EditMarkView editMarkView2 = v2.findViewById(R.id.view_edit_mark);
            Bitmap bitmap = BitmapFactory.decodeFile(mMarkList.get(markIndex - 1).getMarkSaveImage());
            editMarkView2.setCenterPointValue(editMarkView.getCenterPoint());
            editMarkView2.setImageBitamp(bitmap, new EditClick());
            editMarkView2.invalidate();
        } catch (OutOfMemoryError error) {
            MobclickAgent.reportError(this, "oom异常");
        }
    }
    /**
     * Receives callbacks from every page's EditMarkView.
     */
    private class EditClick implements EditMarkView.OnMarkEditListener {
        @Override
        public void onClick() {

            // Opens CreateMarkActivity with the saved image path of stamp mCurMarkIndex and the
            // flag editor_mark set to 1.
            Intent intent = new Intent(MarkEditActivity.this, CreateMarkActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("mark_save_path", mMarkList.get(mCurMarkIndex).getMarkSaveImage());
            bundle.putInt("editor_mark", 1);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void remindUpdateAll() {
            // Runs only in the "many" mode and outside a save; rotation and scale are copied as
            // they are, while the centre is scaled to each page's layout size.
            if (!mSaveState && mChooseType != CHOOSE_ONE_TYPE) {
                EditMarkView editMarkView = mViews.get(curIndex).findViewById(R.id.view_edit_mark);
                View v1 = mViews.get(curIndex);
                RelativeLayout relativeLayout1 = v1.findViewById(R.id.rl_image_layout);
                int width1 = relativeLayout1.getWidth();
                int height1 = relativeLayout1.getHeight();
                for (int i = 0; i < mViews.size(); i++) {
                    if (i != curIndex) {
                        View v = mViews.get(i);
                        RelativeLayout relativeLayout2 = v.findViewById(R.id.rl_image_layout);
                        int width2 = relativeLayout2.getWidth();
                        int height2 = relativeLayout2.getHeight();

                        PointF centerPointf=editMarkView.getCenterPoint();

                        // Dividing by the size ratio maps the point proportionally: with a current
                        // width of 1000, a target width of 800 and centre x 500, x becomes 500 /
                        // 1.25 = 400.
                        float x = (float)(centerPointf.x / (width1 / (double) width2));
                        float y = (float)(centerPointf.y / (height1 / (double) height2));

                        PointF pointF2 = new PointF(x, y);
                        EditMarkView editMarkView2 = v.findViewById(R.id.view_edit_mark);
                        editMarkView2.setImagePointFour(pointF2, editMarkView.getImageDegree(), editMarkView.getImageScale());
                    }
                }
            }
        }

        @Override
        public void closeMark() {
            mSeekBar.setVisibility(View.GONE);
            for (int i = 0; i < mViews.size(); i++) {
                EditMarkView editMarkView = mViews.get(i).findViewById(R.id.view_edit_mark);
                editMarkView.setImageBitamp(null, null);
                editMarkView.invalidate();
            }
        }
    }

    @OnClick(R.id.tv_choose)
    void chooseOneOrMany() {
        if (mMarkList.size() != 0) {
            if (mChooseType == CHOOSE_MANY_TYPE) {
                mChooseType = CHOOSE_ONE_TYPE;
                mRlChooseLayout.setBackgroundResource(R.mipmap.ic_mark_edit_choose_one);
            } else {
                mChooseType = CHOOSE_MANY_TYPE;
                mRlChooseLayout.setBackgroundResource(R.mipmap.ic_mark_edit_choose_many);
                EditMarkView editMarkView = mViews.get(curIndex).findViewById(R.id.view_edit_mark);
                for (int i = 0; i < mViews.size(); i++) {
                    if (i != curIndex) {
                        EditMarkView editMarkView2 = mViews.get(i).findViewById(R.id.view_edit_mark);
                        editMarkView2.setImagePointFour(BitmapFactory.decodeFile(mMarkList.get(mCurMarkIndex).getMarkSaveImage())
                                , new EditClick(), editMarkView.getCenterPoint(), editMarkView.getImageDegree(), editMarkView.getImageScale());
                    }
                }
            }
        }
    }

    /**
     * Receives the page's image layout and turns off stamp editing in it, so the page is captured
     * in its non-editing state.
     */
    private void setEditViewFalse(View view) {
        EditMarkView editMarkView = view.findViewById(R.id.view_edit_mark);
        if (editMarkView.getEditable()) {
            editMarkView.setEditable(false);
        }
    }

    /**
     * Names the file by the current milliseconds under DCIM/Camera and writes the bitmap as PNG at
     * quality 100. The media scan makes it visible to gallery apps. Any exception is reported and
     * returns false, and so does a failure to close the stream.
     */
    public boolean saveBmp2Gallery(Bitmap bmp) {

        String fileName = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + System.currentTimeMillis() + ".png";
        File file;
        FileOutputStream fos = null;
        try {
            file = new File(fileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            fos = new FileOutputStream(file);
            if (null != fos) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            ImageUtils.scanMediaFile(MarkEditActivity.this, file);
        } catch (Exception e) {

            MobclickAgent.reportError(WeChatApp.appContext,String.valueOf(getClass())+e.getMessage());
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;

                }
            }
        }
        return true;

    }

    /**
     * Only user drags change alpha; in "many" mode every page gets the progress value, otherwise
     * only the current page.
     */
    private void updateSeek() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (fromUser) {
                    if (mChooseType == CHOOSE_MANY_TYPE) {
                        for (int i = 0; i < mViews.size(); i++) {
                            EditMarkView em = mViews.get(i).findViewById(R.id.view_edit_mark);
                            em.setPaintAlpha(progress);
                        }
                    } else {
                        EditMarkView editMarkView = mViews.get(curIndex).findViewById(R.id.view_edit_mark);
                        editMarkView.setPaintAlpha(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @OnClick(R.id.tv_save)
    void saveMarkPhoto(){
        mSaveState=true;
        isSaveSuccess=true;
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("正在保存...请稍后");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        for (int i = 0; i < mViews
                .size(); i++) {
            View vi = mViews.get(i).findViewById(R.id.rl_image_layout);
            setEditViewFalse(vi);
            if (!saveResultImage((RelativeLayout) vi,  i)) {
                isSaveSuccess = false;
            }
        }
        dialog.dismiss();
        mSaveState=false;
        String tip = ""; // 要显示的提示内容
        tip = isSaveSuccess ?getString(R.string.mark_edit_save_mark_success) : getString(R.string.mark_edit_save_mark_fail);
        AlertDialog.Builder builder = new AlertDialog.Builder(MarkEditActivity.this);
        builder.setTitle(getString(R.string.dialog_title_text)).setMessage(tip)
                .setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                        // Clears the shared selection after finishing, so the next opening of this
                        // screen starts with no pages.
                        PhotoSelection.selectedPaths.clear();
                    }
                }).show();
    }
}
