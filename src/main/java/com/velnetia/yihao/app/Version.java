/*
 * Checks a remote server for a newer app build and, if one exists, asks the user to update through
 * the browser. checkIsNeedUpdate fetches the JSON on a worker thread and posts the raw text to
 * versionInfoHandler. The handler parses it, stores the link, version code and must-update flag in
 * fields, then calls promptUpdateIfNewer. The dialog buttons read those same fields.
 */
package com.velnetia.yihao.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.velnetia.yihao.BuildConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 本类用于版本更新（App外部更新方式）
 */
public class Version {
    private final String LOG_TAG = "VersionManager";
    /**
     * The server base comes from the system property yihao.update.server when it is set, otherwise
     * from the default shown.
     */
    private final String CHECK_VERSION__URL = System.getProperty("yihao.update.server", "https://app-server.example") + "/index.php/app/version/getAppVersion";

    /**
     * Read when the user declines; the value 1 makes declining close the app.
     */
    private Integer ismust;
    private Context context;
    private String versiondesc;
    private int versioncode;
    private String versionname;
    private String versiondownloadurl;
    private String saveApkPath;
    private String saveApkFileName;


    public Version(Context context) {
        this.context = context;
    }

    /***
     * 新开启一个子线程检查是否需要更新
     */
    public void checkIsNeedUpdate() {
        // The network request runs off the main thread, since Android rejects network access on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String info = getVersionInfo();
                // A blank reply posts nothing, so no dialog appears. getVersionInfo returns a
                // blank reply when the request fails before any data arrives.
                if (info != null && !"".equals(info.trim())) {
                    Message msg = versionInfoHandler.obtainMessage();
                    msg.obj = info;
                    versionInfoHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * 解析获取到的版本数据
     */
    private Handler versionInfoHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that constructs this Version,
        // so parsing and the dialog run on that thread.
        public void handleMessage(Message msg) {
            String jsonStr = (String) msg.obj;
            try {
                // Expects a body shaped like
                // {"data":{"android_link":...,"android_version":...,"android_ismust":...}}. Any
                // parse or lookup failure is printed, and no prompt is shown.
                JSONObject jsonObject = JSONObject.parseObject(jsonStr).getJSONObject("data");
                versiondownloadurl = jsonObject.getString("android_link");
                versioncode = jsonObject.getInteger("android_version");
                ismust=jsonObject.getInteger("android_ismust");
                Log.v(LOG_TAG, " versioncode: " + versioncode);
                promptUpdateIfNewer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 启动浏览器进行下载
     */
    private void openBrowser() {
        // An empty link does nothing: the dialog has already closed, and the app keeps running.
        if (!versiondownloadurl.equals("")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(versiondownloadurl);
            intent.setData(content_url);
            context.startActivity(intent);
            // The process ends right after the link is handed to the browser.
            System.exit(0);
        }

    }


    /**
     * 判断是否最新版本
     *
     * @return boolean true:最新版本 false:不是最新版本
     */
    private boolean isLastVersion() {
        int curVer = BuildConfig.VERSION_CODE;
        Log.v(LOG_TAG, " curVer: " + curVer);
        // Example: installed code 12 and server code 13 gives false, so the prompt shows. A server
        // code of 12 or lower gives true.
        if (curVer >= versioncode) {
            return true;
        }
        return false;
    }


    /**
     * 执行版本更新逻辑
     */
    private void promptUpdateIfNewer() {
        // The dialog is not cancelable, so the back key and outside taps cannot dismiss it. The
        // user must pick one of the two buttons.
        if (!isLastVersion()) {
            //提示需要更新的消息Dialog
            new AlertDialog.Builder(context).setTitle("提示")
                    .setMessage("App有更新，是否现在更新？")
                    .setPositiveButton("立即更新"
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openBrowser();
                                }
                            })
                    //强制更新时退出应用
                    .setNegativeButton("下次再说",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (ismust == 1){
                                        System.exit(0);
                                    }
                                }
                            }).setCancelable(false).create().show();

        }
    }

    /**
     * 获取最新版本信息（通过HttpURLConnection发送请求）
     *
     * @return 版本信息
     */
    private String getVersionInfo() {

        StringBuffer sb = new StringBuffer();
        HttpURLConnection urlConn = null;
        InputStream is = null;

        try {
            URL url = new URL(CHECK_VERSION__URL);
            urlConn = (HttpURLConnection) url.openConnection();
            urlConn.setRequestMethod("GET");
            is = urlConn.getInputStream();
            InputStreamReader reader = new InputStreamReader(is, "UTF-8");

            char[] b = new char[1024];
            int len = 0;
            // Reads in 1024-char chunks until the end of the stream. If a read fails partway, the
            // text appended so far is still returned.
            while ((len = reader.read(b)) != -1) {
                sb.append(b, 0, len);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }
        return sb.toString();
    }

}
