package com.velnetia.yihao.wxapi;

import com.example.weixinlib.WXCallbackActivity;

/**
 * WeChat answers login, share and mini-program requests to this activity (name fixed by WeChat).
 */
public class WXEntryActivity extends WXCallbackActivity {
}
