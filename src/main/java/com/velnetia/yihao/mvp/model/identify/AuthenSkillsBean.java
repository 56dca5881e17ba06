/*
 * Holds one page of articles: status and a DataBean with the article list and a pager. Each entry
 * gives only the id, title and head picture; the body text is read through AuthenSkillDetailBean.
 */
package com.velnetia.yihao.mvp.model.identify;

import java.util.List;

/**
 * Reply of authenSkills: one page of identification articles.
 */
public class AuthenSkillsBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the key is missing, so check it before adding the entries to a list.
         */
        private List<AuthenticationListBean> authentication_list;
        private PagerBean pager;

        public List<AuthenticationListBean> getAuthentication_list() {
            return authentication_list;
        }

        public PagerBean getPager() {
            return pager;
        }

        public static class PagerBean {

            /**
             * 0 when the reply omits it, so any check for a next page against it finds none.
             */
            private int totalPages;

            public int getTotalPages() {
                return totalPages;
            }
        }

        public static class AuthenticationListBean {

            private long authen_coup_id;
            private String head_pic;
            private String information_title;

            public long getAuthen_coup_id() {
                return authen_coup_id;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getInformation_title() {
                return information_title;
            }
        }
    }
}
