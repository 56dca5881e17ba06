/*
 * Wraps one page of system messages: status and msg, then data with messageList and a page object
 * carrying only totalPages. Each list entry keeps two int ids, message_id and rec_id, beside its
 * title, profile, picture and send time, all stored as strings.
 */
package com.velnetia.yihao.mvp.model.message;

import java.util.List;

/**
 * Reply of messageList: one page of system messages.
 */
public class SysMessageBean {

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
         * This field is named in camel case, messageList, unlike the snake_case names of the other
         * fields in these replies.
         */
        private List<MessageListBean> messageList;
        private PageBean page;

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {

            private int totalPages;

            public int getTotalPages() {
                return totalPages;
            }
        }

        public static class MessageListBean {

            private int message_id;
            private String pic;
            private String profile;
            private int rec_id;
            /**
             * send_time is text; the class neither parses nor formats it.
             */
            private String send_time;
            private String title;

            public int getMessage_id() {
                return message_id;
            }

            public String getPic() {
                return pic;
            }

            public String getProfile() {
                return profile;
            }

            public int getRec_id() {
                return rec_id;
            }

            public String getSend_time() {
                return send_time;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
