package com.velnetia.yihao.mvp.model.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;
import com.velnetia.yihao.mvp.model.base.BaseResponeBean;

import java.lang.reflect.Type;

/**
 * Reply whose data is read as loose JSON (config values, url, list). Its callers cast nested values to fastjson
 * types, so the reply is read with fastjson even where Retrofit's converter is Gson.
 */
@JsonAdapter(ResultBean.Reader.class)
public class ResultBean extends BaseResponeBean<JSONObject> {

    static class Reader implements JsonDeserializer<ResultBean> {
        @Override
        public ResultBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return JSON.parseObject(json.toString(), ResultBean.class, com.alibaba.fastjson.parser.Feature.SupportNonPublicField);
        }
    }
}
