/*
 * Shows one image at a time from a list of paths passed in the intent extras, loading each with
 * Glide into the ImageSwitcher's current view. Horizontal swipes step mInitPosition through the
 * list within its bounds, and the right title button returns the current path to the caller as the
 * result.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ShowPhotoActivity extends BaseActivity implements View.OnTouchListener, ViewSwitcher.ViewFactory {
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.view_flipper)
    ImageSwitcher mViewFlipper;

    private ArrayList<String> mImagePathList;
    private String mAlbumName;
    private int mInitPosition;

    /**
     * X positions of the last press and release, compared in onTouch to detect a swipe.
     */
    private float touchDownX, touchUpX;

    /**
     * Moves forward unless already on the last index, so the position never passes the list end.
     */
    private void doNext() {
        if (mInitPosition != mImagePathList.size() - 1) {
            mInitPosition++;
            loadImage();
            mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
            mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_left));
        }
    }

    private void doPre() {
        if (mInitPosition != 0) {
            mInitPosition--;
            loadImage();
            mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left));
            mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right));
        }
    }

    /**
     * An empty path is skipped, leaving the shown image as it was; a failed load shows the default
     * icon.
     */
    private void loadImage() {
        String imgUrl = mImagePathList.get(mInitPosition);
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this).load(imgUrl).error(R.mipmap.ic_default).into((ImageView) mViewFlipper.getCurrentView());
        }
    }

    @OnClick(R.id.tv_left_title)
    void clickBack() {
        finish();
    }

    /**
     * Returns the current path as RESULT_OK under "selected_album_selected_path" and closes.
     */
    @OnClick(R.id.tv_right)
    void clickSave() {
        String imgUrl = mImagePathList.get(mInitPosition);
        Intent data = new Intent();
        data.putExtra("selected_album_selected_path", imgUrl);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Called by setFactory to create the switcher's child views, each a black-backed ImageView
     * stretched to its bounds.
     */
    @Override
    public View makeView() {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ImageSwitcher.LayoutParams(ImageSwitcher.LayoutParams.WRAP_CONTENT,
                ImageSwitcher.LayoutParams.WRAP_CONTENT));
        imageView.setBackgroundColor(getResources().getColor(R.color.black));
        return imageView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mAlbumName = bundle.getString("selected_album_name");
            mImagePathList = bundle.getStringArrayList("selected_album_image_list");
            mInitPosition = bundle.getInt("selected_album_selected_image_position");
        }
        mTvLeftTitle.setText(mAlbumName);
        mTvRight.setVisibility(View.VISIBLE);
        mViewFlipper.setFactory(this);
        mViewFlipper.setOnTouchListener(this);
        loadImage();
    }

    /**
     * Claiming ACTION_DOWN is what lets ACTION_UP reach this listener. A release over 100 px right
     * of the press goes back one image, over 100 px left goes forward: down at 300 and up at 450
     * calls doPre, while up at 350 changes nothing but is still consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            touchUpX = event.getX();
            if (touchUpX - touchDownX > 100) {
                // 向右滑动
                doPre();
                return true;

            } else if (touchDownX - touchUpX > 100) {
                // 向左滑动
                doNext();
                return true;
            } else if (0.0f != Math.abs(touchUpX - touchDownX)
                    && Math.abs(touchUpX - touchDownX) < 50.0f) {

            }
            return true;
        }
        return false;
    }
}
