/*
 * Robolectric tests of the shopper's orders and after-sales requests on seeded orders, logged in
 * before each test. Screens are reached from tiles via follow, or launched with an "index" or
 * "orderId" extra. The helpers wait for a status text, or for a list page's loading view to be
 * hidden, before anything is read. The assertions compare visible texts joined by newlines, with
 * each list row ended by "|", so they match exact runs of labels. Tests that change an order
 * (cancel, confirm, apply, revoke, tracking number) check the result by opening a fresh detail
 * screen.
 */
package com.ixvafen.huijingyigou;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.contrarywind.view.WheelView;
import com.ixvafen.huijingyigou.activity.ApplyShoushouActivity;
import com.ixvafen.huijingyigou.activity.GoodDetailActivity;
import com.ixvafen.huijingyigou.activity.MainActivity;
import com.ixvafen.huijingyigou.activity.OrderDetailActivity;
import com.ixvafen.huijingyigou.activity.OrderListActivity;
import com.ixvafen.huijingyigou.activity.OrderRefundDetailActivity;
import com.ixvafen.huijingyigou.activity.OrderRefundListActivity;
import com.ixvafen.huijingyigou.activity.TuihuowuliuActivity;
import com.ixvafen.huijingyigou.base.MyRecycleViewFragment;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 33-41: the shopper's orders and after-sales requests (seed orders of 13800000002 at store 1). */
public class OrderTest extends AppTestBase {

    /**
     * Runs before every test, so each test starts with the shopper's session.
     */
    @Before
    public void shopper() {
        loginAs(SHOPPER_TEL);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void myOrdersByStatus() {
        MainActivity main = mine();
        click(main, R.id.ll_daishouhuo);
        OrderListActivity list = follow(main, OrderListActivity.class);
        assertEquals(2, ((ViewPager) list.findViewById(R.id.viewpager)).getCurrentItem());
        String shipped = rows(page(list, 2));
        // "订单编号" appears once per order row, so counting it gives the number of orders on the
        // page.
        assertEquals(1, count(shipped, "订单编号"));
        assertTrue(shipped, shipped.contains("待收货\n足金素圈戒指") && shipped.contains("明前西湖龙井")
                && shipped.contains("共3件商品 总计：\n￥\n1816.00\n申请售后\n确认收货\n|"));
        String pickup = rows(page(list, 3));
        assertEquals(1, count(pickup, "订单编号"));
        assertTrue(pickup, pickup.contains("待自提\n冰种翡翠平安扣") && pickup.contains("申请售后\n确认自提\n|"));
        MyRecycleViewFragment<?, ?, ?> allPage = page(list, 0);
        assertEquals(10, allPage.adapter.getData().size());
        // Called only for its layout pass, so the refresh layout has a size before load more is
        // started.
        screen(list);
        ((SmartRefreshLayout) allPage.getView().findViewById(R.id.smartLayout)).autoLoadMore();
        // One second of looper time lets the refresh layout's delayed callbacks run and request
        // the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> allPage.adapter.getData().size() == 12);
        String all = rows(allPage);
        assertTrue(all, all.contains("已取消\n足金素圈戒指\n光面 16号\n￥\n1280.00\nx1\n共1件商品 总计：\n￥\n1280.00\n再来一单\n|"));
        assertTrue(all, all.contains("售后\n新疆和田大枣\n特级 1kg\n￥\n59.90\nx2\n共2件商品 总计：\n￥\n119.80\n|"));
        // A row that a scroll hands from one order to another shows only the new order's buttons.
        for (String[] pair : new String[][]{{"待自提", "待配货"}, {"待自提", "售后"}, {"待收货", "已取消"}}) {
            // The status is framed by newlines so it matches a whole label, not part of a longer
            // text.
            int from = rowWith(allPage, "\n" + pair[0] + "\n"), to = rowWith(allPage, "\n" + pair[1] + "\n");
            // The recycled holder must read exactly like a freshly laid-out row of the target
            // order; a button left over from the first order would make the texts differ.
            assertEquals(visibleTexts(row(allPage, to)), reused(allPage, from, to));
        }
    }

    /**
     * The first shipped order's detail shows its status, goods, amount, shipping, payment method
     * and the after-sales and receipt buttons, with no cancel button.
     */
    @Test
    public void orderDetail() {
        OrderListActivity list = orders(2);
        MyRecycleViewFragment<?, ?, ?> shipped = page(list, 2);
        click(row(shipped, 0));
        OrderDetailActivity detail = follow(list, OrderDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_status).length() > 0);
        String shown = screen(detail);
        assertTrue(shown, shown.contains("待收货\n"));
        assertTrue(shown, shown.contains("足金素圈戒指\n规格：光面 14号") && shown.contains("明前西湖龙井"));
        assertTrue(shown, shown.contains("订单金额\n¥1816.00"));
        assertTrue(shown, shown.contains("快递公司\n顺丰速运\n快递单号\nSF1400123456789\n支付方式\n微信支付"));
        assertTrue(shown, shown.contains("申请售后\n确认收货\n"));
        assertFalse(shown, shown.contains("取消订单"));
    }

    /**
     * Pickup order 13 shows its store, and its voucher opens a dialog. Navigation asks first;
     * while the map package is absent it toasts and starts a web address. Once the package is
     * installed it starts an intent with the app's own scheme.
     */
    @Test
    public void pickupOrderDetailShowsStoreVoucherAndNavigation() {
        OrderDetailActivity detail = detail("13");
        String shown = screen(detail);
        assertTrue(shown, shown.contains("待审核\n惠京体验店·陆家嘴\n上海市浦东新区陆家嘴环路1000号\n门店营业时间：09:00-21:00"));
        assertTrue(shown, shown.contains("支付方式\n企业对公支付\n付款凭证\n查看凭证"));
        click(detail, R.id.tv_pingzheng);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(detail, R.id.ll_mendian);
        ConfirmPopupView ask = popup(detail, ConfirmPopupView.class);
        assertTrue(visibleTexts(ask).contains("即将使用高德地图为您导航到自提点:上海市浦东新区陆家嘴环路1000号"));
        click(button(ask, "确定"));
        assertEquals("高德地图没有安装", toast());
        assertEquals("http://wap.amap.com/", nextIntent(detail).getDataString());

        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        // Marks the package as installed on the shadow package manager for the second tap.
        shadowOf(detail.getPackageManager()).installPackage(map);
        click(detail, R.id.ll_mendian);
        click(button(popup(detail, ConfirmPopupView.class), "确定"));
        assertTrue(nextIntent(detail).getDataString().startsWith("androidamap://viewMap?"));
    }

    /**
     * Cancelling one of the two waiting orders, after the confirm popup, leaves 1 on this page and
     * shows it as cancelled on the all page.
     */
    @Test
    public void cancelOrder() {
        OrderListActivity list = orders(1);
        MyRecycleViewFragment<?, ?, ?> waiting = page(list, 1);
        assertEquals(2, waiting.adapter.getData().size());
        int at = rowWith(waiting, "足金转运珠项链");
        click(row(waiting, at).findViewById(R.id.tv_cancel));
        ConfirmPopupView ask = popup(list, ConfirmPopupView.class);
        assertTrue(visibleTexts(ask).contains("确定取消订单吗？"));
        click(button(ask, "确定"));
        waitFor(() -> waiting.adapter.getData().size() == 1);
        assertFalse(rows(waiting).contains("足金转运珠项链"));
        // Wrapped in waitFor because the all page must reload before it shows the new status.
        waitFor(() -> rows(page(list, 0)).contains("已取消\n足金转运珠项链"));
    }

    /**
     * The cancel popup is opened for row 1 (order 1). Order 4 is then cancelled elsewhere and the
     * list shrinks to one row, so position 1 no longer exists. Confirming the old popup must still
     * cancel order 1, which the final status check proves.
     */
    @Test
    public void cancelWhileTheListReloads() {
        OrderListActivity list = orders(1);
        MyRecycleViewFragment<?, ?, ?> waiting = page(list, 1); // orders 4 and 1, newest first
        click(row(waiting, 1).findViewById(R.id.tv_cancel));
        // Meanwhile order 4 is cancelled on its detail screen, and the list reloads.
        OrderDetailActivity first = detail("4");
        click(first, R.id.tv_cancel);
        click(button(popup(first, ConfirmPopupView.class), "确定"));
        waitFor(() -> waiting.adapter.getData().size() == 1);
        click(button(popup(list, ConfirmPopupView.class), "确定"));
        waitFor(() -> waiting.adapter.getData().isEmpty());
        assertEquals("已取消", text(detail("1"), R.id.tv_status));
    }

    /**
     * Confirming receipt of order 2 sets it to 已完成, shows the buy-again button and hides the
     * receipt and after-sales buttons.
     */
    @Test
    public void confirmReceipt() {
        OrderDetailActivity detail = detail("2");
        click(detail, R.id.tv_querenshouhuo);
        ConfirmPopupView ask = popup(detail, ConfirmPopupView.class);
        assertTrue(visibleTexts(ask).contains("确定收货吗？"));
        click(button(ask, "确定"));
        waitFor(() -> "已完成".equals(text(detail, R.id.tv_status)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_zaicigoumai).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_querenshouhuo).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_shouhou).getVisibility());
    }

    /**
     * Page 4 holds one finished order. Its buy-more button starts GoodDetailActivity for productId
     * "10", and that screen shows the good.
     */
    @Test
    public void buyAgain() {
        OrderListActivity list = orders(0);
        MyRecycleViewFragment<?, ?, ?> done = page(list, 4);
        assertEquals(1, done.adapter.getData().size());
        click(row(done, 0).findViewById(R.id.tv_buy_more));
        Intent next = nextIntent(list);
        assertEquals(GoodDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10", next.getStringExtra("productId"));
        GoodDetailActivity good = launch(GoodDetailActivity.class, next);
        waitFor(() -> screen(good).contains("云南普洱茶饼"));
    }

    /**
     * Applying for after-sales on order 2: picking row 1 (the tea, x2) sets the amount, the wheel
     * moves the type one row down to 退款, and submitting finishes. The request then shows as under
     * review with a revoke button.
     */
    @Test
    public void applyForAfterSales() {
        OrderDetailActivity detail = detail("2");
        click(detail, R.id.tv_shouhou);
        ApplyShoushouActivity apply = follow(detail, ApplyShoushouActivity.class);
        RecyclerView goods = apply.findViewById(R.id.recycle_view);
        String lines = visibleTexts(layout(goods));
        assertTrue(lines, lines.contains("足金素圈戒指\nx1\n明前西湖龙井\nx2"));
        click(goods.findViewHolderForAdapterPosition(1).itemView);
        // The apply screen shows one decimal (¥536.0), while the request detail below shows two
        // (¥536.00).
        assertEquals("¥536.0", text(apply, R.id.tv_money));

        click(apply, R.id.rl_tuikuanfangshi);
        BasePopupView types = popup(apply, BasePopupView.class);
        pickNextRow(apply, types.findViewById(R.id.wheel1));
        click(types.findViewById(R.id.tv_confirm));
        // The confirm button must also close the popup.
        assertFalse(types.isShow());
        assertEquals("退款", text(apply, R.id.tv_reason));

        type(apply, R.id.et_reason, "买多了");
        type(apply, R.id.et_desc, "茶叶未拆封");
        click(apply, R.id.tv_tijiao);
        waitFor(apply::isFinishing);
        assertEquals("已提交", toast());

        OrderRefundDetailActivity request = refundDetail("2");
        String shown = screen(request);
        assertTrue(shown, shown.contains("审核中\n商家正在审核中，请耐心等待"));
        assertTrue(shown, shown.contains("退款金额\n¥536.00"));
        assertTrue(shown, shown.contains("撤销申请"));
    }

    /**
     * Confirming the wheel without moving it keeps the first type, 退货退款. Submitting without a
     * chosen good must toast and stay open, and the order stays 待收货.
     */
    @Test
    public void applyWithoutGoodsIsRefused() {
        // Uses the exact intent the detail screen builds, so the form gets the same extras as in
        // real use.
        ApplyShoushouActivity apply = launch(ApplyShoushouActivity.class, detailIntentFor("2"));
        click(apply, R.id.rl_tuikuanfangshi);
        click(popup(apply, BasePopupView.class).findViewById(R.id.tv_confirm));
        assertEquals("退货退款", text(apply, R.id.tv_reason));
        type(apply, R.id.et_reason, "不想要了");
        click(apply, R.id.tv_tijiao);
        assertEquals("请至少选择一种商品", toast());
        assertFalse(apply.isFinishing());
        assertEquals("待收货", text(detail("2"), R.id.tv_status));
    }

    /**
     * The ll_daipingjia tile opens the after-sales list. The all page holds four requests, with
     * the one under review before the one in service, and page 1 holds only the review request.
     * Its detail shows 119.80, which is 59.90 × 2.
     */
    @Test
    public void followAfterSalesRequests() {
        MainActivity main = mine();
        click(main, R.id.ll_daipingjia);
        OrderRefundListActivity list = follow(main, OrderRefundListActivity.class);
        String all = rows(page(list, 0));
        assertEquals(4, count(all, "订单编号"));
        // indexOf positions prove the order of the rows, not just their presence.
        assertTrue(all, all.indexOf("审核中\n新疆和田大枣") < all.indexOf("售后中\n足金转运珠项链"));
        assertTrue(all, all.contains("商家同意退款，请尽快邮寄") && all.contains("拒绝售后\n明前西湖龙井")
                && all.contains("已完成\n新疆和田大枣"));
        MyRecycleViewFragment<?, ?, ?> checking = page(list, 1);
        String pending = rows(checking);
        assertEquals(1, count(pending, "订单编号"));
        assertTrue(pending, pending.contains("审核中\n新疆和田大枣\n特级 1kg\n￥\n59.90\nx2\n撤销申请"));

        click(row(checking, 0));
        OrderRefundDetailActivity detail = follow(list, OrderRefundDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_shouhou_status).length() > 0);
        String shown = screen(detail);
        assertTrue(shown, shown.contains("审核中\n商家正在审核中，请耐心等待"));
        assertTrue(shown, shown.contains("退款金额\n¥119.80") && shown.contains("撤销申请"));
    }

    /**
     * Revoking the only request under review toasts success, empties that page, and order 6 shows
     * 待收货 afterwards.
     */
    @Test
    public void revokeRequest() {
        OrderRefundListActivity list = launch(OrderRefundListActivity.class);
        MyRecycleViewFragment<?, ?, ?> checking = page(list, 1);
        assertEquals(1, checking.adapter.getData().size());
        click(row(checking, 0).findViewById(R.id.tv_cancel));
        ConfirmPopupView ask = popup(list, ConfirmPopupView.class);
        assertTrue(visibleTexts(ask).contains("确定撤销售后吗？"));
        click(button(ask, "确定"));
        waitFor(() -> "撤销成功".equals(toast()));
        waitFor(() -> checking.adapter.getData().isEmpty());
        assertEquals("待收货", text(detail("6"), R.id.tv_status));
    }

    /**
     * Request 7 awaits a return tracking number. The form shows the shopper's phone, and after
     * submitting, the request shows the company and number joined by a space.
     */
    @Test
    public void enterReturnTrackingNumber() {
        OrderRefundDetailActivity detail = refundDetail("7");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_youji_info).getVisibility());
        assertEquals("退货单号 点击填写物流单号", text(detail, R.id.tv_refund_kuaidi));
        click(detail, R.id.tv_tianxiedanhao);
        TuihuowuliuActivity form = follow(detail, TuihuowuliuActivity.class);
        assertEquals(SHOPPER_TEL, text(form, R.id.tv_tel));
        type(form, R.id.et_company, "顺丰速运");
        type(form, R.id.et_danhao, "SF1234567890");
        type(form, R.id.et_desc, "已按原包装寄回");
        click(form, R.id.tv_tijiao);
        waitFor(form::isFinishing);
        assertEquals("已提交", toast());
        assertEquals("顺丰速运 SF1234567890", text(refundDetail("7"), R.id.tv_refund_kuaidi));
    }

    /**
     * A form without a tracking number must toast and stay open, and request 7 still asks for a
     * number.
     */
    @Test
    public void trackingNumberWithoutNumberIsRefused() {
        TuihuowuliuActivity form = launch(TuihuowuliuActivity.class, new Intent().putExtra("orderId", "7"));
        type(form, R.id.et_company, "顺丰速运");
        type(form, R.id.et_desc, "已寄回");
        click(form, R.id.tv_tijiao);
        assertEquals("请输入物流单号", toast());
        assertFalse(form.isFinishing());
        assertEquals("退货单号 点击填写物流单号", text(refundDetail("7"), R.id.tv_refund_kuaidi));
    }

    // ------------------------------------------------------------------ helpers

    /** The 我的 tab of the main screen. */
    private static MainActivity mine() {
        return launch(MainActivity.class, new Intent().putExtra("index", 3));
    }

    private static OrderListActivity orders(int index) {
        return launch(OrderListActivity.class, new Intent().putExtra("index", index));
    }

    /**
     * A non-empty status text is the signal that the order has loaded.
     */
    private static OrderDetailActivity detail(String orderId) {
        OrderDetailActivity a = launch(OrderDetailActivity.class, new Intent().putExtra("orderId", orderId));
        waitFor(() -> text(a, R.id.tv_status).length() > 0);
        return a;
    }

    /** The intent OrderDetailActivity's 申请售后 opens for an order, as that screen builds it. */
    private static Intent detailIntentFor(String orderId) {
        // Clicks 申请售后 and takes the queued intent without launching it; the detail screen stays
        // open.
        OrderDetailActivity d = detail(orderId);
        click(d, R.id.tv_shouhou);
        return nextIntent(d);
    }

    private static OrderRefundDetailActivity refundDetail(String orderId) {
        OrderRefundDetailActivity a = launch(OrderRefundDetailActivity.class, new Intent().putExtra("orderId", orderId));
        waitFor(() -> text(a, R.id.tv_shouhou_status).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // screen lacks it.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every visible text of a screen, laid out as on a phone. */
    private static String screen(Activity a) {
        View root = a.getWindow().getDecorView();
        // A fixed phone-sized 1080×1920 pass gives every view a real size before the texts are
        // read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return visibleTexts(root);
    }

    /** The list fragment on a page of a tabbed screen, once its first page has answered. */
    private static MyRecycleViewFragment<?, ?, ?> page(Activity a, int position) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Switching to the page and idling makes the pager create its fragment. A hidden
        // ll_loading means the first page of data has answered.
        pager.setCurrentItem(position);
        idle();
        MyRecycleViewFragment<?, ?, ?> f = (MyRecycleViewFragment<?, ?, ?>)
                ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        waitFor(() -> f.getView() != null && f.getView().findViewById(R.id.ll_loading).getVisibility() == View.GONE);
        return f;
    }

    private static View layout(RecyclerView rv) {
        // 20000 px tall so every row of these lists gets a view; a row beyond it has no holder,
        // and row fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static View row(MyRecycleViewFragment<?, ?, ?> f, int position) {
        layout(f.recyclerView);
        // Null holder, hence a NullPointerException, for a position that was not laid out.
        return f.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Text of every row of a list, each row ended by "|". */
    private static String rows(MyRecycleViewFragment<?, ?, ?> f) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < f.adapter.getData().size(); i++) {
            // Each row ends with "|\n", so a test can match the tail of a row, such as its last
            // button followed by "|".
            sb.append(visibleTexts(row(f, i))).append("|\n");
        }
        return sb.toString();
    }

    /** The row of the order at `position`, bound into the holder that the order at `before` had. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String reused(MyRecycleViewFragment<?, ?, ?> f, int before, int position) {
        // Raw types, because the wildcard adapter type would not accept this holder in
        // bindViewHolder.
        RecyclerView.Adapter a = f.recyclerView.getAdapter();
        // The holder is made for the first order's view type and bound to it first, as when
        // scrolling hands a view from one row to another.
        RecyclerView.ViewHolder holder = a.createViewHolder(f.recyclerView, a.getItemViewType(before));
        a.bindViewHolder(holder, before);
        a.bindViewHolder(holder, position);
        // An unspecified height lets the row take its natural height for the layout pass.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        holder.itemView.layout(0, 0, 1080, holder.itemView.getMeasuredHeight());
        return visibleTexts(holder.itemView);
    }

    private static int rowWith(MyRecycleViewFragment<?, ?, ?> f, String text) {
        for (int i = 0; i < f.adapter.getData().size(); i++) {
            if (visibleTexts(row(f, i)).contains(text)) {
                return i;
            }
        }
        // Fails the test when no row holds the text, not returning −1.
        throw new AssertionError("no row with " + text);
    }

    private static int count(String s, String part) {
        // The −1 limit keeps trailing empty pieces, so a match at the very end still counts:
        // "a|b|" split on "|" gives 3 pieces, so 2. part is a regular expression, so it must not
        // contain regex metacharacters.
        return s.split(part, -1).length - 1;
    }

    /** The popup of the given kind shown over the activity. */
    private static <T extends BasePopupView> T popup(Activity a, Class<T> kind) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // Popups are looked for among the children of the content view; scanning from the last
        // child finds the most recently added one.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (kind.isInstance(content.getChildAt(i))) {
                return kind.cast(content.getChildAt(i));
            }
        }
        throw new AssertionError("no popup shown");
    }

    /**
     * Depth-first search for the first TextView whose text equals the label. It returns null when
     * there is none, so the click that follows would fail.
     */
    private static View button(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the wheel below its middle row, then lets the wheel settle on the next row. */
    private static void pickNextRow(Activity a, WheelView wheel) {
        // Lays the screen out first, since a wheel with no height cannot be touched where
        // intended.
        screen(a);
        View root = a.getWindow().getDecorView();
        assertTrue(wheel.getHeight() > 0);
        float x = wheel.getWidth() / 2f;
        // The bottom edge lies below the middle row, so the tap points at the row after the
        // selected one.
        float y = wheel.getHeight() - 1;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point 50 ms apart read as a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // Three rounds of 300 ms of clock, each followed by a full draw, give the wheel time and
        // draw passes to settle before the confirm reads its choice.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            root.draw(canvas);
        }
    }
}
