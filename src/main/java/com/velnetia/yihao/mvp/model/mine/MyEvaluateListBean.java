/*
 * Wraps one page of the user's goods evaluations: status, then data with evaluate_list and a pager
 * carrying only totalPages, with no msg. Each entry joins the goods (int id, name, picture, price
 * text) with the evaluation (long id, content, pictures, video, overall rating) and the author's
 * nickname and head picture. The getters return the stored objects as they are, so lists and
 * strings may be null.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of evaluateList: one page of the user's goods evaluations.
 */
public class MyEvaluateListBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<EvaluateListBean> evaluate_list;
        private PagerBean pager;

        public List<EvaluateListBean> getEvaluate_list() {
            return evaluate_list;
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

        public static class EvaluateListBean {

            private String create_time;
            private String evaluate_content;
            /**
             * evaluate_pic is a list of picture strings while evaluate_video is a single string,
             * so an entry holds many pictures but at most one video.
             */
            private List<String> evaluate_pic;
            private String evaluate_video;
            private int goods_id;
            private String goods_name;
            private String goods_pic;
            private String head_pic;
            private String nickname;
            /**
             * order_evaluate_id is a long while goods_id is an int, so the two ids need different
             * types wherever they are kept.
             */
            private long order_evaluate_id;
            private int overall_evaluate;
            private String sub_prices;
            /**
             * watch_num is text, not a number, so it must be parsed before it is compared or added
             * to.
             */
            private String watch_num;

            public String getCreate_time() {
                return create_time;
            }

            public String getEvaluate_content() {
                return evaluate_content;
            }

            public List<String> getEvaluate_pic() {
                return evaluate_pic;
            }

            public String getEvaluate_video() {
                return evaluate_video;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_pic() {
                return goods_pic;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public long getOrder_evaluate_id() {
                return order_evaluate_id;
            }

            public int getOverall_evaluate() {
                return overall_evaluate;
            }

            public String getSub_prices() {
                return sub_prices;
            }

            public String getWatch_num() {
                return watch_num;
            }
        }
    }
}
