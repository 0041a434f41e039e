package com.jalrera.pack.wechatshot.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.data.AppInitializer;
import com.jalrera.pack.wechatshot.views.ExpressionLayout;

/**
 * Pages of 7 x 4 expressions for the panel's gallery. type is the section shown: 3 for the
 * symbols, anything else for the emoji, whose first page is the one the panel built itself.
 */
public class ExpressionAdapter extends BaseAdapter {
    private static final int COLUMNS = 7;
    private static final int ROWS = 4;
    public int type;
    private ExpressionSelectListener listener;
    private ExpressionLayout firstPage;

    public interface ExpressionSelectListener {
        void onExpressionSelected(String tag, int id, int type);
    }

    public ExpressionAdapter(ExpressionSelectListener listener, int type, ExpressionLayout firstPage) {
        this.listener = listener;
        this.type = type;
        this.firstPage = firstPage;
    }

    private int getSection() {
        return type == 3 ? 3 : 5;
    }

    @Override
    public int getCount() {
        return (AppInitializer.getExpressionCount(getSection()) + COLUMNS * ROWS - 1) / (COLUMNS * ROWS);
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int section = getSection();
        if (section == 5 && position == 0) {
            return firstPage;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ExpressionLayout page = (ExpressionLayout) inflater.inflate(R.layout.expression_page, null, false);
        page.setNumColumns(COLUMNS);
        page.setNumRows(ROWS);
        int end = Math.min(AppInitializer.getExpressionCount(section), (position + 1) * COLUMNS * ROWS);
        for (int i = position * COLUMNS * ROWS; i < end; i++) {
            final String name = AppInitializer.getExpressionName(section, i);
            final int resId = AppInitializer.getExpressionResId(section, i);
            View cell;
            if (resId != 0) {
                cell = inflater.inflate(R.layout.expression_icon_item, page, false);
                ((ImageView) cell.findViewById(R.id.Expression_Item_Icon)).setImageResource(resId);
            } else {
                TextView text = new TextView(parent.getContext());
                text.setGravity(Gravity.CENTER);
                text.setTextSize(22);
                text.setText(name);
                cell = text;
            }
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onExpressionSelected(name, resId, section);
                }
            });
            page.addView(cell);
        }
        return page;
    }
}
