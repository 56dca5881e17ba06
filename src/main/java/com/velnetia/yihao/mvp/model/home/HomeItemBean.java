/*
 * Wraps one list item as an arbitrary data object tagged with an integer type code. The
 * constructor derives the player flag and the stream url from that code and, for live types, from
 * the wrapped live program's status. BannerBean, IdentifyBean and PlayBean group HomeBean pieces
 * into single item payloads.
 */
package com.velnetia.yihao.mvp.model.home;

import com.velnetia.yihao.mvp.model.testmodel.ProductClassifyBean;

import java.util.List;

public class HomeItemBean {
    /**
     * The codes are distinct but not contiguous (there is no 8, 10 to 19 or 21), so code that maps
     * them to layouts must handle each value, not a numeric range.
     */
    public static final int BANNER_TYPE = 0;
    public static final int IDENTIFY_TYPE = 1;
    public static final int LIVE_TYPE = 2;
    public static final int TIPS_TYPE = 9;
    public static final int LIVE_BANNER_TYPE = 3;
    public static final int ALL_LIVE_TYPE = 4;
    public static final int LIVE_PLAY = 5;
    public static final int GOOD_TYPE = 7;
    public static final int LIVES_WITH_AD = 20;
    public static final int LIVE_AD_TYPE = 22;
    public static final int LIVE_Sub_Title = 6;
    public static final int LIVE_AD = 23;

    public boolean isPlayerItem;
    public boolean isStart = false;
    public Object data;
    public int itemType ;
    public String url;

    /**
     * For itemType 2 or 4, data must be a HotLiveBean LiveProgramListBean: another type throws
     * ClassCastException and null throws NullPointerException. Example: itemType 4 with
     * live_status 2 gives isPlayerItem true and url set to rtmp_url. With live_status 1 the url is
     * "". With itemType 0 the flag is false, the url is "" and data is never read.
     */
    public HomeItemBean(Object data,int itemType) {
        this.data = data;
        this.itemType = itemType;
        this.isPlayerItem = itemType == LIVE_TYPE || itemType ==  ALL_LIVE_TYPE;
        // Only live items that are currently streaming (status 2) get a playable url
        this.url = isPlayerItem?(2==((HotLiveBean.DataBean.LiveProgramListBean)data).getLive_status()?((HotLiveBean.DataBean.LiveProgramListBean) data).getRtmp_url():""):"";
    }

    @Override
    public String toString() {
        return "HomeItemBean{" +
                "isPlayerItem=" + isPlayerItem +
                ", isStart=" + isStart +
                ", data=" + data +
                ", itemType=" + itemType +
                ", url='" + url + '\'' +
                '}';
    }

    public static class BannerBean {
        public List<ProductClassifyBean> classifyBeanList;
        public List<HomeBean.DataBean.BannerListBean> bannerList;
        public String tipsImageUrl;
    }

    public static class IdentifyBean {
        public int leftCount;
        public int rightCount;
        public List<HomeBean.DataBean.AuthenticationBean> authentication;
        public String imageUrl;
    }

    public static class PlayBean {
        public List<HomeBean.DataBean.PlayListListBean> PlayList;
    }
}
