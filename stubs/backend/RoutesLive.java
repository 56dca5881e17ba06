/*
 * Part of the backend stand-in (see Backend): the endpoints of live rooms, anchors, IM groups, identification, certificates, messages, follows.
 * Each live room has an IM group (im_group_id); what changes in a room (viewers, likes, followers, a blacklisted viewer) is told
 * to the group as the app's JSON text messages, through the in-process IM stand-in (com.tencent.imsdk.TIMManager.sendAs).
 * Seed pictures are small solid PNGs served under /files/seed-N.png; stored paths "/files/..." are answered as full addresses.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class RoutesLive {
    private RoutesLive() {
    }

    static void register(Backend b) {
        pictures(b);
        // the rooms' coupons and the new user's gift join the shop's coupons, where the users' coupons point
        for (JsonElement c : b.db.getAsJsonObject("live_settings").getAsJsonArray("room_coupons"))
            b.insert("coupons", "coupons_id", c.getAsJsonObject().deepCopy());
        lists(b);
        room(b);
        roomShop(b);
        anchor(b);
        identify(b);
        tips(b);
        certificates(b);
        services(b);
        messages(b);
    }

    // ---------------------------------------------------------------- helpers

    /** Registers a route (login needed) whose answer has its stored "/files/..." paths made full addresses. */
    static void on(Backend b, String path, Backend.Route route) {
        b.on(path, r -> urls(b, route.handle(r)));
    }

    static JsonElement urls(Backend b, Object data) {
        return withFullFileUrls(b, data instanceof JsonElement ? ((JsonElement) data).deepCopy() : b.gson.toJsonTree(data));
    }

    private static JsonElement withFullFileUrls(Backend b, JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(withFullFileUrls(b, x.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, withFullFileUrls(b, a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(b.url + e.getAsString());
        }
        return e;
    }

    static int I(JsonObject o, String k) {
        try {
            return (int) o.get(k).getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String S(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int me(Backend.Req r) {
        return I(r.user, "user_id");
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static Backend.Reply fail(String msg) {
        return new Backend.Reply(Backend.FAIL, msg);
    }

    /** One page of rows under listKey, with the paging the beans read under pagerKey. */
    static JsonObject paged(List<JsonObject> all, int p, String listKey, String pagerKey) {
        JsonArray a = new JsonArray();
        for (JsonObject o : Backend.page(all, p)) a.add(o);
        JsonObject o = new JsonObject();
        o.add(listKey, a);
        o.add(pagerKey, Backend.pager(all.size(), p));
        return o;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    static JsonObject user(Backend b, int id) {
        JsonObject u = b.row("users", "user_id", id);
        return u == null ? Backend.obj("user_id", id, "nickname", "玉友" + id, "head_pic", "", "im_account", "yh_im_" + id) : u;
    }

    /** Sends text from an account (or "admin") to an account or a group of the IM stand-in. */
    static void im(String from, String to, boolean group, String text) {
        try {
            TIMMessage msg = new TIMMessage();
            TIMTextElem elem = new TIMTextElem();
            elem.setText(text);
            msg.addElement(elem);
            TIMManager.sendAs(from, group ? TIMConversationType.Group : TIMConversationType.C2C, to, msg);
        } catch (RuntimeException | LinkageError e) {
            // no Android host in this process (the backend run alone): the reply stands without the IM notice
        }
    }

    /** The server opens the room's IM group with the anchor in it as its owner, who then hears the viewers. */
    static void owner(String account, String groupId, String name) {
        try {
            TIMManager.joinGroupAs(account, groupId, name);
        } catch (RuntimeException | LinkageError e) {
            // no Android host in this process: as in im()
        }
    }

    /** A room notice in the app's group message form {type, content, level, name, user_id, title}. */
    static void notice(JsonObject room, int type, String content, String name, String userId) {
        im("admin", S(room, "im_group_id"), true,
                Backend.obj("type", type, "content", content, "level", 0, "name", name, "user_id", userId, "title", "系统通知").toString());
    }

    // ---------------------------------------------------------------- seed pictures

    static void pictures(Backend b) {
        int[] colors = {0x3CB371, 0x8FBC8F, 0xC0A062, 0xE8B4A0, 0x6A8E7F, 0xD1AA56};
        for (int i = 0; i < colors.length; i++) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new Color(colors[i]));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            b.uploads.put("/files/seed-" + (i + 1) + ".png", out.toByteArray());
        }
    }

    // ---------------------------------------------------------------- live rooms as the lists show them

    static JsonObject room(Backend b, int id) {
        JsonObject room = b.row("live_rooms", "live_program_id", id);
        if (room == null) throw fail("直播间不存在");
        return room;
    }

    /** The anchor's profile; an anchor account without one gets it from its user row. */
    static JsonObject anchorOf(Backend b, int manId) {
        JsonObject a = b.row("anchors", "live_man_id", manId);
        if (a == null) {
            JsonObject u = user(b, manId);
            a = Backend.obj("live_man_id", manId, "live_man", S(u, "nickname"), "head_pic", S(u, "head_pic"),
                    "live_describtion", S(u, "introduction"), "lost_attention", 0, "goods_ids", new ArrayList<Integer>());
            b.table("anchors").add(a);
        }
        return a;
    }

    static JsonObject liveUser(Backend b, int roomId, int userId) {
        for (JsonObject o : b.rows("live_users", x -> I(x, "live_program_id") == roomId && I(x, "user_id") == userId)) return o;
        JsonObject o = Backend.obj("live_program_id", roomId, "user_id", userId, "in_room", 0, "ip_limit_id", 0, "is_silent", 0,
                "unlocked", 0, "enter_time", now());
        b.table("live_users").add(o);
        return o;
    }

    static int viewers(Backend b, JsonObject room) {
        int id = I(room, "live_program_id");
        return I(room, "soul_watch") + b.rows("live_users", x -> I(x, "live_program_id") == id && I(x, "in_room") == 1).size();
    }

    static int followers(Backend b, int manId) {
        return b.rows("follows", f -> I(f, "live_man_id") == manId).size();
    }

    static String host(Backend b) {
        return b.url.replaceFirst("^https?://", "");
    }

    static String mediaUrl(Backend b, JsonObject room) {
        return b.url + "/vod/" + S(room, "live_room") + ".mp4";
    }

    /** A room with everything the list rows, the room screen and the anchor's list read, as seen by user me. */
    static JsonObject live(Backend b, JsonObject room, int me) {
        JsonObject o = room.deepCopy();
        int id = I(room, "live_program_id"), man = I(room, "live_man_id"), status = I(room, "live_status");
        JsonObject a = anchorOf(b, man);
        JsonObject service = service(b);
        o.remove("goods_ids");
        if (me != man) o.remove("password");
        o.addProperty("user_id", man);
        o.addProperty("live_man", S(a, "live_man"));
        o.addProperty("head_pic", S(a, "head_pic"));
        o.addProperty("im_group_master", S(user(b, man), "im_account"));
        o.addProperty("like_num", String.valueOf(I(room, "like_num")));
        o.addProperty("views_number", viewers(b, room));
        o.addProperty("attention_num", followers(b, man));
        o.addProperty("is_attention", b.rows("follows", f -> I(f, "user_id") == me && I(f, "live_man_id") == man).isEmpty() ? 0 : 1);
        o.addProperty("is_like_status", b.rows("live_likes", l -> I(l, "user_id") == me && I(l, "live_program_id") == id).isEmpty() ? 0 : 1);
        o.addProperty("is_password", S(room, "password").isEmpty() ? "0" : "1");
        o.addProperty("count_goods", room.has("goods_ids") ? room.getAsJsonArray("goods_ids").size() : 0);
        o.addProperty("is_coupons", b.rows("coupons", c -> I(c, "live_program_id") == id).isEmpty() ? 0 : 1);
        o.addProperty("service_im_account", S(service, "im_account"));
        o.addProperty("service_im_admin_name", S(service, "nickname"));
        o.addProperty("im_head_pic", S(service, "service_pic"));
        String stream = S(room, "live_room");
        boolean blocked = I(liveUserIfAny(b, id, me), "ip_limit_id") > 0;
        o.addProperty("rtmp_url", blocked ? "" : "rtmp://" + host(b) + "/live/" + stream);
        o.add("play_url", Backend.obj("RTMP", "rtmp://" + host(b) + "/live/" + stream, "FLV", b.url + "/live/" + stream + ".flv",
                "HLS", b.url + "/live/" + stream + ".m3u8"));
        if (status == 4) {
            o.add("playback", Backend.obj("Name", S(room, "live_title"), "Description", S(room, "live_describtion"),
                    "CoverUrl", S(room, "live_head_pic"), "MediaUrl", mediaUrl(b, room), "Type", "mp4"));
        }
        return o;
    }

    static JsonObject liveUserIfAny(Backend b, int roomId, int userId) {
        for (JsonObject o : b.rows("live_users", x -> I(x, "live_program_id") == roomId && I(x, "user_id") == userId)) return o;
        return null;
    }

    static JsonObject liveCategory(Backend b, String id) {
        for (JsonObject o : b.rows("navigation_pics", o -> I(o, "pic_type") == 1 && S(o, "base_pics_id").equals(id))) return o;
        return null;
    }

    static boolean inCategory(JsonObject room, int category) {
        return ("," + S(room, "live_type_ids") + ",").contains("," + category + ",");
    }

    /** Live first, then upcoming, paused, playback; newest first within each. */
    static final Comparator<JsonObject> LIVE_ORDER = Comparator.<JsonObject>comparingInt(o -> {
        int s = I(o, "live_status");
        return s == 2 ? 0 : s == 1 ? 1 : s == 3 ? 2 : 3;
    }).thenComparingInt(o -> -I(o, "live_program_id"));

    static List<JsonObject> lives(Backend b, List<JsonObject> rooms, int me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject room : rooms) out.add(live(b, room, me));
        return out;
    }

    /**
     * Live lists: hot / by category, attention, playbacks, categories. The categories are the shop's navigation pictures of
     * pic_type 1 (base_pics_id); the navigation pictures and the banners (with their rooms' state) are answered by RoutesShop.
     */
    static void lists(Backend b) {
        // list_type 0: recommended (all), 1: hot (most viewers first), 2 and up: that category; huifang_type 1 adds playbacks
        on(b, "/index.php/app/live/liveList", r -> {
            int type = r.i("list_type"), me = me(r);
            boolean playbacks = r.i("huifang_type") == 1;
            List<JsonObject> rooms = b.rows("live_rooms", o -> {
                int s = I(o, "live_status");
                return (s == 1 || s == 2 || s == 3 || s == 4 && playbacks) && (type < 2 || inCategory(o, type));
            });
            rooms.sort(LIVE_ORDER);
            if (type == 1) rooms.sort(Comparator.comparingInt(o -> -viewers(b, o)));
            return paged(lives(b, rooms, me), r.i("p"), "live_program_list", "page");
        });
        on(b, "/index.php/App/Live/myAttentionLiveList", r -> {
            int type = r.i("list_type"), me = me(r);
            List<JsonObject> rooms = b.rows("live_rooms", o -> I(o, "live_status") != 6 && (type < 1 || inCategory(o, type))
                    && !b.rows("follows", f -> I(f, "user_id") == me && I(f, "live_man_id") == I(o, "live_man_id")).isEmpty());
            rooms.sort(LIVE_ORDER);
            return paged(lives(b, rooms, me), r.i("p"), "live_program_list", "page");
        });
        // playbacks as the play list: type 2 and up is a category, 1 (the live tab's play-list page) all of them
        on(b, "/index.php/App/Common/getPlayList", r -> {
            int type = r.i("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : b.rows("live_rooms", o -> I(o, "live_status") == 4 && (type < 2 || inCategory(o, type)))) {
                JsonObject cat = liveCategory(b, S(room, "live_type_ids").split(",")[0]);
                out.add(Backend.obj("videos_id", I(room, "live_program_id"), "sort", I(room, "live_program_id"),
                        "videos_name", S(room, "live_title"), "videos_sub_describition", S(room, "live_describtion"),
                        "videos_category_name", S(cat, "pic_name"), "category_pic", S(cat, "picture"),
                        "videos_pic_one", S(room, "live_head_pic"), "videos_link", mediaUrl(b, room), "label_names", S(cat, "pic_name"),
                        "like_num", I(room, "like_num"), "comment_num", I(room, "comment_num")));
            }
            return paged(out, r.i("p"), "play_list", "pager");
        });
        on(b, "/index.php/App/Live/getReplayUrl", r -> {
            JsonObject room = room(b, r.i("id"));
            return I(room, "live_status") == 4 ? Backend.obj("MediaUrl", mediaUrl(b, room)) : null;
        });
        // the categories a room can have: the recommended picture (0) is all of them
        on(b, "/index.php/app/live/liveCategory", r -> array(b.rows("navigation_pics", o -> I(o, "pic_type") == 1 && I(o, "base_pics_id") > 0)));
    }

    // ---------------------------------------------------------------- in a live room

    /** Room info, password, follow, join/quit, likes, watch count, viewers, blacklist/mute, saved chat, service chat relay, settings. */
    static void room(Backend b) {
        on(b, "/index.php/App/Live/attentionLiveInfo", r -> {
            JsonObject room = room(b, r.i("live_program_id"));
            int me = me(r), id = I(room, "live_program_id");
            String password = S(room, "password");
            if (!password.isEmpty() && me != I(room, "live_man_id")) {
                JsonObject lu = liveUser(b, id, me);
                if (I(lu, "unlocked") == 0) {
                    if (r.s("password").isEmpty()) throw new Backend.Reply(203, "该直播间为私密直播间，请输入密码");
                    if (!password.equals(r.s("password"))) throw new Backend.Reply(203, "密码错误，请重新输入");
                    lu.addProperty("unlocked", 1);
                }
            }
            return live(b, room, me);
        });
        // follows the room's anchor, or stops following: 3 = now followed, 1 = not followed any more
        on(b, "/index.php/App/Live/addAndCancelAttention", r -> {
            JsonObject room = room(b, r.i("live_program_id"));
            int me = me(r), man = I(room, "live_man_id");
            if (me == man) throw fail("不能关注自己");
            List<JsonObject> mine = b.rows("follows", f -> I(f, "user_id") == me && I(f, "live_man_id") == man);
            int result;
            if (mine.isEmpty()) {
                b.insert("follows", "follow_id", Backend.obj("user_id", me, "live_man_id", man, "live_program_id",
                        I(room, "live_program_id"), "add_time", now()));
                result = 3;
            } else {
                mine.forEach(b.table("follows")::remove);
                JsonObject a = anchorOf(b, man);
                a.addProperty("lost_attention", I(a, "lost_attention") + 1);
                result = 1;
            }
            notice(room, 12, String.valueOf(followers(b, man)), "", "");
            return result;
        });
        on(b, "/index.php/App/Live/join", r -> {
            JsonObject room = room(b, r.i("roomId"));
            JsonObject lu = liveUser(b, I(room, "live_program_id"), me(r));
            lu.addProperty("in_room", 1);
            lu.addProperty("enter_time", now());
            notice(room, 1, "进入直播间", S(r.user, "nickname"), S(r.user, "im_account"));
            notice(room, 10, String.valueOf(viewers(b, room)), "", "");
            return Backend.obj("views_number", viewers(b, room));
        });
        on(b, "/index.php/App/Live/quit", r -> {
            JsonObject room = room(b, r.i("roomId"));
            liveUser(b, I(room, "live_program_id"), me(r)).addProperty("in_room", 0);
            notice(room, 10, String.valueOf(viewers(b, room)), "", "");
            return Backend.obj("views_number", viewers(b, room));
        });
        // like or take the like back: 2 = liked, 1 = not liked
        on(b, "/index.php/App/Live/changeLikeNum", r -> {
            JsonObject room = room(b, r.i("live_program_id"));
            int me = me(r), id = I(room, "live_program_id");
            List<JsonObject> mine = b.rows("live_likes", l -> I(l, "user_id") == me && I(l, "live_program_id") == id);
            int result;
            if (mine.isEmpty()) {
                b.table("live_likes").add(Backend.obj("user_id", me, "live_program_id", id));
                room.addProperty("like_num", I(room, "like_num") + 1);
                result = 2;
            } else {
                mine.forEach(b.table("live_likes")::remove);
                room.addProperty("like_num", Math.max(0, I(room, "like_num") - 1));
                result = 1;
            }
            notice(room, 11, String.valueOf(I(room, "like_num")), "", "");
            return result;
        });
        on(b, "/index.php/App/Live/addReal_watch", r -> {
            JsonObject room = room(b, r.i("live_program_id"));
            room.addProperty("real_watch", I(room, "real_watch") + 1);
            return I(room, "real_watch");
        });
        on(b, "/index.php/App/Live/getLiveUsers", r -> {
            int id = I(room(b, r.i("live_program_id")), "live_program_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject lu : b.rows("live_users", x -> I(x, "live_program_id") == id && (I(x, "in_room") == 1
                    || I(x, "ip_limit_id") > 0 || I(x, "is_silent") > 0))) {
                JsonObject u = user(b, I(lu, "user_id"));
                out.add(Backend.obj("user_id", I(lu, "user_id"), "nickname", S(u, "nickname"), "head_pic", S(u, "head_pic"),
                        "im_account", S(u, "im_account"), "ip_limit_id", I(lu, "ip_limit_id"), "is_silent", I(lu, "is_silent"),
                        "in_room", I(lu, "in_room")));
            }
            return paged(out, r.i("p"), "list", "pager");
        });
        // the viewer is named by user id, or (id 0) by IM account as the chat rows carry it
        on(b, "/index.php/App/Live/setBlackList", r -> {
            JsonObject room = own(b, r, r.i("roomId"));
            JsonObject u = target(b, r);
            boolean on = Boolean.parseBoolean(r.s("isChecked"));
            liveUser(b, I(room, "live_program_id"), I(u, "user_id")).addProperty("ip_limit_id", on ? I(u, "user_id") : 0);
            if (on) notice(room, 6, "", S(u, "nickname"), S(u, "im_account"));
            return Backend.obj("user_id", I(u, "user_id"), "ip_limit_id", on ? I(u, "user_id") : 0);
        });
        on(b, "/index.php/App/Live/setSilentList", r -> {
            JsonObject room = own(b, r, r.i("roomId"));
            JsonObject u = target(b, r);
            boolean on = Boolean.parseBoolean(r.s("isChecked"));
            liveUser(b, I(room, "live_program_id"), I(u, "user_id")).addProperty("is_silent", on ? 1 : 0);
            return Backend.obj("user_id", I(u, "user_id"), "is_silent", on ? 1 : 0);
        });
        on(b, "/index.php/app/Imone/inc_live_comment", r -> {
            JsonObject room = room(b, r.i("live_program_id"));
            room.addProperty("comment_num", I(room, "comment_num") + 1);
            return I(room, "comment_num");
        });
        // saved room chat: each entry is the message's JSON text, as the room reads it back
        on(b, "/index.php/app/live/getSaveMsg", r -> {
            List<JsonObject> all = b.rows("live_comments", c -> S(c, "group_id").equals(r.s("groupId")));
            JsonArray list = new JsonArray();
            for (JsonObject c : all.subList(Math.max(0, all.size() - 50), all.size())) list.add(c.get("content").toString());
            return Backend.obj("list", list);
        });
        on(b, "/index.php/app/live/saveMsg", r -> {
            if (r.s("groupId").isEmpty() || r.s("content").isEmpty()) throw fail("参数错误");
            JsonObject room = b.row("live_rooms", "im_group_id", r.s("groupId"));
            if (room != null && I(liveUserIfAny(b, I(room, "live_program_id"), me(r)), "is_silent") > 0) throw fail("您已被主播禁言");
            JsonElement content = new JsonParser().parse(r.s("content"));
            b.insert("live_comments", "live_comment_id", Backend.obj("group_id", r.s("groupId"), "user_id", me(r),
                    "add_time", now(), "content", content));
            return null;
        });
        // a chat line to customer service or an appraiser: relayed as a C2C text from the user's IM account
        on(b, "/index.php/app/live/sendMsg", r -> {
            if (r.s("to_uid").isEmpty()) throw fail("接收人不能为空");
            if (r.s("content").isEmpty()) throw fail("消息内容不能为空");
            im(S(r.user, "im_account"), r.s("to_uid"), false, r.s("content"));
            return null;
        });
        on(b, "/index.php/app/live/liveBaseSetting", r -> Backend.obj("show_time", S(b.db.getAsJsonObject("live_settings"), "show_time")));
        on(b, "/index.php/app/live/liveSpeakModule", r -> b.db.getAsJsonObject("live_settings").get("speak_module"));
        on(b, "/index.php/App/live/liveStrategy", r -> Backend.obj("content", S(b.db.getAsJsonObject("live_settings"), "strategy")));
    }

    static JsonObject own(Backend b, Backend.Req r, int roomId) {
        JsonObject room = room(b, roomId);
        if (I(room, "live_man_id") != me(r)) throw fail("您不是该直播间的主播");
        return room;
    }

    static JsonObject target(Backend b, Backend.Req r) {
        JsonObject u = r.i("id") > 0 ? b.row("users", "user_id", r.i("id")) : b.row("users", "im_account", r.s("imUserId"));
        if (u == null) throw fail("用户不存在");
        return u;
    }

    // ---------------------------------------------------------------- a live room's goods, coupons and unpaid orders

    static void roomShop(Backend b) {
        // the room's goods, from the shop's goods table
        on(b, "/index.php/App/Goods/goodsList", r -> {
            JsonObject room = room(b, r.i("live_program_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : room.getAsJsonArray("goods_ids")) {
                JsonObject g = b.row("goods", "goods_id", id.getAsInt());
                if (g == null) continue;
                out.add(Backend.obj("goods_id", I(g, "goods_id"), "goods_name", S(g, "goods_name"), "goods_pic_one", goodsPic(g),
                        "goods_status", I(g, "goods_status"), "store_count", I(g, "store_count"), "sub_prices", S(g, "sub_prices")));
            }
            return paged(out, r.i("p"), "goods_list", "pager");
        });
        // cou_status 1: can be claimed, 2: none left, 3: claimed
        on(b, "/index.php/App/Live/liveCouponsList", r -> {
            int id = I(room(b, r.i("live_program_id")), "live_program_id"), me = me(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : b.rows("coupons", c -> I(c, "live_program_id") == id && I(c, "new_user") == 0)) {
                int status = claimed(b, me, c) ? 3 : soldOut(b, c) ? 2 : 1;
                out.add(Backend.obj("coupons_id", S(c, "coupons_id"), "coupon_title", S(c, "coupon_title"), "coupon_money", S(c, "coupon_money"),
                        "coupon_type_name", S(c, "coupon_type_name"), "coupon_end_time", endTime(c).substring(0, 10), "cou_status", status));
            }
            return paged(out, r.i("p"), "live_coupons_list", "page");
        });
        // type 0: a room's coupon, 1: the new user's gift; the claimed coupon joins the user's coupons
        on(b, "/index.php/app/live/fetchCoupons", r -> {
            JsonObject c = b.row("coupons", "coupons_id", r.i("coupons_id"));
            int me = me(r);
            if (c == null) throw fail("优惠券不存在");
            if (I(c, "new_user") == 1 && !newUser(b, me)) throw fail("此礼包是新用户专享");
            if (claimed(b, me, c)) throw fail("您已领取过该优惠券");
            if (soldOut(b, c)) throw fail("优惠券已抢完");
            return b.insert("user_coupons", "users_coupons_id", Backend.obj("user_id", me, "coupons_id", I(c, "coupons_id"),
                    "status", 1, "end_time", endTime(c), "live_program_id", r.i("live_program_id")));
        });
        on(b, "/index.php/App/Live/liveNewPerson", r -> newUser(b, me(r)) ? 1 : 0);
        on(b, "/index.php/App/Live/newLiveCouponsList", r -> {
            if (!newUser(b, me(r))) throw fail("此礼包是新用户专享");
            JsonArray a = new JsonArray();
            for (JsonObject c : b.rows("coupons", c -> I(c, "new_user") == 1 && !soldOut(b, c)))
                a.add(Backend.obj("coupons_id", I(c, "coupons_id"), "coupons_pic", S(c, "coupons_pic")));
            return a;
        });
        // the user's unpaid order items of this room that have not closed yet (close_at, set by the shop's routes), with the seconds left
        on(b, "/index.php/App/Order/liveOrderList", r -> {
            int id = r.i("live_program_id"), me = me(r);
            long now = System.currentTimeMillis() / 1000;
            JsonArray items = new JsonArray();
            for (JsonObject o : b.rows("order_goods", o -> I(o, "user_id") == me && I(o, "live_program_id") == id && I(o, "pay_status") == 1
                    && o.has("close_at") && o.get("close_at").getAsLong() > now)) {
                JsonObject g = b.row("goods", "goods_id", I(o, "goods_id"));
                JsonArray labels = new JsonArray();
                if (g != null && g.has("label_names")) for (JsonElement l : g.getAsJsonArray("label_names")) labels.add(Backend.obj("label_name", l));
                JsonObject item = Backend.obj("order_item_id", I(o, "order_item_id"), "goods_name", S(g, "goods_name"), "goods_pic_one",
                        g == null ? "" : goodsPic(g), "buy_num", I(o, "buy_num"), "sub_total", String.format("%.2f", total(o)),
                        "create_time", S(o, "create_time"), "pay_status", 1, "pay_status_name", "待支付",
                        "close_time", o.get("close_at").getAsLong() - now);
                item.add("goods_label", labels);
                items.add(item);
            }
            JsonObject list = new JsonObject();
            list.add("order_item_list", items);
            JsonObject data = new JsonObject();
            data.add("order_list", list);
            return data;
        });
    }

    static String goodsPic(JsonObject g) {
        if (!S(g, "goods_pic_one").isEmpty()) return S(g, "goods_pic_one");
        JsonArray pics = g.has("goods_pic") ? g.getAsJsonArray("goods_pic") : new JsonArray();
        return pics.size() == 0 ? "" : pics.get(0).getAsString();
    }

    /** What an order item comes to: price times number, less its coupon. */
    static double total(JsonObject o) {
        try {
            return Double.parseDouble(S(o, "sub_prices")) * I(o, "buy_num") - Double.parseDouble(first(o, "coupon_money", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String endTime(JsonObject coupon) {
        return LocalDateTime.now().plusDays(Math.max(1, I(coupon, "valid_days"))).withHour(23).withMinute(59).withSecond(59)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String first(JsonObject o, String key, String otherwise) {
        return S(o, key).isEmpty() ? otherwise : S(o, key);
    }

    static boolean claimed(Backend b, int me, JsonObject coupon) {
        return !b.rows("user_coupons", u -> I(u, "user_id") == me && I(u, "coupons_id") == I(coupon, "coupons_id")).isEmpty();
    }

    /** A coupon with a total has none left once that many were claimed. */
    static boolean soldOut(Backend b, JsonObject coupon) {
        return coupon.has("total") && b.rows("user_coupons", u -> I(u, "coupons_id") == I(coupon, "coupons_id")).size() >= I(coupon, "total");
    }

    /** A new user has no order yet and has not claimed the new user's gift. */
    static boolean newUser(Backend b, int me) {
        return b.rows("orders", o -> I(o, "user_id") == me).isEmpty()
                && b.rows("coupons", c -> I(c, "new_user") == 1 && claimed(b, me, c)).isEmpty();
    }

    // ---------------------------------------------------------------- the anchor's side

    static void anchor(Backend b) {
        on(b, "/index.php/app/live/anchorLiveHeadMes", r -> {
            int man = r.i("live_man_id");
            JsonObject a = anchorOf(b, man);
            int watch = 0;
            for (JsonObject room : b.rows("live_rooms", o -> I(o, "live_man_id") == man)) watch += I(room, "real_watch");
            return Backend.obj("head_pic", S(a, "head_pic"), "live_man", S(a, "live_man"), "live_describtion", S(a, "live_describtion"),
                    "attention_num", followers(b, man), "watch_num", watch, "lost_attention", I(a, "lost_attention"));
        });
        // list_type 1: all programmes, 2: playbacks (open or closed)
        on(b, "/index.php/app/live/anchorLiveList", r -> {
            int man = r.i("live_man_id"), type = r.i("list_type");
            List<JsonObject> rooms = b.rows("live_rooms", o -> I(o, "live_man_id") == man
                    && (type != 2 || I(o, "live_status") == 4 || I(o, "live_status") == 6));
            rooms.sort(LIVE_ORDER);
            return paged(lives(b, rooms, me(r)), r.i("p"), "live_program_list", "page");
        });
        on(b, "/index.php/app/live/modifyAnchorHeadMes", r -> {
            if (r.i("live_man_id") != me(r)) throw fail("只能修改自己的直播间资料");
            if (r.s("like_man").isEmpty()) throw fail("请输入直播间名称");
            JsonObject a = anchorOf(b, me(r));
            if (!r.s("head_pic").isEmpty()) a.addProperty("head_pic", r.s("head_pic"));
            a.addProperty("live_man", r.s("like_man"));
            a.addProperty("live_describtion", r.s("live_describtion"));
            return null;
        });
        on(b, "/index.php/app/live/addLiveProgram", r -> {
            if (I(r.user, "is_anchor") != 1) throw fail("您还不是主播，请先申请开通直播");
            if (r.s("live_title").isEmpty()) throw fail("请输入直播标题");
            if (r.i("live_start_time") <= 0) throw fail("请选择开播时间");
            int me = me(r);
            JsonObject room = Backend.obj("live_man_id", me, "live_head_pic", r.s("live_head_pic"), "live_title", r.s("live_title"),
                    "live_describtion", "", "intro", S(anchorOf(b, me), "live_describtion"), "live_type_ids", r.s("live_type_ids"),
                    "live_status", 1, "live_start_time", r.i("live_start_time"), "soul_watch", 0, "real_watch", 0, "like_num", 0,
                    "comment_num", 0, "region", "", "password", r.s("password"), "shielding", 0);
            b.insert("live_rooms", "live_program_id", room);
            int id = I(room, "live_program_id");
            room.addProperty("live_room", "yh_live_" + id);
            room.addProperty("im_group_id", "@TGS#yh_room_" + id);
            room.addProperty("im_group_name", r.s("live_title"));
            JsonElement goods = anchorOf(b, me).get("goods_ids");
            room.add("goods_ids", goods == null ? new JsonArray() : goods.deepCopy());
            return live(b, room, me);
        });
        on(b, "/index.php/app/live/edit_liveroom", r -> {
            JsonObject room = own(b, r, r.i("live_program_id"));
            for (String k : new String[]{"live_head_pic", "live_title", "live_type_ids"})
                if (!r.s(k).isEmpty()) room.addProperty(k, r.s(k));
            if (r.i("live_start_time") > 0) room.addProperty("live_start_time", r.i("live_start_time"));
            if (r.fields.containsKey("password")) room.addProperty("password", r.s("password"));
            notice(room, 9, "", "", "");
            return null;
        });
        on(b, "/index.php/app/live/beginLive", r -> {
            JsonObject room = own(b, r, r.i("live_program_id"));
            int status = I(room, "live_status");
            if (status == 4 || status == 6) throw fail("该直播已结束");
            room.addProperty("live_status", 2);
            owner(S(r.user, "im_account"), S(room, "im_group_id"), S(r.user, "nickname"));
            notice(room, 9, "", "", "");
            String stream = S(room, "live_room");
            return Backend.obj("push_url", "rtmp://" + host(b) + "/push/" + stream + "?txSecret="
                    + Integer.toHexString((stream + me(r)).hashCode()) + "###" + b.url + "/live/" + stream + ".flv");
        });
        // destroy 1: the live ends (a broadcast becomes a playback); 0: it is paused. Answers the room's orders.
        on(b, "/index.php/app/live/dropLive", r -> {
            JsonObject room = own(b, r, r.i("live_program_id"));
            int status = I(room, "live_status"), id = I(room, "live_program_id");
            if (r.i("destroy") == 1) {
                room.addProperty("live_status", status == 2 || status == 3 ? 4 : status == 1 ? 6 : status);
                for (JsonObject lu : b.rows("live_users", x -> I(x, "live_program_id") == id)) lu.addProperty("in_room", 0);
                notice(room, 4, "直播已结束，感谢观看", "", "");
            } else if (status == 2) {
                room.addProperty("live_status", 3);
            }
            int count = 0;
            double money = 0;
            for (JsonObject o : b.rows("order_goods", o -> I(o, "live_program_id") == id && I(o, "pay_status") >= 2)) {
                count++;
                money += total(o);
            }
            return Backend.obj("order_number", count, "order_money", Math.round(money * 100) / 100.0);
        });
        on(b, "/index.php/app/live/pauseLiveStream", r -> {
            JsonObject room = b.row("live_rooms", "live_room", r.s("streamName"));
            if (room == null) throw fail("直播间不存在");
            room = own(b, r, I(room, "live_program_id"));
            if (I(room, "live_status") != 2) throw fail("当前不在直播中");
            room.addProperty("live_status", 3);
            notice(room, 4, "主播暂时离开，马上回来", "", "");
            return null;
        });
        // type 2: close the playback, 1: open it again
        on(b, "/index.php/app/live/update", r -> {
            JsonObject room = own(b, r, r.i("live_program_id"));
            int status = I(room, "live_status");
            if (r.i("type") == 2 && status == 4) room.addProperty("live_status", 6);
            else if (r.i("type") == 1 && status == 6) room.addProperty("live_status", 4);
            else throw fail("当前状态不能修改回放");
            return null;
        });
        on(b, "/index.php/app/live/delLive", r -> {
            JsonObject room = own(b, r, r.i("live_program_id"));
            if (I(room, "live_status") == 2) throw fail("直播中不能删除");
            b.table("live_rooms").remove(room);
            return null;
        });
    }

    // ---------------------------------------------------------------- identification

    static JsonObject category(Backend b, int id) {
        return b.row("authen_categories", "id", id);
    }

    /** An identification with the names and the owner's profile its screens show. */
    static JsonObject report(Backend b, JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject u = user(b, I(a, "user_id"));
        JsonObject child = category(b, I(a, "goods_category_id")), parent = category(b, I(a, "category_id"));
        o.addProperty("category_name", (parent == null ? "" : S(parent, "name")) + (child == null ? "" : "-" + S(child, "name")));
        JsonObject channel = b.row("buy_channels", "buy_channel_id", I(a, "buy_channel_id"));
        o.addProperty("buy_channel_name", S(channel, "channel_name"));
        o.addProperty("nickname", S(u, "nickname"));
        o.addProperty("head_pic", S(u, "head_pic"));
        o.addProperty("category_type", I(a, "category_id"));
        return o;
    }

    static void identify(Backend b) {
        on(b, "/index.php/app/Authentication/authenSigns", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : b.table("authen_signs")) a.add(S(e.getAsJsonObject(), "img"));
            return a;
        });
        on(b, "/index.php/app/Authentication/picAuthen", r -> {
            List<String> pics = r.list("authen_pic[]");
            if (category(b, r.i("category_id")) == null) throw fail("请选择鉴定品类");
            if (pics.isEmpty()) throw fail("请上传鉴定图片");
            if (r.s("description").length() < 5) throw fail("物品描述不能少于5个字");
            JsonArray pa = new JsonArray();
            pics.forEach(pa::add);
            JsonObject a = Backend.obj("user_id", me(r), "authen_channel", 1, "category_id", r.i("category_id"),
                    "goods_category_id", r.i("goods_category_id"), "buy_channel_id", r.i("buy_channel"), "description", r.s("description"),
                    "authen_type", 0, "real_img", "", "authen_man_suggest", "", "authen_report", new JsonArray(), "authen_man_id", 0,
                    "apply_time", now(), "update_time", now(), "authen_time", "", "is_read", 0);
            a.add("authen_pic", pa);
            b.insert("identifications", "authentication_id", a);
            a.addProperty("authen_num", "YH" + now().substring(0, 10).replace("-", "") + String.format("%05d", I(a, "authentication_id")));
            message(b, me(r), "鉴定申请已提交", "您的图片鉴定（编号" + S(a, "authen_num") + "）已提交，鉴定师会尽快给出结果，请留意消息通知。");
            return null;
        });
        // authen_channel 1: image identifications (the community list), 3: online consults (the real-time list)
        on(b, "/index.php/app/Authentication/authenReportList", r -> {
            int channel = r.i("authen_channel");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : b.rows("identifications", a -> I(a, "authen_channel") == channel)) out.add(0, report(b, a));
            return paged(out, r.i("p"), "report", "pager");
        });
        on(b, "/index.php/app/Authentication/onlAuthenReportList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : b.rows("identifications", x -> I(x, "authen_channel") == 3 && I(x, "authen_type") == 3))
                a.add(Backend.obj("onl_report_title", S(report(b, x), "category_name") + "：" + S(x, "description"),
                        "authen_man_suggest", S(x, "authen_man_suggest")));
            return Backend.obj("report_list", a);
        });
        // type 1: categories under id (0 = the top level), 2: buy channels, 3: appraisers' service labels; other types (4 feedback
        // labels, 5 comment labels) are the shop's: its route if it has one, else its general_list_<type> table
        String generalPath = "/index.php/app/GeneralList/index";
        Backend.Route general = b.routes.get(generalPath.toLowerCase());
        on(b, generalPath, r -> {
            switch (r.i("type")) {
                case 1: {
                    long parent = r.i("id");
                    List<JsonObject> childs = b.rows("authen_categories", c -> I(c, "parent_id") == parent);
                    return Backend.obj("childs_category", array(childs));
                }
                case 2:
                    return b.table("buy_channels");
                case 3:
                    return b.table("appraiser_labels");
                default:
                    if (general != null) return general.handle(r);
                    if (!b.db.has("general_list_" + r.i("type"))) throw fail("不支持的类型");
                    return b.table("general_list_" + r.i("type"));
            }
        });
        on(b, "/index.php/app/Authentication/fetchAuthenReportDetail", r -> {
            JsonObject a = b.row("identifications", "authentication_id", r.i("authentication_id"));
            if (a == null) throw fail("鉴定记录不存在");
            if (I(a, "user_id") == me(r)) a.addProperty("is_read", 1);
            return report(b, a);
        });
        // the user's identifications, newest first, grouped by day
        on(b, "/index.php/app/Authentication/fetchAuthenReportList", r -> {
            int me = me(r);
            String key = r.s("key_word");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : b.rows("identifications", a -> I(a, "user_id") == me)) {
                JsonObject x = report(b, a);
                if (key.isEmpty() || S(x, "description").contains(key) || S(x, "category_name").contains(key)) mine.add(x);
            }
            mine.sort(Comparator.comparing((JsonObject x) -> S(x, "apply_time")).reversed());
            JsonArray days = new JsonArray();
            JsonObject day = null;
            for (JsonObject x : Backend.page(mine, r.i("p"))) {
                String date = S(x, "apply_time").substring(0, 10);
                if (day == null || !S(day, "date_time").equals(date)) {
                    day = Backend.obj("date_time", date, "authentication", new JsonArray());
                    days.add(day);
                }
                day.getAsJsonArray("authentication").add(x);
            }
            JsonObject o = new JsonObject();
            o.add("report", days);
            o.add("pager", Backend.pager(mine.size(), r.i("p")));
            return o;
        });
        on(b, "/index.php/app/Authentication/authenNum_jj", r -> Backend.obj("authenNum_total", b.table("identifications").size(),
                "authenNum_user", b.rows("identifications", a -> I(a, "user_id") == me(r)).size()));
        on(b, "/index.php/App/banner/AuthenImg", r -> Backend.obj("img", S(b.db.getAsJsonObject("live_settings"), "authen_img")));
    }

    // ---------------------------------------------------------------- identification tips and comments

    static void tips(Backend b) {
        on(b, "/index.php/app/Authentication/authenSkills", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : b.table("skills")) {
                JsonObject s = e.getAsJsonObject();
                out.add(Backend.obj("authen_coup_id", I(s, "authen_coup_id"), "head_pic", S(s, "head_pic"),
                        "information_title", S(s, "information_title"), "view_num", I(s, "view_num")));
            }
            return paged(out, r.i("p"), "authentication_list", "pager");
        });
        on(b, "/index.php/app/Authentication/authenSkillDetail", r -> {
            JsonObject s = b.row("skills", "authen_coup_id", r.i("authen_coup_id"));
            if (s == null) throw fail("内容不存在");
            return s;
        });
        on(b, "/index.php/app/Authentication/authenSkillComments", r -> {
            int id = r.i("authen_coup_id"), me = me(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : b.rows("comments", c -> I(c, "object_type") == 2 && I(c, "object_id") == id && I(c, "parent_id") == 0)) {
                JsonObject u = user(b, I(c, "user_id"));
                List<JsonObject> replies = b.rows("comments", x -> I(x, "parent_id") == I(c, "comment_id"));
                out.add(0, Backend.obj("authen_comment_id", I(c, "comment_id"), "comment", S(c, "comment"), "nickname", S(u, "nickname"),
                        "head_pic", S(u, "head_pic"), "like_num", I(c, "like_num"), "is_like", liked(b, me, I(c, "comment_id")) ? 1 : 0,
                        "reply_comment", replies.isEmpty() ? "" : S(user(b, I(replies.get(0), "user_id")), "nickname") + "："
                                + S(replies.get(0), "comment"), "create_time", S(c, "create_time")));
            }
            return paged(out, r.i("p"), "authen_coup_list", "pager");
        });
        // inc_type 2: a tip was viewed, 3: a comment is liked; 8/9: a self-service answer was useful / not useful
        on(b, "/index.php/app/Authentication/setIncOneINSomeTable", r -> {
            int id = r.i("table_id"), me = me(r);
            switch (r.i("inc_type")) {
                case 2: {
                    JsonObject s = b.row("skills", "authen_coup_id", id);
                    if (s == null) throw fail("内容不存在");
                    s.addProperty("view_num", I(s, "view_num") + 1);
                    return I(s, "view_num");
                }
                case 3: {
                    JsonObject c = b.row("comments", "comment_id", id);
                    if (c == null) throw fail("评论不存在");
                    if (liked(b, me, id)) throw fail("您已经点过赞了");
                    b.table("comment_likes").add(Backend.obj("comment_id", id, "user_id", me));
                    c.addProperty("like_num", I(c, "like_num") + 1);
                    return I(c, "like_num");
                }
                case 8:
                case 9: {
                    JsonObject s = b.row("self_services", "self_service_id", id);
                    if (s == null) throw fail("内容不存在");
                    String k = r.i("inc_type") == 8 ? "useful_num" : "unuseful_num";
                    s.addProperty(k, I(s, k) + 1);
                    return I(s, k);
                }
                default:
                    throw fail("不支持的类型");
            }
        });
        // object_type 0: a system message, 2: a tip; a reply names its parent comment
        on(b, "/index.php/app/Authentication/addCommentForSomeTable", r -> {
            if (r.s("comment").trim().isEmpty()) throw fail("评论内容不能为空");
            int type = r.i("object_type"), object = r.i("object_id"), parent = r.i("parent_id");
            if (type == 2 && b.row("skills", "authen_coup_id", object) == null) throw fail("内容不存在");
            if (type == 0 && b.row("messages", "message_id", object) == null) throw fail("消息不存在");
            if (parent > 0 && b.row("comments", "comment_id", parent) == null) throw fail("评论不存在");
            return b.insert("comments", "comment_id", Backend.obj("object_type", type, "object_id", object, "parent_id", parent,
                    "user_id", me(r), "comment", r.s("comment").trim(), "like_num", 0, "create_time", now()));
        });
    }

    static boolean liked(Backend b, int me, int commentId) {
        return !b.rows("comment_likes", l -> I(l, "user_id") == me && I(l, "comment_id") == commentId).isEmpty();
    }

    // ---------------------------------------------------------------- certificates

    static JsonObject certificate(Backend b, String number) {
        JsonObject c = b.row("certificates", "country_number", number.trim());
        if (c == null) throw fail("未查询到该证书信息，请核对证书编号");
        return c;
    }

    static void certificates(Backend b) {
        on(b, "/index.php/app/Authentication/inspection_info", r -> {
            JsonObject c = certificate(b, r.s("country_number"));
            JsonObject o = new JsonObject();
            o.add("imgs", c.get("imgs"));
            o.add("report", c.get("report"));
            return o;
        });
        // a report by its number: a certificate, or one of the app's own identification numbers
        on(b, "/index.php/app/Authentication/fetchAuthenReport", r -> {
            JsonObject a = b.row("identifications", "authen_num", r.s("authen_num"));
            JsonObject item = new JsonObject();
            if (a != null && I(a, "authen_type") == 3) {
                item.addProperty("authen_pic", a.getAsJsonArray("authen_pic").get(0).getAsString());
                item.add("authen_report", a.get("authen_report"));
            } else {
                JsonObject c = certificate(b, r.s("authen_num"));
                item.addProperty("authen_pic", S(c, "authen_pic"));
                JsonArray rows = new JsonArray();
                for (JsonElement e : c.getAsJsonArray("report"))
                    rows.add(Backend.obj("d_name", S(e.getAsJsonObject(), "name"), "d_value", S(e.getAsJsonObject(), "info")));
                item.add("authen_report", rows);
            }
            JsonArray a2 = new JsonArray();
            a2.add(item);
            return a2;
        });
        on(b, "/index.php/app/Authentication/authenNum", r -> b.table("certificates").size());
    }

    // ---------------------------------------------------------------- customer service and appraisers

    /** The customer service / appraiser account (a user of user_type 2) with its service profile. */
    static JsonObject service(Backend b) {
        JsonObject s = b.rows("services", x -> I(x, "home") == 1).stream().findFirst().orElse(null);
        return serviceOf(b, s == null ? 0 : I(s, "service_id"));
    }

    static JsonObject serviceOf(Backend b, int id) {
        JsonObject s = b.row("services", "service_id", id);
        JsonObject u = b.row("users", "user_id", id);
        if (s == null || u == null) throw fail("客服不存在");
        JsonObject o = s.deepCopy();
        o.addProperty("user_id", id);
        o.addProperty("nickname", S(u, "nickname"));
        o.addProperty("head_pic", S(u, "head_pic"));
        o.addProperty("im_account", S(u, "im_account"));
        return o;
    }

    static void services(Backend b) {
        Backend.Route one = r -> {
            JsonObject s = service(b);
            return Backend.obj("service_im_account", S(s, "im_account"), "nickname", S(s, "nickname"), "user_id", I(s, "user_id"),
                    "link", S(s, "service_pic"));
        };
        on(b, "/index.php/app/live/getOneService", one);
        on(b, "/index.php/app/live/getHomeService", one);
        on(b, "/index.php/app/Authentication/serverCommentMes", r -> {
            JsonObject s = serviceOf(b, r.i("service_id"));
            List<JsonObject> all = b.rows("service_comments", c -> I(c, "service_id") == I(s, "user_id"));
            int good = (int) all.stream().filter(c -> I(c, "service_star") >= 4).count();
            JsonArray labels = new JsonArray();
            for (JsonElement e : b.table("appraiser_labels")) {
                JsonObject l = e.getAsJsonObject();
                long chosen = all.stream().filter(c -> ("," + S(c, "service_label") + ",").contains("," + I(l, "service_label_id") + ",")).count();
                labels.add(Backend.obj("admin_id", I(s, "user_id"), "service_label_id", I(l, "service_label_id"),
                        "service_label_name", S(l, "service_label_name"), "choose_num", String.valueOf(chosen)));
            }
            JsonObject o = Backend.obj("admin_id", I(s, "user_id"), "im_account", S(s, "im_account"), "head_pic", S(s, "head_pic"),
                    "role_type", I(s, "role_type"), "service_num", S(s, "service_num"), "count_all", all.size(),
                    "good_rate", all.isEmpty() ? "100%" : (good * 100 / all.size()) + "%", "service_pic", S(s, "service_pic"),
                    "nickname", S(s, "nickname"));
            o.add("service_label_list", labels);
            return o;
        });
        on(b, "/index.php/app/Authentication/SAEvaluateCommentList", r -> {
            int id = r.i("service_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : b.rows("service_comments", c -> I(c, "service_id") == id)) out.add(0, serviceComment(b, c));
            return paged(out, r.i("p"), "service_label_list", "pager");
        });
        // with only an id: may this evaluation card still be rated? With the stars: the rating itself
        on(b, "/index.php/app/Authentication/kefu_comment", r -> {
            String id = r.s("id");
            if (id.isEmpty()) throw fail("评价参数错误");
            boolean done = b.row("service_comments", "evaluate_id", id) != null;
            if (!r.fields.containsKey("service_star")) {
                if (done) throw fail("您已经评价过了");
                return null;
            }
            if (done) throw fail("您已经评价过了");
            if (r.s("contents").isEmpty()) throw fail("评论内容不能为空");
            int service = r.i("service_id");
            if (b.row("services", "service_id", service) == null) throw fail("客服不存在");
            return b.insert("service_comments", "service_comment_id", Backend.obj("evaluate_id", id, "service_id", service,
                    "user_id", me(r), "service_star", r.i("service_star"), "peofessional_star", r.i("peofessional_star"),
                    "reply_star", r.i("reply_star"), "service_temper", r.i("service_temper"), "contents", r.s("contents"),
                    "service_label", r.s("service_label"), "create_time", now()));
        });
        // comment_type 1: the user's ratings of services
        on(b, "/index.php/app/Authentication/myEvaluateCommentList", r -> {
            int me = me(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : b.rows("service_comments", c -> I(c, "user_id") == me)) out.add(0, serviceComment(b, c));
            return paged(out, r.i("p"), "service_comment_list", "pager");
        });
        on(b, "/index.php/App/Authentication/delEvaluateComment", r -> {
            JsonObject c = b.row("service_comments", "service_comment_id", r.i("service_comment_id"));
            if (c == null || I(c, "user_id") != me(r)) throw fail("评论不存在");
            b.table("service_comments").remove(c);
            return null;
        });
    }

    static JsonObject serviceComment(Backend b, JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject u = user(b, I(c, "user_id"));
        o.addProperty("nickname", S(u, "nickname"));
        o.addProperty("head_pic", S(u, "head_pic"));
        return o;
    }

    // ---------------------------------------------------------------- messages

    /** Adds a system message for a user (the messages table of the base seed). */
    static void message(Backend b, int userId, String title, String profile) {
        b.insert("messages", "message_id", Backend.obj("user_id", userId, "title", title, "profile", profile, "pic", "",
                "is_read", 0, "send_time", now().substring(0, 16)));
    }

    static void messages(Backend b) {
        on(b, "/index.php/app/users/messageList", r -> {
            int me = me(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : b.rows("messages", m -> I(m, "user_id") == me)) {
                out.add(Backend.obj("message_id", I(m, "message_id"), "rec_id", I(m, "message_id"), "title", S(m, "title"),
                        "profile", S(m, "profile"), "pic", S(m, "pic"), "send_time", S(m, "send_time"), "is_read", I(m, "is_read")));
            }
            out.sort(Comparator.comparing((JsonObject m) -> S(m, "send_time")).reversed());
            return paged(out, r.i("p"), "messageList", "page");
        });
        on(b, "/index.php/app/users/messageManage", r -> {
            int me = me(r);
            return Backend.obj("sys_message", b.rows("messages", m -> I(m, "user_id") == me && I(m, "is_read") == 0).size(),
                    "order_item", b.rows("order_goods", o -> I(o, "user_id") == me && o.has("is_read") && I(o, "is_read") == 0).size(),
                    "authentication", b.rows("identifications", a -> I(a, "user_id") == me && I(a, "is_read") == 0).size());
        });
        // opening a message reads it
        on(b, "/index.php/app/users/messageDetails", r -> {
            JsonObject m = b.row("messages", "message_id", r.i("id"));
            if (m == null || I(m, "user_id") != me(r)) throw fail("消息不存在");
            m.addProperty("is_read", 1);
            return Backend.obj("title", S(m, "title"), "profile", S(m, "profile"), "pic", S(m, "pic"), "send_time", S(m, "send_time"));
        });
        on(b, "/index.php/app/users/fans", r -> b.table("fan_privileges"));
    }
}
