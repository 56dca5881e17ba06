package com.velnetia.yihao.wxapi;

import com.example.weixinlib.WXCallbackActivity;

/**
 * WeChat answers pay requests to this activity (name fixed by WeChat).
 */
public class WXPayEntryActivity extends WXCallbackActivity {
}
