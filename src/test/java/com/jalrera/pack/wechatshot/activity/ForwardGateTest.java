package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.fragment.ForwardTabTest;
import com.jalrera.pack.wechatshot.fragment.WeChatForwardFragment;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/** The image forward's share-count gate: with the pay switch on and no VIP, three forwards pass and the fourth is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ForwardGateTest extends ServerTestBase {

    private MainActivity openImages(String device) throws Exception {
        new ForwardTabTest().freshLists();
        PrefsHelper.putBoolean("off_on_vip_pay", true);
        PrefsHelper.putString("device_id", device);
        File image = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/0123456789abcdef0123456789abcdef/sns/snsb_1");
        image.getParentFile().mkdirs();
        Files.write(image.toPath(), new byte[]{1});
        MainActivity main = ForwardTabTest.openForward(WeChatForwardFragment.TAB_IMAGE, 1);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    @Test
    public void fourthForwardIsRefusedAndSavedCopiesGo() throws Exception {
        MainActivity main = openImages("device-gate");
        RecyclerView grid = main.findViewById(R.id.rv_video);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_save).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "一键转发/snsb_1.jpeg");
        assertTrue(saved.exists());
        for (int i = 1; i <= 3; i++) {
            ForwardTabTest.forwardToChat(main);
            Intent chooser = awaitStarted(main);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("com.tencent.mm", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getComponent().getPackageName());
        }
        assertEquals(3, StubServer.received("update").size());
        ForwardTabTest.forwardToChat(main);
        await(() -> !saved.exists());
        assertTrue(ForwardTabTest.Gallery.rows.isEmpty());
        assertEquals(main.getString(R.string.dialog_forward_error),
                ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** A clear while the share check is pending: the answer looks up the clicked item, now gone, and nothing crashes. */
    @Test
    public void answerAfterAClearLooksUpTheClickedItem() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/0123456789abcdef0123456789abcdef/video/1.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[]{1});
        MainActivity main = openImages("device-clear");
        for (String tab : new String[]{WeChatForwardFragment.TAB_IMAGE, WeChatForwardFragment.TAB_VIDEO}) {
            ((FragmentTabHost) main.findViewById(R.id.tab_host)).setCurrentTabByTag(tab);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView grid = main.findViewById(R.id.rv_video);
            await(() -> grid.getAdapter().getItemCount() == 1 && grid.findViewHolderForAdapterPosition(0) != null);
            ShadowToast.reset();
            // The stand-in answers only once the clear is done.
            synchronized (ReflectionHelpers.getStaticField(StubServer.class, "current")) {
                ForwardTabTest.forwardToChat(main);
                main.findViewById(R.id.tv_clear).performClick();
                await(() -> grid.getAdapter().getItemCount() == 0);
            }
            awaitToast("文件不存在");
        }
    }

    @Test
    public void refusedDeviceIsSentToLogin() throws Exception {
        MainActivity main = openImages("");
        ForwardTabTest.forwardToChat(main);
        await(() -> latestDialog() != null && main.getString(R.string.token_fail_tip).equals(
                ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString()));
        ((android.app.AlertDialog) latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(PrefsHelper.getString("device_id").length() > 0);
    }
}
