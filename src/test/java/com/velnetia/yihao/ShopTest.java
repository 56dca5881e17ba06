/*
 * Drives the app under Robolectric from login through the home tabs, search, goods detail, cart,
 * order confirmation and payment, and checks each screen against rows in the Backend's in-memory
 * JSON tables. Tests log in through AppRun and seed their own rows with add, keyed to the user id
 * that uid finds by mobile number. Afterwards they read the backend with mine and buyNum to
 * confirm what the app sent. Each test uses a different mobile number, so seeded rows stay apart,
 * and rows other tests would see, such as extra live rooms or reviews, are removed in a finally
 * block. Next screens are reached with AppRun.next or named by started, which consumes the start
 * intent, and the tap helpers follow each click with AppRun.idle so responses land before
 * assertions.
 */
package com.velnetia.yihao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.velnetia.yihao.constants.Constants;
import com.velnetia.yihao.mvp.home.activity.BuycarActivity;
import com.velnetia.yihao.mvp.home.fragment.HomeFragment;
import com.velnetia.yihao.mvp.live.fragment.LiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The home tab, goods, cart, ordering and paying, from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    // ---- helpers ----

    static void layout(Activity a) {
        // Measures and lays out the whole window at a fixed 1080 by 1920 pixels, so lists bind
        // their rows and child views have bounds before they are queried.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The row at an adapter position, laid out. */
    static View row(RecyclerView rv, int pos) {
        // Laying out the root first makes the RecyclerView bind rows for its current data; only
        // positions that fit in the 1920-pixel height get a holder, so a row further down fails
        // the assert below instead of returning a view.
        View root = rv.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        return h.itemView;
    }

    static void tap(RecyclerView rv, int pos, int id) throws Exception {
        // The row is looked up again on every call, so a list that an earlier tap rebound is read
        // through its current holder.
        row(rv, pos).findViewById(id).performClick();
        AppRun.idle(800);
    }

    static void tap(View v) throws Exception {
        // All tap helpers end here: the click runs synchronously, then AppRun.idle(800) gives the
        // screen's follow-up work time before the caller asserts.
        v.performClick();
        AppRun.idle(800);
    }

    static String text(View parent, int id) {
        // The cast needs the id to name a TextView or a subclass; a missing id ends in a
        // NullPointerException, and findViewById may return a view inside a list row.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The screen's own text view of this id (not one in a list row). */
    static String screen(Activity a, int id) {
        // Goes through outside rather than findViewById, so a list row holding a view with the
        // same id cannot shadow the screen's own view; a missing id ends in a
        // NullPointerException.
        return ((TextView) outside(a.getWindow().getDecorView(), id)).getText().toString();
    }

    static View outside(View v, int id) {
        // Depth-first in child order: v itself matches first, then every ViewGroup except a
        // RecyclerView is searched, so list contents are never matched; null when nothing has the
        // id.
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = outside(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A pull on the list: load more (true) or refresh, as the gesture reports it to the app's listener. */
    static void pull(SmartRefreshLayout l, boolean more) throws Exception {
        // Reads the layout's private listener field by name and calls the listener directly, so
        // the app's load-more or refresh code runs without a drag; with no listener of that kind
        // registered, f.get returns null and the call throws. The idle of 1500 allows for the page
        // request.
        java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField(more ? "mLoadMoreListener" : "mRefreshListener");
        f.setAccessible(true);
        if (more) ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) f.get(l)).onLoadMore(l);
        else ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) f.get(l)).onRefresh(l);
        AppRun.idle(1500);
    }

    static int count(RecyclerView rv) {
        // A list with no adapter yet counts as empty instead of throwing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The first view under root showing this text. */
    static View byText(View root, String s) {
        // contentEquals compares the whole text, so "翡翠" does not match a longer title that
        // contains it; views that are not shown are skipped, and the first hit in depth-first
        // order wins.
        if (root instanceof TextView && s.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), s);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the view showing this text, or the nearest clickable parent of it. */
    static void tapText(Activity a, String s) throws Exception {
        // The search starts at the decor view; from the match the loop climbs to the first
        // ancestor with a click listener, and if none has one it stops at the root, whose parent
        // is not a View, and clicks that.
        View v = byText(a.getWindow().getDecorView(), s);
        assertNotNull(s, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** The class the activity asked to start next (consumed), or null. */
    static String started(Activity a) {
        // The activity's own shadow is checked first, then the application's, since a start can be
        // recorded on either; reading an intent removes it, so a second call returns the following
        // start or null.
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Keeps what follows the last dot, so both ".mvp.home.activity.BuycarActivity" and the
        // full class name come out as "BuycarActivity".
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static String toast() {
        // If a tap shows no toast this still returns the previous one, so two checks in a row only
        // prove something when their expected texts differ.
        return ShadowToast.getTextOfLatestToast();
    }

    static int uid(Backend b, String mobile) {
        // Linear scan of the users table; the user exists only after AppRun.loginAs, which each
        // caller runs first, and an unknown mobile fails with an AssertionError naming it.
        for (JsonElement e : b.db.getAsJsonArray("users")) {
            if (mobile.equals(e.getAsJsonObject().get("mobile").getAsString())) return e.getAsJsonObject().get("user_id").getAsInt();
        }
        throw new AssertionError(mobile);
    }

    /** Adds rows (JSON, "$u" = the user id) to a backend table: the test's own data. */
    static void add(Backend b, String table, int user, String... rows) {
        // Inserts under the backend's monitor, the same one drop and the live-room edits take.
        synchronized (b) {
            // A missing table is created empty, so tests can seed tables the backend starts
            // without.
            if (!b.db.has(table)) b.db.add(table, new JsonArray());
            // Every "$u" becomes the user id and every single quote a double quote before parsing,
            // so "{'user_id':$u}" for user 57 parses as {"user_id":57}; a row therefore cannot
            // hold a literal single quote.
            for (String r : rows) b.db.getAsJsonArray(table).add(new JsonParser().parse(r.replace("$u", "" + user).replace('\'', '"')));
        }
    }

    static List<JsonObject> mine(Backend b, String table, int user) {
        // Returns the table's own row objects, so callers see later changes and drop can remove
        // them; rows with no user_id are skipped.
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.db.getAsJsonArray(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("user_id") && o.get("user_id").getAsInt() == user) out.add(o);
        }
        return out;
    }

    static com.tencent.imsdk.TIMMessage imText(String s) {
        // A one-element text message, handed to TIMManager.sendAs to arrive as if from another
        // account.
        com.tencent.imsdk.TIMMessage m = new com.tencent.imsdk.TIMMessage();
        com.tencent.imsdk.TIMTextElem e = new com.tencent.imsdk.TIMTextElem();
        e.setText(s);
        m.addElement(e);
        return m;
    }

    /** Removes the user's rows from a backend table. */
    static void drop(Backend b, String table, int user) {
        synchronized (b) {
            // mine builds a separate list first, so the table is not changed while it is being
            // iterated.
            for (JsonObject o : mine(b, table, user)) b.db.getAsJsonArray(table).remove(o);
        }
    }

    static View homePage(Activity home) throws Exception {
        // A short idle lets the home activity attach its fragments; the page is found by type, and
        // an AssertionError is thrown when no HomeFragment is attached.
        AppRun.idle(500);
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return f.getView();
        }
        throw new AssertionError("no home page");
    }

    /** Logs in, then the home page's button with this id; returns the screen it opens. */
    static Activity fromHome(String mobile, int button) throws Exception {
        Activity home = AppRun.loginAs(mobile);
        AppRun.idle(800);
        tap(homePage(home).findViewById(button));
        // The screen the button opened is taken from AppRun.next, then idled 1500 so its first
        // load can finish before callers read it.
        Activity next = AppRun.next(home);
        AppRun.idle(1500);
        return next;
    }

    // ---- jobs ----

    @Test
    public void homeTabsSwitchTheBadgeCountsUnreadAndTheConfigLoads() throws Exception {
        // Clearing the static config means the checks below pass only if logging in loads it
        // again.
        Constants.config = null;
        String mobile = "13900001201";
        Activity home = AppRun.loginAs(mobile);
        Backend b = AppRun.backend();
        AppRun.idle(1000);
        assertEquals("1", Constants.config.getString("APP_QCRODE_SHARE_TYPE"));
        assertEquals("翡翠手镯", Constants.config.getJSONArray("goods_category").getJSONObject(1).getString("name"));

        // The badge sits inside the fourth tab button and starts invisible while nothing is
        // unread.
        TextView badge = home.findViewById(R.id.ll_4).findViewById(R.id.tv_point_sys);
        assertEquals(View.INVISIBLE, badge.getVisibility());
        ViewPager pages = home.findViewById(R.id.home_vp);
        int u = uid(b, mobile);
        // Two unread messages plus the IM message below should read 3 once a tab tap refreshes the
        // badge.
        add(b, "messages", u, "{'message_id':12011,'user_id':$u,'title':'a','profile':'a','is_read':0,'send_time':''}",
                "{'message_id':12012,'user_id':$u,'title':'b','profile':'b','is_read':0,'send_time':''}");
        TIMManager.sendAs("kefu_2", TIMConversationType.C2C, "yh_im_" + u, imText("您好"));
        // Each bottom button selects the page one below its number: ll_2 gives page 1, ll_5 page
        // 4, ll_4 page 3, ll_3 page 2, ll_1 page 0.
        tap(home.findViewById(R.id.ll_2));
        assertEquals(1, pages.getCurrentItem());
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // With 100 more unread messages the total is 103 (102 messages and 1 IM message), which
        // the badge caps as "99+".
        for (int i = 0; i < 100; i++) add(b, "messages", u, "{'message_id':" + (12100 + i) + ",'user_id':$u,'title':'c','profile':'c','is_read':0,'send_time':''}");
        tap(home.findViewById(R.id.ll_5));
        assertEquals(4, pages.getCurrentItem());
        assertEquals("99+", badge.getText().toString());
        tap(home.findViewById(R.id.ll_4));
        assertEquals(3, pages.getCurrentItem());
        tap(home.findViewById(R.id.ll_3));
        assertEquals(2, pages.getCurrentItem());

        // the pages switch tabs through GoFramePageEvent
        tap(home.findViewById(R.id.ll_1));
        assertEquals(0, pages.getCurrentItem());
        // Buttons on the home page itself also switch tabs: home_message to 3, home_identify to 2,
        // home_more_live to 1.
        tap(homePage(home).findViewById(R.id.home_message));
        assertEquals(3, pages.getCurrentItem());
        tap(homePage(home).findViewById(R.id.home_identify));
        assertEquals(2, pages.getCurrentItem());
        tap(homePage(home).findViewById(R.id.home_more_live));
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void homePageShowsBannerCategoriesCountersServicesAndHotLives() throws Exception {
        String mobile = "13900001202";
        Backend b = AppRun.backend();
        // more hot lives than one page holds: copies of a room, removed at the end
        JsonArray rooms = b.db.getAsJsonArray("live_rooms");
        List<JsonElement> extra = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Each copy is a deep copy of the first room with a new id from 12200 to 12207 and
            // live_status 1.
            JsonObject r = rooms.get(0).getAsJsonObject().deepCopy();
            r.addProperty("live_program_id", 12200 + i);
            r.addProperty("live_status", 1);
            extra.add(r);
        }
        // Added under the backend's lock; the finally block removes the same objects under it
        // again, so other tests see the table as seeded.
        synchronized (b) {
            extra.forEach(rooms::add);
        }
        try {
            Activity home = AppRun.loginAs(mobile);
            AppRun.idle(3000);
            View page = homePage(home);
            // The banner widget's first child is taken as its ViewPager, which holds 2 pages.
            ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.home_banner)).getChildAt(0);
            assertEquals(2, banner.getAdapter().getCount());
            RecyclerView classify = page.findViewById(R.id.home_classify);
            assertEquals(5, count(classify));
            assertEquals("手镯", text(row(classify, 2), R.id.tv_product_title));
            ViewGroup serve = page.findViewById(R.id.home_serve);
            assertEquals(4, serve.getChildCount());
            assertEquals("正品保障", text(serve.getChildAt(0), R.id.service_name));
            AppRun.idle(1500);
            // The identify counter must equal the size of the identifications table, read after an
            // extra idle of 1500.
            assertEquals("" + b.db.getAsJsonArray("identifications").size(), text(page, R.id.home_identify_num));

            RecyclerView lives = page.findViewById(R.id.home_lives);
            int shown = count(lives);
            // The first load shows one page of 10 rooms, and a load-more appends more.
            assertEquals(10, shown);
            SmartRefreshLayout trl = page.findViewById(R.id.home_trl);
            pull(trl, true);
            assertTrue(count(lives) > 10);
            // a like reloads the list from its first page
            int likes = Integer.parseInt(text(row(lives, 0), R.id.tv_live_like));
            tap(lives, 0, R.id.ll_like);
            AppRun.idle(800);
            // The like count on row 0 rose by one and the list is back to 10 rows, so the reload
            // replaced the appended page.
            assertEquals(likes + 1, Integer.parseInt(text(row(lives, 0), R.id.tv_live_like)));
            assertEquals(10, count(lives));
            pull(trl, true);
            assertTrue(count(lives) > 10);
            // A refresh also returns to the first page of 10.
            pull(trl, false);
            assertEquals(10, count(lives));
            // Tapping the room's background image opens the live room screen.
            tap(lives, 0, R.id.iv_live_bg);
            assertEquals("LivingInterfaceActivity", started(home));

            // a category opens the live tab on its page
            tap(row(classify, 2));
            ViewPager pages = home.findViewById(R.id.home_vp);
            // Category row 2 lands on the live tab, page 1, and the live page's category pager on
            // page 2, the same index as the row.
            assertEquals(1, pages.getCurrentItem());
            AppRun.idle(1500);
            ViewPager categories = null;
            for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments())
                if (f instanceof LiveFragment) categories = f.getView().findViewById(R.id.vp_record);
            assertEquals(2, categories.getCurrentItem());
            // Returns to the home tab before the home page's remaining buttons are used.
            tap(home.findViewById(R.id.ll_1));
            tap(page.findViewById(R.id.home_search));
            assertEquals("ProductSearchActivity", started(home));
            tap(page.findViewById(R.id.home_buy_cart));
            assertEquals("BuycarActivity", started(home));
            tap(page.findViewById(R.id.home_inquiry));
            assertEquals("CertificateQueryActivity", started(home));
        } finally {
            synchronized (b) {
                // Removes exactly the copies added above.
                extra.forEach(rooms::remove);
            }
        }
    }

    @Test
    public void searchFindsGoodsKeepsHistoryAndItsGridBuysOpensAndAddsToCart() throws Exception {
        String mobile = "13900001203";
        Activity search = fromHome(mobile, R.id.home_search);
        Backend b = AppRun.backend();
        ViewGroup history = search.findViewById(R.id.history_tag);
        RecyclerView grid = search.findViewById(R.id.rl);
        // A new user has no search history.
        assertEquals(0, history.getChildCount());
        // an empty box searches nothing
        tap(search.findViewById(R.id.iv_search));
        assertEquals(0, count(grid));

        EditText box = search.findViewById(R.id.message_search);
        box.setText("翡翠");
        tap(search.findViewById(R.id.iv_search));
        // "翡翠" matches 4 goods; prices show two decimals.
        assertEquals(4, count(grid));
        assertEquals("冰种飘花翡翠手镯", text(row(grid, 0), R.id.tv_goods_title));
        assertEquals("2980.00", text(row(grid, 0), R.id.tv_goods_price));
        box.setText("和田");
        // The keyboard's search action also searches, and each keyword searched adds a history
        // tag, giving 2 tags.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.idle(800);
        assertEquals(1, count(grid));
        assertEquals(2, history.getChildCount());
        // Tapping a history tag searches its keyword again, back to 4 results.
        tapText(search, "翡翠");
        assertEquals(4, count(grid));

        // the grid's actions
        tap(grid, 0, R.id.iv_buycar);
        assertEquals("加入购物车成功", toast());
        // The cart add created exactly one row for this user.
        assertEquals(1, mine(b, "cart", uid(b, mobile)).size());
        // The goods at row 3 is refused with the out-of-stock toast.
        tap(grid, 3, R.id.iv_buycar);
        assertEquals("库存不足！", toast());
        // btn_buy goes straight to order confirmation.
        tap(grid, 1, R.id.btn_buy);
        assertEquals("OrderConfirmActivity", started(search));
        // Tapping a title opens that goods' detail screen.
        tap(grid, 2, R.id.tv_goods_title);
        Activity detail = AppRun.next(search);
        AppRun.idle(1000);
        assertEquals("阳绿翡翠观音吊坠", text(detail, R.id.tv_goods_title));

        // a hardware Enter (down, then up) searches once; a refresh then keeps the keyword
        box.setText("冰种");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppRun.idle(800);
        assertEquals(2, count(grid));
        pull(search.findViewById(R.id.refresh), false);
        assertEquals(2, count(grid));
        assertEquals("冰种飘花翡翠手镯", text(row(grid, 0), R.id.tv_goods_title));

        // Clearing history empties the tag group and confirms with a toast.
        tap(search.findViewById(R.id.search_delete));
        assertEquals("已清空搜索历史", toast());
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void goodsDetailShowsTheGoodsReviewsAndAddsBuysChatsShares() throws Exception {
        String mobile = "13900001204";
        Activity search = fromHome(mobile, R.id.home_search);
        Backend b = AppRun.backend();
        ((EditText) search.findViewById(R.id.message_search)).setText("冰种");
        tap(search.findViewById(R.id.iv_search));
        RecyclerView grid = search.findViewById(R.id.rl);
        assertEquals(2, count(grid));
        tap(grid, 0, R.id.iv_goods_img);
        Activity d = AppRun.next(search);
        AppRun.idle(1500);
        // Layout is needed so isShown on the review images can be checked.
        layout(d);
        assertEquals("冰种飘花翡翠手镯", text(d, R.id.tv_goods_title));
        assertEquals("￥2980.00", text(d, R.id.tv_produce_price));
        assertEquals("￥3680.00", text(d, R.id.tv_old_price));
        assertEquals(2, count(d.findViewById(R.id.rv_safeguard)));
        assertEquals("FC0001", text(d, R.id.tv_goods_info_id));
        assertEquals("缅甸", text(d, R.id.tv_goods_info_place));
        // The review heading and tag counts come from the single review this goods already has.
        assertEquals("宝贝评价（1）", text(d, R.id.tv_comment_sum));
        ViewGroup tags = d.findViewById(R.id.produce_tag);
        assertEquals(2, tags.getChildCount());
        assertNotNull(byText(tags, "种水好(1)"));
        RecyclerView first = d.findViewById(R.id.rl_comments);
        assertEquals(1, count(first));
        assertEquals("主播阿玉", text(row(first, 0), R.id.tv_name));
        // That review has 2 pictures, shown in its nested list.
        assertEquals(2, count(row(first, 0).findViewById(R.id.rv_images)));
        assertTrue(row(first, 0).findViewById(R.id.rv_images).isShown());
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) d.findViewById(R.id.vp_banner)).getAdapter().getItemCount());

        tap(d.findViewById(R.id.iv_add_in_car));
        assertEquals("加入购物车成功", toast());
        assertEquals(1, mine(b, "cart", uid(b, mobile)).size());
        // Buy now opens order confirmation, the cart icon opens the cart, and ll_service opens
        // ChatIdentifyActivity.
        tap(d.findViewById(R.id.tv_buy_now));
        assertEquals("OrderConfirmActivity", started(d));
        tap(d.findViewById(R.id.iv_buycar));
        assertEquals("BuycarActivity", started(d));
        tap(d.findViewById(R.id.ll_service));
        assertEquals("ChatIdentifyActivity", started(d));

        // share: copy the link; WeChat goes to the SDK, which finds no WeChat here
        tap(d.findViewById(R.id.ll_share_produce));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Share channels are found by view tag in the dialog; tag "4" copies the goods link and
        // confirms with a toast.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_channels).findViewWithTag("4"));
        assertEquals("已复制到剪贴板", toast());
        ClipboardManager clip = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/h5/store.html?goodsID=1", clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(d.findViewById(R.id.ll_share_produce));
        // Tag "2" hands the share to the SDK, after which the dialog is no longer showing.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_channels).findViewWithTag("2"));
        AppRun.idle(1500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // all reviews, by tag and paged (the test's own reviews of goods 1 by this user)
        int u = uid(b, mobile);
        // Rows 0 to 10 have overall_evaluate 3 and row 11 has 1; with the existing review the
        // filters read 好评(12), 差评(1) and 有图(1), the pictures coming from the existing review.
        for (int i = 0; i < 12; i++) {
            add(b, "evaluations", u, "{'order_evaluate_id':" + (12400 + i) + ",'user_id':$u,'order_item_id':0,'goods_id':1,'overall_evaluate':" + (i < 11 ? 3 : 1)
                    + ",'goods_evaluate':4,'evaluate_content':'好" + i + "','evaluate_pic':[],'evaluate_video':'','is_anonymity':0,'comment_label':'','watch_num':0,'create_time':'2026-12-01 10:00:00'}");
        }
        try {
            tap(d.findViewById(R.id.tv_more));
            Activity all = AppRun.next(d);
            AppRun.idle(1500);
            ViewGroup filter = all.findViewById(R.id.evaluate_tag);
            assertNotNull(byText(filter, "好评(12)"));
            assertNotNull(byText(filter, "差评(1)"));
            assertNotNull(byText(filter, "有图(1)"));
            RecyclerView list = all.findViewById(R.id.rl);
            // The list pages by 10, and one load-more brings it to 12.
            assertEquals(10, count(list));
            pull(all.findViewById(R.id.refresh), true);
            assertEquals(12, count(list));
            // The low-rated filter lists only "好11", the row rated 1.
            tapText(all, "差评(1)");
            assertEquals(1, count(list));
            assertEquals("好11", text(row(list, 0), R.id.tv_content));
            tapText(all, "中评(0)");
            // A filter with no reviews shows a toast instead of rows.
            assertEquals("暂无数据", toast());
        } finally {
            // The added reviews are removed even if an assertion fails.
            drop(b, "evaluations", u);
        }
    }

    @Test
    public void cartSelectsTotalsChangesQuantitiesDeletesAndChecksOut() throws Exception {
        String mobile = "13900001205";
        Backend b = AppRun.backend();
        Activity home = AppRun.loginAs(mobile);
        int u = uid(b, mobile);
        // Goods 1 and goods 2 (quantity 2) are put in room 1, goods 4 with room 0.
        add(b, "cart", u, "{'cart_item_id':12501,'user_id':$u,'goods_id':1,'live_program_id':1,'buy_num':1}",
                "{'cart_item_id':12502,'user_id':$u,'goods_id':2,'live_program_id':1,'buy_num':2}",
                "{'cart_item_id':12503,'user_id':$u,'goods_id':4,'live_program_id':0,'buy_num':1}");
        tap(homePage(home).findViewById(R.id.home_buy_cart));
        // The cart is built from the start intent the home page recorded, so the test holds its
        // ActivityController and can drive its lifecycle later.
        ActivityController<BuycarActivity> screen = Robolectric.buildActivity(BuycarActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Activity cart = screen.get();
        AppRun.idle(1500);
        RecyclerView shops = cart.findViewById(R.id.rl);
        // Row 0 is the header counting 3 goods, row 1 the group titled 自营商城, and row 2 room 1's
        // group with its two goods.
        assertEquals("共3件商品", text(row(shops, 0), R.id.tv_total));
        assertEquals(3, count(shops));
        assertEquals("自营商城", text(row(shops, 1), R.id.tv_title));
        RecyclerView live = row(shops, 2).findViewById(R.id.item_rl);
        assertEquals(2, count(live));

        tap(cart.findViewById(R.id.btCommit));
        // Checkout with nothing selected is refused with a toast.
        assertEquals("请选择下单商品", toast());
        tap(live, 0, R.id.cb_item);
        // Row 0 of room 1's group is cart row 12502, goods 2 with quantity 2: 2 × 899.00 =
        // 1798.00.
        assertEquals("￥ 1798.00", text(cart, R.id.tvSum));
        tap(cart.findViewById(R.id.cbSelectAll));
        // Selecting all adds goods 1 and goods 4, 5458.00 in all, and the button counts 3 rows.
        assertEquals("￥ 5458.00", text(cart, R.id.tvSum));
        assertEquals("结算(3)", text(cart, R.id.btCommit));

        // quantities: the change goes to the backend
        live = row(shops, 2).findViewById(R.id.item_rl);
        tap(live, 0, R.id.btn_quantity_plus);
        // One more of goods 2 adds its unit price, 5458.00 + 899.00 = 6357.00, and backend row
        // 12502 now holds 3.
        assertEquals("￥ 6357.00", text(cart, R.id.tvSum));
        assertEquals(3, b.db.getAsJsonArray("cart").size() > 0 ? buyNum(b, 12502) : -1);
        live = row(shops, 2).findViewById(R.id.item_rl);
        tap(live, 0, R.id.btn_quantity_minus);
        assertEquals(2, buyNum(b, 12502));
        live = row(shops, 2).findViewById(R.id.item_rl);
        // Row 1, goods 1 at quantity 1, has its minus button disabled, so a quantity cannot drop
        // below 1.
        assertFalse(row(live, 1).findViewById(R.id.btn_quantity_minus).isEnabled());

        // manage: delete the selected goods
        tapText(cart, "管理");
        // Manage mode turns the checkout button into delete.
        assertEquals("删除", text(cart, R.id.btCommit));
        // Select-all was on, so this tap clears it; the first group's checkbox then selects only
        // goods 4 for deletion.
        tap(cart.findViewById(R.id.cbSelectAll));
        tap(row(shops, 1).findViewById(R.id.cb_all));
        tap(cart.findViewById(R.id.btCommit));
        AppRun.idle(800);
        // One row is deleted: 2 remain in the backend, and the list keeps the header and room 1's
        // group.
        assertEquals(2, mine(b, "cart", u).size());
        assertEquals(2, count(shops));
        tapText(cart, "完成");

        // select, open a goods' detail and come back: the reloaded cart shows nothing selected, and delete deletes nothing
        tap(cart.findViewById(R.id.cbSelectAll));
        assertEquals("结算(2)", text(cart, R.id.btCommit));
        tap(row(shops, 1).findViewById(R.id.item_rl), 0, R.id.tv_title);
        assertEquals("ProduceDetailActivity", started(cart));
        // Pausing, stopping, restarting and resuming the controller acts out coming back from the
        // detail screen.
        screen.pause().stop().restart().resume();
        AppRun.idle(1500);
        // The reload clears the selection: the total is 0.00, and delete in manage mode removes no
        // rows.
        assertEquals("￥ 0.00", text(cart, R.id.tvSum));
        tapText(cart, "管理");
        tap(cart.findViewById(R.id.btCommit));
        AppRun.idle(800);
        assertEquals(2, mine(b, "cart", u).size());
        tapText(cart, "完成");

        // check out the rest
        tap(cart.findViewById(R.id.cbSelectAll));
        assertEquals("结算(2)", text(cart, R.id.btCommit));
        tap(cart.findViewById(R.id.btCommit));
        Activity confirm = AppRun.next(cart);
        AppRun.idle(1500);
        // Both remaining rows reach the confirm page.
        assertEquals(2, count(confirm.findViewById(R.id.rl_products)));
    }

    static int buyNum(Backend b, int cartId) {
        // buy_num of the cart row with this id, or -1 when no row has it.
        for (JsonElement e : b.db.getAsJsonArray("cart")) {
            if (e.getAsJsonObject().get("cart_item_id").getAsInt() == cartId) return e.getAsJsonObject().get("buy_num").getAsInt();
        }
        return -1;
    }

    /** A user with two addresses, two coupons and two goods in the cart, at the order confirm page of the cart. */
    static Activity confirmFromCart(String mobile) throws Exception {
        Backend b = AppRun.backend();
        Activity home = AppRun.loginAs(mobile);
        int u = uid(b, mobile);
        // k = u × 10 gives this user's address, coupon and cart ids k and k + 1, e.g. 570 and 571
        // for user 57.
        int k = u * 10;
        // The default address comes first; the tests pick the second one later.
        add(b, "addresses", u, "{'address_id':" + k + ",'user_id':$u,'consignee':'李玉','mobile':'" + mobile + "','province':440000,'city':440100,'district':440106,'address':'天河路1号','is_default':1}",
                "{'address_id':" + (k + 1) + ",'user_id':$u,'consignee':'李玉','mobile':'" + mobile + "','province':530000,'city':530100,'district':530102,'address':'翠湖路2号','is_default':0}");
        add(b, "user_coupons", u, "{'users_coupons_id':" + k + ",'user_id':$u,'coupons_id':1,'status':1,'end_time':'2099-01-01 00:00:00'}",
                "{'users_coupons_id':" + (k + 1) + ",'user_id':$u,'coupons_id':2,'status':1,'end_time':'2099-01-01 00:00:00'}");
        // Goods 2 in room 1 and goods 4 in room 2 make two confirm lines.
        add(b, "cart", u, "{'cart_item_id':" + k + ",'user_id':$u,'goods_id':2,'live_program_id':1,'buy_num':1}",
                "{'cart_item_id':" + (k + 1) + ",'user_id':$u,'goods_id':4,'live_program_id':2,'buy_num':1}");
        tap(homePage(home).findViewById(R.id.home_buy_cart));
        Activity cart = AppRun.next(home);
        AppRun.idle(1500);
        tap(cart.findViewById(R.id.cbSelectAll));
        tap(cart.findViewById(R.id.btCommit));
        Activity confirm = AppRun.next(cart);
        AppRun.idle(1500);
        return confirm;
    }

    @Test
    public void cartOrderTakesCouponsRemarkAnotherAddressAndPaysUnpaidToTheResultPage() throws Exception {
        String mobile = "13900001206";
        Backend b = AppRun.backend();
        Activity c = confirmFromCart(mobile);
        int u = uid(b, mobile);
        layout(c);
        assertEquals("李玉", text(c, R.id.tv_name));
        assertTrue(text(c, R.id.tv_address).endsWith("天河路1号"));
        RecyclerView lines = c.findViewById(R.id.rl_products);
        assertEquals(2, count(lines));
        // Goods 2 at 899.00 plus goods 4 at 680.00 make 1579.00, and with 10.00 freight the order
        // total is 1589.00.
        assertEquals("￥1579.00", screen(c, R.id.tv_total_money));
        assertEquals("￥10.00", screen(c, R.id.tv_freight));
        assertEquals("￥1589.00", screen(c, R.id.order_total_price));
        assertEquals("2张未使用", text(row(lines, 0), R.id.tv_coupon_num));

        // coupons: one per line, a coupon used on one line is refused on the other
        tap(lines, 0, R.id.rl_coupon);
        Activity coupons = AppRun.next(c);
        AppRun.idle(1000);
        RecyclerView list = coupons.findViewById(R.id.rv);
        assertEquals(2, count(list));
        tapText(coupons, "使用规则");
        assertEquals("CouponRuleActivity", started(coupons));
        // Taking the first coupon closes the coupon screen and takes off 20.00: 1579.00 − 20.00 =
        // 1559.00.
        tap(list, 0, R.id.tv_submit);
        assertTrue(coupons.isFinishing());
        assertEquals("-20.00", text(row(lines, 0), R.id.tv_coupon_hint));
        assertEquals("￥1559.00", screen(c, R.id.tv_total_money));
        tap(lines, 1, R.id.rl_coupon);
        coupons = AppRun.next(c);
        AppRun.idle(1000);
        list = coupons.findViewById(R.id.rv);
        tap(list, 0, R.id.tv_submit);
        assertEquals("该优惠券已在其他商品使用", toast());
        tap(list, 1, R.id.tv_submit);
        // The second coupon takes off 10.00 more: 1549.00 for the goods, plus 10.00 freight makes
        // 1559.00.
        assertEquals("￥1549.00", screen(c, R.id.tv_total_money));
        assertEquals("￥1559.00", screen(c, R.id.order_total_price));

        // a remark, another address
        EditText remark = row(lines, 1).findViewById(R.id.det_information);
        remark.requestFocus();
        remark.setText("请包装好");
        tap(c.findViewById(R.id.rl_address_layout));
        Activity addresses = AppRun.next(c);
        AppRun.idle(1000);
        // Row 1 of the address list is the second address, and choosing it returns it to the
        // confirm page.
        tap(row(addresses.findViewById(R.id.rl), 1));
        assertTrue(text(c, R.id.tv_address).endsWith("翠湖路2号"));

        // WeChat is preselected: no WeChat app here
        RecyclerView pays = c.findViewById(R.id.rv_pay_options);
        assertEquals(2, count(pays));
        // The first pay option starts selected; submitting with it gives a toast and creates no
        // order rows.
        tap(c.findViewById(R.id.order_submit));
        assertEquals("您还未安装微信客户端", toast());
        assertEquals(0, mine(b, "order_goods", u).size());
        // Pay option 1 is chosen; the submit then creates one order row per line and empties the
        // cart.
        tap(pays, 1, R.id.rl_item_layout);
        tap(c.findViewById(R.id.order_submit));
        AppRun.idle(1000);
        List<JsonObject> items = mine(b, "order_goods", u);
        assertEquals(2, items.size());
        assertEquals(1, items.get(0).get("pay_status").getAsInt());
        // The two information fields joined equal the remark, so one row holds it and the other an
        // empty string, in either order.
        assertEquals("请包装好", items.get(0).get("information").getAsString() + items.get(1).get("information").getAsString());
        // each line is the room its cart row was put in (goods 4 is the shop's own, put in the cart in room 2)
        assertEquals("1,2", items.get(0).get("live_program_id").getAsInt() + "," + items.get(1).get("live_program_id").getAsInt());
        assertEquals(0, mine(b, "cart", u).size());
        Activity status = AppRun.next(c);
        AppRun.idle(800);
        // With no paid flag set on PayTask, the result page reports failure for the 1559.00 order
        // and names the pay method.
        assertEquals("支付失败!", text(status, R.id.pay_hint_title));
        assertEquals("￥1559.00", text(status, R.id.tv_pay_money));
        assertEquals("支付方式：支付宝支付", text(status, R.id.order_payment));

        // pay again: the unpaid order's items at the confirm page (type 1)
        tap(status.findViewById(R.id.btn_top));
        Activity again = AppRun.next(status);
        AppRun.idle(1500);
        assertEquals(2, count(again.findViewById(R.id.rl_products)));
        assertTrue(text(again, R.id.tv_address).endsWith("翠湖路2号"));
        tap(again.findViewById(R.id.rv_pay_options), 1, R.id.rl_item_layout);
        tap(again.findViewById(R.id.order_submit));
        AppRun.idle(1000);
        status = AppRun.next(again);
        AppRun.idle(800);
        tap(status.findViewById(R.id.btn_bottom));
        // btn_bottom then opens the order's detail.
        assertEquals("OrderDetailActivity", started(status));
    }

    @Test
    public void buyNowPicksQuantityAndAddressThenPaysToTheResultPage() throws Exception {
        String mobile = "13900001207";
        Backend b = AppRun.backend();
        Activity search = fromHome(mobile, R.id.home_search);
        int u = uid(b, mobile);
        // One coupon for this user, offered on the single line.
        add(b, "user_coupons", u, "{'users_coupons_id':12701,'user_id':$u,'coupons_id':1,'status':1,'end_time':'2099-01-01 00:00:00'}");
        ((EditText) search.findViewById(R.id.message_search)).setText("手串");
        tap(search.findViewById(R.id.iv_search));
        tap(search.findViewById(R.id.rl), 0, R.id.tv_goods_title);
        Activity d = AppRun.next(search);
        AppRun.idle(1500);
        tap(d.findViewById(R.id.tv_buy_now));
        Activity c = AppRun.next(d);
        AppRun.idle(1500);
        RecyclerView lines = c.findViewById(R.id.rl_products);
        assertEquals(1, count(lines));
        assertEquals("和田玉籽料手串", text(row(lines, 0), R.id.tv_goods_title));
        // 680.00 for one piece plus 10.00 freight gives 690.00.
        assertEquals("￥690.00", screen(c, R.id.order_total_price));
        tap(lines, 0, R.id.btn_quantity_plus);
        AppRun.idle(800);
        assertEquals("2", text(row(lines, 0), R.id.tv_quantity_input));
        // Two pieces: 2 × 680.00 + 10.00 = 1370.00.
        assertEquals("￥1370.00", screen(c, R.id.order_total_price));
        assertEquals("1张未使用", text(row(lines, 0), R.id.tv_coupon_num));

        // no address yet: the add icon shows, and submitting asks for one
        layout(c);
        // With no address the add icon shows, and the submit below is refused.
        assertTrue(c.findViewById(R.id.iv_add_address).isShown());
        tap(c.findViewById(R.id.rv_pay_options), 1, R.id.rl_item_layout);
        tap(c.findViewById(R.id.order_submit));
        assertEquals("请选择收货地址!", toast());
        // The address is added after the refused submit and before the address list it opened
        // loads, so it appears there as row 0.
        add(b, "addresses", u, "{'address_id':12701,'user_id':$u,'consignee':'赵玉','mobile':'" + mobile + "','province':110000,'city':110100,'district':110105,'address':'建国路3号','is_default':1}");
        Activity addresses = AppRun.next(c);
        AppRun.idle(1000);
        tap(row(addresses.findViewById(R.id.rl), 0));
        assertEquals("赵玉", text(c, R.id.tv_name));

        // The flag is set only around this submit and cleared in finally, so it cannot leak into
        // later tests.
        PayTask.setPaidForTest(true);
        try {
            tap(c.findViewById(R.id.order_submit));
            AppRun.idle(1000);
        } finally {
            PayTask.setPaidForTest(false);
        }
        List<JsonObject> items = mine(b, "order_goods", u);
        assertEquals(1, items.size());
        // The order row keeps the chosen quantity of 2.
        assertEquals(2, items.get(0).get("buy_num").getAsInt());
        Activity status = AppRun.next(c);
        AppRun.idle(800);
        assertEquals("支付成功!", text(status, R.id.pay_hint_title));
        assertEquals("和田玉籽料手串", text(status, R.id.order_title));
        // btn_bottom on the success page goes to HomeActivity.
        tap(status.findViewById(R.id.btn_bottom));
        assertEquals("HomeActivity", started(status));
    }
}
