/*
 * Holds a status int, a message and a DataBean with one anchor's header details: picture, name,
 * description and three int counters. Nothing is derived, so each getter returns what its setter
 * last stored. Unset ints read 0 and unset references read null, so getData() needs a null check
 * before use.
 */
package com.velnetia.yihao.mvp.model.live;

public class AnchorLiveHeadMesBean {

    private int status;
    private String msg;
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
     * Static nested, so it can be created without an outer instance, and the outer bean keeps
     * whatever reference setData was given.
     */
    public static class DataBean {

        private String head_pic;
        private String live_man;
        private String live_describtion;
        /**
         * attention_num, watch_num and lost_attention are separate ints with no sign or range
         * check. A negative value set here is returned unchanged, and no relation among the three
         * is computed.
         */
        private int attention_num;
        private int watch_num;
        private int lost_attention;

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getLive_man() {
            return live_man;
        }

        public void setLive_man(String live_man) {
            this.live_man = live_man;
        }

        public String getLive_describtion() {
            return live_describtion;
        }

        public void setLive_describtion(String live_describtion) {
            this.live_describtion = live_describtion;
        }

        public int getAttention_num() {
            return attention_num;
        }

        public void setAttention_num(int attention_num) {
            this.attention_num = attention_num;
        }

        public int getWatch_num() {
            return watch_num;
        }

        public void setWatch_num(int watch_num) {
            this.watch_num = watch_num;
        }

        public int getLost_attention() {
            return lost_attention;
        }

        public void setLost_attention(int lost_attention) {
            this.lost_attention = lost_attention;
        }
    }
}
