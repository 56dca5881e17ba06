/* Stand-in for TUIKit's IMEventListener: IM events a screen may override (the app overrides onForceOffline). */
package com.tencent.qcloud.tim.uikit.base;

public abstract class IMEventListener {
    public void onForceOffline() {
    }
}
