package com.jalrera.pack.wechatshot.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.entity.ShotTask;
import com.jalrera.pack.wechatshot.util.AccountManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The stores on Robolectric's SQLite: the default account, the one account key that actors and chats
 * are filed under, hiding a chat and the mark template upsert.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    private static Account account(String id) {
        Account account = new Account();
        account.setAccountId(id);
        account.setName(id);
        account.setLoginState(1);
        AccountStore.getInstance().saveAccount(account);
        return account;
    }

    private static void message(String speaker, int side, int chatType, String accountId) {
        ShotRecord record = new ShotRecord(speaker, side, "你好", 0, chatType);
        record.setTalker(accountId);
        MessageStore.getInstance().insertMessage(record);
    }

    @Test
    public void saveLoginStateLeavesOnlyThatAccountDefault() {
        account("13800000001");
        account("865000033334444");
        ReflectionHelpers.callInstanceMethod(new AccountManager(null, null), "saveLoginState",
                ClassParameter.from(String.class, "865000033334444"), ClassParameter.from(String.class, "865000033334444"));
        assertEquals("865000033334444", AccountStore.getInstance().findDefault().getAccountId());
        assertEquals(0, AccountStore.getInstance().findByAccountId("13800000001").getLoginState());
    }

    @Test
    public void actorsAndChatsAreFiledUnderTheAccountKey() {
        Account own = account("13800000002");
        WeChatApp.seedDefaultActors(true);
        ActorStore.getInstance().insertActor(new Actor(null, "别人", "13800000003", "", false));
        message("我", 1, 0, own.getAccountId());
        message("好友", 2, 0, own.getAccountId());
        message("我", 1, 2, own.getAccountId());
        message("别人", 1, 0, "13800000003");

        List<Actor> actors = ActorStore.getInstance().findAllByOwner(own.getAccountId());
        assertEquals(2, actors.size());
        assertTrue(actors.get(0).isResourceAvatar());
        assertEquals(2, MessageStore.getInstance().findUnreadByType(0, own.getAccountId()).size());
        assertEquals(1, MessageStore.getInstance().findUnreadByType(2, own.getAccountId()).size());
        assertEquals(1, MessageStore.getInstance().findUnreadByType(0, "13800000003").size());
    }

    @Test
    public void markAllReadHidesOnlyThatChat() {
        message("我", 1, 0, "13800000004");
        message("好友", 2, 0, "13800000004");
        message("我", 1, 1, "13800000004");

        MessageStore.getInstance().markAllRead(0, "13800000004");
        assertTrue(MessageStore.getInstance().findUnreadByType(0, "13800000004").isEmpty());
        assertEquals(2, MessageStore.getInstance().findByTypeAndTalker(0, "13800000004").size());
        assertEquals(1, MessageStore.getInstance().findUnreadByType(1, "13800000004").size());
    }

    @Test
    public void markTemplatesUpsertByImage() {
        MarkTemplateStore store = MarkTemplateStore.getInstance();
        store.saveTemplate(new ShotTask(null, "a.png", "a_bg.png", true, false, true, 20, 30, "#ffffff", 18, 40, 50, "icon.png", 60, 70, "#333333", 12, 180, 20));
        ShotTask stored = store.findByTemplateId("a.png");
        assertEquals("a_bg.png", stored.getMarkImagePath());
        assertTrue(stored.getIsModifyCode());
        assertEquals("#333333", stored.getWxColor());
        assertEquals(180, stored.getWximgX());
        assertEquals(20, stored.getWximgY());

        ShotTask again = new ShotTask(null, "a.png", "a_bg2.png", true, false, false, 20, 30, "#ffffff", 18, 40, 50, "icon.png", 60, 70, "#333333", 12, 0, 0);
        again.setId(stored.getId());
        store.updateTemplate(again);
        assertEquals("a_bg2.png", store.findByTemplateId("a.png").getMarkImagePath());
        assertNull(store.findByTemplateId("b.png"));
    }
}
