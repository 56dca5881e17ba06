/*
 * Holds a service-profile response: status and message at the top, and a data record with account,
 * picture, rating and count fields plus a list of service label entries. Gson's SerializedName
 * annotation ties two Java field names to JSON keys that differ from them, so Gson fills those
 * fields from the annotated key, not from the field name. The classes only store and return
 * values; nothing is validated or computed.
 */
package com.velnetia.yihao.mvp.model.message;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerCommentMesBean {

    /**
     * 0 when never set; data is likewise null until set, so getData() needs a null check before
     * use.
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

        private long admin_id;
        private String im_account;
        private String head_pic;
        private int role_type;
        private String service_num;
        /**
         * Rating and service count are strings, so the caller shows or parses them as needed,
         * while count_all is an int.
         */
        private String good_rate;
        private int count_all;
        private String service_pic;
        private String nickname;
        /**
         * Gson fills service_label_listX from the JSON key service_label_list, so renaming the
         * field keeps the mapping, but changing the annotation value breaks it.
         */
        @SerializedName("service_label_list")
        private List<ServiceLabelListBean> service_label_listX;

        public long getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(long admin_id) {
            this.admin_id = admin_id;
        }

        public String getIm_account() {
            return im_account;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public int getRole_type() {
            return role_type;
        }

        public void setRole_type(int role_type) {
            this.role_type = role_type;
        }

        public String getService_num() {
            return service_num;
        }

        public void setService_num(String service_num) {
            this.service_num = service_num;
        }

        public String getGood_rate() {
            return good_rate;
        }

        public void setGood_rate(String good_rate) {
            this.good_rate = good_rate;
        }

        public int getCount_all() {
            return count_all;
        }

        public void setCount_all(int count_all) {
            this.count_all = count_all;
        }

        public String getService_pic() {
            return service_pic;
        }

        public void setService_pic(String service_pic) {
            this.service_pic = service_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public List<ServiceLabelListBean> getService_label_listX() {
            return service_label_listX;
        }

        public void setService_label_listX(List<ServiceLabelListBean> service_label_listX) {
            this.service_label_listX = service_label_listX;
        }

        public static class ServiceLabelListBean {

            /**
             * Reads the JSON key admin_id into admin_idX; this one is an int, while the outer
             * record's admin_id is a long, so its range is narrower.
             */
            @SerializedName("admin_id")
            private int admin_idX;
            private int service_label_id;
            private String service_label_name;
            /**
             * choose_num is a String here, unlike the int field of the same name in the goods
             * comment label type.
             */
            private String choose_num;

            public int getAdmin_idX() {
                return admin_idX;
            }

            public void setAdmin_idX(int admin_idX) {
                this.admin_idX = admin_idX;
            }

            public int getService_label_id() {
                return service_label_id;
            }

            public void setService_label_id(int service_label_id) {
                this.service_label_id = service_label_id;
            }

            public String getService_label_name() {
                return service_label_name;
            }

            public void setService_label_name(String service_label_name) {
                this.service_label_name = service_label_name;
            }

            public String getChoose_num() {
                return choose_num;
            }

            public void setChoose_num(String choose_num) {
                this.choose_num = choose_num;
            }
        }
    }
}
