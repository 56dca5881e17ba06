/*
 * Holds the report list for the ticker: status and a DataBean whose report list gives each entry's
 * time, description, nickname and head picture. It reads no msg and no pager, unlike
 * AuthenReportListBean_02, which covers the same call for a paged list.
 */
package com.velnetia.yihao.mvp.model.identify;

import java.util.List;

/**
 * Reply of authenReportList for the scrolling report ticker.
 */
public class AuthenReportListBean_01 {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ReportBean> report;

        public List<ReportBean> getReport() {
            return report;
        }

        public static class ReportBean {

            /**
             * Time kept as the text the reply sends; nothing here parses it.
             */
            private String authen_time;
            private String description;
            private String head_pic;
            private String nickname;

            public String getAuthen_time() {
                return authen_time;
            }

            public String getDescription() {
                return description;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
