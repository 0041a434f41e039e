/*
 * Builds a chat mock-up for the current default account: typed text, picked images, red packets
 * and other entry types are saved through MessageStore with chat type 1 and the account id as
 * talker, then reloaded into the RecyclerView's adapter. onCreate resolves the account, reads both
 * side names from preferences and sets up the message list, the paged grid of entry types and the
 * expression panel. onResume reloads the unread records and seeds two greeting messages when the
 * account has no chat type 1 records at all. Each new record takes its side from mActorType, which
 * the radio group switches. Deleting marks a record read and reloads through findUnreadByType.
 */
package com.jalrera.pack.wechatshot.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.jalrera.pack.wechatshot.listener.PacketClickListener;
import com.jalrera.pack.wechatshot.adapter.AliChatMessageAdapter;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.MessageStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.expression.ExpressionCallback;
import com.jalrera.pack.wechatshot.expression.ExpressionPanel;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.ImageUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.jalrera.pack.wechatshot.views.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AliChatPreviewActivity extends BaseActivity implements ExpressionCallback {

    /**
     * Serves as both the grid index of the image entry and the request code of the picker;
     * onGridItemClick and onActivityResult rely on both meanings.
     */
    private static final int TYPE_IMAGE = 1;
    private ActorStore dbActorUtil;
    private MessageStore dbUtil;
    private Account mCurAccount;
    private AliChatMessageAdapter mMessageAdapter;
    private String mOtherName;
    private String mOwnName;
    private ExpressionPanel pubExss;
    /**
     * Page count of the entry-type grid, set in setChatTypeGridAdapter and read later by the page
     * listener when it repaints the dots.
     */
    int mViewTypePage;
    /**
     * onContextItemSelected indexes this list with the adapter's selected position, so it must be
     * replaced together with the adapter's list, as updateMessageAdapter and onResume do.
     */
    private List<ShotRecord> mMessagesList = new ArrayList<>();
    private List<View> mViewPagerList;
    /**
     * Written only by the radio group listener; clickSend, onActivityResult and the extras sent to
     * the entry-type screens read it.
     */
    private int mActorType = 2;              //1表示自己，2表示对方
    /**
     * Grid positions index this array, chatImage and the switch in onGridItemClick alike, so all
     * three must keep the same order. It is built from the application context when the activity
     * object is created.
     */
    private String[] chatValue = {WeChatApp.appContext.getString(R.string.type_choose_time),
            WeChatApp.appContext.getString(R.string.type_choose_image),
            WeChatApp.appContext.getString(R.string.type_choose_red),
            WeChatApp.appContext.getString(R.string.type_choose_get_value_text),
            WeChatApp.appContext.getString(R.string.type_choose_trans),
            WeChatApp.appContext.getString(R.string.type_system_message)
    };
    /**
     * Read with the same index as chatValue, so it needs at least as many entries or building the
     * grid goes out of bounds.
     */
    private int[] chatImage = {
            R.mipmap.icon_type_time, R.mipmap.icon_type_image, R.mipmap.icon_type_red,
            R.mipmap.icon_type_to, R.mipmap.icon_type_trans_money, R.mipmap.icon_type_sys
    };
    /**
     * Stays at this initial value when no default account is found, and every query and insert
     * then uses it as the talker.
     */
    private String mAccountId = "";

    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_left_title)
    RelativeLayout mRlLeftTitle;
    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    @BindView(R.id.iv_mark_top)
    ImageView mIvMarkTop;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.rv_ali_message)
    RecyclerView mRvAliMessage;
    @BindView(R.id.express)
    ImageView mIvExpress;
    @BindView(R.id.voice)
    ImageView mIvVoice;
    @BindView(R.id.view_write_text)
    EditText mViewWrite;
    @BindView(R.id.add)
    ImageView mIvAdd;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.ll_view_layout)
    LinearLayout mLLViewLayout;
    @BindView(R.id.rg_speak_type)
    RadioGroup mRgSpeakType;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.tv_voice_press)
    TextView mTvVoicePress;
    @BindView(R.id.rl_write_text_layout)
    RelativeLayout mRlWriteTextLayout;
    @BindView(R.id.rl_chat_type)
    RelativeLayout mRlChatType;
    @BindView(R.id.expression_container)
    RelativeLayout mRlExpressContainer;
    @BindView(R.id.points)
    LinearLayout mLLPoints;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_create_preview)
    TextView mTvCreatePreview;
    @BindView(R.id.rl_add_stranger)
    RelativeLayout mRlAddStranger;
    @BindView(R.id.rl_action_bar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.iv_tel_receive)
    ImageView mIvTelReceive;
    /**
     * One dot per grid page, created in setChatTypeGridAdapter and repainted on each page change.
     */
    private ImageView[] ivPoints;                   //分页小圆点
    /**
     * setExpression drops any insertion that would push the input past this many chars.
     */
    private final int CHAT_ENTRY_CONTENT_MAX_LIMITED = 5000;

    public AliChatPreviewActivity() {
    }

    /**
     * actorType 1 writes the record as our own side, anything else as the other side. The record
     * stores that side, matching mActorType.
     */
    private void addMessageRed(int actorType) {
        ShotRecord record = new ShotRecord();
        if (actorType == 1) {
            record.setOwner(mOwnName);
            record.setActorType(1);
        } else {
            record.setOwner(mOtherName);
            record.setActorType(2);
        }
        // Kind 5 is the same value that the red packet grid entry passes as chat_type_second.
        record.setKind(5);
        record.setCount(1);
        record.setChatType(1);
        record.setTalker(mAccountId);
        // Goes through the singleton directly; dbUtil was assigned from the same getInstance call
        // in initActorName.
        MessageStore.getInstance().insertMessage(record);
        updateMessageAdapter();
        // Scrolls to the newest record, which is last after the reload.
        mRvAliMessage.scrollToPosition(mMessageAdapter.getItemCount() - 1);
    }

    private List<ShotRecord> getAliMessages() {
        // Runs only from onResume, after initActorName has confirmed that at least one actor
        // exists, so index 0 is present.
        List<Actor> actors = ActorStore.getInstance().findAllByOwner(mAccountId);
        // The first actor becomes our own side (actor type 1) and gets the first greeting.
        ShotRecord myNameMsg = new ShotRecord(actors.get(0).getName(), 1, "你好", 0, 1);
        myNameMsg.setTalker(mAccountId);
        dbUtil.insertMessage(myNameMsg);
        PrefsHelper.getInstance();
        // The names are saved so that onResume, which reads them after this call, can show them in
        // the title and use them for later records.
        PrefsHelper.putString("ali_own_name", actors.get(0).getName());

        String otherUserName;
        // With a single actor, both sides get the same name.
        if (actors.size() == 1) {
            otherUserName = actors.get(0).getName();
        } else {
            otherUserName = actors.get(1).getName();
        }

        ShotRecord otherNameMsg = new ShotRecord(otherUserName, 2, "你好", 0, 1);
        otherNameMsg.setTalker(mAccountId);
        dbUtil.insertMessage(otherNameMsg);
        PrefsHelper.getInstance();
        PrefsHelper.putString("ali_other_name", otherUserName);
        // Returns the freshly loaded list, which now holds both greetings.
        return dbUtil.findUnreadByType(1, mAccountId);
    }

    private void hideSoftInput() {
        ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mViewWrite.getWindowToken(), 0);
    }

    /**
     * 读取聊天双方的名称；当前账号没有角色时提示并关闭页面，返回true。
     */
    private boolean initActorName() {
        // A true return tells onCreate to stop its setup, since the activity is already finishing.
        dbActorUtil = ActorStore.getInstance();
        List<Actor> actors = dbActorUtil.findAllByOwner(mAccountId);
        if (actors.size() == 0) {
            AppUtils.showToast(getString(R.string.actor_null_error_tip));
            finish();
            return true;
        }
        dbUtil = MessageStore.getInstance();
        PrefsHelper.getInstance();
        // On a first run these are read before getAliMessages has written them; onResume reads
        // them again after any seeding.
        mOtherName = PrefsHelper.getString("ali_other_name");
        PrefsHelper.getInstance();
        mOwnName = PrefsHelper.getString("ali_own_name");
        return false;
    }

    private void initUI() {
        // Both marks start out in the state that setMarkVisible sets; tapping either one opens the
        // pay dialog.
        setMarkVisible(mIvMark);
        setMarkVisible(mIvMarkTop);
        setActionBarUI();
    }

    private void onGridItemClick(final int index) {
        Intent intent = new Intent();
        // The image entry gets no extras because its intent is turned into a picker request.
        if (index != TYPE_IMAGE) {
            intent.putExtra("choose_object", mActorType);
            intent.putExtra("chat_type", 1);
        }
        // The grid reports positions within its own page; with six entries there is one page, so
        // each position matches a chatValue index.
        switch (index) {
            case 0:
                intent.setClass(AliChatPreviewActivity.this, TypeChooseTimeActivity.class);
                break;
            case 1:
                selectImage(intent);
                break;
            case 2:
                // The three entries sharing TypeChooseTransActivity differ only by
                // chat_type_second: 5, 12 or 6.
                intent.putExtra("chat_type_second", 5);
                intent.setClass(AliChatPreviewActivity.this, TypeChooseTransActivity.class);
                break;
            case 3:
                intent.putExtra("chat_type_second", 12);
                intent.setClass(AliChatPreviewActivity.this, TypeChooseTransActivity.class);
                break;
            case 4:
                intent.putExtra("chat_type_second", 6);
                intent.setClass(AliChatPreviewActivity.this, TypeChooseTransActivity.class);
                break;
            case 5:
                intent.setClass(AliChatPreviewActivity.this, TypeChooseSystemActivity.class);
                break;
            default:
                break;
        }
        //如果是图片类型就不跳转
        if (index != TYPE_IMAGE) {
            startActivity(intent);
            hideSoftInput();
        }
        // The entry-type panel is closed after any choice, the image entry included.
        setChatTypeVisible();
    }

    private void selectImage(Intent intent) {
        try {
            // Builds an ACTION_PICK request on the external images collection; the result arrives
            // in onActivityResult with request code TYPE_IMAGE.
            intent.setType("image");
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, TYPE_IMAGE);
        } catch (SecurityException e) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }

    }

    private void setActionBarUI() {
        // Applies this screen's own bar and divider colours to the shared title layout and shows
        // the right title icon.
        mRlActionBar.setBackgroundColor(getResources().getColor(R.color.chat_ali_bar_color));
        mIvRightTitle.setVisibility(View.VISIBLE);
        view.setBackgroundColor(getResources().getColor(R.color.chat_ali_divider_color));
        mIvRightTitle.setBackgroundResource(R.mipmap.icon_ali_chat_right_title);
    }



    /**
     * 设置聊天类型
     */
    private void setChatTypeGridAdapter() {

        //设置ViewPager
        mViewPagerList = new ArrayList<>();
        // Ceiling division by the page size of 8: six entries give 6 / 8 = 0, the remainder 6 adds
        // one, so one page.
        mViewTypePage = chatValue.length / 8;
        if (chatValue.length % 8 != 0) {
            mViewTypePage++;
        }
        List<Map<String, Object>> data;
        SimpleAdapter gridAdapter;
        MyGridView gridView;
        if (mViewTypePage >= 1) {
            for (int i = 0; i < mViewTypePage; i++) {
                data = new ArrayList<>();
                int firstIndex = i * 8;
                int secondIndex;
                // Every page except the last ends at the next multiple of 8, and the last ends at
                // the array length; with six entries page 0 covers indexes 0 to 5.
                if ((i + 1) != mViewTypePage) {
                    secondIndex = (i + 1) * 8;
                } else {
                    secondIndex = chatValue.length;
                }

                for (int j = firstIndex; j < secondIndex; j++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("image", chatImage[j]);
                    map.put("value", chatValue[j]);
                    data.add(map);
                }

                String[] from = {"image", "value"};
                int[] to = {R.id.iv_photo, R.id.tv_value};

                gridAdapter = new SimpleAdapter(this, data, R.layout.dialog_gvchat_type_item, from, to);
                // Inflated without a parent; MyViewPagerAdapter attaches each grid when its page
                // is instantiated.
                gridView = (MyGridView) LayoutInflater.from(this).inflate(R.layout.gv_chat_type_layout, null);
                gridView.setSelector(R.color.main_bg);

                gridView.setAdapter(gridAdapter);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Hands the position within this page's grid to onGridItemClick.
                        onGridItemClick(position);
                    }
                });
                mViewPagerList.add(gridView);
            }
        }
        // The adapter keeps the list of grid views it is given and uses it for every page.
        mViewPager.setAdapter(new MyViewPagerAdapter(mViewPagerList));
        mViewPager.setCurrentItem(0);

        //设置ViewPager的小圆点
        ivPoints = new ImageView[mViewTypePage];

        for (int i = 0; i < mViewTypePage; i++) {
            ivPoints[i] = new ImageView(this);
            if (i == 0) {
                ivPoints[i].setImageResource(R.mipmap.ic_type_selected);
            } else {
                ivPoints[i].setImageResource(R.mipmap.ic_type_nomal);
            }
            ivPoints[i].setPadding(8, 8, 8, 8);
            mLLPoints.addView(ivPoints[i]);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Exactly one dot, the one at the selected page, gets the selected image.
                for (int i = 0; i < mViewTypePage; i++) {
                    if (i == position) {
                        ivPoints[i].setImageResource(R.mipmap.ic_type_selected);
                    } else {
                        ivPoints[i].setImageResource(R.mipmap.ic_type_nomal);
                    }
                }
            }
        });
    }

    private void setChatTypeVisible() {
        // Hides both the entry-type panel and its pager; called whenever another input takes over.
        this.mRlChatType.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
    }

    private void setRvAdapter() {
        // First load of the list; ItemClick receives the adapter's red packet and transfer clicks.
        mMessagesList = MessageStore.getInstance().findUnreadByType(1, mAccountId);
        mMessageAdapter = new AliChatMessageAdapter(mMessagesList, new ItemClick());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvAliMessage.setLayoutManager(linearLayoutManager);
        mRvAliMessage.setAdapter(mMessageAdapter);
    }

    /**
     * 设置电话响起以及陌生人按钮的显示
     */
    private void setTelStrangeVisible() {
        PrefsHelper.getInstance();
        // Both flags are read from preferences on each resume, so changes made on other screens
        // show up on return.
        boolean telReceive = PrefsHelper.getBoolean("tel_receive");
        PrefsHelper.getInstance();
        boolean strangeMode = PrefsHelper.getBoolean("strange_mode");
        if (telReceive) {
            mIvTelReceive.setVisibility(View.VISIBLE);
        } else {
            mIvTelReceive.setVisibility(View.GONE);
        }

        if (strangeMode) {
            mRlAddStranger.setVisibility(View.VISIBLE);
        } else {
            mRlAddStranger.setVisibility(View.GONE);
        }
    }


    private void togglePannel() {
        // Swaps the expression panel and the keyboard: when the panel is shown, showSubmitAttach
        // hides it and raises the keyboard, otherwise hideSubmitAttach does the reverse.
        if (pubExss.getVisibility() == View.VISIBLE) {
            showSubmitAttach(true);
        } else {
            hideSubmitAttach();
        }
    }

    private void updateMessageAdapter() {
        // Reloads from the store after each insert or update and hands the same list to the
        // adapter, so that positions in mMessagesList match the adapter's positions.
        List<ShotRecord> messages = dbUtil.findUnreadByType(1, mAccountId);
        mMessagesList = messages;
        mMessageAdapter.setMessages(mMessagesList);
        mMessageAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.add)
    void clickAddChatType() {
        // Closes the expression panel first so that it and the entry-type panel are never open
        // together.
        if (pubExss.getVisibility() == View.VISIBLE) {
            pubExss.hide();
        }
        // Toggles the entry-type panel and the pager together, then hides the keyboard.
        if (mRlChatType.getVisibility() == View.GONE) {
            mRlChatType.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
        } else {
            mRlChatType.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
        }
        hideSoftInput();
    }

    @OnClick(R.id.iv_left_title)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.express)
    void clickExpress() {
        setChatTypeVisible();
        togglePannel();
    }

    @OnClick(R.id.iv_right_title)
    void clickRightTitle() {
        // Opens the detail screen with chat type 1, the same value stored on every record here.
        Intent intent = new Intent(this, UserDetailsActivity.class);
        intent.putExtra("chat_type", 1);
        startActivity(intent);
    }

    @OnClick(R.id.rl_action_bar)
    void clickRv() {
        setChatTypeVisible();
    }

    @OnClick(R.id.tv_send)
    void clickSend() {
        ShotRecord record;
        // Both the name and the actor type follow mActorType; the send button only appears while
        // the input holds text.
        if (mActorType == 1) {
            record = new ShotRecord(mOwnName, 1, mViewWrite.getText().toString(), 0, 1);
        } else {
            record = new ShotRecord(mOtherName, 2, mViewWrite.getText().toString(), 0, 1);
        }
        record.setTalker(mAccountId);
        dbUtil.insertMessage(record);
        updateMessageAdapter();
        mIvAdd.setVisibility(View.VISIBLE);
        mTvSend.setVisibility(View.GONE);
        // Clearing the input also fires InputWatch, which sets the same add and send visibilities
        // for the empty text.
        mViewWrite.setText("");
        if (pubExss.getVisibility() == View.VISIBLE) {
            pubExss.hide();
        }
    }

    @OnClick(R.id.voice)
    void clickVoice() {
        // Toggles between the text input and the press-to-record button, swapping the icon to
        // match the mode it leads to.
        if (this.mRlWriteTextLayout.getVisibility() == View.VISIBLE) {
            this.mIvVoice.setImageResource(R.mipmap.icon_ali_chat_keyboard);
            mRlWriteTextLayout.setVisibility(View.GONE);
            mTvVoicePress.setVisibility(View.VISIBLE);
        } else {
            this.mIvVoice.setImageResource(R.mipmap.icon_ali_voice);
            mRlWriteTextLayout.setVisibility(View.VISIBLE);
            mTvVoicePress.setVisibility(View.GONE);
        }
        setChatTypeVisible();
    }

    @OnClick(R.id.tv_create_preview)
    void createPreview() {
        this.mTvCreatePreview.setVisibility(View.GONE);
        this.mRgSpeakType.setVisibility(View.GONE);
        // Making the input unfocusable hides the side chooser for a clean view; a later tap on the
        // input makes it focusable again.
        mViewWrite.setFocusable(false);
        hideSoftInput();
    }

    @OnClick(R.id.iv_mark)
    void deleteMark() {
        showPayDialog();
    }

    @OnClick(R.id.iv_mark_top)
    void deleteMarkTop() {
        showPayDialog();
    }

    public void hideSubmitAttach() {
        try {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard open if the user forced it open.
                inputmanger.hideSoftInputFromWindow(decorView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            pubExss.show();
        } catch (NullPointerException e) {
            com.umeng.analytics.MobclickAgent.reportError(this, e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results of the image picker are handled; other request codes and
        // cancelled picks are ignored.
        if ((requestCode != TYPE_IMAGE) || (resultCode != RESULT_OK))
            return;
        String picPath;
        if (data == null || data.getData() == null) {
            // Without a returned uri, the default image's resource id is saved as the path string.
            picPath = String.valueOf(R.mipmap.ic_default);
        } else {
            picPath = ImageUtils.getImagePath(this, data.getData());
            // Falls back to the uri's own path when ImageUtils returns an empty path.
            if (TextUtils.isEmpty(picPath))
                picPath = data.getData().getPath();
        }
        ShotRecord record = new ShotRecord();
        if (mActorType == 1) {
            record.setOwner(mOwnName);
        } else {
            record.setOwner(mOtherName);
        }
        record.setActorType(mActorType);
        // Image records are stored with kind 1; addMessageRed uses 5.
        record.setKind(1);
        record.setChatType(1);
        record.setPath(picPath);
        record.setTalker(mAccountId);
        dbUtil.insertMessage(record);
        updateMessageAdapter();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.del:
                // The adapter's selected position indexes mMessagesList, which is valid because
                // both hold the same list after each reload.
                ShotRecord record = this.mMessagesList.get(this.mMessageAdapter.getSelectedPosition());
                // 删除消息
                record.setRead(true);
                dbUtil.updateMessage(record);
                updateMessageAdapter();
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_chat_preview);
        ButterKnife.bind(this);
        AppUtils.addActivity(this);
        // findDefault may return null, in which case mAccountId keeps its initial value.
        mCurAccount = AccountStore.getInstance().findDefault();
        if (null != mCurAccount) {
            mAccountId = mCurAccount.getAccountId();
        }
        // When the account has no actors, the activity is finishing, so the rest of the setup, the
        // expression panel included, is skipped.
        if (initActorName())
            return;
        initUI();
        setRvAdapter();
        setChatTypeGridAdapter();
        // Created after binding because it needs mRlExpressContainer; togglePannel, clickSend and
        // onResume all use it.
        pubExss = new ExpressionPanel(this, this.mRlExpressContainer, 2);
        // Long presses on the list open message_chat_long_menu, which is handled in
        // onContextItemSelected.
        registerForContextMenu(mRvAliMessage);
        mRgSpeakType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the rb_other button selects the other side; any other checked id selects
                // our own side.
                if (checkedId == R.id.rb_other) {
                    mActorType = 2;
                } else {
                    mActorType = 1;
                }
            }
        });
        mViewWrite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus closes the entry-type panel and shows the side chooser and the
                // preview button again.
                if (hasFocus) {
                    setChatTypeVisible();
                    mRgSpeakType.setVisibility(View.VISIBLE);
                    mTvCreatePreview.setVisibility(View.VISIBLE);
                }
            }
        });
        mViewWrite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // After createPreview the input is unfocusable; a tap makes it focusable again,
                // focuses it and asks for the keyboard.
                if (!mViewWrite.isFocusable()) {
                    mViewWrite.setFocusableInTouchMode(true);
                    mViewWrite.requestFocus();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(mViewWrite, InputMethodManager.SHOW_IMPLICIT);
                }
                setChatTypeVisible();
                mRgSpeakType.setVisibility(View.VISIBLE);
                mTvCreatePreview.setVisibility(View.VISIBLE);
            }
        });
        mViewWrite.addTextChangedListener(new InputWatch());
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.message_chat_long_menu, menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // If the keyboard is serving the input, the expression panel is hidden so the two are not
        // both open.
        if (imm.isActive(mViewWrite))
            pubExss.hide();
        setTelStrangeVisible();
        mMessagesList = dbUtil.findUnreadByType(1, mAccountId);
        // Seeds only when there are no unread records and findByTypeAndTalker also finds nothing
        // for this account.
        if ((mMessagesList.size() == 0) && (dbUtil.findByTypeAndTalker(1, mAccountId).size() == 0)) {
            mMessagesList = getAliMessages();
        }
        mMessageAdapter.setMessages(mMessagesList);
        mMessageAdapter.notifyDataSetChanged();
        PrefsHelper.getInstance();
        // Names are read again after any seeding, so the title shows the other side's name that
        // was just saved.
        mOtherName = PrefsHelper.getString("ali_other_name");
        PrefsHelper.getInstance();
        mOwnName = PrefsHelper.getString("ali_own_name");
        mTvLeftTitle.setText(mOtherName);
    }

    @Override
    public void setExpression(String peerExression, int groupNo, int expression) {
        StringBuffer buffer = new StringBuffer(mViewWrite.getText().toString());
        int messageLen = buffer.length();
        if ((peerExression != null) && (peerExression.length() >= 1)) {
            // For expression type 5 the string carries a two-char prefix and then a hex code
            // point; for example "0x263A" gives "263A", which parses to 9786 and becomes a
            // one-code-point string.
            if (expression == 5) {
                int[] arrayOfInt = new int[1];
                arrayOfInt[0] = Integer.parseInt(peerExression.substring(2, peerExression.length()), 16);
                peerExression = new String(arrayOfInt, 0, 1);
            }
            // Length is counted in Java chars: with 4999 chars typed, a two-char expression gives
            // 5001 and is dropped without notice.
            if (messageLen + peerExression.length() <= CHAT_ENTRY_CONTENT_MAX_LIMITED) {
                // Inserts at the cursor's selection end, then puts the cursor just after the
                // inserted text.
                int insetPos = mViewWrite.getSelectionEnd();
                buffer.insert(insetPos, peerExression);
                mViewWrite.setText(buffer);

                int pos = insetPos + peerExression.length();
                mViewWrite.setSelection(pos);
            }
        }
    }

    /**
     * Appends the text and moves the cursor index chars back from the end: appending "()" with
     * index 1 leaves it between the brackets.
     */
    public void setText(CharSequence text, int index) {
        mViewWrite.append(text);
        mViewWrite.setSelection(mViewWrite.getText().length() - index);
    }

    @Override
    public void showSubmitAttach(boolean hide) {
        // The hide argument is not read; the panel is always hidden and the keyboard raised.
        pubExss.hide();
        showsoftinput();
    }

    public void showsoftinput() {
        InputMethodManager inputmMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (inputmMethodManager != null && inputmMethodManager.showSoftInput(mViewWrite, InputMethodManager.SHOW_IMPLICIT)) {
        }
        // Waits 500 ms so that the layout can resize for the keyboard before scrolling to the last
        // record.
        WeChatApp.mainHandler.postDelayed(new Runnable() {
            public void run() {
                mRvAliMessage.scrollToPosition(mMessageAdapter.getItemCount() - 1);
            }
        }, 500);
    }

    @OnClick(R.id.tv_voice_press)
    void startAddVoice() {
        Intent intent = new Intent(this, TypeChooseVoiceActivity.class);
        // Sends the same side and chat type extras as the other entry-type screens.
        intent.putExtra("choose_object", mActorType);
        intent.putExtra("chat_type", 1);
        startActivity(intent);
    }

    class InputWatch implements TextWatcher {
        InputWatch() {
        }

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Any change to the input closes the entry-type panel.
            setChatTypeVisible();
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The buttons follow the total text length, so only an empty input brings the add
            // button back.
            if (s.length() > 0) {
                mIvAdd.setVisibility(View.GONE);
                mTvSend.setVisibility(View.VISIBLE);
                return;
            }
            mIvAdd.setVisibility(View.VISIBLE);
            mTvSend.setVisibility(View.GONE);
        }
    }

    public class MyViewPagerAdapter extends PagerAdapter {

        private List<View> viewList;

        public MyViewPagerAdapter(List<View> views) {
            this.viewList = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Reports zero pages when no list was given.
            return viewList != null ? viewList.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Pages reuse the prebuilt grids; a grid still attached from an earlier call is
            // removed before being added again, since a view with a parent cannot be added.
            MyGridView myGridView = (MyGridView) viewList.get(position);
            if (myGridView.getParent() != null) {
                container.removeView(myGridView);
            }
            container.addView(myGridView);
            return myGridView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    class ItemClick implements PacketClickListener {
        public ItemClick() {
        }

        @Override
        public void clickOtherRed(ShotRecord record) {
            // The visible flag marks a packet as opened, so only the first click saves it and adds
            // a response; a click on the other side's packet adds one from our own side.
            if (!record.isVisible()) {
                record.setVisible(true);
                dbUtil.updateMessage(record);
                AliChatPreviewActivity.this.addMessageRed(1);
            }
        }

        @Override
        public void clickOtherTrans(ShotRecord record) {

        }

        @Override
        public void clickOwnRed(ShotRecord record) {
            // A click on our own packet adds a kind 5 record from the other side, again only on
            // the first click.
            if (!record.isVisible()) {
                record.setVisible(true);
                AliChatPreviewActivity.this.dbUtil.updateMessage(record);
                AliChatPreviewActivity.this.addMessageRed(2);
            }
        }

        @Override
        public void clickOwnTrans(ShotRecord record) {

        }
    }
}
