/* Stand-in for Tencent IM SDK v4 TIMConversationType: one-to-one or group conversation. */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
