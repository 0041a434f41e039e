package com.jalrera.pack.wechatshot.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.activity.MainActivity;
import com.jalrera.pack.wechatshot.activity.MarkEditActivity;
import com.jalrera.pack.wechatshot.util.PhotoSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The mark tab picks up to 9 album photos and hands them to MarkEditActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MarkTabTest {

    /** The media store: ten photos in Camera, one in Pictures. */
    public static class Album extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            for (int i = 0; i < 10; i++) {
                cursor.addRow(new Object[]{"/sdcard/DCIM/Camera/p" + i + ".jpg"});
            }
            cursor.addRow(new Object[]{"/sdcard/Pictures/q.jpg"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(RecyclerView list, int position, int id) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
        idle();
    }

    @Test
    public void picksUpToNinePhotosAndStartsTheEditor() {
        ShadowContentResolver.registerProviderInternal("media", Robolectric.setupContentProvider(Album.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_settings_layout).performClick();
        idle();
        RecyclerView grid = main.findViewById(R.id.rv_photo_list);
        assertEquals(11, grid.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            click(grid, i, 0);
        }
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(9, PhotoSelection.selectedPaths.size());
        assertEquals("已选择9/9张", ((TextView) main.findViewById(R.id.tv_photo_selected_num)).getText().toString());

        // A photo removed from the strip frees a place.
        RecyclerView strip = main.findViewById(R.id.rv_selected_photo);
        click(strip, 0, R.id.iv_photo_del);
        assertEquals(8, strip.getAdapter().getItemCount());
        assertEquals("/sdcard/DCIM/Camera/p1.jpg", PhotoSelection.selectedPaths.get(0));

        // The folder list shows one folder's photos.
        main.findViewById(R.id.tv_mark_title).performClick();
        idle();
        RecyclerView folders = main.findViewById(R.id.rv_folder_list);
        assertEquals(View.VISIBLE, folders.getVisibility());
        int pictures = 0;
        while (!"Pictures".equals(((TextView) folders.findViewHolderForAdapterPosition(pictures).itemView
                .findViewById(R.id.tv_folder_name)).getText().toString())) {
            pictures++;
        }
        click(folders, pictures, 0);
        assertEquals(View.GONE, folders.getVisibility());
        assertEquals("Pictures", ((TextView) main.findViewById(R.id.tv_mark_title)).getText().toString());
        assertEquals(1, grid.getAdapter().getItemCount());
        click(grid, 0, 0);
        assertEquals(9, PhotoSelection.selectedPaths.size());

        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tv_start_mark).performClick();
        assertEquals(MarkEditActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
