/* Stand-in for LiteAV's ITXLivePlayListener: player events (see TXLiveConstants) and network status. */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
