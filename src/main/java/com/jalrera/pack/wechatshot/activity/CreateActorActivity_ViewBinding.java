/*
 * Wires CreateActorActivity to its layout. The constructor looks up each annotated view by id and
 * casts it into the activity's field. It also attaches a debounced click listener to the five
 * clickable views, routing taps to clickNick, clickSave, chooseAvatar, deleteActor and clickBack.
 * Those views are kept in fields so unbind can null the activity's fields and detach every
 * listener.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class CreateActorActivity_ViewBinding implements Unbinder {
	private CreateActorActivity target;

	/**
	 * Each field holds one clicked view so unbind can remove its listener; they are set in the
	 * constructor and cleared in unbind.
	 */
	private View view2131558655;
	private View view2131558959;
	private View view2131558653;
	private View view2131558532;
	private View view2131558658;

	public CreateActorActivity_ViewBinding(CreateActorActivity target) {
		// Uses the window's decor view as the search root, so the activity's content view must
		// already be set, as onCreate does before ButterKnife.bind.
		this(target, target.getWindow().getDecorView());
	}

	public CreateActorActivity_ViewBinding(final CreateActorActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with the given description when the id is absent from the layout,
		// so a missing view surfaces at bind time rather than as a later null field.
		view = Utils.findRequiredView(source, R.id.rl_actor_nick, "field 'mRlActorLayout' and method 'clickNick'");
		target.mRlActorLayout = Utils.castView(view, R.id.rl_actor_nick, "field 'mRlActorLayout'", RelativeLayout.class);
		view2131558655 = view;
		// The debouncing listener ignores a tap that follows a handled tap too closely, so a
		// double tap does not run a handler such as clickSave twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickNick();
			}
		});
		// Views without click handlers are found and cast in one step and need no stored
		// reference.
		target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvSave' and method 'clickSave'");
		target.mTvSave = Utils.castView(view, R.id.tv_right, "field 'mTvSave'", TextView.class);
		view2131558959 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickSave();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'mRlAvatar' and method 'chooseAvatar'");
		target.mRlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'mRlAvatar'", RelativeLayout.class);
		view2131558653 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.chooseAvatar();
			}
		});
		target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'deleteActor'");
		target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
		view2131558658 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.deleteActor();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
		target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
		view2131558532 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickBack();
			}
		});
	}

	@Override
	public void unbind() {
		CreateActorActivity target = this.target;
		// target is cleared first, so a second unbind call throws instead of detaching listeners
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRlActorLayout = null;
		target.mTvNick = null;
		target.mTvSave = null;
		target.mRlAvatar = null;
		target.mIvAvatar = null;
		target.mTvDelete = null;
		target.mTvLeftTitle = null;

		// Removing the listeners drops the views' references back to the activity once bindings
		// are cleared.
		view2131558655.setOnClickListener(null);
		view2131558655 = null;
		view2131558959.setOnClickListener(null);
		view2131558959 = null;
		view2131558653.setOnClickListener(null);
		view2131558653 = null;
		view2131558532.setOnClickListener(null);
		view2131558532 = null;
		view2131558658.setOnClickListener(null);
		view2131558658 = null;
	}
}
