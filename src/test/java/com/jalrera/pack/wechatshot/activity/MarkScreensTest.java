package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.MarkInfoStore;
import com.jalrera.pack.wechatshot.dao.MarkTemplateStore;
import com.jalrera.pack.wechatshot.entity.MarkInfo;
import com.jalrera.pack.wechatshot.entity.ShotTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;

/** The template library and its gate, and a mark made from a template, saved and edited. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MarkScreensTest extends ServerTestBase {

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
        assertTrue(code.getIsModifyCode() && code.getIsModifyNumber());
        assertEquals(16, code.getTitleX());
        assertEquals("#333333", code.getTitleColor());
        assertEquals(54, code.getWximgX());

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
        // Black, the third colour of the strip.
        ((RecyclerView) create.findViewById(R.id.rv_color_list)).findViewHolderForAdapterPosition(2)
                .itemView.findViewById(R.id.iv_image).performClick();
        edit(create, R.id.rl_title_layout, "小喵的店");
        edit(create, R.id.rl_we_number_layout, "miao01");
        assertEquals("小喵的店", text(create, R.id.tv_title_content));
        click(create, R.id.rl_shader_layout);
        assertEquals("有", text(create, R.id.tv_shader));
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
        assertEquals("miao01", text(change, R.id.tv_we_number));
        awaitCard(change);
        edit(change, R.id.rl_we_number_layout, "miao02");
        click(change, R.id.tv_right_title);
        assertEquals(1, MarkInfoStore.getInstance().getAll().size());
        assertEquals("miao02", MarkInfoStore.getInstance().getAll().get(0).getWeNumberStr());
        // The colour chosen before stays.
        assertEquals(String.valueOf(Color.BLACK), MarkInfoStore.getInstance().getAll().get(0).getTextColor());
        assertTrue(png.length() > 0);
    }

    /** The album the code image is picked from: one photo. */
    public static class Picked extends ContentProvider {
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "_display_name"});
            cursor.addRow(new Object[]{path, "code.png"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pickedCodeImageIsDrawnOnTheCard() throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        ShotTask template = new ShotTask();
        template.setTemplateImagePath("code");
        template.setMarkImagePath(base + "img/bg.png");
        template.setIconImagePath(base + "img/icon.png");
        template.setTitleColor("#ffffff");
        template.setWxColor("#ffffff");
        template.setIsModifyCode(true);
        MarkTemplateStore.getInstance().saveTemplate(template);
        File code = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        Bitmap picked = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(code)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Picked.path = code.getPath();
        ShadowContentResolver.registerProviderInternal("media", Robolectric.setupContentProvider(Picked.class));

        Intent intent = new Intent().putExtra("editor_mark", 2).putExtra("template_path", "code");
        final CreateMarkActivity create = Robolectric.buildActivity(CreateMarkActivity.class, intent).setup().get();
        awaitCard(create);
        click(create, R.id.rl_code_layout);
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The card is drawn anew with the picked image in the template's 92dp code box.
        await(() -> shadowOf(((BitmapDrawable) ((ImageView) create.findViewById(R.id.iv_mark)).getDrawable()).getBitmap())
                .getDescription().contains("Bitmap for file:" + code.getPath() + " at (0,0) with height=92 and width=92"));

        // A picked image that cannot be read: the bundled code image is drawn instead.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Picked.path = code.getPath() + ".gone";
        click(create, R.id.rl_code_layout);
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        await(() -> shadowOf(((BitmapDrawable) ((ImageView) create.findViewById(R.id.iv_mark)).getDrawable()).getBitmap())
                .getDescription().contains("ic_create_mark_code"));
    }
}
