/*
 * Plain holder with public fields for a status code, a message and a data part. The data part
 * groups two lists of navigation pictures with identical fields, a list of authentication entries,
 * a pair of authentication counts and a banner list. HomeItemBean reuses the nested
 * AuthenticationBean, BannerListBean and PlayListListBean types.
 */
package com.velnetia.yihao.mvp.model.home;

import java.util.List;

public class HomeBean {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<NavigationPic1Bean> navigationPic_1;
        public List<NavigationPic5Bean> navigationPic_5;

        public List<AuthenticationBean> authentication;

        public AuthenNumJjBean authenNum_jj;


        public List<BannerListBean> banner_list;

        public static class NavigationPic1Bean {

            public int base_pics_id;
            public String pic_name;
            public String picture;
            public int pic_type;
        }

        public static class NavigationPic5Bean {

            public int base_pics_id;
            public String pic_name;
            public String picture;
            public int pic_type;
        }

        public static class AuthenticationBean {

            public int official_id;
            public String info;
        }

        public static class AuthenNumJjBean {

            public int authenNum_user;
            public int authenNum_total;
        }

        public static class BannerListBean {

            public int banner_id;
            public String rtmp_url;
            public Object MediaUrl;
            public int live_program_id;
            public String img;
            public int banner_type;
            public int live_status;
        }

        /**
         * Non-static and without fields, so an instance needs an enclosing DataBean and carries no
         * values; a PlayBean list of it holds only object identities.
         */
        public class PlayListListBean {
        }
    }
}
