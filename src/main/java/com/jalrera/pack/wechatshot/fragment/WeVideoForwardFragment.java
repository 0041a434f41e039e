/*
 * Scans external storage for video files under per-account folders of the messaging app, lists
 * them newest first in a three-column staggered grid, and lets the user preview, save, delete or
 * forward them. A scan picks the subfolders whose names are 32 characters long. For each one, a
 * TaskRunner task collects MediaInfo entries from its sns tree and its video folder into the
 * static mMediaInfos list, and adapterView then sorts that list and hands it to the adapter.
 * Saving copies files into a fixed folder and registers them in MediaStore; clearing removes both
 * the scanned sources and those copies. Forwarding passes a share gate: when isPayNeed is set and
 * the stored account is missing or not VIP, a "share" request goes out through ResultRelay, and
 * onNext uses the returned sharenum, together with the mType and mClickInfo stored before the
 * request, to decide whether to forward.
 */
package com.jalrera.pack.wechatshot.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.activity.LoginInActivity;
import com.jalrera.pack.wechatshot.activity.MainActivity;
import com.jalrera.pack.wechatshot.activity.UserIndicatorActivity;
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
import com.jalrera.pack.wechatshot.views.MyVideoView;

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

/**
 * Acts both as the adapter's click listener and as the RequestCallback that receives the
 * share-check answer in onNext or onError.
 */
public class WeVideoForwardFragment extends BaseFragment implements RecyclerVideoAdapter.ItemClickListener, RequestCallback {

    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tv_indicator)
    TextView mTvIndicator;
    /**
     * Stored in onAttach and used for every dialog, toast source, content resolver and service
     * start, so it is set before onCreateView inflates with it.
     */
    private Context mContext;
    /**
     * Static, so the scanned list outlives this fragment instance; onActivityCreated rescans only
     * when it is empty. The scan task replaces the reference rather than clearing it, so the
     * adapter keeps its old list until adapterView calls setData.
     */
    private static List<MediaInfo> mMediaInfos = new ArrayList<>();
    private RecyclerVideoAdapter mAdapter;
    /**
     * True from the start of a scan task until its completion callback; the grid's touch listener
     * returns it to consume touches.
     */
    private boolean mIsRefreshing = false;
    /**
     * Refilled by each getCircleVideosFile call with the 32-character-named folders, then read by
     * that call's task.
     */
    private List<File> search = new ArrayList<>();
    AlertDialog dialog;
    /**
     * Built in onActivityCreated with this fragment as its RequestCallback; every share check goes
     * through its startShare.
     */
    private ShareStarter plistener;
    /**
     * Values for mType, recording which button started a pending share check so onNext knows how
     * to forward.
     */
    private static int FRIENDS_WE = 1;
    private static int CIRCLE_WE = 2;
    /**
     * Stays 0 until a share check sets it, so an answer arriving before any button press matches
     * neither branch in onNext.
     */
    private int mType;
    private MediaInfo mClickInfo;
    /**
     * Read only once, in onActivityCreated, so a login or VIP change made later is not seen by
     * this fragment instance.
     */
    private Account mAccount;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The relay and the account snapshot are set before any click can reach judgeThree or
        // onNext, which both depend on them.
        plistener = new ResultRelay(this);
        this.mAccount = AccountStore.getInstance().findDefault();
        mAdapter = new RecyclerVideoAdapter(mContext, mMediaInfos, this);
        MyStaggerGridLayoutManager manager = new MyStaggerGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRvVideo.setLayoutManager(manager);
        mRvVideo.setAdapter(mAdapter);
        //在adapter中设置点击事件
        if (mMediaInfos.size() == 0) {
            // Skipped when a previous instance already filled the static list, so returning to
            // this screen reuses the last scan.
            getCircleVideosFile();
        }

        /**
         * 设置刷新数据
         */

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh starts a full rescan, which replaces mMediaInfos with a fresh
                // list.
                getCircleVideosFile();
            }
        });
        // Touches are swallowed while a scan runs, because the background task builds a new
        // shared list while the adapter still shows the old one. Scrolling or tapping at that time
        // could read a half-built list.
        mRvVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mIsRefreshing;
            }
        });
    }

    /**
     * 适配
     */
    private void adapterView() {
        AppUtils.showToast("搜索完毕");
        // Sets the JDK property that Arrays.sort reads to choose its legacy merge sort, before the
        // Collections.sort call below.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        try {
            // Orders newest first: with times 100 and 200, compare(100, 200) sees s2Time larger
            // and returns 1, so the 200 entry comes before the 100 entry.
            Collections.sort(mMediaInfos, new Comparator() {
                public int compare(Object o1, Object o2) {
                    MediaInfo s1 = (MediaInfo) o1;
                    MediaInfo s2 = (MediaInfo) o2;

                    // Each MediaInfo.time was produced by AppUtils.formatDate during the scan, so
                    // parseDate turns it back into a comparable number.
                    long s1Time = AppUtils.parseDate(s1.time);
                    long s2Time = AppUtils.parseDate(s2.time);

                    int ret = 0;
                    if (s2Time > s1Time) {
                        //从大到小
                        ret = 1;
                    } else if (s2Time < s1Time) {
                        ret = -1;
                    } else {
                        ret = 0;
                    }
                    return ret;
                }
            });
            // Publishing the new list here is what makes the adapter stop showing the list that
            // was replaced at the start of the scan.
            mAdapter.setData(mMediaInfos);
            mAdapter.notifyDataSetChanged();
            mSwipeRefresh.setRefreshing(false);
        } catch (Exception e) {
            // If sorting throws, the list is still published in whatever order it was left, and
            // the refresh spinner is stopped the same way.
            mAdapter.setData(mMediaInfos);
            mAdapter.notifyDataSetChanged();
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the host window's pixel format before the layout with the grid is inflated.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_we_chat_forward, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tv_save)
    void clickSave() {
        saveMediaFile();
    }

    /**
     * Copies every listed video into the output folder inside a TaskRunner task and shows one
     * toast when the whole loop ends.
     */
    private void saveMediaFile() {
        TaskRunner.runTask(new CancelableTask() {
            @Override
            public void execute() throws Exception {
                for (int i = 0; i < mMediaInfos.size(); i++) {
                    MediaInfo mediaInfo = mMediaInfos.get(i);
                    File file = new File(mediaInfo.path);
                    // The output folder is the same fixed path that onItemClickSave writes to and
                    // deleteOwnAndAlbum empties.
                    String path = Environment.getExternalStorageDirectory().toString() + "/一键转发";
                    FileUtils.ensureDirectory(path);
                    // The saved name is the source name plus ".mp4", so a source named "abc"
                    // becomes "abc.mp4". Because the name is stored on the MediaInfo, it can be
                    // read later.
                    mediaInfo.fileName = file.getName() + ".mp4";
                    String endPath = path + "/" + mediaInfo.fileName;
                    File endFile = new File(endPath);
                    // An existing copy is skipped, so saving twice neither copies again nor adds a
                    // second MediaStore row.
                    if (!endFile.exists()) {
                        FileUtils.copyFile(mediaInfo.path, endPath);
                        updateVideo(endPath);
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

    /**
     * Makes a saved copy visible to gallery apps in two steps: it inserts a MediaStore row built
     * from the file, then asks ImageUtils to scan the same file.
     */
    public void updateVideo(String path) {
        File file = new File(path);
        ContentResolver contentValue = mContext.getContentResolver();
        ContentValues values = getVideoContentValues(mContext, file, System.currentTimeMillis());
        contentValue.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        ImageUtils.scanMediaFile(mContext, file);
    }

    /**
     * Builds the MediaStore row for a file, using the one timestamp for the taken, modified and
     * added dates, and the file's current length as its size.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long time) {
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        // Every saved copy is labelled "video/3gp" whatever its content; deleteOwnAndAlbum matches
        // rows by this same MIME type, so the two values must stay equal.
        values.put("mime_type", "video/3gp");
        values.put("datetaken", Long.valueOf(time));
        values.put("date_modified", Long.valueOf(time));
        values.put("date_added", Long.valueOf(time));
        values.put("_data", file.getAbsolutePath());
        values.put("_size", Long.valueOf(file.length()));
        return values;
    }

    @OnClick(R.id.tv_clear)
    void clickClear() {
        // The progress dialog stays up until the completion callback, which dismisses it before
        // clearing the list.
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在删除...请稍后");
        progressDialog.show();
        TaskRunner.runTask(new CancelableTask() {
            @Override
            public void execute() throws Exception {
                // Deletes the scanned source files first, then the copies in the output folder and
                // their gallery rows.
                deleteMediaInfo();
                deleteOwnAndAlbum();
            }
        }, new TaskRunner.Callback() {
            @Override
            public void onComplete() {
                progressDialog.dismiss();
                // The list is cleared in place and given to the adapter, so the static list stays
                // empty until the next scan.
                mMediaInfos.clear();
                mAdapter.setData(mMediaInfos);
                mAdapter.notifyDataSetChanged();
                AppUtils.showToast("删除成功");
            }
        });
    }

    /**
     * Deletes each listed source path that still exists; the MediaInfo entries themselves are left
     * for clickClear to clear.
     */
    private void deleteMediaInfo() {
        for (int i = 0; i < mMediaInfos.size(); i++) {
            String testPath = mMediaInfos.get(i).path;
            File file = new File(testPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Empties the output folder of .mp4 files and removes their MediaStore rows; onNext also calls
     * it when the share count is over the limit.
     */
    private void deleteOwnAndAlbum() {
        String path = Environment.getExternalStorageDirectory().toString() + "/一键转发";
        File fileS = new File(path);
        File[] files = fileS.listFiles();
        // listFiles returns null when the folder is missing or unreadable, and in that case
        // nothing is deleted.
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            File endFile = files[i];
            // Only names ending in ".mp4" are touched, which covers every copy made by the save
            // paths, since they always append that suffix.
            if (endFile.exists() && files[i].getName().endsWith(".mp4")) {
                endFile.delete();   //删除APP里的
                // 删除相册
                mContext.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Video.Media.DISPLAY_NAME + " = ? and " + MediaStore.Video.Media.MIME_TYPE + " = ?",
                        new String[]{endFile.getName(), "video/3gp"});
                ImageUtils.scanMediaFile(mContext, endFile);   //刷新相册
            }

        }
    }

    /**
     * 朋友圈转发流程：
     * 1.判断是否付费
     * 2.如果付费进入VIP章节
     * 3.如果不付费，则分享
     */

    private void shareCircle(MediaInfo mediaInfo) {
        // Share gate: with isPayNeed set, no account or a non-VIP account goes through a server
        // check in judgeThree, and a VIP account or an unset flag forwards at once.
        if (isPayNeed) {
            if (mAccount == null) {//没有登陆
                judgeThree();
            } else if (!mAccount.isVip()) {
                judgeThree();
            } else {
                forwardCircle(mediaInfo);
            }
        } else {
            forwardCircle(mediaInfo);
        }

    }

    @OnClick(R.id.tv_indicator)
    void clickIndicator() {
        Intent intent = new Intent(mContext, UserIndicatorActivity.class);
        startActivity(intent);
    }

    /**
     * 转发微信
     */
    private void forwardCircle(MediaInfo mediaInfo) {

        // Forwards the original scanned path, not the preview copy made in onItemClickForward.
        fowradCircleFile(mediaInfo.path);
    }

    private void fowradCircleFile(String path) {
        // MediaService receives the path under "forward_path", and "forward_video" set to true
        // marks it as a video.
        Intent intent = new Intent(mContext, MediaService.class);
        intent.putExtra("forward_path", path);
        intent.putExtra("forward_video", true);//true,证明分享的是视频文件
        mContext.startService(intent);
    }

    /**
     * 递归获取目录下的视频
     */
    private void getAllVideo(File filePath) {
        // Walks a folder depth-first and adds a MediaInfo for each file whose MIME type
        // MediaMetadataRetriever reports as "video/mp4".
        File[] files = filePath.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // Subfolders named "temp" are skipped at every depth; every other subfolder is
            // searched recursively.
            if (files[i].isDirectory()) {
                if (!files[i].getName().equals("temp")) {//去掉微信自己的无用分文件夹
                    getAllVideo(file);
                }
            } else {//如果是文件
                boolean type = false;
                // Names with neither "_" nor "." are probed directly. A name with a "." but no
                // "_", such as "abc.mp4", is never probed in either branch and so is never listed.
                if (files[i].getName().contains("_") || files[i].getName().contains(".")) {
                } else {
                    String typeStr = getMetadata(files[i].getPath());
                    if (!TextUtils.isEmpty(typeStr) && typeStr.equals("video/mp4")) {
                        type = true;
                    }
                }

                // The second chance is for names in the form "sight_x": "sight_123" is probed,
                // while "sight_a_b" or "snsb_1" are not.
                if (isVideo(file.getName()) && !type) {
                    String path = files[i].getPath();
                    //路径取的是sns下的
                    String typeStr = getMetadata(path);
                    if (!TextUtils.isEmpty(typeStr)) {
                        if (typeStr.equals("video/mp4")) {
                            type = true;
                        }
                    }
                }
                //这里检测的是类型
                if (type && type) {
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.selected = true;
                    // Sizes above 1048576 bytes are shown in MB, everything else in KB: 2621440
                    // bytes gives "2.50MB", exactly 1048576 gives "1024.00KB", and 512 bytes gives
                    // ".50KB", because the "#.00" pattern allows no integer digit.
                    long fileS = getFileSize(files[i]);
                    String fileSizeStr;
                    DecimalFormat df = new DecimalFormat("#.00");
                    if (fileS > (1024 * 1024)) {
                        //大于1M
                        double size = ((double) fileS) / (1024 * 1024);
                        fileSizeStr = df.format(size) + "MB";
                    } else {
                        double size = ((double) fileS) / (1024);
                        fileSizeStr = df.format(size) + "KB";
                    }
                    mediaInfo.path = files[i].getPath();
                    mediaInfo.size = fileSizeStr;
                    mediaInfo.time = AppUtils.formatDate(files[i].lastModified());
                    // The entry is added straight to the shared list while the scan task runs, and
                    // the adapter sees it only after adapterView publishes the list.
                    mMediaInfos.add(mediaInfo);
                    // The MD5 is computed only for the debug print below and is not stored on the
                    // MediaInfo.
                    String str = AppUtils.getFileMD5(files[i]);

                    System.out.println("dbg--testpath = " + mediaInfo.path + "size =" + mediaInfo.size
                            + "time = " + mediaInfo.time + "count =" + mMediaInfos.size() + "md5: " + str);

                }

            }
        }
    }

    /**
     * Starts a full rescan; when the base folder has no entries it only stops the refresh spinner
     * and shows no dialog.
     */
    private void getCircleVideosFile() {
        /*获取微信的视频文件*/
        String path = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
        File fileS = new File(path);
        File[] files = fileS.listFiles();
        if (files == null || files.length == 0) {

            mSwipeRefresh.setRefreshing(false);
            return;
        }
        // Cleared first so that folders from an earlier scan are not scanned twice.
        search.clear();
        for (int i = 0; i < files.length; i++) {
            // Only subfolders with names exactly 32 characters long are treated as account
            // folders; any other entry is ignored.
            if (files[i].isDirectory() && files[i].getName().length() == 32) {
                search.add(files[i]);
            }
        }
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在搜索...请稍后");
        progressDialog.show();

        TaskRunner.runTask(new CancelableTask() {
            @Override
            public void execute() throws Exception {
                // Set inside the task body, so touches are blocked only once the task has actually
                // started.
                mIsRefreshing = true;
                // A new list replaces the static reference instead of clearing the old one, so the
                // adapter can keep drawing the old data until adapterView swaps it in.
                mMediaInfos = new ArrayList<>();
                for (int i = 0; i < search.size(); i++) {
                    // Each account folder gets two scans: its sns subtree through the recursive
                    // MIME check, and its video folder through the flat name check.
                    String testPath = search.get(i).getPath() + "/sns";
                    String videoPath = search.get(i).getPath() + "/video";
                    File filePath = new File(testPath);
                    getAllVideo(filePath);
                    File videoFilePath = new File(videoPath);
                    getVideoFile(videoFilePath);
                }
            }
        }, new TaskRunner.Callback() {
            @Override
            public void onComplete() {
                // The list is sorted and published before the touch block is lifted.
                adapterView();
                mIsRefreshing = false;
                // The dismissal can throw IllegalArgumentException; it is caught and reported to
                // analytics, so a failed dismissal does not crash the callback.
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    com.umeng.analytics.MobclickAgent.reportError(mContext, "加载对话框消失失败" + e.getMessage());
                }
            }
        });
    }

    /**
     * Lists one folder without recursion, keeping names that contain ".mp4" but do not end with
     * ".thumb" or contain "tempvideo". For example, "a.mp4" is kept and "a.mp4.thumb" is dropped.
     */
    private void getVideoFile(File fileS) {
        File[] files = fileS.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // Only file names are checked here, so no MediaMetadataRetriever call is made for this
            // folder.
            if (file.getName().contains(".mp4") && !file.getName().endsWith(".thumb") && !file.getName().contains("tempvideo")) {
                MediaInfo mediaInfo = new MediaInfo();
                mediaInfo.selected = true;
                long fileS1 = getFileSize(file);
                String fileSizeStr;
                DecimalFormat df = new DecimalFormat("#.00");
                if (fileS1 > (1024 * 1024)) {
                    //大于1M
                    double size = ((double) fileS1) / (1024 * 1024);
                    fileSizeStr = df.format(size) + "MB";
                } else {
                    double size = ((double) fileS1) / (1024);
                    fileSizeStr = df.format(size) + "KB";
                }
                mediaInfo.path = file.getPath();
                mediaInfo.size = fileSizeStr;
                mediaInfo.time = AppUtils.formatDate(file.lastModified());
                mMediaInfos.add(mediaInfo);
                String str = AppUtils.getFileMD5(file);
                System.out.println("dbg--testVideopath = " + mediaInfo.path + "size =" + mediaInfo.size
                        + "time = " + mediaInfo.time + "count" + mMediaInfos.size() + "md5: " + str);


            }
        }
    }

    /**
     * 获取文件大小
     *
     * @param file
     * @return
     */
    private long getFileSize(File file) {
        // Returns the count that FileInputStream.available() reports for a freshly opened stream,
        // or 0 when the file is missing or opening or reading it fails.
        long fileS = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                fileS = fis.available();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally whether or not available() threw.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            fileS = 0;
        }
        return fileS;
    }

    /**
     * Returns the MIME type that MediaMetadataRetriever reads from the file. It returns an empty
     * string for paths containing ".nomedia" or when any exception occurs, and it can return null
     * when no MIME type is found, which is why callers test with TextUtils.isEmpty.
     */
    public String getMetadata(String imagePath) {
        String imageW = "";
        if (imagePath.contains(".nomedia")) {
            return imageW;
        }
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            System.out.println("dbg--error" + imagePath);
            mmr.setDataSource(imagePath);
            imageW = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            System.out.println("dbg-------image" + imageW + "dbg_path" + imagePath);
        } catch (IllegalArgumentException ex) {

        } catch (IllegalStateException ex) {

        } catch (RuntimeException ex) {

        } catch (Exception ex) {

        } finally {
            try {
                // The retriever is released on every path, and any error from release itself is
                // ignored.
                mmr.release();
            } catch (Exception ex) {
            }
        }
        return imageW;
    }

    /**
     * Name-only test for the "sight_x" pattern: exactly one underscore, "sight" before it and no
     * ".thumb" anywhere.
     */
    private boolean isVideo(String fileName) {
        if (fileName.endsWith(".thumb")) {
            return false;
        }
        // Splitting "sight_123" gives two parts and passes; "sight" alone gives one part and
        // fails.
        String[] temps = fileName.split("_");
        if (temps.length == 2) {
            String s = temps[0];
            String s1 = temps[1];
            if (s.equals("sight") && !s1.contains(".thumb")) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Builds a preview dialog with two share buttons; the friends button shares the preview copy
     * at once or after a share check, and the circle button goes through displayTips.
     */
    @Override
    public void onItemClickForward(int position, final MediaInfo mediaInfo) {
        // Kept for onNext, which uses this video after the server answers.
        mClickInfo = mediaInfo;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // This first dialog is replaced by the one created after setView below, and that second
        // one is what the button handlers dismiss.
        dialog = builder.create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_view_layout, null);
        final MyVideoView videoView = view.findViewById(R.id.video_view);
        final MediaController mediaController = new MediaController(mContext);
        String testPath = Environment.getExternalStorageDirectory().toString() + "/create";
        FileUtils.ensureDirectory(testPath);
        // Every preview copies to the same fixed path, so the friends button shares whichever
        // video was copied there last.
        final String filePath = testPath + "/test.mp4";
        FileUtils.copyFile(mediaInfo.path, filePath);

        // Playback starts only when the copy exists; the dialog is shown either way.
        File file = new File(filePath);
        if (file.exists()) {
            videoView.setVideoPath(file.getAbsolutePath());
            videoView.setMediaController(mediaController);
            mediaController.setMediaPlayer(videoView);
            videoView.requestFocus();
            videoView.start();
        }
        RelativeLayout friendsLayout = view.findViewById(R.id.rl_friends_layout);
        RelativeLayout circleLayout = view.findViewById(R.id.rl_circle_layout);
        friendsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                dialog.dismiss();
                // Same gate as shareCircle, but with mType set to FRIENDS_WE so that onNext shares
                // through ShareHelper instead of MediaService.
                if (isPayNeed) {
                    if (mAccount == null) {//没有登陆
                        mType = FRIENDS_WE;
                        // The check request carries the id "share", the stored "device_id"
                        // preference as content, and the account name (empty when there is no
                        // account) as title.
                        UpdateRequest request = new UpdateRequest();
                        request.setId("share");//判断de是否可以分享
                        request.setContent(PrefsHelper.getInstance().getString("device_id"));
                        if (mAccount == null) {
                            request.setTitle("");
                        } else {
                            request.setTitle(mAccount.getName());
                        }
                        // Casting getActivity to MainActivity requires this fragment to be hosted
                        // in MainActivity.
                        plistener.startShare((MainActivity) getActivity(), request);
                    } else if (!mAccount.isVip()) {
                        mType = FRIENDS_WE;
                        UpdateRequest request = new UpdateRequest();
                        request.setId("share");//判断de是否可以分享
                        request.setContent(PrefsHelper.getInstance().getString("device_id"));
                        if (mAccount == null) {
                            request.setTitle("");
                        } else {
                            request.setTitle(mAccount.getName());
                        }
                        plistener.startShare((MainActivity) getActivity(), request);
                    } else {
                        // A VIP account shares the preview copy directly to the messaging app's
                        // share activity without a server check.
                        new ShareHelper(mContext).shareVideo("com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI",new File(filePath));
                    }
                } else {
                    new ShareHelper(mContext).shareVideo("com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI",new File(filePath));
                }

            }
        });
        circleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                dialog.dismiss();
                // The circle path goes through the one-time tips dialog and then through
                // shareCircle's gate.
                displayTips(mediaInfo);
            }
        });
        // The dialog is rebuilt here after the view is set, because a dialog created before
        // setView would not contain the preview layout.
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows the forwarding tips until the user picks the "don't show" button. Both buttons share;
     * closing the dialog any other way shares nothing.
     */
    private void displayTips(final MediaInfo mediaInfo) {

        if (!PrefsHelper.getInstance().getBoolean("forward_tips")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(getString(R.string.forward_tips_title));
            builder.setMessage(getString(R.string.forward_tips));
            builder.setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    shareCircle(mediaInfo);
                }
            });
            builder.setNegativeButton(getString(R.string.forward_not_tips), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Storing true makes later calls skip straight to shareCircle.
                    PrefsHelper.getInstance().putBoolean("forward_tips", true);
                    shareCircle(mediaInfo);
                }
            });
            builder.show();
        } else {
            shareCircle(mediaInfo);
        }
    }

    /**
     * Single-item version of saveMediaFile, run directly in the click handler, with a toast that
     * tells a new save from an existing one.
     */
    @Override
    public void onItemClickSave(MediaInfo mediaInfo) {
        File file = new File(mediaInfo.path);
        String path = Environment.getExternalStorageDirectory().toString() + "/一键转发";
        FileUtils.ensureDirectory(path);
        // This overwrites the MediaInfo's fileName with the same value saveMediaFile would give
        // it.
        mediaInfo.fileName = file.getName() + ".mp4";
        String endPath = path + "/" + mediaInfo.fileName;
        File endFile = new File(endPath);
        if (!endFile.exists()) {
            FileUtils.copyFile(mediaInfo.path, endPath);
            updateVideo(endPath);
            AppUtils.showToast("保存成功");
        } else {
            AppUtils.showToast("已经保存成功");
        }

    }

    /**
     * 判断是否能分享
     */
    private void judgeThree() {

        // Marks the pending check as a circle forward, so onNext sends mClickInfo's path to
        // MediaService.
        mType = CIRCLE_WE;
        UpdateRequest request = new UpdateRequest();
        request.setId("share");//判断de是否可以分享
        // The content is read from the "device_id" preference on each call, not cached.
        request.setContent(PrefsHelper.getInstance().getString("device_id"));
        if (mAccount == null) {
            request.setTitle("");
        } else {
            request.setTitle(mAccount.getName());
        }
        // The answer comes back through this fragment's RequestCallback methods; until then mType
        // and mClickInfo must not change.
        plistener.startShare((MainActivity) getActivity(), request);
    }

    /**
     * Answers that arrive as a plain string are ignored.
     */
    @Override
    public void onNext(String string) {

    }

    /**
     * Handles the share-check answer: status 200 shares or blocks depending on "sharenum", status
     * 400 sends the user to login, and any other status does nothing.
     */
    @Override
    public void onNext(JSONObject jsonObject) {
        int statusCode = jsonObject.optInt("status");
        if (statusCode == 200) {
            JSONObject dataJson = jsonObject.optJSONObject("data");
            // optInt gives 0 when "sharenum" is absent, which counts as within the limit.
            int sharenum = dataJson.optInt("sharenum");
            // Counts up to 3 share: 3 forwards, 4 removes the saved copies and asks for payment or
            // login.
            if (sharenum <= 3) {//未超过分享次数
                if (mType == CIRCLE_WE) {//如果是朋友圈
                    // mClickInfo is the video that was clicked, even if the list changed since.
                    fowradCircleFile(mClickInfo.path);
                } else if (mType == FRIENDS_WE) {
                    // The friends path shares the original scanned file here, not the preview copy
                    // used by the direct VIP path.
                    new ShareHelper(mContext).shareVideo("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", new File(mClickInfo.path));

                }
            } else {//弹出充值界面
                /**
                 * 删除相册&&文件夹,弹出对话框
                 */
                deleteOwnAndAlbum();
                // Runs after the output folder has been emptied, so the saved copies are already
                // gone when the prompt appears.
                tipsPay();
            }
        } else if (statusCode == 400) {

            // On status 400 the user is told to log in again. Pressing OK opens LoginInActivity
            // and finishes the host, which mContext must make castable to MainActivity.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mContext.getResources().getString(R.string.settings_clear_cache_tips));
            builder.setMessage(mContext.getString(R.string.token_fail_tip));
            builder.setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(mContext, LoginInActivity.class);
                    startActivity(intent);
                    ((MainActivity) mContext).finish();
                }
            });
            builder.show();


        }
    }

    /**
     * Any request failure only shows the exception's message; mType and mClickInfo keep their
     * values.
     */
    @Override
    public void onError(ApiException exception) {
        AppUtils.showToast(exception.getErrorMessage());
    }

    /**
     * Chooses the prompt from the account snapshot: the login dialog when there is no account,
     * otherwise the VIP dialog.
     */
    private void tipsPay() {
        if (mAccount == null) {//没有登陆，弹出登陆
            showLoginDialog(mContext);
        } else {//用户登陆，弹出充值
            showVipDialog(mContext);
        }

    }
}
