/* Stand-in for TUIKit's ITitleBarLayout: a title bar whose titles are set by position. */
package com.tencent.qcloud.tim.uikit.base;

public interface ITitleBarLayout {
    enum POSITION { LEFT, MIDDLE, RIGHT }

    void setTitle(String title, POSITION position);
}
