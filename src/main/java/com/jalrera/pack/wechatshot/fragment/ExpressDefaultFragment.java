/*
 * Shows a grid of 23 built-in images and, when one is tapped, returns its resource id as a string
 * result to the hosting activity and finishes that activity. The grid is filled in
 * onActivityCreated, after onCreateView has bound it, from the same array that the click handler
 * indexes.
 */
package com.jalrera.pack.wechatshot.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrera.pack.wechatshot.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressDefaultFragment extends Fragment {
    @BindView(R.id.grid_view)
    GridView mGvDefaultExpress;

    /**
     * Array order sets grid order: position 0 shows express_01 and position 22 shows express_23.
     */
    private int[] defaultExpress = {R.mipmap.express_01, R.mipmap.express_02,
            R.mipmap.express_03, R.mipmap.express_04, R.mipmap.express_05, R.mipmap.express_06,
            R.mipmap.express_07, R.mipmap.express_08, R.mipmap.express_09, R.mipmap.express_10,
            R.mipmap.express_11, R.mipmap.express_12, R.mipmap.express_13, R.mipmap.express_14,
            R.mipmap.express_15, R.mipmap.express_16, R.mipmap.express_17, R.mipmap.express_18,
            R.mipmap.express_19, R.mipmap.express_20, R.mipmap.express_21, R.mipmap.express_22,
            R.mipmap.express_23};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_express_default, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so mGvDefaultExpress is already bound when the adapter is
        // attached here.
        super.onActivityCreated(savedInstanceState);
        List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < defaultExpress.length; i++) {
            Map<String, Object> imgMap = new HashMap<String, Object>();
            // SimpleAdapter treats an Integer bound to an ImageView as a drawable resource id and
            // loads it with setImageResource.
            imgMap.put("image", defaultExpress[i]);
            dataList.add(imgMap);
        }
        SimpleAdapter simpleAdapter = new SimpleAdapter(getActivity(), dataList, R.layout.item_express_layout,
                new String[]{"image"}, new int[]{R.id.iv_image});
        mGvDefaultExpress.setAdapter(simpleAdapter);
        //监听GridView点击事件
        mGvDefaultExpress.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position indexes the same array the adapter was built from, so tapping the
                // third cell returns String.valueOf(R.mipmap.express_03); the receiver gets a
                // decimal string and must parse it back to an int.
                intent.putExtra("selected_album_selected_path", String.valueOf(defaultExpress[position]));
                // The result is set before finish so it is delivered with the activity's closing.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }
}
