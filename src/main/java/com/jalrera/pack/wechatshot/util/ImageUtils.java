package com.jalrera.pack.wechatshot.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class ImageUtils {

    public static Bitmap overlayBitmap(Bitmap bottom, Bitmap top) {
        int bw = bottom.getWidth();
        int bh = bottom.getHeight();
        int tw = top.getWidth();
        int th = top.getHeight();
        Bitmap newPic = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newPic);
        cv.drawBitmap(bottom, 0, 0, null);
        cv.save(Canvas.ALL_SAVE_FLAG);
        float i = 1;
        while((tw / i > bw / 5) || (th / i > bh / 5)) {
            i *= 2;
        }
        cv.scale(1.0f/i, 1.0f/i, bw / 2, bh / 2);
        cv.drawBitmap(top, (bw - tw) / 2, (bh - th) / 2, null);
        cv.restore();
        return newPic;
    }

    public static Bitmap createQrCode(String content, int width, int height) {
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y))
                        pixels[y * width + x] = 0;
                    else
                        pixels[y * width + x] = 0xffffffff;
                }
            }
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException writerException) {
            writerException.printStackTrace();
        }
        return null;
    }
}
