package com.velnetia.yihao.mvp.model.home;

import java.util.List;

/**
 * Reply of navigationPic: the icons of one screen. picture is an address from the server, or a
 * drawable id the app sets for its own defaults.
 */
public class NavigationPicBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int base_pics_id;
        private String pic_name;
        private int pic_type;
        private Object picture;

        public int getBase_pics_id() {
            return base_pics_id;
        }

        public String getPic_name() {
            return pic_name;
        }

        public int getPic_type() {
            return pic_type;
        }

        public Object getPicture() {
            return picture;
        }

        public void setPicture(Object picture) {
            this.picture = picture;
        }
    }
}
