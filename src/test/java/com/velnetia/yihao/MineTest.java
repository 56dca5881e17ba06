/*
 * Drives the mine tab and the screens it opens, under Robolectric against a local Backend, and
 * checks both what the screens show and the rows the backend stores. The helpers fall into three
 * groups: UI driving (open, row, find, page, pick, pickArea), reading start requests (started),
 * and reading or seeding the backend's JSON db (row, uid, rowsOf, add, followedRooms). Tests seed
 * rows with add before calling mineTab, because the tab loads its data when it is first shown.
 * Views are measured and laid out at 1080x1920 so that RecyclerViews bind their visible rows.
 * started() takes the next start request off the queue, so each check sees only the screen its own
 * click asked for.
 */
package com.velnetia.yihao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.weixinlib.WeChatImpl;
import com.example.weixinlib.bean.WeiXinToken;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velnetia.yihao.mvp.home.activity.HomeActivity;
import com.velnetia.yihao.mvp.im.ChatIdentifyActivity;
import com.velnetia.yihao.mvp.login.activity.LoginActivity;
import com.velnetia.yihao.mvp.login.activity.SecuritySettingActivity;
import com.velnetia.yihao.mvp.mine.activity.ChangeFontActivity;
import com.velnetia.yihao.mvp.mine.activity.VideoPlayerActivity;
import com.velnetia.yihao.mvp.mine.fragment.CouponClassifyFragment;
import com.velnetia.yihao.mvp.mine.fragment.MineFragment;
import com.velnetia.yihao.mvp.mine.fragment.MyFocusFragment;
import com.velnetia.yihao.mvp.mine.fragment.OrderEvaluationFragment;
import com.velnetia.yihao.mvp.mine.fragment.OrderListFragment;
import com.velnetia.yihao.service.CaptrueService;
import com.velnetia.yihao.utils.DataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.Backend;

/** The mine tab and the screens it leads to, from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    // ---- the app as a user drives it ----

    static Activity mineTab(String mobile) throws Exception {
        // Logs in as the given number, then shows that account's mine tab.
        return mineTab(AppRun.loginAs(mobile));
    }

    /** Shows the mine tab of HomeActivity (it loads when first shown). */
    static Activity mineTab(Activity home) throws Exception {
        // ll_5 is the tab button. The layout pass afterwards lets the tab's lists bind rows that
        // row() can find.
        AppRun.click(home.findViewById(R.id.ll_5));
        AppRun.idle(1500);
        layout(home);
        return home;
    }

    static View mine(Activity home) {
        // Returns the first MineFragment among the activity's fragments; get(0) throws if the tab
        // was never shown.
        return fragments(home, MineFragment.class).get(0).getView();
    }

    static void layout(Activity a) {
        // Exact specs force the whole window to 1080x1920. Without a layout pass, RecyclerView
        // binds no rows and findViewHolderForAdapterPosition returns null.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Taps a view and returns the screen it opens, loaded and laid out. */
    static Activity open(Activity a, View v) throws Exception {
        AppRun.click(v);
        Activity next = AppRun.next(a);
        // next is null when the tap started nothing, and then there is nothing to wait for or lay
        // out.
        if (next != null) {
            AppRun.idle(1500);
            layout(next);
        }
        return next;
    }

    /** The class of the screen the app asked for, without starting it. */
    static String started() {
        // getNextStartedActivity removes the request it returns, so two calls see two different
        // starts. null means nothing has been asked for since the last read.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The greedy pattern strips everything up to the last dot:
        // ".mvp.mine.activity.SettingActivity" becomes "SettingActivity".
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static String text(View root, int id) {
        // Throws ClassCastException if id is not a TextView, and NullPointerException if no view
        // with that id is under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Row i of a list, laid out. */
    static View row(Activity a, RecyclerView rv, int i) {
        layout(a);
        // A position not laid out inside the 1920-pixel window has no holder and fails the
        // assertion with "row i".
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, h);
        return h.itemView;
    }

    /** The rows of the list "rl" of a screen or page. */
    static int rows(View root) {
        RecyclerView rv = root.findViewById(R.id.rl);
        // Gives 0 when no adapter is set yet, for example on a list whose data never came; count()
        // below throws in that case instead.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /** The view showing this text (or the clickable one around it). */
    static View find(View root, String text) {
        // The whole text must match exactly. The search is depth-first in child order, so the
        // first match in the tree wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            // Climbs to the nearest ancestor that has a click listener, so a label inside a
            // clickable row returns the row; if no ancestor has one, the label itself comes back.
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            return v.hasOnClickListeners() ? v : root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    static View find(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        return v;
    }

    /** The page a web view shows: the HTML handed to it, else its address. */
    static String page(View v) {
        if (v instanceof android.webkit.WebView) {
            ShadowWebView w = shadowOf((android.webkit.WebView) v);
            // HTML handed over with loadDataWithBaseURL wins over a loaded address. The first web
            // view in depth-first order decides.
            return w.getLastLoadDataWithBaseURL() != null ? w.getLastLoadDataWithBaseURL().data : w.getLastLoadedUrl();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String h = page(((ViewGroup) v).getChildAt(i));
            if (h != null) return h;
        }
        return null;
    }

    static String page(Activity a) {
        return page(a.getWindow().getDecorView());
    }

    static List<Fragment> fragments(Activity a, Class<?> type) {
        List<Fragment> out = new ArrayList<>();
        // Sees only fragments added directly to the activity's support manager, not child
        // fragments of a fragment. An activity that is not a FragmentActivity throws
        // ClassCastException.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) out.add(f);
        return out;
    }

    static DialogFragment dialog(Activity a, String tag) {
        // Returns null while no fragment with that tag is added; tests wait for a non-null result.
        return (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** A picture file as the system's picker hands it over. */
    static File picture(String name) throws Exception {
        // Writes a blank 300x300 PNG into the app's cache dir; reusing a name overwrites the
        // earlier file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Answers the system picker that the photo album opened with these files. */
    static void pick(Activity a, File... files) throws Exception {
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        // The request for a result is also recorded as a plain start. Dropping it keeps a later
        // started() or next from seeing the picker.
        shadowOf(a).getNextStartedActivity();
        // The screen must have opened the content picker and no other kind of screen.
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.getAction());
        // files[0] becomes the clip's first item, with an empty label, so at least one file is
        // required; the rest are appended in order.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        // Delivers RESULT_OK to the requesting screen, as if the user had chosen these files.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, data);
        AppRun.idle(1500);
    }

    /** Turns the region picker's wheels to these rows and confirms. */
    static void pickArea(int... at) throws Exception {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(root, wheels);
        // setValue does not notify listeners, so the private setValueInternal is called with
        // notify true, firing the value-change listener as a scroll would. Wheel i, in tree order,
        // gets at[i].
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        for (int i = 0; i < at.length; i++) turn.invoke(wheels.get(i), at[i], true);
        // Confirms the dialog through its button, found by that button's text.
        find(root, "确定").performClick();
    }

    static void wheels(View v, List<NumberPicker> out) {
        // Walks the tree pre-order and depth-first, so the wheels come out in the order they
        // appear in the tree.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    static Object field(Object o, String name) throws Exception {
        // Finds only fields declared on the object's own runtime class; a superclass field throws
        // NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    // ---- the backend's state ----

    static JsonObject row(Backend b, String table, String key, Object value) {
        for (JsonElement e : b.db.getAsJsonArray(table)) {
            // Both sides compare as strings, so the int 1 matches a stored 1 or "1". The first
            // matching row is returned, or null if none matches; a row without key throws
            // NullPointerException.
            if (String.valueOf(value).equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    static int uid(Backend b, String mobile) {
        // Throws NullPointerException when no user has that mobile.
        return row(b, "users", "mobile", mobile).get("user_id").getAsInt();
    }

    static int rowsOf(Backend b, String table, int user) {
        int n = 0;
        for (JsonElement e : b.db.getAsJsonArray(table)) if (e.getAsJsonObject().get("user_id").getAsInt() == user) n++;
        return n;
    }

    /** Adds a row (with the next id under key, unless null), as what other jobs of the program would have left. */
    static JsonObject add(Backend b, String table, String key, Object... kv) {
        // Locks the Backend object, so reading the highest id and appending happen as one step for
        // any code that locks the same object.
        synchronized (b) {
            JsonObject o = new JsonObject();
            // kv alternates names and values; an odd length throws ArrayIndexOutOfBoundsException.
            // Gson turns each value into JSON, so new String[0] becomes an empty array.
            for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
            if (!b.db.has(table)) b.db.add(table, new JsonArray());
            int max = 0;
            // The new id is one more than the highest: ids 3 and 7 give 8, and an empty table
            // gives 1. A null key sets no id at all.
            for (JsonElement e : b.db.getAsJsonArray(table)) max = key == null ? 0 : Math.max(max, e.getAsJsonObject().get(key).getAsInt());
            if (key != null) o.addProperty(key, max + 1);
            b.db.getAsJsonArray(table).add(o);
            // The returned object is the one stored in the table, so the test can read the id it
            // got.
            return o;
        }
    }

    /** Rooms (not deleted) of the anchors a user follows, of a category (0: all). */
    static int followedRooms(Backend b, int me, int category) {
        Set<Integer> anchors = new HashSet<>();
        // Collects the anchors the user follows; following the same anchor twice still counts
        // once.
        for (JsonElement e : b.db.getAsJsonArray("follows"))
            if (e.getAsJsonObject().get("user_id").getAsInt() == me) anchors.add(e.getAsJsonObject().get("live_man_id").getAsInt());
        int n = 0;
        for (JsonElement e : b.db.getAsJsonArray("live_rooms")) {
            JsonObject r = e.getAsJsonObject();
            // Wrapping live_type_ids in commas makes the match whole-number: "2,11" becomes
            // ",2,11,", which contains ",11," but not ",1,".
            if (anchors.contains(r.get("live_man_id").getAsInt()) && r.get("live_status").getAsInt() != 6
                    && (category == 0 || ("," + r.get("live_type_ids").getAsString() + ",").contains("," + category + ","))) n++;
        }
        return n;
    }

    // ---- the jobs ----

    @Test
    public void mineTabShowsUserCountsOrderShortcutsAndServicesAndLeadsOn() throws Exception {
        // Seeds one cart row and two paid, unevaluated items of one order before the tab first
        // loads. They show up as a cart count of 1 and a badge of 2 on the second order shortcut.
        Backend b = AppRun.backend();
        Activity home = AppRun.loginAs("13900001701");
        int me = uid(b, "13900001701");
        add(b, "cart", "cart_item_id", "user_id", me, "goods_id", 2, "live_program_id", 1, "buy_num", 1);
        for (int goods : new int[]{4, 2}) {
            add(b, "order_goods", "order_item_id", "order_sn", "YH1701", "user_id", me, "goods_id", goods, "buy_num", 1,
                    "sub_prices", "680.00", "pay_status", 2, "is_evaluate", 0);
        }
        View mine = mine(mineTab(home));
        assertEquals("用户1701", text(mine, R.id.mine_nickname));
        assertEquals("Lv.1", text(mine, R.id.mine_lv));
        assertEquals("1", text(mine, R.id.tv_car_count));
        assertEquals("0", text(mine, R.id.tv_coupon_count));
        RecyclerView orders = mine.findViewById(R.id.rv_order_icons);
        assertEquals(5, orders.getAdapter().getItemCount());
        assertEquals("待发货", text(row(home, orders, 1), R.id.mine_order_serves_name));
        assertEquals("2", text(row(home, orders, 1), R.id.tv_order_point));
        assertEquals(View.INVISIBLE, row(home, orders, 0).findViewById(R.id.tv_order_point).getVisibility());
        RecyclerView services = mine.findViewById(R.id.mine_serves);
        assertEquals(7, services.getAdapter().getItemCount());

        int[] ids = {R.id.mine_var, R.id.mine_coupon, R.id.mine_shopping_cart, R.id.mine_attention, R.id.member_center, R.id.mine_setting,
                R.id.mine_check_all_order};
        String[] screens = {"EditProfileActivity", "MyCouponsActivity", "BuycarActivity", "MyFocusActivity", "MemberCenterActivity",
                "SettingActivity", "OrderManagerActivity"};
        // ids[i] must open screens[i]; the two arrays are paired by index.
        for (int i = 0; i < ids.length; i++) {
            AppRun.click(mine.findViewById(ids[i]));
            assertEquals(screens[i], started());
        }
        // The second order shortcut opens the order manager, like the all-orders link; the fifth
        // opens the after-sale list.
        AppRun.click(row(home, orders, 1));
        assertEquals("OrderManagerActivity", started());
        AppRun.click(row(home, orders, 4));
        assertEquals("AfterSaleListActivity", started());
        String[] grid = {"MessageActivity", "CertificateQueryActivity", "MyEvaluationActivity", "AddressManagerActivity",
                "MemberCenterActivity", null, "AboutUsActivity"};
        for (int i = 0; i < grid.length; i++) {
            // Entry 5 opens the chat with an agent. That needs an agent on duty and is checked in
            // serviceEntryOpensTheChatWithAnAgent.
            if (grid[i] == null) continue;
            AppRun.click(row(home, services, i));
            assertEquals(grid[i], started());
        }
        // This entry switches home's pager to page 2 instead of starting a screen.
        AppRun.click(mine.findViewById(R.id.mine_identify));
        assertEquals(2, ((ViewPager) home.findViewById(R.id.home_vp)).getCurrentItem());
    }

    @Test
    public void anAnchorAlsoGetsTheEntryToHisLiveRooms() throws Exception {
        // 13800000003 is an anchor account, whose grid has an eighth entry, at index 7, that leads
        // to his live rooms.
        Activity home = mineTab("13800000003");
        RecyclerView services = mine(home).findViewById(R.id.mine_serves);
        assertEquals(8, services.getAdapter().getItemCount());
        AppRun.click(row(home, services, 7));
        assertEquals("LiveHomeActivity", started());
    }

    @Test
    public void profileChangesAvatarNicknameIntroAndSex() throws Exception {
        Backend b = AppRun.backend();
        Activity home = mineTab("13900001702");
        Activity edit = open(home, mine(home).findViewById(R.id.mine_var));
        assertEquals("用户1702", text(edit, R.id.tv_nickname));
        // The number shows with its middle four digits masked.
        assertEquals("139****702", text(edit, R.id.tv_phone));

        AppRun.click(edit.findViewById(R.id.fl_image_layout));
        // Tapping the avatar opens the system picker, which is answered with one generated PNG.
        pick(edit, picture("face.png"));

        Activity nick = open(edit, edit.findViewById(R.id.tv_nickname));
        type(nick, R.id.et_content, "翡翠爱好者小李今天很开心");
        // The nickname field keeps at most 10 characters: the 12-character text is cut to its
        // first 10, and the counter reads "10/10".
        assertEquals("翡翠爱好者小李今天很", ((EditText) nick.findViewById(R.id.et_content)).getText().toString());
        assertEquals("10/10", text(nick, R.id.tv_limit));
        // The trailing space is dropped before storing, as the users row checked below shows.
        type(nick, R.id.et_content, "玉友小李 ");
        AppRun.click(find(nick, "保存"));
        // The test hands the nickname screen's result code and intent back to the profile screen
        // itself.
        shadowOf(edit).receiveResult(nick.getIntent(), shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        Activity intro = open(edit, edit.findViewById(R.id.tv_intro));
        type(intro, R.id.et_content, "喜欢冰种手镯");
        // The intro counter allows 30 characters; six typed characters give "6/30".
        assertEquals("6/30", text(intro, R.id.tv_limit));
        AppRun.click(find(intro, "保存"));
        shadowOf(edit).receiveResult(intro.getIntent(), shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        AppRun.click(edit.findViewById(R.id.cb2));
        AppRun.click(edit.findViewById(R.id.cb2));  // the chosen box tapped again stays chosen
        assertTrue("女 stays chosen", edit.findViewById(R.id.cb2).isSelected());
        assertFalse(edit.findViewById(R.id.cb1).isSelected());

        // One save sends every change: cb2 is stored as sex 2, and the avatar upload is stored as
        // a URL under the backend's /files/.
        AppRun.click(find(edit, "保存"));
        assertTrue(AppRun.await(edit::isFinishing));
        assertEquals("修改成功", toast());
        JsonObject u = row(b, "users", "mobile", "13900001702");
        assertEquals("玉友小李", u.get("nickname").getAsString());
        assertEquals("喜欢冰种手镯", u.get("introduction").getAsString());
        assertEquals(2, u.get("sex").getAsInt());
        assertTrue(u.get("head_pic").getAsString().startsWith(b.url + "/files/"));
        // After the save, the mine tab shows the new nickname.
        AppRun.idle(1000);
        assertEquals("玉友小李", text(mine(home), R.id.mine_nickname));
    }

    @Test
    public void weChatIsBoundToTheAccountThroughItsNumber() throws Exception {
        Backend b = AppRun.backend();
        Activity home = mineTab("13900001713");
        Activity edit = open(home, mine(home).findViewById(R.id.mine_var));
        AppRun.click(edit.findViewById(R.id.tv_wechat));
        assertEquals("您还未安装微信客户端", toast());
        // no WeChat app here: its answer (code 100, the token), as WeChatImpl hands it to the screen.
        // Another user's WeChat account (13800000003's) is refused with the backend's message: still logged in as 1713
        ((WeChatImpl.OnResultListener) field(field(edit, "weChat"), "listener")).onSuccess(WeChatImpl.CODE_LOGIN,
                new Gson().fromJson("{\"openid\":\"wx-openid-3\",\"unionid\":\"u-3\",\"access_token\":\"at\"}", WeiXinToken.class));
        // The refusal leaves both the logged-in account and the other account's openid unchanged.
        assertTrue(AppRun.await(() -> "该微信已绑定其他账号".equals(toast())));
        assertEquals("13900001713", DataUtils.getLoginDatas().getUserinfo().getMobile());
        assertEquals("wx-openid-3", row(b, "users", "mobile", "13800000003").get("wx_openid").getAsString());
        ((WeChatImpl.OnResultListener) field(field(edit, "weChat"), "listener")).onSuccess(WeChatImpl.CODE_LOGIN,
                new Gson().fromJson("{\"openid\":\"wx-1713\",\"unionid\":\"u-1713\",\"access_token\":\"at\"}", WeiXinToken.class));
        // An openid that no account holds opens the binding screen. It binds once the SMS code for
        // this account's own number is entered.
        Activity bind = AppRun.next(edit);
        assertTrue(bind instanceof SecuritySettingActivity);
        type(bind, R.id.de_phone, "13900001713");
        AppRun.click(bind.findViewById(R.id.btn_sendCode));
        // The code arrives later, so the test waits until the backend holds one for this number.
        assertTrue(AppRun.await(() -> b.codes.get("13900001713") != null));
        type(bind, R.id.de_code, b.codes.get("13900001713"));
        AppRun.click(bind.findViewById(R.id.btn_submit));
        assertTrue(AppRun.next(bind) instanceof HomeActivity);
        assertEquals("wx-1713", row(b, "users", "mobile", "13900001713").get("wx_openid").getAsString());
    }

    @Test
    public void changePhoneChecksTheOldAndTheNewNumbersCodes() throws Exception {
        Backend b = AppRun.backend();
        Activity home = mineTab("13900001703");
        Activity edit = open(home, mine(home).findViewById(R.id.mine_var));
        Activity change = open(edit, edit.findViewById(R.id.tv_phone));
        int me = uid(b, "13900001703");
        // btn_change sends a code to the current number and reveals the code step.
        AppRun.click(change.findViewById(R.id.btn_change));
        assertTrue(AppRun.await(() -> change.findViewById(R.id.ll_2).getVisibility() == View.VISIBLE));
        String code = b.codes.get("13900001703");
        // A wrong code for the old number is refused; choosing between 1111 and 2222 makes it
        // differ from any issued code.
        type(change, R.id.ed_old_phone, code.equals("1111") ? "2222" : "1111");
        AppRun.click(change.findViewById(R.id.btn_next));
        assertTrue(AppRun.await(() -> "验证码错误".equals(toast())));
        type(change, R.id.ed_old_phone, code);
        AppRun.click(change.findViewById(R.id.btn_next));
        assertTrue(AppRun.await(() -> change.findViewById(R.id.ll_submit).getVisibility() == View.VISIBLE));
        // Once the second step shows, the same ed_old_phone field takes the new number.
        type(change, R.id.ed_old_phone, "13900001793");
        AppRun.click(change.findViewById(R.id.cb_get_code));
        assertTrue(AppRun.await(() -> b.codes.get("13900001793") != null));
        type(change, R.id.de_new_phone_code, b.codes.get("13900001793"));
        AppRun.click(change.findViewById(R.id.btn_submit));
        // Success shows the image dialog. The user id stays the same while its mobile is now the
        // new number.
        assertTrue(AppRun.await(() -> dialog(change, "imgDialog") != null));
        assertEquals(me, uid(b, "13900001793"));
        dialog(change, "imgDialog").dismiss();
        // Dismissing the dialog finishes the change screen, and the profile then shows the new
        // number masked.
        AppRun.idle(1000);
        assertTrue(change.isFinishing());
        assertEquals("139****793", text(edit, R.id.tv_phone));
    }

    @Test
    public void settingsLeadToAboutUsTheFontPageAndTheAgreementsAndLogOut() throws Exception {
        Activity home = mineTab("13900001704");
        Activity setting = open(home, mine(home).findViewById(R.id.mine_setting));
        Activity about = open(setting, setting.findViewById(R.id.tv_about));
        // The about screen has a three-page pager, a tab found by its text, and a web page that
        // must hold the given text.
        ViewPager pages = about.findViewById(R.id.vp_record);
        assertEquals(3, pages.getAdapter().getCount());
        assertNotNull(find(about, "品牌荣誉"));
        assertTrue(page(pages).contains("翡翠直播源头直供"));
        assertTrue(open(setting, setting.findViewById(R.id.tv_font)) instanceof ChangeFontActivity);
        // Each agreement page is checked by the end of the address its web view loaded.
        assertTrue(page(open(setting, setting.findViewById(R.id.tv_agreement))).endsWith("/h5/appxieyi.html"));
        assertTrue(page(open(setting, setting.findViewById(R.id.tv_privacy))).endsWith("/h5/appyprivacy.html"));

        // Quitting asks for LoginActivity and clears the stored login, so a later launcher start
        // also lands on the login screen.
        AppRun.click(setting.findViewById(R.id.btn_quit));
        assertEquals("LoginActivity", started());
        assertNull(DataUtils.getLoginDatas());
        assertTrue(AppRun.next(AppRun.launcher()) instanceof LoginActivity);
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        Backend b = AppRun.backend();
        Activity home = mineTab("13900001705");
        // Grid entry 3 opens the address list, which shows its empty view for a new user.
        Activity list = open(home, row(home, mine(home).findViewById(R.id.mine_serves), 3));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_empty).getVisibility());

        Activity add = open(list, list.findViewById(R.id.btn_add));
        // The checks run in order, consignee first and then phone format, and each one stops the
        // save with a toast.
        AppRun.click(add.findViewById(R.id.btn_save));
        assertEquals("请输入收货人", toast());
        type(add, R.id.et_name, "李玉");
        type(add, R.id.et_phone, "1390000");
        AppRun.click(add.findViewById(R.id.btn_save));
        assertEquals("请输入正确的手机号", toast());
        type(add, R.id.et_phone, "13900001705");
        AppRun.click(add.findViewById(R.id.tv_area));
        // Wheel rows 1, 1 and 1 give the three-part area text checked next.
        pickArea(1, 1, 1);
        assertEquals("广东省 深圳市 南山区", text(add, R.id.tv_area));
        type(add, R.id.et_address, "科技园1号");
        AppRun.click(add.findViewById(R.id.btn_save));
        assertTrue(AppRun.await(add::isFinishing));
        AppRun.idle(1000);
        assertEquals(1, rows(list.getWindow().getDecorView()));

        // The second form opens from a button reached through its text, which find() climbs from
        // to the clickable view.
        Activity second = open(list, find(list, "添加"));
        type(second, R.id.et_name, "李玉的妈妈");
        type(second, R.id.et_phone, "13900001795");
        AppRun.click(second.findViewById(R.id.tv_area));
        pickArea(2, 1, 0);
        type(second, R.id.et_address, "姐告玉城8号");
        AppRun.click(second.findViewById(R.id.btn_save));
        RecyclerView rv = list.findViewById(R.id.rl);
        // Saving closes the form and the list reloads; the new address comes after the first.
        assertTrue(AppRun.await(() -> rv.getAdapter().getItemCount() == 2));
        assertEquals("李玉", text(row(list, rv, 0), R.id.tv_name));

        Activity edit = open(list, row(list, rv, 1).findViewById(R.id.btn_edit));
        // Editing the second row fills the form with its stored area, the one picked with wheel
        // rows 2, 1 and 0.
        assertEquals("云南省 德宏傣族景颇族自治州 瑞丽市", text(edit, R.id.tv_area));
        type(edit, R.id.et_address, "姐告玉城9号");
        AppRun.click(edit.findViewById(R.id.btn_save));
        assertTrue(AppRun.await(() -> text(row(list, rv, 1), R.id.tv_address).contains("姐告玉城9号")));

        AppRun.click(row(list, rv, 1).findViewById(R.id.cb_default));
        // Making the second row the default moves it to the top of the list.
        assertTrue(AppRun.await(() -> text(row(list, rv, 0), R.id.tv_name).equals("李玉的妈妈")));

        // Row 1 is now the first address. Its delete asks for confirmation in the "commonTwoBtn"
        // dialog, whose right button confirms, leaving one address both on screen and in the
        // backend.
        AppRun.click(row(list, rv, 1).findViewById(R.id.btn_delete));
        AppRun.click(dialog(list, "commonTwoBtn").getDialog().findViewById(R.id.tv_dialog_r));
        assertTrue(AppRun.await(() -> rv.getAdapter().getItemCount() == 1));
        assertEquals(1, rowsOf(b, "addresses", uid(b, "13900001705")));
    }

    @Test
    public void aFailedAreaListIsToastedAndTheFormStays() throws Exception {
        Backend b = AppRun.backend();
        Activity home = mineTab("13900001714");
        Activity list = open(home, row(home, mine(home).findViewById(R.id.mine_serves), 3));
        // Replaces the areas table with an empty string; the form must then toast and stay open.
        JsonElement areas = b.db.remove("areas");
        try {
            b.db.addProperty("areas", "");
            // Clears earlier toasts so that one left by previous steps cannot satisfy the check.
            ShadowToast.reset();
            Activity add = open(list, list.findViewById(R.id.btn_add));
            assertNotNull(toast());
            assertFalse(add.isFinishing());
        } finally {
            // Puts the original table back even when an assertion fails.
            b.db.add("areas", areas);
        }
    }

    @Test
    public void anOrderIsSentToAnotherAddressPickedFromTheList() throws Exception {
        Backend b = AppRun.backend();
        Activity home = AppRun.loginAs("13900001706");
        int me = uid(b, "13900001706");
        // Gives the user two addresses, the first one default, and a paid order placed with the
        // first.
        JsonObject a1 = add(b, "addresses", "address_id", "user_id", me, "consignee", "赵六", "mobile", "13900001706", "province", 440000,
                "city", 440100, "district", 440106, "address", "天河路1号", "is_default", 1);
        JsonObject a2 = add(b, "addresses", "address_id", "user_id", me, "consignee", "赵六", "mobile", "13900001706", "province", 530000,
                "city", 530100, "district", 530102, "address", "翠湖南路2号", "is_default", 0);
        add(b, "orders", "order_id", "order_sn", "YH1706", "user_id", me, "address_id", a1.get("address_id").getAsInt(), "pay_type", 1,
                "order_from", 2, "create_time", "2026-12-01 10:00:00", "pay_time", "2026-12-01 10:01:00");
        add(b, "order_goods", "order_item_id", "order_sn", "YH1706", "user_id", me, "goods_id", 4, "live_program_id", 0,
                "buy_num", 1, "sub_prices", "680.00", "pay_status", 2, "is_evaluate", 0);
        mineTab(home);
        Activity orders = open(home, row(home, mine(home).findViewById(R.id.rv_order_icons), 1));
        Fragment tab = null;
        // One OrderListFragment exists per tab; the resumed one is the tab on screen.
        for (Fragment f : fragments(orders, OrderListFragment.class)) if (f.isResumed()) tab = f;
        // The first order's tv_dialog_l button opens the address picker.
        Activity pick = open(orders, row(orders, tab.getView().findViewById(R.id.rl), 0).findViewById(R.id.tv_dialog_l));
        RecyclerView addresses = pick.findViewById(R.id.rl);
        assertEquals(2, addresses.getAdapter().getItemCount());
        // Tapping the second address closes the picker and changes the order in the backend: its
        // address id and its stored address text.
        AppRun.click(row(pick, addresses, 1));
        assertTrue(pick.isFinishing());
        JsonObject order = row(b, "orders", "order_sn", "YH1706");
        assertTrue(AppRun.await(() -> order.get("address_id").getAsInt() == a2.get("address_id").getAsInt()));
        assertTrue(order.get("user_address").getAsString().endsWith("翠湖南路2号"));
    }

    @Test
    public void couponsShowInThreeTabsWithTheirRules() throws Exception {
        Backend b = AppRun.backend();
        Activity home = AppRun.loginAs("13900001707");
        int me = uid(b, "13900001707");
        // Each entry is coupon id, status and end time: three have status 1, one of those has
        // already ended, and one has status 2.
        Object[][] held = {{1, 1, "2099-12-31 23:59:59"}, {2, 1, "2099-06-30 23:59:59"}, {2, 2, "2099-06-30 23:59:59"}, {3, 1, "2020-01-31 23:59:59"}};
        for (Object[] c : held) add(b, "user_coupons", "users_coupons_id", "user_id", me, "coupons_id", c[0], "status", c[1], "end_time", c[2]);
        mineTab(home);
        // The tab counts all four held coupons.
        assertEquals("4", text(mine(home), R.id.tv_coupon_count));
        Activity coupons = open(home, mine(home).findViewById(R.id.mine_coupon));
        List<Fragment> tabs = fragments(coupons, CouponClassifyFragment.class);
        int[] counts = new int[3];
        // getType() runs from 1 to 3 and indexes counts; the held coupons split 2, 1 and 1 across
        // those types.
        for (Fragment f : tabs) counts[((CouponClassifyFragment) f).getType() - 1] = rows(f.getView());
        assertEquals("[2, 1, 1]", java.util.Arrays.toString(counts));
        Activity rules = open(coupons, find(coupons, "使用规则"));
        assertNotNull(find(rules, "优惠券使用规则"));
        assertTrue(page(rules).contains("每个订单商品限用一张优惠券"));
        for (Fragment f : tabs) {
            if (((CouponClassifyFragment) f).getType() == 1) {
                // Tapping tv_submit on the first coupon of the type 1 tab closes the coupons
                // screen.
                AppRun.click(row(coupons, f.getView().findViewById(R.id.rl), 0).findViewById(R.id.tv_submit));
            }
        }
        assertTrue(coupons.isFinishing());
    }

    @Test
    public void focusListsFollowedAnchorsRoomsByCategoryLikesAndUnfollows() throws Exception {
        Backend b = AppRun.backend();
        Activity home = AppRun.loginAs("13900001708");
        int me = uid(b, "13900001708");
        // Follows anchors 101 and 3, which gives a follow count of 2.
        for (int anchor : new int[]{101, 3}) add(b, "follows", "follow_id", "user_id", me, "live_man_id", anchor, "add_time", "2026-12-01 10:00:00");
        mineTab(home);
        assertEquals("2", text(mine(home), R.id.tv_follow_count));
        Activity focus = open(home, mine(home).findViewById(R.id.mine_attention));
        assertNotNull(find(focus, "全部"));
        assertNotNull(find(focus, "手镯"));
        List<Fragment> tabs = fragments(focus, MyFocusFragment.class);
        assertEquals(5, tabs.size());
        Fragment all = null;
        for (Fragment f : tabs) {
            // Tab argument type 0 means all rooms; otherwise basePicsId names the category. Each
            // tab's row count must equal followedRooms for the same filter.
            int type = f.getArguments().getInt("type"), category = f.getArguments().getInt("basePicsId");
            assertEquals(followedRooms(b, me, type == 0 ? 0 : category), rows(f.getView()));
            if (type == 0) all = f;
        }
        View first = row(focus, all.getView().findViewById(R.id.rl), 0);
        // The tapped room is looked up in the db by the title its row shows.
        JsonObject room = row(b, "live_rooms", "live_title", text(first, R.id.live_title));
        AppRun.click(first.findViewById(R.id.ll_like));
        // Liking adds a live_likes row for this user and the room's program; JsonElement equals
        // compares the ids as JSON values.
        assertTrue(AppRun.await(() -> {
            for (JsonElement e : b.db.getAsJsonArray("live_likes")) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == me && e.getAsJsonObject().get("live_program_id").equals(room.get("live_program_id"))) return true;
            }
            return false;
        }));

        // the room binds the capture service, as the system would bind it
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CaptrueService.class),
                Robolectric.setupService(CaptrueService.class).onBind(null));
        Activity live = open(focus, first.findViewById(R.id.iv_live_bg));
        // before counts rooms, not anchors, so it drops by the number of the unfollowed anchor's
        // rooms.
        int before = followedRooms(b, me, 0);
        AppRun.click(live.findViewById(R.id.tv_focus));
        assertTrue(AppRun.await(() -> followedRooms(b, me, 0) < before));
        // Reopening the focus screen shows the reduced count in its all tab.
        focus = open(home, mine(home).findViewById(R.id.mine_attention));
        for (Fragment f : fragments(focus, MyFocusFragment.class)) if (f.getArguments().getInt("type") == 0) all = f;
        assertEquals(followedRooms(b, me, 0), rows(all.getView()));
    }

    @Test
    public void memberCenterShowsLevelProgressTasksAndFanPrivileges() throws Exception {
        Backend b = AppRun.backend();
        Activity home = AppRun.loginAs("13900001709");
        // A single experience row worth 150, added without an id key.
        add(b, "empirical_log", null, "user_id", uid(b, "13900001709"), "empirical_path_id", 7, "empirical_value", 150, "date", "2026-01-01");
        mineTab(home);
        Activity center = open(home, mine(home).findViewById(R.id.member_center));
        // 150 of the 300 needed for the next level: the bar shows 150 out of 300, and 150 remain.
        assertEquals("新手", text(center, R.id.tv_vip_name));
        assertEquals("学者", text(center, R.id.tv_next));
        assertEquals("距离升级还差150经验值", text(center, R.id.tv_rank_details));
        ProgressBar pb = center.findViewById(R.id.pb);
        assertEquals(300, pb.getMax());
        assertEquals(150, pb.getProgress());
        View root = center.getWindow().getDecorView();
        // The center lists 9 ranks, 7 gains and 3 fan privileges.
        assertEquals(9, count(root, R.id.rl_ranks));
        assertEquals(7, count(root, R.id.rl_gains));
        assertEquals(3, count(root, R.id.rv_fans));
    }

    @Test
    public void serviceEntryOpensTheChatWithAnAgent() throws Exception {
        Backend b = AppRun.backend();
        Activity home = mineTab("13900001710");
        // with no agent on duty the backend's refusal is shown
        JsonObject duty = row(b, "services", "home", 1);
        duty.addProperty("home", 0);
        AppRun.click(row(home, mine(home).findViewById(R.id.mine_serves), 5));
        AppRun.idle(1000);
        // The row is put back right after the tap, before the assertions, so a failing check
        // cannot leave the agent off duty.
        duty.addProperty("home", 1);
        assertNull(started());
        assertEquals("客服不存在", toast());
        Activity chat = open(home, row(home, mine(home).findViewById(R.id.mine_serves), 5));
        assertTrue(chat instanceof ChatIdentifyActivity);
        // The chat opens with the im_account of the agent account 13800000002 as its id.
        assertEquals(row(b, "users", "mobile", "13800000002").get("im_account").getAsString(),
                ((ChatInfo) chat.getIntent().getSerializableExtra("CHAT_INFO")).getId());
    }

    @Test
    public void feedbackIsSentWithCategoryTextAndPhotos() throws Exception {
        Backend b = AppRun.backend();
        Activity home = mineTab("13900001711");
        Activity setting = open(home, mine(home).findViewById(R.id.mine_setting));
        Activity feedback = open(setting, setting.findViewById(R.id.tv_feedback));
        ViewGroup tags = feedback.findViewById(R.id.tl_issue_tag);
        // There are four issue tags. The third one, at index 2, is stored as question_id 3.
        assertEquals(4, tags.getChildCount());
        AppRun.click(tags.getChildAt(2));
        AppRun.click(feedback.findViewById(R.id.btn_submit));
        // Empty content is refused with a toast.
        assertEquals("反馈内容不能为空", toast());
        type(feedback, R.id.de_content, "直播间订单找不到了");
        type(feedback, R.id.de_contact, "13900001711");
        // The photo grid's first cell opens the picker, and two files are picked.
        AppRun.click(row(feedback, feedback.findViewById(R.id.rl_img), 0).findViewById(R.id.iv_photo_image));
        pick(feedback, picture("f1.png"), picture("f2.png"));
        AppRun.click(feedback.findViewById(R.id.btn_submit));
        assertTrue(AppRun.await(feedback::isFinishing));
        JsonArray sent = b.db.getAsJsonArray("feedbacks");
        // The last feedbacks row is the one just sent; its pictures field holds two
        // comma-separated entries.
        JsonObject last = sent.get(sent.size() - 1).getAsJsonObject();
        assertEquals(uid(b, "13900001711"), last.get("user_id").getAsInt());
        assertEquals(3, last.get("question_id").getAsInt());
        assertEquals(2, last.get("pictures").getAsString().split(",").length);
    }

    @Test
    public void anEvaluationsVideoPlays() throws Exception {
        Backend b = AppRun.backend();
        Activity home = AppRun.loginAs("13900001712");
        // One evaluation with a video path relative to the backend and no pictures.
        add(b, "evaluations", "order_evaluate_id", "user_id", uid(b, "13900001712"), "order_item_id", 3, "goods_id", 2,
                "overall_evaluate", 3, "goods_evaluate", 5, "evaluate_content", "视频里种水很清楚", "evaluate_pic", new String[0],
                "evaluate_video", "/files/eva.mp4", "is_anonymity", 0, "watch_num", 0, "create_time", "2026-12-01 10:00:00");
        mineTab(home);
        // Grid entry 2 opens the user's evaluations.
        Activity mine = open(home, row(home, mine(home).findViewById(R.id.mine_serves), 2));
        RecyclerView rv = fragments(mine, OrderEvaluationFragment.class).get(0).getView().findViewById(R.id.rl);
        // The first media cell of the first evaluation opens the player.
        Activity player = open(mine, row(mine, row(mine, rv, 0).findViewById(R.id.rv_images), 0));
        assertTrue(player instanceof VideoPlayerActivity);
        // The app prefixes the stored path with the backend's base url.
        assertEquals(b.url + "/files/eva.mp4", player.getIntent().getStringExtra("url"));
        assertTrue(((com.tencent.rtmp.TXLivePlayer) field(player, "mLivePlayer")).isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.tv_not_data).getVisibility());
        // played to its end (the stand-in's video is 60 s long): no failure shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After 61 s of main-looper time the player has stopped, with no failure toast and the
        // no-data view still hidden.
        assertFalse(((com.tencent.rtmp.TXLivePlayer) field(player, "mLivePlayer")).isPlaying());
        assertNotEquals("视频播放失败", toast());
        assertEquals(View.GONE, player.findViewById(R.id.tv_not_data).getVisibility());
    }
}
