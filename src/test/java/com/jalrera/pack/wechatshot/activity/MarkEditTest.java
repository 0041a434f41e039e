package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.MarkInfoStore;
import com.jalrera.pack.wechatshot.entity.MarkInfo;
import com.jalrera.pack.wechatshot.util.PhotoSelection;
import com.jalrera.pack.wechatshot.views.EditMarkView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/** A saved mark placed on every chosen photo, moved on one and followed on the other, saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp-mdpi")
public class MarkEditTest {
    private final File ext = Environment.getExternalStorageDirectory();

    private String png(String name, int width, int height) throws Exception {
        File file = new File(ext, name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static EditMarkView mark(ViewPager pager, int page) {
        return pager.getChildAt(page).findViewById(R.id.view_edit_mark);
    }

    @Test
    public void markIsPlacedOnEveryPhotoAndFollowsAcrossSizes() throws Exception {
        PhotoSelection.selectedPaths.clear();
        // Shown 400x300 (stretched to the width) and 400x200 (shrunk to it).
        PhotoSelection.selectedPaths.add(png("DCIM/a.png", 200, 150));
        new File(ext, "DCIM/Camera").mkdirs();
        PhotoSelection.selectedPaths.add(png("DCIM/b.png", 1000, 500));
        MarkInfo info = new MarkInfo();
        info.setMarkSaveImage(png("create/1", 100, 40));
        MarkInfoStore.getInstance().saveMarkInfo(info);

        MarkEditActivity edit = Robolectric.buildActivity(MarkEditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView marks = edit.findViewById(R.id.rv_mark_list);
        assertEquals(2, marks.getAdapter().getItemCount());
        marks.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MarkListActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());

        marks.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = edit.findViewById(R.id.view_pager);
        EditMarkView first = mark(pager, 0);
        EditMarkView second = mark(pager, 1);
        assertEquals(400, first.getWidth());
        assertEquals(300, first.getHeight());
        assertEquals(200, second.getHeight());
        assertEquals(new PointF(200, 150), first.getCenterPoint());

        touch(first, MotionEvent.ACTION_DOWN, 200, 150);
        touch(first, MotionEvent.ACTION_MOVE, 240, 90);
        touch(first, MotionEvent.ACTION_UP, 240, 90);
        assertEquals(new PointF(240, 90), first.getCenterPoint());
        assertEquals(new PointF(240, 60), second.getCenterPoint());

        edit.findViewById(R.id.tv_save).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(edit.getString(R.string.mark_edit_save_mark_success), shadowOf(dialog).getMessage().toString());
        String[] saved = new File(ext, "DCIM/Camera").list();
        assertNotNull(saved);
        assertEquals(2, saved.length);

        // Back out of the result: the mark still follows, and saving again succeeds.
        dialog.cancel();
        touch(first, MotionEvent.ACTION_DOWN, 240, 90);
        touch(first, MotionEvent.ACTION_MOVE, 200, 150);
        touch(first, MotionEvent.ACTION_UP, 200, 150);
        assertEquals(new PointF(200, 100), second.getCenterPoint());
        edit.findViewById(R.id.tv_save).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(edit.getString(R.string.mark_edit_save_mark_success), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.isFinishing());
        assertTrue(PhotoSelection.selectedPaths.isEmpty());
    }
}
