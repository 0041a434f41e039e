package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The default account's actors. With the extra update_actor it is a picker that hands the chosen
 * name back under "name_actor"; otherwise a row opens the actor in CreateActorActivity for editing.
 */
public class ActorListActivity extends BaseActivity {
    private boolean isPicker;
    private List<Actor> mActors = new ArrayList<>();
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actor_list);
        isPicker = getIntent().getBooleanExtra("update_actor", false);
        TextView title = findViewById(R.id.tv_left_title);
        title.setText(isPicker ? R.string.actor_choose_title_text : R.string.actor_list_title_text);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_add_actor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActorListActivity.this, CreateActorActivity.class));
            }
        });
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mActors.size();
            }

            @Override
            public Object getItem(int position) {
                return mActors.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_actor_list, parent, false);
                }
                Actor actor = mActors.get(position);
                ((TextView) convertView.findViewById(R.id.tv_name)).setText(actor.getName());
                ImageView avatar = convertView.findViewById(R.id.iv_avatar);
                // A bundled avatar is stored as its resource id in decimal, a picked one as a path.
                if (actor.isResourceAvatar()) {
                    avatar.setImageResource(Integer.parseInt(actor.getAvatar()));
                } else {
                    Glide.with(ActorListActivity.this).load(actor.getAvatar()).error(R.mipmap.ic_default).into(avatar);
                }
                return convertView;
            }
        };
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = mActors.get(position).getName();
                if (isPicker) {
                    Intent data = new Intent();
                    data.putExtra("name_actor", name);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    Intent intent = new Intent(ActorListActivity.this, CreateActorActivity.class);
                    intent.putExtra("actor_state", 2);
                    intent.putExtra("name_actor", name);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so actors created, renamed or deleted meanwhile show.
        Account account = AccountStore.getInstance().findDefault();
        mActors = ActorStore.getInstance().findAllByOwner(account == null ? "" : account.getAccountId());
        mAdapter.notifyDataSetChanged();
    }
}
