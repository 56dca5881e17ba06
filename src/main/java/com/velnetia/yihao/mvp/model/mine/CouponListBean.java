/*
 * Wraps one page of the user's coupons: status and msg, then data with a page object and
 * users_coupons_list. The page object carries both totalPages and totalRows, so a caller can show
 * the full count without adding up pages. Each entry keeps its coupon text values as strings and
 * carries two int ids.
 */
package com.velnetia.yihao.mvp.model.mine;

import java.util.List;

/**
 * Reply of couponList: one page of the user's coupons.
 */
public class CouponListBean {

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

        private PageBean page;
        private List<UsersCouponsListBean> users_coupons_list;

        public PageBean getPage() {
            return page;
        }

        public List<UsersCouponsListBean> getUsers_coupons_list() {
            return users_coupons_list;
        }

        public static class PageBean {

            private int totalPages;
            private int totalRows;

            public int getTotalPages() {
                return totalPages;
            }

            public int getTotalRows() {
                return totalRows;
            }
        }

        public static class UsersCouponsListBean {

            private String coupon_end_time;
            /**
             * coupon_money is kept as text, so it must be parsed before any sum.
             */
            private String coupon_money;
            private String coupon_title;
            private String coupon_type_name;
            private int coupons_id;
            /**
             * coupons_id and users_coupons_id are two distinct ints on the same entry, and the
             * types will not catch one being passed where the other is expected.
             */
            private int users_coupons_id;

            public String getCoupon_end_time() {
                return coupon_end_time;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public String getCoupon_title() {
                return coupon_title;
            }

            public String getCoupon_type_name() {
                return coupon_type_name;
            }

            public int getCoupons_id() {
                return coupons_id;
            }

            public int getUsers_coupons_id() {
                return users_coupons_id;
            }
        }
    }
}
