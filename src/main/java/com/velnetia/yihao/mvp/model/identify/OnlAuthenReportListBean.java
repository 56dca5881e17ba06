/*
 * Holds the online results for the ticker: status and a DataBean whose report_list gives each
 * entry's title and suggestion text. No msg is read.
 */
package com.velnetia.yihao.mvp.model.identify;

import java.util.List;

/**
 * Reply of onlAuthenReportList: the online identification results for the ticker.
 */
public class OnlAuthenReportListBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the key is missing; a missing key and an empty list both leave nothing to
         * show.
         */
        private List<ReportListBean> report_list;

        public List<ReportListBean> getReport_list() {
            return report_list;
        }

        public static class ReportListBean {

            private String authen_man_suggest;
            private String onl_report_title;

            public String getAuthen_man_suggest() {
                return authen_man_suggest;
            }

            public String getOnl_report_title() {
                return onl_report_title;
            }
        }
    }
}
