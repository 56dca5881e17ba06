/*
 * Drives the app under Robolectric from login through the live tab, its category list pages, a
 * live room and playbacks, checking both what the screens show and what the backend's JSON tables
 * record. Static helpers at the top collect visible text, lay views out at a fixed 1080×1920 size,
 * find list rows, fragments and pages, and read or seed backend rows. Each test chains them: log
 * in, open the live tab, tap a room's row, then act in the room. Tests that add or alter backend
 * rows undo this in finally blocks, so the seeded data stays as other tests expect. Messages from
 * other IM accounts are injected with say, which sends through the IM manager under another
 * sender.
 */
package com.velnetia.yihao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.mvp.im.ChatIdentifyActivity;
import com.velnetia.yihao.mvp.live.activity.LivePlayBackActivity;
import com.velnetia.yihao.mvp.live.activity.LivingInterfaceActivity;
import com.velnetia.yihao.mvp.live.activity.MediaPlayActivity;
import com.velnetia.yihao.mvp.live.adapter.LiveItemAdapter;
import com.velnetia.yihao.mvp.live.fragment.LiveFragment;
import com.velnetia.yihao.mvp.live.fragment.LiveListFragment;
import com.velnetia.yihao.mvp.live.fragment.LiveRoomHomeFragment;
import com.velnetia.yihao.mvp.live.fragment.LiveRoomRimFragment;
import com.velnetia.yihao.mvp.mine.activity.WebViewActivity;
import com.velnetia.yihao.mvp.model.home.HomeItemBean;
import com.velnetia.yihao.mvp.model.home.HotLiveBean;
import com.velnetia.yihao.service.CaptrueService;
import com.velnetia.yihao.service.VideoPlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The live tab, its list pages, the live room (watching, chat, buying) and playbacks, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    // ---------------------------------------------------------------- helpers

    static String texts(View v) {
        // A view that is INVISIBLE or GONE adds nothing, and neither do its children, so the
        // result holds only what a user could see.
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder();
        // Each non-empty TextView adds its text followed by '|', so assertions can match whole
        // labels in order. For example, tabs labelled A and B give "A|B|". Buttons and edit fields
        // are TextViews too, so their text counts as well.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('|');
        // Children are visited depth first in index order, so the string follows the view tree
        // from top to bottom.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /**
     * Assumes the id names a TextView in the activity's content. A missing id gives null and fails
     * with a NullPointerException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void layout(View root) {
        // EXACTLY specs force a phone-sized 1080×1920 frame. Without a measured size,
        // RecyclerViews and pagers would create no rows, and the row lookups below would find
        // nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static void layout(Activity a) {
        // Lays out the whole window from its decor view, so views outside the content area are
        // sized too.
        layout(a.getWindow().getDecorView());
    }

    /** The dialog shown last, laid out. */
    static Dialog dialog() {
        // Lays the dialog out before it is returned so the lists inside it have bound rows. If no
        // dialog was ever shown, getLatestDialog gives null and this line fails.
        Dialog d = ShadowDialog.getLatestDialog();
        layout(d.getWindow().getDecorView());
        return d;
    }

    /** The view with the given id in row pos of a list (scrolled into view). */
    static View row(RecyclerView rv, int pos, int id) {
        // Scrolling and then laying out the root makes the adapter bind the row at pos. Without
        // the layout, findViewHolderForAdapterPosition returns null and the next line throws.
        rv.scrollToPosition(pos);
        layout(rv.getRootView());
        View item = rv.findViewHolderForAdapterPosition(pos).itemView;
        // The row's root is returned when it carries the id itself. Passing View.NO_ID therefore
        // returns a row whose root has no id, which is how a hot-phrase row is tapped below.
        return item.getId() == id ? item : item.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        // Returns the first fragment of the type in list order, or null when there is none.
        for (Fragment f : fragments) if (type.isInstance(f)) return (T) f;
        return null;
    }

    static LiveFragment liveTab(Activity home) throws Exception {
        // Taps ll_2 on the home screen, waits 2 s for the tab to load and lays it out, then
        // returns the first LiveFragment among the activity's fragments, or null.
        AppRun.click(home.findViewById(R.id.ll_2));
        AppRun.idle(2000);
        layout(home);
        return fragment(((FragmentActivity) home).getSupportFragmentManager().getFragments(), LiveFragment.class);
    }

    /** The list page of the live tab showing the given category (0 recommended, 1 the play list). */
    static RecyclerView page(LiveFragment live, int basePicsId) {
        // Pages are told apart only by their basePicsId argument. A page the pager has not created
        // yet is not among the child fragments and yields null, so tests call setCurrentItem
        // before asking for a distant page.
        for (Fragment f : live.getChildFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt("basePicsId") == basePicsId) return f.getView().findViewById(R.id.rv_home);
        return null;
    }

    /** The live room ids a live list shows, top to bottom. */
    static List<Integer> roomIds(RecyclerView rv) {
        // Only ALL_LIVE_TYPE rows give ids; the banner and any other row type are skipped.
        LiveItemAdapter a = (LiveItemAdapter) rv.getAdapter();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++)
            if (a.getItem(i).itemType == HomeItemBean.ALL_LIVE_TYPE) ids.add(((HotLiveBean.DataBean.LiveProgramListBean) a.getItem(i).data).getLive_program_id());
        return ids;
    }

    /** Taps the room's row on the recommended page; the screen it opens (the server answers after the first frame, as over a network). */
    static Activity openFromList(Activity home, int roomId) throws Exception {
        // Pairs the room's capture-service binding with a directly created CaptrueService binder,
        // so binding succeeds without a real system service.
        Application app = RuntimeEnvironment.getApplication();
        // the capture service the room binds, as the system would bind it
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CaptrueService.class),
                Robolectric.setupService(CaptrueService.class).onBind(null));
        // Page 0 is the recommended list.
        RecyclerView rv = page(liveTab(home), 0);
        // The row position is the room's index plus one, because adapter row 0 is the banner. For
        // example, room 2 at index 1 of the ids sits in row 2. An absent room gives indexOf -1,
        // which selects row 0, the banner.
        View item = row(rv, 1 + roomIds(rv).indexOf(roomId), R.id.live_item_layout);
        Activity room;
        // The click, the capture of the next activity and its first layout all happen while this
        // thread holds the backend object's monitor. Per the method's note, this lets the first
        // frame come before the server's answer, as it would over a network.
        synchronized (AppRun.backend()) {
            item.performClick();
            room = AppRun.next(home);
            layout(room);
        }
        // After the monitor is released, the responses get 2.5 s, and a second layout shows the
        // data they bound.
        AppRun.idle(2500);
        layout(room);
        return room;
    }

    static Activity enterRoom(String mobile, int roomId) throws Exception {
        // Logs in as the account with this mobile number and opens the room from the home screen
        // the login returns.
        return openFromList(AppRun.loginAs(mobile), roomId);
    }

    /**
     * Compares values as strings, so a stored number 2 and a stored "2" both match value 2. Rows
     * without the key are skipped. The first match is returned, or null if there is none.
     */
    static JsonObject row(Backend b, String table, String key, Object value) {
        for (JsonElement e : b.db.getAsJsonArray(table))
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(String.valueOf(value))) return e.getAsJsonObject();
        return null;
    }

    static int userId(Backend b, String mobile) {
        // Fails with a NullPointerException if no user has this mobile number.
        return row(b, "users", "mobile", mobile).get("user_id").getAsInt();
    }

    /**
     * Counts rows where k1 equals v1 and, unless k2 is null, k2 equals v2. When k2 is null, v2 is
     * ignored, and callers pass 0. Rows missing a key never count, and a value that is not numeric
     * makes getAsInt throw.
     */
    static int count(Backend b, String table, String k1, int v1, String k2, int v2) {
        int n = 0;
        for (JsonElement e : b.db.getAsJsonArray(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(k1) && o.get(k1).getAsInt() == v1 && (k2 == null || o.has(k2) && o.get(k2).getAsInt() == v2)) n++;
        }
        return n;
    }

    /** Another account (or "admin") sends text to a room's IM group (or to an account). */
    static void say(String from, TIMConversationType type, String to, String text) throws Exception {
        // Builds a one-element text message; for room groups the text is a JSON payload that the
        // room reads.
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        // Sends as the given account, not as the logged-in user, so the app receives it like any
        // incoming message.
        TIMManager.sendAs(from, type, to, msg);
        // Leaves 300 ms for delivery and the UI update before the caller asserts.
        AppRun.idle(300);
    }

    static void say(String from, String group, String json) throws Exception {
        // Shortcut for group messages, which carry a JSON payload whose type field the room acts
        // on.
        say(from, TIMConversationType.Group, group, json);
    }

    // ---------------------------------------------------------------- the live tab and its lists

    @Test
    public void liveTabHasAPagePerCategory() throws Exception {
        Backend b = AppRun.backend();
        LiveFragment live = liveTab(AppRun.loginAs("13900001310"));
        ViewPager vp = live.getView().findViewById(R.id.vp_record);
        // Five pages, matching the five category labels checked next in tab order.
        assertEquals(5, vp.getAdapter().getCount());
        assertTrue(texts(live.getView()).contains("推荐|翡翠|手镯|吊坠|和田玉|"));

        RecyclerView recommended = page(live, 0);
        // Row 0 of the recommended page is the banner, which the row-position arithmetic in
        // openFromList relies on.
        assertEquals(HomeItemBean.LIVE_BANNER_TYPE, ((LiveItemAdapter) recommended.getAdapter()).getItem(0).itemType);
        List<Integer> all = roomIds(recommended);
        // containsAll rather than equality, because the list may also hold rooms that other tests
        // add.
        assertTrue(all.containsAll(List.of(1, 2, 3, 4, 5)));

        // The page for category 2 is selected first so that page() can find its fragment once it
        // has loaded.
        vp.setCurrentItem(2, false);
        AppRun.idle(1500);
        List<Integer> bangles = roomIds(page(live, 2));
        assertTrue(bangles.containsAll(List.of(2, 4, 5)));
        // Wrapping live_type_ids in commas makes ",2," match only the whole id 2. For example,
        // "12,3" becomes ",12,3,", which does not match, while "1,2" becomes ",1,2,", which does.
        for (int id : bangles) assertTrue(("," + row(b, "live_rooms", "live_program_id", id).get("live_type_ids").getAsString() + ",").contains(",2,"));

        // the page of category 1 is the play list of playbacks
        vp.setCurrentItem(1, false);
        AppRun.idle(1500);
        // Every row of the play list counts, with no header row, so its size equals the number of
        // rooms with live_status 4.
        assertEquals(count(b, "live_rooms", "live_status", 4, null, 0), page(live, 1).getAdapter().getItemCount());
    }

    @Test
    public void liveListRefreshesAndLoadsMore() throws Exception {
        Backend b = AppRun.backend();
        List<JsonObject> added = new ArrayList<>();
        try {
            // Twelve extra rooms, 900 to 911, copied from room 2, so the recommended list needs
            // more than one page.
            for (int i = 0; i < 12; i++) added.add(newRoom(b, 900 + i));
            Activity home = AppRun.loginAs("13900001311");
            LiveFragment live = liveTab(home);
            RecyclerView rv = page(live, 0);
            int listed = roomIds(rv).size();
            // The first page holds ten rooms.
            assertEquals(10, listed);
            SmartRefreshLayout trl = (SmartRefreshLayout) rv.getParent();
            trl.autoLoadMore();
            AppRun.idle(2000);
            int total = roomIds(rv).size();
            // One load-more adds at most a second page, so the total is between 11 and 20.
            assertTrue(total > listed && total <= 20);
            // past the last page nothing more is asked for
            if (total < 20) {
                trl.autoLoadMore();
                AppRun.idle(2000);
                assertEquals(total, roomIds(rv).size());
            }
            // a room that started since shows first after pulling to refresh
            added.add(newRoom(b, 950));
            trl.autoRefresh();
            AppRun.idle(2500);
            assertEquals(950, (int) roomIds(rv).get(0));
        } finally {
            // Removes each added row, whether or not an assertion failed, so the live_rooms table
            // returns to its seeded contents.
            for (JsonObject o : added) b.db.getAsJsonArray("live_rooms").remove(o);
        }
    }

    @Test
    public void liveListLikesARoomAndItsBannerOpensOne() throws Exception {
        Backend b = AppRun.backend();
        Activity home = AppRun.loginAs("13900001331");
        RecyclerView rv = page(liveTab(home), 0);
        // Room 2's like count before the tap, for comparison with both the row's label and the
        // stored count.
        int likes = row(b, "live_rooms", "live_program_id", 2).get("like_num").getAsInt();
        View item = row(rv, 1 + roomIds(rv).indexOf(2), R.id.live_item_layout);
        assertEquals(String.valueOf(likes), ((TextView) item.findViewById(R.id.tv_live_like)).getText().toString());
        AppRun.click(item.findViewById(R.id.ll_like));
        // The tap adds a bubble view at once, before any server answer.
        assertTrue(((ViewGroup) item.findViewById(R.id.bubView)).getChildCount() > 0);
        AppRun.idle(800);
        // Exactly one like row for this user and room, and the room's counter raised by one.
        assertEquals(1, count(b, "live_likes", "user_id", userId(b, "13900001331"), "live_program_id", 2));
        assertEquals(likes + 1, row(b, "live_rooms", "live_program_id", 2).get("like_num").getAsInt());

        // the live tab's banner shows room 1, which is live
        ViewPager banner = (ViewPager) ((ViewGroup) row(rv, 0, R.id.live_banner)).getChildAt(0);
        AppRun.click(banner.getChildAt(0));
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LivingInterfaceActivity.class.getName(), room.getComponent().getClassName());
        // The room id travels as a String extra, "1", not as an int.
        assertEquals("1", room.getStringExtra("roomId"));
    }

    static JsonObject newRoom(Backend b, int id) {
        // A deep copy of room 2, so the seeded row is not changed. Id, stream name, IM group and
        // title are all derived from id; id 905 gives "yh_live_905" and "@TGS#yh_room_905". Fails
        // if room 2 is missing.
        JsonObject o = row(b, "live_rooms", "live_program_id", 2).deepCopy();
        o.addProperty("live_program_id", id);
        o.addProperty("live_room", "yh_live_" + id);
        o.addProperty("im_group_id", "@TGS#yh_room_" + id);
        o.addProperty("live_title", "新开直播" + id);
        b.db.getAsJsonArray("live_rooms").add(o);
        // Returned so the caller can remove exactly this row afterwards.
        return o;
    }

    @Test
    public void mainActivityListsProgrammesInFourTabs() throws Exception {
        Backend b = AppRun.backend();
        AppRun.loginAs("13900001312");
        // MainActivity is launched directly with an explicit intent after login, not reached by
        // taps.
        Activity main = AppRun.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRun.idle(1500);
        ViewPager vp = main.findViewById(R.id.viewPager);
        // Four tabs, whose titles are checked in order on the next line.
        assertEquals(4, vp.getAdapter().getCount());
        assertTrue(texts(main.findViewById(R.id.titleView)).contains("全部|翡翠|手镯|其他|"));
        // each tab passes its index as the anchor: the fourth lists anchor 3's programmes
        vp.setCurrentItem(3, false);
        AppRun.idle(1500);
        layout(main);
        LiveListFragment last = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof LiveListFragment && f.getArguments().getInt("userId") == 3) last = (LiveListFragment) f;
        RecyclerView rl = last.getView().findViewById(R.id.rl);
        // Row count equals the number of rooms whose live_man_id is 3.
        assertEquals(count(b, "live_rooms", "live_man_id", 3, null, 0), rl.getAdapter().getItemCount());
    }

    @Test
    public void playbackPlaysFromTheLists() throws Exception {
        Activity home = AppRun.loginAs("13900001319");
        Activity playback = openFromList(home, 4);
        // Room 4 opens the playback screen, not the live room.
        assertTrue(playback instanceof LivePlayBackActivity);
        assertEquals(View.GONE, playback.findViewById(R.id.iv_loading_bg).getVisibility());
        assertEquals(View.GONE, playback.findViewById(R.id.tv_not_data).getVisibility());
        // played to its end (the player reports the end after a minute): nothing failed, nothing says so
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AppRun.idle(100);
        // No poor-network toast was ever shown during the whole playback.
        assertFalse(ShadowToast.showedToast("网络不好"));
        assertEquals(View.GONE, playback.findViewById(R.id.tv_not_data).getVisibility());
        assertEquals(View.GONE, playback.findViewById(R.id.iv_loading_bg).getVisibility());
        AppRun.click(playback.findViewById(R.id.iv_close));
        // The close button finishes the playback screen.
        assertTrue(playback.isFinishing());
        // the play list's rows play their video
        LiveFragment live = liveTab(home);
        ((ViewPager) live.getView().findViewById(R.id.vp_record)).setCurrentItem(1, false);
        AppRun.idle(1500);
        // Taps the first row of the category 1 page, the play list, after switching the pager to
        // it.
        AppRun.click(row(page(live, 1), 0, R.id.all_play_list_layout));
        // The started activity is read from the home screen, which hosts the live tab.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaPlayActivity.class.getName(), started.getComponent().getClassName());
    }

    // ---------------------------------------------------------------- watching a room

    @Test
    public void watchRoomPlaysJoinsTheGroupAndLeaves() throws Exception {
        Backend b = AppRun.backend();
        Activity room = enterRoom("13900001313", 1);
        int me = userId(b, "13900001313");
        assertTrue(room instanceof LivingInterfaceActivity);
        assertEquals("主播阿玉", text(room, R.id.tv_name));
        assertEquals("ID：1", text(room, R.id.roomId));
        assertEquals(View.GONE, room.findViewById(R.id.iv_loading_bg).getVisibility());
        // On entry the backend marks this user as in the room.
        assertEquals(1, count(b, "live_users", "user_id", me, "in_room", 1));
        JsonObject r1 = row(b, "live_rooms", "live_program_id", 1);
        // The shown count is the room's soul_watch base plus users currently in the room. For
        // example, a base of 100 with one user present shows "观看：101".
        int viewers = r1.get("soul_watch").getAsInt() + count(b, "live_users", "live_program_id", 1, "in_room", 1);
        assertEquals("观看：" + viewers, text(room, R.id.tv_live_num));
        assertTrue(texts(room.findViewById(R.id.live_room_vp)).contains("翡翠源头直播 好货不断|" + viewers + "人观看中|"));

        // another viewer comes in: the entry banner names them
        TIMManager.joinGroupAs("yh_im_1", "@TGS#yh_room_1", "玉友小王");
        AppRun.idle(300);
        assertEquals("玉友小王", text(room, R.id.tv_user_name));

        AppRun.click(room.findViewById(R.id.iv_close));
        AppRun.idle(500);
        assertTrue(room.isFinishing());
        // Closing the room clears this user's in_room flag.
        assertEquals(0, count(b, "live_users", "user_id", me, "in_room", 1));
        // The room's group conversation is gone from the IM conversation list after leaving.
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) assertFalse("@TGS#yh_room_1".equals(c.getPeer()));
    }

    @Test
    public void passwordRoomAsksForItsPassword() throws Exception {
        Activity room = enterRoom("13900001318", 5);
        // A wrong password loads no room data, so the anchor name stays empty and the prompt must
        // still be showing for the next try.
        enterPassword("1234");
        assertEquals("", text(room, R.id.tv_name));
        enterPassword("8888");
        assertEquals("缅甸老坑阿强", text(room, R.id.tv_name));
    }

    static void enterPassword(String password) throws Exception {
        // Assumes the latest dialog is the password AlertDialog, with the EditText set as its
        // view.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((EditText) shadowOf(d).getView()).setText(password);
        AppRun.click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        AppRun.idle(1500);
    }

    @Test
    public void followAndUnfollowTheAnchor() throws Exception {
        Backend b = AppRun.backend();
        Activity room = enterRoom("13900001314", 2);
        int me = userId(b, "13900001314");
        TextView focus = room.findViewById(R.id.tv_focus);
        // Room 2's anchor is live_man_id 101, which is the key the follows table is checked
        // against.
        assertEquals("关注", focus.getText().toString());
        AppRun.click(focus);
        AppRun.idle(1000);
        assertEquals("已关注", focus.getText().toString());
        // A successful follow adds the FocusSuccessDialog fragment.
        assertNotNull(((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag("FocusSuccessDialog"));
        assertEquals(1, count(b, "follows", "user_id", me, "live_man_id", 101));
        int followers = count(b, "follows", "live_man_id", 101, null, 0);
        // The follower text counts every follows row for anchor 101, including the one just added.
        assertTrue(texts(room.findViewById(R.id.live_room_vp)).contains(followers + "人已关注"));
        // A second tap unfollows and removes the follows row.
        AppRun.click(focus);
        AppRun.idle(1000);
        assertEquals("关注", focus.getText().toString());
        assertEquals(0, count(b, "follows", "user_id", me, "live_man_id", 101));
    }

    // ---------------------------------------------------------------- room chat

    @Test
    public void roomChatSendsFiltersAndShowsOthersAndTheSystem() throws Exception {
        Backend b = AppRun.backend();
        Activity home = AppRun.loginAs("13900001315");
        // the user has turned the floating window on in the settings (and allowed drawing over other apps)
        Activity settings = MineTest.open(MineTest.mineTab(home), MineTest.mine(home).findViewById(R.id.mine_setting));
        ((Switch) settings.findViewById(R.id.sw_floating_window)).performClick();
        settings.finish();
        // Overlay permission is granted, so only the blacklist case decides whether a floating
        // player starts.
        ShadowSettings.setCanDrawOverlays(true);
        Activity room = openFromList(home, 1);
        RecyclerView list = room.findViewById(R.id.rl_message);
        // A seeded room comment is shown on entry.
        assertTrue(texts(list).contains("主播好，看看那个飘花挂件"));

        AppRun.click(room.findViewById(R.id.ll_communication));
        Dialog input = dialog();
        AppRun.click(input.findViewById(R.id.btn_send));
        // Sending empty text only shows a toast.
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_content)).setText("这块是假货吗");
        AppRun.click(input.findViewById(R.id.btn_send));
        AppRun.idle(1000);
        layout(room);
        // The filtered word is replaced by ** both on screen and in the last stored live_comments
        // row.
        assertTrue(texts(list).contains("这块是**吗"));
        JsonElement saved = b.db.getAsJsonArray("live_comments").get(b.db.getAsJsonArray("live_comments").size() - 1);
        assertEquals("这块是**吗", saved.getAsJsonObject().getAsJsonObject("content").get("content").getAsString());

        // a hot phrase is sent as it is
        AppRun.click(room.findViewById(R.id.ll_communication));
        // Hot-phrase rows have no id on their root, so row() with View.NO_ID returns the row
        // itself to tap.
        AppRun.click(row(dialog().findViewById(R.id.rv_hots), 0, View.NO_ID));
        AppRun.idle(1000);
        layout(room);
        assertTrue(texts(list).contains("主播好|"));

        // A type 3 payload from another account appears as a chat line; a type 4 payload from
        // admin becomes a notice stored as "title:content".
        say("yh_im_1", "@TGS#yh_room_1", "{\"type\":3,\"content\":\"有证书吗\",\"level\":2,\"name\":\"玉友小王\",\"user_id\":\"yh_im_1\"}");
        say("admin", "@TGS#yh_room_1", "{\"type\":4,\"content\":\"今晚八点抽奖\",\"title\":\"系统通知\"}");
        layout(room);
        assertTrue(texts(list).contains("有证书吗"));
        assertTrue(((BaseQuickAdapter<?, ?>) ((RecyclerView) room.findViewById(R.id.rv_notices)).getAdapter()).getData().contains("系统通知:今晚八点抽奖"));
        // the anchor blacklists this viewer
        say("admin", "@TGS#yh_room_1", "{\"type\":6,\"content\":\"\",\"name\":\"用户1315\",\"user_id\":\"" + row(b, "users", "mobile", "13900001315").get("im_account").getAsString() + "\"}");
        assertTrue(room.isFinishing());
        assertEquals("你已被主播拉黑", ShadowToast.getTextOfLatestToast());
        // a blocked viewer leaves the room: no floating player goes on with it
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            assertFalse(i.toString(), VideoPlayerService.class.getName().equals(i.getComponent().getClassName()));
    }

    @Test
    public void customerServiceChatsInTheRoom() throws Exception {
        Backend b = AppRun.backend();
        Activity room = enterRoom("13900001316", 1);
        AppRun.click(room.findViewById(R.id.ll_service));
        AppRun.idle(300);
        // Customer service opens as a panel inside the room, not as a new screen.
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_chat_layout).getVisibility());
        assertEquals("客服小美", text(room, R.id.tv_nickname));
        ChatLayout chat = room.findViewById(R.id.chat_layout);
        // In the chat input layout, child 0 is the text field and child 1 is the send button, as
        // the casts and clicks here assume.
        ViewGroup input = chat.getInputLayout();
        ((EditText) input.getChildAt(0)).setText("请问手镯有证书吗");
        AppRun.click(input.getChildAt(1));
        AppRun.idle(1000);
        // One message after sending.
        assertEquals(1, chat.getMessageLayout().getAdapter().getItemCount());
        // the service answers
        say(service(b), TIMConversationType.C2C, row(b, "users", "mobile", "13900001316").get("im_account").getAsString(), "有的，都有国检证书");
        layout(room);
        assertEquals(2, chat.getMessageLayout().getAdapter().getItemCount());
        assertTrue(texts(chat).contains("有的，都有国检证书"));
        AppRun.click(room.findViewById(R.id.rl_back));
        // Back hides the panel.
        assertEquals(View.GONE, room.findViewById(R.id.ll_chat_layout).getVisibility());
    }

    /** The IM account of the home page's customer service / appraiser. */
    static String service(Backend b) {
        // The account with user_id 2; fails if it has no im_account.
        return row(b, "users", "user_id", 2).get("im_account").getAsString();
    }

    @Test
    public void askAnAppraiserFromTheRoom() throws Exception {
        Activity room = enterRoom("13900001317", 1);
        AppRun.click(room.findViewById(R.id.tv_advice));
        Intent started = shadowOf(room).getNextStartedActivity();
        assertEquals(ChatIdentifyActivity.class.getName(), started.getComponent().getClassName());
        // The appraiser chat opens with the service account's id in its ChatInfo extra.
        assertEquals(service(AppRun.backend()), ((ChatInfo) started.getSerializableExtra("CHAT_INFO")).getId());
    }

    @Test
    public void likeFloatsHeartsAndCounts() throws Exception {
        Backend b = AppRun.backend();
        Activity room = enterRoom("13900001320", 1);
        int me = userId(b, "13900001320");
        int likes = row(b, "live_rooms", "live_program_id", 1).get("like_num").getAsInt();
        ViewGroup hearts = room.findViewById(R.id.periscope_layout);
        int floating = hearts.getChildCount();
        AppRun.click(room.findViewById(R.id.ll_like));
        // Hearts are added to the layout at once on tap.
        assertTrue(hearts.getChildCount() > floating);
        AppRun.idle(800);
        assertEquals(1, count(b, "live_likes", "user_id", me, "live_program_id", 1));
        // After the server call, the like label shows the old count plus one.
        assertEquals(String.valueOf(likes + 1), text(room, R.id.tv_live_like));
    }

    @Test
    public void shareCopiesTheRoomLinkAndOffersWeChat() throws Exception {
        Backend b = AppRun.backend();
        Activity room = enterRoom("13900001321", 1);
        AppRun.click(room.findViewById(R.id.ll_share));
        Dialog share = dialog();
        assertTrue(texts(share.getWindow().getDecorView()).contains("翡翠源头直播 好货不断|主播阿玉"));
        // The option tagged "4" copies the room link to the clipboard.
        AppRun.click(share.getWindow().getDecorView().findViewWithTag("4"));
        String link = ((ClipboardManager) room.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link.startsWith("https://live.example/h5/play.html?hls=" + b.url + "/live/yh_live_1.m3u8&rtmp=rtmp://"));
        // The group id is split at '#': "@TGS#yh_room_1" gives groupstr "@TGS" and groupnum
        // "yh_room_1".
        assertTrue(link.endsWith("&groupstr=@TGS&groupnum=yh_room_1"));
        // WeChat isn't on this host: the share is tried and counted as the day's share task
        AppRun.click(room.findViewById(R.id.ll_share));
        // The option tagged "2" is tried here; it counts as the day's share task, which is one
        // empirical_log row with path 5.
        AppRun.click(dialog().getWindow().getDecorView().findViewWithTag("2"));
        AppRun.idle(1000);
        assertEquals(1, count(b, "empirical_log", "user_id", userId(b, "13900001321"), "empirical_path_id", 5));
    }

    @Test
    public void screenshotAsksTheSystemToCapture() throws Exception {
        Activity room = enterRoom("13900001323", 1);
        AppRun.click(room.findViewById(R.id.ll_screenshot));
        // Tapping screenshot starts an activity for a result, the capture permission request.
        ShadowActivity.IntentForResult asked = shadowOf(room).getNextStartedActivityForResult();
        assertNotNull(asked);
        // this host has no screen capture to grant: the user's refusal is answered
        shadowOf(room).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals("未授权截屏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void levelDialogShowsTheViewersLevel() throws Exception {
        Activity room = enterRoom("13900001324", 1);
        AppRun.click(room.findViewById(R.id.ll_live_grade));
        AppRun.idle(800);
        // The grade dialog is a child fragment of the room's home fragment, under the tag
        // "grade_dialog".
        DialogFragment grade = (DialogFragment) home(room).getChildFragmentManager().findFragmentByTag("grade_dialog");
        assertTrue(grade.getDialog().isShowing());
        assertTrue(texts(grade.getDialog().getWindow().getDecorView()).contains("距离升级还差"));
    }

    @Test
    public void sidePagesShowTheRoomAndItsGuides() throws Exception {
        Activity room = enterRoom("13900001325", 1);
        ViewPager vp = room.findViewById(R.id.live_room_vp);
        // Page 0 of the room pager is a side page.
        vp.setCurrentItem(0, false);
        AppRun.idle(300);
        layout(room);
        View side = null;
        for (Fragment f : ((FragmentActivity) room).getSupportFragmentManager().getFragments())
            if (f instanceof LiveRoomRimFragment && f.getArguments().getInt("type") == 0) side = f.getView();
        assertTrue(texts(side).contains("翡翠源头直播 好货不断|"));
        assertTrue(texts(side).contains("冰种飘花挂件专场|主播阿玉，十年翡翠行业经验|"));
        AppRun.click(side.findViewById(R.id.tv_intro));
        Intent intro = shadowOf(room).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intro.getComponent().getClassName());
        // The intro opens a web view carrying the anchor's intro text as its content extra.
        assertEquals("主播阿玉，十年翡翠行业经验", intro.getStringExtra("content"));
        AppRun.click(side.findViewById(R.id.tv_strategy));
        // The strategy link starts a screen with type extra 1; -1 would mean the extra is missing.
        assertEquals(1, shadowOf(room).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void buyersEvaluationsOfTheAnchor() throws Exception {
        Backend b = AppRun.backend();
        Activity room = enterRoom("13900001326", 1);
        AppRun.click(room.findViewById(R.id.ll_evaluate));
        AppRun.idle(800);
        Dialog evaluations = dialog();
        // The text of seeded evaluation 2 appears in the evaluations dialog.
        assertTrue(texts(evaluations.getWindow().getDecorView()).contains(row(b, "evaluations", "order_evaluate_id", 2).get("evaluate_content").getAsString()));
    }

    // ---------------------------------------------------------------- buying in the room

    static LiveRoomHomeFragment home(Activity room) {
        // The first LiveRoomHomeFragment among the room's fragments, or null.
        return fragment(((FragmentActivity) room).getSupportFragmentManager().getFragments(), LiveRoomHomeFragment.class);
    }

    static RecyclerView goods(Activity room) throws Exception {
        // The cart button opens the goods dialog; its list is returned after 800 ms.
        AppRun.click(room.findViewById(R.id.fl_live_buycar));
        AppRun.idle(800);
        return dialog().findViewById(R.id.rl);
    }

    /** Buy now on the room's goods at pos; the order dialog. */
    static Dialog buyNow(Activity room, int pos) throws Exception {
        // The order dialog is taken as the latest dialog once the buy tap has been answered.
        AppRun.click(row(goods(room), pos, R.id.btn_buy));
        AppRun.idle(1500);
        return dialog();
    }

    /** Picks the pay option at pos (0 WeChat, 1 Alipay) and submits. */
    static void pay(Dialog order, int option) throws Exception {
        // Selects the pay option row, submits, and allows 2 s for the pay result.
        AppRun.click(row(order.findViewById(R.id.rv_pay_options), option, R.id.rl_item_layout));
        AppRun.click(order.findViewById(R.id.order_submit));
        AppRun.idle(2000);
    }

    static void addAddress(Backend b, int me) {
        // A copy of address 1 with id max+1, so the id is new: ids 1, 2 and 5 give 6. It is given
        // to this user with a consignee the test can look for.
        JsonObject a = row(b, "addresses", "address_id", 1).deepCopy();
        int max = 0;
        for (JsonElement e : b.db.getAsJsonArray("addresses")) max = Math.max(max, e.getAsJsonObject().get("address_id").getAsInt());
        a.addProperty("address_id", max + 1);
        a.addProperty("user_id", me);
        a.addProperty("consignee", "林玉");
        b.db.getAsJsonArray("addresses").add(a);
    }

    @Test
    public void roomGoodsListCartAndDetail() throws Exception {
        Backend b = AppRun.backend();
        Activity room = enterRoom("13900001327", 1);
        // The goods count badge reads 3, matching the three rows in the goods list.
        assertEquals("3", text(room, R.id.tv_point));
        RecyclerView list = goods(room);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("冰种飘花翡翠手镯"));
        AppRun.click(row(list, 1, R.id.iv_buycar));
        AppRun.idle(800);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // Row 1's cart button stores goods 2 for this user.
        assertEquals(1, count(b, "cart", "user_id", userId(b, "13900001327"), "goods_id", 2));
        AppRun.click(row(list, 0, R.id.iv_goods_img));
        Intent detail = shadowOf(room).getNextStartedActivity();
        assertEquals(ProduceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Loose check that some extra of the detail intent contains "1".
        assertTrue(String.valueOf(detail.getExtras()).contains("1"));
    }

    @Test
    public void buyNowInTheRoomAndPayWithAlipay() throws Exception {
        Backend b = AppRun.backend();
        // room 2 sells the shop's own goods (live_program_id 0): the order is the room's
        Activity room = enterRoom("13900001322", 2);
        int me = userId(b, "13900001322");
        // to the cart in the room: the cart screen (goods detail → cart) heads it with the room
        RecyclerView list = goods(room);
        // The goods panel is kept so it can be dismissed; otherwise later dialog() calls could
        // return it.
        Dialog panel = dialog();
        AppRun.click(row(list, 0, R.id.iv_buycar));
        AppRun.idle(800);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        AppRun.click(row(list, 0, R.id.iv_goods_img));
        panel.dismiss();
        Activity detail = AppRun.next(room);
        AppRun.idle(1500);
        AppRun.click(detail.findViewById(R.id.iv_buycar));
        Activity cart = AppRun.next(detail);
        AppRun.idle(1500);
        // The cart's row 1 title is prefixed with the room id and title.
        assertEquals("【直播ID:2】缅甸老坑手镯专场", ((TextView) row(cart.findViewById(R.id.rl), 1, R.id.tv_title)).getText().toString());
        Dialog order = buyNow(room, 0);
        assertTrue(texts(order.getWindow().getDecorView()).contains("和田玉籽料手串"));
        assertTrue(texts(order.getWindow().getDecorView()).contains("缅甸老坑手镯专场"));
        // no address yet
        pay(order, 1);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        order.dismiss();
        addAddress(b, me);
        order = buyNow(room, 0);
        // Reopened after addAddress, the order dialog shows the new consignee.
        assertTrue(texts(order.getWindow().getDecorView()).contains("林玉"));
        pay(order, 1);
        // Alipay answers unpaid: the result, the pay-later banner and the room's unpaid order with its countdown
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("支付失败!"));
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_order_to_pay).getVisibility());
        // One unpaid order (pay_status 1) tied to room 2 for this user.
        assertEquals(1, count(b, "order_goods", "user_id", me, "pay_status", 1));
        assertEquals(1, count(b, "order_goods", "user_id", me, "live_program_id", 2));
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_unpaid_order).getVisibility());
        // The unpaid-order countdown is not at zero.
        assertFalse("00:00:00".equals(text(room, R.id.tv_wait_time)));
    }

    @Test
    public void payAPendingRoomOrder() throws Exception {
        Backend b = AppRun.backend();
        Activity room = enterRoom("13900001328", 1);
        addAddress(b, userId(b, "13900001328"));
        pay(buyNow(room, 2), 1);
        // The countdown is sampled now and again after 2 s to show that it ticks.
        String left = text(room, R.id.tv_wait_time);
        AppRun.idle(2000);
        assertFalse(left.equals(text(room, R.id.tv_wait_time)));
        AppRun.click(room.findViewById(R.id.rl_unpaid_order));
        AppRun.idle(800);
        Dialog pending = dialog();
        assertTrue(texts(pending.getWindow().getDecorView()).contains("阳绿翡翠观音吊坠"));
        // Pays again from row 0 of the pending-order dialog.
        AppRun.click(row(pending.findViewById(R.id.rl), 0, R.id.tv_r_pay));
        AppRun.idle(1500);
        Dialog order = dialog();
        assertTrue(texts(order.getWindow().getDecorView()).contains("阳绿翡翠观音吊坠"));
        // WeChat isn't on this host: unpaid
        pay(order, 0);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("支付失败!"));
    }

    @Test
    public void roomCouponsAreListedAndClaimed() throws Exception {
        Backend b = AppRun.backend();
        Activity room = enterRoom("13900001329", 2);
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_coupon_list).getVisibility());
        AppRun.click(room.findViewById(R.id.iv_coupon_list));
        AppRun.idle(800);
        RecyclerView coupons = dialog().findViewById(R.id.rv_coupons);
        assertTrue(texts(coupons).contains("手镯专场满2000减150|"));
        AppRun.click(row(coupons, 0, R.id.btn_get));
        AppRun.idle(1000);
        // Claiming adds one user_coupons row for room 2.
        assertEquals(1, count(b, "user_coupons", "user_id", userId(b, "13900001329"), "live_program_id", 2));
        layout(coupons.getRootView());
        assertTrue(texts(coupons).contains("已领取"));
        // a claimed coupon can't be claimed again
        AppRun.click(row(coupons, 0, R.id.btn_get));
        AppRun.idle(1000);
        // A second tap adds no row.
        assertEquals(1, count(b, "user_coupons", "user_id", userId(b, "13900001329"), "live_program_id", 2));
        // once the room has no coupons left, a refresh empties the list
        List<JsonObject> roomCoupons = new ArrayList<>();
        for (JsonElement e : b.db.getAsJsonArray("coupons")) if (e.getAsJsonObject().get("live_program_id").getAsInt() == 2) roomCoupons.add(e.getAsJsonObject());
        try {
            // Moving the room's coupons to live_program_id -2 hides them from the room; the
            // finally block sets them back to 2.
            for (JsonObject c : roomCoupons) c.addProperty("live_program_id", -2);
            // Pulls the dialog's refresh layout with a ShopTest helper.
            ShopTest.pull(coupons.getRootView().findViewById(R.id.trl_refresh), false);
            AppRun.idle(1500);
            layout(coupons.getRootView());
            assertFalse(texts(coupons).contains("手镯专场满2000减150|"));
        } finally {
            for (JsonObject c : roomCoupons) c.addProperty("live_program_id", 2);
        }
    }

    @Test
    public void newUserCouponIsClaimedOnce() throws Exception {
        Backend b = AppRun.backend();
        Activity room = enterRoom("13900001330", 1);
        AppRun.click(room.findViewById(R.id.iv_live_buy_spree));
        AppRun.idle(800);
        DialogFragment gift = (DialogFragment) home(room).getChildFragmentManager().findFragmentByTag("exclusive_dialog");
        AppRun.click(gift.getDialog().findViewById(R.id.iv_exclusive));
        AppRun.idle(1000);
        JsonObject newUserCoupon = null;
        // The coupon row that has a new_user key; if there are several, the last one wins.
        for (JsonElement e : b.db.getAsJsonArray("coupons")) if (e.getAsJsonObject().has("new_user")) newUserCoupon = e.getAsJsonObject();
        // Exactly one claim of that coupon by this user.
        assertEquals(1, count(b, "user_coupons", "user_id", userId(b, "13900001330"), "coupons_id", newUserCoupon.get("coupons_id").getAsInt()));
        // no longer a new user: nothing is offered
        AppRun.click(room.findViewById(R.id.iv_live_buy_spree));
        AppRun.idle(800);
        // A second tap shows no exclusive dialog, since the user is no longer new.
        assertEquals(null, home(room).getChildFragmentManager().findFragmentByTag("exclusive_dialog"));
    }
}
