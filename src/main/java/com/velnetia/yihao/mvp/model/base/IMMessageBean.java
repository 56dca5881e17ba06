package com.velnetia.yihao.mvp.model.base;

import com.google.gson.Gson;
import com.velnetia.yihao.mvp.model.login.LoginBean;
import com.velnetia.yihao.utils.DataUtils;

/**
 * A live-room group message: the text of the IM message is this bean as JSON. A message made here
 * carries the logged-in user's nickname, level and IM account.
 */
public class IMMessageBean {

    private int type;
    private String content;
    private int level;
    private String name;
    private String user_id;
    private String title;

    public IMMessageBean(int type, String content) {
        this.type = type;
        this.content = content;
        LoginBean.DataBean login = DataUtils.getLoginDatas();
        if (login != null && login.getUserinfo() != null) {
            this.name = login.getUserinfo().getNickname();
            this.level = login.getUserinfo().getLevel();
            this.user_id = login.getUserinfo().getIm_account();
        }
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        return toJson();
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }
}
