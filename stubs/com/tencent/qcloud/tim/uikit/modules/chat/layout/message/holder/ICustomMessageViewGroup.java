/* Stand-in for TUIKit's ICustomMessageViewGroup: where a custom message's drawer puts its view. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    /** Replaces the whole row (avatar, name, bubble); null leaves the row empty. */
    void addMessageItemView(View view);

    /** Replaces what the bubble holds. */
    void addMessageContentView(View view);
}
