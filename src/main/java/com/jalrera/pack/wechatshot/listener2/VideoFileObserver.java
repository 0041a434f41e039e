package com.jalrera.pack.wechatshot.listener2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.FileObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Watches videoDir for CREATE events. A new .mp4 is overwritten with videoPath's bytes; any other
 * new file is overwritten with a JPEG frame.
 */
public class VideoFileObserver extends FileObserver {
    private boolean isVideo = false;

    String videoDir;
    private String videoPath;
    /**
     * saved ends watching after the first .mp4; frameSaved limits the JPEG to the first non-.mp4
     * file.
     */
    private boolean saved = false;
    private boolean frameSaved = false;
    SaveCallback listener;

    Context context;

    public interface SaveCallback {
        void onSaved();

    }

    public VideoFileObserver(String videoDir, String videoPath, boolean video, SaveCallback listener,
                             Context context) {
        super(videoDir, FileObserver.CREATE);
        this.videoDir = videoDir;
        this.videoPath = videoPath;
        this.listener = listener;
        this.context = context;
        saved = false;
        frameSaved = false;
        this.isVideo = video;
    }

    private synchronized File createFile(String fileName) {
        // The path from onEvent is relative to the watched directory, hence the join. Delete and
        // recreate leaves an empty file to write into.
        File file = new File(videoDir + "/" + fileName);

        if (file.exists()) {
            file.delete();
        }

        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    private void copyVideo(File file) {

        try {
            File videof = new File(videoPath);

            try (FileInputStream fis = new FileInputStream(videof);
                 FileOutputStream out = new FileOutputStream(file)) {// 实例化一个文件输出流
                // The whole source file is held in memory at once.
                int i = fis.available();
                byte[] b = new byte[i];// 定义一个字节数组用来存储流中的字节信息
                fis.read(b);// 从输入流中将最多b.length个字节的数据读入一个byte数组中，并返回读入的字节数
                out.write(b);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveFrame(File file) {
        Bitmap bitmap;
        try {

            if (isVideo) {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(videoPath);
                // Time is in microseconds, so this takes the sync frame closest to the start.
                bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);// 获取视频的一帧

            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 uses 2 bytes per pixel instead of 4, which halves bitmap memory.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(videoPath, options);
            }
            // A null bitmap throws here and is caught below, leaving the created file empty.
            System.out.println("dev" + "---test" + "After" + bitmap.getHeight());

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(baos.toByteArray());
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //重写onEvent方法
    @Override
    public void onEvent(int event, String path) {

        switch (event) {

            case FileObserver.CREATE://文件创建事件
                // Recreating the file raises another CREATE for the same name; these flags make
                // that event do nothing.
                if (!saved) {
                    if (path.endsWith(".mp4")) {
                        //耗时
                        copyVideo(createFile(path));
                        saved = true;
                        stopWatching();
                        // FileObserver delivers events on its own background thread, so this
                        // callback is not on the main thread.
                        listener.onSaved();
                    } else {
                        if (!frameSaved){
                            saveFrame(createFile(path));
                            frameSaved = true;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
