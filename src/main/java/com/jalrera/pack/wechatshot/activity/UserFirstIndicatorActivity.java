/*
 * Shows a first-run guide as a ViewPager of images and leaves it for MainActivity once the last
 * page is reached. onCreate picks one of two eight-image sets by screen height, builds one
 * ImageView per image and hands them to MyPagerAdapter, which attaches and detaches those same
 * views as the pager asks. When pageSelected reaches the last page it arms three exits: a tap, a
 * leftward swipe, and a timer posted on WeChatApp.mainHandler. All three funnel into the private
 * startActivity, which records that the guide was seen and finishes. Any later page change cancels
 * the pending timer first.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class UserFirstIndicatorActivity extends AppCompatActivity {
    @BindView(R.id.view_pager) ViewPager mViewPager;
    private MyPagerAdapter mAdapter;
    private List<ImageView> mImageViews = new ArrayList<>();
    /**
     * Start and latest x of a touch on the last page, shared between the down and move cases of
     * its touch listener.
     */
    float oldX;
    float newX;
    private int mCurIndex;
    /**
     * The pending auto-exit, posted when the last page is shown and kept so the next page change
     * can remove it from the main handler.
     */
    private Runnable mAutoExit;
    private int[] imagesNomal = {R.mipmap.ic_indicator01, R.mipmap.ic_indicator02,
            R.mipmap.ic_indicator03, R.mipmap.ic_indicator04, R.mipmap.ic_indicator05,
            R.mipmap.ic_indicator06, R.mipmap.ic_indicator07, R.mipmap.ic_indicator08};

    private int[] imagesAll = {R.mipmap.ic_all_indicator01, R.mipmap.ic_all_indicator02,
            R.mipmap.ic_all_indicator03, R.mipmap.ic_all_indicator04, R.mipmap.ic_all_indicator05,
            R.mipmap.ic_all_indicator06, R.mipmap.ic_all_indicator07, R.mipmap.ic_all_indicator08};

    /**
     * Empty until onCreate assigns one of the two sets. addImageViews reads it, so it must run
     * after that choice or the pager gets zero pages.
     */
    private int[] images = new int[0];

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_indicator);
        ButterKnife.bind(this);

        // Only heights strictly between 1920 and 2560 get imagesAll. For example, 2160 takes
        // imagesAll, while exactly 1920 or 2560 falls to imagesNomal.
        if (AppUtils.getScreenHeight(this) > 1920 && AppUtils.getScreenHeight(this) < 2560) {
            images = imagesAll;
        } else {
            images = imagesNomal;
        }

        mAdapter = new MyPagerAdapter();
        mCurIndex = 0;   // 当前索引为第一个索引的
        addImageViews();
        mViewPager.setAdapter(mAdapter); //绑定自定义适配器

        mViewPager.setCurrentItem(mCurIndex);
    }

    /**
     * Creates one ImageView per entry in images, in order, so view i shows images[i] and a pager
     * position equals the array index.
     */
    private void addImageViews() {

        for (int i = 0; i < images.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(images[i]);
            mImageViews.add(imageView);
        }
    }

    /**
     * Serves the fixed list of prebuilt views instead of creating pages, so each position maps to
     * the same ImageView for the activity's lifetime.
     */
    class MyPagerAdapter extends PagerAdapter {
        // 从容器中销毁元素
        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            // Pager positions stay below getCount, which is the list size, so the modulo leaves
            // position unchanged.
            ImageView imageView = mImageViews.get(position % mImageViews.size());
            container.removeView(imageView);
            // After removal, the view's image is set again from images[position], the same
            // resource it was built with.
            imageView.setImageResource(images[position]);
        }

        // 获取数据元素个数
        @Override public int getCount() {
            return mImageViews.size();
        }

        // 是否当前视图接口实例
        @Override public boolean isViewFromObject(View arg0, Object arg1) {
            // The identity check works because instantiateItem returns the page view itself as the
            // key object.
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
            // POSITION_NONE marks every page as changed, so after notifyDataSetChanged the pager
            // destroys and re-instantiates all current pages.
            return POSITION_NONE;
        }
    }

    /**
     * Runs through the binding's onPageSelected. It first cancels any auto-exit armed by an
     * earlier visit to the last page. On the last page it then attaches tap and swipe handlers and
     * posts a fresh 2000 ms exit. Those handlers stay on that view after the user leaves it, so
     * coming back and tapping still exits; only the timer is cancelled.
     */
    @OnPageChange(R.id.view_pager) void pageSelected(int position) {
        mViewPager.setCurrentItem(position);
        if (mAutoExit != null) {
            WeChatApp.mainHandler.removeCallbacks(mAutoExit);
        }
        mImageViews.get(position).setImageResource(images[position]);
        // This matches only the last index, since positions never exceed size - 1; with eight
        // images that is position 7.
        if (position >= mImageViews.size() - 1) {
            mImageViews.get(position).setOnClickListener(new View.OnClickListener() {

                @Override public void onClick(View v) {
                    startActivity();
                }
            });
            // a leftward swipe on the last page leaves the guide
            mImageViews.get(position).setOnTouchListener(new View.OnTouchListener() {
                @Override public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Returning false on down lets the view register the press; being
                            // clickable, it still receives the following move events.
                            oldX = event.getX();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            newX = event.getX();
                            // Only leftward motion counts. For example, down at x=500 and a move
                            // to 485 gives 15 > 10 and exits, while moving right makes the
                            // difference negative.
                            if (oldX - newX > 10) {
                                startActivity();
                            }
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
            mAutoExit = new Runnable() {
                @Override public void run() {
                    if (!isFinishing()) {
                        startActivity();
                    }
                }
            };
            // 2000 ms after the last page is selected, the guide closes by itself unless a page
            // change removes this runnable first.
            WeChatApp.mainHandler.postDelayed(mAutoExit, 2000);
        }
        mCurIndex = position;
    }

    /**
     * This no-argument overload is the class's own exit. The startActivity(intent) call inside it
     * resolves to the framework method that takes an Intent.
     */
    private void startActivity() {
        // every MOVE past 10 px, the click and the delayed run all land here: leave only once
        if (isFinishing()) return;
        // Saves first_use as false, then opens MainActivity with fragment_page 0. finish removes
        // the guide from the back stack, so pressing back does not return to it.
        PrefsHelper.getInstance();
        PrefsHelper.putBoolean("first_use", false);
        Intent intent = new Intent(UserFirstIndicatorActivity.this, MainActivity.class);
        intent.putExtra("fragment_page", 0);
        startActivity(intent);
        finish();
    }
}
