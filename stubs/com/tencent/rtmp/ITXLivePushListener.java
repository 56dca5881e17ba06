/* Stand-in for LiteAV's ITXLivePushListener: the app only ever passes null to setPushListener. */
package com.tencent.rtmp;

public interface ITXLivePushListener {
}
