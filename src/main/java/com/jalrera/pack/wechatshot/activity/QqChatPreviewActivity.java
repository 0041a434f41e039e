/*
 * Lets the user build a two-sided chat transcript and shows it as a scrolling message list. Every
 * entry is a ShotRecord with chat type 2, tagged with the default account id and written through
 * MessageStore. After each insert the list is re-queried from the store. Text comes from the input
 * box, which the expression panel can also fill. A paged grid menu offers other entry kinds: some
 * open chooser screens, the image entry goes through the system picker and returns in
 * onActivityResult, and the stamp entry is inserted directly. mActorType, set by the radio group,
 * decides which side each new entry belongs to. Own and other names are kept in PrefsHelper and
 * seeded on first use from the account's actors.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.adapter.QqChatMessageAdapter;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.MessageStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.expression.ExpressionCallback;
import com.jalrera.pack.wechatshot.expression.ExpressionPanel;
import com.jalrera.pack.wechatshot.listener.PacketClickListener;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.ImageUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.jalrera.pack.wechatshot.views.MyGridView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ExpressionCallback so the expression panel created in onCreate can push text into the
 * input through setExpression and ask for the keyboard back through showSubmitAttach.
 */
public class QqChatPreviewActivity extends BaseActivity implements ExpressionCallback {
    /**
     * Request code shared by selectedImage, which starts the picker with it, and onActivityResult,
     * which only handles results that carry it.
     */
    private static final int TYPE_IMAGE = 1;
    private ActorStore dbActorUtil;
    private MessageStore dbUtil;
    /**
     * One indicator image per grid page, created in setChatTypeGridAdapter and switched between
     * selected and normal icons by the page-change listener.
     */
    private ImageView[] ivPoints;
    @BindView(R.id.et_qq_text)
    EditText mEtQqText;
    @BindView(R.id.iv_chat_bg)
    ImageView mIvChatBg;
    @BindView(R.id.iv_express)
    ImageView mIvExpress;
    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    @BindView(R.id.iv_mark_top)
    ImageView mIvMarkTop;
    @BindView(R.id.iv_qq_add)
    ImageView mIvQqAdd;
    @BindView(R.id.iv_user_default)
    ImageView mIvUserDefault;
    @BindView(R.id.points)
    LinearLayout mLLPoints;
    private QqChatMessageAdapter mMessageAdapter;
    /**
     * Replaced as a whole on every reload, never appended to, and handed to the adapter with
     * setMessages each time.
     */
    private List<ShotRecord> mMessagesList;
    /**
     * Both names are re-read from prefs on every onResume and become the owner of new records for
     * the matching side.
     */
    private String mOtherName;
    private String mOwnName;
    @BindView(R.id.rg_speak_type)
    RadioGroup mRgSpeakType;
    @BindView(R.id.rl_action_bar_layout)
    RelativeLayout mRlActionBarLayout;
    @BindView(R.id.rl_chat_type)
    RelativeLayout mRlChatType;
    @BindView(R.id.expression_container)
    RelativeLayout mRlExpressContainer;
    @BindView(R.id.rv_chat_message)
    RecyclerView mRvChatMessage;
    @BindView(R.id.tv_create_preview)
    TextView mTvCreatePreview;
    @BindView(R.id.tv_line_on)
    TextView mTvLineOn;
    @BindView(R.id.tv_other_name)
    TextView mTvOtherName;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private List<View> mViewPagerList;
    /**
     * Number of grid pages, one per eight menu entries, rounded up.
     */
    int mViewTypePage;
    private ExpressionPanel pubExss;
    /**
     * Side for new entries: 2 for the other side (rb_other checked) and 1 for the own side. It
     * starts as 2, so entries default to the other side until the radio group changes it.
     */
    private int mActorType = 2;
    /**
     * Labels for the entry-type grid. Their index is the position passed to onGridItemClick, so
     * this order must match its switch cases: 0 time, 1 image, 2 red packet, 3 transfer, 4 voice,
     * 5 video, 6 stamp.
     */
    private String[] chatValue = new String[]{WeChatApp.appContext.getString(R.string.type_choose_time), WeChatApp.appContext.getString(R.string.type_choose_image), WeChatApp.appContext.getString(R.string.type_choose_red), WeChatApp.appContext.getString(R.string.type_choose_trans), WeChatApp.appContext.getString(R.string.qq_red_preview_voice_info), WeChatApp.appContext.getString(R.string.type_choose_video), WeChatApp.appContext.getString(R.string.qq_red_preview_type_stamp)};
    /**
     * Icons paired index by index with chatValue, so both arrays must keep the same length and
     * order.
     */
    private int[] chatImage = new int[]{R.mipmap.icon_type_time, R.mipmap.icon_type_image, R.mipmap.icon_type_red, R.mipmap.icon_type_trans_money, R.mipmap.icon_menu_qq_type_voice, R.mipmap.icon_type_video, R.mipmap.icon_qq_menu_stamp};
    /**
     * Stays empty when there is no default account. It is used both as the talker of new records
     * and as the filter for every query.
     */
    private String mAccountId = "";
    private final int CHAT_ENTRY_CONTENT_MAX_LIMITED = 5000;

    /**
     * Pager adapter over grid views that are built in advance. instantiateItem casts every page to
     * MyGridView, so the list must hold only those.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> viewList;

        public MyViewPagerAdapter(List<View> list) {
            this.viewList = list;
        }

        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as its key, so identity is the right
            // match.
            return view == obj;
        }

        public int getCount() {
            return this.viewList != null ? this.viewList.size() : 0;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public Object instantiateItem(ViewGroup container, int position) {
            MyGridView gridView = (MyGridView) this.viewList.get(position);
            // A view that still has a parent would make addView throw, so it is detached first.
            if (gridView.getParent() != null) {
                container.removeView(gridView);
            }
            container.addView(gridView);
            return gridView;
        }
    }

    /**
     * Receives taps from rows in the message adapter. Red-packet taps append a notice entry;
     * transfer taps do nothing.
     */
    class ItemClick implements PacketClickListener {
        ItemClick() {
        }

        public void clickOtherRed(ShotRecord record) {
            // Only a packet that is not yet marked visible reacts. Marking it and zeroing the
            // total before persisting makes every later tap a no-op, so each packet yields at most
            // one notice.
            if (!record.isVisible()) {
                record.setTotal(0);
                record.setVisible(true);
                MessageStore.getInstance().updateMessage(record);
                // Side 1 makes the notice belong to the own side, answering a packet from the
                // other side; clickOwnRed passes 2 for the opposite case.
                QqChatPreviewActivity.this.addMessageRed(1);
            }
        }

        public void clickOtherTrans(ShotRecord shotRecord) {
        }

        public void clickOwnTrans(ShotRecord shotRecord) {
        }

        public void clickOwnRed(ShotRecord record) {
            if (!record.isVisible()) {
                record.setTotal(0);
                record.setVisible(true);
                MessageStore.getInstance().updateMessage(record);
                QqChatPreviewActivity.this.addMessageRed(2);
            }
        }
    }

    /**
     * Collapses the entry-type menu as soon as the text is about to change, including the
     * programmatic clear after sending.
     */
    class InputWatch implements TextWatcher {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            QqChatPreviewActivity.this.setChatTypeVisible();
        }

        public void afterTextChanged(Editable s) {
        }

        public InputWatch() {
        }
    }

    /**
     * Re-queries the unread records of chat type 2 for this account rather than appending, so the
     * list follows the store's order and content.
     */
    private void updateMessageAdapter() {
        this.mMessagesList = this.dbUtil.findUnreadByType(2, this.mAccountId);
        this.mMessageAdapter.setMessages(this.mMessagesList);
        this.mMessageAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_send})
    void sendText() {
        // Null or empty input only shows a toast and stores nothing.
        if (TextUtils.isEmpty(this.mEtQqText.getText())) {
            AppUtils.showToast("请输入内容");
        } else {
            ShotRecord record;
            // The record takes the own name with side 1 when mActorType is 1; any other value
            // gives the other name with side 2.
            if (this.mActorType == 1) {
                record = new ShotRecord(this.mOwnName, 1, this.mEtQqText.getText().toString(), 0, 2);
            } else {
                record = new ShotRecord(this.mOtherName, 2, this.mEtQqText.getText().toString(), 0, 2);
            }
            // The account id goes into talker, the same value passed to the queries.
            record.setTalker(this.mAccountId);
            this.dbUtil.insertMessage(record);
            updateMessageAdapter();
            // Clearing the box fires InputWatch, which also collapses the type menu.
            this.mEtQqText.setText("");
            // 0 is View.VISIBLE; the expression panel closes after a send.
            if (this.pubExss.getVisibility() == 0) {
                this.pubExss.hide();
            }
        }
    }

    @OnClick({R.id.iv_user_default})
    void clickUser() {
        Intent intent = new Intent(this, UserDetailsActivity.class);
        // Passes the same chat type 2 that every record on this screen uses.
        intent.putExtra("chat_type", 2);
        startActivity(intent);
    }

    @OnClick({R.id.iv_left_title})
    void clickLeftTitle() {
        finish();
    }

    @OnClick({R.id.iv_mark})
    void deleteMark() {
        // Both mark images open the same dialog from the base activity.
        showPayDialog();
    }

    @OnClick({R.id.iv_mark_top})
    void deleteMarkTop() {
        showPayDialog();
    }

    @OnClick({R.id.iv_express})
    void clickExpress() {
        // Collapsing the type menu first keeps it from staying open under the expression panel.
        setChatTypeVisible();
        togglePannel();
    }

    @OnClick({R.id.iv_qq_add})
    void clickAddChatType() {
        if (this.pubExss.getVisibility() == 0) {
            this.pubExss.hide();
        }
        // 8 is View.GONE. Only GONE counts as closed, so any other state takes the collapsing
        // branch.
        if (this.mRlChatType.getVisibility() == 8) {
            this.mRlChatType.setVisibility(View.VISIBLE);
            this.mViewPager.setVisibility(View.VISIBLE);
        } else {
            this.mRlChatType.setVisibility(View.GONE);
            this.mViewPager.setVisibility(View.GONE);
        }
        // The keyboard is dismissed whether the menu opened or closed.
        hideSoftInput();
    }

    @OnClick({R.id.tv_create_preview})
    void createPreview() {
        // Hides the side chooser and the create button, leaving only the conversation on screen.
        this.mRgSpeakType.setVisibility(View.GONE);
        this.mTvCreatePreview.setVisibility(View.GONE);
        // Until a tap on the input makes it focusable again, the focus listener can no longer
        // bring back the radio group and the create button.
        this.mEtQqText.setFocusable(false);
        hideSoftInput();
    }

    private void hideSoftInput() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.mEtQqText.getWindowToken(), 0);
    }

    /**
     * Loads the background saved under chat_bg, or a plain color when none is set. Otherwise the
     * image is compressed into a new timestamped file under the external /create/ folder; this
     * happens on every call, and onResume calls it each time.
     */
    private void setChatBg() {
        PrefsHelper.getInstance();
        String path = PrefsHelper.getString("chat_bg");
        if (TextUtils.isEmpty(path)) {
            this.mIvChatBg.setImageResource(R.color.chat_previre_bg);
            return;
        }
        String compressedPath = Environment.getExternalStorageDirectory() + "/create/" + System.currentTimeMillis() + ".jpg";
        Bitmap bitmap = ImageUtils.compressImage(path, compressedPath, 1);
        // If no compressed file was written, Glide falls back to the original path; a decoded
        // bitmap, when there is one, is used directly.
        if (!new File(compressedPath).exists()) {
            compressedPath = path;
        }
        try {
            if (bitmap != null) {
                this.mIvChatBg.setImageBitmap(bitmap);
            } else {
                Glide.with(this).load(compressedPath).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(this.mIvChatBg);
            }
        } catch (OutOfMemoryError err) {
            com.umeng.analytics.MobclickAgent.reportError(this, err.getMessage() + "==" + bitmap);
        }
    }

    protected void onResume() {
        super.onResume();
        // If the keyboard is active on the input, the expression panel is hidden so both are not
        // shown at once.
        if (((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).isActive(this.mEtQqText)) {
            this.pubExss.hide();
        }
        setChatBg();
        this.mMessagesList = this.dbUtil.findUnreadByType(2, this.mAccountId);
        // Greetings are seeded only when the account has no records of this chat type at all. If
        // there are no unread records but others exist, the list is simply empty.
        if (this.mMessagesList.size() == 0 && this.dbUtil.findByTypeAndTalker(2, this.mAccountId).size() == 0) {
            this.mMessagesList = getQqMessages();
        }
        this.mMessageAdapter.setMessages(this.mMessagesList);
        this.mMessageAdapter.notifyDataSetChanged();
        // Names are read after any seeding, so on first use they already hold the values
        // getQqMessages just stored.
        PrefsHelper.getInstance();
        this.mOtherName = PrefsHelper.getString("qq_other_name");
        PrefsHelper.getInstance();
        this.mOwnName = PrefsHelper.getString("qq_own_name");
        this.mTvOtherName.setText(this.mOtherName);
        PrefsHelper.getInstance();
        String onlineText = PrefsHelper.getString("qq_online_text");
        // Fallback status text when none has been saved.
        if (TextUtils.isEmpty(onlineText)) {
            onlineText = "iphone在线";
        }
        this.mTvLineOn.setText(onlineText);
    }

    /**
     * Seeds two greeting entries and stores both names. The first actor becomes the own side, and
     * the second becomes the other side, or the first again if there is only one. For example,
     * actors [A] gives A on both sides, and [A, B, C] gives own A and other B. It needs at least
     * one actor, which onCreate guarantees by finishing otherwise. The method returns a fresh
     * query rather than the two inserted records.
     */
    private List<ShotRecord> getQqMessages() {
        List<Actor> actors = ActorStore.getInstance().findAllByOwner(this.mAccountId);
        ShotRecord record = new ShotRecord(actors.get(0).getName(), 1, "你好", 0, 2);
        record.setTalker(this.mAccountId);
        this.dbUtil.insertMessage(record);
        PrefsHelper.getInstance();
        PrefsHelper.putString("qq_own_name", actors.get(0).getName());
        String otherName = actors.size() == 1 ? actors.get(0).getName() : actors.get(1).getName();
        record = new ShotRecord(otherName, 2, "你好", 0, 2);
        record.setTalker(this.mAccountId);
        this.dbUtil.insertMessage(record);
        PrefsHelper.getInstance();
        PrefsHelper.putString("qq_other_name", otherName);
        return this.dbUtil.findUnreadByType(2, this.mAccountId);
    }

    /**
     * Reuses the intent from onGridItemClick, which carries no extras for the image position, to
     * start the picker. A SecurityException turns into a storage permission request with code 1.
     */
    private void selectedImage(Intent intent) {
        try {
            intent.setType("image");
            intent.setAction("android.intent.action.PICK");
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, TYPE_IMAGE);
        } catch (SecurityException e) {
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
        }
    }

    public void setText(CharSequence text, int cursorLeftPos) {
        this.mEtQqText.append(text);
        // Places the cursor cursorLeftPos characters before the end. For example, appending "ab"
        // to "x" gives length 3, and cursorLeftPos 1 puts the cursor at 2, between a and b.
        this.mEtQqText.setSelection(this.mEtQqText.getText().length() - cursorLeftPos);
    }

    /**
     * Inserts a panel expression at the cursor. Null or empty input is ignored.
     */
    @Override
    public void setExpression(String expression, int name, int type) {
        StringBuffer buf = new StringBuffer(this.mEtQqText.getText().toString());
        int len = buf.length();
        if (expression != null && expression.length() >= 1) {
            if (type == 5) {
                // Emoji given as a hex code point after a two-character prefix
                int[] codePoint = new int[]{Integer.parseInt(expression.substring(2, expression.length()), 16)};
                // For example, "U+1F600" becomes "1F600" after the prefix, parses to 0x1F600, and
                // becomes one code point, which is a two-char string.
                expression = new String(codePoint, 0, 1);
            }
            // The cap counts the converted length. With 4999 characters present, a two-char code
            // point gives 5001 and is dropped without notice.
            if (len + expression.length() <= 5000) {
                int index = this.mEtQqText.getSelectionEnd();
                buf.insert(index, expression);
                this.mEtQqText.setText(buf);
                // Moves the cursor to just after the inserted text, because setText resets the
                // selection.
                this.mEtQqText.setSelection(expression.length() + index);
            }
        }
    }

    @Override
    public void showSubmitAttach(boolean isEdittext) {
        this.pubExss.hide();
        showsoftinput();
    }

    /**
     * Hides the keyboard through the decor view's window token before showing the panel. The flag
     * 2 is HIDE_NOT_ALWAYS. A NullPointerException is reported rather than thrown.
     */
    public void hideSubmitAttach() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View v = getWindow().getDecorView();
            if (v != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 2);
            }
            this.pubExss.show();
        } catch (NullPointerException e) {
            com.umeng.analytics.MobclickAgent.reportError(this, e.getMessage());
        }
    }

    public void showsoftinput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.showSoftInput(this.mEtQqText, 1)) {
        }
        // After 500 ms, while the keyboard opens, the list is scrolled to its last item.
        WeChatApp.mainHandler.postDelayed(new Runnable() {
            public void run() {
                QqChatPreviewActivity.this.mRvChatMessage.scrollToPosition(QqChatPreviewActivity.this.mMessageAdapter.getItemCount() - 1);
            }
        }, 500);
    }

    /**
     * Uses the panel's visibility as the toggle: if visible, switch to the keyboard; otherwise
     * hide the keyboard and show the panel.
     */
    private void togglePannel() {
        if (this.pubExss.getVisibility() == 0) {
            showSubmitAttach(true);
        } else {
            hideSubmitAttach();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before the layout is inflated, so the content can draw under the
        // status bar.
        setTheme();
        setContentView(R.layout.activity_qq_chat_preview);
        ButterKnife.bind(this);
        this.dbUtil = MessageStore.getInstance();
        this.dbActorUtil = ActorStore.getInstance();
        Account account = AccountStore.getInstance().findDefault();
        if (account != null) {
            this.mAccountId = account.getAccountId();
        }
        // Leaves early when the account has no actors, because getQqMessages reads the first
        // actor. With no default account the lookup uses the empty id.
        if (this.dbActorUtil.findAllByOwner(this.mAccountId).size() == 0) {
            AppUtils.showToast(getString(R.string.actor_null_error_tip));
            finish();
            return;
        }
        this.mRvChatMessage.setLayoutManager(new LinearLayoutManager(this));
        // The list starts as whatever mMessagesList holds at this point; onResume loads and sets
        // the real records.
        this.mMessageAdapter = new QqChatMessageAdapter(this, this.mMessagesList, new ItemClick());
        this.mRvChatMessage.setAdapter(this.mMessageAdapter);
        ViewGroup.LayoutParams lp = this.mRlActionBarLayout.getLayoutParams();
        int statusBarHeight = AppUtils.getStatusBarHeight(this);
        // With a translucent status bar the content starts under it, so the bar grows by the
        // status height and its content is padded down. For example, a 48 px bar with a 24 px
        // status bar becomes 72 px with 24 px of top padding.
        lp.height += statusBarHeight;
        this.mRlActionBarLayout.setPadding(0, statusBarHeight, 0, 0);
        setMarkVisible(this.mIvMarkTop);
        setMarkVisible(this.mIvMark);
        this.pubExss = new ExpressionPanel(this, this.mRlExpressContainer, 2);
        setChatTypeGridAdapter();
        this.mRgSpeakType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Any checked id other than rb_other selects the own side.
            public void onCheckedChanged(RadioGroup radioGroup, int position) {
                if (position == R.id.rb_other) {
                    QqChatPreviewActivity.this.mActorType = 2;
                } else {
                    QqChatPreviewActivity.this.mActorType = 1;
                }
            }
        });
        this.mEtQqText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus brings back the side chooser and the create button that
                // createPreview hid.
                if (hasFocus) {
                    QqChatPreviewActivity.this.setChatTypeVisible();
                    QqChatPreviewActivity.this.mRgSpeakType.setVisibility(View.VISIBLE);
                    QqChatPreviewActivity.this.mTvCreatePreview.setVisibility(View.VISIBLE);
                }
            }
        });
        this.mEtQqText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // After createPreview the input is not focusable. The first tap restores touch
                // focus and opens the keyboard, and every tap collapses the menu and shows the
                // chooser.
                if (!QqChatPreviewActivity.this.mEtQqText.isFocusable()) {
                    QqChatPreviewActivity.this.mEtQqText.setFocusableInTouchMode(true);
                    QqChatPreviewActivity.this.mEtQqText.requestFocus();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(QqChatPreviewActivity.this.mEtQqText, InputMethodManager.SHOW_IMPLICIT);
                }
                QqChatPreviewActivity.this.mRlChatType.setVisibility(View.GONE);
                QqChatPreviewActivity.this.mRgSpeakType.setVisibility(View.VISIBLE);
                QqChatPreviewActivity.this.mTvCreatePreview.setVisibility(View.VISIBLE);
            }
        });
        this.mEtQqText.addTextChangedListener(new InputWatch());
    }

    /**
     * Splits the menu into pages of up to eight grid cells, one page per started group of eight.
     * With 7 entries, 7 / 8 = 0 and the remainder adds one page holding indices 0 to 6. With 10
     * entries there would be two pages: 0 to 7 and 8 to 9.
     */
    private void setChatTypeGridAdapter() {
        this.mViewPagerList = new ArrayList();
        this.mViewTypePage = this.chatValue.length / 8;
        if (this.chatValue.length % 8 != 0) {
            this.mViewTypePage++;
        }
        if (this.mViewTypePage >= 1) {
            int j;
            for (int i = 0; i < this.mViewTypePage; i++) {
                List<Map<String, Object>> mapList = new ArrayList();
                // Every page but the last ends at the next multiple of eight; the last ends at the
                // array length.
                if (i + 1 != this.mViewTypePage) {
                    j = (i + 1) * 8;
                } else {
                    j = this.chatValue.length;
                }
                for (int index = i * 8; index < j; index++) {
                    Map<String, Object> map = new HashMap();
                    map.put("image", Integer.valueOf(this.chatImage[index]));
                    map.put("value", this.chatValue[index]);
                    mapList.add(map);
                }
                SimpleAdapter adapter = new SimpleAdapter(this, mapList, R.layout.dialog_gvchat_type_item, new String[]{"image", "value"}, new int[]{R.id.iv_photo, R.id.tv_value});
                MyGridView gridView = (MyGridView) LayoutInflater.from(this).inflate(R.layout.gv_chat_type_layout, null);
                gridView.setSelector(R.color.main_bg);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        QqChatPreviewActivity.this.onGridItemClick(i);
                    }
                });
                this.mViewPagerList.add(gridView);
            }
        }
        // Page 0 is shown first, so its dot starts selected and the rest start normal.
        this.mViewPager.setAdapter(new MyViewPagerAdapter(this.mViewPagerList));
        this.mViewPager.setCurrentItem(0);
        this.ivPoints = new ImageView[this.mViewTypePage];
        for (int i2 = 0; i2 < this.mViewTypePage; i2++) {
            this.ivPoints[i2] = new ImageView(this);
            if (i2 == 0) {
                this.ivPoints[i2].setImageResource(R.mipmap.ic_type_selected);
            } else {
                this.ivPoints[i2].setImageResource(R.mipmap.ic_type_nomal);
            }
            this.ivPoints[i2].setPadding(8, 8, 8, 8);
            this.mLLPoints.addView(this.ivPoints[i2]);
        }
        this.mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Only the dot at the selected position gets the selected icon; the others are reset.
            public void onPageSelected(int position) {
                for (int i = 0; i < QqChatPreviewActivity.this.mViewTypePage; i++) {
                    if (i == position) {
                        QqChatPreviewActivity.this.ivPoints[i].setImageResource(R.mipmap.ic_type_selected);
                    } else {
                        QqChatPreviewActivity.this.ivPoints[i].setImageResource(R.mipmap.ic_type_nomal);
                    }
                }
            }
        });
    }

    /**
     * Collapses the entry-type menu and its pager together.
     */
    private void setChatTypeVisible() {
        this.mRlChatType.setVisibility(View.GONE);
        this.mViewPager.setVisibility(View.GONE);
    }

    /**
     * Positions follow the chatValue order. The image (1) and stamp (6) entries get no extras and
     * no startActivity: the image goes through startActivityForResult in selectedImage, and the
     * stamp is stored right here. The other entries pass the side and chat type 2 to a chooser
     * screen.
     */
    private void onGridItemClick(int position) {
        Intent intent = new Intent();
        if (!(position == 1 || position == 6)) {
            intent.putExtra("choose_object", this.mActorType);
            intent.putExtra("chat_type", 2);
        }
        switch (position) {
            case 0:
                intent.setClass(this, TypeChooseTimeActivity.class);
                break;
            case 1:
                selectedImage(intent);
                break;
            case 2:
                // Red packet and transfer share one chooser screen, told apart by chat_type_second
                // 5 or 6.
                intent.putExtra("chat_type_second", 5);
                intent.setClass(this, TypeChooseTransActivity.class);
                break;
            case 3:
                intent.putExtra("chat_type_second", 6);
                intent.setClass(this, TypeChooseTransActivity.class);
                break;
            case 4:
                intent.setClass(this, TypeChooseVoiceActivity.class);
                break;
            case 5:
                intent.setClass(this, TypeChooseVideoActivity.class);
                break;
            case 6:
                ShotRecord record = new ShotRecord();
                String owner;
                // The stamp owner is read from the same pref keys onResume fills, chosen by side.
                if (this.mActorType == 2) {
                    PrefsHelper.getInstance();
                    owner = PrefsHelper.getString("qq_other_name");
                } else {
                    PrefsHelper.getInstance();
                    owner = PrefsHelper.getString("qq_own_name");
                }
                record.setOwner(owner);
                // actorType holds the actor side. The kinds used in this file: 1
                // image, 5 red packet notice, 13 for the stamp entry.
                record.setActorType(this.mActorType);
                record.setKind(13);
                record.setChatType(2);
                record.setTalker(this.mAccountId);
                // Storing the stamp and reloading shows it at once without leaving the screen.
                MessageStore.getInstance().insertMessage(record);
                updateMessageAdapter();
                break;
        }
        if (!(position == 6 || position == 1)) {
            startActivity(intent);
            hideSoftInput();
        }
        // The menu collapses after every choice, including the stamp and image entries.
        setChatTypeVisible();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the image request is handled; cancels and other codes store
        // nothing.
        if (requestCode == TYPE_IMAGE && resultCode == RESULT_OK) {
            String path;
            if (data == null || data.getData() == null) {
                // Without returned data the path becomes the default image's resource id written
                // as a string.
                path = String.valueOf(R.mipmap.ic_default);
            } else {
                path = ImageUtils.getImagePath(this, data.getData());
                if (TextUtils.isEmpty(path)) {
                    // When ImageUtils cannot resolve a file path, the raw URI path is stored
                    // instead.
                    path = data.getData().getPath();
                }
            }
            ShotRecord record = new ShotRecord();
            if (this.mActorType == 1) {
                record.setOwner(this.mOwnName);
            } else {
                record.setOwner(this.mOtherName);
            }
            record.setActorType(this.mActorType);
            record.setKind(1);
            record.setChatType(2);
            record.setPath(path);
            record.setTalker(this.mAccountId);
            this.dbUtil.insertMessage(record);
            updateMessageAdapter();
        }
    }

    /**
     * Appends a kind-5 notice with count 1 for the given side: 1 uses the own name, and any other
     * value uses the other name with side 2. It then reloads the list and scrolls to the new last
     * row.
     */
    private void addMessageRed(int actorType) {
        ShotRecord record = new ShotRecord();
        if (actorType == 1) {
            record.setOwner(this.mOwnName);
            record.setActorType(1);
        } else {
            record.setOwner(this.mOtherName);
            record.setActorType(2);
        }
        record.setKind(5);
        record.setCount(1);
        record.setChatType(2);
        record.setTalker(this.mAccountId);
        MessageStore.getInstance().insertMessage(record);
        updateMessageAdapter();
        this.mRvChatMessage.scrollToPosition(this.mMessageAdapter.getItemCount() - 1);
    }

    /**
     * Makes the status bar translucent from API 19, and from API 21 also sets its color to 0,
     * fully transparent.
     */
    private void setTheme() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(0);
        }
    }
}
