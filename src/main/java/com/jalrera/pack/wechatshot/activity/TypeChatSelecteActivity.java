/*
 * Shows a screen with a vertical list and an add-user row. onCreate inflates the layout, binds the
 * views, then gives the list a vertical LinearLayoutManager. No adapter is set here.
 */
package com.jalrera.pack.wechatshot.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;

public class TypeChatSelecteActivity extends BaseActivity {

	@BindView(R.id.rv_user_list)
	RecyclerView mRvUserList;
	@BindView(R.id.rl_add_user_layout)
	RelativeLayout mRlAddUserLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_type_chat_selecte);
		// Binding must follow setContentView, or the required views would not be found in the
		// window.
		ButterKnife.bind(this);
		LinearLayoutManager lm = new LinearLayoutManager(this);
		lm.setOrientation(LinearLayoutManager.VERTICAL);
		mRvUserList.setLayoutManager(lm);
	}

	/**
	 * Tapping the add-user row reaches this handler through the generated binding, and the handler
	 * body runs nothing.
	 */
	@OnClick(R.id.rl_add_user_layout)
	void addUser() {}
}
