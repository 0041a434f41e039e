/*
 * Scans a fixed directory tree under external storage for image files, shows them newest first in
 * a three-column grid, and lets the user forward, save or delete them. The found items live in a
 * static list shared by every instance; a rescan swaps in a new list, and the adapter gets it only
 * when the background task completes. Forwarding may first send a share-count request through a
 * ResultRelay, and the reply arrives in onNext. onNext uses mType and mClickInfo, saved before the
 * request, to finish the chosen action or to open the payment or login flow. Saved copies go to a
 * fixed folder and are registered in the MediaStore, and deleteOwnAndAlbum undoes both.
 */
package com.jalrera.pack.wechatshot.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.activity.LoginInActivity;
import com.jalrera.pack.wechatshot.activity.MainActivity;
import com.jalrera.pack.wechatshot.activity.UserIndicatorActivity;
import com.jalrera.pack.wechatshot.activity.VipPayActivity;
import com.jalrera.pack.wechatshot.adapter.RecyclerVideoAdapter;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.MediaInfo;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.relay.ShareStarter;
import com.jalrera.pack.wechatshot.request.UpdateRequest;
import com.jalrera.pack.wechatshot.service.MediaService;
import com.jalrera.pack.wechatshot.task.CancelableTask;
import com.jalrera.pack.wechatshot.task.TaskRunner;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.FileUtils;
import com.jalrera.pack.wechatshot.util.ImageUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.jalrera.pack.wechatshot.util.ShareHelper;
import com.jalrera.pack.wechatshot.views.MyStaggerGridLayoutManager;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class WeImageForwardFragment extends BaseFragment implements RecyclerVideoAdapter.ItemClickListener,
        RequestCallback {
    /**
     * Static, so it outlives the fragment's view. onActivityCreated scans only when the list is
     * empty, and the scan task replaces this list instead of filling it.
     */
    private static List<MediaInfo> mMediaInfos = new ArrayList<>();
    /**
     * FRIENDS_WE and CIRCLE_WE are the values of mType, telling onNext where to forward mClickInfo
     * after a successful share-count reply.
     */
    private static int FRIENDS_WE = 1;
    private static int CIRCLE_WE = 2;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.tv_indicator)
    TextView mTvIndicator;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    AlertDialog dialog;
    private Context mContext;
    private RecyclerVideoAdapter mAdapter;
    /**
     * mType and mClickInfo must be set before startShare, because onNext reads them when the
     * result arrives.
     */
    private int mType;
    /**
     * True while the scan task runs. The grid's touch listener returns this value, so touches are
     * consumed and ignored until onComplete resets it.
     */
    private boolean mIsRefreshing = false;
    /**
     * Candidate directories picked by getCircleVideosFile and read by the scan task.
     */
    private List<File> search = new ArrayList<>();
    private MediaInfo mClickInfo;
    private ShareStarter plistener;
    private Account mAccount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_we_chat_forward, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // plistener sends the share-count requests. ResultRelay is given this fragment, which as a
        // RequestCallback gets the reply in onNext or onError.
        plistener = new ResultRelay(this);
        // Read once here; tipsPay and both paywall checks use this value, and null means there is
        // no signed-in account.
        mAccount = AccountStore.getInstance().findDefault();
        // The adapter starts with whatever the static list already holds, which is why the scan
        // runs only when that list is empty.
        mAdapter = new RecyclerVideoAdapter(mContext, mMediaInfos, this);
        MyStaggerGridLayoutManager manager = new MyStaggerGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        mRvVideo.setLayoutManager(manager);
        mRvVideo.setAdapter(mAdapter);
        if (mMediaInfos.size() == 0) {
            getCircleVideosFile();
        }
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCircleVideosFile();
            }
        });
        mRvVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mIsRefreshing;
            }
        });
    }

    /**
     * 获取文件
     */
    private void getCircleVideosFile() {
        // If the root directory is missing or has no entries, there is nothing to scan, so the
        // refresh spinner stops and the old list stays on screen.
        String circleVideo = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
        File file = new File(circleVideo);
        File[] subFile = file.listFiles();
        if (subFile == null || subFile.length == 0) {
            mSwipeRefresh.setRefreshing(false);
            return;
        }
        search.clear();
        for (int i = 0; i < subFile.length; i++) {
            // Only subdirectories whose name is exactly 32 characters long are searched; a 31- or
            // 33-character name, or a plain file, is skipped.
            if (subFile[i].isDirectory() && subFile[i].getName().length() == 32) {
                search.add(subFile[i]);
            }
        }
        // The progress dialog stays up until onComplete, after the sort and the adapter update.
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在搜索...请稍后");
        progressDialog.show();
        TaskRunner.runTask(new CancelableTask() {
            @Override
            public void execute() throws Exception {
                // Set inside the task, so touches on the grid stay blocked for the whole scan.
                mIsRefreshing = true;
                // A new shared list is filled here from the sns subtree of every matching
                // directory; the adapter keeps showing the old one until onComplete.
                mMediaInfos = new ArrayList<>();
                for (int j = 0; j < search.size(); j++) {
                    String files = search.get(j).getPath() + "/sns";
                    getAllImage(new File(files));
                }
            }
        }, new TaskRunner.Callback() {
            @Override
            public void onComplete() {
                // adapterView sorts and shows the new list before the flag is cleared and the
                // dialog is closed.
                adapterView();
                mIsRefreshing = false;
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 显示数据
     */

    private void adapterView() {
        AppUtils.showToast("搜索完毕");
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        try {
            // Orders items by the time AppUtils.parseDate returns, larger first, so an item with a
            // later stored time comes before an earlier one. Equal times compare as 0.
            Collections.sort(mMediaInfos, new Comparator() {
                public int compareMediaTime(MediaInfo file1, MediaInfo file2) {
                    long time1 = AppUtils.parseDate(file1.time);
                    long time2 = AppUtils.parseDate(file2.time);
                    if (time2 > time1) {
                        return 1;
                    } else if (time2 < time1) {
                        return -1;
                    }
                    return 0;
                }

                @Override
                public int compare(Object lhs, Object rhs) {
                    MediaInfo file1 = (MediaInfo) lhs;
                    MediaInfo file2 = (MediaInfo) rhs;
                    return compareMediaTime(file1, file2);
                }
            });
            // The adapter still holds the list it was built with, so setData must pass the new one
            // before notifyDataSetChanged.
            mAdapter.setData(mMediaInfos);
            mAdapter.notifyDataSetChanged();
            mSwipeRefresh.setRefreshing(false);
        } catch (Exception e) {
            // If sorting throws, the list is shown unsorted and the spinner still stops.
            mAdapter.setData(mMediaInfos);
            mAdapter.notifyDataSetChanged();
            mSwipeRefresh.setRefreshing(false);
        }
    }

    /**
     * 搜索所有图片
     */
    private void getAllImage(File file) {
        // Walks the tree depth first. It recurses into each subdirectory and adds a MediaInfo for
        // each file isImage accepts; a directory that can't be listed or is empty adds nothing.
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                getAllImage(files[i]);
            } else {
                String filePath = files[i].getName();
                if (isImage(filePath)) {
                    String path = files[i].getPath();
                    getMetadata(path);
                    MediaInfo info = new MediaInfo();
                    info.selected = false;
                    long size = getFileSize(files[i]);
                    // Sizes above 1 MiB are shown in MB and the rest in KB, with two decimals. For
                    // example, 1572864 bytes gives 1.50MB, 2048 bytes gives 2.00KB, and 512 bytes
                    // gives .50KB, because the pattern requires no integer digit.
                    DecimalFormat df = new DecimalFormat("#.00");
                    String filesize = "";
                    if (size > 1024 * 1024) {
                        filesize = df.format(size / (1024.00 * 1024)) + "MB";
                    } else {
                        filesize = df.format(size / (1024.00)) + "KB";
                    }
                    info.path = files[i].getPath();
                    info.size = filesize;
                    // The time is kept as formatted text, and adapterView parses it back with
                    // AppUtils.parseDate to sort.
                    info.time = AppUtils.formatDate(files[i].lastModified());
                    System.out.println("zpf--testpath = " + info.path + "size =" +
                            info.size + "time = " + info.time);
                    // Adds to the new list created in the scan task, not to the one the adapter is
                    // showing.
                    mMediaInfos.add(info);
                }
            }
        }
    }

    public String getMetadata(String imgpath) {
        // Returns the MIME type the retriever reports, or an empty string if the source can't be
        // opened or read. The retriever is released in every case.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String value = "";
        try {
            mmr.setDataSource(imgpath);
            value = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        } catch (IllegalArgumentException e2) {
        } catch (IllegalStateException e3) {
        } catch (RuntimeException e) {
        } catch (Exception e) {
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
            }
        }
        return value;
    }

    private long getFileSize(File f) {// 取得文件大小
        // Returns 0 if the file is missing or can't be opened; otherwise the value comes from
        // available on a freshly opened stream.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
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

    /**
     * 判断是否是图片
     *
     * @param filePath 文件地址
     */
    private boolean isImage(String filePath) {
        // A name counts as an image only when splitting on underscores gives exactly two parts and
        // the first is snsb. So snsb_abc passes, snsb_a_b fails with three parts, and snsb_ fails
        // because split drops the trailing empty part.
        String[] images = filePath.split("_");
        if (images.length == 2) {
            String video = images[0];
            if (video.equals("snsb")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved for the dialogs, the inflation and the file and MediaStore work, all of which run
        // after attach.
        mContext = context;
    }

    /**
     * Plain-text replies are ignored here; the JSON overload below is the one that drives the
     * share flow.
     */
    @Override
    public void onNext(String result) {

    }

    @Override
    public void onNext(JSONObject json) {
        // Status 200 carries data.sharenum. At 3 or less, the action chosen in mType runs on
        // mClickInfo; at 4 or more, the saved copies are deleted and the payment flow starts.
        // Status 400 sends the user to login, and any other status does nothing.
        int status = json.optInt("status");
        if (status == 200) {
            JSONObject data = json.optJSONObject("data");
            int sharenum = data.optInt("sharenum");
            if (sharenum <= 3) {
                if (mType == CIRCLE_WE) {
                    forwardCircleFile(mClickInfo);
                } else if (mType == FRIENDS_WE) {
                    // The friends target passes the file to ShareHelper.shareImage with the
                    // package and activity names given here, while the circle target goes through
                    // MediaService.
                    new ShareHelper(mContext).
                            shareImage("com.tencent.mm",
                                    "com.tencent.mm.ui.tools.ShareImgUI",
                                    new File(mClickInfo.path));
                }
            } else {
                deleteOwnAndAlbum();
                tipsPay();
            }
        } else if (status == 400) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mContext.getResources().getString(R.string.settings_clear_cache_tips));
            builder.setMessage(mContext.getString(R.string.token_fail_tip));
            builder.setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Opens login and finishes the host activity, which the cast expects to be a
                    // MainActivity.
                    Intent intent = new Intent(mContext, LoginInActivity.class);
                    startActivity(intent);
                    ((MainActivity) mContext).finish();
                }
            });
            builder.show();
        }
    }

    @Override
    public void onError(final ApiException e) {
        // An error only shows its message; mType and mClickInfo keep their values until the next
        // tap.
        AppUtils.showToast(e.getErrorMessage());
    }

    private void tipsPay() {
        // With no account, showLoginDialog is used in place of the payment screen.
        if (mAccount == null) {
            showLoginDialog(mContext);
        } else {
            startActivity(new Intent(mContext, VipPayActivity.class));
        }
    }

    /**
     * 删除分享过的文件
     */
    private void deleteOwnAndAlbum() {
        // Only .jpeg files in the save folder are touched. Each one's MediaStore row is removed by
        // display name and image/jpeg type, the same values updateMedia inserted, and then the
        // file is rescanned.
        String path = Environment.getExternalStorageDirectory().toString() + "/一键转发";
        File file = new File(path);
        File[] files = file.listFiles();
        // If the save folder doesn't exist, listFiles gives null and there is nothing to delete.
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].exists() && files[i].getName().endsWith(".jpeg")) {
                files[i].delete();
                mContext.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DISPLAY_NAME + " = ? and " +
                                MediaStore.Images.Media.MIME_TYPE + " = ?",
                        new String[]{files[i].getName(), "image/jpeg"});
                ImageUtils.scanMediaFile(mContext, files[i]);
            }
        }
    }

    @Override
    public void onItemClickForward(int position, final MediaInfo mediaInfo) {
        // Kept for onNext, which forwards this item after the share-count check, even if the list
        // changed since.
        mClickInfo = mediaInfo;
        // The dialog field is assigned below, before the dialog is shown, so both click handlers
        // can dismiss it when they later run.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View image = LayoutInflater.from(mContext).inflate(R.layout.image_view_layout, null);
        ImageView imageView = image.findViewById(R.id.iv_photo);
        Glide.with(this).load(mediaInfo.path).
                placeholder(R.mipmap.ic_default).
                error(R.mipmap.ic_default).
                into(imageView);
        RelativeLayout friends = image.findViewById(R.id.rl_friends_layout);
        RelativeLayout circle = image.findViewById(R.id.rl_circle_layout);
        friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // When isPayNeed is set and there is no VIP account, the friends share waits for
                // the share-count reply in onNext; otherwise the image is shared at once.
                if (isPayNeed && (mAccount == null || !mAccount.isVip())) {
                    mType = FRIENDS_WE;
                    try {
                        UpdateRequest request = new UpdateRequest();
                        request.setId("share");
                        // The request carries the stored device id and the account name, or an
                        // empty title when signed out; judgeThree builds the same request for the
                        // circle target.
                        request.setContent(PrefsHelper.getInstance().getString("device_id"));
                        if (mAccount != null) {
                            request.setTitle(mAccount.getName());
                        } else {
                            request.setTitle("");
                        }
                        plistener.startShare((MainActivity) getActivity(), request);
                    } catch (Exception e) {
                        // Any failure while building or sending the request only shows a toast,
                        // and mType has already been set.
                        AppUtils.showToast("出错啦");
                    }
                } else {
                    new ShareHelper(mContext).
                            shareImage("com.tencent.mm",
                                    "com.tencent.mm.ui.tools.ShareImgUI", new File(mediaInfo.path));
                }
            }
        });
        circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The circle target may show a tips dialog first; see displayTips.
                displayTips(mediaInfo);
            }
        });
        builder.setView(image);
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onItemClickSave(MediaInfo mediaInfo) {
        // Copies the image into the save folder under its own name plus .jpeg, so snsb_abc becomes
        // snsb_abc.jpeg. If a copy with that name already exists, it is left alone and a toast
        // says so.
        File file = new File(mediaInfo.path);
        String path = Environment.getExternalStorageDirectory().toString() + "/一键转发";
        FileUtils.ensureDirectory(path);
        mediaInfo.fileName = file.getName() + ".jpeg";
        String filePath = path + "/" + mediaInfo.fileName;
        File copyFile = new File(filePath);
        if (!copyFile.exists()) {
            FileUtils.copyFile(mediaInfo.path, filePath);
            // Inserting the MediaStore row and scanning the file make the copy visible through the
            // MediaStore, and deleteOwnAndAlbum later finds that row by name and type.
            updateMedia(filePath);
            AppUtils.showToast("保存成功");
        } else {
            AppUtils.showToast("已经保存成功");
        }
    }

    /**
     * 将图片登记到媒体库
     */
    public void updateMedia(String path) {
        File file = new File(path);
        ContentResolver resolver = mContext.getContentResolver();
        ContentValues values = getImageContentValues(file,
                System.currentTimeMillis());
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values);
        ImageUtils.scanMediaFile(mContext, file);
    }

    public static ContentValues getImageContentValues(File file,
                                                      long time) {
        // Builds a MediaStore row from raw column names. The three time columns all get the same
        // time value passed in, and _data and _size come from the file on disk.
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("mime_type", "image/jpeg");
        values.put("datetaken", Long.valueOf(time));
        values.put("date_modified", Long.valueOf(time));
        values.put("date_added", Long.valueOf(time));
        values.put("orientation", Integer.valueOf(0));
        values.put("_data", file.getAbsolutePath());
        values.put("_size", Long.valueOf(file.length()));
        return values;
    }

    private void displayTips(final MediaInfo mediaInfo) {
        // Once the user has picked the not-again button, the flag is stored and later taps go
        // straight to forwardCircleFeature, passing the forward dialog, which is already
        // dismissed.
        if (PrefsHelper.getInstance().getBoolean("forward_tips")) {
            forwardCircleFeature(dialog, mediaInfo);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(getString(R.string.forward_tips_title));
            builder.setMessage(getString(R.string.forward_tips));
            builder.setPositiveButton(getString(R.string.common_ok), new DialogInterface.
                    OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    forwardCircleFeature(dialog, mediaInfo);
                }
            });
            builder.setNegativeButton(getString(R.string.forward_not_tips), new DialogInterface.
                    OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PrefsHelper.getInstance().putBoolean("forward_tips", true);
                    forwardCircleFeature(dialog, mediaInfo);
                }
            });
            builder.show();
        }
    }

    private void forwardCircleFeature(DialogInterface dialog, MediaInfo mediaInfo) {
        dialog.dismiss();
        // Same paywall test as the friends handler: with isPayNeed off or a VIP account, the image
        // is forwarded at once; otherwise judgeThree asks for the share count first.
        if (isPayNeed && (mAccount == null || !mAccount.isVip())) {
            judgeThree();
        } else {
            forwardCircle(mediaInfo);
        }
    }

    private void judgeThree() {
        // Set before sending, so onNext knows to call forwardCircleFile on mClickInfo.
        mType = CIRCLE_WE;
        UpdateRequest request = new UpdateRequest();
        request.setId("share");
        request.setContent(PrefsHelper.getInstance().getString("device_id"));
        if (mAccount == null) {
            request.setTitle("");
        } else {
            request.setTitle(mAccount.getName());
        }
        plistener.startShare((MainActivity) getActivity(), request);
    }

    /**
     * 转发图片至朋友圈
     */
    private void forwardCircle(MediaInfo mediaInfo) {
        forwardCircleFile(mediaInfo);
    }

    private void forwardCircleFile(MediaInfo mediaInfo) {
        // MediaService gets the file path and forward_video set to false; the forwarding itself
        // happens in that service.
        Intent intent = new Intent(mContext, MediaService.class);
        intent.putExtra("forward_path", mediaInfo.path);
        intent.putExtra("forward_video", false);
        mContext.startService(intent);
    }

    @OnClick(R.id.tv_save)
    void clickSave() {
        saveImageFile();
    }

    /**
     * 保存所有图片
     */
    private void saveImageFile() {
        // Runs the same copy as onItemClickSave for every listed item inside a task. Existing
        // copies are skipped silently, and a single toast follows at the end.
        TaskRunner.runTask(new CancelableTask() {
            @Override
            public void execute() throws Exception {
                // Reads the static list as it stands when the task runs.
                for (int i = 0; i < mMediaInfos.size(); i++) {
                    final MediaInfo mediaInfo = mMediaInfos.get(i);
                    File file = new File(mediaInfo.path);
                    String path = Environment.getExternalStorageDirectory().toString() + "/一键转发";
                    FileUtils.ensureDirectory(path);
                    mediaInfo.fileName = file.getName() + ".jpeg";
                    String filePath = path + "/" + mediaInfo.fileName;
                    File copyFile = new File(filePath);
                    if (!copyFile.exists()) {
                        FileUtils.copyFile(mediaInfo.path, filePath);
                        updateMedia(filePath);
                    }
                }
            }
        }, new TaskRunner.Callback() {
            @Override
            public void onComplete() {
                AppUtils.showToast("已经全部保存成功");
            }
        });
    }

    @OnClick(R.id.tv_clear)
    void clickClear() {
        // The task deletes the scanned source files first, then the saved copies and their
        // MediaStore rows. The list is emptied only in onComplete, after both steps finish.
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在删除...请稍后");
        progressDialog.show();
        TaskRunner.runTask(new CancelableTask() {
            @Override
            public void execute() throws Exception {
                deleteMediaInfo();
                deleteOwnAndAlbum();
            }
        }, new TaskRunner.Callback() {
            @Override
            public void onComplete() {
                progressDialog.dismiss();
                // Clearing the static list also means the next onActivityCreated rescans.
                mMediaInfos.clear();
                mAdapter.setData(mMediaInfos);
                mAdapter.notifyDataSetChanged();
                AppUtils.showToast("删除成功");
            }
        });
    }

    private void deleteMediaInfo() {
        // Deletes each listed file that is still on disk; the entries themselves stay in the list
        // until onComplete clears it.
        for (int i = 0; i < mMediaInfos.size(); i++) {
            String path = mMediaInfos.get(i).path;
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @OnClick(R.id.tv_indicator)
    void clickIndicator() {
        startActivity(new Intent(mContext, UserIndicatorActivity.class));
    }
}
