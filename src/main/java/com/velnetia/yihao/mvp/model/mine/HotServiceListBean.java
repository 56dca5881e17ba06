/*
 * Wraps one page of questions: status, then data with hot_self_service_list and a pager object
 * that carries only totalPages. There is no msg field. Each question is a long id with a title
 * string.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of hotServiceList: one page of frequent questions.
 */
public class HotServiceListBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<HotSelfServiceListBean> hot_self_service_list;
        /**
         * The page object sits under pager here, where several other replies use page.
         */
        private PagerBean pager;

        public List<HotSelfServiceListBean> getHot_self_service_list() {
            return hot_self_service_list;
        }

        public PagerBean getPager() {
            return pager;
        }

        public static class PagerBean {

            private int totalPages;

            public int getTotalPages() {
                return totalPages;
            }
        }

        public static class HotSelfServiceListBean {

            /**
             * self_service_id is a long, so it must not be narrowed to an int when it is stored or
             * passed on.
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
