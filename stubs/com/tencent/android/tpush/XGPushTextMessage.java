/* Stand-in for TPNS's XGPushTextMessage: a pass-through (text) message; the app's content is JSON. */
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private final String content;

    XGPushTextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
