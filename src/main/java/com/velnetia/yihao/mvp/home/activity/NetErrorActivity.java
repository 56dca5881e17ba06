/*
 * Shows a full-screen "no network" page and closes it once connectivity comes back. open uses a
 * static flag so that repeated calls start the page only once; the back button and onDestroy reset
 * that flag. onCreate registers a connectivity broadcast receiver whose callback stores the newest
 * network type and then finishes the page if isNetConnect reports a connection, and the current
 * state is read right after registering.
 */
package com.velnetia.yihao.mvp.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.velnetia.yihao.R;
import com.velnetia.yihao.utils.net.NetBroadcastReceiver;
import com.velnetia.yihao.utils.net.NetUtil;

public class NetErrorActivity extends AppCompatActivity {
    private RelativeLayout rl_top_layout;
    /**
     * Static, so it is shared by every caller of open rather than tied to one instance.
     */
    private static boolean isOpened;
    /**
     * Holds the newest network type; isNetConnect counts any value of zero or above as connected.
     */
    private int netType = NetUtil.NETWORK_NONE;
    private NetBroadcastReceiver netBroadcastReceiver;

    public static void open(Context context) {
        if (isOpened) {
            return;
        }
        isOpened = true;
        Intent intent = new Intent(context, NetErrorActivity.class);
        // Needed because open may be given a Context that is not an Activity, and Android requires
        // a new task for such starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_error);
        rl_top_layout = findViewById(R.id.rl_top_layout);
        initBar();
        initNetwork();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before finishing so that a later open call can show the page again.
                isOpened = false;
                finish();
            }
        });
    }

    private void initBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .titleBar(rl_top_layout)
                .statusBarView(rl_top_layout)
                .init();
    }

    private void initNetwork() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The callback writes netType before calling netChanged, because isNetConnect reads that
        // field.
        netBroadcastReceiver = new NetBroadcastReceiver(networkType -> {
            netType = networkType;
            netChanged(isNetConnect());
        });
        registerReceiver(netBroadcastReceiver, intentFilter);
        // The current state is only stored here; the page closes on a later broadcast, not on this
        // first read.
        netType = NetUtil.getNetWorkState(this);
    }

    protected boolean isNetConnect() {
        return netType >= 0;
    }

    /**
     * Called on each connectivity broadcast; the screen closes once the connection is back.
     */
    protected void netChanged(boolean isNetConnect) {
        if (isNetConnect) finish();
    }

    @Override
    protected void onDestroy() {
        isOpened = false;
        // Matches the registration in onCreate; the null check skips the call when no receiver was
        // created.
        if (netBroadcastReceiver != null) unregisterReceiver(netBroadcastReceiver);
        super.onDestroy();
    }
}
