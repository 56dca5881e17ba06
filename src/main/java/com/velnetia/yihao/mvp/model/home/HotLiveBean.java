/*
 * Holds a status and message envelope whose data part carries paging figures plus lists of live
 * programs, videos and goods. Each live program nests its stream addresses and a playback record.
 * Every accessor is a plain field read or write except two in PlayListBean: the category-name
 * getter turns null into an empty string, and the label getter splits a stored string into a list.
 * HomeItemBean reads live_status and rtmp_url from LiveProgramListBean to pick a stream url.
 * Setters store the references they are given and getters return them, so lists are shared with
 * callers rather than copied.
 */
package com.velnetia.yihao.mvp.model.home;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * status and msg are stored as received; nothing in this class checks them before data is read.
 */
public class HotLiveBean {

    private int status;
    private String msg;
    /**
     * Null until setData runs, and every nested list is reached through it.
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
     * Each list field stays null until its setter runs. Getters return the stored reference, so a
     * caller that edits a returned list edits this bean's state.
     */
    public static class DataBean {

        /**
         * page and pager are two separate PageBean fields. Neither getter falls back to the other,
         * so code that reads one sees null when only the other was filled.
         */
        private PageBean page;
        /**
         * Entries here are the type HomeItemBean expects as data for item types 2 and 4.
         */
        private List<LiveProgramListBean> live_program_list;
        private List<PlayListBean> play_list;
        private PageBean pager;
        private List<SearchGoodsListBean> goods_list;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<LiveProgramListBean> getLive_program_list() {
            return live_program_list;
        }

        /**
         * Keeps the caller's list itself, so later changes the caller makes to that list show
         * through getLive_program_list.
         */
        public void setLive_program_list(List<LiveProgramListBean> live_program_list) {
            this.live_program_list = live_program_list;
        }

        public List<PlayListBean> getPlay_list() {
            return play_list;
        }

        public void setPlay_list(List<PlayListBean> play_list) {
            this.play_list = play_list;
        }

        public PageBean getPager() {
            return pager;
        }

        public void setPager(PageBean pager) {
            this.pager = pager;
        }

        public List<SearchGoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<SearchGoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * One goods entry. Prices are kept as Strings, so arithmetic or sorting by price needs
         * parsing first. label_names is already a list here, unlike the comma-joined string in
         * PlayListBean.
         */
        public static class SearchGoodsListBean {

            private int goods_id;
            private String goods_name;
            private String goods_sub_describition;
            private String goods_prices;
            private String sub_prices;
            /**
             * An int flag kept as given; nothing here limits it to 0 or 1.
             */
            private int is_on_sale;
            /**
             * Typed Object, so its runtime type depends on how the bean was filled; test it with
             * instanceof before casting.
             */
            private Object pull_link;
            private String goods_pic_one;
            private int store_count;
            private List<String> label_names;
            /**
             * Refers to a live program by id; nothing in these classes performs the match against
             * LiveProgramListBean.live_program_id.
             */
            private int live_program_id;
            /**
             * Kept as given; nothing here orders any list by it.
             */
            private int sort;

            public int getLive_program_id() {
                return live_program_id;
            }

            public void setLive_program_id(int live_program_id) {
                this.live_program_id = live_program_id;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_sub_describition() {
                return goods_sub_describition;
            }

            public void setGoods_sub_describition(String goods_sub_describition) {
                this.goods_sub_describition = goods_sub_describition;
            }

            public String getGoods_prices() {
                return goods_prices;
            }

            public void setGoods_prices(String goods_prices) {
                this.goods_prices = goods_prices;
            }

            public String getSub_prices() {
                return sub_prices;
            }

            public void setSub_prices(String sub_prices) {
                this.sub_prices = sub_prices;
            }

            public int getIs_on_sale() {
                return is_on_sale;
            }

            public void setIs_on_sale(int is_on_sale) {
                this.is_on_sale = is_on_sale;
            }

            public Object getPull_link() {
                return pull_link;
            }

            public void setPull_link(Object pull_link) {
                this.pull_link = pull_link;
            }

            public String getGoods_pic_one() {
                return goods_pic_one;
            }

            public void setGoods_pic_one(String goods_pic_one) {
                this.goods_pic_one = goods_pic_one;
            }

            public int getStore_count() {
                return store_count;
            }

            public void setStore_count(int store_count) {
                this.store_count = store_count;
            }

            /**
             * Returns the stored list itself, which may be null; unlike
             * PlayListBean.getLabel_names there is no empty-list fallback.
             */
            public List<String> getLabel_names() {
                return label_names;
            }

            public void setLabel_names(List<String> label_names) {
                this.label_names = label_names;
            }
        }

        /**
         * One video entry. Its two non-trivial getters normalise values: the category name never
         * comes back null, and labels come back as a list parsed from a stored string.
         */
        public static class PlayListBean {

            private int sort;
            private int videos_id;
            private String videos_name;
            private String videos_sub_describition;
            private String videos_category_name;
            /**
             * Typed Object as in SearchGoodsListBean; check the runtime type before casting.
             */
            private Object pull_link;
            private String videos_pic_one;
            private String videos_link;
            /**
             * Stored as one raw string. getLabel_names parses it on every call and setLabel_names
             * takes the raw string, so the getter and setter types differ (List out, String in).
             */
            private String label_names;
            /**
             * An int here but a String in LiveProgramListBean, so the two like counts cannot be
             * compared without conversion.
             */
            private int like_num;
            private int comment_num;
            private String category_pic;

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getVideos_id() {
                return videos_id;
            }

            public void setVideos_id(int videos_id) {
                this.videos_id = videos_id;
            }

            public String getVideos_name() {
                return videos_name;
            }

            public void setVideos_name(String videos_name) {
                this.videos_name = videos_name;
            }

            public String getVideos_sub_describition() {
                return videos_sub_describition;
            }

            public void setVideos_sub_describition(String videos_sub_describition) {
                this.videos_sub_describition = videos_sub_describition;
            }

            /**
             * Returns "" in place of null, so callers can call String methods or set text on the
             * result without a null check. Example: a null field gives "", and "Music" gives
             * "Music".
             */
            public String getVideos_category_name() {
                return videos_category_name==null?"":videos_category_name;
            }

            public void setVideos_category_name(String videos_category_name) {
                this.videos_category_name = videos_category_name;
            }

            public Object getPull_link() {
                return pull_link;
            }

            public void setPull_link(Object pull_link) {
                this.pull_link = pull_link;
            }

            public String getVideos_pic_one() {
                return videos_pic_one;
            }

            public void setVideos_pic_one(String videos_pic_one) {
                this.videos_pic_one = videos_pic_one;
            }

            public String getVideos_link() {
                return videos_link;
            }

            public void setVideos_link(String videos_link) {
                this.videos_link = videos_link;
            }

            // Labels arrive as one comma-separated string
            public List<String> getLabel_names() {
                // Null yields Collections.emptyList(), a shared immutable list, so add or remove
                // on the result throws UnsupportedOperationException.
                if (label_names == null) {
                    return Collections.emptyList();
                }
                // String.split reads "," as a regex and drops trailing empty pieces: "hot,new"
                // gives [hot, new], "hot,,new" gives [hot, , new] with an empty middle item, and
                // "hot,new," gives [hot, new]. Spaces are not trimmed, so "hot, new" yields "
                // new". Arrays.asList wraps the fresh array in a fixed-size list: set works, add
                // and remove throw, and edits never reach the stored string because each call
                // splits again.
                return Arrays.asList(label_names.split(","));
            }

            public void setLabel_names(String label_names) {
                this.label_names = label_names;
            }

            public int getLike_num() {
                return like_num;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public int getComment_num() {
                return comment_num;
            }

            public void setComment_num(int comment_num) {
                this.comment_num = comment_num;
            }

            public String getCategory_pic() {
                return category_pic;
            }

            public void setCategory_pic(String category_pic) {
                this.category_pic = category_pic;
            }


        }

        /**
         * totalRows, totalPages and maxSize are ints but nowPage is a String. Comparing the
         * current page with totalPages therefore needs Integer.parseInt, which throws
         * NumberFormatException on null or non-numeric text.
         */
        public static class PageBean {

            private int totalRows;
            private int totalPages;
            private String nowPage;
            private int maxSize;

            public int getTotalRows() {
                return totalRows;
            }

            public void setTotalRows(int totalRows) {
                this.totalRows = totalRows;
            }

            public int getTotalPages() {
                return totalPages;
            }

            public void setTotalPages(int totalPages) {
                this.totalPages = totalPages;
            }

            public String getNowPage() {
                return nowPage;
            }

            public void setNowPage(String nowPage) {
                this.nowPage = nowPage;
            }

            public int getMaxSize() {
                return maxSize;
            }

            public void setMaxSize(int maxSize) {
                this.maxSize = maxSize;
            }
        }

        /**
         * One live program. HomeItemBean casts its data to this type for item types 2 and 4 and
         * reads getLive_status() and getRtmp_url() to choose its url. Stream addresses appear both
         * as rtmp_url and inside play_url, and nothing here keeps the two in step.
         */
        public static class LiveProgramListBean {

            private int live_man_id;
            private int live_program_id;
            private String live_room;
            private String live_head_pic;
            private String live_title;
            private String live_describtion;
            private int soul_watch;
            private int real_watch;
            /**
             * A String here, unlike the int like_num of PlayListBean; parse it before doing
             * arithmetic.
             */
            private String like_num;
            /**
             * One String; nothing here splits it into separate ids.
             */
            private String live_type_ids;
            private String live_man;
            private String head_pic;
            /**
             * HomeItemBean copies rtmp_url only when this equals 2. Any other value, including the
             * int default 0 of an unset field, gives that item an empty url.
             */
            private int live_status;
            private int attention_num;
            private String im_group_id;
            private String im_group_name;
            private Object admin_id;
            private int live_start_time;
            private PlaybackBean playback;
            private String im_group_master;
            private String region;
            private int views_number;
            private int comment_num;
            /**
             * Copied into HomeItemBean.url when live_status is 2; if it is null at that point, the
             * item's url is null rather than empty.
             */
            private String rtmp_url;
            private PlayUrlBean play_url;
            private int shielding;
            private String service_im_account;
            /**
             * A String, not a boolean; nothing here interprets its value.
             */
            private String is_password;
            private int is_like_status;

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

            public int getLive_start_time() {
                return live_start_time;
            }

            public void setLive_start_time(int live_start_time) {
                this.live_start_time = live_start_time;
            }

            public PlaybackBean getPlayback() {
                return playback;
            }

            public void setPlayback(PlaybackBean playback) {
                this.playback = playback;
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

            public int getShielding() {
                return shielding;
            }

            public void setShielding(int shielding) {
                this.shielding = shielding;
            }

            public String getService_im_account() {
                return service_im_account;
            }

            public void setService_im_account(String service_im_account) {
                this.service_im_account = service_im_account;
            }

            public int getIs_like_status() {
                return is_like_status;
            }

            public void setIs_like_status(int is_like_status) {
                this.is_like_status = is_like_status;
            }

            /**
             * Lists every field except is_password and is_like_status. playback and play_url are
             * printed through their own toString, which those classes do not override, so they
             * appear as class name and hash code rather than contents; null ones print as "null".
             */
            @Override
            public String toString() {
                return "LiveProgramListBean{" +
                        "live_man_id=" + live_man_id +
                        ", live_program_id=" + live_program_id +
                        ", live_room='" + live_room + '\'' +
                        ", live_head_pic='" + live_head_pic + '\'' +
                        ", live_title='" + live_title + '\'' +
                        ", live_describtion='" + live_describtion + '\'' +
                        ", soul_watch=" + soul_watch +
                        ", real_watch=" + real_watch +
                        ", like_num='" + like_num + '\'' +
                        ", live_type_ids='" + live_type_ids + '\'' +
                        ", live_man='" + live_man + '\'' +
                        ", head_pic='" + head_pic + '\'' +
                        ", live_status=" + live_status +
                        ", attention_num=" + attention_num +
                        ", im_group_id='" + im_group_id + '\'' +
                        ", im_group_name='" + im_group_name + '\'' +
                        ", admin_id=" + admin_id +
                        ", live_start_time=" + live_start_time +
                        ", playback=" + playback +
                        ", im_group_master='" + im_group_master + '\'' +
                        ", region='" + region + '\'' +
                        ", views_number=" + views_number +
                        ", comment_num=" + comment_num +
                        ", rtmp_url='" + rtmp_url + '\'' +
                        ", play_url=" + play_url +
                        ", shielding=" + shielding +
                        ", service_im_account='" + service_im_account + '\'' +
                        '}';
            }

            public String getIs_password() {
                return is_password;
            }

            public void setIs_password(String is_password) {
                this.is_password = is_password;
            }

            /**
             * Three address strings, one per protocol-named field. Nothing here picks one or
             * checks that they agree, and HomeItemBean uses the separate rtmp_url instead.
             */
            public static class PlayUrlBean {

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

            /**
             * Field names are capitalised, and each setter's parameter has the same name as its
             * field, so the "this." prefix is what makes each assignment reach the field. Time
             * values are Strings and are not parsed here.
             */
            public static class PlaybackBean {

                private String Name;
                private String Description;
                private String CreateTime;
                private String UpdateTime;
                private String ExpireTime;
                private int ClassId;
                private String ClassName;
                private String ClassPath;
                private String CoverUrl;
                private String Type;
                /**
                 * A String here, while HomeBean.BannerListBean's MediaUrl is typed Object.
                 */
                private String MediaUrl;
                private SourceInfoBean SourceInfo;
                private String StorageRegion;
                private String Vid;
                /**
                 * Declared List<?>, so through this type callers can read elements only as Object
                 * and can add nothing but null.
                 */
                private List<?> TagSet;

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getDescription() {
                    return Description;
                }

                public void setDescription(String Description) {
                    this.Description = Description;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public String getUpdateTime() {
                    return UpdateTime;
                }

                public void setUpdateTime(String UpdateTime) {
                    this.UpdateTime = UpdateTime;
                }

                public String getExpireTime() {
                    return ExpireTime;
                }

                public void setExpireTime(String ExpireTime) {
                    this.ExpireTime = ExpireTime;
                }

                public int getClassId() {
                    return ClassId;
                }

                public void setClassId(int ClassId) {
                    this.ClassId = ClassId;
                }

                public String getClassName() {
                    return ClassName;
                }

                public void setClassName(String ClassName) {
                    this.ClassName = ClassName;
                }

                public String getClassPath() {
                    return ClassPath;
                }

                public void setClassPath(String ClassPath) {
                    this.ClassPath = ClassPath;
                }

                public String getCoverUrl() {
                    return CoverUrl;
                }

                public void setCoverUrl(String CoverUrl) {
                    this.CoverUrl = CoverUrl;
                }

                public String getType() {
                    return Type;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public String getMediaUrl() {
                    return MediaUrl;
                }

                public void setMediaUrl(String MediaUrl) {
                    this.MediaUrl = MediaUrl;
                }

                public SourceInfoBean getSourceInfo() {
                    return SourceInfo;
                }

                public void setSourceInfo(SourceInfoBean SourceInfo) {
                    this.SourceInfo = SourceInfo;
                }

                public String getStorageRegion() {
                    return StorageRegion;
                }

                public void setStorageRegion(String StorageRegion) {
                    this.StorageRegion = StorageRegion;
                }

                public String getVid() {
                    return Vid;
                }

                public void setVid(String Vid) {
                    this.Vid = Vid;
                }

                public List<?> getTagSet() {
                    return TagSet;
                }

                public void setTagSet(List<?> TagSet) {
                    this.TagSet = TagSet;
                }

                /**
                 * A pair of strings, stored and returned unchanged.
                 */
                public static class SourceInfoBean {

                    private String SourceType;
                    private String SourceContext;

                    public String getSourceType() {
                        return SourceType;
                    }

                    public void setSourceType(String SourceType) {
                        this.SourceType = SourceType;
                    }

                    public String getSourceContext() {
                        return SourceContext;
                    }

                    public void setSourceContext(String SourceContext) {
                        this.SourceContext = SourceContext;
                    }
                }
            }
        }
    }
}
