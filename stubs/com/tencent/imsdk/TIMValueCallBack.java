/* Stand-in for Tencent IM SDK v4 TIMValueCallBack: result of an operation with a value, on the main looper. */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
