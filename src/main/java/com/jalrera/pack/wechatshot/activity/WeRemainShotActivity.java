/*
 * Entry form for three balance mock-ups. The "we_preview_type" extra (1 by default, or 2 or 3)
 * sets the hint and title at creation, and the preview button sends the typed text as
 * "we_remain_value" to the preview activity for that type.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.util.AppUtils;

public class WeRemainShotActivity extends BaseActivity {

    @BindView(R.id.et_value)
    EditText mEtValue;
    @BindView(R.id.tv_left_title)
    TextView mTvActionBar;
    @BindView(R.id.tv_preview)
    TextView mTvPreview;
    /**
     * Selects the labels in onCreate and the target screen in clickPreview, so both must use the
     * same 1, 2 and 3.
     */
    int type ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_remain_shot);
        ButterKnife.bind(WeRemainShotActivity.this);
        AppUtils.addActivity(WeRemainShotActivity.this);

        Intent i = getIntent();
        if (i != null) {
            // A missing extra gives 1. A value outside 1–3 keeps the layout's own hint and title,
            // yet clickPreview still routes it as 3.
            type = i.getIntExtra("we_preview_type", 1);
            if (type == 2) {
                mEtValue.setHint(getString(R.string.we_shot_purse_hint_text));
                mTvActionBar.setText(getString(R.string.we_shot_purse_actionbar_text));
            } else if (type == 1) {
                mEtValue.setHint(getString(R.string.we_shot_remain_hint_text));
                mTvActionBar.setText(getString(R.string.we_shot_remain_actionbar_text));
            } else if (type == 3) {
                mEtValue.setHint(getString(R.string.ali_remain_hint_text));
                mTvActionBar.setText(getString(R.string.ali_remain_actionbar_text));
            }
        } else {
            finish();
        }
    }


    @OnClick(R.id.tv_preview)
    void clickPreview() {
        // Only emptiness and a lone "." are checked here. The text goes on unchanged as
        // "we_remain_value", and WePursePreviewActivity parses it as a double.
        if (TextUtils.isEmpty(mEtValue.getText()) || ".".equals(mEtValue.getText().toString())) {
            AppUtils.showToast(getResources().getString(R.string.we_shot_remain_error_text));
        } else {
            Intent intent;
            // Type 1 opens WeRemainShotPreviewActivity and 2 opens WePursePreviewActivity; the
            // final branch takes 3 and every other value.
            if (type == 1) {
                intent = new Intent(WeRemainShotActivity.this, WeRemainShotPreviewActivity.class);
            } else if (type == 2) {
                intent = new Intent(WeRemainShotActivity.this, WePursePreviewActivity.class);
            } else {
                intent = new Intent(WeRemainShotActivity.this, AliRemainPreviewActivity.class);
            }
            intent.putExtra("we_remain_value", mEtValue.getText().toString());
            startActivity(intent);
        }
    }

    /**
     * Closes only this form; the preview screens it started are separate activities.
     */
    @OnClick(R.id.tv_left_title)
    void clickBack() {
        WeRemainShotActivity.this.finish();
    }




}
