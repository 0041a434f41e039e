package com.jalrera.pack.wechatshot.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.activity.ServerTestBase;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.listener.PacketClickListener;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageAdapterTest {
    private final List<String> clicks = new ArrayList<>();
    private final PacketClickListener listener = new PacketClickListener() {
        public void clickOwnRed(ShotRecord record) {
            clicks.add("ownRed");
        }

        public void clickOtherRed(ShotRecord record) {
            clicks.add("otherRed");
        }

        public void clickOwnTrans(ShotRecord record) {
            clicks.add("ownTrans");
        }

        public void clickOtherTrans(ShotRecord record) {
            clicks.add("otherTrans");
        }
    };

    @Before
    public void seedAccountAndActors() {
        ServerTestBase.signIn("u1");
        PrefsHelper.putString("qq_other_name", "好友");
    }

    private ShotRecord record(String owner, int side, int kind, String content) {
        ShotRecord record = new ShotRecord(owner, side, content, kind, 2);
        record.setTalker("u1");
        return record;
    }

    private RecyclerView host(QqChatMessageAdapter adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        return list;
    }

    private boolean avatarOnTheRight(View row) {
        return row.findViewById(R.id.iv_avatar).getLeft() > row.findViewById(R.id.ll_bubble).getLeft();
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsTakeTheirSideAndKindAndPacketTapsGoToTheSender() {
        ShotRecord notice = record("我", 1, 5, null);
        notice.setCount(1);
        ShotRecord voice = record("好友", 2, 3, null);
        voice.setDuration(12);
        ShotRecord transfer = record("好友", 2, 6, "");
        transfer.setAmount(0.5);
        QqChatMessageAdapter adapter = new QqChatMessageAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                record("我", 1, 0, "你好"), record("我", 1, 5, ""), record("好友", 2, 5, "新年快乐"), transfer, notice, voice), listener);

        RecyclerView list = host(adapter);
        View own = list.getChildAt(0);
        assertTrue(avatarOnTheRight(own));
        assertEquals("你好", text(own, R.id.tv_text));
        View packet = list.getChildAt(1);
        assertEquals("恭喜发财", text(packet, R.id.tv_packet_title));
        packet.performClick();
        View other = list.getChildAt(2);
        assertFalse(avatarOnTheRight(other));
        other.performClick();
        View trans = list.getChildAt(3);
        assertEquals("¥0.50", text(trans, R.id.tv_packet_title));
        assertEquals("转账给你", text(trans, R.id.tv_packet_desc));
        trans.performClick();
        assertEquals(Arrays.asList("ownRed", "otherRed", "otherTrans"), clicks);

        View opened = list.getChildAt(4);
        assertEquals(View.GONE, opened.findViewById(R.id.ll_message).getVisibility());
        assertEquals("你领取了好友的红包", text(opened, R.id.tv_notice));
        View unread = list.getChildAt(5);
        assertEquals("12\"", text(unread, R.id.tv_text));
        assertEquals(View.VISIBLE, unread.findViewById(R.id.view_unread).getVisibility());
    }

    @Test
    public void aReusedWeChatRowKeepsNothingOfTheRowBefore() {
        ShotRecord notice = record("好友", 2, 5, "");
        notice.setCount(1);
        WeChatMessageAdapter adapter = new WeChatMessageAdapter(Arrays.asList(record("我", 1, 6, ""), record("我", 1, 9, "小明"),
                notice, record("我", 1, 11, "以下为新消息"), record("我", 1, 0, "12345678"), record("我", 1, 0, "电话12345678")), null, listener);
        WeChatMessageAdapter.ViewHolder holder = adapter.createItemView(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        for (int position = 0; position < 6; position++) adapter.onBindViewHolder(holder, position);
        assertEquals("", holder.mTvRightOwnNumber.getText().toString());
        assertNull(holder.mTvRightTime.getCompoundDrawables()[0]);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, holder.mTvRightTime.getLayoutParams().height);
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.main_text_color), holder.mTvRightText.getCurrentTextColor());
    }

    @Test
    public void aliRowsRememberTheLongPressedPosition() {
        ShotRecord request = record("好友", 2, 12, "");
        request.setAmount(20);
        AliChatMessageAdapter adapter = new AliChatMessageAdapter(Arrays.asList(record("我", 1, 11, "对方已添加你为好友"), request), listener);
        RecyclerView list = host(adapter);
        assertEquals("对方已添加你为好友", text(list.getChildAt(0), R.id.tv_notice));
        View row = list.getChildAt(1);
        assertEquals("向你发起收款", text(row, R.id.tv_packet_desc));
        row.performLongClick();
        assertEquals(1, adapter.getSelectedPosition());
    }

    @Test
    public void timeLabelsNameTheDayAndThePeriod() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        ShotRecord time = record("我", 1, 2, today + " 09:05");
        assertEquals("09:05", QqChatMessageAdapter.formatTime(time));
        time.setShowPeriod(true);
        time.setPeriod(2);
        assertEquals("上午09:05", QqChatMessageAdapter.formatTime(time));
        // Another day of this year, neither today nor yesterday.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_YEAR, day.get(Calendar.DAY_OF_YEAR) > 2 ? 1 : day.getActualMaximum(Calendar.DAY_OF_YEAR));
        time.setContent(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()) + " 09:05");
        time.setShowPeriod(false);
        assertEquals((day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日 09:05", QqChatMessageAdapter.formatTime(time));
        time.setContent("2019-11-30 21:00");
        assertEquals("2019年11月30日 21:00", QqChatMessageAdapter.formatTime(time));
    }
}
