// Stand-in for zxing-lite 1.x com.king.zxing.CaptureActivity. Camera scanning is a device, so this shows the
// subclass's layout and decodes no frames; onResultCallback is where a decoded scan returns ("SCAN_RESULT").
package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.king.zxing.camera.CameraManager;

public class CaptureActivity extends AppCompatActivity {
    private static final String KEY_RESULT = "SCAN_RESULT";
    private final CaptureHelper captureHelper = new CaptureHelper();
    private final CameraManager cameraManager = new CameraManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) setContentView(getLayoutId());
    }

    public int getLayoutId() {
        return 0;
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /** Returns a scanned text to the caller and closes. */
    public boolean onResultCallback(String result) {
        setResult(RESULT_OK, new Intent().putExtra(KEY_RESULT, result));
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        cameraManager.closeDriver();
        super.onDestroy();
    }
}
