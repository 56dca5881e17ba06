// Stand-in for zxing-lite 1.x com.king.zxing.CaptureHelper: scan options. No camera frames are decoded here, so
// the options have nothing to act on.
package com.king.zxing;

public class CaptureHelper {
    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        return this;
    }
}
