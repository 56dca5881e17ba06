package com.velnetia.yihao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Scales a picked image down to fit a box and writes it as a JPEG into the cache dir. The
 * callback runs before scaleToJpeg returns, so callers handling several images get the files
 * in call order.
 */
public class ImageUtils {

    public interface OnImageCallBack {
        void callBack(File file);
    }

    private final Context context;
    private final OnImageCallBack callBack;

    private ImageUtils(Context context, OnImageCallBack callBack) {
        this.context = context.getApplicationContext();
        this.callBack = callBack;
    }

    public static ImageUtils getInstance(Context context, OnImageCallBack callBack) {
        return new ImageUtils(context, callBack);
    }

    /**
     * Fits the image at path into width x height px, keeping its aspect ratio; a smaller image is
     * not enlarged. An image that cannot be decoded or written is passed on as it is.
     */
    public void scaleToJpeg(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            callBack.callBack(new File(path));
            return;
        }
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        File out;
        try {
            out = File.createTempFile("img_", ".jpg", context.getCacheDir());
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
        } catch (IOException e) {
            LogUtils.e("ImageUtils", "write failed: " + e.getMessage());
            out = new File(path);
        } finally {
            bitmap.recycle();
        }
        callBack.callBack(out);
    }
}
