package com.jalrera.pack.wechatshot.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The actor list as a picker, and the sticker and photo pickers. */
@RunWith(RobolectricTestRunner.class)
public class ActorAndStickerPickerTest {

    @Before
    public void setUp() {
        ServerTestBase.signIn("acc1");
    }

    @Test
    public void actorListPicksANameAndOpensTheEditor() {
        ActorListActivity list = Robolectric.buildActivity(ActorListActivity.class,
                new Intent().putExtra("update_actor", true)).setup().get();
        ListView listView = list.findViewById(R.id.list_view);
        View row = listView.getAdapter().getView(1, null, listView);
        String name = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
        listView.performItemClick(row, 1, 1);
        assertEquals(name, shadowOf(list).getResultIntent().getStringExtra("name_actor"));

        ActorListActivity manage = Robolectric.buildActivity(ActorListActivity.class).setup().get();
        listView = manage.findViewById(R.id.list_view);
        listView.performItemClick(listView.getAdapter().getView(1, null, listView), 1, 1);
        Intent edit = shadowOf(manage).getNextStartedActivity();
        assertEquals(CreateActorActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, edit.getIntExtra("actor_state", 1));
        assertEquals(name, edit.getStringExtra("name_actor"));
    }

    @Test
    public void stickerAndPhotoGoBackUnderTheSelectedPathKey() {
        ExpressChooseActivity choose = Robolectric.buildActivity(ExpressChooseActivity.class).setup().get();
        GridView grid = choose.findViewById(R.id.grid_view);
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        assertEquals(String.valueOf(R.mipmap.express_03),
                shadowOf(choose).getResultIntent().getStringExtra("selected_album_selected_path"));

        Intent album = new Intent().putStringArrayListExtra("selected_album_image_list",
                new ArrayList<>(Arrays.asList("/a.png", "/b.png"))).putExtra("selected_album_selected_image_position", 1);
        ShowPhotoActivity photo = Robolectric.buildActivity(ShowPhotoActivity.class, album).setup().get();
        photo.findViewById(R.id.tv_right).performClick();
        assertEquals("/b.png", shadowOf(photo).getResultIntent().getStringExtra("selected_album_selected_path"));
    }
}
