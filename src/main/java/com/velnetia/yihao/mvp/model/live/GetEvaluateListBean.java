/*
 * Holds one page of evaluations: status, msg and a DataBean with rating counts, the evaluation
 * list and a pager. The counts are separate ints beside the list and are not derived from its
 * length. Each EvaluateListBean gives the buyer, the goods, the text, pictures, a video address, a
 * rating and an id.
 */
package com.velnetia.yihao.mvp.model.live;

import java.util.List;

/**
 * Reply of getEvaluateList: one page of buyers' evaluations, with the counts per rating.
 */
public class GetEvaluateListBean {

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

        private int all_count;
        /**
         * An int count here, while each entry's evaluate_pic is a list of addresses, so the same
         * key has a different type at each level.
         */
        private int evaluate_pic;
        /**
         * overall_evaluate1 to 3 are three ints read as sent; each is 0 when its key is absent.
         */
        private int overall_evaluate1;
        private int overall_evaluate2;
        private int overall_evaluate3;
        /**
         * Null when the key is missing, so check it before looping.
         */
        private List<EvaluateListBean> evaluate_list;
        private PagerBean pager;

        public int getAll_count() {
            return all_count;
        }

        public int getEvaluate_pic() {
            return evaluate_pic;
        }

        public int getOverall_evaluate1() {
            return overall_evaluate1;
        }

        public int getOverall_evaluate2() {
            return overall_evaluate2;
        }

        public int getOverall_evaluate3() {
            return overall_evaluate3;
        }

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
             * A list of picture addresses; null when the key is missing.
             */
            private List<String> evaluate_pic;
            /**
             * One address as text; null when the key is missing, so check it before playing.
             */
            private String evaluate_video;
            /**
             * Rating as an int; a missing key and a sent 0 both read as 0.
             */
            private int goods_evaluate;
            private String goods_name;
            private String goods_pic;
            private String head_pic;
            private String nickname;
            /**
             * A long, so ids above the int range survive parsing.
             */
            private long order_evaluate_id;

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

            public int getGoods_evaluate() {
                return goods_evaluate;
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
        }
    }
}
