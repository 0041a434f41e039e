package com.jalrera.pack.wechatshot.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrera.pack.wechatshot.activity.ServerTestBase.await;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.activity.MainActivity;
import com.jalrera.pack.wechatshot.activity.UserIndicatorActivity;
import com.jalrera.pack.wechatshot.service.MediaService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Images and videos over a stand-in cache tree: listed, saved, forwarded to a chat or Moments, cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ForwardTabTest {
    private static final String ACCOUNT = "0123456789abcdef0123456789abcdef";
    private final File ext = Environment.getExternalStorageDirectory();

    /** The gallery: the rows saved copies add, by table and name. */
    public static class Gallery extends ContentProvider {
        public static final List<String> rows = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(uri.getPath() + " " + values.getAsString("_display_name"));
            return uri;
        }
        @Override public int delete(Uri uri, String selection, String[] args) {
            return rows.remove(uri.getPath() + " " + args[0]) ? 1 : 0;
        }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The found media, and FileProvider's roots, are kept in statics, which a new process starts empty. */
    @Before
    public void freshLists() {
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(android.support.v4.content.FileProvider.class, "sCache").clear();
        ReflectionHelpers.setStaticField(WeImageForwardFragment.class, "mMediaInfos", new ArrayList<>());
        ReflectionHelpers.setStaticField(WeVideoForwardFragment.class, "mMediaInfos", new ArrayList<>());
        Gallery.rows.clear();
    }

    private File write(String path, String text, long modified) throws Exception {
        File file = new File(ext, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        file.setLastModified(modified);
        return file;
    }

    /** MainActivity on the forward tab's page tab, once its grid shows count rows. */
    public static MainActivity openForward(String tab, int count) throws InterruptedException {
        ShadowContentResolver.registerProviderInternal("media", Robolectric.setupContentProvider(Gallery.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_forward_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((FragmentTabHost) main.findViewById(R.id.tab_host)).setCurrentTabByTag(tab);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = main.findViewById(R.id.rv_video);
        await(() -> grid.getAdapter().getItemCount() == count && grid.findViewHolderForAdapterPosition(count - 1) != null);
        return main;
    }

    /** Forwards the grid's first row to a chat. */
    public static void forwardToChat(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.rv_video);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_forward).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_friends_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forwards the first row to a chat and checks what the other app's share screen gets. */
    private static void sharedToChat(MainActivity main, String type, String stream) {
        shadowOf(main).clearNextStartedActivities();
        forwardToChat(main);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());
        assertEquals(type, share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(stream));
    }

    @Test
    public void imagesAreListedNewestFirstSavedAndCleared() throws Exception {
        long now = System.currentTimeMillis();
        File old = write("tencent/MicroMsg/" + ACCOUNT + "/sns/a/snsb_1", new String(new char[1536]), now - 3 * 86400000L);
        File recent = write("tencent/MicroMsg/" + ACCOUNT + "/sns/snsb_2", "recent", now);
        write("tencent/MicroMsg/" + ACCOUNT + "/sns/snst_3", "thumb", now);
        write("tencent/MicroMsg/short/sns/snsb_4", "other", now);

        MainActivity main = openForward(WeChatForwardFragment.TAB_IMAGE, 2);
        RecyclerView grid = main.findViewById(R.id.rv_video);
        TextView time = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(now)), time.getText().toString());
        assertEquals("1.50KB", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_size)).getText().toString());
        // To a chat: the other app's share screen gets the image itself.
        sharedToChat(main, "image/*", "/sns/snsb_2");

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_save).performClick();
        File saved = new File(ext, "一键转发/snsb_2.jpeg");
        assertEquals("recent", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertEquals(Arrays.asList("/external/images/media snsb_2.jpeg"), Gallery.rows);
        // Saving all adds only the copy that is missing.
        main.findViewById(R.id.tv_save).performClick();
        await(() -> "已经全部保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("/external/images/media snsb_2.jpeg", "/external/images/media snsb_1.jpeg"), Gallery.rows);

        main.findViewById(R.id.tv_clear).performClick();
        await(() -> grid.getAdapter().getItemCount() == 0);
        assertFalse(old.exists() || recent.exists() || saved.exists());
        assertTrue(Gallery.rows.isEmpty());

        // The usage guide pages to its end, where it can be closed.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tv_indicator).performClick();
        UserIndicatorActivity guide = Robolectric.buildActivity(UserIndicatorActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(View.GONE, guide.findViewById(R.id.tv_finish).getVisibility());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.tv_finish).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void videosAreListedSavedForwardedAndCleared() throws Exception {
        ComponentName we = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(we);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(we, launcher);
        String video = "tencent/MicroMsg/" + ACCOUNT + "/video/";
        File chosen = write(video + "1.mp4", "chosen", System.currentTimeMillis());
        write(video + "1.mp4.thumb", "thumb", System.currentTimeMillis());
        write(video + "tempvideo_0.mp4", "draft", System.currentTimeMillis());
        // A Moments video has no extension and is taken by its probed type.
        File sight = write("tencent/MicroMsg/" + ACCOUNT + "/sns/sight_1", new String(new char[3 << 20]), 86400000L);
        ShadowMediaMetadataRetriever.addMetadata(sight.getPath(), MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");

        MainActivity main = openForward(WeChatForwardFragment.TAB_VIDEO, 2);
        RecyclerView grid = main.findViewById(R.id.rv_video);
        assertEquals("3.00MB", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_size)).getText().toString());
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_save).performClick();
        main.findViewById(R.id.tv_save).performClick();
        await(() -> "已经全部保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("/external/video/media 1.mp4.mp4", "/external/video/media sight_1.mp4"), Gallery.rows);

        // To a chat: the previewed copy goes to the other app's share screen.
        sharedToChat(main, "video/*", "/create/test.mp4");

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_forward).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_circle_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MediaService.class.getName(), intent.getComponent().getClassName());
        assertEquals(chosen.getPath(), intent.getStringExtra("forward_path"));

        MediaService service = Robolectric.buildService(MediaService.class, intent).create().startCommand(0, 1).get();
        assertEquals(we, shadowOf(service).getNextStartedActivity().getComponent());
        final File recorded = write(video + "tempvideo_2.mp4", "recorded", System.currentTimeMillis());
        await(() -> shadowOf(service).isStoppedBySelf());
        assertEquals("chosen", new String(Files.readAllBytes(recorded.toPath()), StandardCharsets.UTF_8));

        main.findViewById(R.id.tv_clear).performClick();
        await(() -> grid.getAdapter().getItemCount() == 0);
        assertFalse(chosen.exists() || sight.exists() || new File(ext, "一键转发/sight_1.mp4").exists());
        assertTrue(Gallery.rows.isEmpty());
    }
}
