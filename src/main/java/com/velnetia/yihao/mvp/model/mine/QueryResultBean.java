/*
 * Maps the inspection_info reply: data holds a list of picture strings and a list of report rows,
 * each a name and its info text.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of inspection_info: the certificate's pictures and report rows.
 */
public class QueryResultBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when never assigned, so check before binding it to a picture view.
         */
        private List<String> imgs;
        private List<ReportBean> report;

        public List<String> getImgs() {
            return imgs;
        }

        public List<ReportBean> getReport() {
            return report;
        }

        public static class ReportBean {

            private String info;
            /**
             * Each report row pairs a label (name) with its value (info).
             */
            private String name;

            public String getInfo() {
                return info;
            }

            public String getName() {
                return name;
            }
        }
    }
}
