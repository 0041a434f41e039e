package com.jalrera.pack.wechatshot.listener;

import com.jalrera.pack.wechatshot.entity.ShotRecord;

/**
 * Taps on the red packet and transfer bubbles of a chat list, by the side that sent them.
 */
public interface PacketClickListener {

    void clickOwnRed(ShotRecord record);

    void clickOtherRed(ShotRecord record);

    void clickOwnTrans(ShotRecord record);

    void clickOtherTrans(ShotRecord record);
}
