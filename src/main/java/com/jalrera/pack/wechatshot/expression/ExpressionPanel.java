/*
 * Builds a hidden expression picker inside the given container and forwards each pick to an
 * ExpressionCallback. The constructor inflates the panel and fills one 7x4 page of 28 section-5
 * icons before it creates the adapter, then wires the gallery, page indicator, previous/next
 * arrows and three tabs, and highlights tab 5. A tab click either hides the panel (code 1) or
 * switches the adapter's type, rewinds the gallery to its first page and replaces the indicator
 * with one sized to the new page count. show, hide and getVisibility only set or read the panel's
 * visibility.
 */
package com.jalrera.pack.wechatshot.expression;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.adapter.ExpressionAdapter;
import com.jalrera.pack.wechatshot.data.AppInitializer;
import com.jalrera.pack.wechatshot.views.ExpressionGallery;
import com.jalrera.pack.wechatshot.views.ExpressionLayout;
import com.jalrera.pack.wechatshot.views.LevelIconDrawable;

public class ExpressionPanel {

    /**
     * Read by the icon click listeners built in populateIcons. It is assigned near the end of the
     * constructor, and those listeners read it only when an icon is clicked, so it is already set
     * by then.
     */
    ExpressionAdapter.ExpressionSelectListener selectListener;
    private ViewGroup container;
    private View panel;
    private View backButton;
    private View emojiButton;
    private View charButton;
    private ExpressionGallery gallery;
    private ImageView indicator;
    private ExpressionAdapter adapter;
    private LevelIconDrawable indicatorDrawable;
    private ExpressionLayout expressionLayout;
    private ExpressionCallback callback;
    /**
     * Panel category: 1 or 2 selects the comment item background in getItemBackground, and any
     * other value selects the submit one. It is also passed to the adapter, and to each tab
     * listener, where back only calls showSubmitAttach when it is 0.
     */
    private int type;

    public ExpressionPanel(ExpressionCallback callback, ViewGroup container, int type) {
        this.container = container;
        this.callback = callback;

        this.type = type;

        LayoutInflater mLayoutInflater = LayoutInflater.from(WeChatApp.appContext);
        // Inflated with attachToRoot false so the container's layout params apply, then added by
        // hand. It stays GONE until show() is called.
        panel = mLayoutInflater.inflate(R.layout.common_publish_expression, this.container, false);
        panel.setVisibility(View.GONE);
        container.addView(panel);

        // back & tabs
        backButton = panel.findViewById(R.id.Expression_back);
        emojiButton = panel.findViewById(R.id.Expression_Emoji);
        charButton = panel.findViewById(R.id.Expression_Char);

        // gallery for expressions
        gallery = panel.findViewById(R.id.Expression_Section_Container);
        // Must run before the adapter is built, because the adapter receives expressionLayout,
        // which is still null until populateIcons assigns it.
        populateIcons();

        adapter = new ExpressionAdapter(new ExpressionAdapter.ExpressionSelectListener() {
            @Override
            public void onExpressionSelected(String str, int icon, int section) {
                callback.setExpression(str, icon, section);
            }
        }, type, expressionLayout);

        gallery.setAdapter(adapter);
        // Start on the first page so the indicator's level 0 below matches the visible page.
        gallery.setSelection(0);

        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the indicatorDrawable field at call time, so after a tab switch
                    // replaces the drawable, swipes update the new one.
                    indicatorDrawable.setLevel(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            }
        );

        indicator = panel.findViewById(R.id.Promotion_Indicator);
        // The indicator has one level per adapter page, and level 0 marks the first page.
        indicatorDrawable = new LevelIconDrawable(adapter.getCount());
        indicatorDrawable.setLevel(0);
        indicator.setImageDrawable(indicatorDrawable);

        panel.findViewById(R.id.Expression_Pre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int curIndex = gallery.getSelectedItemPosition();
                // At page 0 the arrow does nothing, so the position never goes negative.
                if (curIndex > 0) {
                    gallery.setSelection(curIndex - 1, true);
                    indicatorDrawable.setLevel(curIndex - 1);
                }
            }
        });

        panel.findViewById(R.id.Expression_Next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int maxIndex = gallery.getCount();
                int curIndex = gallery.getSelectedItemPosition();

                // With 3 pages (positions 0..2), the arrow advances only from 0 or 1, and a tap on
                // the last page is ignored.
                if (curIndex < maxIndex - 1) {
                    gallery.setSelection(curIndex + 1, true);
                    indicatorDrawable.setLevel(curIndex + 1);
                }
            }
        });

        // click listeners
        backButton.setOnClickListener(new TabClickListener(1, type));
        // Tab codes: 1 hides the panel (back), 5 shows emoji and 3 shows char. The panel's type is
        // passed as each listener's category.
        emojiButton.setOnClickListener(new TabClickListener(5, type));
        charButton.setOnClickListener(new TabClickListener(3, type));

        selectListener = new ExpressionAdapter.ExpressionSelectListener() {
            @Override
            public void onExpressionSelected(String tag, int id, int type) {
                callback.setExpression(tag, id, type);
            }
        };

        // Highlights the emoji tab, matching the section-5 icons built in populateIcons.
        selectTab(5);
    }

    /**
     * Sets each of the three tabs to its active or normal background, title colour, icon and
     * splitters. The blocks must stay in this order, because a later block overrides a splitter
     * that an earlier one set to normal. For example, selectTab(3) first sets the emoji right
     * splitter to normal, then the char block makes it active.
     */
    private void selectTab(int index) {
        if (index != 1) {
            applyTabStyle(backButton, R.mipmap.expression_button_normal, 0);
            ((TextView) backButton.findViewById(R.id.Expression_close_Title)).setTextColor(0xff2c4359);
            applyTabStyle(backButton.findViewById(R.id.Expression_close_img), 0, R.mipmap.expression_sina_mormal);
            ((ImageView) backButton.findViewById(R.id.Expression_close_LeftSplitter)).setImageResource(R.mipmap.expression_insert_normal);
            ((ImageView) backButton.findViewById(R.id.Expression_close_RightSplitter)).setImageResource(R.mipmap.expression_insert_normal);
        } else {
            applyTabStyle(backButton, R.mipmap.expression_button_active, 0);
            ((TextView) backButton.findViewById(R.id.Expression_close_Title)).setTextColor(0xffffffff);
            applyTabStyle(backButton.findViewById(R.id.Expression_close_img), 0, R.mipmap.expression_sina_active);
            ((ImageView) backButton.findViewById(R.id.Expression_close_LeftSplitter)).setImageResource(R.mipmap.expression_insert_active);
            ((ImageView) backButton.findViewById(R.id.Expression_close_RightSplitter)).setImageResource(R.mipmap.expression_insert_active);
        }

        // When emoji is active, this block also turns back's right splitter active, overriding the
        // normal state that the back block above gave it.
        if (index != 5) {
            applyTabStyle(emojiButton, R.mipmap.expression_button_normal, 0);
            ((TextView) emojiButton.findViewById(R.id.Expression_Emoji_Title)).setTextColor(0xff2c4359);
            applyTabStyle(emojiButton.findViewById(R.id.Expression_Emoji_Icon), 0, R.mipmap.expression_emoji_mormal);
            ((ImageView) emojiButton.findViewById(R.id.Expression_Emoji_RightSplitter)).setImageResource(R.mipmap.expression_insert_normal);
        } else {
            applyTabStyle(emojiButton, R.mipmap.expression_button_active, 0);
            ((TextView) emojiButton.findViewById(R.id.Expression_Emoji_Title)).setTextColor(0xffffffff);
            applyTabStyle(emojiButton.findViewById(R.id.Expression_Emoji_Icon), 0, R.mipmap.expression_emoji_active);

            ((ImageView) backButton.findViewById(R.id.Expression_close_RightSplitter)).setImageResource(R.mipmap.expression_insert_active);
            ((ImageView) emojiButton.findViewById(R.id.Expression_Emoji_RightSplitter)).setImageResource(R.mipmap.expression_insert_active);
        }

        // When char is active, this block turns the emoji right splitter active, overriding the
        // emoji block above.
        if (index != 3) {
            applyTabStyle(charButton, R.mipmap.expression_button_normal, 0);
            ((TextView) charButton.findViewById(R.id.Expression_Char_Title)).setTextColor(0xff2c4359);
            applyTabStyle(charButton.findViewById(R.id.Expression_Char_Icon), 0, R.mipmap.expression_fh_mormal);
            ((ImageView) charButton.findViewById(R.id.Expression_Char_RightSplitter)).setImageResource(R.mipmap.expression_insert_normal);
        } else {
            applyTabStyle(charButton, R.mipmap.expression_button_active, 0);
            ((TextView) charButton.findViewById(R.id.Expression_Char_Title)).setTextColor(0xffffffff);
            View dv = charButton.findViewById(R.id.Expression_Char_Icon);

            ((ImageView) emojiButton.findViewById(R.id.Expression_Emoji_RightSplitter)).setImageResource(R.mipmap.expression_insert_active);
            ((ImageView) charButton.findViewById(R.id.Expression_Char_RightSplitter)).setImageResource(R.mipmap.expression_insert_active);
            applyTabStyle(dv, 0, R.mipmap.expression_fh_active);
        }
    }

    /**
     * Saves the padding and restores it afterwards, because setBackgroundResource can replace a
     * view's padding with the drawable's padding. A resource of 0 means that part is skipped, and
     * a nonzero imgRes requires the view to be an ImageView.
     */
    private void applyTabStyle(View view, int bgRes, int imgRes) {
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        if (bgRes != 0) {
            view.setBackgroundResource(bgRes);
        }
        if (imgRes != 0) {
            ((ImageView) view).setImageResource(imgRes);
        }
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Called once per icon in populateIcons, so each icon view gets a Drawable from its own
     * getDrawable call.
     */
    private Drawable getItemBackground()
    {
        Drawable d;
        switch (this.type)
        {
            // Types 1 and 2 share the comment background, and every other type falls through to
            // the submit background.
            case 1:
            case 2:
                d = WeChatApp.appContext.getResources().getDrawable(R.drawable.comment_expression_item_background);
                break;

            default:
               d = WeChatApp.appContext.getResources().getDrawable(R.drawable.submit_expression_item_background);
               break;
        }

        return d;
    }

    /**
     * Inflates one ExpressionLayout page without a parent and fills it with section-5 icons from
     * AppInitializer. Each icon's click reports its name, resource id and section 5 through
     * selectListener.
     */
    private void populateIcons() {
        LayoutInflater mLayoutInflater = LayoutInflater.from(WeChatApp.appContext);
        this.expressionLayout = (ExpressionLayout) mLayoutInflater.inflate(R.layout.expression_page, null, false);

        this.expressionLayout.setNumColumns(7);
        this.expressionLayout.setNumRows(4);
        // 28 icons exactly fill the 7 columns by 4 rows set above.
        for (int i = 0;  i < 28; i++) {
            View view = mLayoutInflater.inflate(R.layout.expression_icon_item, this.expressionLayout, false);

            // name and resId are final so each click listener captures its own icon's values.
            final String name = AppInitializer.getExpressionName(5, i);
            view.setBackgroundDrawable(getItemBackground());

            final int resId = AppInitializer.getExpressionResId(5, i);
            ((ImageView) view.findViewById(R.id.Expression_Item_Icon)).setImageResource(resId);
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View expressionView) {
                    selectListener.onExpressionSelected(name, resId, 5);
                }
            });

            this.expressionLayout.addView(view);
        }
    }

    public void show() {
        panel.setVisibility(View.VISIBLE);
    }

    public void hide() {
        panel.setVisibility(View.GONE);
    }

    public int getVisibility() {
        return panel.getVisibility();
    }

    /**
     * Handles a tab tap: type is the tab code (1, 3 or 5), and submit holds the panel's category.
     */
    private class TabClickListener implements View.OnClickListener  {

        private int type;
        private int submit;

        public TabClickListener(int type, int category) {
            this.type = type;
            this.submit = category;
        }

        @Override
        public void onClick(View v) {
            if (this.type == 1) {
                ExpressionPanel.this.hide();
                // The back tab hides the panel every time, but it asks the host to update the
                // submit attachment only when the panel category is 0.
                if (this.submit == 0) {
                    ExpressionPanel.this.callback.showSubmitAttach(false);
                }
            } else {
                ExpressionPanel.this.selectTab(this.type);
                // The adapter's type must change before notifyDataSetChanged so the gallery
                // reloads pages for the chosen section.
                adapter.type = this.type;

                adapter.notifyDataSetChanged();

                gallery.setSelection(0, true);

                // A new indicator is built because the page count can differ between sections. The
                // gallery listener reads this field, so it updates the replacement.
                indicatorDrawable = new LevelIconDrawable(adapter.getCount());
                indicatorDrawable.setLevel(0);
                indicator.setImageDrawable(indicatorDrawable);
            }
        }
    }
}
