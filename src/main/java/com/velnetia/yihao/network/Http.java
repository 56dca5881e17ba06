/*
 * Builds Retrofit service proxies that run over OkHttp with a disk cache, logging and extra
 * request headers. getHttp records the caller's Context and returns a lazily created singleton;
 * getInstance then asks it for an APPService on the default server. Each createBaseApi or
 * createOtherApi call builds a new OkHttpClient, pointed at the same cache directory. In the
 * application chain, the cache rewrite runs first, then logging, then the header interceptor. The
 * header interceptor lazily loads the static token, and every log line also goes to
 * LoginStatusUtils.loginOut with the registered listener.
 */
package com.velnetia.yihao.network;

import android.content.Context;
import android.text.TextUtils;

import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.utils.LogUtils;
import com.velnetia.yihao.utils.LoginStatusUtils;
import com.velnetia.yihao.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @功能 Http请求
 */
public class Http {

    //请求当前页面的context
    private static WeakReference<Context> contextWeakReference;

    /**
     * Shared static token. While it is empty, initToken retries loading it from the login data on
     * each request; once it is non-empty, it is never reloaded here.
     */
    public static String mToken = "";
    //单例
    private static Http http;
    private static Context mContext;

    /**
     * Builds a fresh client and proxy on every call; nothing is cached between calls.
     */
    public static APPService getInstance(Context context) {
        return getHttp(context).createBaseApi(APPService.class);
    }

    /**
     * Each call replaces the stored Context with the application context of the one passed in, and later builders use that
     * context's cache dir. The singleton is created without locking.
     */
    public static Http getHttp(Context context) {
        // Overwritten on every call, even after the singleton exists, so later builders use the
        // most recent caller's application context for the cache directory.
        contextWeakReference = new WeakReference<>(context);
        mContext = context.getApplicationContext();
        if (http == null) {
            http = new Http();
        }
        return http;
    }

    private final String TAGS = "HttpApi";

    // 请求头
    private Map<String, Object> headerParams = new HashMap<>();

    /**
     * At BODY level this receives headers and full bodies line by line. Each line is handed to
     * LoginStatusUtils.loginOut together with the current listener, which is null until
     * setOnLoginOutListener is called.
     */
    private HttpLoggingInterceptor.Logger httpLogger = message -> {
        LogUtils.e(TAGS, message);
        LoginStatusUtils.loginOut(message, this.onLoginOutListener);
    };

    private Interceptor xRequestedWithInterceptor = chain -> {
        return chain.proceed(chain.request().newBuilder()
                .addHeader("X-Requested-With", "XMLHttpRequest").build());
    };

    /**
     * Loads the token only when none is held and login data exists; it never clears a token held
     * in memory.
     */
    private void initToken() {
        if (TextUtils.isEmpty(mToken) && DataUtils.getLoginDatas() != null) {
            mToken = DataUtils.getLoginDatas().getToken();
        }
    }

    private Interceptor requestHeaderInterceptor = chain -> {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        // addHeader appends rather than replaces, so a header that the request already carries
        // ends up present twice.
        builder.addHeader("Content-Type", "application/form-data;charset=UTF-8");
        builder.addHeader("X-Requested-With", "XMLHttpRequest");
        builder.addHeader("Connection", "close");
        initToken();
        if (!TextUtils.isEmpty(mToken)) {
            builder.addHeader("token", mToken);
            LogUtils.e(TAGS, "token added");
        }
        Request request = builder.build();
        return chain.proceed(request);
    };

    /**
     * 设置是否需要登录
     */
    public static void setIsLogin(boolean isLogin) {
        Http.isLogin = isLogin;
    }

    /**
     * 是否需要登录
     */
    private static boolean isLogin = false;

    /**
     * 构造接口服务实例
     *
     * @return 返回接口的实现
     */
    public <T> T createBaseApi(final Class<T> tClass) {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Both builders use this same directory, so their clients share one on-disk cache
        // location.
        String cacheDirectoryPath = mContext.getCacheDir().getAbsolutePath() + File.separator + "http_cache";
        File cacheDirectory = new File(cacheDirectoryPath);
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        // Cache limit is 50 × 1024 × 1024 = 52,428,800 bytes.
        httpClient.cache(new Cache(cacheDirectory, 1024 * 1024 * 50L));
        httpClient.addInterceptor(httpCacheInterceptor);
        // Registering it as both an application and a network interceptor makes it run twice on
        // requests that reach the network, but only once when the cache answers.
        httpClient.addNetworkInterceptor(httpCacheInterceptor);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(httpLogger);
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Added before requestHeaderInterceptor, so the logged request does not yet carry the
        // token and the other added headers.
        httpClient.addInterceptor(httpLoggingInterceptor);
        httpClient.addInterceptor(requestHeaderInterceptor);
        httpClient.connectTimeout(10, TimeUnit.SECONDS);
        httpClient.readTimeout(10, TimeUnit.SECONDS);
        httpClient.writeTimeout(15, TimeUnit.SECONDS);
        httpClient.retryOnConnectionFailure(true);

        // The base URL comes from the system property yihao.server, with a fixed default when that
        // property is unset.
        return new Retrofit.Builder()
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("yihao.server", "https://api.shop.example"))
                .build().create(tClass);
    }

    /**
     * Same client setup as createBaseApi; only the base URL differs, chosen by getUrlAddress.
     */
    public <T> T createOtherApi(final Class<T> tClass, int urlType) {
        String baseUrl = getUrlAddress(urlType);
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        String cacheDirectoryPath = mContext.getCacheDir().getAbsolutePath() + File.separator + "http_cache";
        File cacheDirectory = new File(cacheDirectoryPath);
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        httpClient.cache(new Cache(cacheDirectory, 1024 * 1024 * 50L));
        httpClient.addInterceptor(httpCacheInterceptor);
        httpClient.addNetworkInterceptor(httpCacheInterceptor);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(httpLogger);
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(httpLoggingInterceptor);
        httpClient.addInterceptor(requestHeaderInterceptor);
        httpClient.connectTimeout(10, TimeUnit.SECONDS);
        httpClient.readTimeout(10, TimeUnit.SECONDS);
        httpClient.writeTimeout(15, TimeUnit.SECONDS);
        httpClient.retryOnConnectionFailure(true);

        return new Retrofit.Builder()
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build().create(tClass);
    }

    /**
     * The file's own name becomes the part's filename, and the body is sent with the
     * multipart/form-data media type.
     */
    public MultipartBody.Part createMultipartBodyPart(String key, File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), requestBody);
    }

    private Interceptor httpCacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            // When offline, a GET is rewritten to FORCE_CACHE before it proceeds; the cache keeps
            // no other method.
            if (!Utils.isNetworkAvailable() && "GET".equals(request.method())) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }

            Response response = chain.proceed(request);

            // Network state is checked again after proceed, so the Cache-Control header that gets
            // written reflects the state at response time.
            if (Utils.isNetworkAvailable()) {
                // With max-age 0, a stored response counts as stale at once, so later online
                // requests go to the server while the body is still kept for offline use.
                int maxAge = 0;
                // 有网络时 设置缓存超时时间0个小时
                response = response.newBuilder()
                        .header("Cache-Control", "public,max-age = " + maxAge)
                        .removeHeader("Pragma")                                                 // 清除头信息，因为服务器如果不支持，会返回一些干扰信息，不清除下面无法生效
                        .build();
            } else {
                // 无网络时 设置超时为4周
                int maxStale = 60 * 60 * 24 * 28;
                // maxStale is 60 × 60 × 24 × 28 = 2,419,200 seconds, which lets offline
                // FORCE_CACHE requests accept entries up to that age.
                response = response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale = " + maxStale)
                        .removeHeader("Pragma")
                        .build();
            }

            return response;
        }
    };

    /**
     * Stays null until setOnLoginOutListener is called; the logger passes the current value on
     * each log line.
     */
    private OnLoginOutListener onLoginOutListener;

    public interface OnLoginOutListener {
        void onLoginOut(String msg);
    }

    public void setOnLoginOutListener(OnLoginOutListener listener) {
        this.onLoginOutListener = listener;
    }

    /**
     * Type 0 gives an empty base URL; every other value gives the same server URL that
     * createBaseApi uses.
     */
    private String getUrlAddress(int type) {
        switch (type) {
            case 0:
                return "";
            default:
                return System.getProperty("yihao.server", "https://api.shop.example");
        }
    }
}
