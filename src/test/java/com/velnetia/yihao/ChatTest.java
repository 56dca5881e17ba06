/*
 * Runs end-to-end chat and message-tab scenarios under Robolectric, each starting at the app's
 * first screen and logging in with a code the backend issued. Every test seeds data by editing the
 * backend's JSON tables directly, or by injecting IM messages as other accounts through
 * TIMManager, and then drives the real screens. Controllers opened with open() go into screens,
 * and login's IMService controllers go into services; close() tears both lists down after each
 * test. Views are laid out at a fixed 1080x1920 before any text is searched, because find skips
 * views that are not shown.
 */
package com.velnetia.yihao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.velnetia.yihao.mvp.customer_service.ChatActivity;
import com.velnetia.yihao.mvp.customer_service.CustomerServiceListActivity;
import com.velnetia.yihao.mvp.home.activity.OrderConfirmActivity;
import com.velnetia.yihao.mvp.home.activity.ProduceDetailActivity;
import com.velnetia.yihao.mvp.home.service.IMService;
import com.velnetia.yihao.mvp.identify.activity.AppraiserEvaluateActivity;
import com.velnetia.yihao.mvp.identify.activity.IdentifyResultActivity;
import com.velnetia.yihao.mvp.identify.activity.ServiceEvaluateActivity;
import com.velnetia.yihao.mvp.im.ChatIdentifyActivity;
import com.velnetia.yihao.mvp.im.ChatKefuActivity;
import com.velnetia.yihao.mvp.login.activity.LoginActivity;
import com.velnetia.yihao.mvp.message.activity.SysMessageDetailActivity;
import com.velnetia.yihao.mvp.message.fragment.MessageFragment;
import com.velnetia.yihao.mvp.mine.activity.OrderDetailActivity;
import com.velnetia.yihao.mvp.model.testmodel.MineServesBean;
import com.velnetia.yihao.utils.DataUtils;
import com.velnetia.yihao.widgit.StarBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** Chats with customer service and appraisers, the agent console, the message tab; each from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The agent's IM account. The console logs into it, user chats talk to it, and tests read its
     * C2C conversation to see exactly what the app sent.
     */
    static final String KEFU = "yihao_im_kf_2";
    /**
     * Only controllers from open(), or re-added after recreation, are listed here; the home screen
     * returned by login is not tracked, so close() never destroys it.
     */
    final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * One IMService controller is added per login. The console test removes index 0 itself once
     * the app has stopped that service.
     */
    final List<ServiceController<IMService>> services = new ArrayList<>();
    Backend backend;

    @Before
    public void start() throws Exception {
        // The IM manager is reset before every test because the assertions count exact
        // conversations and messages.
        backend = AppRun.backend();
        TIMManager.reset();
    }

    @After
    public void close() {
        // Each teardown is wrapped on its own, so a controller already in an unexpected lifecycle
        // state does not stop the remaining ones from being torn down.
        for (ActivityController<?> c : screens) try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
        for (ServiceController<IMService> s : services) try { s.destroy(); } catch (RuntimeException ignored) { }
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Logs in from the program's start with the code the backend issued. The first screen's IMService is created right after the
     * screen's onCreate, before the backend answers anything (held meanwhile), as a device orders them.
     */
    @SuppressWarnings("unchecked")
    Activity login(String mobile) throws Exception {
        // The code the backend issued for this mobile is typed into ev_account before login is
        // tapped.
        Activity code = AppRun.requestCode(AppRun.toLoginScreen(), mobile);
        ((EditText) code.findViewById(R.id.ev_account)).setText(backend.codes.get(mobile));
        code.findViewById(R.id.btn_login).performClick();
        // This idle lets the login request finish so the next screen's intent has been started.
        AppRun.idle(2500);
        Intent intent = shadowOf(code).getNextStartedActivity();
        ActivityController<?> c;
        // Holding the backend's lock keeps it from answering until both the screen's onCreate and
        // IMService's create have run. That reproduces the device's order: service created first,
        // responses afterwards.
        synchronized (backend) {
            c = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).create();
            // The service intent is the one the new screen's onCreate asked the application to
            // start.
            services.add(Robolectric.buildService(IMService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create());
        }
        // The rest of the lifecycle runs only after the lock is released, so backend answers can
        // arrive from here on.
        c.start().postCreate(null).resume().visible();
        AppRun.idle(1500);
        return c.get();
    }

    /** Launches the screen that from asked for, keeping it to pause/resume/close. */
    @SuppressWarnings("unchecked")
    Activity open(Activity from) throws Exception {
        // Takes the latest intent from started; with none, intent is null and this throws. setup()
        // runs the whole create-to-visible lifecycle.
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<?> c = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        screens.add(c);
        AppRun.idle(1500);
        return layout(c.get());
    }

    /**
     * Measures and lays out the decor view at exactly 1080x1920. This makes isShown true for
     * visible views and gives widgets a real width, which the star-bar touches rely on. The
     * activity is returned for chaining.
     */
    static Activity layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return a;
    }

    static boolean shows(Activity a, String text) {
        // Matches a substring of AppRun's description of the laid-out screen. This is how combined
        // row text such as the last message plus "  (3)" unread is checked.
        return AppRun.describe(layout(a)).contains(text);
    }

    /**
     * Depth-first search that returns the first shown TextView containing text. Hidden views are
     * skipped and null means no match, so tap needs text that is actually visible.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the view showing text (the nearest clickable view around it). */
    static void tap(Activity a, String text) throws Exception {
        // Climbs from the matched text to the nearest ancestor with a click listener. The
        // precondition is that such a view is shown and some ancestor handles clicks.
        View v = find(layout(a).getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppRun.idle(1000);
    }

    static String im() {
        // The account the IM SDK is logged in as, used as the peer when other accounts write to
        // the user.
        return TIMManager.getInstance().getLoginUser();
    }

    static TIMMessage text(String s) {
        TIMMessage m = new TIMMessage();
        TIMTextElem e = new TIMTextElem();
        e.setText(s);
        m.addElement(e);
        return m;
    }

    /**
     * The JSON goes in as UTF-8 bytes and desc carries the card kind. The tests use the kinds
     * often, wares, order, accept and evaluate to make the app draw each card differently.
     */
    static TIMMessage card(String desc, String json) {
        TIMMessage m = new TIMMessage();
        TIMCustomElem e = new TIMCustomElem();
        e.setData(json.getBytes(StandardCharsets.UTF_8));
        e.setDesc(desc);
        m.addElement(e);
        return m;
    }

    /** Another account writes to peer. */
    static void say(String from, String peer, TIMMessage m) throws Exception {
        // The message is delivered as account from into the C2C conversation with peer. The short
        // idle lets the app's listeners draw it.
        TIMManager.sendAs(from, TIMConversationType.C2C, peer, m);
        AppRun.idle(300);
    }

    /** Types text into the chat's input and sends it. */
    static void send(Activity chat, String text) throws Exception {
        // Relies on the input layout's child order: child 0 is the text field and child 1 is the
        // send button.
        ViewGroup input = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout();
        ((EditText) input.getChildAt(0)).setText(text);
        input.getChildAt(1).performClick();
        AppRun.idle(1000);
    }

    /**
     * Returns the view of the first fragment that is an instance of type. Passing Object.class
     * matches any fragment, which the tests use just to switch tabs and refresh counts. Returns
     * null if nothing matches.
     */
    static View tab(Activity home, int tab, Class<?> type) throws Exception {
        home.findViewById(tab).performClick();
        AppRun.idle(1500);
        layout(home);
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    static String point(View message, int id) {
        TextView v = message.findViewById(id);
        // A hidden label reads as "", so a count that the app hides at zero compares equal to "".
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    /** The unread badge of the message tab (the bar's tv_point_sys, not the page's). */
    static String badge(Activity home) {
        // The message page inside home_vp has its own tv_point_sys, so the search skips the
        // pager's subtree. The first tv_point_sys outside it is the bottom bar's badge.
        TextView v = findBadge(home.getWindow().getDecorView(), home.findViewById(R.id.home_vp));
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    static TextView findBadge(View v, View pager) {
        // Stopping at the pager keeps the page's identically-id'd label from being returned.
        if (v == pager) return null;
        if (v.getId() == R.id.tv_point_sys) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView f = findBadge(((ViewGroup) v).getChildAt(i), pager);
            if (f != null) return f;
        }
        return null;
    }

    static void row(RecyclerView list, int position) throws Exception {
        // The view holder exists only for a laid-out, visible position; otherwise this call
        // throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.idle(500);
    }

    /** Mine tab, "客服中心": the app asks for a service account and opens the chat. */
    Activity serviceCentre(Activity home) throws Exception {
        // The list is looked up before switching tabs; it is only read after tab() has shown the
        // Mine page and laid it out.
        RecyclerView serves = home.findViewById(R.id.mine_serves);
        tab(home, R.id.ll_5, Object.class);
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) serves.getAdapter();
        // Every row whose item id is 21 is clicked. open() then launches the screen the app
        // started for it.
        for (int i = 0; i < a.getItemCount(); i++) if (((MineServesBean) a.getItem(i)).getItemId() == 21) row(serves, i);
        return open(home);
    }

    int uid() {
        // Reads the stored login data, so it only works after login.
        return DataUtils.getLoginDatas().getUserinfo().getUser_id();
    }

    /** Copies of a table's rows of user 1 for user uid, with new ids. */
    void copy(String table, String key, int uid, String extra) {
        // The first pass finds the highest key over all rows and collects user 1's rows. The
        // second pass appends deep copies with the next keys, the new user id and extra's fields,
        // which override existing ones. Example: keys 1..5 with user 1 owning rows 2 and 4 gives
        // copies keyed 6 and 7.
        JsonArray rows = backend.db.getAsJsonArray(table);
        int max = 0;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : rows) {
            max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
            // Copies are appended only after this loop, so the loop never sees the rows it adds.
            if (e.getAsJsonObject().get("user_id").getAsInt() == 1) mine.add(e.getAsJsonObject());
        }
        for (JsonObject o : mine) {
            JsonObject c = o.deepCopy();
            c.addProperty(key, ++max);
            c.addProperty("user_id", uid);
            // extra is parsed again for each copy, so no copy shares JsonElement instances with
            // another.
            for (java.util.Map.Entry<String, JsonElement> x : new JsonParser().parse(extra).getAsJsonObject().entrySet()) c.add(x.getKey(), x.getValue());
            rows.add(c);
        }
    }

    // ---------------------------------------------------------------- jobs

    /** ChatIdentifyActivity from the Mine tab's service centre: history, text and emoji, the reply, a transfer, 评价. */
    @Test
    public void appraiserChatSendsRepliesAndTransfers() throws Exception {
        Activity home = login("13900001602");
        String me = im();
        int other = 0;
        // The new appraiser's id is one past the highest user id. Its IM account follows the same
        // kf pattern, and a services row with the same id and role_type 2 is added next to it.
        for (JsonElement e : backend.db.getAsJsonArray("users")) other = Math.max(other, e.getAsJsonObject().get("user_id").getAsInt());
        other++;
        backend.db.getAsJsonArray("users").add(new JsonParser().parse("{user_id:" + other + ",mobile:'13800001699',nickname:'鉴定师老陈',head_pic:'',"
                + "im_account:'yihao_im_kf_" + other + "',user_type:2,level:1}"));
        backend.db.getAsJsonArray("services").add(new JsonParser().parse("{service_id:" + other + ",role_type:2,service_num:'860',service_pic:'/files/seed-3.png',home:0}"));
        // Written before the chat opens, so it must show as loaded history.
        say(KEFU, me, text("您好，我是鉴定师小美"));

        Activity chat = serviceCentre(home);
        assertTrue(chat instanceof ChatIdentifyActivity);
        assertTrue(shows(chat, "在线客服") && shows(chat, "您好，我是鉴定师小美"));
        Fragment f = ((FragmentActivity) chat).getSupportFragmentManager().getFragments().get(0);
        // Checks the cover image argument handed to the chat's first fragment.
        assertTrue(f.getArguments().getString("user_cover").endsWith("/files/seed-6.png"));
        // A surrogate-pair emoji is included to check that it round-trips into the drawn message.
        send(chat, "帮我看看这只手镯\uD83D\uDE00");
        assertTrue(shows(chat, "帮我看看这只手镯\uD83D\uDE00"));
        say(KEFU, me, text("请上传正面照片"));
        assertTrue(shows(chat, "请上传正面照片"));

        // the agent hands the chat over: after 2 s the chat talks to the other appraiser
        Thread.sleep(1100);
        // The accept card names the new appraiser's account. The surrounding Thread.sleep calls
        // pass real time, not just idle time, past the 2 s hand-over delay, and the idle then runs
        // the switch and its toast.
        say(KEFU, me, card("accept", "{adminID:'yihao_im_kf_" + other + "',adminName:'鉴定师老陈'}"));
        layout(chat);
        Thread.sleep(2200);
        AppRun.idle(1000);
        assertEquals("转接成功", ShadowToast.getTextOfLatestToast());
        send(chat, "老师好");
        // After the switch, the title shows the new appraiser and the earlier agent message is
        // gone, so the chat is now a different conversation.
        assertTrue(shows(chat, "鉴定师老陈") && shows(chat, "老师好") && !shows(chat, "请上传正面照片"));
        ((ChatLayout) chat.findViewById(R.id.chat_layout)).getTitleBar().getRightTitle().performClick();
        // The title's right button opens the appraiser rating screen with the new appraiser's user
        // id.
        Intent evaluate = shadowOf(chat).getNextStartedActivity();
        assertEquals(AppraiserEvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("" + other, evaluate.getStringExtra("user_id"));
    }

    /** ChatKefuActivity from a conversation of the message tab: custom cards drawn, their taps followed, the rating. */
    @Test
    public void kefuChatCardsAndRating() throws Exception {
        Activity home = login("13900001603");
        String me = im();
        // Three cards from the agent: a question with two answer choices, a goods card and an
        // order card. All come from one peer, so they land in one conversation.
        say(KEFU, me, card("often", "{authen_module_id:1,name_ask:'您的翡翠是在哪里购买的？',radio:'0',authen_module_ans:["
                + "{ans_name:'直播间',authen_module_ans_id:11,authen_module_id:1},{ans_name:'实体店',authen_module_ans_id:12,authen_module_id:1}]}"));
        say(KEFU, me, card("wares", "{goods_id:1,goods_name:'冰种飘花翡翠手镯',goods_pic:'',goods_prices:'2980.00'}"));
        say(KEFU, me, card("order", "{order_item_ids:'12,15',order_sn:'YH202612150001',pic:'',prices:2980.0}"));
        View page = tab(home, R.id.ll_4, MessageFragment.class);
        ConversationListLayout list = ((ConversationLayout) page.findViewById(R.id.conversation_layout)).getConversationList();
        assertEquals(1, list.getAdapter().getItemCount());
        // The conversation row shows the last card's desc and an unread count of 3.
        assertTrue(shows(home, "[order]  (3)"));
        row(list, 0);
        Activity chat = open(home);
        assertTrue(chat instanceof ChatKefuActivity);
        assertTrue(shows(chat, "问题：您的翡翠是在哪里购买的？") && shows(chat, "订单：YH202612150001") && shows(chat, "2980.0"));

        tap(chat, "实体店");
        // The last ten messages with the agent include both received and sent ones.
        List<TIMMessage> sent = TIMManager.getInstance().getConversation(TIMConversationType.C2C, KEFU).getLastMsgs(10);
        TIMCustomElem answer = (TIMCustomElem) sent.get(sent.size() - 1).getElement(0);
        assertEquals("often", answer.getDesc());
        // Tapping the second answer sends an often card whose radio holds that answer's id, 12.
        assertTrue(new String(answer.getData(), StandardCharsets.UTF_8).contains("\"radio\":\"12\""));
        assertEquals(3, sent.size());  // the question was answered in place of the agent's card
        tap(chat, "冰种飘花翡翠手镯");
        Intent goods = shadowOf(chat).getNextStartedActivity();
        assertEquals(ProduceDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("goods_id"));
        tap(chat, "订单：YH202612150001");
        Intent order = shadowOf(chat).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        // The order card's order_item_ids "12,15" reaches the confirm screen split into a list.
        assertEquals(Arrays.asList("12", "15"), order.getStringArrayListExtra("orderIs"));

        // the agent asks for a rating
        say(KEFU, me, card("evaluate", "{id:'ev-1603',type:1}"));
        // Tapping the prompt drawn for the evaluate card opens the service rating screen.
        tap(chat, "请对本次服务进行评价");
        Activity rate = open(chat);
        assertTrue(rate instanceof ServiceEvaluateActivity);
        for (int id : new int[]{R.id.sb_service, R.id.sb_expertise, R.id.sb_efficiency, R.id.sb_attitude}) {
            StarBar bar = rate.findViewById(id);
            // A down-touch at 90% of each bar's laid-out width sets a high rating; the stored
            // service_star of 5 below confirms it.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.9f, 1, 0));
        }
        rate.findViewById(R.id.btn_submit).performClick();
        // Submitting with stars but no text is refused with a toast, and nothing is stored yet.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        AppRun.idle(300);
        ((EditText) rate.findViewById(R.id.et_content)).setText("回复很快，很专业");
        rate.findViewById(R.id.btn_submit).performClick();
        AppRun.idle(1500);
        assertEquals(View.VISIBLE, rate.findViewById(R.id.ll_evaluate_success).getVisibility());
        JsonObject stored = null;
        // The stored comment is found by the evaluate card's id. service_id 2 and 5 stars must
        // have been sent.
        for (JsonElement e : backend.db.getAsJsonArray("service_comments"))
            if (e.getAsJsonObject().get("evaluate_id").getAsString().equals("ev-1603")) stored = e.getAsJsonObject();
        assertEquals(2, stored.get("service_id").getAsInt());
        assertEquals(5, stored.get("service_star").getAsInt());
        assertTrue(shows(chat, "回复很快，很专业"));  // the rating card the chat sent to the agent
        tap(chat, "请对本次服务进行评价");
        // A second tap on the same prompt is refused, because this rating was already given.
        assertEquals("您已经评价过了", ShadowToast.getTextOfLatestToast());
        ((ChatLayout) chat.findViewById(R.id.chat_layout)).getTitleBar().getRightTitle().performClick();
        // The right title here opens the rating screen for user id 2.
        assertEquals("2", shadowOf(chat).getNextStartedActivity().getStringExtra("user_id"));
    }

    /** An after-sale reason opens the agent's chat with the reason as its first message, sent once, also when the screen is recreated. */
    @Test
    public void afterSaleReasonIsSentOnceThoughTheChatIsRecreated() throws Exception {
        Activity home = login("13900003201");
        // Paid order goods (pay_status 3) are copied to this user so the detail screen offers an
        // after-sale button.
        copy("order_goods", "order_item_id", uid(), "{pay_status:3}");
        View page = tab(home, R.id.ll_4, MessageFragment.class);
        page.findViewById(R.id.ll_message_order).performClick();
        Activity orders = open(home);
        row(orders.findViewById(R.id.rl), 0);
        Activity detail = open(orders);
        ((RecyclerView) detail.findViewById(R.id.rl)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_apply_sale).performClick();
        Activity apply = open(detail);
        // Picks the exchange reason; the app then opens the agent chat itself.
        apply.findViewById(R.id.ll_change).performClick();
        AppRun.idle(1500);
        Activity chat = open(apply);
        assertTrue(chat instanceof ChatKefuActivity);
        Bundle state = new Bundle();  // a rotation: the screen is destroyed and made again from its saved state
        // The chat's controller is taken out of screens, its state is saved into the bundle, and
        // it is destroyed.
        screens.remove(screens.size() - 1).pause().stop().saveInstanceState(state).destroy();
        // Rebuilt with the same intent and the saved state, then tracked again so close() tears it
        // down.
        screens.add(Robolectric.buildActivity(ChatKefuActivity.class, chat.getIntent()).setup(state));
        AppRun.idle(1500);
        int sent = 0;
        // Counts text messages equal to the reason among the agent conversation's last 20. Exactly
        // one must exist after the screen was made twice.
        for (TIMMessage m : TIMManager.getInstance().getConversation(TIMConversationType.C2C, KEFU).getLastMsgs(20))
            if (m.getElement(0) instanceof TIMTextElem && ((TIMTextElem) m.getElement(0)).getText().equals("申请售后（我想换货）")) sent++;
        assertEquals(1, sent);
    }

    /** The message tab leaves out live-room groups: here those the user was still in when the IM logged in. */
    @Test
    public void messageTabLeavesOutRoomGroups() throws Exception {
        // The IM account is read from the users table because the messages and group joins are set
        // up before this user logs in.
        String me = MineTest.row(backend, "users", "mobile", "13800000001").get("im_account").getAsString();
        say(KEFU, me, text("您好"));
        for (int room = 1; room <= 4; room++) {  // four rooms' groups, one after another in the list
            String group = "@TGS#yh_room_" + room;
            // The user joins each room group and a welcome is posted there, so every group exists
            // as a conversation with a message.
            TIMManager.joinGroupAs(me, group, "玉友");
            TIMManager.sendAs(KEFU, TIMConversationType.Group, group, text("欢迎"));
        }
        Activity home = login("13800000001");
        View page = tab(home, R.id.ll_4, MessageFragment.class);
        ConversationListLayout list = ((ConversationLayout) page.findViewById(R.id.conversation_layout)).getConversationList();
        // Only the agent's C2C conversation may be listed; all four room groups are left out.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(KEFU, list.getAdapter().getItem(0).getId());
    }

    /** The agent console: IMService's login, the conversations with unread counts, a reply that reaches the user, logout. */
    @Test
    public void agentConsoleRepliesReachTheUser() throws Exception {
        int next = 0;
        for (JsonElement e : backend.db.getAsJsonArray("users")) next = Math.max(next, e.getAsJsonObject().get("user_id").getAsInt());
        // The account the user who registers later will get: the next user id after the current
        // maximum. The assertion after that login confirms the match.
        String user = "yh_im_" + (next + 1);  // the account of the user who registers below
        Activity console = login("13800000002");
        // The agent's mobile logs into the console screen, and IMService logs the IM SDK in as the
        // agent.
        assertTrue(console instanceof CustomerServiceListActivity);
        assertEquals(KEFU, im());
        // Two peers write: one message from the future user and two from another account. The list
        // therefore has two rows with counts 1 and 2.
        say(user, KEFU, text("手镯有证书吗"));
        say("yh_im_9001", KEFU, text("在吗"));
        say("yh_im_9001", KEFU, text("想退货"));
        ConversationListLayout list = ((ConversationLayout) console.findViewById(R.id.conversation_layout)).getConversationList();
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shows(console, "想退货  (2)") && shows(console, "手镯有证书吗  (1)"));
        // The future user's conversation is at position 1, below the more recently active one.
        assertEquals(user, list.getAdapter().getItem(1).getId());
        row(list, 1);
        Activity chat = open(console);
        assertTrue(chat instanceof ChatActivity);
        assertTrue(shows(chat, "手镯有证书吗"));
        send(chat, "有国检证书，放心购买");
        assertTrue(shows(chat, "有国检证书，放心购买"));
        // The reply becomes the row's last message and the unread count of 1 is gone.
        assertTrue(shows(console, "有国检证书，放心购买") && !shows(console, "(1)"));

        TIMManager.getInstance().logout(null);  // the IM login is lost: IMService logs in again
        // Long enough for IMService to notice the lost login and log in again as the agent.
        AppRun.idle(3500);
        assertEquals(KEFU, im());
        // Quitting clears the stored login, stops IMService and starts the login screen.
        console.findViewById(R.id.btn_quit).performClick();
        AppRun.idle(500);
        assertNull(DataUtils.getLoginDatas());
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());  // the console stops IMService
        // Index 0 is the console's service, the one just stopped.
        services.remove(0).destroy();
        List<String> started = new ArrayList<>();
        // Drains every started intent, because the login screen need not be the last one started.
        for (Intent i; (i = shadowOf(console).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
        assertTrue(started.contains(LoginActivity.class.getName()));

        // the user logs in: the agent's reply waits in the message tab
        Activity home = login("13900001604");
        // The new user's IM account is the one the earlier message came from, so the agent's reply
        // waits in their tab as unread.
        assertEquals(user, im());
        View page = tab(home, R.id.ll_4, MessageFragment.class);
        assertTrue(shows(home, "有国检证书，放心购买  (1)"));
        row(((ConversationLayout) page.findViewById(R.id.conversation_layout)).getConversationList(), 0);
        Activity kefu = open(home);
        assertTrue(kefu instanceof ChatKefuActivity);
        assertTrue(shows(kefu, "手镯有证书吗") && shows(kefu, "有国检证书，放心购买"));
    }

    /** IMBaseActivity checks the IM login on each start of a chat screen: lost, it logs the user out. */
    @Test
    public void lostImLoginLogsOutOnTheNextStart() throws Exception {
        Activity home = login("13900001605");
        Activity chat = serviceCentre(home);
        assertNotNull(DataUtils.getLoginDatas());
        // The IM login is dropped while the chat screen is shown.
        TIMManager.getInstance().logout(null);
        // Stopping and starting the chat controller runs the check on start: an expiry toast and
        // cleared login data.
        screens.get(screens.size() - 1).pause().stop().start();
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertNull(DataUtils.getLoginDatas());
    }

    /** The message tab's counts and badge, the system messages (paged), one opened and commented on. */
    @Test
    public void systemMessagesCountsAndDetail() throws Exception {
        Activity home = login("13900001606");
        int uid = uid();
        // Twelve unread messages with ids 9000 + uid*20 + i. With 12 per user and a stride of 20,
        // ranges never collide; for uid 7 they run 9141 to 9152.
        for (int i = 1; i <= 12; i++)
            backend.db.getAsJsonArray("messages").add(new JsonParser().parse("{message_id:" + (9000 + uid * 20 + i) + ",user_id:" + uid
                    + ",title:'通知" + i + "',profile:'第" + i + "条',pic:'',is_read:0,send_time:'2026-12-" + (10 + i) + " 10:00'}"));
        View page = tab(home, R.id.ll_4, MessageFragment.class);
        assertEquals("12", point(page, R.id.tv_point_sys));
        assertEquals("", point(page, R.id.tv_point_order));
        assertEquals("12", badge(home));

        page.findViewById(R.id.ll_message_sys).performClick();
        Activity sys = open(home);
        RecyclerView rows = sys.findViewById(R.id.rl);
        // The first page holds 10; loading more adds the remaining 2.
        assertEquals(10, rows.getAdapter().getItemCount());
        ((SmartRefreshLayout) sys.findViewById(R.id.refresh)).autoLoadMore();
        AppRun.idle(2500);
        assertEquals(12, rows.getAdapter().getItemCount());
        assertTrue(shows(sys, "通知12"));
        row(rows, 0);
        // The list is paused before the detail opens, so resuming it later runs its reload.
        screens.get(screens.size() - 1).pause();
        Activity detail = open(sys);
        assertTrue(detail instanceof SysMessageDetailActivity);
        View send = detail.findViewById(R.id.et_emoji);
        ((com.tencent.qcloud.tim.uikit.modules.chat.layout.input.IdentifyInputLayout) send).getSendBtn().performClick();
        // Sending an empty comment is refused with a toast.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        EditText input = ((com.tencent.qcloud.tim.uikit.modules.chat.layout.input.IdentifyInputLayout) send).getInputText();
        input.setText("收到");
        // The cursor is placed after the two typed characters before the emoji taps. The stored
        // comment holds only the text followed by the second emoji.
        input.setSelection(2);
        tap(detail, "\u263A");
        tap(detail, "\uD83D\uDC4D");
        ((com.tencent.qcloud.tim.uikit.modules.chat.layout.input.IdentifyInputLayout) send).getSendBtn().performClick();
        AppRun.idle(1000);
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
        JsonArray comments = backend.db.getAsJsonArray("comments");
        assertEquals("收到\uD83D\uDC4D", comments.get(comments.size() - 1).getAsJsonObject().get("comment").getAsString());

        screens.get(screens.size() - 2).resume();  // back to the list: reloaded from page 1
        AppRun.idle(1500);
        // The reload from page 1 brings the list back to 10 rows.
        assertEquals(10, rows.getAdapter().getItemCount());
        // Leaving and re-entering the tab refreshes the counts: one message was read, so 12
        // becomes 11 on both the page and the bar.
        tab(home, R.id.ll_5, Object.class);
        tab(home, R.id.ll_4, Object.class);
        assertEquals("11", point(page, R.id.tv_point_sys));
        assertEquals("11", badge(home));
    }

    /** Order (type 1) and identify (type 2) messages: rows, one opened each, the identify count going down, the search. */
    @Test
    public void orderAndIdentifyMessages() throws Exception {
        Activity home = login("13900001607");
        // Order goods copied with pay_status 2 show in order messages with the status checked
        // below.
        copy("order_goods", "order_item_id", uid(), "{pay_status:2}");
        // Identification rows copied as unread give the identify count asserted next.
        copy("identifications", "authentication_id", uid(), "{is_read:0}");
        View page = tab(home, R.id.ll_4, MessageFragment.class);
        assertEquals("2", point(page, R.id.tv_point_identify));

        page.findViewById(R.id.ll_message_order).performClick();
        Activity orders = open(home);
        RecyclerView rows = orders.findViewById(R.id.rl);
        assertTrue(rows.getAdapter().getItemCount() >= 2);
        assertTrue(shows(orders, "订单消息") && shows(orders, "待发货"));
        row(rows, 0);
        // Tapping an order message starts the order detail screen.
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());

        page.findViewById(R.id.ll_message_identify).performClick();
        Activity identify = open(home);
        assertTrue(shows(identify, "物品描述：这串珍珠光泽怎么样") && shows(identify, "物品描述：直播间买的手镯，想看看是不是A货"));
        tap(identify, "物品描述：这串珍珠光泽怎么样");
        Activity result = open(identify);
        assertTrue(result instanceof IdentifyResultActivity);
        // Re-entering the tab after opening one identification lowers its count from 2 to 1.
        tab(home, R.id.ll_5, Object.class);
        tab(home, R.id.ll_4, Object.class);
        assertEquals("1", point(page, R.id.tv_point_identify));

        EditText search = identify.findViewById(R.id.et_search);
        search.setText("珍珠");
        // The search action filters the identify list by the typed text: the matching item stays
        // and the other one is gone.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.idle(1500);
        assertTrue(shows(identify, "这串珍珠光泽怎么样"));
        assertFalse(shows(identify, "直播间买的手镯"));
    }
}
