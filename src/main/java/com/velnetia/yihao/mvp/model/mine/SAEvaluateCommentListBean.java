/*
 * Maps one page of the SAEvaluateCommentList reply. data holds a pager and a list of evaluation
 * rows, each with the author's nickname and head picture, the text, the time and a star count. No
 * type has a setter.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of SAEvaluateCommentList: one page of evaluations of an appraiser.
 */
public class SAEvaluateCommentListBean {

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

        private PagerBean pager;
        private List<ServiceLabelListBean> service_label_list;

        public PagerBean getPager() {
            return pager;
        }

        public List<ServiceLabelListBean> getService_label_list() {
            return service_label_list;
        }

        public static class PagerBean {

            /**
             * totalPages bounds the paging, while totalRows is the count over all pages, not the
             * size of this page's list.
             */
            private int totalPages;
            private int totalRows;

            public int getTotalPages() {
                return totalPages;
            }

            public int getTotalRows() {
                return totalRows;
            }
        }

        /**
         * One evaluation row.
         */
        public static class ServiceLabelListBean {

            private String contents;
            private String create_time;
            private String head_pic;
            private String nickname;
            /**
             * An int star value held as sent.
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

            public String getNickname() {
                return nickname;
            }

            public int getService_star() {
                return service_star;
            }
        }
    }
}
