/*
 * Holds the service labels: status, msg and a list of DataBean, each an int id with a display
 * name.
 */
package com.velnetia.yihao.mvp.model.identify;

import java.util.List;

/**
 * Reply of GeneralList/index: the service evaluation labels.
 */
public class IndexBean_03 {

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
         * An int here, where the ids in IndexBean_02 are long.
         */
        private int service_label_id;
        private String service_label_name;

        public int getService_label_id() {
            return service_label_id;
        }

        public String getService_label_name() {
            return service_label_name;
        }
    }
}
