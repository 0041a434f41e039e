/*
 * Builds the settings drawer panel as a RelativeLayout that inflates fragment_settings and binds
 * its views, then reads the default account from AccountStore to show either a logged-in or
 * logged-out state. It also shows the size of the /create cache folder and the app version, and
 * reacts to clicks on logout, cache clearing, avatar and nickname editing, pay, invite, contact
 * rows, third-party login and version checks. Each network action sets mType and then hands a
 * request object to plistener together with the hosting MainActivity. onNext reads mType to decide
 * how to apply the JSON reply, so only one request kind can be tracked at a time. The context must
 * be a MainActivity, because several handlers cast mContext to it.
 */
package com.jalrera.pack.wechatshot.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.activity.AdviceActivity;
import com.jalrera.pack.wechatshot.activity.InputInviteActivity;
import com.jalrera.pack.wechatshot.activity.InviteInfoActivity;
import com.jalrera.pack.wechatshot.activity.LoginInActivity;
import com.jalrera.pack.wechatshot.activity.MainActivity;
import com.jalrera.pack.wechatshot.activity.RegisterActivity;
import com.jalrera.pack.wechatshot.activity.VipPayActivity;
import com.jalrera.pack.wechatshot.request.CancelRequest;
import com.jalrera.pack.wechatshot.request.ImageUploadRequest;
import com.jalrera.pack.wechatshot.request.ProductRequest;
import com.jalrera.pack.wechatshot.request.ReplyRequest;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.relay.ShareStarter;
import com.jalrera.pack.wechatshot.task.CancelableTask;
import com.jalrera.pack.wechatshot.task.TaskRunner;
import com.jalrera.pack.wechatshot.util.AccountManager;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.FileUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.jalrera.pack.wechatshot.service.DownLoadService;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SettingsFragment extends RelativeLayout implements RequestCallback {
    private Context mContext;
    private Account mAccount;
    private AccountStore dbUtil;
    /**
     * Kept as a field because the close, phone-login and register listeners built inside
     * clickLogin must dismiss the dialog that is created only after they are attached.
     */
    AlertDialog mDialog;
    /**
     * These four codes are the values of mType, which tells onNext which request a reply belongs
     * to.
     */
    private static final int LOGIN_WEB = 1;
    private static final int UPDATE_AVATAR_WEB = 2;
    private static final int UPDATE_NAME_WEB = 3;
    private static final int CHECK_VERSION = 4;
    /**
     * Set just before every startShare call and read in onNext. A second request issued before the
     * first reply arrives overwrites it, so the earlier reply is handled as the later kind.
     */
    private int mType;
    /**
     * Built in initView as a ResultRelay around this view; every request in this class is started
     * through it.
     */
    private ShareStarter plistener;
    /**
     * Copy of the off_on_vip_pay preference, read once in initView; it decides whether the VIP pay
     * section is visible.
     */
    private boolean isNeedPay;
    /**
     * True when the shown account has an openId or has just logged in through a third party;
     * setOnUI then hides the avatar arrow and the name drawables.
     */
    boolean isThirdPart = false;
    /**
     * Local image path that uploadAvatarWeb sends. It is set by setActivityResultInfo before each
     * upload and reused when a status 400 reply triggers a retry.
     */
    String mAvatarRealPath;

    @BindView(R.id.tv_cache)
    TextView mTvCache;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rl_off_login)
    RelativeLayout mRLOffLogin;
    @BindView(R.id.ll_account_info)
    LinearLayout mLLAccountInfo;
    @BindView(R.id.tv_exit_account)
    TextView mTvExitAccount;
    @BindView(R.id.iv_user_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.iv_gray_enter)
    ImageView mIvAvatarEnter;
    @BindView(R.id.tv_deadline)
    TextView mTvDeadline;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.rl_left_title)
    RelativeLayout mRlLeftTitle;
    @BindView(R.id.rl_pay_layout)
    RelativeLayout mRlPayLayout;
    @BindView(R.id.rl_invite_code_layout)
    RelativeLayout mRlInviteCodeLayout;
    @BindView(R.id.ll_pay_vip_layout)
    LinearLayout mLLPayVipLayout;
    @BindView(R.id.rl_qq_ask)
    RelativeLayout mRLQQAsk;
    @BindView(R.id.rl_advice_layout)
    RelativeLayout mRlAdviceLayout;
    @BindView(R.id.rl_avatar_layout)
    RelativeLayout mRlAvatarLayout;
    @BindView(R.id.rl_check_version)
    RelativeLayout mRlCheckVersion;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout mRlClearCache;
    @BindView(R.id.rl_invite_layout)
    RelativeLayout mRlInviteLayout;
    @BindView(R.id.rl_nick_layout)
    RelativeLayout mRlNickLayout;
    @BindView(R.id.rl_wexin_ask)
    RelativeLayout mRlWexinAsk;

    public void setExitClick(ExitListener mExitClick) {
        this.mExitClick = mExitClick;
    }

    /**
     * Receives the logout notice from exitAccount. It must be set through setExitClick before the
     * user confirms a logout.
     */
    public ExitListener mExitClick;

    /**
     * Every constructor ends in initView, so the panel is inflated and filled whether it is built
     * in code or from XML.
     */
    public SettingsFragment(Context context) {
        super(context);
        initView(context);
    }

    public SettingsFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SettingsFragment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SettingsFragment(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The order matters: views are bound before they are touched, dbUtil is set before
     * updateAccountUI reads it, and the invite-code and deadline checks run after updateAccountUI
     * has loaded mAccount.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.fragment_settings, this);
        ButterKnife.bind(this, view);
        mTvLeftTitle.setText(mContext.getString(R.string.settings_text));
        dbUtil = AccountStore.getInstance();
        plistener = new ResultRelay(this);
        updateAccountUI();
        setCacheSize();
        setVersionInfo();
        // This runs after updateAccountUI and overrides what setOnUI or setOffUI chose, so an
        // account that is shown logged out still gets the invite-code row when its invited code is
        // empty.
        if (mAccount != null && TextUtils.isEmpty(mAccount.getInvitedCode())) {
            mRlInviteCodeLayout.setVisibility(VISIBLE);
        } else {
            mRlInviteCodeLayout.setVisibility(GONE);
        }

        // A VIP sees the due date. A non-VIP with any due date sees the expired text, without the
        // date comparison that setOnUI makes. No account, or no due date, hides the row.
        if (mAccount != null && mAccount.isVip()) {
            mTvDeadline.setVisibility(VISIBLE);
            mTvDeadline.setText(String.format(context.getString(R.string.pay_dead_line_text), mAccount.getDueDate()));
        } else if (mAccount != null && !TextUtils.isEmpty(mAccount.getDueDate())) {
            mTvDeadline.setVisibility(VISIBLE);
            mTvDeadline.setText(context.getString(R.string.pay_invaild_dead_line));
        } else {
            mTvDeadline.setVisibility(GONE);
        }

        PrefsHelper.getInstance();
        // The whole VIP pay block is shown only when the off_on_vip_pay preference is true.
        isNeedPay = PrefsHelper.getBoolean("off_on_vip_pay");
        if (!isNeedPay) {
            mLLPayVipLayout.setVisibility(GONE);
        } else {
            mLLPayVipLayout.setVisibility(VISIBLE);
        }

    }

    public void updateAccountUI() {

        mAccount = dbUtil.findDefault();
        // An account whose id contains "r" is shown logged out, the same as having no
        // account. An account with an openId counts as a third-party login.
        if (mAccount != null && !(mAccount.getAccountId().contains("r"))) {
            if (!TextUtils.isEmpty(mAccount.getOpenId())) {
                isThirdPart = true;
            } else {
                isThirdPart = false;
            }
            setOnUI(mAccount.getName(), mAccount.getAvatar());
        } else {
            setOffUI();
        }
    }


    /**
     * Shows only the login row and hides account info, logout and the invite-code row. The
     * deadline text is cleared, but its visibility is left as it was.
     */
    private void setOffUI() {
        mTvDeadline.setText("");
        mRLOffLogin.setVisibility(VISIBLE);
        mLLAccountInfo.setVisibility(GONE);
        mTvExitAccount.setVisibility(GONE);
        mRlInviteCodeLayout.setVisibility(GONE);
    }

    /**
     * Reads mAccount directly for the invite code, VIP flag and due date, so mAccount must be the
     * account whose name and avatar are passed in.
     */
    private void setOnUI(String name, String avatarUrl) {
        mTvName.setText(name);
        // With disk and memory caching turned off, Glide fetches the avatar again each time, so a
        // changed image behind the same URL still shows. Failures show the default settings icon.
        Glide.with(mContext).load(avatarUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.mipmap.icon_settings_default).into(mIvAvatar);
        mRLOffLogin.setVisibility(GONE);
        mLLAccountInfo.setVisibility(VISIBLE);
        mTvExitAccount.setVisibility(VISIBLE);
        mRlInviteCodeLayout.setVisibility(TextUtils.isEmpty(mAccount.getInvitedCode()) ? VISIBLE : GONE);
        if (isThirdPart) {
            mIvAvatarEnter.setVisibility(GONE);
            mTvName.setCompoundDrawables(null, null, null, null);
        }

        // The text is set three ways. A VIP always shows the formatted due date. A non-VIP whose
        // due date lies in the past shows the expired text. A non-VIP whose due date is still in
        // the future keeps whatever text was there before.
        if (mAccount.isVip()) {
            mTvDeadline.setText(String.format(mContext.getString(R.string.pay_dead_line_text), mAccount.getDueDate()));
        } else if (!TextUtils.isEmpty(mAccount.getDueDate())) {
            long milDate = AppUtils.parseDate(mAccount.getDueDate());
            long milCurrent = System.currentTimeMillis();
            if (milDate < milCurrent) {
                mTvDeadline.setText(mContext.getString(R.string.pay_invaild_dead_line));
            }
        } else {
            mTvDeadline.setText("");
        }
    }

    //  获取缓存文件大小
    private void setCacheSize() {
        // The measured folder is the same one that deleteCreateFile empties and that
        // selectImageByAlumb writes crop output to.
        String path = Environment.getExternalStorageDirectory().toString() + "/create";
        File file = new File(path);
        File[] subFile = file.listFiles();

        // A missing, unreadable or empty folder makes listFiles return null or nothing, and both
        // cases show 0B.
        if (subFile == null || subFile.length == 0) {
            mTvCache.setText("0B");
            return;
        }

        // 计算总大小
        long totalSize = getTotleSize(subFile);

        //保留两位小数
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String totleSizeStr = "";
        // The switch point is strictly above 1 MiB. For example, 1,572,864 bytes shows 1.50MB,
        // exactly 1,048,576 bytes shows 1024.00KB, and 2,048 bytes shows 2.00KB.
        if (totalSize > 1024 * 1024) {
            totleSizeStr = decimalFormat.format((double) totalSize / (1024 * 1024)) + "MB";
        } else {
            totleSizeStr = decimalFormat.format((double) totalSize / 1024) + "KB";
        }

        // Files that are all empty still give a list, but the total is 0, so this check keeps the
        // text at 0B instead of 0.00KB. clearCache relies on that exact string.
        if (totalSize == 0) {
            mTvCache.setText("0B");
        } else {
            mTvCache.setText(totleSizeStr);
        }
    }

    /**
     * Walks the tree depth-first. Each subdirectory's contents are added recursively, and
     * directory entries themselves add no bytes.
     */
    private long getTotleSize(File[] subFile) {
        int totalSize = 0;
        for (int i = 0; i < subFile.length; i++) {
            File currentFile = subFile[i];
            if (currentFile.isDirectory()) {
                File[] fils = currentFile.listFiles();
                totalSize += getTotleSize(fils);
            } else {
                totalSize += getFileSize(currentFile);
            }
        }
        return totalSize;
    }

    //获取文件大小
    private long getFileSize(File file) {
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // available() on a freshly opened file stream is used here as the file's length.
                size = fis.available();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return size;
    }

    //得到版本号
    private void setVersionInfo() {
        // Reads the installed package's own info. Only versionName is shown; a
        // NameNotFoundException leaves the version text unchanged.
        PackageManager packageManager = mContext.getPackageManager();
        String packageName = mContext.getPackageName();

        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(packageName, 0);
            String versionName = info.versionName;
            int versionCode = info.versionCode;
            mTvVersion.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rl_advice_layout)
    void selectAdvice() {
        Intent intent = new Intent(mContext, AdviceActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * The positive action needs mAccount to be non-null and mExitClick to be set. The account is
     * kept in the store with login state 0 rather than deleted.
     */
    @OnClick(R.id.tv_exit_account)
    void exitAccount() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        dialogBuilder.setTitle(mContext.getString(R.string.common_dialog_title));
        dialogBuilder.setMessage(mContext.getString(R.string.dialog_exit_account_meg));
        dialogBuilder.setNegativeButton(mContext.getString(R.string.common_cancel), null);
        dialogBuilder.setPositiveButton(mContext.getString(R.string.common_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // State 0 is the logged-out value. ChooseAvatar and clickNick act only on state 1.
                mAccount.setLoginState(0);
                dbUtil.updateAccount(mAccount);
                setOffUI();
                // The host is told after the local state and UI have already been switched.
                mExitClick.exitClick();
            }
        });
        dialogBuilder.show();
    }

    @OnClick(R.id.rl_clear_cache)
    void clearCache() {
        // "0B" is the marker that setCacheSize and clearCacheFiles write, so a cache shown as
        // empty skips the dialog.
        if (mTvCache.getText().toString().equals("0B")) {
            AppUtils.showToast(mContext.getString(R.string.settings_no_clear_tip));
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            dialogBuilder.setTitle(mContext.getString(R.string.settings_clear_cache_tips));
            dialogBuilder.setMessage(mContext.getString(R.string.settings_clear_cache));
            dialogBuilder.setPositiveButton(mContext.getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    clearCacheFiles();
                }
            });
            dialogBuilder.setNegativeButton(mContext.getString(R.string.common_cancel), null);
            dialogBuilder.show();
        }
    }

    /**
     * Shows a progress dialog, deletes the cache folder contents and the one-tap forward folder
     * through TaskRunner, then resets the size label.
     */
    private void clearCacheFiles() {
        ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setMessage("正在清除缓存...请稍后");
        dialog.show();

        // Both deletions run inside one CancelableTask. The dialog is dismissed and the label
        // updated only in the onComplete callback.
        TaskRunner.runTask(new CancelableTask() {
            @Override
            public void execute() throws Exception {
                deleteCreateFile();
                deleteOwnAndAlbum();
            }
        }, new TaskRunner.Callback() {
            @Override
            public void onComplete() {
                dialog.dismiss();
                // The size is set straight to 0B rather than measured again, even though the two
                // kept files in /create may still take space.
                mTvCache.setText("0B");
                AppUtils.showToast(mContext.getString(R.string.setting_clear_finish));
            }
        });
    }

    /**
     * Only top-level entries are removed. File.delete removes a directory only when it is empty,
     * so non-empty subfolders stay.
     */
    private void deleteCreateFile() {
        String path = Environment.getExternalStorageDirectory().toString() + "/create";
        File file = new File(path);
        File[] subFile = file.listFiles();
        for (int i = 0; i < subFile.length; i++) {
            // the device id (silent login) and the free add-friend marker are kept
            if (!subFile[i].getName().equals("virtualInfo") && !subFile[i].getName().equals("friend_num")) subFile[i].delete();
        }
    }

    //删除一键转发目录中的文件及其媒体库记录
    private void deleteOwnAndAlbum() {
        // Files here are videos. Each one is deleted from disk and its MediaStore video row is
        // removed by display name.
        String path = Environment.getExternalStorageDirectory().toString() + "/一键转发";
        File file = new File(path);
        File[] subFile = file.listFiles();
        for (int i = 0; subFile != null && i < subFile.length; i++) {
            if (subFile[i].exists()) {
                subFile[i].delete();
            }
            // The MediaStore row is deleted by file name even if the file had already disappeared,
            // so stale gallery entries are cleared as well.
            mContext.getContentResolver().delete(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Files.FileColumns.DISPLAY_NAME + " = ?", new String[]{subFile[i].getName()});
        }
    }

    /**
     * Only starts the request; the result is handled in the CHECK_VERSION branch of onNext.
     */
    @OnClick(R.id.rl_check_version)
    void checkVersion() {
        checkVersionWeb();
    }

    /**
     * Closes the drawer that holds this panel, through MainActivity.
     */
    @OnClick(R.id.rl_left_title)
    void clickLeft() {

        ((MainActivity) mContext).closeDraw();
    }

    @OnClick(R.id.iv_user_avatar)
    void ChooseAvatar() {

        // mAccount must be non-null. The picker opens for the logged-in account (login state 1).
        if (mAccount.getLoginState() == 1) {
            selectImageByAlumb();
        }

    }

    /**
     * Copies a fixed contact id to the clipboard under the label "Label" and confirms with a
     * toast.
     */
    @OnClick(R.id.rl_wexin_ask)
    void clickWeAsk() {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", "example_wechat_id"));
        AppUtils.showToast("复制成功");
    }

    /**
     * Copies a fixed numeric contact id the same way, then calls openQQ.
     */
    @OnClick(R.id.rl_qq_ask)
    void clickQQAsk() {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", "123456789"));
        AppUtils.showToast("复制成功");
        openQQ();
    }

    private void openQQ() {

    }

    /**
     * Creates an empty target file first, so the cropper has a writable output URI, then opens the
     * gallery picker with crop extras.
     */
    private void selectImageByAlumb() {
        String path = Environment.getExternalStorageDirectory() + "/create";

        FileUtils.ensureDirectory(path);
        // Named from the current millisecond clock, so every pick gets a new file in /create,
        // which the cache size then counts.
        outputfile = path + "/" + System.currentTimeMillis() + ".jpg";
        File file = new File(outputfile);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // setAction below replaces this action with ACTION_PICK. The extras ask for a 1:1 crop
        // scaled to 180 by 180 JPEG, written to outputfile instead of being returned as data.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("circleCrop", false);
        intent.putExtra("outputX", 180);
        intent.putExtra("outputY", 180);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        // When the picker returns no data URI, setActivityResultInfo falls back to this same file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outputfile)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        ((MainActivity) mContext).startActivityForResult(intent, 1);
    }

    /**
     * Path of the most recent crop target. It is set by selectImageByAlumb and read by
     * setActivityResultInfo.
     */
    String outputfile;


    @OnClick(R.id.rl_invite_code_layout)
    void clickInputCode() {
        Intent intent = new Intent(mContext, InputInviteActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Builds a custom login chooser dialog with a phone-login row, a close icon and an underlined
     * register link.
     */
    @OnClick(R.id.rl_off_login)
    void clickLogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View loginView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_login, null);
        TextView tvTitle = loginView.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(mContext.getString(R.string.dialog_login_title));
        ImageView ivClose = loginView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        TextView tvRegister = loginView.findViewById(R.id.tv_register);
        // Underlines the whole existing register label by spanning from 0 to its length.
        SpannableString ssRegister = new SpannableString(tvRegister.getText().toString());
        UnderlineSpan us = new UnderlineSpan();
        ssRegister.setSpan(us, 0, ssRegister.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRegister.setText(ssRegister);
        builder.setView(loginView);
        RelativeLayout rlLoginPhone = loginView.findViewById(R.id.rl_login_phone);
        // This is the same view as tvRegister, found again by the same id.
        TextView tvLoginRegister = loginView.findViewById(R.id.tv_register);
        rlLoginPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginInActivity.class);
                mContext.startActivity(intent);
                mDialog.dismiss();
            }
        });

        tvLoginRegister.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RegisterActivity.class);
                mContext.startActivity(intent);
                mDialog.dismiss();
            }
        });

        mDialog = builder.create();
        mDialog.show();
    }

    @OnClick(R.id.rl_nick_layout)
    void clickNick() {

        // Editing is offered only to the logged-in account (login state 1), and mAccount must be non-null.
        if (mAccount.getLoginState() == 1) {
            // Uses the support-library AlertDialog, unlike the platform AlertDialog used elsewhere
            // in this class.
            android.support.v7.app.AlertDialog.Builder editNamePwd = new android.support.v7.app.AlertDialog.Builder(mContext);
            View targetView = LayoutInflater.from(mContext).inflate(R.layout.dialog_create_actor_name, null);
            TextView tvChangeName = targetView.findViewById(R.id.tv_title);
            tvChangeName.setText("请填写昵称");
            final EditText nameInput = targetView.findViewById(R.id.et_input_name);
            editNamePwd.setView(targetView);

            editNamePwd.setPositiveButton(mContext.getString(R.string.common_ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty input is not rejected. The fallback name 张三 is shown and then
                            // sent as the new name.
                            if (TextUtils.isEmpty(nameInput.getText())) {
                                mTvName.setText("张三");
                            } else {
                                mTvName.setText(nameInput.getText().toString());
                            }
                            // uploadNameWeb reads the name from mTvName, so the text must be set
                            // first. The stored account is changed only when a status 200 reply
                            // arrives.
                            uploadNameWeb();
                        }
                    });
            editNamePwd.setNegativeButton(mContext.getString(R.string.common_cancel), null);
            editNamePwd.show();
        }
    }

    @OnClick(R.id.rl_pay_layout)
    void clickPay() {
        // Reloads the default account instead of trusting mAccount, which can be stale after a
        // login or logout elsewhere.
        mAccount = dbUtil.findDefault();
        if (mAccount == null) {
            AppUtils.showToast("请先登录");
        } else {
            Intent intent = new Intent(mContext, VipPayActivity.class);
            mContext.startActivity(intent);
        }
    }

    @OnClick(R.id.rl_invite_layout)
    void inviteFriends() {
        // Same check as clickPay: with no stored default account, a toast asks for login.
        mAccount = dbUtil.findDefault();
        if (mAccount == null) {
            AppUtils.showToast("请先登录");
        } else {
            Intent intent = new Intent(mContext, InviteInfoActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Needs mAvatarRealPath and a non-null mAccount. It is also called again by the status 400
     * branch of onNext after a re-login.
     */
    private void uploadAvatarWeb() {

        mType = UPDATE_AVATAR_WEB;
        ImageUploadRequest imageUploadRequest = new ImageUploadRequest();
        // The upload is sent under the fixed file name avatar, with the account id as the user id.
        imageUploadRequest.setFileName("avatar");
        imageUploadRequest.setUserId(mAccount.getAccountId());
        imageUploadRequest.setFilePath(mAvatarRealPath);
        plistener.startShare((MainActivity) mContext, imageUploadRequest);
    }

    /**
     * Sends the nickname currently shown in mTvName. It is called from clickNick and from the
     * status 400 retry in onNext.
     */
    private void uploadNameWeb() {

        mType = UPDATE_NAME_WEB;
        ReplyRequest replyRequest = new ReplyRequest();
        // Field mapping of this request: id is the literal username, content is the account id and
        // author is the new name.
        replyRequest.setId("username");
        replyRequest.setContent(mAccount.getAccountId());
        replyRequest.setAuthor(mTvName.getText().toString());
        plistener.startShare((MainActivity) mContext, replyRequest);
    }

    // 版本检测数据传输
    private void checkVersionWeb() {
        // The progress dialog is stored in a field so that onNext can dismiss it when a status 200
        // version reply arrives.
        mType = CHECK_VERSION;
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在获取最新版本信息...请稍后");
        progressDialog.show();
        CancelRequest cancelRequest = new CancelRequest();
        // The request id version3 is sent as is; the reply's data object is passed to
        // compareUpgrade.
        cancelRequest.setRequestId("version3");
        plistener.startShare((MainActivity) mContext, cancelRequest);
    }

    @Override
    public void onNext(JSONObject jsonObject) {

        // A missing status reads as 0 and falls through to the last branch, which only shows msg.
        int status = jsonObject.optInt("status");
        if (status == 200) {
            if (mType == LOGIN_WEB) {
                // The LOGIN_WEB branch fills in the Account that authListener built, so that
                // object must already be in mAccount.
                JSONObject object = jsonObject.optJSONObject("data");
                mAccount.setToken(object.optString("token"));
                mAccount.setShareNum(object.optInt("sharenum"));
                mAccount.setInvitationCount(object.optInt("InvitationCount"));

                mAccount.setInvitationCode(object.optString("myinvitationCode"));
                String invitcode = object.optString("invitedcode");
                mAccount.setInvitedCode(invitcode);
                // An empty invited code means none has been entered yet, so the row for entering
                // one is shown.
                if (TextUtils.isEmpty(invitcode)) {
                    mRlInviteCodeLayout.setVisibility(VISIBLE);
                } else {
                    mRlInviteCodeLayout.setVisibility(GONE);
                }

                // ismember equal to 1 marks a VIP; any other value, or a missing field, gives
                // false.
                mAccount.setVip(object.optInt("ismember") == 1 ? true : false);
                mAccount.setLoginState(1);
                // findByName is given the returned token. If a stored account matches, its saved
                // name replaces the third-party nickname and that row is updated; otherwise the
                // new account is saved.
                Account accoutHaveSaved = dbUtil.findByName(object.optString("token"));
                if (accoutHaveSaved != null) {
                    mAccount.setName(accoutHaveSaved.getName());
                    dbUtil.updateAccount(mAccount);
                } else {
                    dbUtil.saveAccount(mAccount);
                }
                // Login always arrives through the third-party flow here, so the panel switches to
                // the third-party look before setOnUI runs.
                isThirdPart = true;
                setOnUI(mAccount.getName(), mAccount.getAvatar());
                // Runs after the account has been saved, so the actors are rewritten with the id
                // that is now stored.
                updateActor(mAccount);
                AppUtils.showToast(jsonObject.optString("msg"));
            } else if (mType == UPDATE_AVATAR_WEB) {
                JSONObject object = jsonObject.optJSONObject("data");
                String avatarUrl = object.optString("avatar");
                // The new URL is loaded with caching off, as in setOnUI, with the default image as
                // placeholder and on error.
                Glide.with(mContext)
                        .load(avatarUrl)
                        .placeholder(R.mipmap.ic_default)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .error(R.mipmap.ic_default)
                        .into(mIvAvatar);
                mAccount.setAvatar(avatarUrl);
                dbUtil.updateAccount(mAccount);
                AppUtils.showToast(jsonObject.optString("msg"));
            } else if (mType == UPDATE_NAME_WEB) {
                // The name is taken back from mTvName, where clickNick put it before the request
                // was sent.
                mAccount.setName(mTvName.getText().toString());
                dbUtil.updateAccount(mAccount);
                AppUtils.showToast(jsonObject.optString("msg"));
            } else if (mType == CHECK_VERSION) {
                progressDialog.dismiss();
                JSONObject object = jsonObject.optJSONObject("data");
                compareUpgrade(object);
            }
        } else if (status == 400 && mType == UPDATE_AVATAR_WEB) {
            AccountManager accountManager = new AccountManager((MainActivity) mContext, new AccountManager.PayReminderListener() {
                @Override
                public void remindUploadPay() {
                    uploadAvatarWeb();
                }

            });
            accountManager.login();
        } else if (status == 400 && mType == UPDATE_NAME_WEB) {
            AccountManager accountManager = new AccountManager((MainActivity) mContext, new AccountManager.PayReminderListener() {
                @Override
                public void remindUploadPay() {
                    uploadNameWeb();
                }

            });
            accountManager.login();
        } else if (status == 400 && mType == CHECK_VERSION) {
            AccountManager accountManager = new AccountManager((MainActivity) mContext, new AccountManager.PayReminderListener() {
                @Override
                public void remindUploadPay() {
                    checkVersionWeb();
                }

            });
            accountManager.login();
        } else {
            // Any other status, or a 400 reply to a login request, only shows the server's msg.
            AppUtils.showToast(jsonObject.optString("msg"));
        }
    }

    /**
     * Only the first two dot-separated parts of each version name are compared, each as a number.
     * Remote "1.2.0" against local "1.1.5" gives 1 == 1 and 2 > 1, so the update dialog opens; the
     * patch part is never read. A version with fewer than two parts, or a non-number part, throws
     * an exception that this method does not catch.
     */
    private void compareUpgrade(JSONObject jsonObject) {
        String remoteVersion = jsonObject.optString("version");
        String[] r = remoteVersion.split("\\.");
        PackageManager packageManager = mContext.getPackageManager();
        String packageName = mContext.getPackageName();

        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(packageName, 0);
            String versionName = info.versionName;
            String[] s = versionName.split("\\.");
            // 1.0.0
            if (Integer.parseInt(String.valueOf(r[0])) > Integer.parseInt(String
                    .valueOf(s[0]))) {
                updateVersion(jsonObject);
            } else if (Integer.parseInt(String.valueOf(r[0])) == Integer.parseInt(String
                    .valueOf(s[0]))
                    && Integer.parseInt(String.valueOf(r[1])) > Integer.parseInt(String
                    .valueOf(s[1]))) {
                updateVersion(jsonObject);
            } else {
                AppUtils.showToast("当前已经是最新版本");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server's message with an update button and a later button. Only the update button
     * does any work.
     */
    private void updateVersion(final JSONObject object) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("更新提醒");
        builder.setMessage(object.optString("message"));
        builder.setPositiveButton("去更新", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The link field is passed to DownLoadService under the extra key version_link. A
                // missing link is sent as an empty string.
                String url = object.optString("link");
                Intent intent = new Intent(mContext,
                        DownLoadService.class);
                intent.putExtra("version_link", url);
                mContext.startService(intent);
            }
        });
        builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onNext(String msg) {

    }

    @Override
    public void onError(ApiException apiException) {
        // Errors only show a toast. If a version check fails this way, its progress dialog stays
        // open.
        AppUtils.showToast(apiException.getErrorMessage());
    }

    /**
     * Implemented by the host to react after a confirmed logout.
     */
    public interface ExitListener {
        void exitClick();
    }

    /**
     * Each actor found for this account's id is written back with that same id as its owner, one
     * update per actor.
     */
    private void updateActor(Account account) {
        ActorStore actorStore = ActorStore.getInstance();
        List<Actor> actorList = actorStore.findAllByOwner(account.getAccountId());
        for (int i = 0; i < actorList.size(); i++) {
            Actor actor = actorList.get(i);
            actor.setOwner(account.getAccountId());
            actorStore.updateActor(actor);
        }
    }

    /**
     * With no result intent or no data URI, the cropped file written to outputfile is used.
     * Otherwise the path is resolved through the media store, falling back to the URI's own path
     * when that gives "". The upload starts at once.
     */
    public void setActivityResultInfo(Intent data) {
        if (data == null || data.getData() == null) {
            mAvatarRealPath = outputfile;
        } else {
            mAvatarRealPath = getRealPathFromURI(data.getData());
            if (TextUtils.isEmpty(mAvatarRealPath)) {
                mAvatarRealPath = data.getData().getPath();
            }
        }
        uploadAvatarWeb();
    }

    /**
     * Resolves a picked image URI to a file path through a managed cursor on MainActivity. Any
     * exception, including a missing DATA column, gives an empty string, so the caller falls back
     * to the URI path.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String path = "";

        try {
            String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
            Cursor cursor = ((MainActivity) mContext).managedQuery(contentUri, proj, null,
                    null, null);
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor != null && cursor.moveToFirst()) {
                int column_data = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // For gallery3d provider URIs the DATA column is not read. If the row has a
                // DISPLAY_NAME column, the fixed marker garllery3d is returned in place of a path.
                if (contentUri.toString().startsWith("content://com.google.android.gallery3d")) {
                    int columnNameIndex = cursor
                            .getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                    if (columnNameIndex != -1) {
                        path = "garllery3d";
                    }

                } else {
                    path = cursor.getString(column_data);
                }
            } else {
                // When the cursor has no first row, any non-empty URI yields the same garllery3d
                // marker instead of an empty string.
                if (contentUri != null && contentUri.toString().length() > 0) {
                    path = "garllery3d";
                }
            }

        } catch (Exception e) {
            path = "";
        }
        return path;

    }

    //UM
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @param platform            平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @param platform 平台名称
         * @param action   行为序号
         * @param data     用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            // The third-party profile map supplies name, iconurl and openid. The device id comes
            // from the device_id preference.
            String nickName = data.get("name");
            String avatarUrl = data.get("iconurl");
            String openid = data.get("openid");
            PrefsHelper.getInstance();
            String deviceId = PrefsHelper.getString("device_id");

            // mType is set before the login request leaves, so the reply is handled by the
            // LOGIN_WEB branch.
            mType = LOGIN_WEB;
            ProductRequest productRequest = new ProductRequest();
            // Field mapping of the login request: tags is the openid, cover is the avatar URL,
            // name is the literal login and location is the device id.
            productRequest.setTags(openid);
            productRequest.setCover(avatarUrl);
            productRequest.setName("login");
            productRequest.setLocation(deviceId);

            plistener.startShare((MainActivity) mContext, productRequest);
            // The new Account is built only after startShare has been called. The LOGIN_WEB reply
            // then fills in its token, codes and VIP state and saves it.
            mAccount = new Account();
            mAccount.setDeviceId(deviceId);
            mAccount.setOpenId(openid);
            mAccount.setName(nickName);
            mAccount.setAvatar(avatarUrl);
            // Account type 2 marks a QQ login, and every other platform is stored as type 1.
            if (platform == SHARE_MEDIA.QQ) {
                mAccount.setAccountType(2);
            } else {
                mAccount.setAccountType(1);
            }

        }

        /**
         * @param platform 平台名称
         * @param action   行为序号
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Authorization failures show the throwable's message after a fixed prefix and start
            // no request.
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @param platform 平台名称
         * @param action   行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Shared between checkVersionWeb, which creates and shows it, and onNext, which dismisses it.
     */
    private ProgressDialog progressDialog;
}
