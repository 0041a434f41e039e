/*
 * Connects ShotToolsFragment to its inflated layout. The constructor finds each required view by
 * id and casts it into the matching fragment field. It also sends item taps on the four grids and
 * taps on the three chat tiles to the fragment's handlers, passing only the position. Each
 * clickable view is kept here so unbind can remove its listener. unbind clears the fragment's
 * fields and listeners and works once; a second call throws IllegalStateException.
 */
package com.jalrera.pack.wechatshot.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.views.MyGridView;
import com.jalrera.pack.wechatshot.views.SliderLayout;

public class ShotToolsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being filled; set to null by unbind, which is how a second unbind is detected.
     */
    private ShotToolsFragment target;

    /**
     * These fields hold the clickable views only so unbind can detach their listeners; the plain
     * views are not kept.
     */
    private View view2131559106;
    private View view2131559107;
    private View view2131559108;
    private View view2131559109;
    private View view2131559135;
    private View view2131559136;
    private View view2131559137;

    /**
     * findRequiredView fails when the id is absent from source, and the description string names
     * the field and method in that failure.
     */
    public ShotToolsFragment_ViewBinding(final ShotToolsFragment target, View source) {
        this.target = target;

        View view;
        target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.main_layout_switch, "field 'sliderLayout'", SliderLayout.class);
        view = Utils.findRequiredView(source, R.id.gv_weixin_shot, "field 'mGVWeixinShot' and method 'onWeixinOnItemClick'");
        target.mGVWeixinShot = Utils.castView(view, R.id.gv_weixin_shot, "field 'mGVWeixinShot'", MyGridView.class);
        view2131559106 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onWeixinOnItemClick(position);
            }
        });
        view = Utils.findRequiredView(source, R.id.gv_ali_shot, "field 'mGVAliShot' and method 'onAliOnItemClick'");
        target.mGVAliShot = Utils.castView(view, R.id.gv_ali_shot, "field 'mGVAliShot'", MyGridView.class);
        view2131559107 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onAliOnItemClick(position);
            }
        });
        view = Utils.findRequiredView(source, R.id.gv_qq_shot, "field 'mGvQQShot' and method 'onQQItemClick'");
        target.mGvQQShot = Utils.castView(view, R.id.gv_qq_shot, "field 'mGvQQShot'", MyGridView.class);
        view2131559108 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onQQItemClick(position);
            }
        });
        view = Utils.findRequiredView(source, R.id.gv_other_feature, "field 'mGVOtherFeature' and method 'onOtherOnItemClick'");
        target.mGVOtherFeature = Utils.castView(view, R.id.gv_other_feature, "field 'mGVOtherFeature'", MyGridView.class);
        view2131559109 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onOtherOnItemClick(position);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_we_chat_layout, "field 'mRlWeChatLayout' and method 'clickWeChat'");
        target.mRlWeChatLayout = Utils.castView(view, R.id.rl_we_chat_layout, "field 'mRlWeChatLayout'", RelativeLayout.class);
        view2131559135 = view;
        // ButterKnife's debouncing listener ignores a click that arrives while a previous one is
        // still being handled, so a quick double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickWeChat();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qq_chat_layout, "field 'mRlQqChatLayout' and method 'clickQqChat'");
        target.mRlQqChatLayout = Utils.castView(view, R.id.rl_qq_chat_layout, "field 'mRlQqChatLayout'", RelativeLayout.class);
        view2131559136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickQqChat();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ali_chat_layout, "field 'mRlAliChatLayout' and method 'clickAliChat'");
        target.mRlAliChatLayout = Utils.castView(view, R.id.rl_ali_chat_layout, "field 'mRlAliChatLayout'", RelativeLayout.class);
        view2131559137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickAliChat();
            }
        });
        // The notice view has no listener, so unlike the grids and tiles it is not kept for
        // unbind.
        target.mTvNotificationInfo = Utils.findRequiredViewAsType(source, R.id.tv_notification_info, "field 'mTvNotificationInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        ShotToolsFragment target = this.target;
        // Reading and clearing target first makes any later call fail fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields so they no longer refer to the released layout.
        target.sliderLayout = null;
        target.mGVWeixinShot = null;
        target.mGVAliShot = null;
        target.mGvQQShot = null;
        target.mGVOtherFeature = null;
        target.mRlWeChatLayout = null;
        target.mRlQqChatLayout = null;
        target.mRlAliChatLayout = null;
        target.mTvNotificationInfo = null;

        ((AdapterView<?>) view2131559106).setOnItemClickListener(null);
        view2131559106 = null;
        ((AdapterView<?>) view2131559107).setOnItemClickListener(null);
        view2131559107 = null;
        ((AdapterView<?>) view2131559108).setOnItemClickListener(null);
        view2131559108 = null;
        ((AdapterView<?>) view2131559109).setOnItemClickListener(null);
        view2131559109 = null;
        view2131559135.setOnClickListener(null);
        view2131559135 = null;
        view2131559136.setOnClickListener(null);
        view2131559136 = null;
        view2131559137.setOnClickListener(null);
        view2131559137 = null;
    }
}
