/*
 * Connects VipPayActivity's view fields and click handlers to the inflated layout, and later
 * releases them. The constructor looks up each id under a root view and assigns the matching
 * activity field. For the ten clickable views it also keeps the view in a private field and
 * installs a debouncing listener that calls the activity's handler. unbind reverses this: it drops
 * the activity reference, nulls every bound field, then detaches the listeners from the kept
 * views. The constructor must run before any handler can fire, and unbind may run only once per
 * instance.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

import de.hdodenhof.circleimageview.CircleImageView;

/*
 * VipPayActivity控件绑定
 */
public class VipPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that state to reject a second call.
   */
  private VipPayActivity target;

  /**
   * Each of these keeps one clickable view so unbind can remove its listener after the activity's
   * fields are already null.
   */
  private View view2131558857;
  private View view2131558858;
  private View view2131558861;
  private View view2131558864;
  private View view2131558867;
  private View view2131558870;
  private View view2131558874;
  private View view2131558878;
  private View view2131558608;
  private View view2131559248;

  public VipPayActivity_ViewBinding(VipPayActivity target) {
    // With no root given, lookups start from the window's decor view, which holds the activity's
    // content, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public VipPayActivity_ViewBinding(final VipPayActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming both the field and the method when the id is missing, so a
    // layout without tv_pay breaks at bind time.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'clickPay'");
    // castView checks the view is a TextView before assigning it, and reports the field name if it
    // is not.
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    view2131558857 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on pay opens the pay dialog
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPay();
      }
    });
    // Display-only fields need no listener, so they are assigned straight from
    // findRequiredViewAsType and kept nowhere else.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvVipGrade = Utils.findRequiredViewAsType(source, R.id.tv_vip_grade, "field 'mTvVipGrade'", TextView.class);
    target.mTvDeadLine = Utils.findRequiredViewAsType(source, R.id.tv_dead_time, "field 'mTvDeadLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_three_vip_layout, "field 'mRlThreeVipLayout' and method 'clickThreeVip'");
    target.mRlThreeVipLayout = Utils.castView(view, R.id.rl_three_vip_layout, "field 'mRlThreeVipLayout'", RelativeLayout.class);
    view2131558858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThreeVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_half_vip_layout, "field 'mRlHalfVipLayout' and method 'clickHalfVip'");
    target.mRlHalfVipLayout = Utils.castView(view, R.id.rl_half_vip_layout, "field 'mRlHalfVipLayout'", RelativeLayout.class);
    view2131558861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHalfVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_year_vip_layout, "field 'mRlYearVipLayout' and method 'clickYearVip'");
    target.mRlYearVipLayout = Utils.castView(view, R.id.rl_year_vip_layout, "field 'mRlYearVipLayout'", RelativeLayout.class);
    view2131558864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYearVip();
      }
    });
    // The one-month SVIP id feeds the field and handler named for "Two", so both names point at
    // rl_one_svip_layout.
    view = Utils.findRequiredView(source, R.id.rl_one_svip_layout, "field 'mRlTwoSvipLayout' and method 'clickTwoSvipLayout'");
    target.mRlTwoSvipLayout = Utils.castView(view, R.id.rl_one_svip_layout, "field 'mRlTwoSvipLayout'", RelativeLayout.class);
    view2131558867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTwoSvipLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three_svip_layout, "field 'mRlThreeSvipLayout' and method 'clickThreeSvipLayout'");
    target.mRlThreeSvipLayout = Utils.castView(view, R.id.rl_three_svip_layout, "field 'mRlThreeSvipLayout'", RelativeLayout.class);
    view2131558870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThreeSvipLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ever3_svip_layout, "field 'mRlEver3SvipLayout' and method 'clickEver3Svip'");
    target.mRlEver3SvipLayout = Utils.castView(view, R.id.rl_ever3_svip_layout, "field 'mRlEver3SvipLayout'", RelativeLayout.class);
    view2131558874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEver3Svip();
      }
    });
    // The ever4 row follows the same pattern: the listener calls clickEver4Svip, which sets plan
    // code 7.
    view = Utils.findRequiredView(source, R.id.rl_ever4_svip_layout, "field 'mRlEver4SvipLayout' and method 'clickEver4Svip'");
    target.mRlEver4SvipLayout = Utils.castView(view, R.id.rl_ever4_svip_layout, "field 'mRlEver4SvipLayout'", RelativeLayout.class);
    view2131558878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEver4Svip();
      }
    });
    target.mTvVipThreeTime = Utils.findRequiredViewAsType(source, R.id.tv_time_three, "field 'mTvVipThreeTime'", TextView.class);
    target.mTvVipHalfTime = Utils.findRequiredViewAsType(source, R.id.tv_time_half, "field 'mTvVipHalfTime'", TextView.class);
    target.mTvVipYearTime = Utils.findRequiredViewAsType(source, R.id.tv_time_year, "field 'mTvVipYearTime'", TextView.class);
    target.mTvSvipOneTime = Utils.findRequiredViewAsType(source, R.id.tv_svip_time_one, "field 'mTvSvipOneTime'", TextView.class);
    target.mTvSvipThreeTime = Utils.findRequiredViewAsType(source, R.id.tv_svip_time_three, "field 'mTvSvipThreeTime'", TextView.class);
    target.mTvSvipEver3Time = Utils.findRequiredViewAsType(source, R.id.tv_svip_time_ever3, "field 'mTvSvipEver3Time'", TextView.class);
    target.mTvSvipEver4Time = Utils.findRequiredViewAsType(source, R.id.tv_svip_time_ever4, "field 'mTvSvipEver4Time'", TextView.class);
    target.mTvVipThreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_three, "field 'mTvVipThreeMoney'", TextView.class);
    target.mTvVipHalfMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_half, "field 'mTvVipHalfMoney'", TextView.class);
    target.mTvVipYearMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_year, "field 'mTvVipYearMoney'", TextView.class);
    target.mTvSvipOneMoney = Utils.findRequiredViewAsType(source, R.id.tv_svip_money_one, "field 'mTvSvipOneMoney'", TextView.class);
    target.mTvSvipThreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_svip_money_three, "field 'mTvSvipThreeMoney'", TextView.class);
    target.mTvSvipEver3Money = Utils.findRequiredViewAsType(source, R.id.tv_svip_money_ever3, "field 'mTvSvipEver3Money'", TextView.class);
    target.mTvSvipEver4Money = Utils.findRequiredViewAsType(source, R.id.tv_svip_money_ever4, "field 'mTvSvipEver4Money'", TextView.class);
    target.mRlVipInfoLayout = Utils.findRequiredViewAsType(source, R.id.rl_vip_info_layout, "field 'mRlVipInfoLayout'", RelativeLayout.class);
    target.mTvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'mTvText1'", TextView.class);
    target.mTvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'mTvText2'", TextView.class);
    target.mTvDelPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_del_price_1, "field 'mTvDelPrice1'", TextView.class);
    target.mTvDelPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_del_price_ever, "field 'mTvDelPrice2'", TextView.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
    // The back view is looked up like the plan rows; its handler only finishes the activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'clickBack'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    view2131558608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // The listener calls clickMarkPay, which asks for confirmation before sending plan code 8.
    view = Utils.findRequiredView(source, R.id.tv_start_pay, "field 'mTvStartMarkPay' and method 'clickMarkPay'");
    target.mTvStartMarkPay = Utils.castView(view, R.id.tv_start_pay, "field 'mTvStartMarkPay'", TextView.class);
    view2131559248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMarkPay();
      }
    });
  }

  @Override
  public void unbind() {
    VipPayActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of dereferencing the
    // kept views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the instance counts as unbound from this
    // point on.
    this.target = null;

    // Nulling the fields lets the activity stop holding the view tree. Any handler code that runs
    // after this would see null fields.
    target.mTvPay = null;
    target.mIvAvatar = null;
    target.mTvUserName = null;
    target.mTvVipGrade = null;
    target.mTvDeadLine = null;
    target.mRlThreeVipLayout = null;
    target.mRlHalfVipLayout = null;
    target.mRlYearVipLayout = null;
    target.mRlTwoSvipLayout = null;
    target.mRlThreeSvipLayout = null;
    target.mRlEver3SvipLayout = null;
    target.mRlEver4SvipLayout = null;
    target.mTvVipThreeTime = null;
    target.mTvVipHalfTime = null;
    target.mTvVipYearTime = null;
    target.mTvSvipOneTime = null;
    target.mTvSvipThreeTime = null;
    target.mTvSvipEver3Time = null;
    target.mTvSvipEver4Time = null;
    target.mTvVipThreeMoney = null;
    target.mTvVipHalfMoney = null;
    target.mTvVipYearMoney = null;
    target.mTvSvipOneMoney = null;
    target.mTvSvipThreeMoney = null;
    target.mTvSvipEver3Money = null;
    target.mTvSvipEver4Money = null;
    target.mRlVipInfoLayout = null;
    target.mTvText1 = null;
    target.mTvText2 = null;
    target.mTvDelPrice1 = null;
    target.mTvDelPrice2 = null;
    target.mTvExplain = null;
    target.mTvBack = null;
    target.mTvStartMarkPay = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, then the kept reference is dropped.
    view2131558857.setOnClickListener(null);
    view2131558857 = null;
    view2131558858.setOnClickListener(null);
    view2131558858 = null;
    view2131558861.setOnClickListener(null);
    view2131558861 = null;
    view2131558864.setOnClickListener(null);
    view2131558864 = null;
    view2131558867.setOnClickListener(null);
    view2131558867 = null;
    view2131558870.setOnClickListener(null);
    view2131558870 = null;
    view2131558874.setOnClickListener(null);
    view2131558874 = null;
    view2131558878.setOnClickListener(null);
    view2131558878 = null;
    view2131558608.setOnClickListener(null);
    view2131558608 = null;
    view2131559248.setOnClickListener(null);
    view2131559248 = null;
  }
}
