package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.util.AppUtils;

import java.util.List;
import java.util.Random;

public class QqTransActivity extends BaseActivity {

    private int mType;
    private String mAccountId = "";
    public static final int TO_MONEY = 1;
    public static final int GET_MONEY = 0;
    private ActorStore mDbUtil;

    @BindView(R.id.rg_choose_type) RadioGroup mRgChooseType;
    @BindView(R.id.rl_choose_actor_layout) RelativeLayout mRlChooseActorLayout;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.create_preview) TextView mTvCreatePreview;
    @BindView(R.id.et_trans_value) EditText mEtTransValue;
    @BindView(R.id.tv_left_title) TextView mTvLeftTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_trans);
        ButterKnife.bind(this);

        Account account = AccountStore.getInstance().findDefault();
        if (null != account) {
            mAccountId = account.getAccountId();
        }

        // 根据账号查询所有角色
        if (checkActorNull()) {
            finish();
            return;
        }
        getObjectName();
        mTvLeftTitle.setText("QQ转账截图");
        mRgChooseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_send) {
                    mType = GET_MONEY;
                    mRlChooseActorLayout.setVisibility(View.GONE);
                }else if (checkedId == R.id.rb_to) {
                    mType = TO_MONEY;
                    mRlChooseActorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private boolean checkActorNull() {
        mDbUtil = ActorStore.getInstance();
        List<Actor> actors = mDbUtil.findAllByOwner(mAccountId);
        if (actors.size() == 0){
            AppUtils.showToast(getString(R.string.actor_null_error_tip));
            return true;
        }
        return false;
    }


    /**
     * 获取对象名称
     */
    private void getObjectName() {
        Random random = new Random();
        int index = random.nextInt(10);
        List<Actor> actors = mDbUtil.findAllByOwner(mAccountId);
        String result;
        if (actors.size() == 0) {
            result = "";
        } else {
            if (index >= actors.size()){
                result = actors.get(0).getName();
            }else {
                result = actors.get(index).getName();
            }
        }
        mTvName.setText(result);
    }


    @OnClick(R.id.rl_choose_actor_layout)
    void chooseActorLayout(){
        Intent intent = new Intent(this, ActorListActivity.class);
        intent.putExtra("update_actor", true);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.create_preview)
    void createPreview(){

        if (TextUtils.isEmpty(mEtTransValue.getText()) || ".".equals(mEtTransValue.getText().toString())){
            AppUtils.showToast("请输入金额");
            return;
        }
        Intent intent = new Intent(QqTransActivity.this, QqTransPreivewActivity.class);
        intent.putExtra("qq_transfer_type", mType);
        intent.putExtra("qq_transfer_value", mEtTransValue.getText().toString());
        if (mType == TO_MONEY){
            intent.putExtra("qq_transfer_actor_name", mTvName.getText().toString());
        }
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK){
            String name = data.getStringExtra("name_actor");
            mTvName.setText(name);
        }
    }

    @OnClick(R.id.tv_left_title)
    void onClickBack(){
        finish();
    }
}
