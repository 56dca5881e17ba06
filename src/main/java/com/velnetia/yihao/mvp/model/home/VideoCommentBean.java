/*
 * Holds one page of video comments: status, then a DataBean with a pager and the comment list,
 * each entry giving the text, nickname and head picture. Unlike most replies here, it reads no
 * msg.
 */
package com.velnetia.yihao.mvp.model.home;

import java.util.List;

/**
 * Reply of getVideoComments: one page of comments on a video.
 */
public class VideoCommentBean {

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
        private List<VideoCommentListBean> video_comments_list;

        public PagerBean getPager() {
            return pager;
        }

        public List<VideoCommentListBean> getVideo_comments_list() {
            return video_comments_list;
        }

        public static class PagerBean {

            /**
             * Page number kept as a String, while totalRows is an int, so convert it before
             * comparing or doing arithmetic.
             */
            private String nowPage;
            /**
             * An int that is 0 when the key is absent; it is read on its own and is not tied to
             * the size of video_comments_list.
             */
            private int totalRows;

            public String getNowPage() {
                return nowPage;
            }

            public int getTotalRows() {
                return totalRows;
            }
        }

        public static class VideoCommentListBean {

            private String comment;
            private String head_pic;
            private String nickname;

            public String getComment() {
                return comment;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
