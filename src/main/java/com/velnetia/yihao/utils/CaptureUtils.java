/*
 * Takes one screenshot through MediaProjection. The consent result is held in resultCode and
 * resultData until startCapture turns it into a projection mirrored onto an ImageReader. The first
 * frame that arrives is saved, every capture object is released, and then the listener runs, all
 * on one dedicated handler thread. The grant is dropped as soon as it is used, so each screenshot
 * needs a new consent round through beginScreenCapture.
 */
package com.velnetia.yihao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Screenshots through MediaProjection. beginScreenCapture asks the user; toActivityResult takes
 * the grant. Below Android 10 the capture starts at once; from 10 on it starts when
 * CaptrueService (running in the foreground) calls startCapture. One frame is saved as a PNG in
 * the app's Pictures dir, then the listener is called on a worker thread.
 */
public class CaptureUtils {

    public interface OnScreenCaptureListener {
        void onCaptureSuccess();
    }

    /**
     * toActivityResult ignores results carrying any other request code, so the activity can
     * forward all of its results to it.
     */
    private static final int REQUEST_CODE = 0x5C;
    private static CaptureUtils captureUtils;

    private Activity activity;
    private OnScreenCaptureListener listener;
    /**
     * Kept from toActivityResult until startCapture; a non-null resultData also means a grant is
     * waiting to be used.
     */
    private int resultCode;
    private Intent resultData;
    /**
     * These four live only while a capture runs and are nulled again by release.
     */
    private MediaProjection projection;
    private VirtualDisplay display;
    private ImageReader reader;
    private HandlerThread thread;

    /**
     * One instance per screen: the same activity gets the same instance back.
     */
    public static synchronized CaptureUtils getInstance(Activity activity) {
        // A different activity gets a fresh instance with no grant and no listener.
        if (captureUtils == null || captureUtils.activity != activity) {
            captureUtils = new CaptureUtils();
            captureUtils.activity = activity;
        }
        return captureUtils;
    }

    public CaptureUtils setOnScreenCaptureListener(OnScreenCaptureListener listener) {
        this.listener = listener;
        return this;
    }

    public void beginScreenCapture() {
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE);
    }

    public void toActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) return;
        if (resultCode != Activity.RESULT_OK || data == null) {
            ToastUitl.showShort("未授权截屏");
            return;
        }
        this.resultCode = resultCode;
        this.resultData = data;
        // From Android 10 on, the grant is only stored here, and startCapture has to be called
        // later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            startCapture();
        }
    }

    /**
     * Captures once with the grant taken in toActivityResult; does nothing without one.
     */
    public void startCapture() {
        if (resultData == null) return;
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        projection = manager.getMediaProjection(resultCode, resultData);
        // The grant is consumed, so a second startCapture does nothing until toActivityResult
        // stores a new one.
        resultData = null;
        if (projection == null) return;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The frame callback, the virtual display and the projection callback all run on this
        // thread, never on the main thread.
        thread = new HandlerThread("capture");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        // From Android 14 the platform requires a callback to be registered before
        // createVirtualDisplay, which is called below.
        projection.registerCallback(new MediaProjection.Callback() {
        }, handler);
        // The reader is sized to the screen; it keeps two buffers so acquireLatestImage can drop
        // an older frame in favour of the newest.
        reader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
        reader.setOnImageAvailableListener(r -> {
            Image image = r.acquireLatestImage();
            if (image == null) return;
            File file = save(image, metrics.widthPixels, metrics.heightPixels);
            // The image is closed after save has copied its pixels and before release closes the
            // reader that owns it.
            image.close();
            // Releasing after the first frame makes each grant produce exactly one screenshot.
            release();
            if (file != null && listener != null) {
                listener.onCaptureSuccess();
            }
        }, handler);
        display = projection.createVirtualDisplay("screen-capture", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, handler);
    }

    private File save(Image image, int width, int height) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        // Rows can be wider than the image. For example, width 1080 at 4 bytes per pixel with a
        // row stride of 4352 gives 32 padding bytes, which is 8 pixels.
        int rowPadding = plane.getRowStride() - plane.getPixelStride() * width;
        // The bitmap takes the padded row width so the buffer copies into it row for row; the crop
        // below then drops the padding.
        Bitmap padded = Bitmap.createBitmap(width + rowPadding / plane.getPixelStride(), height, Bitmap.Config.ARGB_8888);
        padded.copyPixelsFromBuffer(buffer);
        Bitmap bitmap = Bitmap.createBitmap(padded, 0, 0, width, height);
        // The timestamped name gives each capture its own file in the app's external Pictures
        // directory.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot_" + System.currentTimeMillis() + ".png");
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            LogUtils.e("CaptureUtils", "saved " + file.getAbsolutePath());
            return file;
        } catch (IOException e) {
            LogUtils.e("CaptureUtils", "save failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * It is synchronized and nulls every field, so a second call, such as destroy after a finished
     * capture, finds nothing left to release.
     */
    private synchronized void release() {
        if (display != null) display.release();
        if (reader != null) {
            // The frame listener is removed first so no further frame can reach save while the
            // reader closes.
            reader.setOnImageAvailableListener(null, null);
            reader.close();
        }
        if (projection != null) projection.stop();
        if (thread != null) thread.quitSafely();
        display = null;
        reader = null;
        projection = null;
        thread = null;
    }

    public void destroy() {
        release();
        resultData = null;
        listener = null;
        // This locks the same class monitor as getInstance, so the shared instance is only cleared
        // if it is still this one.
        synchronized (CaptureUtils.class) {
            if (captureUtils == this) captureUtils = null;
        }
    }
}
