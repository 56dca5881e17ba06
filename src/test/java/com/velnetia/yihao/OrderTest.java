/*
 * Exercises the app's order screens end to end under Robolectric, starting from a logged-in home
 * screen. home() logs in and seeds two addresses, and buy() places orders through the app's HTTP
 * layer. state() and direct edits then move rows of backend.db onward, and the tests read those
 * same JSON rows back to check what the screens wrote. Screens are never started by the framework:
 * open() taps a view, takes the queued Intent and builds the activity with launch(), which records
 * its controller in the shared screens list so that tap() can tear down activities that finish.
 * home() must run first in each test, since it resets screens and sets backend, which row(),
 * item() and status() read.
 */
package com.velnetia.yihao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnetia.yihao.mvp.mine.fragment.OrderListFragment;
import com.velnetia.yihao.network.Http;
import com.velnetia.yihao.network.LiveService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Orders, order detail, logistics, after-sales and evaluations, from the program's start (login, the mine
 * tab) against the backend stand-in. Orders are placed as the checkout places them (its own job, through the app's
 * network layer); later states are set in backend.db as the shop's back office would (paying can't reach them: the
 * billing stand-in answers unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Set by home(); the db lookups below dereference it, so they throw NullPointerException if
     * called before home().
     */
    static Backend backend;

    // ---- helpers ----

    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // Measures at a fixed 1080x1920 EXACTLY so RecyclerViews bind their rows;
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Logs in, opens the mine tab; the user gets two addresses (its own job) to ship to. */
    static Activity home(String mobile) throws Exception {
        // The list is static and outlives a test, so controllers left over from an earlier test
        // would otherwise be torn down again by tap().
        screens.clear();
        Activity home = AppRun.loginAs(mobile);
        backend = AppRun.backend();
        home.findViewById(R.id.ll_5).performClick();
        // Gives the mine tab time to load before its views are used.
        AppRun.idle(1500);
        // The order of these two calls matters to the tests: they expect orders to ship to the
        // first of these addresses and row 1 of the address screen to be the second.
        Http.getInstance(home).editUserAddress(0, "周玉", mobile, "440000", "440100", "440106", 1, "天河路1号").blockingFirst();
        Http.getInstance(home).editUserAddress(0, "周玉", mobile, "530000", "530100", "530102", 0, "翠湖南路8号").blockingFirst();
        return home;
    }

    /** n unpaid orders of a goods, as the checkout places them (the back office restocks it first). */
    static List<Integer> buy(Activity a, int goods, int n) throws Exception {
        // Works on the live row inside backend.db, so raising store_count here restocks the goods
        // in place; for example, 3 in stock and n = 12 leaves 15.
        JsonObject g = row("goods", "goods_id", goods);
        g.addProperty("store_count", g.get("store_count").getAsInt() + n);
        // buy() ships every order to the first listed address, passing its id as a string.
        String address = Http.getInstance(a).getAddressLists().blockingFirst().getData().get(0).getAddress_id() + "";
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // The body is read as a raw string and parsed by hand; the new id is taken from
            // data.order_id, and blockingFirst() makes each order exist before the next is placed.
            String answer = Http.getHttp(a).createBaseApi(LiveService.class).toPayOrder(1, "", "", address, 2, g.get("live_program_id").getAsInt(),
                    2, goods, 1, "", "").blockingFirst().string();
            ids.add(new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsInt());
        }
        // The ids are in placement order, so the tests treat the last one as the newest order.
        return ids;
    }

    /**
     * A linear scan that compares both sides as strings, so an int id such as 7 matches a stored 7
     * or "7". It returns the first match, or null when none matches; the object returned is the db
     * row itself, so writes to it change the db.
     */
    static JsonObject row(String table, String key, Object id) {
        for (JsonElement e : backend.db.getAsJsonArray(table)) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(String.valueOf(id))) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject item(int id) {
        // The lookup is by order_item_id, which the tests fill with the ids returned by buy().
        return row("order_goods", "order_item_id", id);
    }

    /** The back office moves an order item on: paid (2), shipped with a trace (3), received (4). */
    static void state(int id, int status, String... trace) {
        // Only pay_status changes when no trace is given; the tests also use 5 for a cancelled
        // item.
        JsonObject it = item(id);
        it.addProperty("pay_status", status);
        // When trace is given it needs at least two values, company and number, or trace[1] throws
        // ArrayIndexOutOfBoundsException.
        if (trace.length == 0) return;
        it.addProperty("logistics_com", trace[0]);
        it.addProperty("logistics_num", trace[1]);
        com.google.gson.JsonArray steps = new com.google.gson.JsonArray();
        // Values from index 2 onward become the steps, in the order given, and each step's time
        // string embeds its index, so later steps carry later times. For example, state(x, 3,
        // company, number, s1, s2) stores two steps.
        for (int i = 2; i < trace.length; i++) steps.add(obj("time", "2026-12-1" + i + " 10:00:00", "context", trace[i]));
        it.add("logistics", steps);
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        // Reads keys and values in pairs; an odd count throws on the missing value.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static int status(int id) {
        // The tests expect 1 for a freshly placed unpaid item, 4 after receipt and 6 once an
        // after-sale is filed.
        return item(id).get("pay_status").getAsInt();
    }

    static View row(Activity a, RecyclerView rv, int pos) {
        // Lays the activity out first so that the holder at pos is bound.
        layout(a);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        return h.itemView;
    }

    /** The intent the app started last (and drops the others); waits for one. */
    static Intent started() throws Exception {
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Blocks, through AppRun, until at least one start is queued.
        AppRun.await(() -> app.peekNextStartedActivity() != null);
        Intent last = app.getNextStartedActivity();
        while (app.getNextStartedActivity() != null) ;
        return last;
    }

    static String startedName() throws Exception {
        Intent i = started();
        // The regex strips everything up to the last dot, so ".mvp.mine.LogisticsActivity" becomes
        // "LogisticsActivity"; an intent with no component, such as a dial intent, yields its
        // action instead.
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Taps a view and launches the screen it starts. */
    static Activity open(Activity a, View v) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // With the queue drained just above, started() can only return the intent caused by this
        // tap.
        tap(v);
        Intent i = started();
        assertNotNull("nothing started", i);
        return launch(i);
    }

    /**
     * Holds only the activities built by launch(); the home activity from AppRun.loginAs is not in
     * it, so tap() never destroys it.
     */
    static final List<org.robolectric.android.controller.ActivityController<? extends Activity>> screens = new ArrayList<>();

    @SuppressWarnings("unchecked")
    static Activity launch(Intent i) throws Exception {
        // Class.forName needs an explicit component, so an implicit intent cannot be launched
        // here. setup() carries the activity to the resumed state with the intent's extras.
        org.robolectric.android.controller.ActivityController<? extends Activity> c =
                org.robolectric.Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup();
        screens.add(c);
        // Waits for the screen's first network load, then lays it out so its lists have rows.
        AppRun.idle(1500);
        layout(c.get());
        return c.get();
    }

    /** Taps a view; screens that finished go away, as the system destroys them. */
    static void tap(View v) throws Exception {
        // tap() returns only after idling for 1200 ms, so toasts, db writes and finish() calls
        // made by the click are visible to the caller.
        v.performClick();
        AppRun.idle(1200);
        // Iterates over a copy because removing from screens while looping over it would throw
        // ConcurrentModificationException.
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : new ArrayList<>(screens)) {
            if (c.get().isFinishing()) {
                // Runs the full teardown, as the system would, so that onDestroy work in finished
                // screens happens before the test goes on.
                c.pause().stop().destroy();
                screens.remove(c);
            }
        }
    }

    static String text(View root, int id) {
        // The view must exist and be a TextView, or this throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String toast() {
        // Returns the newest toast of the test, so a check right after a tap that shows no toast
        // would still see an earlier one.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The order list of a tab of the orders screen. */
    static OrderListFragment tab(FragmentActivity orders, int status) {
        // Matches the "status" argument; the tabs are 0 all, 1 unpaid, 2 awaiting shipment, 3
        // shipped and 4 to review, in strip order.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && f.getArguments().getInt("status") == status) return (OrderListFragment) f;
        }
        throw new AssertionError("no tab " + status);
    }

    static RecyclerView list(FragmentActivity orders, int status) {
        // The list lives inside the tab fragment's own view, so the tab must have been created.
        return tab(orders, status).getView().findViewById(R.id.rl);
    }

    /** Answers the album (the system picker) with new pictures. */
    static void pick(Activity a, int n) throws Exception {
        // Takes the for-result request that the preceding tap made, which the album button is
        // expected to have made.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            // Each file is a blank 900x900 PNG with a name that includes the uptime, so repeated
            // picks never reuse a file.
            File f = new File(a.getCacheDir(), "pic" + i + "-" + SystemClock.uptimeMillis() + ".png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(900, 900, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            // The first file creates the ClipData and the rest are added to it; with n = 0 the
            // result carries a null clip.
            if (clip == null) clip = new ClipData("pics", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Delivers RESULT_OK to the activity, then idles briefly so that it can show the pictures.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
        AppRun.idle(300);
    }

    /** Picks a row of a bottom dialog and confirms it. */
    static void choose(FragmentActivity a, String tag, int pos) throws Exception {
        // Finds the dialog fragment by its tag; it must be showing, or the chain throws
        // NullPointerException.
        View dialog = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
        RecyclerView rv = dialog.findViewById(R.id.rl);
        // Height uses AT_MOST, and layout uses the measured height, so the bottom dialog's rows
        // bind as on screen.
        dialog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        dialog.layout(0, 0, 1080, dialog.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.ll_item).performClick();
        // Confirms through tap() so that the idle and the teardown of finished screens both
        // happen.
        tap(dialog.findViewById(R.id.btn_submit));
    }

    static void touch(View v, float x) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same instant at (x, 5) with no meta state; the tests pass width - 1
        // to hit the right end of a bar.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
    }

    // ---- orders ----

    @Test
    public void ordersByTabPagedWithRowActions() throws Exception {
        // Twelve orders of goods 4; only the four oldest are moved on below, and the other eight
        // stay unpaid.
        Activity home = home("13900001801");
        List<Integer> ids = buy(home, 4, 12);
        int paid = ids.get(0), shipped = ids.get(1), received = ids.get(2), cancelled = ids.get(3);
        state(paid, 2);
        state(shipped, 3, "顺丰速运", "SF0018010001", "【瑞丽市】已揽收");
        state(received, 4, "顺丰速运", "SF0018010002", "【瑞丽市】已揽收", "【广州市】已签收");
        state(cancelled, 5);

        FragmentActivity orders = (FragmentActivity) open(home, home.findViewById(R.id.mine_check_all_order));
        assertEquals("我的订单", text(orders, R.id.tv_nav_title));
        // The tab titles sit in the first child of tab_record, and each title is followed by a
        // space, hence the trailing space in the expected string.
        ViewGroup strip = (ViewGroup) ((ViewGroup) orders.findViewById(R.id.tab_record)).getChildAt(0);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < strip.getChildCount(); i++) tabs.append(text(strip.getChildAt(i), R.id.tv_tab_title)).append(' ');
        assertEquals("全部 待付款 待发货 待收货 待评价 ", tabs.toString());
        // all: 12 items, newest first, paged by 10
        RecyclerView all = list(orders, 0);
        // The first page holds 10 of the 12 rows.
        assertEquals(10, all.getAdapter().getItemCount());
        ((SmartRefreshLayout) tab(orders, 0).getView().findViewById(R.id.tkrefresh)).autoLoadMore();
        // The load-more request has been triggered just above, and after the idle the list holds
        // all 12.
        AppRun.idle(2500);
        assertEquals(12, all.getAdapter().getItemCount());
        // Newest first: ids index 3 (cancelled) is at position 12 - 1 - 3 = 8, and ids index 0
        // (paid) is at position 11.
        assertEquals("已取消", text(row(orders, all, 8), R.id.tv_state));
        assertEquals("待发货", text(row(orders, all, 11), R.id.tv_state));
        // a row opens the detail; cancelling there reloads the lists from their first page
        Activity detail = open(orders, row(orders, all, 0).findViewById(R.id.rl_good_item_layout));
        // Row 0 is the newest order, ids index 11.
        assertEquals(ids.get(11) + "", detail.getIntent().getStringExtra("orderId"));
        tap(detail.findViewById(R.id.tv_cancel_order));
        // Cancelling in the detail reloads the list back to its first page of 10, and row 0 now
        // shows as cancelled.
        assertEquals(10, all.getAdapter().getItemCount());
        assertEquals("已取消", text(row(orders, all, 0), R.id.tv_state));
        // unpaid: seven, each with its countdown and no other buttons
        RecyclerView unpaid = list(orders, 1);
        // Seven unpaid: 12 orders, minus the 4 moved on, minus the 1 just cancelled.
        assertEquals(7, unpaid.getAdapter().getItemCount());
        View first = row(orders, unpaid, 0);
        // A fresh order counts down from about thirty minutes, so either minute value is accepted.
        assertTrue(text(first, R.id.tv_r_pay), text(first, R.id.tv_r_pay).matches("马上付款 (29|30):\\d\\d"));
        assertEquals(View.GONE, first.findViewById(R.id.ll_item_layout).getVisibility());
        assertEquals("￥ 680.00", text(first, R.id.tv_price));

        // awaiting shipment: change the address (the second one)
        View toShip = row(orders, list(orders, 2), 0);
        assertEquals("修改地址", text(toShip, R.id.tv_dialog_l));
        Activity addresses = open(orders, toShip.findViewById(R.id.tv_dialog_l));
        // Row 1 of the address screen is the second address added in home().
        tap(row(addresses, addresses.findViewById(R.id.rl), 1));
        assertEquals("修改地址成功", toast());
        String sn = item(paid).get("order_sn").getAsString();
        // The new address is written to the orders row that shares the item's order_sn, not to the
        // item row.
        assertEquals("云南省昆明市五华区翠湖南路8号", row("orders", "order_sn", sn).get("user_address").getAsString());

        // shipped: logistics, confirm receipt
        RecyclerView transit = list(orders, 3);
        View shippedRow = row(orders, transit, 0);
        assertEquals("查看物流", text(shippedRow, R.id.tv_dialog_l));
        tap(shippedRow.findViewById(R.id.tv_dialog_l));
        Intent logistics = started();
        // The logistics screen is identified by the order item's id.
        assertEquals(shipped + "", logistics.getStringExtra("order_item_id"));
        tap(shippedRow.findViewById(R.id.tv_dialog_r));
        assertEquals("确认收货成功", toast());
        assertEquals(4, status(shipped));
        // After confirmation the shipped tab's list is emptied.
        assertEquals(0, transit.getAdapter().getItemCount());

        // received: evaluate (once refreshed the tab shows both received items)
        RecyclerView toReview = list(orders, 4);
        ((SmartRefreshLayout) tab(orders, 4).getView().findViewById(R.id.tkrefresh)).autoRefresh();
        AppRun.idle(2500);
        // Two items: the one set to received and the one confirmed above.
        assertEquals(2, toReview.getAdapter().getItemCount());
        tap(row(orders, toReview, 0).findViewById(R.id.tv_dialog_r));
        Intent comment = started();
        assertEquals("CommentActivity", comment.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // Row 0 of this tab is expected to be the order that was set to received.
        assertEquals(received + "", comment.getStringExtra("order_id"));

        // cancelled: buy again, delete
        View closed = row(orders, all, 0);
        tap(closed.findViewById(R.id.tv_dialog_r));
        assertEquals("ProduceDetailActivity", startedName());
        tap(closed.findViewById(R.id.tv_dialog_l));
        assertEquals("删除成功", toast());
        // Deleting removes the item row from the db, while the order cancelled by the back office
        // keeps status 5.
        assertNull(item(ids.get(11)));
        assertEquals(5, status(cancelled));
    }

    @Test
    public void payUnpaidOrdersOneOrMerged() throws Exception {
        Activity home = home("13900001802");
        // Sets the payment SDK's test switch to report an unpaid result, so the payment below
        // fails.
        com.alipay.sdk.app.PayTask.setPaidForTest(false);
        List<Integer> ids = buy(home, 4, 2);
        RecyclerView icons = home.findViewById(R.id.rv_order_icons);
        // Icon 0 opens the orders screen on page 1, the unpaid tab.
        FragmentActivity orders = (FragmentActivity) open(home, row(home, icons, 0));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.vp_record)).getCurrentItem());
        RecyclerView unpaid = list(orders, 1);
        assertEquals(2, unpaid.getAdapter().getItemCount());
        View merge = tab(orders, 1).getView().findViewById(R.id.btn_order_merge);
        // one ticked is no merge; two are
        tap(row(orders, unpaid, 0).findViewById(R.id.cb));
        assertEquals(View.GONE, merge.getVisibility());
        tap(row(orders, unpaid, 1).findViewById(R.id.cb));
        // The merge button shows only with two or more ticked.
        assertEquals(View.VISIBLE, merge.getVisibility());
        // pulling to refresh drops the ticks and the merge button; ticked again, both are merged
        ((SmartRefreshLayout) tab(orders, 1).getView().findViewById(R.id.tkrefresh)).autoRefresh();
        AppRun.idle(2500);
        assertFalse(row(orders, unpaid, 0).findViewById(R.id.cb).isSelected());
        assertFalse(row(orders, unpaid, 1).findViewById(R.id.cb).isSelected());
        assertEquals(View.GONE, merge.getVisibility());
        tap(row(orders, unpaid, 0).findViewById(R.id.cb));
        assertEquals(View.GONE, merge.getVisibility());
        tap(row(orders, unpaid, 1).findViewById(R.id.cb));
        assertEquals(View.VISIBLE, merge.getVisibility());
        Activity confirm = open(orders, merge);
        // The ids follow list order, newest first, so ids index 1 comes before ids index 0.
        assertEquals(List.of(ids.get(1) + "", ids.get(0) + ""), confirm.getIntent().getStringArrayListExtra("orderIs"));
        RecyclerView options = confirm.findViewById(R.id.rv_pay_options);
        // The pay option is chosen by its title text, so the test does not depend on the order of
        // the options.
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            if (text(row(confirm, options, i), R.id.tv_title_name).equals("支付宝支付")) tap(row(confirm, options, i));
        }
        Activity result = open(confirm, confirm.findViewById(R.id.order_submit));
        assertEquals("OrderStatusActivity", result.getClass().getSimpleName());
        // AppRun.describe serves both as the failure message and as the text searched for the
        // failure word.
        assertTrue(AppRun.describe(result), AppRun.describe(result).contains("失败"));
        assertEquals(1, status(ids.get(0)));
        // A failed payment leaves both items at status 1.
        assertEquals(1, status(ids.get(1)));
        // one order paid from its row
        tap(row(orders, unpaid, 0).findViewById(R.id.tv_r_pay));
        Intent one = started();
        // Paying from a row passes a list holding only that row's order.
        assertEquals(List.of(ids.get(1) + ""), one.getStringArrayListExtra("orderIs"));
    }

    // ---- order detail ----

    @Test
    public void orderDetailShowsItsStateAndActs() throws Exception {
        Activity home = home("13900001803");
        List<Integer> ids = buy(home, 4, 4);
        // Newest first: in the all list, received is row 0, shipped row 1, paid row 2 and unpaid
        // row 3.
        int unpaid = ids.get(0), paid = ids.get(1), shipped = ids.get(2), received = ids.get(3);
        state(paid, 2);
        state(shipped, 3, "顺丰速运", "SF0018030001", "【瑞丽市】已揽收");
        state(received, 4, "顺丰速运", "SF0018030002", "【瑞丽市】已揽收");
        FragmentActivity orders = (FragmentActivity) open(home, home.findViewById(R.id.mine_check_all_order));
        RecyclerView all = list(orders, 0);

        // unpaid: countdown, pay, cancel
        Activity d = open(orders, row(orders, all, 3).findViewById(R.id.rl_good_item_layout));
        assertEquals("待付款", text(d, R.id.tv_pay_status));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_daifukuan).getVisibility());
        // The countdown text embeds the remaining minutes, about thirty for a fresh order.
        assertTrue(text(d, R.id.tv_pay_countdown).matches("\\(剩余(29|30):\\d\\d\\)"));
        assertEquals("周玉", text(d, R.id.tv_name));
        assertEquals("广东省广州市天河区天河路1号", text(d, R.id.tv_address));
        assertEquals("￥ 680.00", text(d, R.id.order_pay_price));
        tap(d.findViewById(R.id.tv_to_pay));
        assertEquals(List.of(unpaid + ""), started().getStringArrayListExtra("orderIs"));
        tap(d.findViewById(R.id.tv_cancel_order));
        assertEquals("订单已取消", toast());
        // Cancelling finishes the detail, and the all list's row 3 is updated to cancelled.
        assertTrue(d.isFinishing());
        assertEquals(5, status(unpaid));
        assertEquals("已取消", text(row(orders, all, 3), R.id.tv_state));

        // paid: change the address
        d = open(orders, row(orders, all, 2).findViewById(R.id.rl_good_item_layout));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_daifahuo).getVisibility());
        Activity addresses = open(d, d.findViewById(R.id.tv_modify_address));
        tap(row(addresses, addresses.findViewById(R.id.rl), 1));
        // The extra idle lets the detail reload after the address screen closes.
        AppRun.idle(1500);
        assertEquals("云南省昆明市五华区翠湖南路8号", text(d, R.id.tv_address));

        // shipped: number copied, phone, service chat, logistics, after-sale on the item, confirm receipt
        d = open(orders, row(orders, all, 1).findViewById(R.id.rl_good_item_layout));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_daishouhuo).getVisibility());
        String sn = item(shipped).get("order_sn").getAsString();
        // The detail shows the order number as order_sn, then "-", then the item id, and the copy
        // button copies exactly that.
        assertEquals(sn + "-" + shipped, text(d, R.id.tv_order_sn));
        tap(d.findViewById(R.id.copy_order_sn));
        ClipboardManager clip = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(sn + "-" + shipped, clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(d.findViewById(R.id.ll_contact_phone));
        // The phone button starts an intent with no component, so it is checked by its data rather
        // than by name.
        assertEquals("tel:400-800-1234", started().getDataString());
        tap(d.findViewById(R.id.ll_contact_service));
        assertEquals("ChatKefuActivity", startedName());
        tap(d.findViewById(R.id.tv_wuliu_01));
        assertEquals("LogisticsActivity", startedName());
        // Row 0 of the detail's own item list carries the after-sale button while the item is
        // shipped.
        View apply = row(d, d.findViewById(R.id.rl), 0).findViewById(R.id.btn_apply_sale);
        assertEquals(View.VISIBLE, apply.getVisibility());
        tap(apply);
        assertEquals("ApplySaleStep1Activity", startedName());
        tap(d.findViewById(R.id.tv_sure_get));
        assertEquals("确认收货成功", toast());
        assertEquals(4, status(shipped));

        // received: evaluate, buy again
        d = open(orders, row(orders, all, 0).findViewById(R.id.rl_good_item_layout));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_yiwancheng).getVisibility());
        assertEquals("已完成", text(d, R.id.tv_pay_status));
        tap(d.findViewById(R.id.tv_evaluate));
        assertEquals("CommentActivity", startedName());
        tap(d.findViewById(R.id.tv_buy_again));
        assertEquals("ProduceDetailActivity", startedName());

        // cancelled: delete
        d = open(orders, row(orders, all, 3).findViewById(R.id.rl_good_item_layout));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_yiguanbi).getVisibility());
        tap(d.findViewById(R.id.tv_delete));
        assertEquals("删除成功", toast());
        assertNull(item(unpaid));
        // Deleting the item leaves three rows in the all list.
        assertEquals(3, all.getAdapter().getItemCount());
    }

    // ---- logistics ----

    @Test
    public void logisticsShowsTheTraceOrNone() throws Exception {
        Activity home = home("13900001804");
        List<Integer> ids = buy(home, 4, 2);
        // The first item gets three steps; the second gets a carrier and an empty tracking number.
        state(ids.get(0), 3, "中通快递", "ZT0018040001", "【瑞丽市】已揽收", "【昆明市】到达中转场", "【广州市】派送中");
        state(ids.get(1), 3, "顺丰速运", "");
        // Icon 2 opens the orders screen; the shipped tab lists the newest first, so row 1 is ids
        // index 0.
        FragmentActivity orders = (FragmentActivity) open(home, row(home, home.findViewById(R.id.rv_order_icons), 2));
        RecyclerView transit = list(orders, 3);

        Activity l = open(orders, row(orders, transit, 1).findViewById(R.id.tv_dialog_l));
        assertEquals("物流状态：运输中", text(l, R.id.order_state));
        assertEquals("承运来源：中通快递", text(l, R.id.logistics_source));
        assertEquals("运单编号：ZT0018040001", text(l, R.id.logistics_sn));
        RecyclerView trace = l.findViewById(R.id.rl);
        assertEquals(3, trace.getAdapter().getItemCount());
        // Steps are shown newest first: the last step given is row 0 and the first is row 2.
        assertEquals("【广州市】派送中", text(row(l, trace, 0), R.id.tv_info));
        assertEquals("【瑞丽市】已揽收", text(row(l, trace, 2), R.id.tv_info));

        // shipped without a tracking number yet: the carrier, no trace
        l = open(orders, row(orders, transit, 0).findViewById(R.id.tv_dialog_l));
        // With an empty number, the state and number read as none and the empty view is shown in
        // place of a trace.
        assertEquals("物流状态：无", text(l, R.id.order_state));
        assertEquals("承运来源：顺丰速运", text(l, R.id.logistics_source));
        assertEquals("运单编号：无", text(l, R.id.logistics_sn));
        assertEquals(View.VISIBLE, l.findViewById(R.id.empty).getVisibility());
    }

    // ---- after-sales ----

    @Test
    public void afterSaleAppliedByReasonOrOnTheForm() throws Exception {
        Activity home = home("13900001805");
        // A single shipped order, so it is row 0 of the all list.
        int id = buy(home, 4, 1).get(0);
        state(id, 3, "顺丰速运", "SF0018050001", "【瑞丽市】已揽收");
        FragmentActivity orders = (FragmentActivity) open(home, home.findViewById(R.id.mine_check_all_order));
        Activity detail = open(orders, row(orders, list(orders, 0), 0).findViewById(R.id.rl_good_item_layout));
        FragmentActivity apply = (FragmentActivity) open(detail, row(detail, detail.findViewById(R.id.rl), 0).findViewById(R.id.btn_apply_sale));
        assertEquals("和田玉籽料手串", text(apply, R.id.tv_product_title));
        // a reason that goes to customer service, with the reason as its first message
        tap(apply.findViewById(R.id.ll_change));
        // The reason is sent to customer service as the chat's first message through the
        // LOAD_MSG_SEND extra.
        assertEquals("申请售后（我想换货）", started().getStringExtra("LOAD_MSG_SEND"));
        Activity classify = open(apply, apply.findViewById(R.id.ll_return));
        tap(classify.findViewById(R.id.ll_aberration));
        assertEquals("申请售后（我想退） - 色差", started().getStringExtra("LOAD_MSG_SEND"));
        // Picking a reason on the classify screen starts the chat and finishes that screen.
        assertTrue(classify.isFinishing());

        // the form: a proof picture is required; then type, reason, text, two pictures
        FragmentActivity form = (FragmentActivity) open(apply, apply.findViewById(R.id.ll_other_reason));
        assertEquals("¥680.00", text(form, R.id.tv_money));
        tap(form.findViewById(R.id.btn_submit));
        // Submitting with no picture is refused first.
        assertEquals("请上传凭证", toast());
        tap(form.findViewById(R.id.ll_classify));
        choose(form, "openPush1", 1);
        assertEquals("退货退款", text(form, R.id.tv_service));
        tap(form.findViewById(R.id.ll_reason));
        // The stored reason is the row index plus one: row 3 is saved as return_reason 4.
        choose(form, "openPush2", 3);
        assertEquals("商品描述与实物不符", text(form, R.id.tv_reason));
        ((EditText) form.findViewById(R.id.et_content)).setText("颜色比直播间暗");
        tap(form.findViewById(R.id.iv_add_img));
        pick(form, 2);
        // The two pictures appear as two thumbnails in ll_imgs.
        assertEquals(2, ((ViewGroup) form.findViewById(R.id.ll_imgs)).getChildCount());
        tap(form.findViewById(R.id.btn_submit));
        AppRun.idle(1500);
        Intent opened = started();
        // The form opens the after-sale detail with type 2 and the new saleId, which the test uses
        // to find the sales_returns row.
        assertEquals(2, opened.getIntExtra("type", 0));
        JsonObject sale = row("sales_returns", "after_sale_id", opened.getStringExtra("saleId"));
        assertEquals(4, sale.get("return_reason").getAsInt());
        assertEquals("颜色比直播间暗", sale.get("return_explain").getAsString());
        assertEquals(2, sale.getAsJsonArray("explain_pic").size());
        // Filing the after-sale moves the item to status 6 and closes both the form and the apply
        // screen.
        assertEquals(6, status(id));
        assertTrue(form.isFinishing() && apply.isFinishing());
        Activity shown = launch(opened);
        assertEquals("请等待商家处理", text(shown, R.id.tv_state));
    }

    @Test
    public void afterSalesListedPagedAndActedOn() throws Exception {
        Activity home = home("13900001806");
        List<Integer> ids = buy(home, 4, 11);
        // Each of the 11 items is shipped, then filed through the same request the form uses.
        for (int id : ids) {
            state(id, 3, "顺丰速运", "SF00180600" + id, "【瑞丽市】已揽收");
            // filed as the after-sale form files them (its own job)
            Map<String, Object> m = new HashMap<>();
            m.put("order_item_id", id);
            m.put("after_sale_type", 3);
            m.put("service_type", 2);
            m.put("return_reason", 1);
            m.put("return_explain", "不想要了" + id);
            m.put("explain_pic", "/files/seed-1.png");
            Http.getInstance(home).submitReturnOrder(m).blockingFirst();
        }
        // Icon 4 opens the after-sales list, which pages by 10 like the order lists.
        Activity list = open(home, row(home, home.findViewById(R.id.rv_order_icons), 4));
        RecyclerView rows = list.findViewById(R.id.rl);
        assertEquals(10, rows.getAdapter().getItemCount());
        ((SmartRefreshLayout) list.findViewById(R.id.tkrefresh)).autoLoadMore();
        AppRun.idle(2500);
        assertEquals(11, rows.getAdapter().getItemCount());
        assertEquals("退货退款 待商家处理", text(row(list, rows, 0), R.id.tv_hint));

        // waiting for the shop: edit the reason, then cancel
        FragmentActivity d = (FragmentActivity) open(list, row(list, rows, 0).findViewById(R.id.btn_detail));
        assertEquals("请等待商家处理", text(d, R.id.tv_state));
        FragmentActivity form = (FragmentActivity) open(d, d.findViewById(R.id.btn_edit));
        // The seeded return_reason 1 is shown as the first reason.
        assertEquals("不喜欢/不想要", text(form, R.id.tv_reason));
        tap(form.findViewById(R.id.ll_reason));
        // Row 4 is stored as return_reason 5, again the row index plus one.
        choose(form, "openPush2", 4);
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("修改成功", toast());
        JsonObject sale = row("sales_returns", "after_sale_id", d.getIntent().getStringExtra("saleId"));
        assertEquals(5, sale.get("return_reason").getAsInt());
        assertTrue(d.isFinishing());
        // Saving closes the detail and reloads the list to its first page.
        assertEquals(10, rows.getAdapter().getItemCount());
        // The detail has finished, so its intent is launched again to reach the cancel button.
        d = (FragmentActivity) launch(d.getIntent());
        tap(d.findViewById(R.id.btn_repeal));
        View dialog = ((DialogFragment) d.getSupportFragmentManager().findFragmentByTag("commonTwoBtn")).getDialog().getWindow().getDecorView();
        // The cancel button only opens the two-button dialog; its right button confirms.
        tap(dialog.findViewById(R.id.tv_dialog_r));
        assertEquals("已撤销申请", toast());
        assertEquals("退货退款关闭", text(d, R.id.tv_state));
        // Cancelling stores return_type "3" on the same row.
        assertEquals("3", sale.get("return_type").getAsString());

        // the shop agreed (back office) while the user edits the request: the change is refused, the form stays open
        JsonObject agreed = row("sales_returns", "order_item_id", ids.get(9));
        d = (FragmentActivity) open(list, row(list, rows, 1).findViewById(R.id.btn_detail));
        form = (FragmentActivity) open(d, d.findViewById(R.id.btn_edit));
        // The back office marks the row as handled after the form has opened, so the submit is
        // checked against the current state.
        agreed.addProperty("return_type", "4");
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("商家已处理，无法修改", toast());
        assertFalse(form.isFinishing() || d.isFinishing());
        // The refused change starts no screen and leaves both activities open, so they are
        // finished by hand here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        form.finish();
        d.finish();
        // the waybill of the parcel sent back
        d = (FragmentActivity) open(list, row(list, rows, 1).findViewById(R.id.btn_detail));
        assertEquals("商家已同意", text(d, R.id.tv_state));
        assertEquals("翡翠直播售后部", text(d, R.id.tv_name));
        // Once the shop has agreed, the edit button becomes the sent-parcel action.
        assertEquals("我已寄件", text(d, R.id.btn_edit));
        Activity waybill = open(d, d.findViewById(R.id.btn_edit));
        tap(waybill.findViewById(R.id.btn_submit));
        // Submitting without a carrier is refused.
        assertEquals("请选择物流公司", toast());
        tap(waybill.findViewById(R.id.tv_company));
        android.widget.ListView carriers = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks item 1 of the carrier list in the latest AlertDialog; the test expects it to be
        // stored as the carrier checked below.
        carriers.performItemClick(carriers.getAdapter().getView(1, null, carriers), 1, 1);
        ((EditText) waybill.findViewById(R.id.et_number)).setText("ZT0018069999");
        tap(waybill.findViewById(R.id.btn_submit));
        assertTrue(waybill.isFinishing());
        assertEquals("商家待签收", text(d, R.id.tv_state));
        assertEquals("中通快递", agreed.get("logistics_company").getAsString());

        Activity history = open(d, d.findViewById(R.id.ll_negotiation));
        RecyclerView talk = history.findViewById(R.id.rl);
        // The negotiation history lists the newest entry first: the sent parcel, then the original
        // request.
        assertEquals(2, talk.getAdapter().getItemCount());
        assertEquals("已寄回商品，中通快递 ZT0018069999", text(row(history, talk, 0), R.id.tv_content));
        assertEquals("发起了退货退款申请，原因：不喜欢/不想要", text(row(history, talk, 1), R.id.tv_content));
    }

    // ---- evaluations ----

    @Test
    public void commentOnAReceivedOrder() throws Exception {
        Activity home = home("13900001807");
        int id = buy(home, 4, 1).get(0);
        state(id, 4, "顺丰速运", "SF0018070001", "【广州市】已签收");
        // Icon 3 opens the orders screen; tab 4 holds the received order.
        FragmentActivity orders = (FragmentActivity) open(home, row(home, home.findViewById(R.id.rv_order_icons), 3));
        Activity c = open(orders, row(orders, list(orders, 4), 0).findViewById(R.id.tv_dialog_r));
        assertEquals("和田玉籽料手串", text(c, R.id.tv_product_title));
        ViewGroup tags = c.findViewById(R.id.tl_evaluate_tag);
        assertEquals(4, tags.getChildCount());
        View submit = c.findViewById(R.id.btn_submit);
        tap(submit);
        // Submitting is refused until an overall rating is chosen.
        assertEquals("请选择总体评价", toast());
        // The test expects this choice to be stored as overall_evaluate 3.
        tap(c.findViewById(R.id.ll_1));
        // Touching each bar at its right end is expected to store a goods rating of 5.
        for (int bar : new int[]{R.id.sb_product, R.id.sb_logistics, R.id.sb_service}) touch(c.findViewById(bar), c.findViewById(bar).getWidth() - 1);
        ((EditText) c.findViewById(R.id.et_content)).setText("好");
        assertEquals("评论内容太短", toast());
        // Text that is too short shows a toast and disables submit; longer text enables it again.
        assertFalse(submit.isEnabled());
        ((EditText) c.findViewById(R.id.et_content)).setText("种水很好，和直播一样");
        assertTrue(submit.isEnabled());
        tap(tags.getChildAt(0));
        // The first two tags are stored as comment_label "1,2".
        tap(tags.getChildAt(1));
        // The checkbox sets is_anonymity to 1.
        tap(c.findViewById(R.id.cb));
        // Row 0 of the image list opens the album, which pick() then answers.
        tap(row(c, c.findViewById(R.id.rl_img), 0).findViewById(R.id.iv_img));
        pick(c, 2);
        assertEquals(4, ((RecyclerView) c.findViewById(R.id.rl_img)).getAdapter().getItemCount());
        tap(submit);
        AppRun.idle(1500);
        ((DialogFragment) ((FragmentActivity) c).getSupportFragmentManager().findFragmentByTag("imgDialog")).dismiss();
        AppRun.idle(300);
        assertEquals("发布成功", toast());
        assertTrue(c.isFinishing());
        JsonObject e = row("evaluations", "order_item_id", id);
        assertEquals(3, e.get("overall_evaluate").getAsInt());
        assertEquals(5, e.get("goods_evaluate").getAsInt());
        assertEquals("1,2", e.get("comment_label").getAsString());
        assertEquals(1, e.get("is_anonymity").getAsInt());
        assertEquals(2, e.getAsJsonArray("evaluate_pic").size());
        // The commented item leaves the to-review tab.
        assertEquals(0, list(orders, 4).getAdapter().getItemCount());
    }

    @Test
    public void myEvaluationsListedAndDeleted() throws Exception {
        Activity home = home("13900001808");
        List<Integer> ids = buy(home, 4, 2);
        for (int id : ids) {
            // Each item is received, then gets one order evaluation and one service comment,
            // written through the same requests the app uses.
            state(id, 4, "顺丰速运", "SF00180800" + id, "【广州市】已签收");
            // written as the comment screen and the appraiser chat write them (their own jobs)
            Map<String, Object> m = new HashMap<>();
            m.put("order_item_id", id);
            m.put("overall_evaluate", 3);
            m.put("evaluate_content", "评价" + id);
            Http.getInstance(home).addEvaluate(m).blockingFirst();
            Map<String, Object> k = new HashMap<>();
            // The service comment's id is "o18-" plus the item id, and the final check looks it up
            // by that same id.
            k.put("id", "o18-" + id);
            k.put("service_id", 2);
            k.put("service_star", 4);
            k.put("contents", "鉴定" + id);
            Http.getInstance(home).kefuComment(k).blockingFirst();
        }
        RecyclerView grid = home.findViewById(R.id.mine_serves);
        int at = 0;
        while (!"我的评论".equals(text(row(home, grid, at), R.id.mine_serve))) at++;
        FragmentActivity mine = (FragmentActivity) open(home, row(home, grid, at));
        RecyclerView[] lists = new RecyclerView[2];
        // The two tabs are told apart by fragment type, giving order evaluations at index 0 and
        // other evaluations at index 1.
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.velnetia.yihao.mvp.mine.fragment.OrderEvaluationFragment) lists[0] = f.getView().findViewById(R.id.rl);
            if (f instanceof com.velnetia.yihao.mvp.mine.fragment.OtherEvaluationFragment) lists[1] = f.getView().findViewById(R.id.rl);
        }
        // Both lists are newest first, so row 0 holds the second item's texts.
        String[] texts = {"评价" + ids.get(1), "鉴定" + ids.get(1)};
        for (int t = 0; t < 2; t++) {
            assertEquals(2, lists[t].getAdapter().getItemCount());
            View first = row(mine, lists[t], 0);
            assertEquals(texts[t], text(first, R.id.tv_content));
            tap(first.findViewById(R.id.iv_more));
            // The delete action sits in the popup that the more button opens.
            tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete));
            // The two lists show different toasts on delete.
            assertEquals(t == 0 ? "删除成功" : "操作成功", toast());
            assertEquals(1, lists[t].getAdapter().getItemCount());
        }
        assertNull(row("evaluations", "order_item_id", ids.get(1)));
        // Deleting from either list removes the matching db row.
        assertNull(row("service_comments", "evaluate_id", "o18-" + ids.get(1)));
    }
}
