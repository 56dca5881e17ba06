package com.velnetia.yihao.mvp.model.home;

import com.alibaba.fastjson.JSONObject;
import com.velnetia.yihao.mvp.model.base.BaseResponeBean;

/**
 * Reply whose data is read as loose JSON (config values, url, list).
 */
public class ResultBean extends BaseResponeBean<JSONObject> {
}
