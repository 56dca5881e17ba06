/*
 * Base RxJava observer for network calls that leaves subscription and item handling to subclasses
 * and turns every failure into a toast. onError first matches the error's text against known
 * exception class names, then reads the server's message from an HTTP error body, and otherwise
 * shows a generic error. onComplete does nothing, so subclasses only need to handle items.
 */
package com.velnetia.yihao.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velnetia.yihao.utils.ToastUitl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class MyObserver<T> implements Observer<T> {

    protected Context context;
    protected Disposable disposable;

    public MyObserver(Context context) {
        this.context = context;
    }

    @Override
    public abstract void onSubscribe(Disposable disposable);

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        Log.e("Api", "------------>onError: " + e.toString());
        // The text checks run before the HttpException check, and they match anywhere in toString,
        // so a class name that appears only in the exception's message also picks the connectivity
        // toast.
        if (e.toString().contains("SocketTimeoutException")) {
            ToastUitl.showLong("连接服务器超时！");
        } else if (e.toString().contains("ConnectException")) {
            ToastUitl.showLong("连接服务器失败，请检查您当前的网络状态！");
        } else if (e.toString().contains("UnknownHostException")) {
            ToastUitl.showLong("网络连接错误！");
        } else if (e.toString().contains("JsonSyntaxException")) {
            ToastUitl.showLong("Json解析错误！");
        } else if (e instanceof HttpException) {
            try {
                // Reads the HTTP error body as JSON and shows its "message" field. If the field is
                // missing, getString throws JSONException, which is logged and shown as a
                // generic error toast.
                String err = ((HttpException) e).response().errorBody().string();
                JSONObject object = new JSONObject(err);
                String message = object.getString("message");
                Log.e("Api", "------------>message=" + message);
                // An empty message ends here with no toast at all, unlike the fallback branches.
                if (message == null || TextUtils.isEmpty(message)) {
                    return;
                }
                ToastUitl.showShort(message);
            } catch (IOException e1) {
                Log.e("Api", "------------>IOException: " + e1.toString());
                ToastUitl.showLong("网络请求错误！");
            } catch (JSONException e1) {
                Log.e("Api", "------------>JSONException: " + e1.toString());
                ToastUitl.showLong("网络请求错误！");
            }
        } else {
            // Any other error, such as a plain RuntimeException, gets the generic long toast.
            ToastUitl.showLong("网络请求错误！");
        }
    }

    @Override
    public void onComplete() {

    }
}
