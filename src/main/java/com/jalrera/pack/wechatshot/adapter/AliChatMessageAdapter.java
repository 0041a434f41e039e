package com.jalrera.pack.wechatshot.adapter;

import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.listener.PacketClickListener;

import java.util.List;

/**
 * The Alipay chat list: the rows of QqChatMessageAdapter in Alipay's colours and labels, with the
 * names under the "ali_" prefs. getSelectedPosition gives the long-pressed row for deletion.
 */
public class AliChatMessageAdapter extends QqChatMessageAdapter {

    public AliChatMessageAdapter(List<ShotRecord> messages, PacketClickListener listener) {
        super(messages, listener, "ali", "支付宝红包", "转账", 0xFF3D9BF0, 0xFF1E9FFF);
    }
}
