/*
 * Holds one response made of an int status, a String message and a nested DataBean with the fields
 * of a single live program, and that DataBean nests a PlayUrlBean holding three address strings.
 * No method here computes, checks or converts anything, so every getter returns exactly what its
 * setter last stored. Before any setter runs, ints and longs read 0 and references read null.
 * Callers reach the program fields in two steps, getData() and then a DataBean getter, so the
 * result of getData() must be checked for null first.
 */
package com.velnetia.yihao.mvp.model.home;

public class LiveInfoBean {

    /**
     * Plain int, so an unset status reads 0, and that cannot be told apart from a stored 0.
     */
    private int status;
    private String msg;
    /**
     * Stays null until setData runs, because nothing here creates a default DataBean.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be built and filled without an outer LiveInfoBean instance.
     * The outer bean keeps only the reference passed to setData, so later changes made through
     * that reference show up through getData.
     */
    public static class DataBean {

        private int live_man_id;
        private int live_program_id;
        private String live_room;
        private String live_head_pic;
        private String live_title;
        private String live_describtion;
        private int soul_watch;
        private int real_watch;
        /**
         * like_num is a String while the other counts beside it are int, so numeric use needs
         * parsing. For example, Integer.parseInt("12") gives 12, but parseInt on null or on "1.2k"
         * throws NumberFormatException.
         */
        private String like_num;
        private String live_type_ids;
        private String live_man;
        private String head_pic;
        /**
         * live_status is an int with no range check, and this class gives no meaning to any
         * particular value, so whatever int was set comes back unchanged.
         */
        private int live_status;
        private int attention_num;
        private String im_group_id;
        private String im_group_name;
        /**
         * Typed Object, so the getter can hand back a value of any type. Callers must test it with
         * instanceof before casting, because a cast to the wrong type throws ClassCastException.
         */
        private Object admin_id;
        private String intro;
        private String im_group_master;
        private String region;
        private int views_number;
        private int comment_num;
        private String rtmp_url;
        /**
         * Holds the nested PlayUrlBean reference, which stays null when none was set. A chain like
         * getPlay_url().getFLV() therefore needs a null check on the middle step.
         */
        private PlayUrlBean play_url;
        private String service_im_account;
        private String im_head_pic;
        private int count_goods;
        /**
         * is_attention, is_like_status, shielding and is_coupons are stored as int, not boolean,
         * so any int is kept and tests on them compare numbers rather than truth values.
         */
        private int is_attention;
        private int is_like_status;
        private int shielding;
        private String service_im_admin_name;
        private int is_coupons;
        /**
         * long here, whereas AnchorLiveListBean's LiveProgramListBean keeps live_start_time as
         * int. Moving this value into that field needs a narrowing cast that keeps only the low 32
         * bits, so any value above 2147483647 comes out different.
         */
        private long live_start_time;

        public int getLive_man_id() {
            return live_man_id;
        }

        public void setLive_man_id(int live_man_id) {
            this.live_man_id = live_man_id;
        }

        public int getLive_program_id() {
            return live_program_id;
        }

        public void setLive_program_id(int live_program_id) {
            this.live_program_id = live_program_id;
        }

        public String getLive_room() {
            return live_room;
        }

        public void setLive_room(String live_room) {
            this.live_room = live_room;
        }

        public String getLive_head_pic() {
            return live_head_pic;
        }

        public void setLive_head_pic(String live_head_pic) {
            this.live_head_pic = live_head_pic;
        }

        public String getLive_title() {
            return live_title;
        }

        public void setLive_title(String live_title) {
            this.live_title = live_title;
        }

        public String getLive_describtion() {
            return live_describtion;
        }

        public void setLive_describtion(String live_describtion) {
            this.live_describtion = live_describtion;
        }

        public int getSoul_watch() {
            return soul_watch;
        }

        public void setSoul_watch(int soul_watch) {
            this.soul_watch = soul_watch;
        }

        public int getReal_watch() {
            return real_watch;
        }

        public void setReal_watch(int real_watch) {
            this.real_watch = real_watch;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public String getLive_type_ids() {
            return live_type_ids;
        }

        public void setLive_type_ids(String live_type_ids) {
            this.live_type_ids = live_type_ids;
        }

        public String getLive_man() {
            return live_man;
        }

        public void setLive_man(String live_man) {
            this.live_man = live_man;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }

        public int getAttention_num() {
            return attention_num;
        }

        public void setAttention_num(int attention_num) {
            this.attention_num = attention_num;
        }

        public String getIm_group_id() {
            return im_group_id;
        }

        public void setIm_group_id(String im_group_id) {
            this.im_group_id = im_group_id;
        }

        public String getIm_group_name() {
            return im_group_name;
        }

        public void setIm_group_name(String im_group_name) {
            this.im_group_name = im_group_name;
        }

        public Object getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(Object admin_id) {
            this.admin_id = admin_id;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getIm_group_master() {
            return im_group_master;
        }

        public void setIm_group_master(String im_group_master) {
            this.im_group_master = im_group_master;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public int getViews_number() {
            return views_number;
        }

        public void setViews_number(int views_number) {
            this.views_number = views_number;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public String getRtmp_url() {
            return rtmp_url;
        }

        public void setRtmp_url(String rtmp_url) {
            this.rtmp_url = rtmp_url;
        }

        public PlayUrlBean getPlay_url() {
            return play_url;
        }

        public void setPlay_url(PlayUrlBean play_url) {
            this.play_url = play_url;
        }

        public String getService_im_account() {
            return service_im_account;
        }

        public void setService_im_account(String service_im_account) {
            this.service_im_account = service_im_account;
        }

        public String getIm_head_pic() {
            return im_head_pic;
        }

        public void setIm_head_pic(String im_head_pic) {
            this.im_head_pic = im_head_pic;
        }

        public int getCount_goods() {
            return count_goods;
        }

        public void setCount_goods(int count_goods) {
            this.count_goods = count_goods;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }

        public int getIs_like_status() {
            return is_like_status;
        }

        public void setIs_like_status(int is_like_status) {
            this.is_like_status = is_like_status;
        }

        public int getShielding() {
            return shielding;
        }

        public void setShielding(int shielding) {
            this.shielding = shielding;
        }

        public String getService_im_admin_name() {
            return service_im_admin_name;
        }

        public void setService_im_admin_name(String service_im_admin_name) {
            this.service_im_admin_name = service_im_admin_name;
        }

        public int getIs_coupons() {
            return is_coupons;
        }

        public void setIs_coupons(int is_coupons) {
            this.is_coupons = is_coupons;
        }

        /**
         * Returns the stored long as is, with no unit conversion or time handling in this class.
         */
        public long getLive_start_time() {
            return live_start_time;
        }

        public void setLive_start_time(long live_start_time) {
            this.live_start_time = live_start_time;
        }

        /**
         * A distinct type from the PlayUrlBean nested in AnchorLiveListBean, even though both have
         * the same three fields. Neither can be assigned to the other, so copying between them
         * goes field by field through the getters and setters.
         */
        public static class PlayUrlBean {

            /**
             * The three address strings are independent of each other. Any of them may be null,
             * and nothing here picks one over another.
             */
            private String RTMP;
            private String FLV;
            private String HLS;

            public String getRTMP() {
                return RTMP;
            }

            public void setRTMP(String RTMP) {
                this.RTMP = RTMP;
            }

            public String getFLV() {
                return FLV;
            }

            public void setFLV(String FLV) {
                this.FLV = FLV;
            }

            public String getHLS() {
                return HLS;
            }

            public void setHLS(String HLS) {
                this.HLS = HLS;
            }
        }
    }
}
