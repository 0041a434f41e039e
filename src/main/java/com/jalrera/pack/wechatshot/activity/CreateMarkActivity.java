/*
 * Edits a watermark card and saves it as an image. The card has title text, a number string, a
 * text color, a shadow flag, an icon-visibility flag, a chosen logo icon and a code image picked
 * from the gallery. onCreate runs initMarkInfo to get a MarkInfo and its ShotTask template, then
 * initColorList and loadMark to build the palette and draw the first preview. Every edit handler
 * changes the state fields or mMarkInfo and then calls updateMarkUI, which redraws mIvMark through
 * ImageUtils.setCardImage. Saving writes the bitmap shown in mIvMark as a PNG and then inserts or
 * updates the MarkInfo in MarkInfoStore.
 */
package com.jalrera.pack.wechatshot.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.adapter.RecycleViewColorAdapter;
import com.jalrera.pack.wechatshot.dao.MarkInfoStore;
import com.jalrera.pack.wechatshot.dao.MarkTemplateStore;
import com.jalrera.pack.wechatshot.entity.MarkInfo;
import com.jalrera.pack.wechatshot.entity.ShotTask;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.FileUtils;
import com.jalrera.pack.wechatshot.util.ImageUtils;
import com.jalrera.pack.wechatshot.views.MyGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateMarkActivity extends BaseActivity {
    @BindView(R.id.rl_left_title)
    RelativeLayout mRlLeftTitle;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.tv_shader)
    TextView mTvShader;
    @BindView(R.id.tv_show_icon)
    TextView mTvShowIcon;
    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.rl_title_layout)
    RelativeLayout mRlTitleLayout;
    @BindView(R.id.tv_title_content)
    TextView mTvTitleContent;
    @BindView(R.id.rv_color_list)
    RecyclerView mRvColorList;
    @BindView(R.id.rl_we_number_layout)
    RelativeLayout mRlNumberLayout;
    @BindView(R.id.tv_we_number)
    TextView mTvNumber;
    @BindView(R.id.rl_show_icon_layout)
    RelativeLayout mRlShowIconLayout;
    @BindView(R.id.rl_shader_layout)
    RelativeLayout mRlShaderLayout;
    @BindView(R.id.rl_code_layout)
    RelativeLayout mRlCodeLayout;

    /**
     * Values for modifiedType; showPopUpWindow and clickFinish both read it to know whether the
     * popup edits the title or the number.
     */
    private static final int MODIFIED_TITLE = 1;
    private static final int MODIFIED_NUMBER = 2;

    private Bitmap mResultBitmap;
    private String mCurrentIconPath;
    private int mCurrentTextColor;
    PopupWindow popupWindow;
    /**
     * Template background bitmap from Glide; it stays null while loading or when the template has
     * no mark image path, and setCardImage then gets null.
     */
    private Bitmap mSrcBitmp;
    private boolean isShader;
    private boolean isShowIcon = true;
    private String mTitle = "微商小喵辅助工具";
    private String mWeNumber = "weishang";

    /**
     * Read from the "editor_mark" extra: 2 means a new mark built from a template, and any other
     * value means editing a saved mark.
     */
    private int mMarkType;
    private MarkInfo mMarkInfo;
    /**
     * Palette indexed by the color list position: index 0 is the template's title color and
     * indices 1 to 10 are resource colors, so the list must offer at most 11 items.
     */
    private int[] mTextColor;
    private int modifiedType;
    private ImageView mIvWeIcon;
    private EditText mEtContent;
    private ImageView mIvFinish;


    /**
     * Template for the mark, looked up in MarkTemplateStore; loadMark and every redraw read it, so
     * it must be non-null once setup continues.
     */
    private ShotTask mMarkTemplateInfo;
    private View parentView;
    /**
     * Drawable ids shown in the icon grid; the tapped id, converted to a decimal string, becomes
     * mCurrentIconPath.
     */
    private int[] mLogoImage = new int[]{R.mipmap.icon_mark_logo_we,
            R.mipmap.icon_mark_logo_sina, R.mipmap.icon_mark_logo_location, R.mipmap.icon_mark_logo_phone,
            R.mipmap.icon_mark_logo_tao, R.mipmap.icon_mark_logo_tel,
            R.mipmap.icon_mark_logo_message, R.mipmap.icon_mark_logo_ali,
            R.mipmap.icon_mark_logo_qq, R.mipmap.icon_mark_logo_farvorite,
            R.mipmap.icon_mark_logo_link, R.mipmap.icon_mark_logo_azone,
            R.mipmap.icon_mark_logo_vip, R.mipmap.icon_mark_logo_remain,
            R.mipmap.icon_mark_logo_zan};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept in parentView so showPopUpWindow can anchor the popup to it.
        parentView = getLayoutInflater().inflate(R.layout.activity_create_mark, null);
        setContentView(parentView);
        ButterKnife.bind(this);
        AppUtils.addActivity(this);
        mTvLeftTitle.setText("编辑水印");
        mTvRightTitle.setVisibility(View.VISIBLE);
        mTvRightTitle.setText(getString(R.string.common_save));
        // A true result means the activity is already finishing, so the setup below, which needs
        // mMarkTemplateInfo, is skipped.
        if (initMarkInfo()) {
            return;
        }
        initColorList();
        loadMark();
        // The code-image row is shown only when the template allows its code to be changed.
        if (mMarkTemplateInfo.getIsModifyCode()) {
            mRlCodeLayout.setVisibility(View.VISIBLE);
        } else {
            mRlCodeLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Fills mMarkInfo, mMarkTemplateInfo and the two flags from the intent extras. Returns true
     * after calling finish(), so the caller must stop. Returns false when setup can go on.
     */
    private boolean initMarkInfo() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            mMarkType = bundle.getInt("editor_mark");
            // New mark: it starts from the default title and number, no shadow, icon shown and no
            // code image. The row labels keep their layout defaults.
            if (mMarkType == 2) {
                String templatePath = bundle.getString("template_path");
                mMarkTemplateInfo = MarkTemplateStore.getInstance().findByTemplateId(templatePath);
                mMarkInfo = new MarkInfo();
                mMarkInfo.setTitleStr(mTitle);
                mMarkInfo.setTemplateImagePath(templatePath);
                isShader = false;
                isShowIcon = true;
                if (mMarkInfo != null) {
                    mMarkInfo.setWeNumberStr(mWeNumber);
                }
                mMarkInfo.setIsShader(isShader);
                mMarkInfo.setIsShowIcon(isShowIcon);
                mMarkInfo.setCodeImagePath(null);
            } else {
                // Saved mark: it is found by its save path, and its title, number and flags are
                // copied into the labels and fields.
                String savePath = bundle.getString("mark_save_path");
                mMarkInfo = MarkInfoStore.getInstance().findByMarkId(savePath);
                // An unknown path finishes the activity with a toast, and the true result keeps
                // onCreate from using the null mark.
                if (mMarkInfo == null) {
                    finish();
                    AppUtils.showToast(savePath + "不存在不存在");
                    return true;
                }
                mTvTitleContent.setText(mMarkInfo.getTitleStr());
                mTvNumber.setText(mMarkInfo.getWeNumberStr());
                isShader = mMarkInfo.isShader();
                isShowIcon = mMarkInfo.isShowIcon();
                if (mMarkInfo.isShader()) {
                    mTvShader.setText("有");
                } else {
                    mTvShader.setText("无");
                }
                if (mMarkInfo.isShowIcon()) {
                    mTvShowIcon.setText("显示");
                } else {
                    mTvShowIcon.setText("不显示");
                }
                // The template is resolved through the template path stored in the mark, so a
                // saved mark needs a template the store can still find.
                mMarkTemplateInfo = MarkTemplateStore.getInstance().findByTemplateId(mMarkInfo.getTemplateImagePath());
            }
            return false;
        } else {
            finish();
            return true;
        }
    }

    /**
     * Horizontal color strip; its taps reach ItemColorListener with the tapped position.
     */
    private void initColorList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvColorList.setLayoutManager(manager);
        RecycleViewColorAdapter mColorAdapter = new RecycleViewColorAdapter(this, new ItemColorListener());
        mRvColorList.setAdapter(mColorAdapter);
    }

    /**
     * Builds the palette, picks the starting icon and color, and draws the first preview.
     * Color.parseColor throws IllegalArgumentException if the template's title color string cannot
     * be parsed.
     */
    private void loadMark() {
        // 获取水印颜色值
        mTextColor = new int[]{Color.parseColor(mMarkTemplateInfo.getTitleColor()), getResources()
                .getColor(R.color.white), getResources().getColor(R.color.black),
                getResources().getColor(R.color.mark_color_list_red),
                getResources().getColor(R.color.mark_color_list_pink),
                getResources().getColor(
                        R.color.mark_color_list_other_red),
                getResources().getColor(
                        R.color.mark_color_list_orange),
                getResources().getColor(
                        R.color.mark_color_list_yellow),
                getResources().getColor(
                        R.color.mark_color_list_green),
                getResources().getColor(
                        R.color.mark_color_list_blue),
                getResources().getColor(
                        R.color.mark_color_list_purple)};


        mCurrentIconPath = mMarkTemplateInfo.getTemplateImagePath();
        // A new mark starts on the template color, the same one shown at position 0 of the color
        // list; a saved mark keeps its stored color and icon.
        mCurrentTextColor = mTextColor[0];
        if (mMarkType != 2) {
            if (!TextUtils.isEmpty(mMarkInfo.getIconImagePath())) {
                mCurrentIconPath = mMarkInfo.getIconImagePath();
            }
            if (!TextUtils.isEmpty(mMarkInfo.getTextColor())) {
                // Colors are stored as the decimal form of the int that clickFinish writes. For
                // example, opaque white 0xFFFFFFFF is stored as "-1" and parsed back to -1.
                mCurrentTextColor = Integer.parseInt(mMarkInfo.getTextColor());
            }
        }
        // With no background image the preview is drawn at once with a null bitmap. Otherwise it
        // is drawn only when Glide delivers the bitmap, so mIvMark has no card until then.
        if (TextUtils.isEmpty(mMarkTemplateInfo.getMarkImagePath())) {
            ImageUtils.setCardImage(mIvMark, null, mMarkInfo, mMarkTemplateInfo,
                    mCurrentTextColor, mCurrentIconPath);
        } else {
            Glide.with(this).load(mMarkTemplateInfo.getMarkImagePath()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // Kept so that later updateMarkUI calls redraw on the same background.
                    mSrcBitmp = resource;
                    ImageUtils.setCardImage(mIvMark, resource, mMarkInfo, mMarkTemplateInfo,
                            mCurrentTextColor, mCurrentIconPath);
                }
            });
        }
    }

    /**
     * A tap changes only mCurrentTextColor and the preview; mMarkInfo gets the color in
     * clickFinish.
     */
    private class ItemColorListener implements RecycleViewColorAdapter.OnColorClickListener {

        @Override
        public void onRecyclerViewItemClick(int position) {
            mCurrentTextColor = mTextColor[position];
            updateMarkUI();
        }
    }

    /**
     * Closes the editor without touching either store.
     */
    @OnClick(R.id.rl_left_title)
void clickLeftTitle() {
        finish();
        }


    /**
     * 选择相册
     */
    @OnClick(R.id.rl_code_layout)
    void chooseCode() {
        selectImageByAlumb();
    }

    /**
     * Flips the shadow flag, updates the row label, writes the flag into mMarkInfo at once and
     * redraws.
     */
    @OnClick(R.id.rl_shader_layout)
    void chooseShaderLayout() {
        if (isShader) {
            isShader = false;
            mTvShader.setText("无");
        } else {
            isShader = true;
            mTvShader.setText("有");
        }
        mMarkInfo.setIsShader(isShader);
        updateMarkUI();
    }

    /**
     * Same toggle pattern for icon visibility: label, flag in mMarkInfo, then redraw.
     */
    @OnClick(R.id.rl_show_icon_layout)
    void showMarkIcon() {
        if (isShowIcon) {
            isShowIcon = false;

            mTvShowIcon.setText("不显示");
        } else {
            isShowIcon = true;
            mTvShowIcon.setText("显示");
        }
        mMarkInfo.setIsShowIcon(isShowIcon);
        updateMarkUI();
    }


    /**
     * The mode must be set before showPopUpWindow, which uses it to hide or show the icon picker.
     */
    @OnClick(R.id.rl_title_layout)
void modifiedTitle() {
        modifiedType = MODIFIED_TITLE;
        showPopUpWindow();
        }

    @OnClick(R.id.rl_we_number_layout)
    void modifiedNumber() {
        modifiedType = MODIFIED_NUMBER;
        showPopUpWindow();
    }

    /**
     * Redraws the card from the current state. Before Glide finishes, mSrcBitmp is still null and
     * the card is drawn without a background.
     */
    private void updateMarkUI() {
        ImageUtils.setCardImage(mIvMark, mSrcBitmp, mMarkInfo, mMarkTemplateInfo,
                mCurrentTextColor, mCurrentIconPath);
    }



    /**
     * 选择相册
     */
    private void selectImageByAlumb() {
        // Gallery pick; request code 1 is the one onActivityResult checks.
        Intent i = new Intent();
        i.setType("image");
        i.setAction(Intent.ACTION_PICK);
        i.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, 1);
    }


    /**
     * 返回选中相册图片的路径
     */
    private String getRealPathFromURI(Uri uri) {
        String strResult = "";
        try {
            String[] proj = {MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME};
            Cursor cursor = managedQuery(uri, proj, null, null, null);
            // Set to -1 when there is no cursor; the else branch looks the column up again with
            // getColumnIndex.
            int column_index = cursor == null ? -1 : cursor
                    .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            // Returns "garllery3d" for a null or empty cursor with a non-empty URI and for
            // gallery3d content URIs, the column path for other URIs, and "" on any exception.
            if (cursor == null || !cursor.moveToFirst()) {
                strResult = "";
                if (uri != null
                        && uri.toString().length() > 0) {
                    strResult = "garllery3d";
                }
            } else {
                column_index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = uri.toString();
                if (path.startsWith("content://com.google.android.gallery3d")) {
                    if (cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME) != -1) {
                        strResult = "garllery3d";
                    }
                } else {
                    strResult = cursor.getString(column_index);
                }
            }

        } catch (Exception e) {
            strResult = "";
        }

        return strResult;
    }

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);

        // Only request code 1 with RESULT_OK is handled. Whatever getRealPathFromURI returns,
        // including "", becomes the code image path, and the card is redrawn.
        if (arg0 == 1) {
            if (arg1 == Activity.RESULT_OK) {
                Uri uri = arg2.getData();
                String photoUrl = getRealPathFromURI(uri);
                BitmapFactory.decodeFile(photoUrl);
                mMarkInfo.setCodeImagePath(photoUrl);
                updateMarkUI();
            }
        }
    }

    /**
     * New marks get a file named with the current epoch milliseconds under "create" on external
     * storage, while saved marks overwrite their stored file. Both directories are created first.
     */
    @OnClick(R.id.tv_right_title)
    void saveMarkImage() {
        String path = Environment.getExternalStorageDirectory() + "/create";
        FileUtils.ensureDirectory(path);
        FileUtils.ensureDirectory(path + "/markImage");
        String savePath;
        if (mMarkType == 2) {
            savePath = path + "/" + System.currentTimeMillis();
        } else {
            savePath = mMarkInfo.getMarkSaveImage();
        }
        // Saves what the preview shows, so mIvMark must hold a BitmapDrawable, which means
        // setCardImage must already have drawn it.
        mResultBitmap = ((BitmapDrawable) mIvMark.getDrawable())
                .getBitmap();
        // The store changes only after the file is written: a new mark first gets its save path
        // and is inserted, and an existing one is updated.
        if (saveMarkImage(mResultBitmap, savePath)) {
            if (mMarkType == 2) {
                mMarkInfo.setMarkSaveImage(savePath);
                MarkInfoStore.getInstance().saveMarkInfo(mMarkInfo);
            } else {
                MarkInfoStore.getInstance().updateMarkInfo(mMarkInfo);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_title_text));
            builder.setMessage("保存成功");
            // Confirming the dialog opens MarkEditActivity and finishes this editor.
            builder.setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(CreateMarkActivity.this, MarkEditActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            builder.show();
        } else {
            AppUtils.showToast("保存失败");
        }

    }


    /**
     * 保存水印生成水印图片
     */
    public boolean saveMarkImage(Bitmap src, String path) {
        boolean isSuccess = false;
        File saveFile = new File(path);
        if (!saveFile.exists())
            try {
                saveFile.createNewFile();
            } catch (IOException e) {
                System.out.println("xyz---failed" + e.getMessage() + path);
                return isSuccess;
            }

        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(
                    new FileOutputStream(path));

            src.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
            bos.close();
            isSuccess = true;
        } catch (FileNotFoundException e) {
            System.out.println("保存水印失败" + e.getMessage());
            MobclickAgent.reportError(this, "保存水印失败" + e.getMessage());
        } catch (IOException e) {
            System.out.println("保存水印失败2" + e.getMessage());
            MobclickAgent.reportError(this, "保存水印失败2" + e.getMessage());
        } finally {
            // On success the stream was already closed in the try block, so it is closed here only
            // on the failure paths.
            if (!isSuccess && bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return isSuccess;
    }


    /**
     * Builds a new popup on every call and rebinds mEtContent, mIvWeIcon and mIvFinish to it, so
     * clickFinish and hideSoftInput work on the popup shown most recently.
     */
    private void showPopUpWindow() {
        View popWindow = LayoutInflater.from(this).inflate(
                R.layout.popwindow_mark_edit_layout, null);

        mEtContent = popWindow.findViewById(R.id.et_content);
        mEtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput();
            }
        });
        mIvWeIcon = popWindow.findViewById(R.id.iv_we_icon);
        mIvFinish = popWindow.findViewById(R.id.iv_finish);
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFinish();
            }
        });
        MyGridView gridView = (MyGridView) popWindow
                .findViewById(R.id.gv_icon_list);
        // Title mode hides the icon preview and grid; number mode shows both so an icon can be
        // picked with the text.
        if (modifiedType == MODIFIED_TITLE) {
            mIvWeIcon.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        } else {
            mIvWeIcon.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);
        }
        setWeGridAdapter(gridView);
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable plus outside-touchable lets a tap outside close the popup, which
        // runs the dismiss listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Dims the activity window while the popup is open; the dismiss listener restores alpha 1
        // and hides the keyboard.
        backgroundAlpha(0.6f);
        popupWindow.setContentView(popWindow);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                hideSoftInput();
            }
        });
    }

    /**
     * Empty input only shows a toast and leaves the popup open. Otherwise the popup is closed, the
     * edited field is copied into its label and mMarkInfo, and the current color and icon are also
     * committed to mMarkInfo. The input is then cleared and the card redrawn.
     */
    void clickFinish() {
        if (TextUtils.isEmpty(mEtContent.getText())) {
            AppUtils.showToast("请输入内容");
        } else {
            hideSoftInput();
            popupWindow.dismiss();
            if (modifiedType == MODIFIED_TITLE) {
                mTitle = mEtContent.getText().toString();
                mTvTitleContent.setText(mTitle);
                mMarkInfo.setTitleStr(mTitle);
            } else if (modifiedType == MODIFIED_NUMBER) {
                mWeNumber = mEtContent.getText().toString();
                mTvNumber.setText(mWeNumber);
                mMarkInfo.setWeNumberStr(mWeNumber);
            }
            mMarkInfo.setTextColor(String.valueOf(mCurrentTextColor));
            mMarkInfo.setIconImagePath(mCurrentIconPath);
            mEtContent.setText("");
            updateMarkUI();
        }
    }

    /**
     * Fills the grid with one map per icon; SimpleAdapter binds each map's "image" id to iv_image.
     */
    private void setWeGridAdapter(final MyGridView glv) {
        List<Map<String, Integer>> ls = new ArrayList<Map<String, Integer>>();
        for (int i = 0; i < mLogoImage.length; i++) {
            Map<String, Integer> m = new HashMap<String, Integer>();
            m.put("image", mLogoImage[i]);
            ls.add(m);
        }
        SimpleAdapter adapter = new SimpleAdapter(this, ls,
                R.layout.item_mark_logo_layout, new String[]{"image"},
                new int[]{R.id.iv_image});
        glv.setAdapter(adapter);
        glv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Gives the tapped cell the selected background and every other cell the
                // unselected one, by matching the loop index to child views.
                for (int i = 0; i < mLogoImage.length; i++) {
                    if (i == position) {
                        glv.getChildAt(i).setBackgroundResource(R.mipmap.bg_mark_logo_selected);
                    } else {
                        glv.getChildAt(i).setBackgroundResource(R.mipmap.bg_mark_logo_unselected);
                    }
                }
                // The drawable id goes into the same field that otherwise holds the template image
                // path, and it reaches mMarkInfo only in clickFinish.
                mCurrentIconPath = String.valueOf(mLogoImage[position]);
                mIvWeIcon.setImageResource(mLogoImage[position]);
            }

        });
    }

    /**
     * Sets the alpha of the whole activity window: 0.6 dims it while the popup is open and 1
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Asks the input method to show the keyboard for the popup's text field.
     */
    private void showInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtContent, 0);
    }

    /**
     * Hides the keyboard using the current text field's window token.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
    }

}
