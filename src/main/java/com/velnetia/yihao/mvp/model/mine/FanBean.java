/*
 * Holds status, msg and a plain list of entries, each only image, name and remark strings. There
 * is no page object and no id on an entry, so entries can be told apart only by their values.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of fans.
 */
public class FanBean {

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

        private String image;
        private String name;
        private String remark;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }
    }
}
