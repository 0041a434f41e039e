/*
 * Binds TypeChatSelecteActivity's list and add-user row from a view hierarchy and sends debounced
 * taps on the row to addUser. The one-argument constructor uses the window's decor view. The row
 * view is kept in a field so unbind can detach its listener after clearing both activity fields.
 * unbind throws if the binding was already cleared.
 */
package com.jalrera.pack.wechatshot.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class TypeChatSelecteActivity_ViewBinding implements Unbinder {
  private TypeChatSelecteActivity target;

  private View viewAddUserLayout;

  public TypeChatSelecteActivity_ViewBinding(TypeChatSelecteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TypeChatSelecteActivity_ViewBinding(final TypeChatSelecteActivity target, View source) {
    this.target = target;

    View view;
    target.mRvUserList = Utils.findRequiredViewAsType(source, R.id.rv_user_list, "field 'mRvUserList'", RecyclerView.class);
    // The row serves as both a field and a click target, so it is fetched once as a plain View,
    // and the cast and the listener reuse that instance.
    view = Utils.findRequiredView(source, R.id.rl_add_user_layout, "field 'mRlAddUserLayout' and method 'addUser'");
    target.mRlAddUserLayout = Utils.castView(view, R.id.rl_add_user_layout, "field 'mRlAddUserLayout'", RelativeLayout.class);
    viewAddUserLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addUser();
      }
    });
  }

  @Override
  public void unbind() {
    TypeChatSelecteActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvUserList = null;
    target.mRlAddUserLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the row
    // view.
    viewAddUserLayout.setOnClickListener(null);
    viewAddUserLayout = null;
  }
}
