/*
 * Binds a WeYpActivity to its layout. The constructor looks up seven required views, stores them
 * in the activity's fields and connects four of them to activity handlers through debounced click
 * listeners. Lookups run at construction, so the content view must already be set. unbind nulls
 * the fields, detaches the listeners from the four retained views and can be called only once.
 */
package com.jalrera.pack.wechatshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

public class WeYpActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as released.
     */
    private WeYpActivity target;

    /**
     * The clickable views are kept separately so unbind can still reach them after nulling the
     * activity's fields.
     */
    private View viewTvBank;
    private View viewTvCreatePreview;
    private View viewTvTime;
    private View viewTvLeftTitle;

    public WeYpActivity_ViewBinding(WeYpActivity target) {
        // Resolves ids against the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WeYpActivity_ViewBinding(final WeYpActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws an exception naming the field and method if the id is missing, and the
        // cast then checks the TextView type.
        view = Utils.findRequiredView(source, R.id.tv_bank, "field 'mTvBank' and method 'chooseBank'");
        target.mTvBank = Utils.castView(view, R.id.tv_bank, "field 'mTvBank'", TextView.class);
        viewTvBank = view;
        // Repeated taps within the debounce window produce one chooseBank call, so only one dialog
        // is built.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseBank();
            }
        });
        // Plain fields with no handler are fetched and type-checked in a single call.
        target.mEtCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'mEtCardNumber'", EditText.class);
        target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
        target.mSwOther = Utils.findRequiredViewAsType(source, R.id.sw_others, "field 'mSwOther'", Switch.class);
        view = Utils.findRequiredView(source, R.id.tv_create_preview, "field 'mTvPreview' and method 'clickPreview'");
        target.mTvPreview = Utils.castView(view, R.id.tv_create_preview, "field 'mTvPreview'", TextView.class);
        viewTvCreatePreview = view;
        // Debouncing here keeps a double tap from starting two detail screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPreview();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'chooseTime'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        viewTvTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickBack'");
        target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
        viewTvLeftTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        WeYpActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBank = null;
        target.mEtCardNumber = null;
        target.mEtValue = null;
        target.mSwOther = null;
        target.mTvPreview = null;
        target.mTvTime = null;
        target.mTvLeftTitle = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call into the released activity.
        viewTvBank.setOnClickListener(null);
        viewTvBank = null;
        viewTvCreatePreview.setOnClickListener(null);
        viewTvCreatePreview = null;
        viewTvTime.setOnClickListener(null);
        viewTvTime = null;
        viewTvLeftTitle.setOnClickListener(null);
        viewTvLeftTitle = null;
    }
}
