package com.jalrera.pack.wechatshot.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner slider: one page per image (a URL or a drawable id); a tap reports the page's position.
 */
public class SliderLayout extends RelativeLayout {

    private ViewPager mViewPager;
    private List<Object> mImages = new ArrayList<>();
    private OnSliderClickListener mListener;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(new SliderAdapter());
    }

    public void setList(List<Object> images) {
        mImages = new ArrayList<>(images);
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    public void setListener(OnSliderClickListener listener) {
        mListener = listener;
    }

    private class SliderAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Object image = mImages.get(position);
            if (image instanceof Integer) {
                imageView.setImageResource((Integer) image);
            } else {
                Glide.with(getContext()).load(String.valueOf(image)).into(imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) mListener.onSliderClick(v, position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnSliderClickListener {
        void onSliderClick(View view, int position);
    }
}
