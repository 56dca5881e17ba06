package com.velnetia.yihao.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.velnetia.yihao.dao.PayResult;

import java.util.Map;

/**
 * Alipay payment of an order string signed by the backend. PayTask blocks, so it runs on a worker
 * thread; the result comes back on the main thread. Only resultStatus "9000" counts as paid.
 */
public class AliPayUtils {

    public interface OnAliPayCallBack {
        void onPaySuccess();

        void onPayError(PayResult payResult);
    }

    private static final String PAY_SUCCESS = "9000";
    private OnAliPayCallBack onAliPayCallBack;

    public AliPayUtils setOnAliPayCallBack(OnAliPayCallBack onAliPayCallBack) {
        this.onAliPayCallBack = onAliPayCallBack;
        return this;
    }

    public void toPay(Activity activity, String orderInfo) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            PayResult payResult = new PayResult(result);
            LogUtils.e("AliPay", "result:" + payResult);
            main.post(() -> {
                if (onAliPayCallBack == null) return;
                if (TextUtils.equals(payResult.getResultStatus(), PAY_SUCCESS)) {
                    onAliPayCallBack.onPaySuccess();
                } else {
                    onAliPayCallBack.onPayError(payResult);
                }
            });
        }).start();
    }
}
