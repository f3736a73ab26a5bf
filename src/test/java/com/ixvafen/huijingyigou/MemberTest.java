/*
 * Robolectric tests that log in as a seeded account, open the 我的 tab of MainActivity and follow
 * its tiles to the screens they start. They check the texts each screen shows once its data has
 * arrived. Screens are driven through the AppTestBase helpers, and the helpers here lay lists out
 * and read their rows. Most tests start with myTab, which returns only after the profile has been
 * bound. A click queues a started intent that follow or nextIntent then takes from the launching
 * screen. Some tests change stored records, such as a collection or a withdrawal, then open a
 * fresh screen to see the new state.
 */
package com.ixvafen.huijingyigou;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.huijingyigou.activity.GoodDetailActivity;
import com.ixvafen.huijingyigou.activity.GuanzhuActivity;
import com.ixvafen.huijingyigou.activity.HH5Activity;
import com.ixvafen.huijingyigou.activity.JifenActivity;
import com.ixvafen.huijingyigou.activity.LabelGoodActivity;
import com.ixvafen.huijingyigou.activity.MainActivity;
import com.ixvafen.huijingyigou.activity.QianbaoActivity;
import com.ixvafen.huijingyigou.activity.TeamActivity;
import com.ixvafen.huijingyigou.activity.TixianActivity;
import com.ixvafen.huijingyigou.activity.VipActivity;
import com.ixvafen.huijingyigou.activity.YaoqingHaoyouActivity;
import com.ixvafen.huijingyigou.activity.YouhuiquanActivity;
import com.ixvafen.huijingyigou.fragment.MyNewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 45-46, 49-56: the member centre and the screens it opens. */
public class MemberTest extends AppTestBase {

    /** Logs in and opens the 我的 tab (MainActivity index 3) once its data has arrived. */
    private static MainActivity myTab(String tel) {
        // The login must come before the launch so the tab opens with a session.
        loginAs(tel);
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("index", 3));
        // Clears the intents already queued on this screen, so a later nextIntent(main) or
        // follow(main, ...) sees only the screen a tile click started.
        drain(main);
        View id = main.findViewById(R.id.tv_id);
        // The ID text is the signal that the profile request has answered, so the counts and
        // balances the tests assert on are already bound.
        waitFor(() -> ((android.widget.TextView) id).getText().length() > 0);
        return main;
    }

    /** Forgets the screens opened so far (the login opens MainActivity). */
    private static void drain(android.app.Activity a) {
        // Each getNextStartedActivity call removes one queued intent. The loop ends when none are
        // left, and idles between calls so posted work that starts another screen is flushed too.
        while (shadowOf(a).getNextStartedActivity() != null) {
            idle();
        }
    }

    /** Like waitFor, but also lets the clock run, for screens that show data after a delay. */
    private static void waitClock(Callable<Boolean> condition) throws Exception {
        // At most 300 rounds of 50 ms of looper time plus 20 ms of real sleep, which is 15 s of
        // clock and about 6 s of wall time, before the AssertionError.
        for (int i = 0; i < 300; i++) {
            // Advances the paused main looper's clock, so delayed posts run; plain waitFor is used
            // where nothing waits on a delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            // The real sleep gives background threads time to answer and post their results to the
            // main looper.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    private static MyNewFragment fragment(MainActivity main) {
        // Looks the member fragment up by the tag "tab3". It is null if nothing was added under
        // that tag, so call it only on a MainActivity opened at index 3.
        return (MyNewFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
    }

    /** Lays the list out so its rows exist as views, and returns the texts of all rows. */
    private static String rows(RecyclerView rv) {
        // A fixed 1080×5000 size makes the RecyclerView create views for every row that fits. Rows
        // past 5000 px would get no view and be missing from the returned text.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return visibleTexts(rv);
    }

    private static View row(RecyclerView rv, int position) {
        rows(rv);
        // findViewHolderForAdapterPosition gives null for a row without a laid-out view, so a
        // position outside the laid-out rows ends in a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView rv) {
        // Zero while no adapter is set, so a waitFor on a count can run before the screen attaches
        // its list.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * The seeded member's profile: nickname, ID, counts, balance, points and VIP expiry with the
     * renew label. Tapping the first of three footprints starts a screen for productId "2".
     */
    @Test
    public void personalCentreShowsProfileCountsAndFootprints() {
        MainActivity main = myTab(SHOPPER_TEL);
        View v = fragment(main).getView();
        assertEquals("李小惠", text(v, R.id.tv_nickname));
        assertEquals("ID 2", text(v, R.id.tv_id));
        assertEquals("2", text(v, R.id.tv_shoucang));
        assertEquals("1", text(v, R.id.tv_guanzhu));
        assertEquals("1", text(v, R.id.tv_fenxiang));
        assertEquals("3", text(v, R.id.tv_jifen));
        assertEquals("3119.00", text(v, R.id.tv_money));
        assertEquals("2031", text(v, R.id.tv_youhuiquan_num));
        assertEquals("2030-06-30到期", text(v, R.id.tv_vip_time));
        assertEquals("续费", text(v, R.id.tv_kaitong));
        RecyclerView zuji = v.findViewById(R.id.recycle_view_zuji);
        // Footprints come with their own load, so the wait in myTab does not cover them.
        waitFor(() -> count(zuji) == 3);
        assertTrue(rows(zuji).startsWith("足金古法手镯"));
        click(row(zuji, 0));
        assertEquals("2", nextIntent(main).getStringExtra("productId"));
    }

    /**
     * Follows and collects good 4 from its detail screen, checks that each of four tiles opens
     * GuanzhuActivity with its heading and the expected first row, then deletes the new
     * collection.
     */
    @Test
    public void recordsMadeOnAGoodShowInTheirListsAndDeleteRemovesThem() {
        MainActivity main = myTab(SHOPPER_TEL);
        GoodDetailActivity detail = launch(GoodDetailActivity.class, new Intent().putExtra("productId", "4"));
        android.widget.TextView follow = detail.findViewById(R.id.tv_guanzhu);
        // Waiting for the unfollowed label means the follow state has loaded, so the click toggles
        // from a known state.
        waitFor(() -> "+关注".contentEquals(follow.getText()));
        click(follow);
        waitFor(() -> "已关注".contentEquals(follow.getText()));
        ImageView collect = detail.findViewById(R.id.iv_shoucang);
        click(collect);
        // getCreatedFromResId tells which drawable the ImageView now shows; yishoucang appears
        // once the collect request has answered.
        waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.yishoucang);

        // tiles[i] goes with ids[i]: the heading, then the name that must open the list. The share
        // list starts with another good because good 4 is never shared here.
        String[][] tiles = {{"我的收藏", "足金素圈戒指"}, {"我的关注", "足金素圈戒指"},
                {"我的分享", "明前西湖龙井"}, {"我的足迹", "足金素圈戒指"}};
        int[] ids = {R.id.ll_shoucang, R.id.ll_guanzhu, R.id.ll_fenxiang, R.id.rl_zuji};
        View my = fragment(main).getView();
        for (int i = 0; i < ids.length; i++) {
            click(my.findViewById(ids[i]));
            GuanzhuActivity list = follow(main, GuanzhuActivity.class);
            assertEquals(tiles[i][0], text(list.getWindow().getDecorView(), R.id.tv_head));
            // Only "more than zero" is awaited, since each list holds seeded rows besides the new
            // one.
            waitFor(() -> count(list.recyclerView) > 0);
            assertTrue(rows(list.recyclerView).startsWith(tiles[i][1]));
        }

        click(my.findViewById(R.id.ll_shoucang));
        GuanzhuActivity collected = follow(main, GuanzhuActivity.class);
        // Two seeded collections plus good 4 make 3 rows.
        waitFor(() -> count(collected.recyclerView) == 3);
        // The first tv_edit tap starts selection, the row tap marks good 4 (newest, row 0), and
        // the second tv_edit tap deletes what is marked.
        click(collected, R.id.tv_edit);
        click(row(collected.recyclerView, 0));
        click(collected, R.id.tv_edit);
        // After deleting, the button reads 管理 again and the list is back to the 2 seeded rows.
        waitFor(() -> "管理".contentEquals(((android.widget.TextView) collected.findViewById(R.id.tv_edit)).getText())
                && count(collected.recyclerView) == 2);
        assertFalse(rows(collected.recyclerView).contains("足金素圈戒指"));
        // A new MainActivity reloads the profile, so the collection count must fall back from 3 to
        // 2 as stored, not just on the list screen.
        MainActivity again = launch(MainActivity.class, new Intent().putExtra("index", 3));
        waitFor(() -> "2".equals(text(fragment(again).getView(), R.id.tv_shoucang)));
    }

    /**
     * Two tv_edit taps with no row marked must only toast. The reload still finds both rows of the
     * type "1" list, so nothing was deleted.
     */
    @Test
    public void deleteWithNothingChosenIsRefused() {
        loginAs(SHOPPER_TEL);
        GuanzhuActivity list = launch(GuanzhuActivity.class, new Intent().putExtra("type", "1"));
        waitFor(() -> count(list.recyclerView) == 2);
        click(list, R.id.tv_edit);
        click(list, R.id.tv_edit);
        assertEquals("至少选择一条记录", toast());
        list.requestDataRefresh();
        waitFor(() -> count(list.recyclerView) == 2);
    }

    /**
     * An account without membership: the tab shows no expiry, the first of two plans is priced
     * ￥199, and picking row 1 switches to ￥69. Buying leads to LabelGoodActivity listing both
     * membership goods.
     */
    @Test
    public void vipPagePlansLeadNonMemberToMembershipGoods() {
        MainActivity main = myTab("13700000003");
        View my = fragment(main).getView();
        assertEquals("暂未开通会员", text(my, R.id.tv_vip_time));
        click(my.findViewById(R.id.tv_kaitong));
        VipActivity vip = follow(main, VipActivity.class);
        RecyclerView plans = vip.findViewById(R.id.recycle_view);
        waitFor(() -> count(plans) == 2);
        // The end-time text is awaited as a sign that the membership state has loaded before
        // prices are read.
        waitFor(() -> "暂未开通会员".equals(text(vip.getWindow().getDecorView(), R.id.tv_end_time)));
        assertEquals("￥199", text(vip.getWindow().getDecorView(), R.id.tv_money));
        assertTrue(rows(plans).contains("VIP会员季卡"));
        click(row(plans, 1));
        assertEquals("￥69", text(vip.getWindow().getDecorView(), R.id.tv_money));
        click(vip, R.id.tv_buy);
        LabelGoodActivity goods = follow(vip, LabelGoodActivity.class);
        waitFor(() -> count(goods.recyclerView) == 2);
        String texts = rows(goods.recyclerView);
        assertTrue(texts.contains("惠京VIP会员年卡"));
        assertTrue(texts.contains("惠京VIP会员季卡"));
    }

    /**
     * For a current member the buy button only toasts the expiry. drain runs first so the
     * assertNull sees only what the click started.
     */
    @Test
    public void vipPageRefusesBuyingForACurrentMember() {
        loginAs(SHOPPER_TEL);
        VipActivity vip = launch(VipActivity.class);
        waitFor(() -> "2030-06-30到期".equals(text(vip.getWindow().getDecorView(), R.id.tv_end_time)));
        drain(vip);
        click(vip, R.id.tv_buy);
        assertEquals("您已开通会员，2030-06-30到期", toast());
        assertNull(shadowOf(vip).getNextStartedActivity());
    }

    /**
     * Coupons by status. Unused ones are shown first (3 rows), tab 1 holds 1 coupon, and the use
     * button of an unused coupon starts MainActivity on tab index 1 and finishes the coupon
     * screen.
     */
    @Test
    public void couponsListByStatusAndUseLeadsToItsPlace() throws Exception {
        MainActivity main = myTab(SHOPPER_TEL);
        click(fragment(main).getView().findViewById(R.id.ll_youhuiquanguanli));
        YouhuiquanActivity coupons = follow(main, YouhuiquanActivity.class);
        RecyclerView rv = coupons.findViewById(R.id.recycle_view);
        // waitClock rather than waitFor, because this list fills only after a delay on the looper
        // clock.
        waitClock(() -> count(rv) == 3);
        String unused = rows(rv);
        assertTrue(unused.contains("满1000减100"));
        assertTrue(unused.contains("会员续费立减20"));
        assertFalse(unused.contains("满200减20"));

        TabLayout tabs = coupons.findViewById(R.id.tabLayout);
        // Selecting a tab reloads the list for that status, so the count moves from 3 to 1 and
        // back.
        tabs.getTabAt(1).select();
        waitClock(() -> count(rv) == 1);
        assertTrue(rows(rv).contains("满200减20"));

        tabs.getTabAt(0).select();
        waitClock(() -> count(rv) == 3);
        View use = row(rv, 0).findViewById(R.id.tv_lijishiyong);
        assertEquals(View.VISIBLE, use.getVisibility());
        click(use);
        Intent next = nextIntent(coupons);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("index", -1));
        assertTrue(coupons.isFinishing());
    }

    /**
     * The ll_youhuiquan tile opens JifenActivity. Its balance, 2031, matches tv_youhuiquan_num on
     * the tab, and its five records list the newest first.
     */
    @Test
    public void pointsRecordsShowBalanceAndHistory() {
        MainActivity main = myTab(SHOPPER_TEL);
        click(fragment(main).getView().findViewById(R.id.ll_youhuiquan));
        JifenActivity points = follow(main, JifenActivity.class);
        assertEquals("2031", text(points.getWindow().getDecorView(), R.id.tv_point));
        RecyclerView rv = points.findViewById(R.id.recycle_view);
        waitFor(() -> count(rv) == 5);
        String texts = rows(rv);
        // Passing the texts as the message shows the whole list when the check fails.
        assertTrue(texts, texts.startsWith("购物赠送积分"));
        assertTrue(texts.contains("+27"));
        assertTrue(texts.contains("订单抵扣"));
        assertTrue(texts.contains("-200"));
        assertTrue(texts.contains("注册赠送积分"));
    }

    /**
     * Wallet totals and four records. 155.50 is the sum of the two referral incomes shown, 119.00
     * + 36.50, and the available 3119.00 matches tv_money on the tab.
     */
    @Test
    public void walletShowsTotalsAndRecords() {
        MainActivity main = myTab(SHOPPER_TEL);
        click(fragment(main).getView().findViewById(R.id.ll_tequan));
        QianbaoActivity wallet = follow(main, QianbaoActivity.class);
        waitFor(() -> count(wallet.recyclerView) == 4);
        View v = wallet.getWindow().getDecorView();
        assertEquals("累计收益 155.50", text(v, R.id.tv_leijishouyi));
        assertEquals("3119.00", text(v, R.id.tv_money_ke));
        assertEquals("100.00", text(v, R.id.tv_money_dai));
        assertEquals("200.00", text(v, R.id.tv_money_yi));
        String texts = rows(wallet.recyclerView);
        assertTrue(texts.contains("推荐收益（孙阿姨的订单）"));
        assertTrue(texts.contains("+119.00"));
        assertTrue(texts.contains("推荐收益（张小新）"));
        assertTrue(texts.contains("+36.50"));
        assertTrue(texts.contains("-200.00"));
        click(wallet, R.id.tv_tixian);
        follow(wallet, TixianActivity.class);
    }

    /**
     * Fills every field of the form, so the calls differ only in the amount.
     */
    private static void fillWithdrawal(TixianActivity form, String amount) {
        type(form, R.id.et_money, amount);
        type(form, R.id.et_realname, "李小惠");
        type(form, R.id.et_tel, SHOPPER_TEL);
        type(form, R.id.et_card_number, "310101199001011234");
        type(form, R.id.et_cardno, "6222020200001234");
        type(form, R.id.et_bankname, "工商银行");
    }

    /**
     * Withdrawing 500 moves it from available to pending: 3119.00 − 500 = 2619.00 and 100.00 + 500
     * = 600.00. The new record, the fifth, comes first and names the bank and the last four digits
     * of the card number.
     */
    @Test
    public void withdrawalIsRecordedInTheWallet() {
        MainActivity main = myTab(SHOPPER_TEL);
        click(fragment(main).getView().findViewById(R.id.ll_shouyitixian));
        TixianActivity form = follow(main, TixianActivity.class);
        // The form shows the available balance once loaded, so the amount is checked against a
        // known 3119.00.
        waitFor(() -> "3119.00".equals(text(form.getWindow().getDecorView(), R.id.tv_jinrishouyi)));
        fillWithdrawal(form, "500");
        click(form, R.id.tv_tixian);
        waitFor(form::isFinishing);
        assertEquals("已提交申请", toast());

        QianbaoActivity wallet = launch(QianbaoActivity.class);
        waitFor(() -> count(wallet.recyclerView) == 5);
        View v = wallet.getWindow().getDecorView();
        assertEquals("2619.00", text(v, R.id.tv_money_ke));
        assertEquals("600.00", text(v, R.id.tv_money_dai));
        assertTrue(rows(wallet.recyclerView).startsWith("提现到工商银行(尾号1234)"));
    }

    /**
     * An empty amount is refused at once. 5000 (above 3119.00) and 10000000000 (above the int
     * range of 2147483647) are refused after the balance check. A reopened form still shows the
     * full balance.
     */
    @Test
    public void withdrawalOfNothingOrTooMuchIsRefused() {
        loginAs(SHOPPER_TEL);
        TixianActivity form = launch(TixianActivity.class);
        fillWithdrawal(form, "");
        click(form, R.id.tv_tixian);
        // Asserted without waiting, so this check must toast on the click itself.
        assertEquals("请输入提现金额", toast());
        fillWithdrawal(form, "5000");
        click(form, R.id.tv_tixian);
        waitFor(() -> "可提现余额不足".equals(toast()));
        // toast() reads the latest toast, and the next expected text is the same one. Without the
        // reset the wait would pass on the earlier toast.
        ShadowToast.reset();
        fillWithdrawal(form, "10000000000");
        click(form, R.id.tv_tixian);
        waitFor(() -> "可提现余额不足".equals(toast()));
        assertFalse(form.isFinishing());
        TixianActivity again = launch(TixianActivity.class);
        waitFor(() -> "3119.00".equals(text(again.getWindow().getDecorView(), R.id.tv_jinrishouyi)));
    }

    /**
     * The form must become collectable after destroy, even though its data request has answered.
     * The loop tries up to 20 collections, about 1 s, before the assertion.
     */
    @Test
    public void closedWithdrawalFormIsNotKeptByItsAnsweredRequest() throws Exception {
        loginAs(SHOPPER_TEL);
        // Kept in its own method so no local in this frame holds the activity strongly.
        WeakReference<TixianActivity> form = openAndClose();
        for (int i = 0; i < 20 && form.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(form.get());
    }

    /** Opens the withdrawal form (outside launch, which keeps its screens), waits for its data, closes it. */
    private static WeakReference<TixianActivity> openAndClose() {
        ActivityController<TixianActivity> c = Robolectric.buildActivity(TixianActivity.class).setup();
        View v = c.get().getWindow().getDecorView();
        // Waiting for the balance ensures the request has answered before the form is closed.
        waitFor(() -> "3119.00".equals(text(v, R.id.tv_jinrishouyi)));
        // Runs the full teardown. The weak reference is taken afterwards, and the controller goes
        // out of scope on return.
        c.pause().stop().destroy();
        return new WeakReference<>(c.get());
    }

    /**
     * Team counts per referral kind: 2 + 1 + 1 gives the total of 4. Each tab title carries its
     * count, and the member and merchant pages list the matching accounts.
     */
    @Test
    public void teamShowsReferralsByKind() {
        MainActivity main = myTab(SHOPPER_TEL);
        click(fragment(main).getView().findViewById(R.id.ll_wodetuandui));
        TeamActivity team = follow(main, TeamActivity.class);
        TabLayout tabs = team.findViewById(R.id.tabLayout);
        waitFor(() -> tabs.getTabCount() == 3);
        View v = team.getWindow().getDecorView();
        assertEquals("李小惠", text(v, R.id.tv_nickname));
        assertEquals("4", text(v, R.id.tv_zongrenshu));
        assertEquals("推荐会员(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("推荐门店(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("推荐商家(1)", tabs.getTabAt(2).getText().toString());

        ViewPager pager = team.findViewById(R.id.viewpager);
        RecyclerView members = pagerList(pager, 0);
        waitFor(() -> count(members) == 2);
        String texts = rows(members);
        assertTrue(texts.contains("13700000003"));
        assertTrue(texts.contains("13400000006"));
        tabs.getTabAt(2).select();
        // Lets the pager switch pages and create the page fragment before current item and page
        // views are read.
        idle();
        assertEquals(2, pager.getCurrentItem());
        RecyclerView merchants = pagerList(pager, 2);
        waitFor(() -> count(merchants) == 1);
        assertTrue(rows(merchants).contains("13500000005"));
    }

    /**
     * Works only if getItem returns the fragment the pager attached; a fragment made anew would
     * never get a view and the wait would time out.
     */
    private static RecyclerView pagerList(ViewPager pager, int page) {
        androidx.fragment.app.Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        waitFor(() -> f.getView() != null);
        return f.getView().findViewById(R.id.recycle_view);
    }

    /**
     * Waits for the QR image, then grants storage write so saving needs no prompt. The toast
     * carries the saved path after the 已保存到 prefix, and the file must exist and be non-empty.
     */
    @Test
    public void inviteShowsQrPosterAndSavesIt() {
        MainActivity main = myTab(SHOPPER_TEL);
        click(fragment(main).getView().findViewById(R.id.ll_yaoqinghaoyou));
        YaoqingHaoyouActivity invite = follow(main, YaoqingHaoyouActivity.class);
        ImageView qr = invite.findViewById(R.id.iv_qr);
        waitFor(() -> qr.getDrawable() != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(invite, R.id.tv_save);
        String shown = toast();
        assertNotNull(shown);
        assertTrue(shown, shown.startsWith("已保存到"));
        File file = new File(shown.substring("已保存到".length()));
        assertTrue(file.isFile());
        assertTrue(file.length() > 0);
    }

    /**
     * The partner tile must pass the logged-in user's agent_url as "url", and HH5Activity must
     * load exactly that address in the WebView under fl_content.
     */
    @Test
    public void partnerPageLoadsTheMembersAgentUrl() {
        MainActivity main = myTab(SHOPPER_TEL);
        String url = user().agent_url;
        assertNotNull(url);
        click(fragment(main).getView().findViewById(R.id.ll_hehuoren));
        Intent next = nextIntent(main);
        assertEquals(url, next.getStringExtra("url"));
        HH5Activity page = launch(HH5Activity.class, next);
        WebView web = findWebView(page.findViewById(R.id.fl_content));
        assertNotNull(web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
