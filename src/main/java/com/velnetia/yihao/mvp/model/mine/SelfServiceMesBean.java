/*
 * Holds the response for one self-service entry: status and msg at the top and a single DataBean
 * with the entry's id, title, answer text, category and counters. All members are plain accessors
 * with no checks, so values come back exactly as set, and unset numbers read as zero.
 */
package com.velnetia.yihao.mvp.model.mine;

public class SelfServiceMesBean {

    private int status;
    private String msg;
    /**
     * Null until set, so reading any entry field first needs a null check here.
     */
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

        private long self_service_id;
        private String update_time;
        private String service_title;
        private String service_answer;
        /**
         * is_hot and is_like are ints, not booleans, so checks on them compare numbers; nothing
         * here limits them to particular values.
         */
        private int is_hot;
        private int service_catagory;
        /**
         * useful_num and unuseful_num are separate counters; nothing here changes either one when
         * is_like is set, and an int wraps to a negative number past 2147483647.
         */
        private int useful_num;
        private int unuseful_num;
        private int is_like;

        public long getSelf_service_id() {
            return self_service_id;
        }

        public void setSelf_service_id(long self_service_id) {
            this.self_service_id = self_service_id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getService_title() {
            return service_title;
        }

        public void setService_title(String service_title) {
            this.service_title = service_title;
        }

        public String getService_answer() {
            return service_answer;
        }

        public void setService_answer(String service_answer) {
            this.service_answer = service_answer;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public int getService_catagory() {
            return service_catagory;
        }

        public void setService_catagory(int service_catagory) {
            this.service_catagory = service_catagory;
        }

        public int getUseful_num() {
            return useful_num;
        }

        public void setUseful_num(int useful_num) {
            this.useful_num = useful_num;
        }

        public int getUnuseful_num() {
            return unuseful_num;
        }

        public void setUnuseful_num(int unuseful_num) {
            this.unuseful_num = unuseful_num;
        }

        public int getIs_like() {
            return is_like;
        }

        /**
         * Stores the value as given, negatives included.
         */
        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }
    }
}
