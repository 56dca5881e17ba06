// Stand-in for zxing-lite 1.x com.king.zxing.camera.CameraManager: hands out the back camera (opened on first use).
package com.king.zxing.camera;

import android.hardware.Camera;

public class CameraManager {
    private final OpenCamera openCamera = new OpenCamera();

    public OpenCamera getOpenCamera() {
        return openCamera;
    }

    public void closeDriver() {
        if (openCamera.camera != null) openCamera.camera.release();
        openCamera.camera = null;
    }

    public static class OpenCamera {
        Camera camera;

        public Camera getCamera() {
            if (camera == null) camera = Camera.open();
            return camera;
        }
    }
}
