/*
 * Maps one page of the selfServiceList reply: data holds a pager with totalPages and a list of
 * question rows, each an id and a title.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of selfServiceList: one page of the questions of a group.
 */
public class SelfServiceListInfoBean {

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
        private List<SelfServiceListBean> self_service_list;

        public PagerBean getPager() {
            return pager;
        }

        public List<SelfServiceListBean> getSelf_service_list() {
            return self_service_list;
        }

        public static class PagerBean {

            /**
             * Defaults to 0 when never assigned.
             */
            private int totalPages;

            public int getTotalPages() {
                return totalPages;
            }
        }

        public static class SelfServiceListBean {

            /**
             * A long, so store it as long when it is passed on to open a question.
             */
            private long self_service_id;
            private String service_title;

            public long getSelf_service_id() {
                return self_service_id;
            }

            public String getService_title() {
                return service_title;
            }
        }
    }
}
