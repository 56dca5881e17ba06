/* Stand-in for TPNS's XGIOperateCallback: result of a push operation (registration: data = the token). */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
