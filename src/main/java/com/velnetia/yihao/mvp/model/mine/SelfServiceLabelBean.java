/*
 * Maps the selfServiceLabel reply: a status and a list of groups, each with an id, a name and a
 * picture.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of selfServiceLabel: the question groups of the service center.
 */
public class SelfServiceLabelBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A long id, so keep it as long when passing it on to request a group's questions.
         */
        private long base_pics_id;
        private String pic_name;
        private String picture;

        public long getBase_pics_id() {
            return base_pics_id;
        }

        public String getPic_name() {
            return pic_name;
        }

        public String getPicture() {
            return picture;
        }
    }
}
