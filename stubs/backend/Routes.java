/*
 * Part of the backend stand-in (see Backend): the endpoints, grouped by the jobs that call them.
 */
package backend;

import com.google.gson.JsonObject;

final class Routes {
    private Routes() {
    }

    static void register(Backend b) {
        login(b);
    }

    /** Users: SMS codes, logins, IM signatures, the user's info, the app config and latest version. */
    static void login(Backend b) {
        b.onOpen("/index.php/app/utils/send_validate_code_backup", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Backend.Reply(Backend.FAIL, "手机号格式不正确");
            String code = b.newCode();
            b.codes.put(mobile, code);
            return Integer.parseInt(code);
        });
        b.onOpen("/index.php/app/Users/login", r -> {
            JsonObject user;
            switch (r.i("login_type")) {
                case 2: {
                    String mobile = r.s("mobile");
                    String code = b.codes.get(mobile);
                    if (code == null || !code.equals(r.s("code"))) throw new Backend.Reply(Backend.FAIL, "验证码错误");
                    b.codes.remove(mobile);
                    user = b.row("users", "mobile", mobile);
                    if (user == null) user = register(b, mobile);
                    break;
                }
                case 3:
                    user = b.row("users", "wx_openid", r.s("wx_openid"));
                    // a logged-in user binding it: an account another user holds is refused
                    if (user != null && r.user != null && !r.user.get("user_id").equals(user.get("user_id")))
                        throw new Backend.Reply(Backend.FAIL, "该微信已绑定其他账号");
                    if (user == null) throw new Backend.Reply(302, "请绑定手机号");
                    if (!r.s("invite_code").isEmpty() && !user.has("invite_code")) user.addProperty("invite_code", r.s("invite_code"));
                    break;
                default:
                    throw new Backend.Reply(Backend.FAIL, "不支持的登录方式");
            }
            String token = b.newToken();
            b.tokens.put(token, user);
            return Backend.obj("token", token, "userinfo", user);
        });
        // A third-party account without a number: the number, with an SMS code it got, takes the WeChat ids (new numbers register).
        b.onOpen("/index.php/app/Users/bindingMobile", r -> {
            String mobile = r.s("mobile");
            String code = b.codes.get(mobile);
            if (code == null || !code.equals(r.s("code"))) throw new Backend.Reply(Backend.FAIL, "验证码错误");
            if (r.s("wx_openid").isEmpty()) throw new Backend.Reply(Backend.FAIL, "缺少第三方账号");
            b.codes.remove(mobile);
            JsonObject user = b.row("users", "mobile", mobile);
            if (user == null) user = register(b, mobile);
            user.addProperty("wx_openid", r.s("wx_openid"));
            user.addProperty("wx_unionid", r.s("wx_unionid"));
            return null;
        });
        b.onOpen("/index.php/app/imone/usersig", r -> {
            JsonObject user = b.row("users", "im_account", r.s("im_account"));
            if (user == null) throw new Backend.Reply(Backend.FAIL, "IM账号不存在");
            return Backend.obj("im_account", user.get("im_account").getAsString(), "sig", sig(user.get("im_account").getAsString()),
                    "nickname", user.get("nickname").getAsString(), "head_pic", user.get("head_pic").getAsString());
        });
        b.on("/index.php/App/Users/userInfo", r -> {
            JsonObject u = Backend.copy(r.user);
            int id = u.get("user_id").getAsInt();
            u.addProperty("cart_num", b.rows("cart", c -> c.get("user_id").getAsInt() == id).size());
            u.addProperty("coupons_num", b.rows("user_coupons", c -> c.get("user_id").getAsInt() == id).size());
            u.addProperty("attention_num", b.rows("follows", c -> c.get("user_id").getAsInt() == id).size());
            return u;
        });
        b.on("/index.php/app/users/msgNum", r -> {
            int id = r.user.get("user_id").getAsInt();
            return b.rows("messages", m -> m.get("user_id").getAsInt() == id && m.get("is_read").getAsInt() == 0).size();
        });
        b.onOpen("/index.php/App/Common/getConfig", r -> b.db.get("config"));
        // the update check: the latest Android version, its download link and whether it is a must
        b.onOpen("/index.php/app/version/getAppVersion", r -> b.db.get("version"));
    }

    /** The IM signature issued for an account: tied to it (the IM stand-in's login takes any non-empty one). */
    static String sig(String imAccount) {
        return "sig-" + Integer.toHexString(("yihao-im:" + imAccount).hashCode());
    }

    static JsonObject register(Backend b, String mobile) {
        JsonObject u = Backend.obj("mobile", mobile, "nickname", "用户" + mobile.substring(7), "head_pic", "",
                "user_type", 1, "level", 1, "sex", 0, "introduction", "", "is_anchor", 0, "coupon_money", "0.00");
        b.insert("users", "user_id", u);
        u.addProperty("im_account", "yh_im_" + u.get("user_id").getAsInt());
        return u;
    }
}
