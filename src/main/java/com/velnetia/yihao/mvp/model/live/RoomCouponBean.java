/*
 * Wraps one page of a room's coupons: status and msg at the top, then data holding the coupon list
 * and a page object whose only value is totalPages. The getters hand back the stored objects
 * themselves, so data, the list or page may be null and should be checked before chaining calls.
 */
package com.velnetia.yihao.mvp.model.live;

import java.util.List;

/**
 * Reply of liveCouponsList: one page of a live room's coupons. cou_status 1 = can be taken,
 * 2 = none left, 3 = taken.
 */
public class RoomCouponBean {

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

        private List<LiveCouponsListBean> live_coupons_list;
        private PageBean page;

        public List<LiveCouponsListBean> getLive_coupons_list() {
            return live_coupons_list;
        }

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {

            /**
             * Only the total page count is kept, not the current page number, so a caller paging
             * through the list must track that itself.
             */
            private int totalPages;

            public int getTotalPages() {
                return totalPages;
            }
        }

        public static class LiveCouponsListBean {

            private int cou_status;
            private String coupon_end_time;
            private String coupon_money;
            private String coupon_title;
            private String coupon_type_name;
            /**
             * coupons_id is a String here, unlike the int coupons_id of NewUserCouponBean and
             * CouponListBean.
             */
            private String coupons_id;

            public int getCou_status() {
                return cou_status;
            }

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

            public String getCoupons_id() {
                return coupons_id;
            }
        }
    }
}
