/*
 * Shows a chat-style screen for the default account, built from ShotRecord rows that MessageStore
 * loads and saves, and lets the user add, reply to and hide those rows. onCreate checks that the
 * account has actors, binds views and wires the listeners; onResume then reloads the list, seeds
 * two greeting records for an empty account and reads the two side names from PrefsHelper. Each
 * later change (typed text, a picked image, a red packet or transfer reply, a hidden row) inserts
 * or updates a record and then calls updateMessageAdapter, which re-queries chat type 0 for the
 * account. mActorType picks the side of each new record: 1 is the own name and 2 is the other
 * name.
 */
package com.jalrera.pack.wechatshot.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.jalrera.pack.wechatshot.adapter.WeChatMessageAdapter;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.AccountStore;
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
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeChatPreviewActivity extends BaseActivity implements ExpressionCallback{
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_left_title)
    RelativeLayout mRlLeftTitle;
    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    @BindView(R.id.iv_mark_top)
    ImageView mIvMarkTop;
    @BindView(R.id.iv_no_disturb)
    ImageView mIvDisturb;
    @BindView(R.id.iv_tel_receive)
    ImageView mIvTelReceive;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.rl_right_title_layout)
    RelativeLayout mRlRightTitleLayout;

    @BindView(R.id.rl_chat_type)
    RelativeLayout mRlChatType;
    @BindView(R.id.rv_chat_message)
    RecyclerView mRvChatMessage;
    @BindView(R.id.tv_create_preview)
    TextView mTvCreatePreview;
    @BindView(R.id.rg_speak_type)
    RadioGroup mRgSpeakType;
    @BindView(R.id.voice)
    ImageView mIvVoice;
    @BindView(R.id.tv_voice_press)
    TextView mTvVoicePress;
    @BindView(R.id.view_write_text)
    EditText mViewWrite;
    @BindView(R.id.express)
    ImageView mIvExpress;
    @BindView(R.id.add)
    ImageView mIvAdd;
    @BindView(R.id.tv_send)
    TextView mTvSend;

    @BindView(R.id.iv_chat_bg)
    ImageView mIvChatBg;


    @BindView(R.id.expression_container)
    RelativeLayout mRlExpressContainer;
    /**
     * Emoji panel placed in mRlExpressContainer; its visibility is compared with 0 (View.VISIBLE)
     * to decide whether to hide it or show it.
     */
    private ExpressionPanel pubExss;
    private MessageStore dbUtil;

    private WeChatMessageAdapter mMessageAdapter;
    /**
     * Replaced, not changed in place, on every reload; setMessages must be called again after each
     * reload so the adapter sees the new list.
     */
    private List<ShotRecord> mMessagesList = new ArrayList<>();
    /**
     * Side of the next record: 2 for the other name (the default, matching rb_other), 1 for the
     * own name.
     */
    private int mActorType = 2;

    @BindView(R.id.ll_view_layout)
    RelativeLayout mViewLayout;
    /**
     * Labels for the nine chat-type entries, read through WeChatApp.appContext when the field is
     * set, so that context must exist before this activity is created; index k pairs with
     * chatImage[k].
     */
    private String[] chatValue={WeChatApp.appContext.getString(R.string.type_choose_time),
            WeChatApp.appContext.getString(R.string.type_choose_image), WeChatApp.appContext.getString(R.string.type_choose_trans_message),
            WeChatApp.appContext.getString(R.string.type_choose_red), WeChatApp.appContext.getString(R.string.type_choose_trans),
            WeChatApp.appContext.getString(R.string.type_choose_own_message), WeChatApp.appContext.getString(R.string.type_choose_video),
            WeChatApp.appContext.getString(R.string.type_system_message), WeChatApp.appContext.getString(R.string.type_choose_chat)};
    /**
     * Icons in the same order as chatValue; both arrays must keep equal length because the grid
     * reads chatImage[k] and chatValue[k] together.
     */
    private int[] chatImage={R.mipmap.icon_type_time, R.mipmap.icon_type_image, R.mipmap.icon_type_trans_article,
            R.mipmap.icon_type_red, R.mipmap.icon_type_trans_money, R.mipmap.icon_type_personal,
            R.mipmap.icon_type_video, R.mipmap.icon_type_sys, R.mipmap.icon_type_chat};

    private List<View> mViewPagerList;
    private ImageView[] ivPoints;
    @BindView(R.id.points)
    LinearLayout mLLPoints;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Number of eight-item grid pages, set in setChatTypeGridAdapter and also used as the dot
     * count.
     */
    int mViewTypePage;

    /**
     * Stays empty when no default account exists, and is then passed to every query and stored as
     * the talker.
     */
    private String mAccountId = "";
    private ActorStore dbActorUtil;
    /**
     * Request code for the image picker, also reused as the permission request code in
     * selectImage.
     */
    private static final int TYPE_IMAGE = 1;
    private final int CHAT_ENTRY_CONTENT_MAX_LIMITED = 5000;  //文本输入内容最多5000个字符

    private String mOtherName;
    private String mOwnName;
    /**
     * Set by RvItemClick on a long press.
     */
    private int delPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_chat_preview);
        ButterKnife.bind(this);
        AppUtils.addActivity(this);
        // The account id must be known before the actor lookup, since actors are found by owner
        // id.
        Account account = AccountStore.getInstance().findDefault();
        if (account != null) {
            mAccountId = account.getAccountId();
        }

        dbActorUtil = ActorStore.getInstance();
        List<Actor> actors = dbActorUtil.findAllByOwner(mAccountId);
        // Without at least one actor the greeting seeding in getWeMessages has no names to use, so
        // the screen closes before any view setup.
        if (actors.size() == 0) {
            AppUtils.showToast(getString(R.string.actor_null_error_tip));
            finish();
            return;
        }
        dbUtil = MessageStore.getInstance();

        initLeftTitle();
        setMarkVisible(mIvMark);
        setMarkVisible(mIvMarkTop);
        setRightTitle();

        setMessageAdapter();
        setChatTypeGridAdapter();
        // The inflated menu offers R.id.del, handled in onContextItemSelected.
        mRvChatMessage.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener(){

            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                WeChatPreviewActivity.this.getMenuInflater().inflate(R.menu.message_chat_long_menu, menu);
            }
        });

        pubExss = new ExpressionPanel(this, mRlExpressContainer, 2);


        mRgSpeakType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than rb_other selects the own side.
                if (i == R.id.rb_other) {
                    mActorType = 2;
                } else {
                    mActorType = 1;
                }
            }
        });

        mViewWrite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus closes the chat-type panel and brings back the side selector and
                // preview button that createPreview hides.
                if (hasFocus) {
                    setChatTypeVisible();
                    mRgSpeakType.setVisibility(View.VISIBLE);
                    mTvCreatePreview.setVisibility(View.VISIBLE);
                }
            }
        });
        mViewWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes createPreview, which turns focus off; the keyboard is requested
                // explicitly because the tap alone did not focus the field.
                if (!mViewWrite.isFocusable()) {
                    mViewWrite.setFocusableInTouchMode(true);
                    mViewWrite.requestFocus();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(mViewWrite, InputMethodManager.SHOW_IMPLICIT);
                }
                mRlChatType.setVisibility(View.GONE);
                mRgSpeakType.setVisibility(View.VISIBLE);
                mTvCreatePreview.setVisibility(View.VISIBLE);
            }
        });

        // InputWatch swaps the add and send buttons as the text length changes.
        mViewWrite.addTextChangedListener(new InputWatch());
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.message_chat_long_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.del:
                // Marks the record read and saves it, then reloads chat type 0 so the list matches
                // the store.
                ShotRecord shotRecord = mMessagesList.get(mMessageAdapter.getViewType());
                shotRecord.setRead(true);
                dbUtil.updateMessage(shotRecord);
                updateMessageAdapter();
                break;
        }

        return super.onContextItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the keyboard is tied to the input, the emoji panel is hidden so the two do not show
        // together.
        if (imm.isActive(mViewWrite)) {
            pubExss.hide();
        }

        setTelDisturbVisible();
        setChatBg();
        // Chat type 0 matches the value written by every insert on this screen.
        mMessagesList = dbUtil.findUnreadByType(0,mAccountId);
        // Default greetings are seeded only when findByTypeAndTalker also returns nothing for this
        // account.
        if (mMessagesList.size() == 0) {
            List<ShotRecord> shotRecords = dbUtil.findByTypeAndTalker(0,mAccountId);
            if (shotRecords.size() == 0) {
                mMessagesList = getWeMessages();
            }

        }
        // The names must be read after the seeding above, because getWeMessages writes we_own_name
        // and we_other_name that these reads return.
        PrefsHelper.getInstance();
        mOtherName = PrefsHelper.getString("we_other_name");
        PrefsHelper.getInstance();
        mOwnName = PrefsHelper.getString("we_own_name");

        // The left title shows the other side's name.
        mTvLeftTitle.setText(mOtherName);

        mMessageAdapter.setMessages(mMessagesList);
        mMessageAdapter.notifyDataSetChanged();
    }

    private void initLeftTitle() {
        mIvBack.setImageResource(R.mipmap.ali_remain_back);
        view.setVisibility(View.GONE);
    }

    private void setRightTitle(){
        mIvRightTitle.setVisibility(View.VISIBLE);
        mIvRightTitle.setBackgroundResource(R.mipmap.icon_chat_right_title);
    }

    private void setTelDisturbVisible(){
        PrefsHelper.getInstance();
        // Each preference toggles one title icon: tel_receive shows mIvTelReceive and
        // message_no_disturb shows mIvDisturb.
        boolean telReceive = PrefsHelper.getBoolean("tel_receive");
        PrefsHelper.getInstance();
        boolean disturb=PrefsHelper.getBoolean("message_no_disturb");
        if (telReceive){
            mIvTelReceive.setVisibility(View.VISIBLE);
        }else {
            mIvTelReceive.setVisibility(View.GONE);
        }
        if (disturb){
            mIvDisturb.setVisibility(View.VISIBLE);
        }else {
            mIvDisturb.setVisibility(View.GONE);
        }
    }
    private void setMessageAdapter() {

        // Built with the initial empty list; onResume later supplies the loaded records.
        mMessageAdapter = new WeChatMessageAdapter(mMessagesList, new RvItemClick(),new ItemClick());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvChatMessage.setLayoutManager(layoutManager);
        mRvChatMessage.setAdapter(mMessageAdapter);
    }

    private void setChatTypeGridAdapter(){
        mViewPagerList = new ArrayList<View>();
        // Pages of eight items, rounded up: nine entries give 9 / 8 = 1 with remainder 1, so two
        // pages.
        mViewTypePage = chatValue.length / 8;
        if (chatValue.length % 8 != 0){
            mViewTypePage++;
        }
        // Grids are built only when more than one page results; with nine entries that holds.
        if (mViewTypePage > 1) {
            for (int j = 0; j < mViewTypePage; j++) {
                List<Map<String,Object>> data=new ArrayList<Map<String, Object>>();
                int end;
                // Every page but the last ends at (j + 1) * 8; the last ends at the array length.
                // For nine entries page 0 covers 0..7 and page 1 covers only index 8.
                if (j + 1 != mViewTypePage) {
                    end = (j + 1) * 8;
                } else {
                    end = chatValue.length;
                }
                for(int k=j*8;k<end;k++){
                    Map<String, Object> map=new HashMap<String,Object>();

                    map.put("image",chatImage[k]);
                    map.put("value",chatValue[k]);
                    data.add(map);
                }
                SimpleAdapter adapter = new SimpleAdapter(this,data,R.layout.dialog_gvchat_type_item,
                        new String[]{"image", "value"}, new int[]{R.id.iv_photo, R.id.tv_value});

                final MyGridView gvChatType = (MyGridView)LayoutInflater.from(this).inflate(R.layout.gv_chat_type_layout,null);
                gvChatType.setSelector(R.color.main_bg);
                gvChatType.setAdapter(adapter);
                gvChatType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A full grid of eight children is the first page, whose positions 0..7
                        // map onto onGridItemClick; the one-item second page opens
                        // TypeChooseInviteActivity instead.
                        if (gvChatType.getChildCount() == 8){
                            onGridItemClick(position);
                        }else {
                            Intent intent = new Intent(WeChatPreviewActivity.this, TypeChooseInviteActivity.class);
                            intent.putExtra("choose_object", mActorType);
                            startActivity(intent);
                        }
                    }
                });

                mViewPagerList.add(gvChatType);
            }
        }

        //给ViewPager设置Adapter
        mViewPager.setAdapter(new MyViewPagerAdapter(mViewPagerList));
        // One dot per page, the first drawn as selected to match page 0.
        mViewPager.setCurrentItem(0);//设置当前显示的是第一页
        //初始化导航条
        ivPoints = new ImageView[mViewTypePage];//小圆点图片的集合
        for (int i = 0; i < mViewTypePage; i++) {
            ivPoints[i] = new ImageView(this);
            if (i == 0) {//默认选中第一张图片
                ivPoints[i].setImageResource(R.mipmap.ic_type_selected);
            } else {
                ivPoints[i].setImageResource(R.mipmap.ic_type_nomal);
            }

            //设置每个小圆点的间距
            ivPoints[i].setPadding(8, 8, 8, 8);

            //将小圆点添加到布局中
            mLLPoints.addView(ivPoints[i]);
        }

        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Moves the selected dot to the new page and resets every other dot.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case TYPE_IMAGE:
                if (resultCode == RESULT_OK) {
                    String imagePath;
                    // Prefers the file path that ImageUtils resolves from the returned URI and
                    // falls back to the URI's own path; with no URI, the default image's resource
                    // id is stored as text.
                    if (data != null && data.getData() != null) {
                        imagePath = ImageUtils.getImagePath(this,data.getData());
                        if (TextUtils.isEmpty(imagePath)) {
                            imagePath = data.getData().getPath();
                        }
                    }else {
                        imagePath = String.valueOf(R.mipmap.ic_default);
                    }
                    ShotRecord messageEntity = new ShotRecord();
                    // The picked image is attributed to whichever side mActorType selects, like a
                    // typed message.
                    if (mActorType==1){
                        messageEntity.setOwner(mOwnName);
                    }else {
                        messageEntity.setOwner(mOtherName);
                    }
                    messageEntity.setActorType(mActorType);
                    // Kind 1 marks this record as an image whose source is in path.
                    messageEntity.setKind(1);
                    // Chat type 0 is the same value passed to findUnreadByType, so this record shows
                    // up in this screen's list.
                    messageEntity.setChatType(0);
                    messageEntity.setPath(imagePath);
                    messageEntity.setTalker(mAccountId);
                    dbUtil.insertMessage(messageEntity);
                    updateMessageAdapter();
                }
                break;
        }
    }

    private void onGridItemClick(int position){
        Intent intent = new Intent();
        // Every type carries mActorType and chat type 0.
        intent.putExtra("choose_object",mActorType);
        intent.putExtra("chat_type",0);
        switch (position){
            case 0:  //时间
                intent.setClass(WeChatPreviewActivity.this, TypeChooseTimeActivity.class);
                break;
            case 1: //图片
                selectImage(intent);
                break;
            case 2:
                // chat_type_second tells the shared target screen which variant to build: 5 and 6
                // both open TypeChooseTransActivity, while 8 goes to TypeChooseExpressActivity.
                intent.putExtra("chat_type_second",8);
                intent.setClass(WeChatPreviewActivity.this, TypeChooseExpressActivity.class);
                break;
            case 3: //红包
                intent.putExtra("chat_type_second", 5);
                intent.setClass(this, TypeChooseTransActivity.class);
                break;
            case 4: //收发转账
                intent.putExtra("chat_type_second", 6);
                intent.setClass(this, TypeChooseTransActivity.class);
                break;
            case 5: //自己内容
                intent.setClass(this,TypeChoosePersonalActivity.class);
                break;
            case 6: //视频
                intent.setClass(this, TypeChooseVideoActivity.class);
                break;
            case 7: //系统消息
                intent.setClass(this,TypeChooseSystemActivity.class);
                break;
        }
        // Position 1 has already started the picker with startActivityForResult in selectImage, so
        // only the other positions start the Intent here.
        if (position != 1){
            startActivity(intent);
            hideSoftInput();
        }

        // The panel is closed after any choice, including the image picker.
        setChatTypeVisible();
    }

    private void selectImage(Intent intent) {
        try {
            // Reuses the Intent built in onGridItemClick, so choose_object and chat_type travel
            // with the pick request.
            intent.setType("image");
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, TYPE_IMAGE);
        } catch (java.lang.SecurityException e) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    TYPE_IMAGE);
        }
    }

    private void setChatBg(){
        PrefsHelper.getInstance();
        String chatBgPath = PrefsHelper.getString("chat_bg");
        if (!TextUtils.isEmpty(chatBgPath)) {
            // Each call writes a new timestamp-named file under create on external storage, so
            // every resume with a background set makes a fresh copy.
            String compressedPath=Environment.getExternalStorageDirectory()+"/create/"
                    +System.currentTimeMillis()+".jpg";
            Bitmap imageBitmap = ImageUtils.compressImage(chatBgPath, compressedPath,1);
            File file = new File(compressedPath);
            // If compressing wrote no file, Glide loads the original path instead.
            if (!file.exists()) {
                compressedPath = chatBgPath;
            }
            try {
                // A decoded bitmap is shown directly; Glide is used only when compressImage
                // returned null.
                if (imageBitmap!= null) {
                    mIvChatBg.setImageBitmap(imageBitmap);
                }else {
                    Glide.with(this)
                            .load(compressedPath)
                            .placeholder(R.mipmap.ic_default)
                            .error(R.mipmap.ic_default)
                            .into(mIvChatBg);
                }
            } catch (OutOfMemoryError e) {
                // An out-of-memory error while setting the background is reported to the analytics
                // service and the screen keeps running.
                com.umeng.analytics.MobclickAgent.reportError(this, e.getMessage() + "==" + imageBitmap);
            }
        }else {
            // With no saved background the plain chat colour is used.
            mIvChatBg.setImageResource(R.color.chat_previre_bg);
        }
    }

    private List<ShotRecord> getWeMessages() {
        List<Actor> actors = ActorStore.getInstance().findAllByOwner(mAccountId);
        if (actors.size() == 0) {
            AppUtils.showToast(getString(R.string.actor_null_error_tip));
            finish();
            return null;
        } else {
            // The first actor becomes the own side, which is actor type 1. It is stored in
            // we_own_name, and setTitle uses that name whenever mActorType is 1.
            ShotRecord messageEntity = new ShotRecord(actors.get(0).getName(), 1, "你好", 0, 0);
            messageEntity.setTalker(mAccountId);
            dbUtil.insertMessage(messageEntity);
            PrefsHelper.getInstance();
            PrefsHelper.putString("we_own_name", actors.get(0).getName());

            String other;
            // With one actor both greetings use that actor's name; with two or more, actors.get(1)
            // is the other side and any later actors are ignored.
            if (actors.size() == 1) {
                other = actors.get(0).getName();

            } else {
                other = actors.get(1).getName();
            }
            ShotRecord message1 = new ShotRecord(other, 2, "你好", 0, 0);
            message1.setTalker(mAccountId);
            dbUtil.insertMessage(message1);
            PrefsHelper.getInstance();
            PrefsHelper.putString("we_other_name", other);
            // Re-queried after both inserts so the returned list holds the stored records.
            return dbUtil.findUnreadByType(0,mAccountId);
        }
    }

    /**
     * Both watermark images lead to the same payment dialog from BaseActivity.
     */
    @OnClick(R.id.iv_mark_top)
    void deleteMarkTop() {
        showPayDialog();
    }

    @OnClick(R.id.iv_mark)
    void deleteMark() {
        showPayDialog();
    }

    //更新界面，每增加一个聊天消息更新一次
    private void updateMessageAdapter(){
        // Called after every insert or update; the adapter gets the new list object and then
        // redraws.
        mMessagesList = dbUtil.findUnreadByType(0,mAccountId);
        mMessageAdapter.setMessages(mMessagesList);
        mMessageAdapter.notifyDataSetChanged();
    }

    /**
     * Pages are the grids built once in setChatTypeGridAdapter and reused, not inflated per
     * position.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> viewList;//ViewPager的数据源
        public MyViewPagerAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        /**
         * 返回数据的总个数
         */
        @Override
        public int getCount() {
            if(viewList!=null){
                return viewList.size();
            }
            return 0;
        }

        /**
         * 实例化布局，将布局添加到ViewPager中
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MyGridView view = (MyGridView) viewList.get(position);
            // A reused grid may still be attached from an earlier instantiate; a view can have
            // only one parent, so it is removed before being added.
            if (view.getParent() != null) {
                container.removeView(view);
            }
            container.addView(view);
            return view;
        }

        /**
         * 判断view和object是否是同一个
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison
            // suffices.
            return view == object;
        }

        /**
         * 销毁数据
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mViewWrite.getWindowToken(), 0);
    }

    private class RvItemClick implements WeChatMessageAdapter.MessageCallback {
        public void longPress(View view, int position) {

            delPosition = position;
        }
    }

    class InputWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Any edit closes the chat-type panel before the text changes.
            setChatTypeVisible();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The buttons follow the total text length, so clearing the text, such as after
                // sending, shows the add button again.
                if(s.length()>0){
                    mIvAdd.setVisibility(View.GONE);
                    mTvSend.setVisibility(View.VISIBLE);
                }else{
                    mIvAdd.setVisibility(View.VISIBLE);
                    mTvSend.setVisibility(View.GONE);
                }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    class ItemClick implements PacketClickListener {
        @Override
        public void clickOwnRed(ShotRecord shotRecord) {
            // Only the first click acts: it saves the record as visible and adds a reply on the
            // other side (2); once visible, later clicks do nothing.
            if (!shotRecord.isVisible()) {
                shotRecord.setVisible(true);
                dbUtil.updateMessage(shotRecord);
                addMessageRed(2);
            }else {
                if (!shotRecord.isVisible()) {
                }
            }
        }
        @Override
        public void clickOtherRed(ShotRecord shotRecord) {
            // The first click zeroes the total, saves the record as visible and adds a reply on
            // the own side (1).
            if (!shotRecord.isVisible()) {
                shotRecord.setTotal(0);
                shotRecord.setVisible(true);
                dbUtil.updateMessage(shotRecord);
                addMessageRed(1);
            }else {
                if (!shotRecord.isVisible()) {
                }
            }
        }

        @Override
        public void clickOwnTrans(ShotRecord shotRecord) {
            // A transfer is received only once. Later clicks find isVisible set and add nothing.
            if(!shotRecord.isVisible()){
                shotRecord.setCount(1);
                shotRecord.setContent("已被领取");
                shotRecord.setVisible(true);
                MessageStore.getInstance().updateMessage(shotRecord);
                // Passing 2 attributes the receipt record to the other name; clickOtherTrans
                // passes 1 for the own name.
                addMessageTrans(2,shotRecord);
            }
        }

        @Override
        public void clickOtherTrans(ShotRecord shotRecord) {
            if(!shotRecord.isVisible()){
                shotRecord.setCount(1);
                shotRecord.setContent("已被领取");
                shotRecord.setVisible(true);
                MessageStore.getInstance().updateMessage(shotRecord);
                addMessageTrans(1,shotRecord);
            }
        }
    }

    private void addMessageRed(int position) {
        ShotRecord messageEntity = new ShotRecord();
        // 1 writes the record under the own name and actor type 1; any other value uses the other
        // name and type 2.
        if(position==1){
            messageEntity.setOwner(mOwnName);
            messageEntity.setActorType(1);
        }else {
            messageEntity.setOwner(mOtherName);
            messageEntity.setActorType(2);
        }
        // Kind 5 with count 1; the adapter reads these fields.
        messageEntity.setKind(5);
        messageEntity.setCount(1);
        messageEntity.setChatType(0);
        messageEntity.setTalker(mAccountId);
        MessageStore.getInstance().insertMessage(messageEntity);
        updateMessageAdapter();
        // Scrolls to the last item, where the inserted record appears after the reload.
        mRvChatMessage.scrollToPosition(mMessageAdapter.getItemCount()-1);
    }

    /**
     * position 2 gives the other side; any other value gives the own side.
     */
    private void addMessageTrans(int position,ShotRecord message){
        ShotRecord messageEntity = new ShotRecord();
        messageEntity.setVisible(false);
        if(position==2){
            messageEntity.setActorType(2);
            messageEntity.setOwner(mOtherName);
        }else {
            messageEntity.setActorType(1);
            messageEntity.setOwner(mOwnName);
        }
        messageEntity.setCount(1);
        messageEntity.setContent("已收钱");
        messageEntity.setTotal(0);
        messageEntity.setChatType(0);
        // Amount and kind are copied from the clicked transfer, so the receipt matches it, while
        // content, count and total are set here.
        messageEntity.setAmount(message.getAmount());
        messageEntity.setKind(message.getKind());
        messageEntity.setTalker(mAccountId);
        MessageStore.getInstance().insertMessage(messageEntity);
        updateMessageAdapter();
        mRvChatMessage.scrollToPosition(mMessageAdapter.getItemCount()-1);
    }

    /**
     * 语音输入
     */
    @OnClick(R.id.voice)
    void showVoice(){
        // Switches between typing and the press-to-record label; the icon shows the mode the next
        // tap will switch to.
        if (mViewWrite.getVisibility() == View.VISIBLE){
            mIvVoice.setImageResource(R.mipmap.icon_ali_chat_keyboard);
            mViewWrite.setVisibility(View.GONE);
            mTvVoicePress.setVisibility(View.VISIBLE);
        }else {
            mIvVoice.setImageResource(R.mipmap.icon_voice_bar);
            mViewWrite.setVisibility(View.VISIBLE);
            mTvVoicePress.setVisibility(View.GONE);
        }
        setChatTypeVisible();
    }

    /**
     * 表情
     */
    @OnClick(R.id.express)
    void clickExpress(){

        setChatTypeVisible();
        togglePannel();

    }

    /**
     * 语音输入
     */
    @OnClick(R.id.tv_voice_press)
    void startAddVoice(){
        // The recording screen gets the current side and chat type 0, like the grid choices.
        Intent intent = new Intent(this, TypeChooseVoiceActivity.class);
        intent.putExtra("choose_object",mActorType);
        intent.putExtra("chat_type",0);
        startActivity(intent);
    }

    /**
     * 点击消息列表隐藏聊天方式面板
     */
    @OnClick(R.id.rv_chat_message)
    void clickRv(){
        setChatTypeVisible();
    }

    /**
     * 点击新建预览
     */
    @OnClick(R.id.tv_create_preview)
    void createPreview(){
        mTvCreatePreview.setVisibility(View.GONE);
        mRgSpeakType.setVisibility(View.GONE);
        // After this call the input takes no focus until a tap on it, handled by the click
        // listener, makes it focusable again.
        mViewWrite.setFocusable(false);
        hideSoftInput();
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_back)
    void clickBack(){
        finish();
    }

    /**
     * 打开聊天详情
     */
    @OnClick(R.id.iv_right_title)
    void clickRightTitle(){
        Intent intent = new Intent(this, UserDetailsActivity.class);
        intent.putExtra("chat_type",0);
        startActivity(intent);
    }

    /**
     * 发送消息
     */
    @OnClick(R.id.tv_send)
    void clickSend() {
        ShotRecord messageEntity;
        if (mActorType == 1) {
            // Text is saved as written, even if it contains only spaces; the side picks both the
            // name and the actor type.
            messageEntity = new ShotRecord(mOwnName, 1, mViewWrite.getText().toString(), 0, 0);
        } else {
            messageEntity = new ShotRecord(mOtherName, 2, mViewWrite.getText().toString(), 0, 0);
        }
        messageEntity.setTalker(mAccountId);
        dbUtil.insertMessage(messageEntity);

        updateMessageAdapter();

        mIvAdd.setVisibility(View.VISIBLE);
        mTvSend.setVisibility(View.GONE);
        // Clearing the field leaves it ready for the next message.
        mViewWrite.setText("");
        if (pubExss.getVisibility() == 0) {
            pubExss.hide();
        }
    }

    /**
     * 点击add
     */
    @OnClick(R.id.add)
    void clickAddChatType(){
        // The emoji panel is closed first so it and the chat-type panel are never open together.
        if (pubExss.getVisibility() == 0) {
            pubExss.hide();
        }
        // The container and ViewPager are switched together so both are shown or both hidden.
        if (mRlChatType.getVisibility() == View.GONE){
            mRlChatType.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
        }else {
            mRlChatType.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
        }
        hideSoftInput();
    }

    /**
     * 设置聊天方式不可见
     */
    private void setChatTypeVisible(){
        mRlChatType.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
    }

    /**
     * Appends the text, then puts the cursor index characters before the end: appending "()" with
     * index 1 puts the cursor between the brackets.
     */
    public void setText(CharSequence text, int index) {
        mViewWrite.append(text);
        mViewWrite.setSelection(mViewWrite.getText().length() - index);
    }

    @Override
    public void setExpression(String group, int position, int emoji) {
        // Copies the current text so the insert can be measured against the limit before the field
        // changes.
        StringBuffer mContent = new StringBuffer(mViewWrite.getText().toString());

        if (group == null || group.length() < 1) {
            return;
        }

        // 类型5的表情以十六进制码点传入，转换为对应字符
        if (emoji == 5) {
            // Drops the first two characters and parses the rest as a hex code point: a rest of
            // "41" parses to 65, and new String(int[], 0, 1) builds the string for that single
            // code point.
            String emojiStr3 = group.substring(2, group.length());
            int[] cc = {Integer.parseInt(emojiStr3, 16)};
            group = new String(cc, 0, 1);
        }
        // Measured after conversion, because a code point above 0xFFFF yields two chars.
        int curText = group.length();

        int strType = mContent.length() + curText;

        // The limit applies to the total: 4999 chars plus a two-char emoji give 5001, so nothing
        // is inserted.
        if (strType > CHAT_ENTRY_CONTENT_MAX_LIMITED) {
            return;
        }

        // The emoji goes in at the selection end, so any selected text is kept rather than
        // replaced.
        int iCursorStart = mViewWrite.getSelectionEnd();

        mContent.insert(iCursorStart, group);

        mViewWrite.setText(mContent);
        int iCursorEnd = iCursorStart + curText;
        // The cursor lands right after the inserted emoji, such as position 12 for a two-char
        // emoji inserted at 10.
        mViewWrite.setSelection(iCursorEnd);
    }

    @Override
    public void showSubmitAttach(boolean isCustom) {
        // Closing the panel hands input back to the keyboard.
        pubExss.hide();
        showsoftinput();

    }

    private void togglePannel()
    {
        // With the panel open, the keyboard comes back; otherwise the keyboard is closed and the
        // panel shown.
        if (pubExss.getVisibility() == 0)
        {
            showSubmitAttach(true);
        }
        else
        {
            hideSubmitAttach();
        }
    }

    public void hideSubmitAttach()
    {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is closed through the window's decor view rather than the input field.
            View view = getWindow().getDecorView();
            if (view != null)
            {
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            pubExss.show();
        }catch (NullPointerException e){
            com.umeng.analytics.MobclickAgent.reportError(this,e.getMessage());
        }


    }
    public void showsoftinput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (imm.showSoftInput(mViewWrite, InputMethodManager.SHOW_IMPLICIT)) ;
        }
        // Scrolls to the newest message 500 ms later on the app's main handler rather than at
        // once, so the scroll runs after the keyboard request.
        WeChatApp.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRvChatMessage.scrollToPosition(mMessageAdapter.getItemCount() - 1);
            }
        }, 500);

    }

}
