/*
 * Holds status, msg and a list of DataBean, each giving a live type's id and name.
 */
package com.velnetia.yihao.mvp.model.live;

import java.util.List;

/**
 * Reply of liveCategory: the live room types.
 */
public class LiveTypesBean {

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

        /**
         * Uses the same id and name keys as NavigationPicBean entries, but has no picture field.
         */
        private int base_pics_id;
        private String pic_name;

        public int getBase_pics_id() {
            return base_pics_id;
        }

        public String getPic_name() {
            return pic_name;
        }
    }
}
