/*
 * Holds the report page data: a list of DataBean, each pairing one picture address with name/value
 * rows. Its nested AuthenReportBean is a different class from the top-level AuthenReportBean in
 * the same package.
 */
package com.velnetia.yihao.mvp.model.identify;

import java.util.List;

/**
 * Reply of fetchAuthenReport for the report page: picture and name/value rows.
 */
public class FetchAuthenReportBean {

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

        private String authen_pic;
        /**
         * Refers to the nested class below, which shadows the top-level class of the same name
         * within this file.
         */
        private List<AuthenReportBean> authen_report;

        public String getAuthen_pic() {
            return authen_pic;
        }

        public List<AuthenReportBean> getAuthen_report() {
            return authen_report;
        }

        public static class AuthenReportBean {

            private String d_name;
            private String d_value;

            public String getD_name() {
                return d_name;
            }

            public String getD_value() {
                return d_value;
            }
        }
    }
}
