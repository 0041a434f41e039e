package com.jalrera.pack.wechatshot.activity;

import android.os.Bundle;

import com.jalrera.pack.wechatshot.R;

/**
 * 功能描述：自动加粉: greets the members of a group chat and adds them, as AddChatFriendsActivity does
 */
public class AutoAddFenActivity extends AddChatFriendsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(getString(R.string.auto_fen_title_text));
    }
}
