package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of getCompany: the carriers a return can be sent with.
 */
public class LogisticsCompanyBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
