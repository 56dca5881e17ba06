/*
 * RxJava transformers for network calls to compose. One pair subscribes on the io scheduler and
 * delivers on the Android main thread. The other routes any upstream error through
 * handleException, which maps it to a ResponseThrowable with a numeric code and a Chinese message
 * for the user, so downstream error handlers receive that type instead of the raw exception.
 */
package com.velnetia.yihao.helper;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Transformers shared by every request: thread switching, and turning every error into a
 * ResponseThrowable whose message is set, so error handlers can cast and read message.
 */
public class RxUtil {

    /**
     * Codes that handleException puts on the ResponseThrowable, one for each branch.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int SSL_ERROR = 1005;
    public static final int TIMEOUT_ERROR = 1006;

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Flowable counterpart of rxSchedulers, with the same threading.
     */
    public static <T> FlowableTransformer<T, T> rxFlowableSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Replaces any upstream error with a ResponseThrowable carrying a code and a readable message.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        // onErrorResumeNext replaces the failure with another error rather than a value, so
        // subscribers still get onError, now carrying the mapped throwable.
        return upstream -> upstream.onErrorResumeNext((Throwable throwable) -> Observable.error(handleException(throwable)));
    }

    public static ResponseThrowable handleException(Throwable e) {
        // Errors that are already mapped pass through unchanged, so composing exceptionTransformer
        // twice does not wrap them again.
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        ResponseThrowable ex;
        // Branches are tested top to bottom and the first match wins; for an HTTP 404 the message
        // ends with the status in parentheses, as in 网络错误(404).
        if (e instanceof HttpException) {
            ex = new ResponseThrowable(e, HTTP_ERROR);
            ex.message = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ex = new ResponseThrowable(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, TIMEOUT_ERROR);
            ex.message = "连接服务器超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponseThrowable(e, NETWORK_ERROR);
            ex.message = "连接失败，请检查您当前的网络状态";
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponseThrowable(e, SSL_ERROR);
            ex.message = "证书验证失败";
        } else {
            // The fallback keeps the original message, or toString when getMessage is null, so
            // message is never null on this path.
            ex = new ResponseThrowable(e, UNKNOWN);
            ex.message = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        return ex;
    }
}
