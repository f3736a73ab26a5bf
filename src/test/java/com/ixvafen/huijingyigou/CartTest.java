/*
 * Robolectric tests that drive the shopping flow from adding goods to a cart through checkout,
 * payment and address management, and check each result twice: on screen, and by querying the shop
 * server directly over HTTP. Each test logs a member in, launches a screen, clicks or taps its
 * views, and uses waitFor to let asynchronous server replies land before asserting. The helpers
 * form layers: raw and call post JSON to the server, the launch helpers return screens once their
 * first data has loaded, and submit and pay chain confirm, pay and order screens together. Shared
 * state is the logged-in user, the store id in BaseApp's util and the payment result switch in
 * PayTestSwitch, which every test resets when it ends.
 */
package com.ixvafen.huijingyigou;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvafen.huijingyigou.activity.AddressActivity;
import com.ixvafen.huijingyigou.activity.AddressEditActivity;
import com.ixvafen.huijingyigou.activity.ConfirmGoodOrderActivity;
import com.ixvafen.huijingyigou.activity.GoodDetailActivity;
import com.ixvafen.huijingyigou.activity.MainActivity;
import com.ixvafen.huijingyigou.activity.PayActivity;
import com.ixvafen.huijingyigou.activity.VipActivity;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.bean.LoginBean;
import com.ixvafen.huijingyigou.fragment.CartFragment;
import com.ixvafen.huijingyigou.popup.AddressPopup;
import com.ixvafen.huijingyigou.popup.GuigePopup;
import com.ixvafen.huijingyigou.popup.VipPopup;
import com.ixvafen.huijingyigou.popup.YouhuiquanPopup;
import com.jpay.PayTestSwitch;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 24-32 and 42-44: cart, checkout, payment and addresses, against the stand-in server. */
public class CartTest extends AppTestBase {

    /**
     * Runs after every test so that a test turning on paid results, as
     * payByAlipayWhenTheServiceAnswersPaid does, cannot leak into later tests;
     * payByWechatStaysUnpaidByDefault depends on the switch being false.
     */
    @After
    public void unpaid() {
        PayTestSwitch.setTestResultPaid(false);
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in and stands in the store the home page would have picked (store 1). */
    private static LoginBean loginWithStore(String tel) {
        LoginBean u = loginAs(tel);
        // Cart and order calls below always pass storeId 1, so the app must use the same store or
        // the stock and prices it shows would not match the server's.
        BaseApp.getmUtil().setStoreid("1");
        return u;
    }

    /** A call to the stand-in server as another client would make it; returns "data". */
    private static JsonObject call(String name, String json) {
        // getAsJsonObject throws when "data" is an array, so array replies such as addressList
        // must go through raw instead.
        return raw(name, json).getAsJsonObject();
    }

    private static com.google.gson.JsonElement raw(String name, String json) {
        try {
            // The system property is joined straight onto "api/", so it must end with a slash.
            URL url = new URL(System.getProperty("huijingyigou.api") + "api/" + name);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                // The server takes a form body whose single field "data" holds the URL-encoded
                // JSON text.
                out.write(("data=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
            }
            JsonObject res = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
            // Any code other than 200 fails the test, and the whole reply becomes the failure
            // message.
            assertEquals(res.toString(), 200, res.get("code").getAsInt());
            return res.get("data");
        } catch (java.io.IOException e) {
            // Wrapping the IOException in AssertionError lets callers skip declaring checked
            // exceptions while a network fault still fails the test.
            throw new AssertionError(e);
        }
    }

    private static JsonObject order(String orderId) {
        return call("orderInfo", "{\"orderId\":\"" + orderId + "\"}");
    }

    /**
     * storeId is fixed at 1 to match loginWithStore; returns the server's cartId, so a test can
     * later check that the app keeps updating the same cart row.
     */
    private static String addCart(String memberId, String specsId, int num) {
        return call("addCart", "{\"memberId\":\"" + memberId + "\",\"storeId\":\"1\",\"specsId\":\"" + specsId
                + "\",\"num\":" + num + "}").get("cartId").getAsString();
    }

    /** The popup shown last over the activity's content. */
    private static BasePopupView popup(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // Walks children from the last one, so the popup added most recently wins; returns null
        // when none is shown, which tests use to assert that no popup appeared.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView) {
                return (BasePopupView) content.getChildAt(i);
            }
        }
        return null;
    }

    private static View row(RecyclerView rv, int i) {
        // A RecyclerView under Robolectric has no size and makes no view holders until it is
        // measured and laid out, so this forces a 1080 by 1920 layout first.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Position i must fall inside the rows that fit in 1920 pixels; otherwise no holder exists
        // and itemView cannot be read.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static View byText(View v, String text) {
        // A depth-first search that returns the first TextView whose whole text equals the given
        // string, or null; it finds dialog buttons that have no known id.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = byText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String screen(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    private static CartFragment cart() {
        // The index extra of 2 opens the cart tab, and its fragment is registered under the tag
        // tab2.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("index", 2));
        CartFragment cart = (CartFragment) main.getSupportFragmentManager().findFragmentByTag("tab2");
        assertNotNull(cart);
        return cart;
    }

    private static GoodDetailActivity detail(String productId) {
        GoodDetailActivity d = launch(GoodDetailActivity.class, new Intent().putExtra("productId", productId));
        // Waiting for both the buy-now button and the spec label means the product reply has been
        // bound, so the spec sheet will have data to show.
        waitFor(() -> d.findViewById(R.id.tv_buynow).getVisibility() == View.VISIBLE && screen(d).contains("规格"));
        return d;
    }

    private static ConfirmGoodOrderActivity confirm(Intent intent) {
        ConfirmGoodOrderActivity c = launch(ConfirmGoodOrderActivity.class, intent);
        // An empty shop name means the order quote has not returned yet; fields such as the pay
        // money would still be blank.
        waitFor(() -> !text(c, R.id.tv_shop_name).isEmpty());
        return c;
    }

    private static ConfirmGoodOrderActivity buyNow(String specsId, String num) {
        return confirm(new Intent().putExtra("specsId", specsId).putExtra("num", num));
    }

    /** Submits the confirmed order and returns the payment screen it opens. */
    private static PayActivity submit(ConfirmGoodOrderActivity c) {
        click(c, R.id.tv_tijiaodingdan);
        // The confirm screen finishes only after the server accepts the order, so this waits for
        // that reply before looking for the activity it started.
        waitFor(c::isFinishing);
        return follow(c, PayActivity.class);
    }

    private static PayActivity pay(String orderId, String money) {
        PayActivity p = launch(PayActivity.class, new Intent().putExtra("orderId", orderId).putExtra("money", money));
        // The enterprise name is filled from the server, so a non-empty value shows that the
        // payment screen's data has loaded.
        waitFor(() -> !text(p, R.id.tv_qiye_name).isEmpty());
        return p;
    }

    private static void installMapApp() {
        PackageInfo map = new PackageInfo();
        // Adding this package to the shadow package manager makes the map app look installed, so
        // choosing the store opens a map intent that tests can inspect.
        map.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
    }

    /** A finger tap: unlike performClick, it does nothing on a disabled view. */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // The touch goes through the view's own dispatch path, so a listener that disables the
        // view after the first tap makes a second tap do nothing.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Taps a wheel row `rows` below its middle and lets the wheel settle, as a finger tap would. */
    private static void tapWheel(View wheel, int rows, float rowHeight) {
        // Measured from the wheel's centre, where its selected row sits; with rows of 1 and a row
        // height of 60 px on a 400 px wheel, the touch lands at y = 260, one row below the
        // selection.
        float y = wheel.getHeight() / 2f + rows * rowHeight;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        // Moves the main looper clock on by 400 ms so work the wheel posted after the touch can
        // run, then calls computeScroll so the view applies its scroller's position before the
        // selection is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        wheel.computeScroll();
        wheel.computeScroll();
        idle();
    }

    // ------------------------------------------------------------------ job 24: add to cart

    @Test
    public void addToCartWithSpecAndQuantity() {
        loginWithStore(SHOPPER_TEL);
        GoodDetailActivity d = detail("2");
        click(d, R.id.tv_addcart);
        BasePopupView sheet = popup(d);
        assertTrue(sheet instanceof GuigePopup);
        // 约30g: the sheet caps at the stock of all open stores (39); store 1, the shopper's, has 2.
        click(row(sheet.findViewById(R.id.recycle_view_guige2), 1));
        click(sheet.findViewById(R.id.tv_jia));
        click(sheet.findViewById(R.id.tv_jia));
        assertEquals("3", text(sheet, R.id.tv_good_num));
        click(sheet.findViewById(R.id.tv_addcart));
        // The refused add must leave the sheet open so the shopper can lower the count; the
        // accepted add at 2 closes it.
        waitFor(() -> "库存不足".equals(toast()));
        assertTrue(sheet.isShow());
        click(sheet.findViewById(R.id.tv_jian));
        click(sheet.findViewById(R.id.tv_addcart));
        waitFor(() -> !sheet.isShow());
        assertEquals("添加购物车成功", toast());

        CartFragment cart = cart();
        // A cart that held rows from earlier tests would fail this size check, so this test relies
        // on the shopper's cart starting empty.
        waitFor(() -> cart.adapter.getData().size() == 1);
        View r = row(cart.recyclerView, 0);
        assertEquals("规格：足金999 约30g", text(r, R.id.tv_good_guige));
        assertEquals("2", text(r, R.id.tv_good_num));
    }

    // ------------------------------------------------------------------ job 25: quantities

    @Test
    public void cartChangesQuantityWithinStock() {
        loginWithStore(SHOPPER_TEL);
        String cartId = addCart("2", "1003", 1); // stock 2 in store 1
        CartFragment cart = cart();
        waitFor(() -> cart.adapter.getData().size() == 1);
        // Clicking a row ticks it; the total counts only ticked rows, so it reads 14600.0 for one
        // unit and 29200.0 for two.
        click(row(cart.recyclerView, 0));
        assertEquals("￥14600.0", text(cart.getView(), R.id.tv_total));
        click(row(cart.recyclerView, 0).findViewById(R.id.tv_jia));
        waitFor(() -> "2".equals(text(row(cart.recyclerView, 0), R.id.tv_good_num)));
        assertEquals("￥29200.0", text(cart.getView(), R.id.tv_total));
        // With two in the cart and store 1 stocking 2, a third is refused and the count stays at 2
        // until the minus button is used.
        click(row(cart.recyclerView, 0).findViewById(R.id.tv_jia));
        assertEquals("库存不足", toast());
        click(row(cart.recyclerView, 0).findViewById(R.id.tv_jian));
        waitFor(() -> "1".equals(text(row(cart.recyclerView, 0), R.id.tv_good_num)));
        assertEquals("￥14600.0", text(cart.getView(), R.id.tv_total));
        // Checks the server copy rather than the screen, so the minus button must have saved the
        // new count and not only redrawn it.
        assertEquals(1, call("cartList", "{\"memberId\":\"2\",\"storeId\":\"1\",\"page\":1}")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("num").getAsInt());
        // The same cartId shows that quantity changes update the existing cart row rather than
        // replacing it.
        assertEquals(cartId, cart.adapter.getData().get(0).cartId);
    }

    // ------------------------------------------------------------------ job 26: delete

    @Test
    public void cartDeletesTickedRows() {
        loginWithStore(SHOPPER_TEL);
        addCart("2", "1015", 1);
        addCart("2", "1019", 2);
        CartFragment cart = cart();
        waitFor(() -> cart.adapter.getData().size() == 2);
        // Edit mode turns the checkout button into a delete button; with nothing ticked it shows a
        // toast and opens no confirmation popup.
        click(cart.getView().findViewById(R.id.tv_edit));
        assertEquals("删除", text(cart.getView(), R.id.tv_jiesuan));
        click(cart.getView().findViewById(R.id.tv_jiesuan));
        assertEquals("请至少选择一件宝贝", toast());
        assertNull(popup(cart.getActivity()));

        // The product name of the unticked second row is kept, so the test can check that only the
        // ticked row was removed.
        String kept = cart.adapter.getData().get(1).product_name;
        click(row(cart.recyclerView, 0));
        click(cart.getView().findViewById(R.id.tv_jiesuan));
        BasePopupView ask = popup(cart.getActivity());
        assertTrue(visibleTexts(ask).contains("确定要删除这1种商品吗？"));
        click(byText(ask, "确定"));
        waitFor(() -> cart.adapter.getData().size() == 1);
        assertEquals(kept, cart.adapter.getData().get(0).product_name);
        // After the delete the screen leaves edit mode and the button becomes the checkout button
        // again.
        assertEquals("结算", text(cart.getView(), R.id.tv_jiesuan));
    }

    // ------------------------------------------------------------------ job 27: check out the cart

    @Test
    public void cartChecksOutToPayment() {
        loginWithStore(SHOPPER_TEL);
        addCart("2", "1015", 2);
        CartFragment cart = cart();
        waitFor(() -> cart.adapter.getData().size() == 1);
        click(row(cart.recyclerView, 0));
        click(cart.getView().findViewById(R.id.tv_jiesuan));
        Intent next = nextIntent(cart.getActivity());
        assertEquals(ConfirmGoodOrderActivity.class.getName(), next.getComponent().getClassName());
        // For a cart checkout the ids of the ticked rows travel in the cartIds extra; with one row
        // ticked it is just that row's id.
        assertEquals(cart.adapter.getData().get(0).cartId, next.getStringExtra("cartIds"));

        ConfirmGoodOrderActivity c = confirm(next);
        assertEquals("世纪大道100号8楼", text(c, R.id.tv_address1));
        // Two units of spec 1015 at 268.00 each make 536.00, with no freight added for this
        // delivery to the default address.
        assertEquals("￥536.00", text(c, R.id.tv_pay_money));
        PayActivity p = submit(c);
        assertEquals("¥536.00", text(p, R.id.tv_money));
        JsonObject o = order(p.getIntent().getStringExtra("orderId"));
        // Status 1 is the state that unpaid orders keep in the payment tests below, and the
        // default address, id 1, is attached to the order.
        assertEquals("1", o.get("order_status").getAsString());
        assertEquals("1", o.get("addressId").getAsString());
        // Placing the order removes the checked-out rows, so the cart fragment, still alive under
        // the closed screens, ends up empty.
        waitFor(() -> cart.adapter.getData().isEmpty());
    }

    @Test
    public void nonVipCheckoutAsksForMembership() {
        // Member 3 is not a VIP, so checkout stops at the VIP popup instead of opening the confirm
        // screen.
        loginWithStore("13700000003");
        addCart("3", "1015", 1);
        CartFragment cart = cart();
        waitFor(() -> cart.adapter.getData().size() == 1);
        click(row(cart.recyclerView, 0));
        click(cart.getView().findViewById(R.id.tv_jiesuan));
        BasePopupView vip = popup(cart.getActivity());
        assertTrue(vip instanceof VipPopup);
        click(vip.findViewById(R.id.tv_ok));
        assertFalse(vip.isShow());
        assertEquals(VipActivity.class.getName(), nextIntent(cart.getActivity()).getComponent().getClassName());
    }

    // ------------------------------------------------------------------ job 28: buy now

    @Test
    public void buyNowFromSpecSheet() {
        loginWithStore(SHOPPER_TEL);
        GoodDetailActivity d = detail("8");
        click(d, R.id.tv_buynow);
        BasePopupView sheet = popup(d);
        click(sheet.findViewById(R.id.tv_buynow));
        Intent next = nextIntent(d);
        // The sheet opened by buy-now starts on spec 1015 with a quantity of 1, and passes both to
        // the confirm screen as string extras.
        assertEquals("1015", next.getStringExtra("specsId"));
        assertEquals("1", next.getStringExtra("num"));

        ConfirmGoodOrderActivity c = confirm(next);
        assertTrue(screen(c).contains("明前西湖龙井"));
        assertEquals("￥268.00", text(c, R.id.tv_money));
        PayActivity p = submit(c);
        assertEquals("¥268.00", text(p, R.id.tv_money));
        JsonObject o = order(p.getIntent().getStringExtra("orderId"));
        assertEquals("1015", o.getAsJsonArray("products").get(0).getAsJsonObject().get("specsId").getAsString());
    }

    // ------------------------------------------------------------------ job 29: delivery or pickup

    @Test
    public void homeDeliveryToAddressPickedInList() {
        loginWithStore(SHOPPER_TEL);
        // 59.90 plus 10.00 freight gives the 69.90 that is expected as the amount to pay.
        ConfirmGoodOrderActivity c = buyNow("1019", "1"); // 59.90, not free of freight
        assertEquals("¥10.00", text(c, R.id.tv_yunfei));
        assertEquals("￥69.90", text(c, R.id.tv_pay_money));
        click(c, R.id.ll_have_address);
        // The address list is started for a result with isXuan set, which makes tapping a row pick
        // that address and finish instead of opening it for editing.
        ShadowActivity.IntentForResult asked = shadowOf(c).getNextStartedActivityForResult();
        assertTrue(asked.intent.getBooleanExtra("isXuan", false));
        AddressActivity list = launch(AddressActivity.class, asked.intent);
        waitFor(() -> list.findViewById(R.id.recycle_view) != null
                && ((RecyclerView) list.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == 2);
        click(row(list.findViewById(R.id.recycle_view), 1));
        assertTrue(list.isFinishing());
        // Robolectric does not deliver results between activities on its own, so the list's result
        // code and intent are handed back to the confirm screen by hand.
        shadowOf(c).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("漕溪北路398号", text(c, R.id.tv_address1));

        PayActivity p = submit(c);
        assertEquals("¥69.90", text(p, R.id.tv_money));
        JsonObject o = order(p.getIntent().getStringExtra("orderId"));
        // The order must carry the picked address, id 2, and the freight charged for delivery.
        assertEquals("2", o.get("addressId").getAsString());
        assertEquals("10.00", o.get("freight").getAsString());
    }

    @Test
    public void selfPickupPaysWithoutFreight() {
        loginWithStore(SHOPPER_TEL);
        ConfirmGoodOrderActivity c = buyNow("1019", "1");
        // Choosing pickup drops the 10.00 freight, leaving the goods price of 59.90.
        click(c, R.id.tv_ziti);
        assertEquals("￥59.90", text(c, R.id.tv_pay_money));
        assertTrue(screen(c).contains("惠京体验店·陆家嘴"));
        installMapApp();
        click(c, R.id.ll_mendian);
        click(byText(popup(c), "确定"));
        // With the map app installed, confirming the dialog starts a view intent whose URI uses
        // that app's scheme.
        assertTrue(nextIntent(c).getDataString().startsWith("androidamap://viewMap?"));
        // Points re-quote the order: the amount shown stays the one charged, without freight.
        String pay = money(5990 - Math.min(Integer.parseInt(user().point), 599));
        click(c, R.id.iv_gou_jifen);
        waitFor(() -> !"￥59.90".equals(text(c, R.id.tv_pay_money)));
        assertEquals("￥" + pay, text(c, R.id.tv_pay_money));
        PayActivity p = submit(c);
        assertEquals("¥" + pay, text(p, R.id.tv_money));
        JsonObject o = order(p.getIntent().getStringExtra("orderId"));
        // Order type 2 marks a pickup order, and such an order carries an empty addressId.
        assertEquals("2", o.get("order_type").getAsString());
        assertEquals("", o.get("addressId").getAsString());
    }

    @Test
    public void homeDeliveryWithoutAddressIsRefused() {
        // Member 4 has no address, so the confirm screen shows the no-address section and must
        // refuse to submit a delivery order.
        loginWithStore("13600000004"); // a member with no address
        ConfirmGoodOrderActivity c = buyNow("1015", "1");
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_no_address).getVisibility());
        click(c, R.id.tv_tijiaodingdan);
        assertEquals("请选择收货地址", toast());
        assertFalse(c.isFinishing());
        // Checks the server too: the refused submit must not have created an order for member 4.
        assertEquals(0, call("orderList", "{\"memberId\":\"4\",\"page\":1}").get("count").getAsInt());
    }

    @Test
    public void doubleTapOnSubmitPlacesOneOrder() {
        loginWithStore(SHOPPER_TEL);
        // The count is read first because earlier tests in the same run may already have placed
        // orders for member 2.
        int before = call("orderList", "{\"memberId\":\"2\",\"page\":1}").get("count").getAsInt();
        ConfirmGoodOrderActivity c = buyNow("1015", "1");
        // Two real taps rather than two clicks: the second tap has effect only if the submit
        // button is still enabled, so exactly one new order means the second tap did not place
        // another.
        tap(c.findViewById(R.id.tv_tijiaodingdan));
        tap(c.findViewById(R.id.tv_tijiaodingdan));
        waitFor(c::isFinishing);
        idle();
        assertEquals(before + 1, call("orderList", "{\"memberId\":\"2\",\"page\":1}").get("count").getAsInt());
    }

    @Test
    public void choicesBeforeAnyQuoteDoNotCrash() {
        loginWithStore(SHOPPER_TEL);
        ConfirmGoodOrderActivity c = launch(ConfirmGoodOrderActivity.class,
                new Intent().putExtra("specsId", "1003").putExtra("num", "5")); // store 1 has 2
        // Asking for 5 of a spec whose store stock is 2 makes the server refuse the quote, so the
        // screen holds no quote data when the choices below are tapped.
        waitFor(() -> toast() != null && toast().startsWith("库存不足")); // the quote is refused: no data
        click(c, R.id.tv_ziti);
        click(c, R.id.ll_mendian);
        click(c, R.id.rl_youhuiquan);
        click(c, R.id.tv_peisong);
        // After tapping every choice the screen is still usable: delivery is shown again and no
        // popup was opened from the missing data.
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_peisong).getVisibility());
        assertNull(popup(c));
    }

    // ------------------------------------------------------------------ job 30: coupon and points

    @Test
    public void couponAndPointsLowerTheOrder() {
        loginWithStore(SHOPPER_TEL);
        int points = Integer.parseInt(user().point);
        ConfirmGoodOrderActivity c = buyNow("1015", "1"); // 268.00
        click(c, R.id.rl_youhuiquan);
        BasePopupView sheet = popup(c);
        assertTrue(sheet instanceof YouhuiquanPopup);
        RecyclerView coupons = sheet.findViewById(R.id.recycle_view);
        // Exactly one coupon applies to this order; it gives 5% off, so 268.00 becomes 254.60 and
        // the coupon line shows 13.40 off.
        assertEquals(1, coupons.getAdapter().getItemCount());
        View coupon = row(coupons, 0);
        assertEquals("全场9.5折", text(coupon, R.id.tv_title));
        click(coupon);
        waitFor(() -> "￥254.60".equals(text(c, R.id.tv_pay_money)));
        assertEquals("-RM13.40", text(c, R.id.tv_youhuiquan));
        // Points cover at most 10% of 254.60, 100 points a yuan.
        int used = Math.min(points, 2546);
        assertEquals(used + ".0积分：", text(c, R.id.tv_jifen));
        click(c, R.id.iv_gou_jifen);
        // In cents: with 2546 points used, 25460 - 2546 = 22914, shown as 229.14.
        String pay = money(25460 - used);
        waitFor(() -> ("￥" + pay).equals(text(c, R.id.tv_pay_money)));

        PayActivity p = submit(c);
        assertEquals("¥" + pay, text(p, R.id.tv_money));
        JsonObject o = order(p.getIntent().getStringExtra("orderId"));
        assertEquals("13.40", o.get("coupon_amount").getAsString());
        assertEquals(money(used), o.get("point_amount").getAsString());
        // The member's point balance on the server must fall by exactly the points spent.
        assertEquals(points - used, call("index", "{\"memberId\":\"2\"}").get("point").getAsInt());
    }

    private static String money(int cents) {
        // Formats a non-negative cent count as yuan with two decimals; 22914 becomes "229.14" and
        // 5 becomes "0.05".
        return String.format(java.util.Locale.ROOT, "%d.%02d", cents / 100, cents % 100);
    }

    private static int cents(String money) {
        // The inverse of money: "268.00" becomes 26800; intValueExact throws if the value has more
        // than two decimals or does not fit in an int.
        return new java.math.BigDecimal(money).movePointRight(2).intValueExact();
    }

    // ------------------------------------------------------------------ job 31: pay

    private static String pickupOrder(String specsId) {
        // Places a pickup order for member 2 directly on the server, so the payment tests can
        // start on PayActivity without going through checkout.
        return call("addOrderBuy", "{\"memberId\":\"2\",\"specsId\":\"" + specsId + "\",\"num\":1,\"storeId\":\"1\","
                + "\"order_type\":2,\"is_point\":1,\"leave_word\":\"\"}").get("orderId").getAsString();
    }

    @Test
    public void payByBalance() {
        loginWithStore(SHOPPER_TEL);
        int wallet = cents(user().wallet);
        String orderId = pickupOrder("1015");
        PayActivity p = pay(orderId, "268.00");
        click(p, R.id.tv_paynow); // the balance is chosen from the start
        waitFor(p::isFinishing);
        assertEquals("支付成功", toast());
        // The wallet must fall by exactly 268.00, and the order moves to status 2.
        assertEquals(money(wallet - 26800), user().wallet);
        assertEquals("2", order(orderId).get("order_status").getAsString());
    }

    @Test
    public void payByBalanceRefusedWhenShort() {
        String wallet = loginWithStore(SHOPPER_TEL).wallet;
        // A precondition: the refusal below can only happen while the balance is under 3299.00.
        assertTrue(cents(wallet) < 329900);
        PayActivity p = pay("9", "3299.00"); // seed order 9
        click(p, R.id.tv_paynow);
        waitFor(() -> "余额不足".equals(toast()));
        assertFalse(p.isFinishing());
        assertEquals("1", order("9").get("order_status").getAsString());
        // The wallet string is compared as returned, so the refused payment must leave the balance
        // untouched on the server.
        assertEquals(wallet, call("index", "{\"memberId\":\"2\"}").get("wallet").getAsString());
    }

    @Test
    public void payByWechatStaysUnpaidByDefault() {
        loginWithStore(SHOPPER_TEL);
        PayActivity p = pay("9", "3299.00");
        click(p, R.id.rl_weixin);
        click(p, R.id.tv_paynow);
        waitFor(() -> toast() != null && toast().startsWith("支付失败"));
        // The failure toast is built from the error text and code that PayTestSwitch gives back
        // while paid results are off.
        assertEquals("支付失败，原因：" + PayTestSwitch.ERROR_MESSAGE + "code:" + PayTestSwitch.ERROR_CODE, toast());
        assertFalse(p.isFinishing());
        assertEquals("1", order("9").get("order_status").getAsString());
    }

    @Test
    public void payByAlipayWhenTheServiceAnswersPaid() {
        loginWithStore(SHOPPER_TEL);
        PayActivity p = pay("9", "3299.00");
        click(p, R.id.rl_weixin);
        click(p, R.id.tv_paynow); // WeChat answers unpaid; the shopper then tries Alipay
        waitFor(() -> toast() != null && toast().startsWith("支付失败"));
        // From here on the payment switch reports success, which is why the order can be paid on
        // the second attempt.
        PayTestSwitch.setTestResultPaid(true);
        click(p, R.id.rl_zhifubao);
        click(p, R.id.tv_paynow);
        waitFor(p::isFinishing);
        assertEquals("支付成功", toast());
        // The payment service's notice reaches the server, which marks the order paid by its latest attempt.
        assertTrue(stubserver.ShopServer.confirmPayment("9"));
        JsonObject o = order("9");
        assertEquals("2", o.get("order_status").getAsString());
        assertEquals("3", o.get("pay_method").getAsString());
    }

    // ------------------------------------------------------------------ job 32: transfer

    @Test
    public void payByTransferUploadsVoucher() throws Exception {
        loginWithStore(SHOPPER_TEL);
        PayActivity p = pay("9", "3299.00");
        click(p, R.id.rl_yinlian);
        // Choosing bank transfer shows the company account section and changes the pay button into
        // a voucher upload button.
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_duigong).getVisibility());
        assertEquals("上海惠京商贸有限公司", text(p, R.id.tv_qiye_name));
        assertEquals("上传凭证", text(p, R.id.tv_paynow));
        sendVoucher(p);
        waitFor(p::isFinishing);
        assertEquals("已提交", toast());
        JsonObject o = order("9");
        assertEquals("4", o.get("pay_method").getAsString());
        assertTrue(o.get("pay_image").getAsString().startsWith("uploads/"));
        // Pay method 4 and the uploaded image path are saved, but the order stays at status 1
        // rather than being marked paid.
        assertEquals("1", o.get("order_status").getAsString());
    }

    @Test
    public void refusedTransferFreesTheScreen() throws Exception {
        loginWithStore(SHOPPER_TEL);
        // Seed order 1 is already paid, so the server refuses the voucher.
        PayActivity p = pay("1", "1.00"); // seed order 1 is paid already
        click(p, R.id.rl_yinlian);
        sendVoucher(p);
        waitFor(() -> "订单已支付或已关闭".equals(toast()));
        idle();
        // The loading dialog shown during upload must be dismissed after the refusal, and the
        // screen stays open for another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(p.isFinishing());
    }

    /** Taps 上传凭证 and hands the picker's result back with a small image. */
    private static void sendVoucher(PayActivity p) throws Exception {
        // Granting these up front lets the picker open without a permission prompt that would stop
        // the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(p, R.id.tv_paynow);
        ShadowActivity.IntentForResult picker = shadowOf(p).getNextStartedActivityForResult();
        // The picker is expected under request code 1001, and the result handed back below must
        // reach the activity under that code.
        assertEquals(1001, picker.requestCode);

        File voucher = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.png");
        try (FileOutputStream out = new FileOutputStream(voucher)) {
            // An 8 by 8 PNG written to the cache dir gives the upload a real, readable image file.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(voucher.getAbsolutePath());
        shadowOf(p).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
    }

    // ------------------------------------------------------------------ job 42: address list

    private static AddressActivity addresses() {
        AddressActivity list = launch(AddressActivity.class);
        // Waits until at least one address has loaded, so tests can read row 0 at once.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recycle_view)).getAdapter().getItemCount() > 0);
        return list;
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.recycle_view);
    }

    @Test
    public void addressListSetsDefaultAndDeletes() {
        loginAs(SHOPPER_TEL);
        AddressActivity list = addresses();
        assertEquals("上海市浦东新区世纪大道100号8楼", text(row(rows(list), 0), R.id.tv_address));
        // Making row 1 the default moves it to the top of the list, which is why its address is
        // then expected in row 0.
        click(row(rows(list), 1).findViewById(R.id.ll_moren));
        waitFor(() -> "上海市徐汇区漕溪北路398号".equals(text(row(rows(list), 0), R.id.tv_address)));

        // Row 1 now holds the former default address; after the delete only the new default is
        // left.
        click(row(rows(list), 1).findViewById(R.id.tv_shanchu));
        BasePopupView ask = popup(list);
        assertTrue(visibleTexts(ask).contains("确定删除吗？"));
        click(byText(ask, "确定"));
        waitFor(() -> rows(list).getAdapter().getItemCount() == 1);
        assertEquals("上海市徐汇区漕溪北路398号", text(row(rows(list), 0), R.id.tv_address));
    }

    // ------------------------------------------------------------------ job 43: add an address

    @Test
    public void addAddressWithAreaWheels() {
        loginAs(SHOPPER_TEL);
        AddressActivity list = addresses();
        click(list, R.id.tv_add);
        AddressEditActivity edit = follow(list, AddressEditActivity.class);
        idle();
        assertEquals("新增地址", text(edit, R.id.tv_head));
        type(edit, R.id.et_name, "王小二");
        type(edit, R.id.et_tel, "13811112222");
        // Clicking the area field opens the wheel popup; its wheels must already have a height, or
        // the tap position in tapWheel would be meaningless.
        click(edit, R.id.et_address);
        BasePopupView wheels = popup(edit);
        assertTrue(wheels instanceof AddressPopup);
        View w1 = wheels.findViewById(R.id.wheel1);
        View w3 = wheels.findViewById(R.id.wheel3);
        assertTrue(w1.getHeight() > 0);
        // One row down on the first wheel and on the third wheel, leaving the second as the first
        // wheel's change sets it, picks the area that the field should then show.
        tapWheel(w1, 1, rowHeight(w1));
        tapWheel(w3, 1, rowHeight(w3));
        click(wheels.findViewById(R.id.tv_confirm));
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.et_address));
        type(edit, R.id.et_menpaihao, "湖滨路28号");
        click(edit, R.id.tv_tianjia);
        waitFor(edit::isFinishing);
        assertEquals("操作成功", toast());
        // The list behind the editor reloads after the save, and the new address is appended as
        // the third row.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 3);
        assertEquals("浙江省杭州市西湖区湖滨路28号", text(row(rows(list), 2), R.id.tv_address));
    }

    /** Row height of AddressPopup's wheels: 15sp text with line spacing 2.5 (at least 1px). */
    private static float rowHeight(View wheel) {
        android.graphics.Paint p = new android.graphics.Paint();
        p.setTextSize(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 15,
                wheel.getResources().getDisplayMetrics()));
        android.graphics.Paint.FontMetrics fm = p.getFontMetrics();
        // The font height times the wheel's line spacing gives one row's height; Math.max keeps it
        // at least 1 px.
        return Math.max(1f, (fm.descent - fm.ascent) * 2.5f);
    }

    @Test
    public void addAddressWithoutNameIsRefused() {
        loginAs(SHOPPER_TEL);
        AddressEditActivity edit = launch(AddressEditActivity.class);
        type(edit, R.id.et_tel, "13811112222");
        click(edit, R.id.tv_tianjia);
        assertEquals("请输入姓名", toast());
        assertFalse(edit.isFinishing());
        // raw is used because addressList returns an array; the count staying at 2 shows the
        // refused form sent nothing to the server.
        assertEquals(2, raw("addressList", "{\"memberId\":\"2\"}").getAsJsonArray().size());
    }

    // ------------------------------------------------------------------ job 44: edit an address

    @Test
    public void editAddress() {
        loginAs(SHOPPER_TEL);
        AddressActivity list = addresses();
        click(row(rows(list), 1).findViewById(R.id.tv_bianji));
        AddressEditActivity edit = follow(list, AddressEditActivity.class);
        // The edit screen fills its fields from the chosen address, so the test waits for the
        // house number before it changes it.
        waitFor(() -> "漕溪北路398号".equals(text(edit, R.id.et_menpaihao)));
        assertEquals("编辑地址", text(edit, R.id.tv_head));
        assertEquals("上海市徐汇区", text(edit, R.id.et_address));
        type(edit, R.id.et_menpaihao, "漕溪北路400号");
        click(edit, R.id.tv_tianjia);
        waitFor(edit::isFinishing);
        waitFor(() -> "上海市徐汇区漕溪北路400号".equals(text(row(rows(list), 1), R.id.tv_address)));
        // Editing updates row 1 in place and adds no row.
        assertEquals(2, rows(list).getAdapter().getItemCount());
    }
}
