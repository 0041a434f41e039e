package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.MarkInfoStore;
import com.jalrera.pack.wechatshot.dao.MarkTemplateStore;
import com.jalrera.pack.wechatshot.dao.StoresTest;
import com.jalrera.pack.wechatshot.entity.MarkInfo;
import com.jalrera.pack.wechatshot.entity.ShotTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** J35 (the template library and its gate) and J36 (a mark made from a template, saved and edited). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MarkScreensTest extends ServerTestBase {

    @Before
    public void setUp() throws Exception {
        StoresTest.freshStores();
    }

    private static void edit(CreateMarkActivity create, int row, String text) {
        click(create, row);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_content)).setText(text);
        popup.getContentView().findViewById(R.id.iv_finish).performClick();
    }

    private static void awaitCard(CreateMarkActivity create) throws InterruptedException {
        await(() -> ((ImageView) create.findViewById(R.id.iv_mark)).getDrawable() != null);
    }

    private static void confirm() {
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void templatesAreStoredAndOnlyTheFirstIsFree() throws Exception {
        MarkListActivity list = Robolectric.buildActivity(MarkListActivity.class).setup().get();
        final RecyclerView grid = list.findViewById(R.id.rv_mark_list);
        await(() -> grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(1) != null);
        ShotTask code = MarkTemplateStore.getInstance().findByTemplateId(list.getString(R.string.server_url) + "img/mark2.png");
        assertTrue(code.isRandom() && code.isLoop());
        assertEquals(16, code.getIntervalMin());
        assertEquals("#333333", code.getImagePath());
        assertEquals(180, code.getDelay());

        // Logged out, a paid template asks for a login and opens nothing.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(list.getString(R.string.dialog_forward_error),
                ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(list).getNextStartedActivity());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateMarkActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("editor_mark", 0));
        assertTrue(list.isFinishing());
    }

    @Test
    public void markIsMadeFromTemplateSavedAndEdited() throws Exception {
        MarkListActivity list = Robolectric.buildActivity(MarkListActivity.class).setup().get();
        final RecyclerView grid = list.findViewById(R.id.rv_mark_list);
        await(() -> grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();

        CreateMarkActivity create = Robolectric.buildActivity(CreateMarkActivity.class, intent).setup().get();
        awaitCard(create);
        edit(create, R.id.rl_title_layout, "小喵的店");
        edit(create, R.id.rl_we_number_layout, "miao01");
        assertEquals("小喵的店", ((TextView) create.findViewById(R.id.tv_title_content)).getText().toString());
        click(create, R.id.rl_shader_layout);
        assertEquals("有", ((TextView) create.findViewById(R.id.tv_shader)).getText().toString());
        click(create, R.id.tv_right_title);
        MarkInfo mark = MarkInfoStore.getInstance().getAll().get(0);
        assertEquals("小喵的店", mark.getTitleStr());
        assertEquals("miao01", mark.getWeNumberStr());
        assertTrue(mark.isShader());
        File png = new File(mark.getMarkSaveImage());
        assertTrue(png.length() > 0);
        confirm();
        assertEquals(MarkEditActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());

        // Editing the saved mark rewrites its file and its row.
        png.delete();
        Intent again = new Intent().putExtra("editor_mark", 1).putExtra("mark_save_path", mark.getMarkSaveImage());
        CreateMarkActivity change = Robolectric.buildActivity(CreateMarkActivity.class, again).setup().get();
        assertEquals("miao01", ((TextView) change.findViewById(R.id.tv_we_number)).getText().toString());
        awaitCard(change);
        edit(change, R.id.rl_we_number_layout, "miao02");
        click(change, R.id.tv_right_title);
        assertEquals(1, MarkInfoStore.getInstance().getAll().size());
        assertEquals("miao02", MarkInfoStore.getInstance().getAll().get(0).getWeNumberStr());
        assertTrue(png.length() > 0);
    }
}
