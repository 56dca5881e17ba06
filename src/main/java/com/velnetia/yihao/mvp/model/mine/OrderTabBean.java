package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of orderTabList: the tabs of the order list, each a pay_status to list.
 */
public class OrderTabBean {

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

        private String name;
        private int pay_status;

        public String getName() {
            return name;
        }

        public int getPay_status() {
            return pay_status;
        }
    }
}
