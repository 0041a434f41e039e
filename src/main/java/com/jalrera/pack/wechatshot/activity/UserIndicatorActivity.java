/*
 * Shows a six-image guide in a ViewPager and reveals a finish button only on the last page.
 * onCreate builds the ImageViews up front and hands them to MyPagerAdapter, which attaches and
 * detaches those same views as the pager asks. pageSelected shows or hides mTvFinish by position,
 * and clickFinish closes the activity.
 */
package com.jalrera.pack.wechatshot.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.jalrera.pack.wechatshot.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UserIndicatorActivity extends AppCompatActivity {
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.tv_finish) TextView mTvFinish;
    private MyPagerAdapter mAdapter;
    private List<ImageView> mImageViews = new ArrayList<>();

    private int mCurIndex;
    private int[] images = {R.mipmap.ic_forward_indicator01, R.mipmap.ic_forward_indicator02,
            R.mipmap.ic_forward_indicator03, R.mipmap.ic_forward_indicator04,
            R.mipmap.ic_forward_indicator05, R.mipmap.ic_forward_indicator06};

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_indicator);
        ButterKnife.bind(this);

        mAdapter = new MyPagerAdapter();
        mCurIndex = 0;   // 当前索引为第一个索引的
        addImageViews();
        mViewPager.setAdapter(mAdapter); //绑定自定义适配器

        mViewPager.setCurrentItem(mCurIndex);
    }

    /**
     * If decoding an image throws OutOfMemoryError, the loop stops, the error is reported through
     * MobclickAgent, and the views built so far remain. For example, a failure on the fourth image
     * leaves three views, so getCount returns 3 and the guide shows three pages.
     */
    private void addImageViews() {
        try {
            for (int i = 0; i < images.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(images[i]);
                mImageViews.add(imageView);
            }
        } catch (OutOfMemoryError e) {
            MobclickAgent.reportError(this, "引到图太大引起的oom异常");
        }
    }

    /**
     * Each position maps to a fixed view from mImageViews; pages are never created here, only
     * attached to and detached from the container.
     */
    class MyPagerAdapter extends PagerAdapter {
        // 从容器中销毁元素
        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            ImageView imageView = mImageViews.get(position % mImageViews.size());
            container.removeView(imageView);
            imageView.setImageResource(images[position]);
        }

        // 获取数据元素个数
        @Override public int getCount() {
            return mImageViews.size();
        }

        // 是否当前视图接口实例
        @Override public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        // 向容器中加入元素
        @Override public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = mImageViews.get(position % mImageViews.size());
            // 如果View已经在之前添加到了一个父组件，则必须先remove掉，否则会发生IllegalStateException。
            if (imageView.getParent() != null) {
                container.removeView(imageView);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @OnPageChange(R.id.view_pager) void pageSelected(int position) {
        mViewPager.setCurrentItem(position);
        mImageViews.get(position).setImageResource(images[position]);
        // The check compares against the list size rather than images.length, so after a partial
        // build the button still appears on the last page actually shown.
        if (position == mImageViews.size() - 1) {
            mTvFinish.setVisibility(View.VISIBLE);
        } else {
            mTvFinish.setVisibility(View.GONE);
        }
        mCurIndex = position;
    }

    /**
     * Closing only finishes this activity: nothing is saved and no other screen is opened.
     */
    @OnClick(R.id.tv_finish) void clickFinish() {
        finish();
    }
}
