/*
 * Part of the backend stand-in (see Backend): the endpoints of goods, cart, orders, pay, addresses, coupons, after-sales,
 * evaluations, the mine tab. Tables (seed-shop.json): goods and goods_categories; cart; orders (one per order_sn: the
 * address it ships to, pay type, times) and order_goods (one per order_item_id, which carries the pay_status);
 * addresses and the region tree areas; coupons (kinds) and user_coupons (held by users); sales_returns; evaluations;
 * banners, navigation_pics, service_labels; pay_options, shop_settings, pages; levels, empirical_paths, empirical_log;
 * self_services, articles, general_list_<type>. addOrder and orderListToPay answer the parameters the client hands to
 * WeChat or Alipay: nothing here marks an order paid, that is the payment service's notice, which this stand-in lacks.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Answers the shop endpoints by reading and changing the JSON tables that Backend holds, in place.
 * register runs setup first and then wires each group of routes through on or onOpen, which pass
 * every answer through RoutesLive.urls. A handler either returns its data or throws a Reply built
 * by ok or fail. An order's lines are priced by line from cart rows or from one goods. addOrder
 * then stores an orders row and one order_goods row per line, with pay_status 1 and a close_at
 * deadline. expire runs whenever items or orderItem read order items, and cancels overdue unpaid
 * ones through cancel, which gives back the stock and the coupon.
 */
final class RoutesShop {
    private RoutesShop() {
    }

    /** Names of an order item's pay_status, of an after-sale's return_type, of return reasons, pay and service types. */
    static final String[] PAY_STATUS = {"全部", "待付款", "待发货", "待收货", "已完成", "已取消", "售后中", "已退款", "换货中", "已完成"};
    static final String[] RETURN_TYPE = {"", "待商家处理", "商家已拒绝", "已关闭", "待寄回商品", "商家待签收", "商家已签收", "退款成功",
            "换货商品已发出", "换货成功"};
    static final String[] REASONS = {"", "不喜欢/不想要", "包装/商品破损/污渍/裂痕等", "少件/漏发/空包裹", "商品描述与实物不符", "质量问题"};
    static final String[] PAY_TYPE = {"", "微信支付", "支付宝", "银联", "", "", "微信小程序"};
    static final String[] SERVICE_TYPE = {"", "换货", "退货退款"};

    static void register(Backend b) {
        setup(b);
        home(b);
        goods(b);
        cart(b);
        confirm(b);
        orders(b);
        addresses(b);
        coupons(b);
        afterSales(b);
        evaluations(b);
        mine(b);
        service(b);
    }

    /** The config lists the goods categories (shop tab); seeded orders get their address copy, unpaid ones are placed now. */
    static void setup(Backend b) {
        if (b.db.has("config")) {
            JsonArray cats = new JsonArray();
            cats.add(Backend.obj("id", 0, "name", "全部"));
            for (JsonElement c : b.table("goods_categories")) cats.add(c.deepCopy());
            b.db.getAsJsonObject("config").add("goods_category", cats);
        }
        for (JsonElement e : b.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject a = b.row("addresses", "address_id", i(o, "address_id"));
            if (!o.has("consignee") && a != null) ship(b, o, a);
        }
        for (JsonObject o : b.rows("order_goods", o -> i(o, "pay_status") == 1 && !o.has("close_at"))) {
            o.addProperty("create_time", now());
            o.addProperty("close_at", epoch() + 60L * i(settings(b, "shop_settings"), "close_minutes"));
            b.row("orders", "order_sn", s(o, "order_sn")).addProperty("create_time", now());
        }
    }

    // ---- home tab, search ----

    static void home(Backend b) {
        onOpen(b, "/index.php/app/Banner/bannerList", r -> banners(b, r.i("banner_type")));
        onOpen(b, "/index.php/app/Banner/navigationPic", r -> nav(b, r, r.i("pic_type")));
        onOpen(b, "/index.php/app/Banner/authentication", r -> b.table("service_labels"));
        on(b, "/index.php/app/Banner/anything", r -> {
            JsonObject d = Backend.obj("navigationPic_1", nav(b, r, 1), "navigationPic_5", nav(b, r, 5),
                    "authentication", b.table("service_labels"), "banner_list", banners(b, 3));
            Backend.Route counts = b.routes.get("/index.php/app/authentication/authennum_jj");
            if (counts != null) d.add("authenNum_jj", b.gson.toJsonTree(counts.handle(r)));
            return d;
        });
        on(b, "/index.php/App/Banner/searchGoods", r -> {
            String key = r.s("goods_name").trim();
            int type = r.i("type");
            if (!key.isEmpty()) {
                List<JsonObject> old = b.rows("search_history", h -> i(h, "user_id") == uid(r) && s(h, "search_name").equals(key));
                old.forEach(h -> b.table("search_history").remove(h));
                b.table("search_history").add(Backend.obj("user_id", uid(r), "search_name", key));
            }
            List<JsonObject> found = b.rows("goods", g -> i(g, "goods_status") == 1 && (type == 0 || i(g, "category_id") == type)
                    && (key.isEmpty() || (s(g, "goods_name") + s(g, "goods_texture") + s(g, "goods_style")).contains(key)));
            return paged(map(found, RoutesShop::goodsItem), r.i("p"), "goods_list", "pager");
        });
        on(b, "/index.php/App/Banner/getSearchHistory", r -> {
            List<JsonObject> mine = own(b, "search_history", r);
            Collections.reverse(mine);
            return map(mine.subList(0, Math.min(10, mine.size())), h -> pick(h, "search_name"));
        });
        on(b, "/index.php/App/Banner/clearSearchHistory", r -> {
            own(b, "search_history", r).forEach(h -> b.table("search_history").remove(h));
            throw ok("已清空搜索历史");
        });
    }

    /** Banners of a place; one that points at a live room tells its state and stream, as the live routes address them. */
    static JsonArray banners(Backend b, int type) {
        JsonArray out = new JsonArray();
        for (JsonObject o : b.rows("banners", x -> i(x, "banner_type") == type)) {
            JsonObject v = o.deepCopy();
            JsonObject room = i(o, "live_program_id") == 0 ? null : b.row("live_rooms", "live_program_id", i(o, "live_program_id"));
            v.addProperty("live_status", i(room, "live_status"));
            v.addProperty("rtmp_url", room == null ? "" : "rtmp://" + RoutesLive.host(b) + "/live/" + s(room, "live_room"));
            v.addProperty("MediaUrl", i(room, "live_status") == 4 ? RoutesLive.mediaUrl(b, room) : "");
            out.add(v);
        }
        return out;
    }

    /** Navigation pictures of a kind; the order shortcuts (kind 3) carry the user's count of each state in pic_type. */
    static JsonArray nav(Backend b, Backend.Req r, int type) {
        JsonArray out = new JsonArray();
        for (JsonObject o : b.rows("navigation_pics", x -> i(x, "pic_type") == type)) {
            JsonObject v = o.deepCopy();
            if (type == 3) {
                int tab = i(o, "base_pics_id");
                v.addProperty("pic_type", r.user == null ? 0 : tab != 0 ? items(b, r, tab).size()
                        : (int) own(b, "sales_returns", r).stream().filter(x -> !Set.of("2", "3", "7", "9").contains(s(x, "return_type"))).count());
            }
            out.add(v);
        }
        return out;
    }

    // ---- goods, reviews ----

    static void goods(Backend b) {
        onOpen(b, "/index.php/App/Goods/goodsDetail", r -> {
            JsonObject g = goods(b, r.s("goods_id"));
            JsonObject m = goodsItem(g);
            for (String k : new String[]{"goods_sn", "goods_texture", "goods_style", "goods_circle", "goods_sizes", "from_area",
                    "goods_describe", "goods_video", "goods_pic"}) m.add(k, g.get(k));
            List<JsonObject> evs = b.rows("evaluations", e -> i(e, "goods_id") == i(g, "goods_id"));
            m.addProperty("all_count", evs.size());
            JsonArray labels = new JsonArray();
            for (JsonElement l : b.table("general_list_5")) {
                JsonObject label = l.getAsJsonObject().deepCopy();
                long n = evs.stream().filter(e -> ids(s(e, "comment_label")).contains(s(label, "comment_label_id"))).count();
                label.addProperty("choose_num", n);
                if (n > 0) labels.add(label);
            }
            m.add("comment_label_names", labels);
            return Backend.obj("goods_mes", m);
        });
        onOpen(b, "/index.php/App/Goods/getEvaluateList", r -> {
            int goodsId = r.i("goods_id"), type = r.i("good_type");
            String anchor = r.s("anchor_id");
            List<JsonObject> all = b.rows("evaluations", e -> goodsId != 0 ? i(e, "goods_id") == goodsId
                    : !anchor.isEmpty() && s(b.row("live_rooms", "live_program_id", i(b.row("goods", "goods_id", i(e, "goods_id")), "live_program_id")), "live_man_id").equals(anchor));
            List<JsonObject> shown = all.stream().filter(e -> type == 0 || (type == 4 ? pics(e) : i(e, "overall_evaluate") == type))
                    .collect(Collectors.toList());
            Collections.reverse(shown);
            JsonObject d = paged(map(shown, e -> evaluation(b, e)), r.i("p"), "evaluate_list", "pager");
            d.addProperty("all_count", all.size());
            for (int t = 1; t <= 3; t++) {
                int level = t;
                d.addProperty("overall_evaluate" + t, all.stream().filter(e -> i(e, "overall_evaluate") == level).count());
            }
            d.addProperty("evaluate_pic", all.stream().filter(RoutesShop::pics).count());
            return d;
        });
        onOpen(b, "/index.php/App/Order/order_watch_num", r -> {
            JsonObject e = b.row("evaluations", "order_evaluate_id", r.s("order_evaluate_id"));
            if (e == null) throw fail("评价不存在");
            e.addProperty("watch_num", i(e, "watch_num") + 1);
            throw ok("操作成功");
        });
        on(b, "/index.php/app/Cart/addCart", r -> {
            JsonObject g = goods(b, r.s("goods_id"));
            int num = r.i("goods_num");
            if (num < 1) throw fail("购买数量不能小于1");
            if (i(g, "goods_status") != 1) throw fail("商品已下架");
            JsonObject c = b.rows("cart", x -> i(x, "user_id") == uid(r) && i(x, "goods_id") == i(g, "goods_id")).stream().findFirst().orElse(null);
            int total = num + i(c, "buy_num");
            if (total > i(g, "store_count")) throw fail("库存不足");
            if (c == null) {
                b.insert("cart", "cart_item_id", Backend.obj("user_id", uid(r), "goods_id", i(g, "goods_id"),
                        "live_program_id", r.i("live_program_id") > 0 ? r.i("live_program_id") : i(g, "live_program_id"), "buy_num", num));
            } else {
                c.addProperty("buy_num", total);
            }
            throw ok("加入购物车成功");
        });
    }

    static JsonObject goods(Backend b, Object id) {
        JsonObject g = b.row("goods", "goods_id", id);
        if (g == null) throw fail("商品不存在");
        return g;
    }

    /** A goods as the grids and lists show it. */
    static JsonObject goodsItem(JsonObject g) {
        JsonObject v = pick(g, "goods_id", "goods_name", "live_program_id", "store_count", "goods_prices", "sub_prices", "goods_status",
                "label_names");
        v.addProperty("goods_pic_one", pic(g));
        v.addProperty("is_on_sale", i(g, "goods_status"));
        return v;
    }

    static String pic(JsonObject g) {
        JsonArray a = arr(g, "goods_pic");
        return a.size() == 0 ? "" : a.get(0).getAsString();
    }

    /** The title of the live room a goods is sold in (live_rooms of the live routes); 0 is the shop itself. */
    static String liveTitle(Backend b, int live) {
        if (live == 0) return "自营商城";
        JsonObject room = b.row("live_rooms", "live_program_id", live);
        return room == null ? "直播间" + live : s(room, "live_title");
    }

    static boolean pics(JsonObject e) {
        return arr(e, "evaluate_pic").size() > 0;
    }

    /** A review as the goods page, the review list and my reviews show it; anonymous ones hide the writer. */
    static JsonObject evaluation(Backend b, JsonObject e) {
        JsonObject v = pick(e, "order_evaluate_id", "create_time", "evaluate_content", "evaluate_pic", "evaluate_video", "goods_evaluate",
                "overall_evaluate", "goods_id", "order_item_id");
        JsonObject g = b.row("goods", "goods_id", i(e, "goods_id")), u = b.row("users", "user_id", i(e, "user_id"));
        v.addProperty("watch_num", String.valueOf(i(e, "watch_num")));
        v.addProperty("goods_name", s(g, "goods_name"));
        v.addProperty("goods_pic", pic(g));
        v.addProperty("sub_prices", s(b.row("order_goods", "order_item_id", i(e, "order_item_id")), "sub_prices"));
        boolean anonymous = i(e, "is_anonymity") == 1;
        v.addProperty("nickname", anonymous ? "匿名用户" : s(u, "nickname"));
        v.addProperty("head_pic", anonymous ? "" : s(u, "head_pic"));
        return v;
    }

    // ---- cart ----

    static void cart(Backend b) {
        on(b, "/index.php/App/Cart/cart_list", r -> {
            Map<Integer, JsonObject> groups = new LinkedHashMap<>();
            List<JsonObject> mine = own(b, "cart", r);
            Collections.reverse(mine);
            for (JsonObject c : mine) {
                JsonObject g = b.row("goods", "goods_id", i(c, "goods_id"));
                if (g == null) continue;
                JsonObject item = pick(g, "goods_id", "goods_name", "label_names", "sub_prices");
                item.addProperty("goods_pic", pic(g));
                item.addProperty("cart_item_id", i(c, "cart_item_id"));
                item.addProperty("buy_num", i(c, "buy_num"));
                groups.computeIfAbsent(i(c, "live_program_id"), k -> Backend.obj("live_program_id", k, "live_title", liveTitle(b, k),
                        "cart_item", new JsonArray())).getAsJsonArray("cart_item").add(item);
            }
            return paged(new ArrayList<>(groups.values()), r.i("p"), "cart_item_top", "pager");
        });
        on(b, "/index.php/App/Cart/delGoodsInCart", r -> {
            List<String> ids = ids(r.s("cart_item_ids"));
            if (ids.isEmpty()) throw fail("请选择商品");
            for (String id : ids) b.table("cart").remove(own(b, "cart", "cart_item_id", id, r, "购物车商品"));
            throw ok("删除成功");
        });
        on(b, "/index.php/App/Cart/modifyGoodsNum", r -> {
            JsonObject c = own(b, "cart", "cart_item_id", r.s("cart_item_id"), r, "购物车商品");
            int num = r.i("buy_num");
            if (num < 1) throw fail("数量不能小于1");
            if (num > i(goods(b, i(c, "goods_id")), "store_count")) throw fail("库存不足");
            c.addProperty("buy_num", num);
            throw ok("修改成功");
        });
    }

    // ---- confirming and paying an order ----

    static void confirm(Backend b) {
        on(b, "/index.php/App/users/getDefaultAddress", r -> {
            JsonObject a = defaultAddress(b, r);
            if (a == null) throw fail("暂无收货地址");
            return address(b, a);
        });
        on(b, "/index.php/App/Order/orderBaseSetting", r -> settings(b, "pay_options"));
        on(b, "/index.php/App/order/orderCalculate", r -> {
            String id = r.s("address_id");
            JsonObject a = id.isEmpty() || "0".equals(id) ? defaultAddress(b, r) : b.row("addresses", "address_id", id);
            JsonObject shown = a == null || i(a, "user_id") != uid(r) ? null
                    : Backend.obj("address_id", s(a, "address_id"), "consignee", s(a, "consignee"), "mobile", s(a, "mobile"), "address", fullAddress(b, a));
            return summary(shown, lines(b, r, new HashSet<>()), "cart_item_list", 0);
        });
        on(b, "/index.php/App/Order/orderListToPayMes", r -> {
            List<JsonObject> items = new ArrayList<>();
            // an id may name several items ("3,4"): the order id addOrder answered, which the result page's retry hands back
            for (JsonElement m : json(r.s("order_item_mes"))) for (String id : ids(s(m.getAsJsonObject(), "order_item_id"))) items.add(orderItem(b, r, id));
            if (items.isEmpty()) throw fail("请选择订单");
            if (items.stream().anyMatch(o -> i(o, "pay_status") == 5)) throw fail("订单已关闭");
            JsonObject o = b.row("orders", "order_sn", s(items.get(0), "order_sn"));
            JsonObject shown = Backend.obj("address_id", s(o, "address_id"), "consignee", s(o, "consignee"), "mobile", s(o, "user_mobile"),
                    "address", s(o, "user_address"));
            return summary(shown, map(items, it -> orderLine(b, r, it)), "order_item_list", items.stream().allMatch(it -> i(it, "pay_status") == 1) ? 0 : 1);
        });
        on(b, "/index.php/App/order/addOrder", r -> {
            JsonObject a = b.row("addresses", "address_id", r.s("address_id"));
            if (a == null || i(a, "user_id") != uid(r)) throw fail("请选择收货地址");
            int payType = payType(b, r);
            List<JsonObject> lines = lines(b, r, new HashSet<>());
            JsonObject order = b.insert("orders", "order_id", Backend.obj("user_id", uid(r), "pay_type", payType, "order_from", r.i("order_from"),
                    "create_time", now(), "pay_time", ""));
            order.addProperty("order_sn", "YH" + now().replaceAll("\\D", "").substring(0, 8) + String.format("%04d", i(order, "order_id")));
            ship(b, order, a);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject l : lines) {
                JsonObject g = goods(b, i(l, "goods_id"));
                g.addProperty("store_count", i(g, "store_count") - i(l, "buy_num"));
                if (i(l, "cart_item_id") > 0) b.table("cart").remove(b.row("cart", "cart_item_id", i(l, "cart_item_id")));
                JsonObject it = pick(l, "goods_id", "live_program_id", "buy_num", "sub_prices", "send_fee", "coupon_money", "information",
                        "users_coupons_id");
                it.addProperty("order_sn", s(order, "order_sn"));
                it.addProperty("user_id", uid(r));
                it.addProperty("is_evaluate", 0);
                it.addProperty("create_time", now());
                it.addProperty("close_at", epoch() + 60L * i(settings(b, "shop_settings"), "close_minutes"));
                status(b.insert("order_goods", "order_item_id", it), 1);
                JsonObject uc = b.row("user_coupons", "users_coupons_id", i(l, "users_coupons_id"));
                if (uc != null) {
                    uc.addProperty("status", 2);
                    uc.addProperty("order_item_id", i(it, "order_item_id"));
                }
                items.add(it);
            }
            return pay(b, items, payType);
        });
        on(b, "/index.php/App/Order/orderListToPay", r -> {
            int payType = payType(b, r);
            JsonObject a = r.s("address_id").isEmpty() || "0".equals(r.s("address_id")) ? null
                    : own(b, "addresses", "address_id", r.s("address_id"), r, "收货地址");
            Set<Integer> used = new HashSet<>();
            List<JsonObject> items = new ArrayList<>(), coupons = new ArrayList<>();
            JsonArray mes = json(r.s("order_item_mes"));
            for (JsonElement e : mes) {
                JsonObject m = e.getAsJsonObject(), it = orderItem(b, r, s(m, "order_item_id"));
                if (i(it, "pay_status") != 1) throw fail(i(it, "pay_status") == 5 ? "订单已关闭" : "订单已支付");
                if (a == null && i(b.row("orders", "order_sn", s(it, "order_sn")), "address_id") == 0) throw fail("请选择收货地址");
                String coupon = s(m, "coupon_ids");
                coupons.add(coupon.isEmpty() || "0".equals(coupon) || it.has("users_coupons_id") ? null
                        : take(b, r, coupon, d(it, "sub_prices") * i(it, "buy_num"), used));
                items.add(it);
            }
            if (items.isEmpty()) throw fail("请选择订单");
            for (int n = 0; n < items.size(); n++) {
                JsonObject it = items.get(n), uc = coupons.get(n), m = mes.get(n).getAsJsonObject();
                if (a != null) ship(b, b.row("orders", "order_sn", s(it, "order_sn")), a);
                if (uc != null) {
                    uc.addProperty("status", 2);
                    uc.addProperty("order_item_id", i(it, "order_item_id"));
                    it.addProperty("users_coupons_id", i(uc, "users_coupons_id"));
                    it.addProperty("coupon_money", d(coupon(b, uc), "coupon_money"));
                }
                if (!s(m, "information").isEmpty()) it.addProperty("information", s(m, "information"));
            }
            return pay(b, items, payType);
        });
    }

    /** The lines a new order is made of: type 2 from cart_item_mes (cart rows), otherwise one goods (goods_id, goods_num). */
    static List<JsonObject> lines(Backend b, Backend.Req r, Set<Integer> used) {
        List<JsonObject> out = new ArrayList<>();
        if (r.i("type") == 2) {
            for (JsonElement e : json(r.s("cart_item_mes"))) {
                JsonObject m = e.getAsJsonObject(), c = own(b, "cart", "cart_item_id", s(m, "cart_item_id"), r, "购物车商品");
                out.add(line(b, r, goods(b, i(c, "goods_id")), m.has("goods_num") ? i(m, "goods_num") : i(c, "buy_num"), i(c, "cart_item_id"),
                        s(m, "coupon_ids"), s(m, "information"), used));
            }
        } else {
            out.add(line(b, r, goods(b, r.s("goods_id")), r.i("goods_num"), 0, r.s("coupon_ids"), r.s("information"), used));
        }
        if (out.isEmpty()) throw fail("请选择商品");
        return out;
    }

    /** One priced line: goods, quantity, the coupon (a coupons_id the user holds unused) and the remark. */
    static JsonObject line(Backend b, Backend.Req r, JsonObject g, int num, int cartId, String couponId, String info, Set<Integer> used) {
        if (i(g, "goods_status") != 1) throw fail(s(g, "goods_name") + "已下架");
        if (num < 1) throw fail("购买数量不能小于1");
        if (num > i(g, "store_count")) throw fail(s(g, "goods_name") + "库存不足");
        double total = d(g, "sub_prices") * num;
        int room = cartId > 0 ? i(b.row("cart", "cart_item_id", cartId), "live_program_id") : r.i("live_program_id");
        int live = room > 0 ? room : i(g, "live_program_id"); // the room it is bought in, or was put in the cart in
        JsonObject l = pick(g, "goods_id", "goods_name", "label_names", "sub_prices", "send_fee");
        l.addProperty("live_program_id", live);
        l.addProperty("goods_pic_one", pic(g));
        l.addProperty("live_title", liveTitle(b, live));
        l.addProperty("buy_num", num);
        l.addProperty("cart_item_id", cartId);
        l.addProperty("information", info);
        l.addProperty("count_users_coupons", usable(b, r, total).size());
        JsonObject uc = couponId.isEmpty() || "0".equals(couponId) ? null : take(b, r, couponId, total, used);
        double cut = uc == null ? 0 : d(coupon(b, uc), "coupon_money");
        l.addProperty("is_coupon", uc == null ? 0 : 1);
        if (uc != null) {
            l.add("coupons_info", pick(coupon(b, uc), "coupon_money", "coupon_title"));
            l.addProperty("users_coupons_id", i(uc, "users_coupons_id"));
        }
        l.addProperty("coupon_money", cut);
        l.addProperty("sub_total", Math.max(0, total - cut));
        return l;
    }

    /** An existing order item as a line of the confirm page. */
    static JsonObject orderLine(Backend b, Backend.Req r, JsonObject it) {
        JsonObject g = b.row("goods", "goods_id", i(it, "goods_id"));
        JsonObject l = pick(it, "order_item_id", "goods_id", "buy_num", "sub_prices", "information", "live_program_id", "send_fee");
        l.addProperty("goods_name", s(g, "goods_name"));
        l.addProperty("goods_pic_one", pic(g));
        l.add("label_names", arr(g, "label_names"));
        l.addProperty("live_title", liveTitle(b, i(it, "live_program_id")));
        double cut = d(it, "coupon_money");
        l.addProperty("is_coupon", cut > 0 ? 1 : 0);
        if (cut > 0) l.add("coupons_info", Backend.obj("coupon_money", money(cut)));
        l.addProperty("count_users_coupons", cut > 0 ? 0 : usable(b, r, d(it, "sub_prices") * i(it, "buy_num")).size());
        l.addProperty("sub_total", subTotal(it));
        return l;
    }

    /** The confirm page: address, lines grouped by live room, what is to pay (goods after coupons) and the freight. */
    static JsonObject summary(JsonObject address, List<JsonObject> lines, String key, int isPay) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        double pay = 0, fee = 0;
        for (JsonObject l : lines) {
            pay += d(l, "sub_total");
            fee += d(l, "send_fee");
            groups.computeIfAbsent(s(l, "live_program_id"), k -> Backend.obj("live_sn", k, "live_title", s(l, "live_title"),
                    "order_items", new JsonArray())).getAsJsonArray("order_items").add(l);
        }
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        return Backend.obj("address", address == null ? Backend.obj("address_id", "0") : address, key, list, "is_pay", isPay,
                "pay_total", Math.round(pay * 100) / 100.0, "send_fee", money(fee));
    }

    /** The pay type asked for, if the shop has it switched on (pay_options). */
    static int payType(Backend b, Backend.Req r) {
        int type = r.i("pay_type");
        String flag = type == 1 ? "is_weixin" : type == 6 ? "is_weixin_miniprogram" : type == 2 ? "is_alipay" : type == 3 ? "is_bank" : "";
        if (!"1".equals(s(settings(b, "pay_options"), flag))) throw fail("请选择支付方式");
        return type;
    }

    /**
     * What the client hands to the payment service for these unpaid items: WeChat's prepay parameters, the mini
     * program's query or Alipay's order string. The items stay unpaid: only the payment service's notice would pay them.
     */
    static JsonObject pay(Backend b, List<JsonObject> items, int payType) {
        double total = items.stream().mapToDouble(o -> subTotal(o) + d(o, "send_fee")).sum();
        String ids = items.stream().map(o -> s(o, "order_item_id")).collect(Collectors.joining(","));
        String sn = s(items.get(0), "order_sn"), ts = String.valueOf(epoch()), nonce = Long.toHexString(b.random.nextLong());
        JsonObject conf = settings(b, "shop_settings");
        for (JsonObject o : items) b.row("orders", "order_sn", s(o, "order_sn")).addProperty("pay_type", payType);
        JsonObject d = Backend.obj("order_id", ids, "pay_type", payType);
        if (payType == 1) {
            // The prepay id is made up here from the time stamp and a Java string hash, unlike
            // WeChat Pay, where the app gets the prepay id from WeChat's unified order call.
            String prepay = "wx" + ts + Integer.toHexString((sn + ids).hashCode());
            // WeChat's app payment request takes appid along with partnerid, prepayid, package,
            // noncestr, timestamp and sign, but this stub sends no appid. Its sign is the hex of a
            // Java string hash, unlike WeChat's MD5 or HMAC-SHA256 signature over the sorted
            // parameters and the merchant key.
            d.add("order_arr", Backend.obj("partnerid", s(conf, "wx_mch_id"), "prepayid", prepay, "noncestr", nonce, "timestamp", ts,
                    "package", "Sign=WXPay", "sign", Integer.toHexString((prepay + nonce + ts).hashCode()).toUpperCase(Locale.ROOT)));
        } else if (payType == 6) {
            d.addProperty("yopdata", "order_sn=" + sn + "&order_id=" + ids + "&total_amount=" + money(total));
        } else {
            String content = Backend.obj("out_trade_no", sn + "-" + ids.replace(',', '_'), "total_amount", money(total),
                    "subject", "翡翠直播订单" + sn).toString();
            // Alipay's app order string takes a "yyyy-MM-dd HH:mm:ss" timestamp, sign_type and
            // version, and is signed with RSA2 or RSA over all its sorted parameters. This stub
            // instead sends an epoch-seconds timestamp, leaves out sign_type and version, and
            // signs with a Java hash of biz_content alone.
            d.addProperty("code", "app_id=" + s(conf, "alipay_app_id") + "&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + ts
                    + "&biz_content=" + URLEncoder.encode(content, StandardCharsets.UTF_8) + "&sign=" + Integer.toHexString(content.hashCode()));
        }
        return d;
    }

    // ---- orders, logistics ----

    static void orders(Backend b) {
        on(b, "/index.php/App/Order/orderTabList", r -> b.table("order_tabs"));
        on(b, "/index.php/App/Order/orderList", r -> {
            String key = r.s("key_word");
            List<JsonObject> list = map(items(b, r, r.i("pay_status")), o -> listItem(b, o));
            list.removeIf(o -> !s(o, "goods_name").contains(key));
            return Backend.obj("order_list", Backend.obj("order_item_list", Backend.page(list, r.i("p"))), "pager", Backend.pager(list.size(), r.i("p")));
        });
        on(b, "/index.php/App/Order/orderDetails", r -> {
            List<JsonObject> items = map(ids(r.s("order_item_id")), id -> orderItem(b, r, id));
            if (items.isEmpty()) throw fail("订单不存在");
            JsonObject first = items.get(0), o = b.row("orders", "order_sn", s(first, "order_sn"));
            JsonObject mes = pick(o, "pay_time", "create_time", "consignee", "user_mobile", "user_address", "order_sn");
            mes.addProperty("pay_status", i(first, "pay_status"));
            mes.addProperty("pay_status_name", PAY_STATUS[i(first, "pay_status")]);
            mes.addProperty("order_from_name", from(i(o, "order_from")));
            mes.addProperty("pay_type_name", PAY_TYPE[i(o, "pay_type")]);
            mes.addProperty("connect_mobile", s(settings(b, "shop_settings"), "connect_mobile"));
            JsonArray trace = arr(first, "logistics");
            mes.addProperty("auto_confirm_time", i(first, "pay_status") != 3 || trace.size() == 0 ? 0
                    : seconds(s(trace.get(0).getAsJsonObject(), "time")) + 86400L * i(settings(b, "shop_settings"), "send_days"));
            return Backend.obj("order_mes", mes, "order_item_list", map(items, it -> detailItem(b, o, it)));
        });
        on(b, "/index.php/App/Order/cancelOrder", r -> {
            List<JsonObject> items = map(ids(r.s("order_item_ids")), id -> orderItem(b, r, id));
            if (items.isEmpty()) throw fail("请选择订单");
            if (items.stream().anyMatch(o -> i(o, "pay_status") != 1)) throw fail("只能取消待付款的订单");
            items.forEach(o -> cancel(b, o));
            throw ok("订单已取消");
        });
        on(b, "/index.php/App/Order/delOrder", r -> {
            JsonObject it = orderItem(b, r, r.s("order_item_id"));
            if (!Set.of(4, 5, 7, 9).contains(i(it, "pay_status"))) throw fail("该订单不能删除");
            b.table("order_goods").remove(it);
            if (b.rows("order_goods", o -> s(o, "order_sn").equals(s(it, "order_sn"))).isEmpty()) {
                b.table("orders").remove(b.row("orders", "order_sn", s(it, "order_sn")));
            }
            throw ok("删除成功");
        });
        on(b, "/index.php/App/Order/orderConfirm", r -> {
            JsonObject it = orderItem(b, r, r.s("order_item_id"));
            if (i(it, "pay_status") != 3) throw fail("订单不是待收货状态");
            status(it, 4);
            arr(it, "logistics").add(Backend.obj("time", now(), "context", "快件已签收，签收人：本人"));
            JsonObject path = b.row("empirical_paths", "path_name", "签收金额（每100元）");
            if (path != null) addExp(b, uid(r), path, (int) (subTotal(it) / 100) * i(path, "empirical_value"));
            throw ok("确认收货成功");
        });
        on(b, "/index.php/App/Order/change_order_address", r -> {
            JsonObject o = b.row("orders", "order_sn", r.s("order_sn"));
            if (o == null || i(o, "user_id") != uid(r)) throw fail("订单不存在");
            JsonObject a = own(b, "addresses", "address_id", r.s("address_id"), r, "收货地址");
            if (b.rows("order_goods", it -> s(it, "order_sn").equals(s(o, "order_sn"))).stream().anyMatch(it -> i(it, "pay_status") > 2)) {
                throw fail("订单已发货，无法修改地址");
            }
            ship(b, o, a);
            throw ok("修改地址成功");
        });
        on(b, "/index.php/App/Order/getDelivery", r -> {
            JsonObject it = orderItem(b, r, r.s("order_item_id"));
            if (s(it, "logistics_num").isEmpty()) {
                throw new Backend.Reply(202, "暂无物流信息").data(Backend.obj("logistics_com", s(it, "logistics_com"), "logistics_num", ""));
            }
            List<JsonElement> trace = new ArrayList<>();
            arr(it, "logistics").forEach(trace::add);
            Collections.reverse(trace);
            return Backend.obj("state", i(it, "pay_status") == 3 ? "运输中" : "已签收", "logistics_com", s(it, "logistics_com"),
                    "logistics_num", s(it, "logistics_num"), "data", trace);
        });
    }

    /** The user's order items, newest first, of a tab: 0 all, 4 done and not reviewed, else that pay_status. */
    static List<JsonObject> items(Backend b, Backend.Req r, int tab) {
        expire(b);
        List<JsonObject> out = b.rows("order_goods", o -> i(o, "user_id") == uid(r)
                && (tab == 0 || i(o, "pay_status") == tab && (tab != 4 || i(o, "is_evaluate") == 0)));
        Collections.reverse(out);
        return out;
    }

    static JsonObject orderItem(Backend b, Backend.Req r, String id) {
        expire(b);
        return own(b, "order_goods", "order_item_id", id, r, "订单");
    }

    /** Unpaid items past their deadline are cancelled. */
    static void expire(Backend b) {
        for (JsonObject o : b.rows("order_goods", o -> i(o, "pay_status") == 1 && o.has("close_at") && o.get("close_at").getAsLong() < epoch())) {
            cancel(b, o);
        }
    }

    /** An unpaid item is cancelled: its goods go back to stock, its coupon back to the user. */
    static void cancel(Backend b, JsonObject it) {
        status(it, 5);
        JsonObject g = b.row("goods", "goods_id", i(it, "goods_id"));
        if (g != null) g.addProperty("store_count", i(g, "store_count") + i(it, "buy_num"));
        JsonObject uc = b.row("user_coupons", "users_coupons_id", i(it, "users_coupons_id"));
        if (uc != null) {
            uc.addProperty("status", 1);
            uc.remove("order_item_id");
        }
    }

    static void status(JsonObject it, int status) {
        it.addProperty("pay_status", status);
        it.addProperty("update_time", now());
    }

    /** An order item as the order lists show it. */
    static JsonObject listItem(Backend b, JsonObject o) {
        JsonObject g = b.row("goods", "goods_id", i(o, "goods_id"));
        JsonObject v = pick(o, "order_item_id", "order_sn", "goods_id", "buy_num", "create_time", "update_time", "pay_status", "is_evaluate",
                "live_program_id");
        v.addProperty("goods_name", s(g, "goods_name"));
        v.addProperty("goods_pic_one", pic(g));
        v.addProperty("pay_status_name", PAY_STATUS[i(o, "pay_status")]);
        v.addProperty("sub_total", money(subTotal(o)));
        v.addProperty("close_time", i(o, "pay_status") == 1 && o.has("close_at") ? Math.max(0, o.get("close_at").getAsLong() - epoch()) : 0);
        v.addProperty("is_read", 1);
        JsonArray labels = new JsonArray();
        int n = 0;
        for (JsonElement l : arr(g, "label_names")) labels.add(Backend.obj("goods_label_id", ++n, "label_name", l.getAsString()));
        v.add("goods_label", labels);
        return v;
    }

    /** An order item as the order detail shows it, with its order's address and payment. */
    static JsonObject detailItem(Backend b, JsonObject o, JsonObject it) {
        JsonObject v = listItem(b, it);
        for (String k : new String[]{"consignee", "user_mobile", "province", "city", "district", "user_address", "order_from", "pay_type"}) {
            v.add(k, o.get(k));
        }
        JsonObject g = b.row("goods", "goods_id", i(it, "goods_id"));
        JsonArray trace = arr(it, "logistics");
        v.addProperty("order_item_sn", s(it, "order_sn") + "-" + i(it, "order_item_id"));
        v.addProperty("goods_prices", s(g, "goods_prices"));
        v.addProperty("sub_prices", s(it, "sub_prices"));
        v.addProperty("logistics_fee", money(d(it, "send_fee")));
        v.addProperty("logistics_mes", trace.size() == 0 ? "" : s(trace.get(trace.size() - 1).getAsJsonObject(), "context"));
        v.addProperty("sub_total_original", d(it, "sub_prices") * i(it, "buy_num"));
        v.addProperty("pay_cut_down", d(it, "coupon_money"));
        v.addProperty("comp_sub_tatal", money(subTotal(it) + d(it, "send_fee")));
        v.addProperty("is_comment", String.valueOf(i(it, "is_evaluate")));
        v.addProperty("pay_status_name", PAY_STATUS[i(it, "pay_status")]);
        v.addProperty("order_from_name", from(i(o, "order_from")));
        v.addProperty("pay_type_name", PAY_TYPE[i(o, "pay_type")]);
        v.addProperty("pay_time", seconds(s(o, "pay_time")));
        for (String k : new String[]{"is_sale_after", "service_type", "after_sale_id"}) v.addProperty(k, i(it, k));
        return v;
    }

    static String from(int orderFrom) {
        return orderFrom == 1 ? "微信小程序" : orderFrom == 3 ? "iOS客户端" : "安卓客户端";
    }

    /** What an item costs after its coupon (freight apart). */
    static double subTotal(JsonObject it) {
        return Math.max(0, d(it, "sub_prices") * i(it, "buy_num") - d(it, "coupon_money"));
    }

    /** The order ships to this address (a copy: later edits of the address don't move it). */
    static void ship(Backend b, JsonObject order, JsonObject a) {
        order.addProperty("address_id", i(a, "address_id"));
        order.addProperty("consignee", s(a, "consignee"));
        order.addProperty("user_mobile", s(a, "mobile"));
        for (String k : new String[]{"province", "city", "district"}) order.addProperty(k, i(a, k));
        order.addProperty("user_address", fullAddress(b, a));
    }

    // ---- addresses ----

    static void addresses(Backend b) {
        on(b, "/index.php/App/Users/userAddressList", r -> {
            List<JsonObject> list = own(b, "addresses", r);
            list.sort((x, y) -> i(y, "is_default") - i(x, "is_default"));
            return map(list, a -> address(b, a));
        });
        on(b, "/index.php/App/Users/userAddressDetails", r -> address(b, own(b, "addresses", "address_id", r.s("id"), r, "收货地址")));
        on(b, "/index.php/App/Users/updateUserAddress", r -> {
            String consignee = r.s("consignee").trim(), mobile = r.s("mobile").trim(), street = r.s("address").trim();
            if (consignee.isEmpty()) throw fail("请输入收货人");
            if (!mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            JsonObject province = area(b.table("areas"), r.s("province")), city = area(arr(province, "cities"), r.s("city"));
            if (area(arr(city, "counties"), r.s("district")) == null) throw fail("请选择所在地区");
            if (street.isEmpty()) throw fail("请输入详细地址");
            JsonObject a = r.i("id") == 0 ? b.insert("addresses", "address_id", Backend.obj("user_id", uid(r)))
                    : own(b, "addresses", "address_id", r.s("id"), r, "收货地址");
            a.addProperty("consignee", consignee);
            a.addProperty("mobile", mobile);
            for (String k : new String[]{"province", "city", "district"}) a.addProperty(k, r.i(k));
            a.addProperty("address", street);
            boolean first = own(b, "addresses", r).size() == 1;
            if (r.i("is_default") == 1 || first) own(b, "addresses", r).forEach(x -> x.addProperty("is_default", 0));
            a.addProperty("is_default", r.i("is_default") == 1 || first ? 1 : 0);
            throw ok("保存成功");
        });
        on(b, "/index.php/App/Users/delAddress", r -> {
            JsonObject a = own(b, "addresses", "address_id", r.s("id"), r, "收货地址");
            b.table("addresses").remove(a);
            List<JsonObject> rest = own(b, "addresses", r);
            if (i(a, "is_default") == 1 && !rest.isEmpty()) rest.get(0).addProperty("is_default", 1);
            throw ok("删除成功");
        });
        onOpen(b, "/index.php/App/utils/getReginList2", r -> Backend.obj("area_list", b.table("areas")));
    }

    static JsonObject defaultAddress(Backend b, Backend.Req r) {
        List<JsonObject> list = own(b, "addresses", r);
        return list.stream().filter(a -> i(a, "is_default") == 1).findFirst().orElse(list.isEmpty() ? null : list.get(0));
    }

    /** An address with the names of its region. */
    static JsonObject address(Backend b, JsonObject a) {
        JsonObject v = pick(a, "address_id", "consignee", "mobile", "province", "city", "district", "address", "is_default");
        JsonObject province = area(b.table("areas"), s(a, "province")), city = area(arr(province, "cities"), s(a, "city"));
        v.addProperty("province_name", s(province, "areaName"));
        v.addProperty("city_name", s(city, "areaName"));
        v.addProperty("district_name", s(area(arr(city, "counties"), s(a, "district")), "areaName"));
        return v;
    }

    static String fullAddress(Backend b, JsonObject a) {
        JsonObject v = address(b, a);
        return s(v, "province_name") + s(v, "city_name") + s(v, "district_name") + s(v, "address");
    }

    static JsonObject area(JsonArray level, String id) {
        for (JsonElement e : level) if (s(e.getAsJsonObject(), "areaId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    // ---- coupons ----

    static void coupons(Backend b) {
        on(b, "/index.php/App/Users/couponList", r -> {
            int type = r.i("type");
            boolean forPay = !r.s("total_pay").isEmpty();
            double pay = forPay ? number(r.s("total_pay")) : 0;
            List<JsonObject> list = own(b, "user_coupons", r).stream()
                    .filter(uc -> state(uc) == type && (!forPay || d(coupon(b, uc), "full_money") <= pay))
                    .map(uc -> {
                        JsonObject v = pick(coupon(b, uc), "coupons_id", "coupon_title", "coupon_money", "coupon_type_name");
                        v.addProperty("users_coupons_id", i(uc, "users_coupons_id"));
                        v.addProperty("coupon_end_time", s(uc, "end_time"));
                        return v;
                    }).collect(Collectors.toList());
            return paged(list, r.i("p"), "users_coupons_list", "page");
        });
        on(b, "/index.php/app/live/couponRules", r -> sub(settings(b, "pages"), "coupon_rules"));
    }

    static JsonObject coupon(Backend b, JsonObject uc) {
        return b.row("coupons", "coupons_id", i(uc, "coupons_id"));
    }

    /** 1 unused, 2 used, 3 expired. */
    static int state(JsonObject uc) {
        return i(uc, "status") == 2 ? 2 : s(uc, "end_time").compareTo(now()) < 0 ? 3 : 1;
    }

    /** The user's unused coupons that an amount reaches. */
    static List<JsonObject> usable(Backend b, Backend.Req r, double amount) {
        return own(b, "user_coupons", r).stream().filter(uc -> state(uc) == 1 && d(coupon(b, uc), "full_money") <= amount)
                .collect(Collectors.toList());
    }

    /** One of the user's unused coupons of a kind, for an amount; each is taken once per order. */
    static JsonObject take(Backend b, Backend.Req r, String couponsId, double amount, Set<Integer> used) {
        for (JsonObject uc : usable(b, r, amount)) {
            if (s(uc, "coupons_id").equals(couponsId) && used.add(i(uc, "users_coupons_id"))) return uc;
        }
        throw fail("优惠券不可用");
    }

    // ---- after-sales ----

    static void afterSales(Backend b) {
        on(b, "/index.php/App/SalesReturn/salesReturnList", r -> {
            List<JsonObject> list = map(own(b, "sales_returns", r), x -> afterSale(b, x));
            // the list reads close_time as a time stamp (seconds), the detail as text
            list.forEach(v -> v.addProperty("close_time", seconds(s(v, "close_time"))));
            Collections.reverse(list);
            JsonObject d = paged(list, r.i("p"), "sales_return_mes", "pager");
            d.getAsJsonObject("pager").addProperty("maxSize", 10);
            return d;
        });
        on(b, "/index.php/App/SalesReturn/salesReturnDetail", r -> afterSale(b, own(b, "sales_returns", "after_sale_id", r.s("after_sale_id"), r, "售后单")));
        on(b, "/index.php/App/SalesReturn/submitReturnOrder", r -> {
            JsonObject it = orderItem(b, r, r.s("order_item_id"));
            if (i(it, "pay_status") != 3 && i(it, "pay_status") != 4) throw fail("该订单暂不支持售后");
            if (i(it, "is_sale_after") == 1) throw fail("该商品的售后申请正在处理中");
            int service = r.i("service_type"), reason = r.i("return_reason");
            if (service != 1 && service != 2) throw fail("请选择服务类型");
            if (reason < 1 || reason >= REASONS.length) throw fail("请选择退换原因");
            JsonArray pics = new JsonArray();
            ids(r.s("explain_pic")).forEach(pics::add);
            if (pics.size() == 0) throw fail("请上传凭证");
            JsonObject x = b.insert("sales_returns", "after_sale_id", Backend.obj("user_id", uid(r), "order_item_id", i(it, "order_item_id"),
                    "service_type", service, "return_reason", reason, "return_explain", r.s("return_explain").trim(), "explain_pic", pics,
                    "return_type", "1", "return_money", money(subTotal(it)), "create_time", now(), "update_time", now(), "sales_explain", "",
                    "pay_status_before", i(it, "pay_status"), "negotiation", new JsonArray()));
            x.addProperty("return_sn", "SH" + now().replaceAll("\\D", "").substring(0, 8) + String.format("%04d", i(x, "after_sale_id")));
            talk(b, x, r.user, "发起了" + SERVICE_TYPE[service] + "申请，原因：" + REASONS[reason]);
            status(it, service == 1 ? 8 : 6);
            it.addProperty("is_sale_after", 1);
            it.addProperty("after_sale_id", i(x, "after_sale_id"));
            it.addProperty("service_type", service);
            return Backend.obj("id", s(x, "after_sale_id"));
        });
        on(b, "/index.php/App/SalesReturn/change_sale_return", r -> {
            JsonObject x = own(b, "sales_returns", "after_sale_id", r.s("after_sale_id"), r, "售后单");
            if (!"1".equals(s(x, "return_type"))) throw fail("商家已处理，无法修改");
            int service = r.i("after_sale_type"), reason = r.i("return_reason");
            if (service != 1 && service != 2) throw fail("请选择服务类型");
            if (reason < 1 || reason >= REASONS.length) throw fail("请选择退换原因");
            x.addProperty("service_type", service);
            x.addProperty("return_reason", reason);
            x.addProperty("return_explain", r.s("return_explain").trim());
            x.addProperty("update_time", now());
            status(b.row("order_goods", "order_item_id", i(x, "order_item_id")), service == 1 ? 8 : 6);
            talk(b, x, r.user, "修改了申请：" + SERVICE_TYPE[service] + "，原因：" + REASONS[reason]);
            throw ok("修改成功");
        });
        on(b, "/index.php/App/SalesReturn/changeSalesReturnStatus", r -> {
            JsonObject x = own(b, "sales_returns", "after_sale_id", r.s("after_sale_id"), r, "售后单");
            JsonObject it = b.row("order_goods", "order_item_id", i(x, "order_item_id"));
            if (r.i("change_type") == 1) {
                if (!"1".equals(s(x, "return_type"))) throw fail("当前状态不能撤销");
                returnType(x, 3);
                status(it, i(x, "pay_status_before") == 0 ? 3 : i(x, "pay_status_before"));
                it.addProperty("is_sale_after", 0);
                talk(b, x, r.user, "撤销了申请");
                throw ok("已撤销申请");
            }
            if (r.i("change_type") != 2) throw fail("参数错误");
            if (!Set.of("4", "5").contains(s(x, "return_type"))) throw fail("当前状态不能填写运单");
            String company = r.s("logistics_company").trim(), number = r.s("logistics_number").trim();
            if (company.isEmpty()) throw fail("请选择物流公司");
            if (number.isEmpty()) throw fail("请填写运单号");
            x.addProperty("logistics_company", company);
            x.addProperty("logistics_number", number);
            returnType(x, 5);
            talk(b, x, r.user, "已寄回商品，" + company + " " + number);
            throw ok("提交成功");
        });
        on(b, "/index.php/App/SalesReturn/sale_orderConfirm", r -> {
            JsonObject x = own(b, "sales_returns", "after_sale_id", r.s("after_sale_id"), r, "售后单");
            if (!"8".equals(s(x, "return_type"))) throw fail("换货商品尚未发出");
            returnType(x, 9);
            JsonObject it = b.row("order_goods", "order_item_id", i(x, "order_item_id"));
            status(it, 9);
            it.addProperty("is_sale_after", 0);
            talk(b, x, r.user, "已确认收到换货商品");
            throw ok("确认收货成功");
        });
        on(b, "/index.php/App/SalesReturn/negotiationList", r -> {
            List<JsonElement> list = new ArrayList<>();
            arr(own(b, "sales_returns", "after_sale_id", r.s("after_sale_id"), r, "售后单"), "negotiation").forEach(list::add);
            Collections.reverse(list);
            return list;
        });
        on(b, "/index.php/app/GeneralList/getCompany", r -> b.table("logistics_companies"));
    }

    static void returnType(JsonObject x, int type) {
        x.addProperty("return_type", String.valueOf(type));
        x.addProperty("update_time", now());
    }

    /** A line of the negotiation history. */
    static void talk(Backend b, JsonObject x, JsonObject user, String content) {
        arr(x, "negotiation").add(Backend.obj("nickname", s(user, "nickname"), "head_pic", s(user, "head_pic"), "content", content,
                "create_time", now()));
    }

    /** An after-sale as its list and detail show it; once the shop agreed it tells where to send the goods. */
    static JsonObject afterSale(Backend b, JsonObject x) {
        JsonObject it = b.row("order_goods", "order_item_id", i(x, "order_item_id"));
        JsonObject g = b.row("goods", "goods_id", i(it, "goods_id")), conf = settings(b, "shop_settings");
        JsonObject v = pick(x, "after_sale_id", "order_item_id", "return_sn", "service_type", "return_reason", "return_explain", "explain_pic",
                "return_type", "return_money", "create_time", "update_time", "sales_explain");
        int type = i(x, "return_type");
        v.addProperty("service_type_name", SERVICE_TYPE[i(x, "service_type")]);
        v.addProperty("return_type_name", RETURN_TYPE[type]);
        v.addProperty("goods_id", i(it, "goods_id"));
        v.addProperty("new_goods_id", i(it, "goods_id"));
        v.addProperty("goods_name", s(g, "goods_name"));
        v.addProperty("old_goods_name", s(g, "goods_name"));
        v.addProperty("new_goods_name", s(g, "goods_name"));
        v.addProperty("goods_pic", pic(g));
        v.addProperty("order_sn", s(it, "order_sn"));
        v.addProperty("sales_time", s(x, "update_time"));
        v.addProperty("close_time", Set.of(1, 4, 5, 6, 8).contains(type) ? "" : s(x, "update_time"));
        boolean send = type >= 4 && type != 7 && type != 9;
        for (String k : new String[]{"receive_name", "receive_phone", "receive_address"}) v.addProperty(k, send ? s(conf, k) : "");
        return v;
    }

    // ---- reviews, uploads ----

    static void evaluations(Backend b) {
        onOpen(b, "/index.php/app/GeneralList/index", r -> b.table("general_list_" + r.i("type")));
        on(b, "/index.php/App/Order/addEvaluate", r -> {
            JsonObject it = orderItem(b, r, r.s("order_item_id"));
            if (i(it, "pay_status") != 4 && i(it, "pay_status") != 9) throw fail("订单未完成，暂不能评价");
            if (i(it, "is_evaluate") == 1) throw fail("该订单已评价");
            int overall = r.i("overall_evaluate");
            if (overall < 1 || overall > 3) throw fail("请选择总体评价");
            String content = r.s("evaluate_content").trim();
            if (content.isEmpty()) throw fail("请填写评价内容");
            JsonArray pics = new JsonArray();
            ids(r.s("evaluate_pic")).forEach(pics::add);
            b.insert("evaluations", "order_evaluate_id", Backend.obj("user_id", uid(r), "order_item_id", i(it, "order_item_id"),
                    "goods_id", i(it, "goods_id"), "overall_evaluate", overall, "goods_evaluate", r.i("goods_evaluate"),
                    "logistics_service", r.i("logistics_service"), "service_manner", r.i("service_manner"), "evaluate_content", content,
                    "evaluate_pic", pics, "evaluate_video", r.s("evaluate_video"), "is_anonymity", r.i("is_anonymity"),
                    "comment_label", r.s("comment_label"), "watch_num", 0, "create_time", now()));
            it.addProperty("is_evaluate", 1);
            throw ok("评价成功");
        });
        on(b, "/index.php/App/Order/evaluateList", r -> {
            List<JsonObject> list = map(own(b, "evaluations", r), e -> evaluation(b, e));
            Collections.reverse(list);
            return paged(list, r.i("p"), "evaluate_list", "pager");
        });
        on(b, "/index.php/App/Order/delOrderEvaluate", r -> {
            b.table("evaluations").remove(own(b, "evaluations", "order_evaluate_id", r.s("order_evaluate_id"), r, "评价"));
            throw ok("删除成功");
        });
        on(b, "/index.php/app/utils/upload_pic", r -> {
            JsonArray urls = new JsonArray();
            new TreeMap<>(r.files).forEach((k, v) -> urls.add(b.keep(r.s(k + "#name"), v)));
            if (urls.size() == 0) throw fail("请选择图片");
            return Backend.obj("url", urls);
        });
        on(b, "/index.php/app/utils/upload_video", r -> {
            if (!r.files.containsKey("file")) throw fail("请选择视频");
            String url = b.keep(r.s("file#name"), r.files.get("file"));
            throw ok("上传成功").data(url).put("file", url);
        });
    }

    // ---- the mine tab: profile, phone, feedback, levels, articles ----

    static void mine(Backend b) {
        on(b, "/index.php/App/Users/editInfo", r -> {
            String nickname = r.s("nickname").trim(), intro = r.s("introduction").trim();
            if (nickname.isEmpty()) throw fail("昵称不能为空");
            if (nickname.length() > 10) throw fail("昵称不能超过10个字");
            if (intro.length() > 30) throw fail("简介不能超过30个字");
            r.user.addProperty("nickname", nickname);
            r.user.addProperty("introduction", intro);
            if (!r.s("head_pic").isEmpty()) r.user.addProperty("head_pic", r.s("head_pic"));
            if (r.i("sex") == 1 || r.i("sex") == 2) r.user.addProperty("sex", r.i("sex"));
            throw ok("修改成功");
        });
        on(b, "/index.php/app/Users/verifyBindingMobile", r -> {
            if (!r.s("mobile").equals(s(r.user, "mobile"))) throw fail("手机号与当前绑定的不一致");
            code(b, r.s("mobile"), r.s("code"));
            b.codes.put("verified:" + uid(r), r.s("mobile"));
            throw ok("验证成功");
        });
        on(b, "/index.php/app/Users/changeBindingMobile", r -> {
            String mobile = r.s("new_mobile");
            if (!r.s("mobile").equals(b.codes.get("verified:" + uid(r)))) throw fail("请先验证原手机号");
            if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
            if (mobile.equals(s(r.user, "mobile"))) throw fail("新手机号不能与原手机号相同");
            if (b.row("users", "mobile", mobile) != null) throw fail("该手机号已被绑定");
            code(b, mobile, r.s("code"));
            b.codes.remove("verified:" + uid(r));
            r.user.addProperty("mobile", mobile);
            throw ok("更换成功");
        });
        on(b, "/index.php/App/Users/addFeedBack", r -> {
            if (b.row("general_list_4", "feedback_label_id", r.s("question_id")) == null) throw fail("请选择问题类型");
            String text = r.s("suggestion").trim();
            if (text.isEmpty()) throw fail("请填写反馈内容");
            if (text.length() > 300) throw fail("反馈内容不能超过300字");
            b.table("feedbacks").add(Backend.obj("user_id", uid(r), "question_id", r.i("question_id"), "suggestion", text,
                    "connect_mobile", r.s("connect_mobile"), "pictures", r.s("pictures"), "create_time", now()));
            throw ok("提交成功，感谢您的反馈");
        });
        onOpen(b, "/index.php/App/Users/empiricalLevelList", r -> b.table("levels"));
        on(b, "/index.php/App/Users/myEmpiricalMes", r -> {
            int exp = exp(b, uid(r));
            JsonObject now = level(b, exp), next = b.row("levels", "level", i(now, "level") + 1);
            if (next == null) next = now;
            JsonArray paths = new JsonArray();
            for (JsonElement e : b.table("empirical_paths")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("is_complete", done(b, uid(r), p) ? 1 : 0);
                paths.add(p);
            }
            return Backend.obj("empirical_value", String.valueOf(exp), "level", i(now, "level"), "current_level_name", s(now, "grade_name"),
                    "next_level_name", s(next, "grade_name"), "grade_empirical_current", i(now, "grade_empirical"),
                    "grade_empirical_next", i(next, "grade_empirical"), "grade_empirical_section", i(next, "grade_empirical") - i(now, "grade_empirical"),
                    "grade_empirical_diff", Math.max(0, i(next, "grade_empirical") - exp), "empirical_path", paths);
        });
        on(b, "/index.php/App/Live/modifyUserEmpirical", r -> {
            JsonObject path = b.row("empirical_paths", "empirical_path_id", r.s("empirical_type"));
            if (path == null) throw fail("任务不存在");
            if (done(b, uid(r), path)) throw fail("今日任务已完成");
            addExp(b, uid(r), path, i(path, "empirical_value"));
            throw ok("经验值+" + i(path, "empirical_value"));
        });
        on(b, "/index.php/App/User/systemArticle", r -> b.table("articles"));
        onOpen(b, "/index.php/App/Single/UserAgreement", r -> sub(settings(b, "pages"), "user_agreement"));
    }

    /** An SMS code the backend issued for a phone is used up by checking it. */
    static void code(Backend b, String mobile, String code) {
        if (code.isEmpty() || !code.equals(b.codes.get(mobile))) throw fail("验证码错误");
        b.codes.remove(mobile);
    }

    static int exp(Backend b, int user) {
        return b.rows("empirical_log", x -> i(x, "user_id") == user).stream().mapToInt(x -> i(x, "empirical_value")).sum();
    }

    static JsonObject level(Backend b, int exp) {
        JsonObject at = null;
        for (JsonElement e : b.table("levels")) if (i(e.getAsJsonObject(), "grade_empirical") <= exp) at = e.getAsJsonObject();
        return at;
    }

    /** A daily task counts once a day; an additional one (per amount) never completes. */
    static boolean done(Backend b, int user, JsonObject path) {
        return i(path, "is_additional") == 0 && !b.rows("empirical_log", x -> i(x, "user_id") == user
                && i(x, "empirical_path_id") == i(path, "empirical_path_id") && s(x, "date").equals(now().substring(0, 10))).isEmpty();
    }

    /** Experience earned; the user's level follows it. */
    static void addExp(Backend b, int user, JsonObject path, int value) {
        if (value <= 0) return;
        b.table("empirical_log").add(Backend.obj("user_id", user, "empirical_path_id", i(path, "empirical_path_id"), "empirical_value", value,
                "date", now().substring(0, 10)));
        JsonObject u = b.row("users", "user_id", user);
        if (u != null) u.addProperty("level", i(level(b, exp(b, user)), "level"));
    }

    // ---- the service center ----

    static void service(Backend b) {
        on(b, "/index.php/App/Service/selfServiceLabel", r -> nav(b, r, 7));
        on(b, "/index.php/App/Service/hotServiceList", r -> paged(map(b.rows("self_services", x -> i(x, "is_hot") == 1),
                x -> pick(x, "self_service_id", "service_title")), r.i("p"), "hot_self_service_list", "pager"));
        on(b, "/index.php/App/Service/selfServiceList", r -> paged(map(b.rows("self_services", x -> s(x, "base_pics_id").equals(r.s("base_pics_id"))),
                x -> pick(x, "self_service_id", "service_title")), r.i("p"), "self_service_list", "pager"));
        on(b, "/index.php/App/Service/selfServiceMes", r -> {
            JsonObject x = question(b, r.s("self_service_id"));
            JsonObject v = pick(x, "self_service_id", "update_time", "service_title", "service_answer", "is_hot", "useful_num", "unuseful_num");
            v.addProperty("service_catagory", i(x, "base_pics_id"));
            return v;
        });
    }

    static JsonObject question(Backend b, String id) {
        JsonObject x = b.row("self_services", "self_service_id", id);
        if (x == null) throw fail("问题不存在");
        return x;
    }

    // ---- helpers ----

    /** Registers a route (login needed); stored "/files/..." paths in its answer become full addresses (see RoutesLive). */
    static void on(Backend b, String path, Backend.Route route) {
        b.on(path, r -> RoutesLive.urls(b, route.handle(r)));
    }

    static void onOpen(Backend b, String path, Backend.Route route) {
        b.onOpen(path, r -> RoutesLive.urls(b, route.handle(r)));
    }

    static Backend.Reply fail(String msg) {
        return new Backend.Reply(Backend.FAIL, msg);
    }

    /** A success that answers only a message (thrown, so the message reaches the client as it is). */
    static Backend.Reply ok(String msg) {
        return new Backend.Reply(Backend.OK, msg);
    }

    static int uid(Backend.Req r) {
        return r.user.get("user_id").getAsInt();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject sub(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    static JsonArray arr(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static JsonObject settings(Backend b, String name) {
        return b.db.has(name) ? b.db.getAsJsonObject(name) : new JsonObject();
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject v = new JsonObject();
        for (String k : keys) if (o != null && o.has(k)) v.add(k, o.get(k).deepCopy());
        return v;
    }

    static <T> List<JsonObject> map(List<T> list, Function<T, JsonObject> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }

    /** The user's rows of a table. */
    static List<JsonObject> own(Backend b, String table, Backend.Req r) {
        return b.rows(table, o -> i(o, "user_id") == uid(r));
    }

    /** The user's row with this id, or the error that it doesn't exist. */
    static JsonObject own(Backend b, String table, String key, String id, Backend.Req r, String what) {
        JsonObject o = id.isEmpty() ? null : b.row(table, key, id);
        if (o == null || i(o, "user_id") != uid(r)) throw fail(what + "不存在");
        return o;
    }

    static JsonObject paged(List<JsonObject> all, int p, String list, String pager) {
        return Backend.obj(list, Backend.page(all, p), pager, Backend.pager(all.size(), p));
    }

    static List<String> ids(String s) {
        List<String> out = new ArrayList<>();
        for (String id : s.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }

    static JsonArray json(String s) {
        try {
            return new JsonParser().parse(s).getAsJsonArray();
        } catch (RuntimeException e) {
            throw fail("参数错误");
        }
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw fail("参数错误");
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static long epoch() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static long seconds(String time) {
        try {
            return time.isEmpty() ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
