/*
 * Holds one page of live program entries: an outer status and message plus a DataBean that pairs a
 * PageBean of paging counts with a list of LiveProgramListBean items. Each item nests a
 * PlayUrlBean of stream addresses and a PlaybackBean describing a recording, and that PlaybackBean
 * nests a SourceInfoBean. No method here computes or validates anything; getters return what
 * setters stored. Reaching a recording's source takes
 * getData().getLive_program_list().get(i).getPlayback().getSourceInfo(), and any step can yield
 * null if it was never set.
 */
package com.velnetia.yihao.mvp.model.live;

import java.util.List;

public class AnchorLiveListBean {

    /**
     * Plain int, so an unset status reads 0.
     */
    private int status;
    private String msg;
    /**
     * Null until setData runs, because no default DataBean is created.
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
     * Static nested, so it can be built without an outer instance. setData stores the reference it
     * is given rather than a copy.
     */
    public static class DataBean {

        /**
         * Null until setPage runs, so a caller reading the paging counts should check it first.
         */
        private PageBean page;
        /**
         * The list reference is stored and returned as is, so adding to or removing from the
         * returned list changes what this bean holds. When unset it is null rather than empty, so
         * a loop over it needs a null check first.
         */
        private List<LiveProgramListBean> live_program_list;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<LiveProgramListBean> getLive_program_list() {
            return live_program_list;
        }

        public void setLive_program_list(List<LiveProgramListBean> live_program_list) {
            this.live_program_list = live_program_list;
        }

        /**
         * Static nested paging counts with no behaviour; each value is kept exactly as set.
         */
        public static class PageBean {

            /**
             * totalRows, totalPages and maxSize are set independently. Nothing here derives one
             * from another or checks that they agree.
             */
            private int totalRows;
            private int totalPages;
            /**
             * nowPage is a String, unlike the int counts beside it, so comparing it with
             * totalPages needs parsing. For example, Integer.parseInt("3") gives 3, which can then
             * be tested against a totalPages of 5. A null or non-numeric string makes parseInt
             * throw NumberFormatException.
             */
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
         * One program entry whose fields mostly match LiveInfoBean's DataBean, though some types
         * differ. im_group_id and im_group_name are Object here but String there, and
         * live_start_time is int here but long there, so values cannot move between the two types
         * without casts or conversion.
         */
        public static class LiveProgramListBean {

            private int live_program_id;
            private String live_room;
            private String live_head_pic;
            private String live_title;
            private String live_describtion;
            private int soul_watch;
            private int real_watch;
            /**
             * like_num is a String rather than an int, so numeric use needs Integer.parseInt,
             * which throws NumberFormatException on null or non-numeric text.
             */
            private String like_num;
            private String live_type_ids;
            private String live_man;
            private String head_pic;
            /**
             * live_status, is_like_status and shielding are ints. This class gives no meaning to
             * any particular value and accepts any int.
             */
            private int live_status;
            private int attention_num;
            /**
             * The three Object fields accept a value of any type. Callers must check the runtime
             * type with instanceof before casting, because a wrong cast throws ClassCastException.
             */
            private Object im_group_id;
            private Object im_group_name;
            private Object admin_id;
            /**
             * int rather than long, so a long copied in needs a narrowing cast that keeps only the
             * low 32 bits. Anything above 2147483647 would therefore change.
             */
            private int live_start_time;
            private String region;
            private int views_number;
            private int comment_num;
            private int is_like_status;
            private String rtmp_url;
            /**
             * PlayUrlBean reference, which is null when unset; its three addresses are independent
             * and any of them may be null.
             */
            private PlayUrlBean play_url;
            private String service_im_account;
            /**
             * PlaybackBean reference, which is null when unset, so reading a recording's fields
             * needs a null check here first.
             */
            private PlaybackBean playback;
            private int user_id;
            private String im_group_master;
            private int shielding;
            /**
             * password and is_password are both Strings kept exactly as set. Because is_password
             * is not a boolean, tests on it need String.equals rather than ==, and this class
             * checks neither value.
             */
            private String password;
            private String is_password;

            /**
             * Returns 0 when setUser_id was never called, since user_id is a plain int.
             */
            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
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

            /**
             * Returns the stored Object untyped, so the caller decides how to treat it after an
             * instanceof check.
             */
            public Object getIm_group_id() {
                return im_group_id;
            }

            public void setIm_group_id(Object im_group_id) {
                this.im_group_id = im_group_id;
            }

            public Object getIm_group_name() {
                return im_group_name;
            }

            public void setIm_group_name(Object im_group_name) {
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

            public int getIs_like_status() {
                return is_like_status;
            }

            public void setIs_like_status(int is_like_status) {
                this.is_like_status = is_like_status;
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

            public int getShielding() {
                return shielding;
            }

            public void setShielding(int shielding) {
                this.shielding = shielding;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getIs_password() {
                return is_password;
            }

            public void setIs_password(String is_password) {
                this.is_password = is_password;
            }

            /**
             * A distinct type from the PlayUrlBean nested in LiveInfoBean's DataBean, despite
             * having the same three fields. The two cannot be assigned to each other, so copying
             * goes field by field.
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
             * Describes one recording using only Strings apart from ClassId. That includes
             * CreateTime, UpdateTime and ExpireTime, so no date parsing or ordering happens here,
             * and comparing two times needs parsing by the caller.
             */
            public static class PlaybackBean {

                private String Name;
                private String Description;
                private String CreateTime;
                private String UpdateTime;
                private String ExpireTime;
                /**
                 * ClassId is the only int among these fields and reads 0 when unset.
                 */
                private int ClassId;
                private String ClassName;
                private String ClassPath;
                private String CoverUrl;
                private String Type;
                private String MediaUrl;
                /**
                 * Nested SourceInfoBean reference, which stays null until setSourceInfo runs.
                 */
                private SourceInfoBean SourceInfo;
                private String StorageRegion;
                private String Vid;
                /**
                 * Declared as List<?>, so getTagSet can return a list of any element type. Through
                 * this wildcard type, callers can read elements only as Object and can add nothing
                 * but null, so a typed list must be built elsewhere and passed to setTagSet.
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

                /**
                 * Returns the stored list itself, so removals made through it change what this
                 * bean holds.
                 */
                public List<?> getTagSet() {
                    return TagSet;
                }

                public void setTagSet(List<?> TagSet) {
                    this.TagSet = TagSet;
                }

                /**
                 * Two Strings with no logic. Being static nested, it can be created on its own and
                 * attached with setSourceInfo.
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
