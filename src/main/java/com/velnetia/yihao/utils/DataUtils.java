package com.velnetia.yihao.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.velnetia.yihao.mvp.model.login.LoginBean;
import com.velnetia.yihao.mvp.model.mine.UserInfoBean;
import com.velnetia.yihao.network.Http;

/**
 * The logged-in user's data (token and userinfo), kept across starts in Hawk as the JSON of
 * LoginBean.DataBean. Http's shared token follows what is saved here.
 */
public class DataUtils {

    private static final String LOGIN_KEY = "login_datas";
    private static final Gson GSON = new Gson();

    public static void saveLoginDatas(LoginBean loginBean) {
        if (loginBean == null || loginBean.getData() == null) return;
        save(GSON.toJson(loginBean.getData()));
        String token = loginBean.getData().getToken();
        Http.mToken = token == null ? "" : token;
    }

    /**
     * Null when nobody is logged in.
     */
    public static LoginBean.DataBean getLoginDatas() {
        String json = Hawk.get(LOGIN_KEY);
        return json == null ? null : GSON.fromJson(json, LoginBean.DataBean.class);
    }

    public static void deleteLoginDatas() {
        Hawk.delete(LOGIN_KEY);
        Http.mToken = "";
    }

    /**
     * Copies level, head_pic, nickname, user_id and (when given) mobile of the fresh profile over
     * the stored userinfo; its other fields are kept. Nothing happens when logged out.
     */
    public static void updateUserInfoDatas(UserInfoBean.DataBean userInfo) {
        String json = Hawk.get(LOGIN_KEY);
        if (json == null || userInfo == null) return;
        JsonObject data = new JsonParser().parse(json).getAsJsonObject();
        JsonObject stored = data.has("userinfo") && data.get("userinfo").isJsonObject()
                ? data.getAsJsonObject("userinfo") : new JsonObject();
        stored.addProperty("level", userInfo.getLevel());
        stored.addProperty("user_id", userInfo.getUser_id());
        if (userInfo.getHead_pic() != null) stored.addProperty("head_pic", userInfo.getHead_pic());
        if (userInfo.getNickname() != null) stored.addProperty("nickname", userInfo.getNickname());
        if (!TextUtils.isEmpty(userInfo.getMobile())) stored.addProperty("mobile", userInfo.getMobile());
        data.add("userinfo", stored);
        save(data.toString());
    }

    private static void save(String json) {
        Hawk.put(LOGIN_KEY, json);
    }
}
