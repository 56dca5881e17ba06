/*
 * Holds one page of reports: status, msg and a DataBean with a pager and the report list. Each
 * ReportBean gives the picture addresses, type, category name, description, the author's nickname
 * and head picture, and the update time.
 */
package com.velnetia.yihao.mvp.model.identify;

import java.util.List;

/**
 * Reply of authenReportList for the identification community: one page of reports.
 */
public class AuthenReportListBean_02 {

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
         * Null when the key is absent; when it is present but lacks totalPages, that value stays
         * 0.
         */
        private PagerBean pager;
        private List<ReportBean> report;

        public PagerBean getPager() {
            return pager;
        }

        public List<ReportBean> getReport() {
            return report;
        }

        public static class PagerBean {

            private int totalPages;

            public int getTotalPages() {
                return totalPages;
            }
        }

        public static class ReportBean {

            /**
             * Several picture addresses per report, in the order the reply sends them; null when
             * the key is missing, so guard before indexing.
             */
            private List<String> authen_pic;
            /**
             * Type code as an int; it is 0 when absent, which is also the int default, so a
             * missing key and a sent 0 look alike.
             */
            private int authen_type;
            private String category_name;
            private String description;
            private String head_pic;
            private String nickname;
            private String update_time;

            public List<String> getAuthen_pic() {
                return authen_pic;
            }

            public int getAuthen_type() {
                return authen_type;
            }

            public String getCategory_name() {
                return category_name;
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

            public String getUpdate_time() {
                return update_time;
            }
        }
    }
}
