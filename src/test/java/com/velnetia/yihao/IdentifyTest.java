/*
 * Drives the identify tab and the screens it leads to under Robolectric, logging in with a
 * distinct mobile number per test, tapping real views, then checking what the screens show against
 * the rows the backend holds in b.db. The helpers lay out windows at a fixed 1080 by 1920 size so
 * RecyclerView rows get bound view holders, find views by id or exact text, filter table rows with
 * predicates, and build PNG files or IM custom messages as inputs. tapOpen pairs a tap with waits
 * and lays out whatever activity AppRun.next reports, which is how each test walks from screen to
 * screen. Tests that seed rows of their own remove them in a finally block by id or user id, so
 * later counts see only the seeded data.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.IdentifyInputLayout;
import com.velnetia.yihao.mvp.home.fragment.HomeFragment;
import com.velnetia.yihao.mvp.identify.activity.AppraiserEvaluateActivity;
import com.velnetia.yihao.mvp.identify.activity.CertificateQrActivity;
import com.velnetia.yihao.mvp.identify.activity.CertificateQueryActivity;
import com.velnetia.yihao.mvp.identify.activity.CertificateQueryResultActivity;
import com.velnetia.yihao.mvp.identify.activity.IdentifyCoupActivity;
import com.velnetia.yihao.mvp.identify.activity.IdentifyCoupDetailActivity;
import com.velnetia.yihao.mvp.identify.activity.IdentifyImgActivity;
import com.velnetia.yihao.mvp.identify.activity.IdentifyReportActivity;
import com.velnetia.yihao.mvp.identify.activity.IdentifyResultActivity;
import com.velnetia.yihao.mvp.identify.activity.NormalCommonActivity;
import com.velnetia.yihao.mvp.identify.activity.ServiceEvaluateActivity;
import com.velnetia.yihao.mvp.identify.fragment.IdentifyFragment;
import com.velnetia.yihao.mvp.im.ChatIdentifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import backend.Backend;

/** The identification and certificate jobs, each from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IdentifyTest {

    // ---- helpers ----

    /** Logs in and opens the identify tab; returns HomeActivity. */
    static Activity identifyTab(String mobile) throws Exception {
        // ll_3 is the bottom-bar entry these tests use for the identify tab; its fragment's views
        // only get sizes once layout runs at the end.
        Activity home = AppRun.loginAs(mobile);
        AppRun.click(home.findViewById(R.id.ll_3));
        AppRun.idle(1500);
        // Robolectric gives the window no size by itself, so without this explicit layout
        // RecyclerViews bind no holders and row() would find nothing.
        layout(home);
        return home;
    }

    static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    static void layout(View root) {
        // Both specs are EXACTLY, so every tree is measured at the same 1080 by 1920 pixels;
        // scroll offsets and touch positions in the tests, such as scrollTo(0, 400), assume this
        // size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static View page(Activity home, Class<? extends Fragment> type) {
        // Returns the root view of the first fragment of the given type; if none is attached, the
        // test fails with the class as its message.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type);
    }

    /** Taps the view; returns the screen it opened (laid out), or null. */
    static Activity tapOpen(Activity from, View v) throws Exception {
        // A tap that opens nothing returns null after the first wait, which lets callers detect no
        // navigation; otherwise a second, longer wait lets the new screen load before it is laid
        // out.
        AppRun.click(v);
        AppRun.idle(1000);
        Activity next = AppRun.next(from);
        if (next == null) return null;
        AppRun.idle(1500);
        layout(next);
        return next;
    }

    static View row(RecyclerView rv, int i) {
        // The whole window is laid out first because findViewHolderForAdapterPosition only returns
        // bound holders; a position outside the laid-out height gives null, and this line then
        // throws.
        layout(rv.getRootView());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static int count(RecyclerView rv) {
        // A list with no adapter yet counts as empty, so a list whose data never arrived compares
        // as 0 instead of throwing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // The cast fails for an id that is not a TextView, and a missing id throws a
        // NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View byText(View root, String s) {
        // Depth-first in child order, returning the first TextView whose text equals s character
        // for character; contentEquals also works when the text is a styled CharSequence rather
        // than a String.
        if (root instanceof TextView && s.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = byText(((ViewGroup) root).getChildAt(i), s);
            if (v != null) return v;
        }
        return null;
    }

    static View rowWith(RecyclerView rv, String s) {
        // Checks every adapter position, laying out again for each one, and returns the first row
        // that holds a TextView with exactly this text; only rows that fit in the window can
        // match, since row() throws for unbound positions.
        for (int i = 0; i < count(rv); i++) if (byText(row(rv, i), s) != null) return row(rv, i);
        throw new AssertionError(s);
    }

    /** The image viewer's pager when the viewer is open, else null. */
    static ViewPager viewer(Activity a) {
        // The viewer is recognised as an ImageWatcher added directly under the content frame; its
        // first child is cast to the pager, whose current item is the index of the image on show.
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof ImageWatcher) return (ViewPager) ((ViewGroup) content.getChildAt(i)).getChildAt(0);
        return null;
    }

    static String toast() {
        // If an action shows no toast, this still returns the previous toast's text, so assertions
        // are placed right after actions that do toast.
        return ShadowToast.getTextOfLatestToast();
    }

    static int uid(Backend b, String mobile) {
        // Linear search by exact mobile; the user_id it returns is what the app writes into the
        // identification, comment and evaluation rows the tests filter on.
        for (JsonElement u : b.db.getAsJsonArray("users"))
            if (u.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return u.getAsJsonObject().get("user_id").getAsInt();
        throw new AssertionError(mobile);
    }

    static List<JsonObject> rows(Backend b, String table, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        // The matches are the table's own JsonObject instances, so changing one, as the tests do
        // with view_num, home or authen_man_suggest, changes the backend row too.
        for (JsonElement e : b.db.getAsJsonArray(table)) if (where.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject json(String s) {
        // Single quotes become double quotes so JSON can be written inside Java strings, for
        // example {'id':1} parses as {"id":1}; a value can therefore never contain an apostrophe.
        return new JsonParser().parse(s.replace('\'', '"')).getAsJsonObject();
    }

    /** Removes the test's own rows from a backend table. */
    static void drop(JsonArray table, Predicate<JsonObject> where) {
        // Deletes through the iterator, whose remove works on a Gson JsonArray, so several rows go
        // in one pass without index shifting.
        for (java.util.Iterator<JsonElement> i = table.iterator(); i.hasNext(); ) if (where.test(i.next().getAsJsonObject())) i.remove();
    }

    static int num(JsonObject o, String k) {
        // Throws if the key is absent, so a predicate using it on a row without that field fails
        // the test instead of skipping the row.
        return o.get(k).getAsInt();
    }

    static File png(String name, BufferedImage img) throws Exception {
        // Writes into the application's cache directory so pickers can be given file URIs; reusing
        // a name overwrites the earlier image.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(img, "png", f);
        return f;
    }

    static File png(String name, int rgb) throws Exception {
        // A 40 by 30 solid image; callers pass different colours, such as 0x117733 times 1, 2 and
        // 3, so each picked photo has different content.
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) img.setRGB(x, y, rgb);
        return png(name, img);
    }

    /** The activity (a picker, the scanner) this one started for a result (consumed). */
    static IntentForResult startedForResult(Activity a) {
        // Robolectric records a startActivityForResult call both on the application and on the
        // activity; draining the application's entry first keeps later peekNextStartedActivity
        // checks from seeing the picker or scanner.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    static TIMMessage custom(String desc, String json) {
        // Builds a one-element message whose desc names the card kind and whose data is the JSON
        // text in the platform default charset; the rating test sends desc evaluate with an id and
        // a type.
        TIMMessage m = new TIMMessage();
        TIMCustomElem e = new TIMCustomElem();
        e.setDesc(desc);
        e.setData(json.getBytes());
        m.addElement(e);
        return m;
    }

    /** Identify tab → online identification: the chat with the service account. */
    static Activity chat(String mobile) throws Exception {
        // Opens the chat through the tab's online entry rather than launching it directly, so the
        // service-account lookup runs as it does in the app.
        Activity home = identifyTab(mobile);
        return tapOpen(home, page(home, IdentifyFragment.class).findViewById(R.id.identify_search_online));
    }

    // ---- jobs ----

    @Test
    public void identifyTabShowsBannerServicesConsultsAndPagesTheCommunity() throws Exception {
        String mobile = "13900001501";
        Backend b = AppRun.backend();
        Activity home = identifyTab(mobile);
        View tab = page(home, IdentifyFragment.class);
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.identify_banner)).getChildAt(0);
        // Banner pages are the banners rows with banner_type 5; the first child of the banner
        // container is taken as its pager.
        assertEquals(rows(b, "banners", x -> num(x, "banner_type") == 5).size(), banner.getAdapter().getCount());
        ViewGroup serves = tab.findViewById(R.id.home_serve);
        // There is one service view per service_labels row, and the first view's name is checked
        // against the seed.
        assertEquals(b.db.getAsJsonArray("service_labels").size(), serves.getChildCount());
        assertEquals("正品保障", text(serves.getChildAt(0), R.id.service_name));

        // the real-time consults (online identifications) scroll by themselves
        RecyclerView consult = tab.findViewById(R.id.identify_consult);
        // Only identifications with authen_channel 3 appear here. The offset is zero before the
        // wait and positive after about 3.1 seconds with no input, which shows the list scrolls
        // itself; layout must run again for the offset to change.
        assertEquals(rows(b, "identifications", x -> num(x, "authen_channel") == 3).size(), count(consult));
        assertEquals(0, consult.computeVerticalScrollOffset());
        AppRun.idle(3100);
        layout(home);
        assertTrue(consult.computeVerticalScrollOffset() > 0);

        // the community (image identifications), newest first: refresh shows the test's own 11, 10 a page
        RecyclerView community = tab.findViewById(R.id.identify_community);
        // Counted before seeding; the first page holds at most 10, so with 3 channel-1 rows seeded
        // the list would show 3.
        int before = rows(b, "identifications", x -> num(x, "authen_channel") == 1).size();
        assertEquals(Math.min(10, before), count(community));
        int me = uid(b, mobile);
        JsonArray all = b.db.getAsJsonArray("identifications");
        // Eleven rows with ids 15010 to 15020 are added for this user with the same apply time;
        // the test expects the one added last, description index 10, at the top after refresh.
        for (int i = 0; i < 11; i++) {
            all.add(json("{'authentication_id':" + (15010 + i) + ",'user_id':" + me + ",'authen_channel':1,'category_id':2,'goods_category_id':0,"
                    + "'buy_channel_id':3,'authen_pic':['/files/seed-1.png'],'description':'社区第" + i + "件','authen_type':0,'apply_time':'2026-12-17 10:00:00'}"));
        }
        // The finally drops every identification of this user, so even a failed assertion leaves
        // the table as it was seeded.
        try {
            SmartRefreshLayout refresh = tab.findViewById(R.id.refresh);
            refresh.autoRefresh();
            AppRun.idle(2500);
            // After refresh the page is full at 10 although before + 11 rows exist, which shows a
            // page size of 10.
            assertEquals(10, count(community));
            assertEquals("社区第10件", text(row(community, 0), R.id.tv_content));
            refresh.autoLoadMore();
            AppRun.idle(2500);
            // Load-more appends the next page: with before = 3 there are 14 rows, so the list
            // reaches 14; with 9 or more it stops at 20.
            assertEquals(Math.min(20, before + 11), count(community));
        } finally {
            drop(all, x -> num(x, "user_id") == me);
        }

        // a tap on the title bar scrolls back to the top
        NestedScrollView scroll = tab.findViewById(R.id.nsl_scroll);
        layout(home);
        // Layout first so the scroll view has a 1920-pixel viewport to clamp against; reading back
        // 400 confirms the scroll took effect before the tap.
        scroll.scrollTo(0, 400);
        assertEquals(400, scroll.getScrollY());
        AppRun.click(tab.findViewById(R.id.navigationBar));
        // NestedScrollView advances a smooth scroll in computeScroll during drawing, so the decor
        // view is drawn into an offscreen bitmap 30 times, about 1.5 seconds in 50 ms steps, to
        // let the scroll reach the top.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            AppRun.idle(50);
            home.getWindow().getDecorView().draw(frame);
        }
        assertEquals(0, scroll.getScrollY());
    }

    @Test
    public void tipsListPagesAndATipCountsViewsTakesCommentsAndShares() throws Exception {
        Backend b = AppRun.backend();
        Activity home = identifyTab("13900001502");
        JsonArray skills = b.db.getAsJsonArray("skills");
        int seeded = skills.size();
        // Eight tips with ids 15020 to 15027 are added to the seeded skills so the list runs past
        // its first page of 10.
        for (int i = 0; i < 8; i++)
            skills.add(json("{'authen_coup_id':" + (15020 + i) + ",'information_title':'妙招" + i + "','head_pic':'/files/seed-3.png','view_num':0,'information':'<p>" + i + "</p>'}"));
        try {
            Activity tips = tapOpen(home, page(home, IdentifyFragment.class).findViewById(R.id.identify_coup));
            assertTrue(tips instanceof IdentifyCoupActivity);
            RecyclerView list = tips.findViewById(R.id.rl);
            assertEquals(10, count(list));
            ((SmartRefreshLayout) tips.findViewById(R.id.tkrefresh)).autoLoadMore();
            // Load-more brings in the rest, so the count becomes seeded + 8, and row 1 is still
            // the seeded tip checked next.
            AppRun.idle(2500);
            assertEquals(seeded + 8, count(list));
            assertEquals("手镯圈口怎么选", text(row(list, 1), R.id.tv_title));
            // Row 1 is the tip with authen_coup_id 2; its view count is read before opening, and
            // because the object is live, the later read shows the backend's increment.
            JsonObject tip = rows(b, "skills", x -> num(x, "authen_coup_id") == 2).get(0);
            int views = num(tip, "view_num");

            Activity detail = tapOpen(tips, row(list, 1));
            assertTrue(detail instanceof IdentifyCoupDetailActivity);
            assertEquals(views + 1, num(tip, "view_num"));
            IdentifyInputLayout input = detail.findViewById(R.id.et_emoji);
            // An empty send is refused with a toast and stores nothing.
            AppRun.click(input.getSendBtn());
            assertEquals("请输入评论内容", toast());
            // Padded with spaces to check that the comment is stored trimmed and the input is
            // cleared afterwards.
            input.getInputText().setText("  圈口说得很清楚  ");
            AppRun.click(input.getSendBtn());
            AppRun.idle(1000);
            assertEquals("留言成功", toast());
            assertEquals("", input.getInputText().getText().toString());
            // Exactly one comment with object_id 2 and the trimmed text shows the send happened
            // once.
            assertEquals(1, rows(b, "comments", x -> num(x, "object_id") == 2 && x.get("comment").getAsString().equals("圈口说得很清楚")).size());

            // share: copy the link
            AppRun.click(((ViewGroup) detail.findViewById(R.id.ll_nav_right)).getChildAt(0));
            // The first right-hand nav child opens the share dialog; channels are found by tag
            // inside ll_share_channels, and tag 4 is the one that copies the link.
            AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_channels).findViewWithTag("4"));
            assertEquals("已复制到剪贴板", toast());
            ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied link carries the tip's id 2 as its query parameter.
            assertEquals("https://app.example/h5/test.html?testID=2", clip.getPrimaryClip().getItemAt(0).getText().toString());
        } finally {
            // Removes only the added tips by id range, leaving the seeded ones.
            drop(skills, x -> num(x, "authen_coup_id") >= 15020);
        }
    }

    @Test
    public void imageIdentificationPicksPhotosCategoryAndChannelThenUploadsAndSubmits() throws Exception {
        String mobile = "13900001503";
        Backend b = AppRun.backend();
        Activity home = identifyTab(mobile);
        Activity img = tapOpen(home, page(home, IdentifyFragment.class).findViewById(R.id.identify_image));
        assertTrue(img instanceof IdentifyImgActivity);
        // Categories are the parent_id 0 rows, and the photo list starts with a single cell, the
        // add button.
        RecyclerView cate = img.findViewById(R.id.rv_cate), buy = img.findViewById(R.id.rv_buy_way), pics = img.findViewById(R.id.rv_add_image);
        assertEquals(rows(b, "authen_categories", x -> num(x, "parent_id") == 0).size(), count(cate));
        assertEquals(b.db.getAsJsonArray("buy_channels").size(), count(buy));
        assertEquals(1, count(pics));
        View submit = img.findViewById(R.id.btn_submit);
        // Validation goes in order: category, buying channel, at least three photos, then
        // description length; each later step fixes one field and expects the next toast.
        AppRun.click(submit);
        assertEquals("请选择品类", toast());

        // a category, then one of its kinds from the dialog
        AppRun.click(row(cate, 0));
        AppRun.idle(1000);
        // The kind dialog is the last DialogFragment on the manager; its list lives in the
        // dialog's own window, which is laid out separately before its holders are read.
        DialogFragment dialog = null;
        for (Fragment f : ((FragmentActivity) img).getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment) dialog = (DialogFragment) f;
        RecyclerView kinds = dialog.getDialog().findViewById(R.id.rl);
        // The kinds listed are the rows whose parent_id is 1, the first category.
        assertEquals(rows(b, "authen_categories", x -> num(x, "parent_id") == 1).size(), count(kinds));
        layout(dialog.getDialog().getWindow().getDecorView());
        AppRun.click(kinds.findViewHolderForAdapterPosition(1).itemView);
        AppRun.idle(500);
        // The chosen kind at position 1 replaces the category cell's label, and the submitted row
        // later stores goods_category_id 12.
        assertEquals("挂件", text(row(cate, 0), R.id.tv_classify_name));
        AppRun.click(submit);
        assertEquals("请选择购买途径", toast());
        // The channel at row 1 is ticked through its checkbox and is stored as buy_channel_id 2.
        AppRun.click(row(buy, 1).findViewById(R.id.cb_select));
        AppRun.click(submit);
        assertEquals("请先选择图片，至少三张", toast());

        // four photos from the picker, one deleted, one previewed
        AppRun.click(row(pics, 0).findViewById(R.id.fiv));
        IntentForResult pick = startedForResult(img);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Four file URIs go back in one ClipData, the multi-select form of an ACTION_GET_CONTENT
        // result.
        ClipData clip = ClipData.newRawUri("p", Uri.fromFile(png("p0.png", 0x33aa55)));
        for (int i = 1; i < 4; i++) clip.addItem(new ClipData.Item(Uri.fromFile(png("p" + i + ".png", 0x117733 * i))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(img).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        AppRun.idle(500);
        // Four photos plus the add cell give 5 items; deleting row 1 leaves 3 photos and the add
        // cell, which is why 3 pictures are stored.
        assertEquals(5, count(pics));
        AppRun.click(row(pics, 1).findViewById(R.id.ll_del));
        AppRun.idle(500);
        assertEquals(4, count(pics));
        // Tapping row 2 opens the viewer at index 2; back then closes only the viewer, so the form
        // stays open.
        AppRun.click(row(pics, 2));
        assertEquals(2, viewer(img).getCurrentItem());
        img.onBackPressed();
        assertNull(viewer(img));
        assertFalse(img.isFinishing());

        ((EditText) img.findViewById(R.id.et_content)).setText("好看");
        // A two-character description is refused because it is under 5 characters.
        AppRun.click(submit);
        assertEquals("鉴定描述字数不能小于5个", toast());
        ((EditText) img.findViewById(R.id.et_content)).setText("实体店买的翡翠挂件，请看看种水");
        AppRun.click(submit);
        // The longer wait covers the photo uploads and the save; the form then finishes and the
        // success screen opens.
        AppRun.idle(3000);
        Activity done = AppRun.next(img);
        assertTrue(done instanceof NormalCommonActivity);
        assertEquals("提交成功", text(done, R.id.tv_title));
        assertTrue(img.isFinishing());
        // The stored row holds parent category 1, kind 12, channel 2, the full description and 3
        // picture URLs on the backend's /files/ path.
        JsonObject mine = rows(b, "identifications", x -> num(x, "user_id") == uid(b, mobile)).get(0);
        assertEquals(1, num(mine, "category_id"));
        assertEquals(12, num(mine, "goods_category_id"));
        assertEquals(2, num(mine, "buy_channel_id"));
        assertEquals("实体店买的翡翠挂件，请看看种水", mine.get("description").getAsString());
        assertEquals(3, mine.getAsJsonArray("authen_pic").size());
        assertTrue(mine.getAsJsonArray("authen_pic").get(0).getAsString().startsWith(b.url + "/files/"));
    }

    @Test
    public void certificateByNumber() throws Exception {
        Backend b = AppRun.backend();
        Activity home = identifyTab("13900001504");
        Activity query = tapOpen(home, page(home, IdentifyFragment.class).findViewById(R.id.identify_certificate));
        assertTrue(query instanceof CertificateQueryActivity);
        // The counter shows the number of certificates rows as plain text.
        assertEquals("" + b.db.getAsJsonArray("certificates").size(), text(query, R.id.tv_num));
        AppRun.click(query.findViewById(R.id.btn_search));
        assertEquals("请输入证书编号", toast());

        ((EditText) query.findViewById(R.id.et_text)).setText("GTC2026999");
        // An unknown number still opens the result screen, shown empty, together with a not-found
        // toast.
        Activity none = tapOpen(query, query.findViewById(R.id.btn_search));
        assertEquals("未查询到该证书信息，请核对证书编号", toast());
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty).getVisibility());

        ((EditText) query.findViewById(R.id.et_text)).setText(" GTC20260001 ");
        // The surrounding spaces are trimmed before the query, and the input is cleared once a
        // result opens.
        Activity result = tapOpen(query, query.findViewById(R.id.btn_search));
        assertEquals("", text(query, R.id.et_text));
        assertEquals("GTC20260001", text(result, R.id.tv_query_num));
        assertEquals(View.GONE, result.findViewById(R.id.empty).getVisibility());
        // One sign is shown per authen_signs row, and this certificate's report has 4 result
        // lines.
        assertEquals(b.db.getAsJsonArray("authen_signs").size(), count(result.findViewById(R.id.rv_authen_signs)));
        RecyclerView report = result.findViewById(R.id.rv_query_results);
        assertEquals(4, count(report));
        assertEquals("翡翠（A货）手镯", text(row(report, 0), R.id.tv_query_result_content));
    }

    @Test
    public void certificateByQrCodeFromTheGalleryOrTheCamera() throws Exception {
        Activity home = identifyTab("13900001505");
        Activity query = tapOpen(home, page(home, IdentifyFragment.class).findViewById(R.id.identify_certificate));
        // Camera and storage access are granted up front so no permission prompt interrupts the
        // scan flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.click(query.findViewById(R.id.btn_search_by_qr));
        IntentForResult scan = startedForResult(query);
        // The scanner is launched by hand with the same intent the query screen started, so its
        // result can be delivered back to that request.
        Activity qr = AppRun.launch(CertificateQrActivity.class, scan.intent);

        // a picture without a code: "not found"; then the certificate's QR code
        for (String code : new String[]{null, "GTC20260002"}) {
            // First pass: an all-white 300 by 300 image holding no code; second pass: ZXing's bit
            // matrix for GTC20260002 drawn black on white at the same size.
            AppRun.click(qr.findViewById(R.id.tv_photo));
            IntentForResult pick = startedForResult(qr);
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            BitMatrix m = code == null ? null : new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) img.setRGB(x, y, m != null && m.get(x, y) ? 0 : 0xffffff);
            shadowOf(qr).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("code" + code + ".png", img))));
            // Polls for up to 50 waits of 100 ms, about 5 seconds, until decoding finishes the
            // scanner.
            for (int i = 0; i < 50 && !qr.isFinishing(); i++) AppRun.idle(100);
            assertTrue(qr.isFinishing());
            // The scanner's result code and intent are handed to the query screen as the platform
            // would return them for the original request.
            shadowOf(query).receiveResult(scan.intent, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
            if (code == null) {
                assertEquals("扫描不到证书", toast());
                assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
                // A failed scan finishes the scanner, so a fresh one is launched for the second
                // pass.
                qr = AppRun.launch(CertificateQrActivity.class, scan.intent);
            }
        }
        Activity result = AppRun.next(query);
        assertTrue(result instanceof CertificateQueryResultActivity);
        AppRun.idle(1500);
        layout(result);
        assertEquals("GTC20260002", text(result, R.id.tv_query_num));
        assertEquals("翡翠（A货）挂件", text(row(result.findViewById(R.id.rv_query_results), 0), R.id.tv_query_result_content));

        // the camera (a device here) hands a decoded code back the other way
        qr = AppRun.launch(CertificateQrActivity.class, scan.intent);
        ((CertificateQrActivity) qr).onResultCallback("GTC20260003");
        // onResultCallback receives decoded text as the live camera path would; the scanner
        // finishes with it, and the query screen passes the code on as the result screen's content
        // extra.
        shadowOf(query).receiveResult(scan.intent, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        result = AppRun.next(query);
        assertTrue(result instanceof CertificateQueryResultActivity);
        assertEquals("GTC20260003", result.getIntent().getStringExtra("content"));
    }

    @Test
    public void reportOpensFromEachOfItsThreePlaces() throws Exception {
        Backend b = AppRun.backend();
        Activity home = identifyTab("13900001506");
        // Three different views on the tab open the same report screen, each passing the full
        // image URL built from b.url and live_settings authen_img.
        for (int id : new int[]{R.id.identify_report, R.id.iv_more, R.id.limit3}) {
            Activity report = tapOpen(home, page(home, IdentifyFragment.class).findViewById(id));
            assertTrue(report instanceof IdentifyReportActivity);
            assertEquals(b.url + b.db.getAsJsonObject("live_settings").get("authen_img").getAsString(), report.getIntent().getStringExtra("authen_num"));
            AppRun.idle(1000);
            // A drawable in the image view after the wait shows that the image was loaded.
            assertNotNull(((ImageView) report.findViewById(R.id.iv_content)).getDrawable());
        }
    }

    @Test
    public void onlineIdentificationChatsThenTheUserRatesTheService() throws Exception {
        String mobile = "13900001507";
        Backend b = AppRun.backend();
        Activity home = identifyTab(mobile);
        View online = page(home, IdentifyFragment.class).findViewById(R.id.identify_search_online);
        // with no service account on duty the app says so
        JsonObject duty = rows(b, "services", x -> num(x, "home") == 1).get(0);
        // With no services row flagged home = 1, the entry shows a toast and opens nothing; the
        // flag is restored in finally even if a check fails.
        duty.addProperty("home", 0);
        try {
            AppRun.click(online);
            AppRun.idle(1000);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            assertEquals("客服不存在", toast());
        } finally {
            duty.addProperty("home", 1);
        }
        Activity chat = tapOpen(home, online);
        assertTrue(chat instanceof ChatIdentifyActivity);
        // users index 1 is the service account, and the chat must target its im_account.
        JsonObject kefu = b.db.getAsJsonArray("users").get(1).getAsJsonObject();
        assertEquals(kefu.get("im_account").getAsString(), ((ChatInfo) chat.getIntent().getSerializableExtra("CHAT_INFO")).getId());

        // the service sends a rating card; the user taps it
        String me = TIMManager.getInstance().getLoginUser();
        // A custom message with desc evaluate and a JSON id and type, sent from the service
        // account to the logged-in user, is what puts the rating card in the chat.
        TIMManager.sendAs(kefu.get("im_account").getAsString(), TIMConversationType.C2C, me, custom("evaluate", "{'id':'ev-1507','type':1}".replace('\'', '"')));
        AppRun.idle(500);
        layout(chat);
        Activity rate = tapOpen(chat, chat.findViewById(R.id.tv_evaluate_status));
        assertTrue(rate instanceof ServiceEvaluateActivity);
        View submit = rate.findViewById(R.id.btn_submit);
        // Submit stays disabled until all four rating bars have been touched; the loop checks it
        // turns on only after the last one.
        assertFalse(submit.isEnabled());
        ViewGroup tags = rate.findViewById(R.id.tl_issue_tag);
        assertEquals(b.db.getAsJsonArray("appraiser_labels").size(), tags.getChildCount());
        int[] bars = {R.id.sb_service, R.id.sb_expertise, R.id.sb_efficiency, R.id.sb_attitude};
        for (int i = 0; i < bars.length; i++) {
            View bar = rate.findViewById(bars[i]);
            long t = SystemClock.uptimeMillis();
            // A touch at 90% of the width gives 5 stars and one at 50% gives 3, matching the
            // stored service 5, professional 3, reply 5 and temper 5.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * (i == 1 ? 0.5f : 0.9f), 5, 0));
            assertEquals(i == bars.length - 1, submit.isEnabled());
        }
        // The tags at positions 0 and 2 are stored as service_label 1,3.
        AppRun.click(tags.getChildAt(0));
        AppRun.click(tags.getChildAt(2));
        AppRun.click(submit);
        // Stars and tags alone are refused while the text is empty.
        assertEquals("评论内容不能为空", toast());
        ((EditText) rate.findViewById(R.id.et_content)).setText("讲得很细，很耐心");
        AppRun.click(submit);
        AppRun.idle(1000);
        assertEquals(View.VISIBLE, rate.findViewById(R.id.ll_evaluate_success).getVisibility());
        JsonObject c = rows(b, "service_comments", x -> x.get("evaluate_id").getAsString().equals("ev-1507")).get(0);
        assertEquals(uid(b, mobile), num(c, "user_id"));
        // Joining the fields into one string checks service_id 2, all four stars, the contents and
        // the labels in a single comparison.
        assertEquals("2 5 3 5 5 讲得很细，很耐心 1,3", num(c, "service_id") + " " + num(c, "service_star") + " " + num(c, "peofessional_star") + " "
                + num(c, "reply_star") + " " + num(c, "service_temper") + " " + c.get("contents").getAsString() + " " + c.get("service_label").getAsString());

        // the rating is shown in the chat; the card can't be rated twice
        layout(chat);
        // The submitted text shows up back in the chat; a second tap on the card then only toasts
        // and opens no screen.
        assertNotNull(byText(chat.getWindow().getDecorView(), "讲得很细，很耐心"));
        AppRun.click(chat.findViewById(R.id.tv_evaluate_status));
        AppRun.idle(1000);
        assertEquals("您已经评价过了", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void appraiserPageShowsProfileTagsAndComments() throws Exception {
        String mobile = "13900001510";
        Backend b = AppRun.backend();
        Activity chat = chat(mobile);
        // A comment by this user for service 2, with star 3 and labels 2,4, is added so the page's
        // counts include a known row.
        JsonArray comments = b.db.getAsJsonArray("service_comments");
        comments.add(json("{'service_comment_id':15100,'evaluate_id':'ev-1510','service_id':2,'user_id':" + uid(b, mobile) + ",'service_star':3,"
                + "'peofessional_star':4,'reply_star':4,'service_temper':4,'contents':'还不错','service_label':'2,4','create_time':'2026-12-18 10:00:00'}"));
        try {
            Activity appraiser = tapOpen(chat, byText(chat.getWindow().getDecorView(), "评价"));
            assertTrue(appraiser instanceof AppraiserEvaluateActivity);
            assertEquals("客服小美", text(appraiser, R.id.tv_name));
            assertEquals("服务次数 : 1286", text(appraiser, R.id.tv_service_num));
            List<JsonObject> all = rows(b, "service_comments", x -> num(x, "service_id") == 2);
            // Satisfaction counts comments with service_star 4 or more and uses integer division,
            // so 2 good out of 3 reads 66%.
            long good = all.stream().filter(x -> num(x, "service_star") >= 4).count();
            assertEquals("满意度 : " + good * 100 / all.size() + "%", text(appraiser, R.id.tv_satisfaction));
            assertEquals("全部评价(" + all.size() + ")", text(appraiser, R.id.tv_all_evaluate));
            RecyclerView list = appraiser.findViewById(R.id.rl);
            assertEquals(all.size(), count(list));
            assertEquals("还不错", text(row(list, 0), R.id.tv_content));
            ViewGroup tags = appraiser.findViewById(R.id.tl_evaluate_tag);
            assertEquals(b.db.getAsJsonArray("appraiser_labels").size(), tags.getChildCount());
            // Commas are added around each label list so ,4, matches label 4 alone and not 14; the
            // fourth tag shows that count with two spaces on each side.
            long chosen = all.stream().filter(x -> ("," + x.get("service_label").getAsString() + ",").contains(",4,")).count();
            assertEquals("讲解耐心  " + chosen + "  ", ((TextView) tags.getChildAt(3)).getText().toString());
        } finally {
            drop(comments, x -> num(x, "service_comment_id") == 15100);
        }
    }

    @Test
    public void identifyResultFromTheIdentifyMessages() throws Exception {
        String mobile = "13900001508";
        Backend b = AppRun.backend();
        Activity home = AppRun.loginAs(mobile);
        // the appraiser has answered the user's identification (the test's own, a copy of the seed's answered one)
        JsonObject done = rows(b, "identifications", x -> num(x, "authen_type") == 3 && num(x, "authen_channel") == 1).get(0).deepCopy();
        // A deep copy of the first answered (authen_type 3) image identification is given this
        // user and id 15080, so the seed row stays unchanged and the copy is the one opened.
        done.addProperty("user_id", uid(b, mobile));
        done.addProperty("authentication_id", 15080);
        done.addProperty("authen_man_suggest", "种水不错，可以放心佩戴");
        JsonArray all = b.db.getAsJsonArray("identifications");
        all.add(done);
        try {
            // ll_4 is the bottom-bar entry that leads to the identify message list used here.
            AppRun.click(home.findViewById(R.id.ll_4));
            AppRun.idle(1500);
            Activity list = tapOpen(home, home.findViewById(R.id.ll_message_identify));
            // Each message row nests its own list, and its first item opens the result screen.
            RecyclerView items = row(list.findViewById(R.id.rl), 0).findViewById(R.id.rl_item);
            Activity result = tapOpen(list, row(items, 0));
            assertTrue(result instanceof IdentifyResultActivity);
            assertEquals("翡翠-手镯", text(result, R.id.tv_classify));
            assertEquals("直播间", text(result, R.id.tv_buy_channel));
            assertEquals(done.get("description").getAsString(), text(result, R.id.tv_describtion));
            assertEquals(View.VISIBLE, result.findViewById(R.id.l_identify_report).getVisibility());
            assertEquals("种水不错，可以放心佩戴", text(result, R.id.tv_suggestion));
            RecyclerView questions = result.findViewById(R.id.rv_questions), imgs = result.findViewById(R.id.rv_img_list);
            // One question row per authen_report entry of the copy; the copy carries 3 pictures.
            assertEquals(done.getAsJsonArray("authen_report").size(), count(questions));
            assertEquals(3, count(imgs));
            AppRun.click(row(imgs, 1));
            AppRun.idle(300);
            assertEquals(1, viewer(result).getCurrentItem());
            result.onBackPressed();
            assertNull(viewer(result));

            // the refresh button reloads it
            done.addProperty("authen_man_suggest", "建议配一张国检证书");
            // done is the live row in the table, so its new suggestion is what the reload fetches.
            AppRun.click(((ViewGroup) result.findViewById(R.id.ll_nav_right)).getChildAt(0));
            AppRun.idle(1000);
            assertEquals("建议配一张国检证书", text(result, R.id.tv_suggestion));
        } finally {
            // Removes only the copy by its id, leaving the seed intact.
            drop(all, x -> num(x, "authentication_id") == 15080);
        }
    }

    @Test
    public void goodsEvaluationRowsShowTheirPicturesAndCountViews() throws Exception {
        String mobile = "13900001509";
        Backend b = AppRun.backend();
        Activity home = AppRun.loginAs(mobile);
        int me = uid(b, mobile);
        JsonArray evaluations = b.db.getAsJsonArray("evaluations");
        // Each entry is an id, the content, a video path (empty for none) and a picture count; the
        // last row has a video plus 5 pictures.
        String[][] own = {{"15091", "两张图", "", "2"}, {"15092", "四张图", "", "4"}, {"15093", "视频加五张图", "/files/seed-1.mp4", "5"}};
        for (String[] e : own) {
            JsonObject o = json("{'order_evaluate_id':" + e[0] + ",'user_id':" + me + ",'order_item_id':0,'goods_id':3,'overall_evaluate':3,'goods_evaluate':4,"
                    + "'evaluate_content':'" + e[1] + "','evaluate_video':'" + e[2] + "','is_anonymity':0,'comment_label':'','watch_num':0,'create_time':'2026-12-01 10:00:00'}");
            JsonArray pics = new JsonArray();
            // Picture paths seed-1 to seed-n are generated up to the given count.
            for (int i = 0; i < Integer.parseInt(e[3]); i++) pics.add("/files/seed-" + (i + 1) + ".png");
            o.add("evaluate_pic", pics);
            evaluations.add(o);
        }
        try {
            AppRun.idle(800);
            // The wait lets the home fragment load before its search entry is tapped.
            Activity search = tapOpen(home, page(home, HomeFragment.class).findViewById(R.id.home_search));
            ((EditText) search.findViewById(R.id.message_search)).setText("观音");
            AppRun.click(search.findViewById(R.id.iv_search));
            AppRun.idle(1500);
            // The first search hit's image opens the goods page, and its more link opens the full
            // review list.
            Activity goods = tapOpen(search, row(search.findViewById(R.id.rl), 0).findViewById(R.id.iv_goods_img));
            Activity reviews = tapOpen(goods, goods.findViewById(R.id.tv_more));
            RecyclerView list = reviews.findViewById(R.id.rl);
            // Rows are found by their content text because the test does not fix their order in
            // the list.
            ViewGroup two = rowWith(list, "两张图").findViewById(R.id.rl_img), four = rowWith(list, "四张图").findViewById(R.id.rl_img);
            ViewGroup six = rowWith(list, "视频加五张图").findViewById(R.id.rl_img);
            // Two pictures show as two children of ll; four show a +1 badge; video plus five
            // pictures split into two groups, the second holding three pictures, with the play
            // icon on the first cell of the first group.
            assertEquals(2, ((ViewGroup) two.findViewById(R.id.ll)).getChildCount());
            assertEquals("+1", text(four, R.id.tv_num));
            assertEquals(2, six.getChildCount());
            assertEquals(3, ((ViewGroup) six.getChildAt(1)).getChildCount());
            assertEquals(View.VISIBLE, ((ViewGroup) six.getChildAt(0)).getChildAt(0).findViewById(R.id.iv_play).getVisibility());

            // a picture: the viewer opens at it and the review's view count goes up; the video plays
            AppRun.click(four.findViewById(R.id.iv_2));
            // Tapping the second picture of the four-picture row opens a 4-image viewer at index 1
            // and raises that review's watch_num from 0 to 1.
            AppRun.idle(800);
            assertEquals(4, viewer(reviews).getAdapter().getCount());
            assertEquals(1, viewer(reviews).getCurrentItem());
            assertEquals(1, num(rows(b, "evaluations", x -> num(x, "order_evaluate_id") == 15092).get(0), "watch_num"));
            reviews.onBackPressed();
            assertFalse(reviews.isFinishing());
            // The first picture of the second group opens at index 2 of 5, because two pictures
            // come before it in the first group.
            AppRun.click(((ViewGroup) six.getChildAt(1)).getChildAt(0));
            AppRun.idle(800);
            assertEquals(5, viewer(reviews).getAdapter().getCount());
            assertEquals(2, viewer(reviews).getCurrentItem());
            reviews.onBackPressed();
            // The video cell starts a player with the full URL; after one picture tap and this
            // one, the review's watch_num is 2.
            AppRun.click(((ViewGroup) six.getChildAt(0)).getChildAt(0));
            AppRun.idle(800);
            Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(b.url + "/files/seed-1.mp4", video.getStringExtra("url"));
            assertEquals(2, num(rows(b, "evaluations", x -> num(x, "order_evaluate_id") == 15093).get(0), "watch_num"));
        } finally {
            // Dropping by user id removes the three added reviews.
            drop(evaluations, x -> num(x, "user_id") == me);
        }
    }
}
