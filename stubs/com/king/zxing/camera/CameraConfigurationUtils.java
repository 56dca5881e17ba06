// Stand-in for zxing-lite 1.x com.king.zxing.camera.CameraConfigurationUtils: torch on/off in camera parameters.
package com.king.zxing.camera;

import android.hardware.Camera;

import java.util.List;

public final class CameraConfigurationUtils {
    public static void setTorch(Camera.Parameters parameters, boolean on) {
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        // Unlike zxing's, this sets the mode even when the camera lists no flash modes, and it
        // does not fall back to FLASH_MODE_ON.
        if (modes == null || modes.contains(mode)) parameters.setFlashMode(mode);
    }
}
