/*
 * Image helpers for an Android app: composing bitmaps (centered overlay, QR code, rounded
 * thumbnails, nine-patch framing, text cards), compressing a picked image into a small JPEG file,
 * and reading MediaStore images into named groups. setFramedImage, setSmallFramedImage and
 * setCardImage pick their source by trying Integer.parseInt on backgroundUrl: a number is used as
 * a resource id, anything else goes to an asynchronous Glide load. The framed results pass through
 * applyNinePatchFrame and then applyNinePatchBorder, and cards go through drawCard.
 * loadImageFolders fills the caller's map and then hands it to buildFolderItems. Most methods read
 * WeChatApp.appContext, so it must be set before they are called.
 */
package com.jalrera.pack.wechatshot.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.entity.FolderItem;
import com.jalrera.pack.wechatshot.entity.ImageItem;
import com.jalrera.pack.wechatshot.entity.MarkInfo;
import com.jalrera.pack.wechatshot.entity.ShotTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields, so calls share no state beyond the caller's arguments
 * and the application context.
 */
public class ImageUtils {

    /**
     * Returns a new ARGB_8888 bitmap the size of bottom. top is drawn over its center, shrunk by a
     * power of two until it fits within a fifth of each of bottom's sides. Neither input bitmap is
     * drawn into.
     */
    public static Bitmap overlayBitmap(Bitmap bottom, Bitmap top) {
        int bw = bottom.getWidth();
        int bh = bottom.getHeight();
        int tw = top.getWidth();
        int th = top.getHeight();
        Bitmap newPic = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newPic);
        cv.drawBitmap(bottom, 0, 0, null);
        // Saving before the scale lets the restore below undo it, so the scale only applies to the
        // drawing of top.
        cv.save(Canvas.ALL_SAVE_FLAG);
        float i = 1;
        // tw / i is float division but bw / 5 is integer division. Example: bottom 1000x1000, top
        // 500x300, limit 200: i=1 gives 500>200, i=2 gives 250>200, i=4 gives 125 and 75, so the
        // loop stops and top is drawn at a quarter of its size.
        while((tw / i > bw / 5) || (th / i > bh / 5)) {
            i *= 2;
        }
        // The pivot is bottom's center. Top's unscaled rectangle is centered there too, so after
        // scaling it stays centered (up to integer rounding of the offsets).
        cv.scale(1.0f/i, 1.0f/i, bw / 2, bh / 2);
        cv.drawBitmap(top, (bw - tw) / 2, (bh - th) / 2, null);
        cv.restore();
        return newPic;
    }

    /**
     * Encodes content as a QR code of exactly width x height pixels with a UTF-8 character set
     * hint. Returns null if ZXing throws WriterException.
     */
    public static Bitmap createQrCode(String content, int width, int height) {
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules get pixel value 0, which shows as black in RGB_565 because that
                    // format stores no alpha. Unset modules become opaque white.
                    if (bitMatrix.get(x, y))
                        pixels[y * width + x] = 0;
                    else
                        pixels[y * width + x] = 0xffffffff;
                }
            }
            // The pixel array is row-major with stride width, which matches the y * width + x
            // indexing above.
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException writerException) {
            writerException.printStackTrace();
        }
        return null;
    }

    /**
     * Produces a 167 dp square: a rounded rectangle with corner radius borderSize, filled by the
     * whole bitmap scaled to the square. In drawBitmap, rectDest is the source region (the full
     * bitmap) and rectSrc is the target square.
     */
    public static Bitmap makeRoundedThumbnail(Bitmap bitmap, int borderSize, int borderColor) {
        final int width = AppUtils.dpToPx(167);
        final int height = AppUtils.dpToPx(167);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        final Rect rectSrc = new Rect(0, 0, width, height);
        final Rect rectDest = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        // Clearing to transparent means pixels outside the rounded rectangle have no alpha. SRC_IN
        // then drops the bitmap there, which gives the rounded corners.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(borderColor);
        final RectF rectF = new RectF(rectSrc);
        canvas.drawRoundRect(rectF, borderSize, borderSize, paint);
        // With SRC_IN the bitmap replaces the fill wherever the fill is opaque, so borderColor
        // only matters through its alpha channel.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rectDest, rectSrc, paint);
        return output;
    }

    /**
     * Stretches frame as a nine-patch to width x height and draws photo through SRC_IN, so the
     * photo takes the frame's opaque shape. frame needs a nine-patch chunk from getNinePatchChunk,
     * as a bitmap decoded from a .9 resource has. The whole photo is scaled onto the output; the
     * names of the two rects are reversed as in makeRoundedThumbnail.
     */
    public static Bitmap applyNinePatchFrame(Bitmap frame, Bitmap photo, int width, int height) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        final Rect rectSrc = new Rect(0, 0, width, height);
        final Rect rectDest = new Rect(0, 0, photo.getWidth(), photo.getHeight());
        paint.setAntiAlias(true);
        NinePatch patch = new NinePatch(frame, frame.getNinePatchChunk(), null);
        patch.draw(canvas, rectSrc);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(photo, rectDest, rectSrc, paint);
        return output;
    }

    /**
     * Decodes in two passes. type 0 treats imagePath as a content URI string read through the
     * content resolver; any other value treats it as a file path. It writes a JPEG of about 100 KB
     * or less to compressPath and returns the downsampled bitmap. It returns null if decoding
     * yields nothing or runs out of memory.
     */
    public static Bitmap compressImage(String imagePath, String compressPath, int type) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds pass only fills outWidth and outHeight; no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        // RGB_565 carries over to the second pass and uses two bytes per pixel instead of four.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        try {
            if (type == 0) {
                // The stream is opened once per pass because the first decode consumes it.
                InputStream in = WeChatApp.appContext.getContentResolver()
                        .openInputStream(Uri.parse(imagePath));
                try {
                    BitmapFactory.decodeStream(in, null, options);
                } finally {
                    closeQuietly(in);
                }
            } else {
                BitmapFactory.decodeFile(imagePath, options);
            }
        } catch (FileNotFoundException e) {
            MobclickAgent.reportError(WeChatApp.appContext, "文件未找到");
            AppUtils.showToast("文件未找到");
        } catch (Exception e) {
            MobclickAgent.reportError(WeChatApp.appContext, e.getMessage() + "压缩图片失败");
        }
        // 按 480x800 计算采样率
        float hh = 800f;
        float ww = 480f;
        float opw = options.outWidth;
        float oph = options.outHeight;
        int be = 1;
        // Square images take the width branch. If the bounds pass failed, be stays 1.
        if (opw >= oph && opw > ww) {
            // Example: 3000x2000 takes this branch, and Math.round(3000 / 480f) = round(6.25) = 6.
            // A 1080x2400 portrait takes the next branch with round(2400 / 800f) = 3.
            be = Math.round(options.outWidth / ww);
        } else if (opw < oph && oph > hh) {

            be = Math.round(options.outHeight / hh);

        }
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        // Turning bounds-only off makes the second pass decode pixels at the chosen sample size.
        options.inJustDecodeBounds = false;

        try {
            if (type == 0) {
                InputStream in = WeChatApp.appContext.getContentResolver()
                        .openInputStream(Uri.parse(imagePath));
                try {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                } finally {
                    closeQuietly(in);
                }
            } else {
                bitmap = BitmapFactory.decodeFile(imagePath, options);
            }

            // A null decode returns before anything is written to compressPath.
            if (bitmap == null) {
                return bitmap;
            }
        }catch (FileNotFoundException FNE){
            AppUtils.showToast("文件未找到");
            return null;
        } catch (OutOfMemoryError oe1) {
            MobclickAgent.reportError(WeChatApp.appContext, "压缩图片导致的OOM" + oe1.getMessage());
            return null;
        }

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // This encodes once at full quality to measure the size in memory before deciding
            // whether to lower it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

        try {
            // 质量压缩到 100KB 以内后写入文件
            if (byteArrayOutputStream.toByteArray().length / 1024 > 100) {
                float q = 100;
                // The check uses whole kilobytes, so the loop stops once the buffer is under 101 *
                // 1024 = 103424 bytes. Its first pass encodes at quality 100 again, so lower
                // qualities start on the second pass: 90, then 80, and so on.
                while (byteArrayOutputStream.toByteArray().length / 1024 > 100) {
                    byteArrayOutputStream.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, (int) q, byteArrayOutputStream);
                    q -= 10;
                }
            }
                try {
                    // Any existing file is deleted and recreated, so the buffer replaces it
                    // completely rather than appending.
                    File file = new File(compressPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        fos.write(byteArrayOutputStream.toByteArray());
                        fos.flush();
                    }
                } catch (FileNotFoundException e) {
                    // Write failures are only printed; the method still returns the decoded bitmap
                    // even when no file was written.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        } catch (OutOfMemoryError oe) {
            MobclickAgent.reportError(WeChatApp.appContext, "压缩图片OOM异常");

            bitmap = null;
        }
        // The returned bitmap is the sampled decode; the JPEG quality applied to the file does not
        // change its pixels.
        return bitmap;
    }

    /**
     * Ignores null and swallows IOException from close, so a failing close inside a finally block
     * does not replace the decode result.
     */
    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Returns "" on any exception. It returns the marker "garllery3d" for gallery3d URIs that
     * expose DISPLAY_NAME, and also when the cursor is null or empty but the URI is non-empty.
     * Callers must check for that marker before treating the result as a file path.
     */
    public static String getImagePath(RxAppCompatActivity activity, Uri uri) {
        String path = "";
        try {
            // managedQuery gives a cursor whose lifetime is managed by the activity, which is why
            // it is not closed here.
            Cursor cursor = activity.managedQuery(uri, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                // The index is discarded. The call only throws IllegalArgumentException when the
                // DATA column is missing, which the catch below turns into an empty result.
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            }
            if (cursor != null && cursor.moveToFirst()) {
                int pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (uri.toString().startsWith("content://com.google.android.gallery3d")) {
                    // Only the presence of the DISPLAY_NAME column is checked; its value is never
                    // read.
                    path = (cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME) == -1) ? "" : "garllery3d";
                } else {
                    path = cursor.getString(pathIndex);
                }
            } else if (uri != null && uri.toString().length() > 0) {
                path = "garllery3d";
            }
        } catch (Exception e) {
        }
        return path;
    }

    /**
     * Groups MediaStore images by BUCKET_DISPLAY_NAME, newest first by DATE_ADDED. Each ImageItem
     * gets the row's id and path. An empty or null cursor returns an empty map.
     */
    public static HashMap<String, ArrayList<ImageItem>> getImageBuckets() {
        final HashMap<String, ArrayList<ImageItem>> mGruopMap = new HashMap<String, ArrayList<ImageItem>>();
        String[] projection =
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor photoCursor =
                WeChatApp.appContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        ArrayList<ImageItem> list;
        if (photoCursor != null && photoCursor.moveToFirst()) {
            int photoIDIndex = photoCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int photoPathIndex = photoCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int photoNameIndex = photoCursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int photoBucketId = photoCursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            // This index is looked up with the same DATA column as the path, so thumbPath always
            // equals path.
            int photoBucketPath = photoCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            do {
                String _id = photoCursor.getString(photoIDIndex);
                String path = photoCursor.getString(photoPathIndex);
                String bucketName = photoCursor.getString(photoNameIndex);
                String bucketId = photoCursor.getString(photoBucketId);
                String thumPath = photoCursor.getString(photoBucketPath);
                Log.i("dev---------photoInfo", _id + ", bucketId: " + bucketId + " path:" + path + " bucket: " + bucketName + "---thumPath" + thumPath);
                // The key is the bucket display name, not BUCKET_ID, so folders with the same name
                // in different places end up in one list.
                if (mGruopMap.containsKey(bucketName)) {
                    list = mGruopMap.get(bucketName);
                } else {
                    list = new ArrayList<ImageItem>();
                    mGruopMap.put(bucketName, list);
                }
                ImageItem imageItem = new ImageItem();
                imageItem.path = path;
                imageItem.thumbPath = thumPath;
                imageItem.id = _id;
                list.add(imageItem);
            } while (photoCursor.moveToNext());
        }
        // The cursor is closed on normal return; an exception thrown inside the loop would skip
        // this.
        if (photoCursor != null) {
            photoCursor.close();
        }
        return mGruopMap;
    }

    /**
     * Makes one FolderItem per map entry, with the entry's list as its photos and the list size as
     * its count. The entry whose key equals the all_photos string is flagged and inserted at index
     * 0. Other entries follow in HashMap iteration order, which is not defined.
     */
    private static List<FolderItem> buildFolderItems(HashMap<String, List<String>> folderDocs) {
        List<FolderItem> items = new ArrayList<FolderItem>();
        for (Map.Entry<String, List<String>> entry : folderDocs.entrySet()) {
            FolderItem folder = new FolderItem();
            String key = entry.getKey();
            if (key.equals(WeChatApp.appContext.getString(R.string.all_photos))) {
                folder.setAllPhotos(true);
            } else {
                folder.setAllPhotos(false);
            }
            List<String> values = entry.getValue();
            folder.setName(key);
            folder.setCount(values.size());
            folder.setPhotos(values);
            if (key.equals(WeChatApp.appContext.getString(R.string.all_photos))) {
                items.add(0, folder);
            } else {
                items.add(folder);
            }
        }
        return items;
    }

    /**
     * Broadcasts a media-scanner request for the file's URI so the system media index can pick up
     * a newly written or changed file.
     */
    public static void scanMediaFile(Context context, final File targetFile) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(targetFile);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * A numeric backgroundUrl is decoded as a resource and framed at 145x112 dp; this path also
     * changes the view's layout params object. Any other value is loaded by Glide and framed later
     * on the main thread, at a size chosen from the image's aspect ratio, without touching the
     * layout params.
     */
    public static void setFramedImage(ImageView imageView, Context mContext, String backgroundUrl, Bitmap mFrameBitmap) {
        try {
            // The parse is the branch test. Integer.parseInt also throws NumberFormatException for
            // null, so a null backgroundUrl goes to Glide.
            int resId = Integer.parseInt(backgroundUrl);
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
            ViewGroup.LayoutParams layoutParams;
            layoutParams = imageView.getLayoutParams();
            layoutParams.height = AppUtils.dpToPx(112);
            layoutParams.width = AppUtils.dpToPx(145);
            bitmap = applyNinePatchFrame(mFrameBitmap, bitmap, layoutParams.width, layoutParams.height);
            // The frame pass clips the photo to the frame's shape. The border pass redraws the
            // frame and insets that result by one pixel, so the frame's edge stays visible.
            bitmap = applyNinePatchBorder(mFrameBitmap, bitmap, layoutParams.width, layoutParams.height);
            imageView.setImageBitmap(bitmap);
        } catch (NumberFormatException e) {
            Glide
                    .with(mContext)
                    .load(backgroundUrl)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap bitmap,
                                      GlideAnimation<? super Bitmap> glideAnimation) {
                            int bitWidth = bitmap.getWidth();
                            int bitHeigh = bitmap.getHeight();
                            DecimalFormat df = new DecimalFormat("#.00");
                            double wdy = (double) bitHeigh / bitWidth;
                            double hdw = (double) bitWidth / bitHeigh;
                            // Both ratios are rounded to two decimals by formatting and parsing
                            // them back. Example: 1000x1400 gives wdy 1.4, below 1.5, so the
                            // 145x112 dp size applies. 1000x1600 gives 1.6 and falls to the tall
                            // 80x150 dp size.
                            wdy = Double.parseDouble(df.format(wdy));
                            hdw = Double.parseDouble(df.format(hdw));
                            // The four branches below cover equal, taller and wider images, so
                            // these starting values are always replaced.
                            int height = 149;
                            int width = 145;
                            if (bitWidth == bitHeigh) {
                                height = AppUtils.dpToPx(149);
                                width = AppUtils.dpToPx(145);
                            } else if (wdy < 1.5 && bitHeigh > bitWidth || hdw < 1.5 && bitWidth > bitHeigh) {
                                height = AppUtils.dpToPx(112);
                                width = AppUtils.dpToPx(145);
                                System.out.println("normal-----------------width =" + bitWidth + "height=" + bitHeigh);
                            } else if (bitHeigh > bitWidth) {

                                height = AppUtils.dpToPx(150);
                                width = AppUtils.dpToPx(80);
                                System.out.println("Heightnormal-----------------width =" + bitWidth + "height=" + bitHeigh);
                            } else if (bitWidth > bitHeigh) {
                                height = AppUtils.dpToPx(99);
                                width = AppUtils.dpToPx(144);
                                System.out.println("Widthnormal-----------------width =" + bitWidth + "height=" + bitHeigh);
                            }

                            // Seven extra pixels are added to the chosen width for both passes, so
                            // the frame and border outputs match in size.
                            bitmap = applyNinePatchFrame(mFrameBitmap, bitmap, width + 7, height);
                            bitmap = applyNinePatchBorder(mFrameBitmap, bitmap, width + 7, height);

                            imageView.setImageBitmap(bitmap);

                        }

                    });
        }


    }

    /**
     * Which path runs depends on backgroundUrl. On the non-numeric path, Glide loads the icon from
     * info.getIconImagePath() instead.
     */
    public static void setCardImage(final ImageView imageView, final Bitmap coverBitmap, final MarkInfo markInfo, final ShotTask info, final int fontColor, String backgroundUrl) {
        try {
            // On this path the decoded resource, not info's icon path, is the bitmap drawCard uses
            // as the icon.
            int resId = Integer.parseInt(backgroundUrl);
            Bitmap bitmap = BitmapFactory.decodeResource(WeChatApp.appContext.getResources(), resId);
            Bitmap resizeBitmap = drawCard(coverBitmap, markInfo, info, bitmap, fontColor);
            imageView.setImageBitmap(resizeBitmap);
        } catch (NumberFormatException e) {
            // Glide is given the application context, so the load is tied to the app rather than
            // any screen's lifecycle. The view is updated whenever the bitmap arrives.
            Glide.with(WeChatApp.appContext).load(info.getIconImagePath()).asBitmap().into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap bitmap,
                              GlideAnimation<? super Bitmap> glideAnimation) {

                    Bitmap resizeBitmap = drawCard(coverBitmap, markInfo, info, bitmap, fontColor);
                    imageView.setImageBitmap(resizeBitmap);

                }

            });
        }
    }

    /**
     * Appends to mFolders without clearing it. The all_photos key is overwritten with a new list,
     * while lists already in folderDocs for other keys are appended to. Nothing is added when the
     * query returns a null cursor.
     */
    public static void loadImageFolders(List<FolderItem> mFolders, HashMap<String, List<String>> folderDocs) {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor mCursor = WeChatApp.appContext.getContentResolver().query(mImageUri, null, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        ArrayList<String> mAllPhotos;
        if (mCursor != null) {
            mAllPhotos = new ArrayList<String>();
            folderDocs.put(WeChatApp.appContext.getString(R.string.all_photos), mAllPhotos);
            while (mCursor.moveToNext()) {
                // 获取图片的路径
                String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // 获取该图片的父路径名
                folderDocs.get(WeChatApp.appContext.getString(R.string.all_photos)).add(path);
                // Folders are keyed by the parent directory's name only, so same-named directories
                // on different paths share one list.
                File parentFile = new File(path).getParentFile();
                String parentName = parentFile.getName();
                List<String> children = null;
                if (folderDocs.containsKey(parentName)) {
                    children = folderDocs.get(parentName);
                    children.add(path);
                } else {
                    children = new ArrayList<String>();
                    children.add(path);
                    folderDocs.put(parentName, children);
                }
            }

            mCursor.close();
            // Every row has been added to both the all-photos list and its directory list before
            // the FolderItems are built.
            mFolders.addAll(buildFolderItems(folderDocs));
        }
    }

    /**
     * Draws a 167 dp rounded rectangle in borderColor and scales the whole bitmap into the square
     * from 6 dp to 161 dp. That leaves a 6 dp border on every side: 161 + 6 = 167. No transfer
     * mode is set, so the bitmap keeps square corners over the colored fill.
     */
    public static Bitmap makeRoundedBorderThumbnail(Bitmap bitmap, int borderSize, int borderColor) {
        final int width = AppUtils.dpToPx(167);
        final int height = AppUtils.dpToPx(167);
        final int dstWidth = AppUtils.dpToPx(161);
        final int dstHeight = AppUtils.dpToPx(161);
        final int dstStart = AppUtils.dpToPx(6);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        final Rect rectSrc = new Rect(0, 0, width, height);
        final Rect rectDest = new Rect(dstStart, dstStart, dstWidth, dstHeight);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(borderColor);
        final RectF rectF = new RectF(rectSrc);
        canvas.drawRoundRect(rectF, borderSize, borderSize, paint);

        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rectDest, paint);
        return output;
    }

    /**
     * The nine-patch frame fills the output, and the photo is drawn one pixel in from each edge,
     * shrinking it by two pixels per dimension. The source rect assumes photo is width x height,
     * as it is when it comes from applyNinePatchFrame with the same size.
     */
    public static Bitmap applyNinePatchBorder(Bitmap frame, Bitmap photo, int width, int height) {

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();

        final Rect rectSrc = new Rect(0, 0, width, height);
        final Rect rectDest = new Rect(1, 1, width - 1, height - 1);

        paint.setAntiAlias(true);
        NinePatch patch = new NinePatch(frame, frame.getNinePatchChunk(), null);
        patch.draw(canvas, rectSrc);
        canvas.drawBitmap(photo, rectSrc, rectDest, paint);
        return output;
    }

    /**
     * Renders the card in this order: cover, title, optional icon, number text, then an optional
     * code image. The size is half of each cover dimension (integer division first), passed
     * through AppUtils.dpToPx. One Paint is reused throughout, so a shadow layer set here stays on
     * for every later draw.
     */
    private static Bitmap drawCard(Bitmap coverBitmap, MarkInfo markInfo, ShotTask info, Bitmap fontBitmap, int fontColor) {
        int width, height;
        width = AppUtils.dpToPx(coverBitmap.getWidth() / 2);
        height = AppUtils.dpToPx(coverBitmap.getHeight() / 2);
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        if (markInfo.isShader()) {
            paint.setAlpha(0xff);
            paint.setShadowLayer(5.0f, 5.0f, 10.0f, Color.BLACK);
        }
        final Rect rc = new Rect(0, 0, coverBitmap.getWidth(), coverBitmap.getHeight());
        final Rect rc2 = new Rect(0, 0, width, height);
        // The cover is scaled from its full pixel bounds onto the whole result canvas.
        canvas.drawBitmap(coverBitmap, rc, rc2, paint);
        paint.setColor(fontColor);
        paint.setTextSize(AppUtils.dpToPx(info.getTitleSize()));
        // Substring checks on the template path are broad; for example, any path containing "15"
        // matches "5" and takes the positioned branch below.
        if (!info.getIsModifyCode() && info.getTitleX() != 0 && !info.getTemplateImagePath().contains("11") && !info.getTemplateImagePath().contains("5")) {
            // 文字水平居中
            canvas.drawText(markInfo.getTitleStr(), width / 2 - paint.measureText(markInfo.getTitleStr()) / 2.0F, AppUtils.dpToPx(info.getTitleY()) + AppUtils.dpToPx(info.getTitleSize()), paint);
        } else {
            canvas.drawText(markInfo.getTitleStr(), AppUtils.dpToPx(info.getTitleX()), AppUtils.dpToPx(info.getTitleY()) + AppUtils.dpToPx(info.getTitleSize()), paint);

        }

        if (markInfo.isShowIcon()) {
            // The icon is drawn at its own pixel size at (iconX, iconY), unscaled.
            canvas.drawBitmap(fontBitmap, AppUtils.dpToPx(info.getIconX()), AppUtils.dpToPx(info.getIconY()), paint);
        }

        paint.setTextSize(AppUtils.dpToPx(info.getWxSize()));
        paint.setColor(fontColor);
        canvas.drawText(markInfo.getWeNumberStr(), AppUtils.dpToPx(info.getWxX()), AppUtils.dpToPx(info.getWxY()) + AppUtils.dpToPx(info.getWxSize()), paint);

        canvas.save();
        // Only templates with isModifyCode get a 92 dp square image, drawn at (wximgX, wximgY). It
        // uses the picked code image when a path is set, otherwise the bundled code image.
        if (info.getIsModifyCode() && markInfo.getCodeImagePath() != null) {
            // decodeFile returns null for a missing or unreadable file, so the bundled code image
            // is used instead.
            Bitmap bitmap = BitmapFactory.decodeFile(markInfo.getCodeImagePath());
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(WeChatApp.appContext.getResources(), R.mipmap.ic_create_mark_code);
            }
            // The translate is drawn under the canvas state saved above and affects only the code
            // image, since nothing is drawn after it.
            canvas.translate(AppUtils.dpToPx(info.getWximgX()), AppUtils.dpToPx(info.getWximgY()));
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, AppUtils.dpToPx(92), AppUtils.dpToPx(92)), paint);
        } else if (info.getIsModifyCode()) {
            Bitmap codeBitmap = BitmapFactory.decodeResource(WeChatApp.appContext.getResources(), R.mipmap.ic_create_mark_code);
            canvas.translate(AppUtils.dpToPx(info.getWximgX()), AppUtils.dpToPx(info.getWximgY()));
            canvas.drawBitmap(codeBitmap, new Rect(0, 0, codeBitmap.getWidth(), codeBitmap.getHeight()), new Rect(0, 0, AppUtils.dpToPx(92), AppUtils.dpToPx(92)), paint);
        }

        return resultBitmap;
    }

    /**
     * Does the same as setFramedImage with smaller sizes: 125x119 dp for a numeric resource. For
     * Glide loads it uses 125x119 for square, 120x94 for mild ratios, 98x188 for tall and 180x124
     * for wide images, each widened by 7 pixels.
     */
    public static void setSmallFramedImage(ImageView imageView, Context mContext, String backgroundUrl, Bitmap mFrameBitmap) {
        try {
            int resId = Integer.parseInt(backgroundUrl);
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
            ViewGroup.LayoutParams layoutParams;
            layoutParams = imageView.getLayoutParams();
            layoutParams.height = AppUtils.dpToPx(119);
            layoutParams.width = AppUtils.dpToPx(125);
            bitmap = applyNinePatchFrame(mFrameBitmap, bitmap, layoutParams.width, layoutParams.height);
            // The border pass uses the same width and height as the frame pass, so its one-pixel
            // inset lines up with the framed photo.
            bitmap = applyNinePatchBorder(mFrameBitmap, bitmap, layoutParams.width, layoutParams.height);
            imageView.setImageBitmap(bitmap);
        } catch (NumberFormatException e) {
            Glide
                    .with(mContext)
                    .load(backgroundUrl)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap bitmap,
                                      GlideAnimation<? super Bitmap> glideAnimation) {
                            int bitWidth = bitmap.getWidth();
                            int bitHeigh = bitmap.getHeight();
                            DecimalFormat df = new DecimalFormat("#.00");
                            double wdy = (double) bitHeigh / bitWidth;
                            double hdw = (double) bitWidth / bitHeigh;
                            wdy = Double.parseDouble(df.format(wdy));
                            // The two-decimal rounding means a ratio such as 1.499 becomes 1.5 and
                            // no longer counts as mild.
                            hdw = Double.parseDouble(df.format(hdw));
                            // As in setFramedImage, every case below replaces these starting
                            // values.
                            int height = 149;
                            int width = 145;
                            if (bitWidth == bitHeigh) {
                                height = AppUtils.dpToPx(119);
                                width = AppUtils.dpToPx(125);
                            } else if (wdy < 1.5 && bitHeigh > bitWidth || hdw < 1.5 && bitWidth > bitHeigh) {
                                height = AppUtils.dpToPx(94);
                                width = AppUtils.dpToPx(120);
                                System.out.println("normal-----------------width =" + bitWidth + "height=" + bitHeigh);
                            } else if (bitHeigh > bitWidth) {

                                height = AppUtils.dpToPx(188);
                                width = AppUtils.dpToPx(98);
                                System.out.println("Heightnormal-----------------width =" + bitWidth + "height=" + bitHeigh);
                            } else if (bitWidth > bitHeigh) {
                                height = AppUtils.dpToPx(124);
                                width = AppUtils.dpToPx(180);
                                System.out.println("Widthnormal-----------------width =" + bitWidth + "height=" + bitHeigh);
                            }

                            // Frame then border, as in the numeric branch, with seven pixels added
                            // to the width.
                            bitmap = applyNinePatchFrame(mFrameBitmap, bitmap, width + 7, height);
                            bitmap = applyNinePatchBorder(mFrameBitmap, bitmap, width + 7, height);
                            imageView.setImageBitmap(bitmap);


                        }

                    });
        }


    }
}
