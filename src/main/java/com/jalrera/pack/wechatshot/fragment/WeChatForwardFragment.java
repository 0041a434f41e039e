/*
 * Hosts two tabs, video first and then image, in a FragmentTabHost whose pages are shown in the
 * tab_content frame. onCreateView inflates and binds the layout, and onAttach saves the context.
 * onActivityCreated builds the tabs, because both the bound views and the context are ready by
 * then. Each tab's indicator is a small view that getView inflates from the tag.
 */
package com.jalrera.pack.wechatshot.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;

public class WeChatForwardFragment extends BaseFragment {
    /**
     * The tab tags are also the keys getView uses to pick the indicator label, so a new tab needs
     * a matching branch there.
     */
    public static final String TAB_IMAGE = "tab_image";
    public static final String TAB_VIDEO = "tab_video";
    @BindView(R.id.tab_host)
    FragmentTabHost mTabHost;
    @BindView(R.id.tab_content)
    FrameLayout mTabContent;
    private Context mContext;

    public static WeChatForwardFragment newInstance() {
        return new WeChatForwardFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_we_forward, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // setup must run before any addTab. The tab fragments are managed by this fragment's
            // child fragment manager.
            mTabHost.setup(mContext, getChildFragmentManager(), R.id.tab_content);
            mTabHost.addTab(mTabHost.newTabSpec(TAB_VIDEO).setIndicator(getView(TAB_VIDEO)),
                    WeVideoForwardFragment.class, null);
            mTabHost.addTab(mTabHost.newTabSpec(TAB_IMAGE).setIndicator(getView(TAB_IMAGE)),
                    WeImageForwardFragment.class, null);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from setup or addTab is only passed to MobclickAgent.reportError, and the
            // tabs stay missing.
            MobclickAgent.reportError(mContext, "tab_content not found" + e.getMessage());
        }
    }

    /**
     * This overloads Fragment's getView by parameter type. It inflates a new indicator with no
     * parent, and any tag other than the two constants keeps the layout's default text.
     */
    private View getView(String tag) {
        View checkin = LayoutInflater.from(mContext).inflate(R.layout.item_we_forward, null);
        TextView bottomText = checkin.findViewById(R.id.bottom_text);
        if (tag.equals(TAB_IMAGE)) {
            bottomText.setText("图片");
        } else if (tag.equals(TAB_VIDEO)) {
            bottomText.setText("视频");
        }
        return checkin;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for onActivityCreated and getView, which both run after onAttach.
        mContext = context;

    }
}
