/* Stand-in for Tencent IM SDK v4 TIMMessageListener: new messages for the logged-in account, on the main looper. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    void onNewMessages(List<TIMMessage> msgs);
}
