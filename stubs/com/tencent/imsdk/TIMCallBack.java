/* Stand-in for Tencent IM SDK v4 TIMCallBack: result of an operation, on the main looper. */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
