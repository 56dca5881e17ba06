/*
 * Holds the response for one authentication record: status and message at the top, and a data
 * record with ids, type and channel codes, text, image links, timestamps, category and
 * purchase-channel names, a picture list and a list of report entries. Each class only stores and
 * returns what is set, with no parsing or validation. Timestamps are plain strings, ids are long
 * and codes are int. Accessor order in the data record differs from field order, which does not
 * affect behaviour.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

public class FetchAuthenReportDetailsBean {

    /**
     * 0 when never set; data is null until set, so callers check getData() before reading the
     * record.
     */
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All long ids default to 0 when unset, so a zero reads the same as an id that was never
         * set.
         */
        private long authentication_id;
        /**
         * Type, channel and category_type are int codes that default to 0; the class attaches no
         * meaning to their values.
         */
        private int authen_type;
        private int authen_channel;
        private long buy_channel_id;
        private long category_id;
        private String authen_num;
        private String description;
        private String real_img;
        /**
         * The two reviewer ids are typed as Object, unlike the other ids, so they can hold any
         * value set into them, including null; cast them only after checking the runtime type.
         */
        private Object authen_man_id;
        private Object re_authen_man_id;
        private String authen_man_suggest;
        private long user_id;
        /**
         * Apply, update and authentication times are strings with no format enforced, so the
         * caller must parse them before sorting or doing date maths.
         */
        private String apply_time;
        private String update_time;
        private String authen_time;
        private int category_type;
        private String buy_channel_name;
        private String category_name;
        /**
         * Both lists are stored and returned by reference and are null until set, so an empty list
         * and a list that was never set differ: one is empty, the other null.
         */
        private List<String> authen_pic;
        /**
         * Report entries are pairs of name and value strings, kept in the order they were
         * supplied.
         */
        private List<AuthenReportBean> authen_report;

        public long getAuthentication_id() {
            return authentication_id;
        }

        public void setAuthentication_id(long authentication_id) {
            this.authentication_id = authentication_id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getAuthen_num() {
            return authen_num;
        }

        public void setAuthen_num(String authen_num) {
            this.authen_num = authen_num;
        }

        public long getBuy_channel_id() {
            return buy_channel_id;
        }

        public void setBuy_channel_id(long buy_channel_id) {
            this.buy_channel_id = buy_channel_id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public long getCategory_id() {
            return category_id;
        }

        public void setCategory_id(long category_id) {
            this.category_id = category_id;
        }

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public String getAuthen_time() {
            return authen_time;
        }

        public void setAuthen_time(String authen_time) {
            this.authen_time = authen_time;
        }

        public int getAuthen_type() {
            return authen_type;
        }

        public void setAuthen_type(int authen_type) {
            this.authen_type = authen_type;
        }

        public int getAuthen_channel() {
            return authen_channel;
        }

        public void setAuthen_channel(int authen_channel) {
            this.authen_channel = authen_channel;
        }

        public Object getAuthen_man_id() {
            return authen_man_id;
        }

        public void setAuthen_man_id(Object authen_man_id) {
            this.authen_man_id = authen_man_id;
        }

        public Object getRe_authen_man_id() {
            return re_authen_man_id;
        }

        public void setRe_authen_man_id(Object re_authen_man_id) {
            this.re_authen_man_id = re_authen_man_id;
        }

        public String getAuthen_man_suggest() {
            return authen_man_suggest;
        }

        public void setAuthen_man_suggest(String authen_man_suggest) {
            this.authen_man_suggest = authen_man_suggest;
        }

        public String getReal_img() {
            return real_img;
        }

        public void setReal_img(String real_img) {
            this.real_img = real_img;
        }


        public int getCategory_type() {
            return category_type;
        }

        public void setCategory_type(int category_type) {
            this.category_type = category_type;
        }

        public String getBuy_channel_name() {
            return buy_channel_name;
        }

        public void setBuy_channel_name(String buy_channel_name) {
            this.buy_channel_name = buy_channel_name;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public List<String> getAuthen_pic() {
            return authen_pic;
        }

        public void setAuthen_pic(List<String> authen_pic) {
            this.authen_pic = authen_pic;
        }

        public List<AuthenReportBean> getAuthen_report() {
            return authen_report;
        }

        public void setAuthen_report(List<AuthenReportBean> authen_report) {
            this.authen_report = authen_report;
        }

        /**
         * One report row; both parts are strings, so numeric values arrive as text and the caller
         * displays or parses them.
         */
        public static class AuthenReportBean {

            private String d_name;
            private String d_value;

            public String getD_name() {
                return d_name;
            }

            public void setD_name(String d_name) {
                this.d_name = d_name;
            }

            public String getD_value() {
                return d_value;
            }

            public void setD_value(String d_value) {
                this.d_value = d_value;
            }
        }
    }
}
