/*
 * Maps the fetchAuthenReportList reply. data holds a pager with totalPages and a list of report
 * groups, each keyed by a date_time string. Each group holds its authentication entries, with
 * pictures, type, id, channel, category, description and a read flag. Every type here is
 * read-only.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of fetchAuthenReportList: the identification messages, grouped by date.
 */
public class ReportMessageBean {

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
         * totalPages defaults to 0 when never assigned, which a paging check should treat as no
         * more pages.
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
             * The entries of one date; the list may be null when never assigned.
             */
            private List<AuthenticationBean> authentication;
            private String date_time;

            public List<AuthenticationBean> getAuthentication() {
                return authentication;
            }

            public String getDate_time() {
                return date_time;
            }

            public static class AuthenticationBean {

                /**
                 * Picture strings for one entry; empty and null are different cases for a caller
                 * that shows the first one.
                 */
                private List<String> authen_pic;
                /**
                 * An int code, not text.
                 */
                private int authen_type;
                /**
                 * A long, so storing it in an int field or a request parameter of type int can
                 * truncate it.
                 */
                private long authentication_id;
                private String buy_channel_name;
                private String category_name;
                private String description;
                /**
                 * An int flag, not a boolean.
                 */
                private int is_read;

                public List<String> getAuthen_pic() {
                    return authen_pic;
                }

                public int getAuthen_type() {
                    return authen_type;
                }

                public long getAuthentication_id() {
                    return authentication_id;
                }

                public String getBuy_channel_name() {
                    return buy_channel_name;
                }

                public String getCategory_name() {
                    return category_name;
                }

                public String getDescription() {
                    return description;
                }

                public int getIs_read() {
                    return is_read;
                }
            }
        }
    }
}
