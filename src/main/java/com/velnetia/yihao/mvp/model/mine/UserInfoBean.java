/*
 * Maps the userInfo reply: status and msg, then a data object with the profile text, the counters
 * and the flags. head_pic, level, nickname and user_id have setters, so a screen can update the
 * held profile in place after an edit; the other fields only have getters.
 */
package com.velnetia.yihao.mvp.model.mine;

/**
 * Reply of userInfo: the user's profile and counters. is_anchor 1 = may broadcast; sex 1 male, 2
 * female.
 */
public class UserInfoBean {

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

        /**
         * The counters are ints and default to 0 when never assigned.
         */
        private int attention_num;
        private int cart_num;
        private int coupons_num;
        private String head_pic;
        private String introduction;
        private int is_anchor;
        private int level;
        private String mobile;
        private String nickname;
        private int sex;
        private int user_id;

        public int getAttention_num() {
            return attention_num;
        }

        public int getCart_num() {
            return cart_num;
        }

        public int getCoupons_num() {
            return coupons_num;
        }

        public String getHead_pic() {
            return head_pic;
        }

        /**
         * Changes only this object; other copies of the profile keep the old value.
         */
        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getIs_anchor() {
            return is_anchor;
        }

        public int getLevel() {
            return level;
        }

        /**
         * Overwrites the level held here with whatever the caller passes.
         */
        public void setLevel(int level) {
            this.level = level;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public int getUser_id() {
            return user_id;
        }

        /**
         * user_id is an int, so an id wider than int cannot be held here.
         */
        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
