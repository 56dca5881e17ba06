/*
 * Holds one page of article comments: status and a DataBean with the comment list and a pager.
 * Each entry carries its id as a long, the text, a reply text, the commenter's nickname and head
 * picture, and the like flag and count.
 */
package com.velnetia.yihao.mvp.model.identify;

import java.util.List;

/**
 * Reply of authenSkillComments: one page of comments on an identification article.
 */
public class AuthenSkillCommentsBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AuthenCoupListBean> authen_coup_list;
        private PagerBean pager;

        public List<AuthenCoupListBean> getAuthen_coup_list() {
            return authen_coup_list;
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

        public static class AuthenCoupListBean {

            /**
             * A long rather than an int, so ids above the int range survive parsing; keep it long
             * when passing it on.
             */
            private long authen_comment_id;
            private String comment;
            private String head_pic;
            /**
             * There are no setters, so a like made on screen cannot be written back here; the
             * screen must keep its own flag and like_num.
             */
            private int is_like;
            private int like_num;
            private String nickname;
            /**
             * Null when the reply leaves the key out.
             */
            private String reply_comment;

            public long getAuthen_comment_id() {
                return authen_comment_id;
            }

            public String getComment() {
                return comment;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public int getIs_like() {
                return is_like;
            }

            public int getLike_num() {
                return like_num;
            }

            public String getNickname() {
                return nickname;
            }

            public String getReply_comment() {
                return reply_comment;
            }
        }
    }
}
