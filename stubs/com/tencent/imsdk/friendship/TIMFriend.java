/* Stand-in for Tencent IM SDK v4 friendship.TIMFriend: a friend relation; the app only names the type. */
package com.tencent.imsdk.friendship;

public class TIMFriend {
}
