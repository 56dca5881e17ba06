/*
 * Carries the login reply: status and msg, then data holding the token string and a userinfo
 * object with the profile values. The token and userinfo sit side by side under data, so both are
 * reached through getData(), and either may be null if not filled in.
 */
package com.velnetia.yihao.mvp.model.login;

/**
 * Reply of login: the token and the user. user_type 2 = customer service account.
 */
public class LoginBean {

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

        private String token;
        private UserinfoBean userinfo;

        public String getToken() {
            return token;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean {

            /**
             * coupon_money is a String, not a number, so it must be parsed before any sum or
             * comparison.
             */
            private String coupon_money;
            private String head_pic;
            private String im_account;
            private int level;
            private String mobile;
            private String nickname;
            private int user_id;
            /**
             * user_id, level and user_type are ints while im_account and mobile are text; a
             * user_type that was never filled in reads as 0, not 2.
             */
            private int user_type;

            public String getCoupon_money() {
                return coupon_money;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getIm_account() {
                return im_account;
            }

            public int getLevel() {
                return level;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNickname() {
                return nickname;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getUser_type() {
                return user_type;
            }
        }
    }
}
