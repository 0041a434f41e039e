/*
 * Connects the views of a UserDetailsActivity layout to that activity's fields and routes their
 * events to its methods, then undoes all of it in unbind. The constructor looks up each id under a
 * root view and stores the typed view in the target. Interactive views also get a listener that
 * calls one target method: taps on the layouts and the left title go through debouncing click
 * listeners, while the three switches forward every checked change along with the button and its
 * new state. Each view that got a listener is also kept in a field here, because unbind needs it
 * to detach that listener after clearing the target's references.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class UserDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private UserDetailsActivity target;

    /**
     * These are the views that received a listener, held only so unbind can clear it. Views bound
     * purely as fields are not kept here: the icons, the names, the three plain layouts and the
     * two status texts.
     */
    private View rlChatBgView;
    private View swDisturbView;
    private View swTelReceiveView;
    private View swStrangerView;
    private View rlOwnInfoView;
    private View rlOtherInfoView;
    private View tvLeftTitleView;
    private View rlLineOnLayoutView;
    private View rlNetStatusLayoutView;
    private View rlClearTypeDataLayoutView;

    /**
     * Uses the window's decor view as the search root, so it must run after setContentView; before
     * that, the required lookups below fail.
     */
    public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent under source, and
        // the quoted description names the field and method in that error. castView likewise fails
        // if the found view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_chat_bg, "field 'mRlChatBg' and method 'chooseChatBg'");
        target.mRlChatBg = Utils.castView(view, R.id.rl_chat_bg, "field 'mRlChatBg'", RelativeLayout.class);
        rlChatBgView = view;
        // The debouncing listener drops a click that arrives before its posted re-enable runs, so
        // a fast double tap calls chooseChatBg once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseChatBg();
            }
        });
        // These five views have no handler, so each is looked up and cast in one step and not
        // remembered for unbind.
        target.mIvChatBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvChatBg'", ImageView.class);
        target.mIvOwnIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvOwnIcon'", ImageView.class);
        target.mTvOwnName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvOwnName'", TextView.class);
        target.mIvOtherIcon = Utils.findRequiredViewAsType(source, R.id.iv_other_icon, "field 'mIvOtherIcon'", ImageView.class);
        target.mTvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'mTvOtherName'", TextView.class);

        // Switch is a CompoundButton, which is what lets the checked listener be attached below.
        // Android also fires onCheckedChanged when the activity calls setChecked itself, so
        // checkDisturbChanged runs for programmatic changes as well as user taps.
        view = Utils.findRequiredView(source, R.id.sw_no_disturb, "field 'mSwDisturb' and method 'checkDisturbChanged'");
        target.mSwDisturb = Utils.castView(view, R.id.sw_no_disturb, "field 'mSwDisturb'", Switch.class);
        swDisturbView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        target.checkDisturbChanged(buttonView, isChecked);
                    }
                });

        // Same pattern as the no-disturb switch: every state change, whether from the user or from
        // code, reaches checkTelReceive with the new value.
        view = Utils.findRequiredView(source, R.id.sw_tel_receive, "field 'mSwTelReceive' and method 'checkTelReceive'");
        target.mSwTelReceive = Utils.castView(view, R.id.sw_tel_receive, "field 'mSwTelReceive'", Switch.class);
        swTelReceiveView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        target.checkTelReceive(buttonView, isChecked);
                    }
                });

        view = Utils.findRequiredView(source, R.id.switch_stranger, "field 'mSwStanger' and method 'checkStranger'");
        target.mSwStanger = Utils.castView(view, R.id.switch_stranger, "field 'mSwStanger'", Switch.class);
        swStrangerView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        target.checkStranger(buttonView, isChecked);
                    }
                });

        view = Utils.findRequiredView(source, R.id.rl_own_info, "field 'mRlOwnInfo' and method 'clickOwnInfo'");
        target.mRlOwnInfo = Utils.castView(view, R.id.rl_own_info, "field 'mRlOwnInfo'", RelativeLayout.class);
        rlOwnInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOwnInfo();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_other_info, "field 'mRlOtherInfo' and method 'clickOtherInfo'");
        target.mRlOtherInfo = Utils.castView(view, R.id.rl_other_info, "field 'mRlOtherInfo'", RelativeLayout.class);
        rlOtherInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOtherInfo();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickLeftTitle'");
        target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
        tvLeftTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLeftTitle();
            }
        });

        // These three layouts are bound as fields only, with no events routed from them here.
        target.mRlAliStrangeLayout = Utils.findRequiredViewAsType(source, R.id.rl_user_layout, "field 'mRlAliStrangeLayout'", RelativeLayout.class);
        target.mRlMessageLayout = Utils.findRequiredViewAsType(source, R.id.rl_message_layout, "field 'mRlMessageLayout'", RelativeLayout.class);
        target.mRlTelLayout = Utils.findRequiredViewAsType(source, R.id.rl_tel_layout, "field 'mRlTelLayout'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.rl_line_on_layout, "field 'mRlLineOnLayout' and method 'clickLineOnLayout'");
        target.mRlLineOnLayout = Utils.castView(view, R.id.rl_line_on_layout, "field 'mRlLineOnLayout'", RelativeLayout.class);
        rlLineOnLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLineOnLayout();
            }
        });

        target.mTvLineOn = Utils.findRequiredViewAsType(source, R.id.tv_line_on, "field 'mTvLineOn'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_net_status_layout, "field 'mRlNetStatusLayout' and method 'clickNetStatusLayout'");
        target.mRlNetStatusLayout = Utils.castView(view, R.id.rl_net_status_layout, "field 'mRlNetStatusLayout'", RelativeLayout.class);
        rlNetStatusLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNetStatusLayout();
            }
        });

        target.mTvNetStatus = Utils.findRequiredViewAsType(source, R.id.tv_net_on, "field 'mTvNetStatus'", TextView.class);

        // A debounced tap on this row calls clearAllData, with no further check in this class.
        view = Utils.findRequiredView(source, R.id.rl_clear_type_data_layout, "field 'mRlClearTypeDataLayout' and method 'clearAllData'");
        target.mRlClearTypeDataLayout = Utils.castView(view, R.id.rl_clear_type_data_layout, "field 'mRlClearTypeDataLayout'", RelativeLayout.class);
        rlClearTypeDataLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearAllData();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local and nulls the field first, so a second call hits the null
        // check and throws instead of touching cleared views.
        UserDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's references lets the old view tree be collected even if the
        // activity object outlives it.
        target.mRlChatBg = null;
        target.mIvChatBg = null;
        target.mIvOwnIcon = null;
        target.mTvOwnName = null;
        target.mIvOtherIcon = null;
        target.mTvOtherName = null;
        target.mSwDisturb = null;
        target.mSwTelReceive = null;
        target.mSwStanger = null;
        target.mRlOwnInfo = null;
        target.mRlOtherInfo = null;
        target.mTvLeftTitle = null;
        target.mRlAliStrangeLayout = null;
        target.mRlMessageLayout = null;
        target.mRlTelLayout = null;
        target.mRlLineOnLayout = null;
        target.mTvLineOn = null;
        target.mRlNetStatusLayout = null;
        target.mTvNetStatus = null;
        target.mRlClearTypeDataLayout = null;

        // Listeners are removed before the held views are dropped. The anonymous listeners capture
        // target, so leaving them attached would keep the activity reachable from its views.
        rlChatBgView.setOnClickListener(null);
        rlChatBgView = null;
        ((CompoundButton) swDisturbView).setOnCheckedChangeListener(null);
        swDisturbView = null;
        ((CompoundButton) swTelReceiveView).setOnCheckedChangeListener(null);
        swTelReceiveView = null;
        ((CompoundButton) swStrangerView).setOnCheckedChangeListener(null);
        swStrangerView = null;
        rlOwnInfoView.setOnClickListener(null);
        rlOwnInfoView = null;
        rlOtherInfoView.setOnClickListener(null);
        rlOtherInfoView = null;
        tvLeftTitleView.setOnClickListener(null);
        tvLeftTitleView = null;
        rlLineOnLayoutView.setOnClickListener(null);
        rlLineOnLayoutView = null;
        rlNetStatusLayoutView.setOnClickListener(null);
        rlNetStatusLayoutView = null;
        rlClearTypeDataLayoutView.setOnClickListener(null);
        rlClearTypeDataLayoutView = null;
    }
}
