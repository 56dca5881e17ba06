/*
 * Drives the anchor's live-room screens end to end under Robolectric and checks each effect both
 * on screen and in the JSON tables of the Backend that AppRun.backend() returns. Each test seeds
 * or looks up rows in b.db, opens the anchor home through anchorHome, taps views, and lets the
 * main looper and real time run with AppRun.idle so the backend's answers arrive before asserting.
 * The helpers below find texts by depth-first search, lay the window out at 1080x1920 so list rows
 * get bound, and open programme menus and confirm dialogs. Tests that change shared rows put them
 * back at their end or in a finally block.
 */
package com.velnetia.yihao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.rtmp.TXLivePusher;
import com.velnetia.yihao.mvp.live.activity.CreateNewLiveRoomActivity;
import com.velnetia.yihao.mvp.live.activity.LiveHomeActivity;
import com.velnetia.yihao.mvp.live.activity.LivePlayBackActivity;
import com.velnetia.yihao.mvp.live.activity.LiveRoomInformationActivity;
import com.velnetia.yihao.mvp.live.activity.MyLiveRoomActivity;
import com.velnetia.yihao.mvp.live.fragment.LiveListFragment;
import com.velnetia.yihao.mvp.mine.activity.EditProfileDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.imageio.ImageIO;

import backend.Backend;

/** The anchor's side of live rooms, from the program's start as the anchor account 13800000003 (user 3). */
@RunWith(RobolectricTestRunner.class)
public class AnchorTest {
    /**
     * Used only by json(), which parses the relaxed literals the tests write (unquoted keys,
     * single-quoted strings) into JsonObjects.
     */
    static final Gson GSON = new Gson();

    @Test
    public void anchorHomeShowsHeadAndPagedProgrammesWithTheirActions() throws Exception {
        Backend b = AppRun.backend();
        // Eleven status-6 programmes with increasing start times give the anchor more than one
        // page of ten. row() matches whole texts, so "往期回放1" does not also find "往期回放10" or
        // "往期回放11".
        for (int i = 1; i <= 11; i++) room(b, "往期回放" + i, 6, 1765000000L + i);
        LiveHomeActivity home = anchorHome();
        JsonObject anchor = row(b, "anchors", "live_man_id", 3);
        // The expected header values come from the live tables rather than constants, so rows
        // added by other code still give the right totals.
        int watch = 0, follows = 0, mine = 0, playbacks = 0;
        for (JsonElement e : b.db.getAsJsonArray("live_rooms")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("live_man_id").getAsInt() != 3) continue;
            mine++;
            // A status of 4 or more counts as a playback, which includes the closed (6) rooms
            // seeded above.
            if (r.get("live_status").getAsInt() >= 4) playbacks++;
            // Rows without real_watch add nothing to the total watch count.
            watch += r.has("real_watch") ? r.get("real_watch").getAsInt() : 0;
        }
        for (JsonElement e : b.db.getAsJsonArray("follows")) if (e.getAsJsonObject().get("live_man_id").getAsInt() == 3) follows++;
        assertEquals(anchor.get("live_man").getAsString(), text(home, R.id.tv_name));
        assertEquals("观看数 " + watch, text(home, R.id.tv_watch));
        assertEquals("粉丝 " + follows, text(home, R.id.tv_fans));
        assertEquals("取消关注 " + anchor.get("lost_attention").getAsInt(), text(home, R.id.tv_lost_attention));

        // all programmes, 10 a page, the next page on load-more; the playback tab has only playbacks
        RecyclerView all = list(home, 0), back = list(home, 1);
        // The first load shows only the first page of ten.
        assertEquals(10, all.getAdapter().getItemCount());
        ((SmartRefreshLayout) ((View) all.getParent()).findViewById(R.id.tkrefresh)).autoLoadMore();
        AppRun.idle(2000);
        // At most two pages are loaded, so the count is capped at 20; with the eleven seeded rooms
        // it is at least 11.
        assertEquals(Math.min(mine, 20), all.getAdapter().getItemCount());
        // The playback tab has loaded only its first page, hence a cap of 10.
        assertEquals(Math.min(playbacks, 10), back.getAdapter().getItemCount());
        // Tapping the cover of a closed programme in the all tab shows a toast and starts no
        // player.
        row(home, all, "往期回放1").findViewById(R.id.iv_live_bg).performClick();
        assertEquals("直播回放已关闭", ShadowToast.getTextOfLatestToast());

        click(find(home.findViewById(R.id.tab_record), "直播回放"));
        // Status 6 shows the closed label on the playback tab.
        View closed = row(home, back, "往期回放2");
        assertEquals("已关闭", text(closed, R.id.tv_live_lab_lift));
        closed.findViewById(R.id.ll_like).performClick();
        AppRun.idle(800);
        // The like reaches the server (like_num 0 to 1) and the re-read row shows the new count.
        assertEquals(1, room(b, "往期回放2").get("like_num").getAsInt());
        assertEquals("1", text(row(home, back, "往期回放2"), R.id.tv_live_like));

        menu(home, back, "往期回放2", "开启回放");
        // The open-playback confirm lives in the activity's own fragment manager under the tag
        // "twoBtnDialog".
        confirm(home.getSupportFragmentManager(), "twoBtnDialog");
        assertEquals(4, room(b, "往期回放2").get("live_status").getAsInt());
        View open = row(home, back, "往期回放2");
        assertEquals("回放中", text(open, R.id.tv_live_lab_lift));
        open.findViewById(R.id.iv_live_bg).performClick();
        Activity player = AppRun.next(home);
        assertTrue(player instanceof LivePlayBackActivity);
        // The player's URL is built as b.url + "/vod/" + live_room + ".mp4"; for a seeded room
        // with id 42 that is b.url + "/vod/yh_live_42.mp4".
        assertEquals(b.url + "/vod/" + room(b, "往期回放2").get("live_room").getAsString() + ".mp4", player.getIntent().getStringExtra("videoUrl"));

        menu(home, back, "往期回放3", "删除回放");
        confirm(home.getSupportFragmentManager(), "twoBtnDialog");
        // Deleting removes the row from the table and, after a full scan by row(), from the list.
        assertNull(room(b, "往期回放3"));
        assertNull(row(home, back, "往期回放3"));
        // Puts the reopened playback back to closed (6) as it was seeded.
        room(b, "往期回放2").addProperty("live_status", 6);
    }

    @Test
    public void editLiveRoomProfileWithAvatarNameAndIntro() throws Exception {
        Backend b = AppRun.backend();
        // A deep copy taken before any edit, so the three edited keys can be copied back
        // afterwards.
        JsonObject anchor = row(b, "anchors", "live_man_id", 3), before = anchor.deepCopy();
        try {
            LiveHomeActivity home = anchorHome();
            home.findViewById(R.id.iv_edit).performClick();
            LiveRoomInformationActivity info = (LiveRoomInformationActivity) AppRun.next(home);
            AppRun.idle(300);
            assertEquals(anchor.get("live_man").getAsString(), text(info, R.id.tv_nickname));
            pickPhoto(info, info.findViewById(R.id.iv_var));

            // Clearing the name, then saving, must be refused with a toast while the screen stays
            // open.
            assertEquals("", edit(info, R.id.tv_nickname, ""));
            click(find(info.getWindow().getDecorView(), "保存"));
            assertEquals("直播间昵称不能为空", ShadowToast.getTextOfLatestToast());
            assertEquals("阿玉翡翠间", edit(info, R.id.tv_nickname, "阿玉翡翠间"));
            assertEquals("源头好货每晚八点开播", edit(info, R.id.tv_intro, "源头好货每晚八点开播"));
            click(find(info.getWindow().getDecorView(), "保存"));
            AppRun.idle(1200);

            // A successful save finishes the profile screen; the server row carries the new name,
            // intro (key live_describtion) and an uploaded head_pic under b.url + "/files/".
            assertTrue(info.isFinishing());
            assertEquals("阿玉翡翠间", anchor.get("live_man").getAsString());
            assertEquals("源头好货每晚八点开播", anchor.get("live_describtion").getAsString());
            assertTrue(anchor.get("head_pic").getAsString().startsWith(b.url + "/files/"));
            // The home header shows the new name as soon as the profile screen closes.
            assertEquals("阿玉翡翠间", text(home, R.id.tv_name));
        } finally {
            // Runs whether or not an assertion failed, restoring the three keys from the snapshot.
            for (String k : new String[]{"live_man", "live_describtion", "head_pic"}) anchor.add(k, before.get(k));
        }
    }

    @Test
    public void createAndEditAProgramme() throws Exception {
        Backend b = AppRun.backend();
        LiveHomeActivity home = anchorHome();
        home.findViewById(R.id.setup_live).performClick();
        CreateNewLiveRoomActivity create = (CreateNewLiveRoomActivity) AppRun.next(home);
        AppRun.idle(800);
        ViewGroup tags = create.findViewById(R.id.tl_live_classify_tag);
        // The category tags come from the server: four of them, the first being "翡翠".
        assertEquals("翡翠", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals(4, tags.getChildCount());

        // the server refuses a programme without a title, then one without a start time
        submit(create);
        // A submit with no title is refused first; the second submit, with a title but no start
        // time, is refused for the time.
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_title)).setText("冰种手镯夜场");
        submit(create);
        assertEquals("请选择开播时间", ShadowToast.getTextOfLatestToast());

        pickPhoto(create, create.findViewById(R.id.iv_cover));
        Calendar day = Calendar.getInstance();
        // The start date is set to yesterday, and the programme is still created with status 1.
        day.add(Calendar.DAY_OF_MONTH, -1);
        create.findViewById(R.id.tv_start_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(100);
        // Confirming the date opens a time picker, which getLatestDialog then returns.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(20, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(100);
        // The expected text has the form "yyyy-MM-dd 20:30", built from the same Calendar the
        // picker was set from.
        String when = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 20:30";
        assertEquals(when, text(create, R.id.tv_start_time));
        // Selecting the first and third tags is stored as live_type_ids "1,3".
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        ((EditText) create.findViewById(R.id.et_password)).setText("8888");
        submit(create);
        assertTrue(create.isFinishing());

        JsonObject r = room(b, "冰种手镯夜场");
        assertEquals("1,3", r.get("live_type_ids").getAsString());
        assertEquals("8888", r.get("password").getAsString());
        assertEquals(1, r.get("live_status").getAsInt());
        assertTrue(r.get("live_head_pic").getAsString().startsWith(b.url + "/files/"));
        // live_start_time is kept in seconds, so it is multiplied by 1000 before formatting.
        assertEquals(when, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(r.get("live_start_time").getAsLong() * 1000));
        RecyclerView all = list(home, 0);
        View item = row(home, all, "冰种手镯夜场");
        // Status 1 shows the upcoming label, and the non-empty password the private-room label.
        assertEquals("即将直播", text(item, R.id.tv_live_lab_lift));
        assertEquals("私密直播间", text(item, R.id.tv_live_lab_right));
        assertEquals(when, text(item, R.id.tv_live_time));

        // edit it from its menu: the form comes filled in, the categories stay as they are
        menu(home, all, "冰种手镯夜场", "编辑直播");
        CreateNewLiveRoomActivity edit = (CreateNewLiveRoomActivity) AppRun.next(home);
        assertEquals("冰种手镯夜场", text(edit, R.id.et_title));
        assertEquals(when, text(edit, R.id.tv_start_time));
        // In edit mode the category tags are hidden and the stored categories and password are
        // kept.
        assertEquals(View.GONE, edit.findViewById(R.id.tl_live_classify_tag).getVisibility());
        ((EditText) edit.findViewById(R.id.et_title)).setText("冰种手镯夜场·满绿");
        submit(edit);
        assertEquals("冰种手镯夜场·满绿", r.get("live_title").getAsString());
        assertEquals("1,3", r.get("live_type_ids").getAsString());
        assertEquals("8888", r.get("password").getAsString());
        assertNotNull(row(home, all, "冰种手镯夜场·满绿"));

        // ending a programme that never went live closes it
        menu(home, all, "冰种手镯夜场·满绿", "结束直播");
        // The end-live confirm is in the child fragment manager of tab 0's list fragment, under
        // "commonTwoBtn", not in the activity's.
        confirm(childFragments(home, 0), "commonTwoBtn");
        // A programme ended before it ever went live goes straight to closed (6), not to playback
        // (4).
        assertEquals(6, r.get("live_status").getAsInt());
        assertEquals("已关闭", text(row(home, all, "冰种手镯夜场·满绿"), R.id.tv_live_lab_lift));
    }

    @Test
    public void broadcastWithViewersChatGoodsSettingsPauseAndClose() throws Exception {
        Backend b = AppRun.backend();
        // A programme that was due to start a minute ago, so the anchor can enter it at once.
        JsonObject r = room(b, "和田玉籽料专场", 1, System.currentTimeMillis() / 1000 - 60);
        String group = r.get("im_group_id").getAsString();
        int id = r.get("live_program_id").getAsInt();
        // Users 1 and 9401 are the named viewers used in chat; the other ids appear only as
        // live_users rows.
        b.db.getAsJsonArray("users").add(json("{user_id:9401,mobile:'13900009401',nickname:'玉友乙',im_account:'yh_im_9401',head_pic:''}"));
        // Ten rows with in_room 1, which the room shows as its viewer count "10".
        for (int user : new int[]{1, 9401, 9402, 9403, 9404, 9405, 9406, 9407, 9408, 9409})
            b.db.getAsJsonArray("live_users").add(json("{live_program_id:" + id + ",user_id:" + user + ",in_room:1,ip_limit_id:0,is_silent:0}"));
        // Two paid orders with buy_num 1 and 2 at sub_prices 100.00; the expected "300.0" later
        // equals 1×100 + 2×100, and the order count "2".
        for (int n = 1; n <= 2; n++)
            b.db.getAsJsonArray("order_goods").add(json("{order_item_id:" + (9400 + n) + ",user_id:9401,goods_id:1,live_program_id:" + id
                    + ",buy_num:" + n + ",sub_prices:'100.00',coupon_money:0,pay_status:2}"));
        // Camera, audio, storage and phone-state permissions are granted up front, so the room
        // opens without a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        try {
            LiveHomeActivity home = anchorHome();
            row(home, list(home, 0), "和田玉籽料专场").findViewById(R.id.iv_live_bg).performClick();
            MyLiveRoomActivity live = (MyLiveRoomActivity) AppRun.next(home);
            AppRun.idle(1500);
            // Entering the room moves the programme from 1 to live (2).
            assertEquals(2, r.get("live_status").getAsInt());
            // no LiteAV licence is set: the pusher's licence check answers -5, the room says so and goes on unpushed
            assertTrue(ShadowToast.showedToast("License 校验失败ret:-5"));
            // The pusher object exists but never started pushing.
            assertFalse(pusher(live).isPushing());
            assertEquals("直播ID：" + id, text(live, R.id.tv_room_id));
            assertEquals(row(b, "anchors", "live_man_id", 3).get("live_man").getAsString(), text(live, R.id.tv_name));
            assertEquals("3", text(live, R.id.tv_point));
            assertEquals("10", text(live, R.id.tv_live_num));

            // viewers arrive and talk in the room's IM group
            TIMManager.joinGroupAs("yh_im_9401", group, "玉友乙");
            AppRun.idle(300);
            assertEquals("玉友乙", text(live, R.id.tv_user_name));
            // Each say() posts a type-3 text message, and both appear as chat rows.
            say("yh_im_1", group, "{type:3,content:'这只多少钱',level:2,name:'玉友小王'}");
            say("yh_im_9401", group, "{type:3,content:'能看看水头吗',level:1,name:'玉友乙'}");
            AppRun.idle(500);
            RecyclerView chat = live.findViewById(R.id.rl_message);
            assertEquals(2, chat.getAdapter().getItemCount());

            // a chat row opens the bar that blacklists or mutes its sender
            row(live, chat, "  玉友小王 这只多少钱").performClick();
            assertEquals("操作用户:玉友小王", text(live, R.id.sUserText));
            // The first toggle blacklists the selected sender (ip_limit_id 1); the second, used
            // for the next row, mutes it (is_silent 1).
            live.findViewById(R.id.toggleButton).performClick();
            AppRun.idle(500);
            row(live, chat, "  玉友乙 能看看水头吗").performClick();
            live.findViewById(R.id.toggleButton2).performClick();
            AppRun.idle(500);
            assertEquals(1, viewer(b, id, 1).get("ip_limit_id").getAsInt());
            assertEquals(1, viewer(b, id, 9401).get("is_silent").getAsInt());

            // the viewer list shows them with their states, kept while its rows are scrolled and reused;
            // a toggle there takes the blacklist back
            live.findViewById(R.id.ll_limit).performClick();
            AppRun.idle(500);
            RecyclerView users = live.findViewById(R.id.users_list);
            // All ten viewers fit in the first page.
            assertEquals(10, users.getAdapter().getItemCount());
            assertNotNull(row(live, users, "玉友9409"));
            AppRun.idle(500);
            // scrolled down to its end it asks for the next page: there is none, and no viewer shows twice
            users.scrollToPosition(0);
            layout(live);
            users.scrollBy(0, 5000);
            AppRun.idle(800);
            assertEquals(10, users.getAdapter().getItemCount());
            assertEquals(1, viewer(b, id, 1).get("ip_limit_id").getAsInt());
            assertEquals(1, viewer(b, id, 9401).get("is_silent").getAsInt());
            View first = row(live, users, "玉友小王"), second = row(live, users, "玉友乙");
            // (each row's toggles take its user's id as their view id: blacklist third, mute fourth)
            assertTrue(((ToggleButton) ((ViewGroup) first).getChildAt(2)).isChecked());
            assertTrue(((ToggleButton) ((ViewGroup) second).getChildAt(3)).isChecked());
            ((ViewGroup) first).getChildAt(2).performClick();
            AppRun.idle(500);
            assertEquals(0, viewer(b, id, 1).get("ip_limit_id").getAsInt());

            // the room's goods, then its settings: a new title and cover
            live.findViewById(R.id.fl_live_buycar).performClick();
            AppRun.idle(500);
            Dialog goods = ShadowDialog.getLatestDialog();
            // The goods dialog lists the three goods_ids the room was seeded with.
            assertEquals(3, ((RecyclerView) goods.findViewById(R.id.rl)).getAdapter().getItemCount());
            goods.dismiss();
            live.findViewById(R.id.iv_var).performClick();
            AppRun.idle(500);
            Dialog settings = ShadowDialog.getLatestDialog();
            assertEquals("和田玉籽料专场", text(settings.getWindow().getDecorView(), R.id.et_title));
            ((EditText) settings.findViewById(R.id.et_title)).setText("和田玉籽料夜场");
            pickPhoto(live, settings.findViewById(R.id.iv_live_cover));
            settings.findViewById(R.id.btn_save).performClick();
            AppRun.idle(800);
            assertEquals("和田玉籽料夜场", r.get("live_title").getAsString());
            assertTrue(r.get("live_head_pic").getAsString().startsWith(b.url + "/files/"));
            // Saving the settings leaves the categories as they were.
            assertEquals("1", r.get("live_type_ids").getAsString());

            // back pauses the live and shows its orders; the programme's menu goes on with it
            live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            AppRun.idle(800);
            assertEquals(3, r.get("live_status").getAsInt());
            assertEquals(View.VISIBLE, live.findViewById(R.id.rl_statistics).getVisibility());
            assertEquals("2", text(live, R.id.tv_order_num));
            assertEquals("300.0", text(live, R.id.tv_money));
            live.findViewById(R.id.tv_to_live_home).performClick();
            AppRun.idle(800);
            assertTrue(live.isFinishing());
            // Back on the home list, the paused programme shows the paused label.
            assertEquals("暂停中", text(row(home, list(home, 0), "和田玉籽料夜场"), R.id.tv_live_lab_lift));
            // The menu's start item reopens the room, which sets status 2 again.
            menu(home, list(home, 0), "和田玉籽料夜场", "开始直播");
            MyLiveRoomActivity again = (MyLiveRoomActivity) AppRun.next(home);
            AppRun.idle(1500);
            assertEquals(2, r.get("live_status").getAsInt());

            // closing it for good makes it a playback
            again.findViewById(R.id.iv_close).performClick();
            AppRun.idle(300);
            ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("openPush")).getDialog().findViewById(R.id.tv_close_live).performClick();
            AppRun.idle(800);
            assertEquals(4, r.get("live_status").getAsInt());
            // Closing for good sets status 4 and leaves the pusher field null.
            assertNull(pusher(again));
            // The statistics after the final close still count the two orders.
            assertEquals("2", text(again, R.id.tv_order_num));
            again.findViewById(R.id.tv_to_live_home).performClick();
            AppRun.idle(800);
            assertEquals("回放中", text(row(home, list(home, 0), "和田玉籽料夜场"), R.id.tv_live_lab_lift));
        } finally {
            // Runs even on failure, setting the seeded programme to closed (6).
            r.addProperty("live_status", 6);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in as the anchor and opens the anchor home from the mine tab's "我要开播". */
    static LiveHomeActivity anchorHome() throws Exception {
        // Logs in through AppRun.loginAs, which also starts a fresh backend.
        Activity home = AppRun.loginAs("13800000003");
        // ll_5 is tapped to reach the mine tab.
        home.findViewById(R.id.ll_5).performClick();
        AppRun.idle(1500);
        // Lays the screen out before searching, so its views are measured and any list children
        // bound.
        layout(home);
        click(find(home.findViewById(R.id.mine_serves), "我要开播"));
        LiveHomeActivity a = (LiveHomeActivity) AppRun.next(home);
        AppRun.idle(1500);
        return a;
    }

    /**
     * AppRun.backend() pauses the Choreographer, so no frame lays views out by itself; helpers
     * call this before reading list rows or scrolling.
     */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Depth-first, parent before children, returning the first TextView whose whole text equals s,
     * or null; hidden views are searched too.
     */
    static TextView find(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }

    /** Clicks the view or the nearest parent that takes clicks, as a tap on it would. */
    static void click(View v) throws InterruptedException {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Waits 800 ms, longer than AppRun.click, because the taps here usually wait on a backend
        // answer.
        v.performClick();
        AppRun.idle(800);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        // Works for EditTexts as well, since they are TextViews.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The programme list of the anchor home's tab (0 all, 1 playbacks). */
    static RecyclerView list(FragmentActivity home, int tab) {
        // The tab index is matched against the "type" argument of each LiveListFragment.
        return fragment(home, tab).getView().findViewById(R.id.rl);
    }

    static Fragment fragment(FragmentActivity home, int tab) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof LiveListFragment && f.getArguments().getInt("type") == tab) return f;
        return null;
    }

    static FragmentManager childFragments(FragmentActivity home, int tab) {
        return fragment(home, tab).getChildFragmentManager();
    }

    /** The row of a list that shows the text, scrolled into view; null when none does. */
    static View row(Activity a, RecyclerView rv, String text) {
        // Each position is scrolled to and laid out so its holder exists; returns the first row
        // holding the exact text, at the cost of one layout per row checked.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            layout(a);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && find(h.itemView, text) != null) return h.itemView;
        }
        return null;
    }

    /** Opens a programme's "more" menu and taps one of its items. */
    static void menu(Activity a, RecyclerView rv, String title, String item) throws InterruptedException {
        row(a, rv, title).findViewById(R.id.iv_live_more).performClick();
        // The menu is the latest PopupWindow the app showed, and the item is found by its text.
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item).performClick();
        AppRun.idle(800);
    }

    /** Taps the right button of the confirm dialog shown under the tag. */
    static void confirm(FragmentManager fm, String tag) throws InterruptedException {
        ((DialogFragment) fm.findFragmentByTag(tag)).getDialog().findViewById(R.id.tv_dialog_r).performClick();
        // Waits 1200 ms for the server call the confirmation makes.
        AppRun.idle(1200);
    }

    static void submit(Activity create) throws InterruptedException {
        create.findViewById(R.id.btn_submit).performClick();
        AppRun.idle(800);
    }

    /** Taps the view that opens the photo picker and picks a new picture there; it is uploaded. */
    static void pickPhoto(Activity a, View v) throws Exception {
        // A 600x600 PNG in a temp file, with one pixel coloured, serves as the picked photo.
        File png = File.createTempFile("pick", ".png");
        BufferedImage img = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        img.setRGB(5, 5, 0x3CB371);
        ImageIO.write(img, "png", png);
        v.performClick();
        Intent pick;
        // Skips any other activities started for a result until the photo picker's GET_CONTENT
        // request is reached.
        do pick = shadowOf(a).getNextStartedActivityForResult().intent; while (!Intent.ACTION_GET_CONTENT.equals(pick.getAction()));
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers that request with the file's Uri, which the app then uploads.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppRun.idle(1200);
    }

    /** Taps a text field of the live-room profile, types the text in the edit screen it opens, saves, and returns the field's text. */
    static String edit(Activity info, int id, String typed) throws Exception {
        info.findViewById(id).performClick();
        Activity detail = AppRun.next(info);
        assertTrue(detail instanceof EditProfileDetailActivity);
        ((EditText) detail.findViewById(R.id.et_content)).setText(typed);
        click(find(detail.getWindow().getDecorView(), "保存"));
        assertTrue(detail.isFinishing());
        // Activities launched by AppRun.next are not linked, so the detail screen's result code
        // and intent are handed back to the profile screen by hand.
        shadowOf(info).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        return text(info, id);
    }

    static void say(String from, String group, String json) {
        TIMMessage m = new TIMMessage();
        TIMTextElem e = new TIMTextElem();
        // Re-serialising through Gson turns a relaxed literal such as {type:3,content:'x'} into
        // strict JSON, {"type":3,"content":"x"}.
        e.setText(json(json).toString());
        m.addElement(e);
        TIMManager.sendAs(from, TIMConversationType.Group, group, m);
    }

    static TXLivePusher pusher(MyLiveRoomActivity live) throws Exception {
        // Reads the activity's private txLivePusher field by reflection; it is null once the live
        // has been closed.
        Field f = MyLiveRoomActivity.class.getDeclaredField("txLivePusher");
        f.setAccessible(true);
        return (TXLivePusher) f.get(live);
    }

    static JsonObject json(String s) {
        return GSON.fromJson(s, JsonObject.class);
    }

    static JsonObject row(Backend b, String table, String key, int value) {
        // Returns the first row of the table whose key equals value as an int, or null.
        for (JsonElement e : b.db.getAsJsonArray(table)) if (e.getAsJsonObject().get(key).getAsInt() == value) return e.getAsJsonObject();
        return null;
    }

    static JsonObject room(Backend b, String title) {
        for (JsonElement e : b.db.getAsJsonArray("live_rooms"))
            if (title.equals(e.getAsJsonObject().get("live_title").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** A programme of the anchor's own, as the server keeps it. */
    static JsonObject room(Backend b, String title, int status, long start) {
        int id = 0;
        // The new id is one more than the largest in the table, 1 when it is empty; with a largest
        // id of 57 the room gets 58, live_room "yh_live_58" and an IM group id ending in 58.
        for (JsonElement e : b.db.getAsJsonArray("live_rooms")) id = Math.max(id, e.getAsJsonObject().get("live_program_id").getAsInt());
        id++;
        // Owned by anchor 3, category "1", goods 1 to 3, zero counters and no password.
        JsonObject r = json("{live_program_id:" + id + ",live_man_id:3,live_room:'yh_live_" + id + "',live_head_pic:'/files/seed-1.png',live_title:'"
                + title + "',live_type_ids:'1',live_status:" + status + ",live_start_time:" + start + ",soul_watch:0,real_watch:0,like_num:0,"
                + "comment_num:0,im_group_id:'@TGS#yh_room_" + id + "',password:'',goods_ids:[1,2,3]}");
        b.db.getAsJsonArray("live_rooms").add(r);
        return r;
    }

    static JsonObject viewer(Backend b, int room, int user) {
        for (JsonElement e : b.db.getAsJsonArray("live_users")) {
            JsonObject o = e.getAsJsonObject();
            // A viewer row is found by both room and user, since a user can have rows in several
            // rooms.
            if (o.get("live_program_id").getAsInt() == room && o.get("user_id").getAsInt() == user) return o;
        }
        return null;
    }
}
