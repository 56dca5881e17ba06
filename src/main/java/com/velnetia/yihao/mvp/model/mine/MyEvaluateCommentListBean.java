/*
 * Holds one page of the user's service comments: status, then data with a pager carrying
 * totalPages and service_comment_list. There is no msg field. Each comment has a long id, an int
 * star count, and contents, create_time and head_pic as strings.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of myEvaluateCommentList: one page of the user's service evaluations.
 */
public class MyEvaluateCommentListBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PagerBean pager;
        private List<ServiceCommentListBean> service_comment_list;

        public PagerBean getPager() {
            return pager;
        }

        public List<ServiceCommentListBean> getService_comment_list() {
            return service_comment_list;
        }

        public static class PagerBean {

            private int totalPages;

            public int getTotalPages() {
                return totalPages;
            }
        }

        public static class ServiceCommentListBean {

            private String contents;
            private String create_time;
            private String head_pic;
            /**
             * service_comment_id is a long, wider than the int ids of most other replies, so it
             * should stay a long wherever it is passed on.
             */
            private long service_comment_id;
            /**
             * service_star is an int, and the class does not check its range.
             */
            private int service_star;

            public String getContents() {
                return contents;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public long getService_comment_id() {
                return service_comment_id;
            }

            public int getService_star() {
                return service_star;
            }
        }
    }
}
