package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.fragment.ExpressDefaultFragment;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Sticker picker: the built-in stickers (ExpressDefaultFragment) or a photo of the album, viewed in
 * ShowPhotoActivity. Either way the choice goes back under "selected_album_selected_path".
 */
public class ExpressChooseActivity extends BaseActivity {
    private ArrayList<String> mAlbumPaths;
    private View mDefaultLayout;
    private GridView mGvAlbum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_choose);
        TextView title = findViewById(R.id.tv_left_title);
        title.setText(R.string.express_choose_title_text);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDefaultLayout = findViewById(R.id.fl_express_content);
        mGvAlbum = findViewById(R.id.gv_album);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_express_content, new ExpressDefaultFragment()).commit();
        ((RadioGroup) findViewById(R.id.rg_express_tab)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                boolean album = checkedId == R.id.rb_express_album;
                if (album && mAlbumPaths == null) {
                    loadAlbum();
                }
                mDefaultLayout.setVisibility(album ? View.GONE : View.VISIBLE);
                mGvAlbum.setVisibility(album ? View.VISIBLE : View.GONE);
            }
        });
        mGvAlbum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ExpressChooseActivity.this, ShowPhotoActivity.class);
                intent.putExtra("selected_album_name", getString(R.string.express_album_text));
                intent.putStringArrayListExtra("selected_album_image_list", mAlbumPaths);
                intent.putExtra("selected_album_selected_image_position", position);
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Every photo of the device, newest first.
     */
    private void loadAlbum() {
        mAlbumPaths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mAlbumPaths.add(cursor.getString(0));
            }
            cursor.close();
        }
        mGvAlbum.setAdapter(new ArrayAdapter<String>(this, R.layout.item_express_layout, mAlbumPaths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_express_layout, parent, false);
                }
                Glide.with(ExpressChooseActivity.this).load(getItem(position)).error(R.mipmap.ic_default)
                        .into((ImageView) convertView.findViewById(R.id.iv_image));
                return convertView;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ShowPhotoActivity hands back the photo under the key that the caller reads.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
