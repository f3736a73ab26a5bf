/*
 * Robolectric tests that drive the app's store features end to end against a live shop server:
 * applying to open a store, switching between shopper and store mode, listing the store's orders
 * by status, and acting on one order (shipping, marking pickup ready, handling refunds). Screens
 * are launched and clicked through helpers from AppTestBase, and each test waits until loaded data
 * appears before asserting. The api helper calls the server directly, both to create state that
 * another party would create and to check what the app wrote. Several tests change the same fixed
 * server orders, so each holds only if it starts from the same server state.
 */
package com.ixvafen.huijingyigou;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvafen.huijingyigou.activity.FahuoWuliuActivity;
import com.ixvafen.huijingyigou.activity.MainActivity;
import com.ixvafen.huijingyigou.activity.MendianRuzhuActivity;
import com.ixvafen.huijingyigou.activity.OrderDetailActivity;
import com.ixvafen.huijingyigou.activity.OrderRefundDetailActivity;
import com.ixvafen.huijingyigou.activity.StoreMainActivity;
import com.ixvafen.huijingyigou.activity.StoreOrderDetailActivity;
import com.ixvafen.huijingyigou.activity.StoreOrderListActivity;
import com.ixvafen.huijingyigou.activity.TijiaoChenggongActivity;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.base.FangweixinActivity;
import com.ixvafen.huijingyigou.bean.GongzuotaiOrderBean;
import com.ixvafen.huijingyigou.fragment.StoreOrderFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 57-65: opening a store, switching modes, and the store's orders. */
public class StoreOrderTest extends AppTestBase {

    /** A 1x1 PNG. */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0);

    /** The geocoder behind the search-tip stand-in, answering with the places a test sets. */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * Static, so every geocoder instance and every later test sees the last list a test set. A
         * test must assign it before the search runs; the default empty list makes every search
         * find nothing.
         */
        static List<Address> places = new ArrayList<>();

        /**
         * Reports a geocoder as available, so code that checks Geocoder.isPresent() goes on to
         * query it.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores both the search text and max and returns the whole configured list, so any query
         * yields the same places, even more than max.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            return places;
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Taps a button guarded against double taps, a moment after the last one. */
    private static void tap(View v) {
        // Advances the main looper's clock by 600 ms, running any tasks that fall due, so a guard
        // based on elapsed time sees a gap since the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(v);
    }

    /**
     * Throws a NullPointerException if no fragment has that tag or its view is not yet created.
     * The cast fails for an activity that is not a FragmentActivity.
     */
    private static View view(Activity a, String tag, int id) {
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(id);
    }

    /** The popup shown last over the screen. */
    private static View popup(Activity a) {
        // Works only because popups are added as the last child of the content view; with no
        // children, getChildAt(-1) returns null.
        ViewGroup content = a.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Confirms the store's QuedingTuikuanPopup showing the given question. */
    private static void confirm(Activity a, String question) {
        View p = popup(a);
        // The message is checked before confirming, so a different popup on top fails the test
        // instead of being confirmed by mistake.
        assertEquals(question, text(p, R.id.tv_message));
        click(p.findViewById(R.id.tv_confirm));
    }

    /** Logs in and opens 我的 in the shopper's main screen once its profile has loaded. */
    private static MainActivity myPage(String tel) {
        // loginAs returns the account whose nickname is then awaited on screen.
        String name = loginAs(tel).nickName;
        // Index 3 opens the fourth tab, whose fragment is tagged "tab3".
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("index", 3));
        // The nickname appearing shows the profile request has finished, so a later tap on the
        // store entry acts on loaded store status rather than defaults.
        waitFor(() -> name.equals(text(main.getSupportFragmentManager().findFragmentByTag("tab3").getView(), R.id.tv_nickname)));
        return main;
    }

    /** The owner switches from 我的 to store mode (job 59). */
    private static StoreMainActivity storeMode() {
        MainActivity main = myPage(OWNER_TEL);
        click(view(main, "tab3", R.id.ll_mendian));
        // follow returns the screen the tap started, here the store's main screen.
        return follow(main, StoreMainActivity.class);
    }

    /** The store order page of one order_status among a pager's pages. */
    private static StoreOrderFragment page(FragmentManager fm, String status) {
        // Pages are matched by their order_status argument rather than position, because the pager
        // creates its fragments lazily and their order in the manager is not fixed.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof StoreOrderFragment && status.equals(f.getArguments().getString("order_status"))) {
                return (StoreOrderFragment) f;
            }
        }
        // Also reached when the wanted page has not been created yet.
        throw new AssertionError("no page for " + status);
    }

    /** Order ids listed by a store order page, once it has loaded. */
    private static List<String> orderIds(StoreOrderFragment page) {
        // Loaded means the adapter exists, the page counter is back at 1 and the loading view is
        // gone; the ids then follow the adapter's order, so tests assert the server's sort order.
        waitFor(() -> page.adapter != null && page.page == 1 && page.getView().findViewById(R.id.ll_loading).getVisibility() == View.GONE);
        List<String> ids = new ArrayList<>();
        for (GongzuotaiOrderBean o : page.adapter.getData()) {
            ids.add(o.orderId);
        }
        return ids;
    }

    private static StoreOrderDetailActivity storeOrder(String orderId) {
        StoreOrderDetailActivity d = launch(StoreOrderDetailActivity.class, new Intent().putExtra("orderId", orderId));
        // An order number in the header is the sign that the detail request has answered.
        waitFor(() -> text(d, R.id.tv_order_numer).length() > 0);
        return d;
    }

    private static String text(Activity a, int id) {
        // Searching from the decor view also finds views outside the content area.
        return text(a.getWindow().getDecorView(), id);
    }

    private static boolean shown(Activity a, int id) {
        // Only VISIBLE counts, so both INVISIBLE and GONE read as not shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A call to the shop server as another party (the shopper's other device, the platform) makes it. */
    private static JsonObject api(String name, String json) {
        // The base URL comes from the huijingyigou.api system property and must end with a slash,
        // since "api/" is appended directly. The JSON travels as the form field "data".
        Request req = new Request.Builder().url(System.getProperty("huijingyigou.api") + "api/" + name)
                .post(new FormBody.Builder().add("data", json).build()).build();
        // try-with-resources closes the response body after it has been read once.
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // The whole reply is the failure message, so a non-200 code shows what the server
            // said.
            assertEquals(o.toString(), 200, o.get("code").getAsInt());
            // A missing or non-object data field gives an empty object, so a caller reading a
            // field from it gets null and fails on the next call.
            return o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : new JsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The shopper 13800000002 applies for a store from another device. */
    private static String applyByApi() {
        // Submits every field the app's form would send, with image paths already on the server,
        // and returns the new store's id for auditing.
        return api("addstore", "{\"memberId\":\"2\",\"store_name\":\"惠京体验店·世纪大道\",\"trueName\":\"李小惠\","
                + "\"store_img\":\"uploads/a.png\",\"location\":\"上海市浦东新区世纪大道100号\",\"lat\":31.23,\"lng\":121.52,"
                + "\"card_image1\":\"uploads/b.png\",\"card_image2\":\"uploads/c.png\",\"zhizhao\":\"uploads/d.png\","
                + "\"city\":\"上海市\"}").get("storeId").getAsString();
    }

    /** Picks one image in the gallery for the slot just tapped, and waits for its upload. */
    private static void pickImage(MendianRuzhuActivity form, int slot, String name, byte[] data) throws Exception {
        Thread.sleep(850); // the picker ignores a second open within 800 ms
        // Tapping an image slot opens a popup offering camera or gallery; the gallery entry is
        // chosen.
        click(form, slot);
        click(popup(form).findViewById(R.id.tv_xiangce));
        // Robolectric records the picker launch without running it, so the test inspects it and
        // feeds back a result itself.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(1001, picker.requestCode);
        assertTrue(picker.intent.getComponent().getClassName().startsWith("com.luck.picture.lib.PictureSelector"));
        // The bytes go to a real file because the form uploads from the picked path; an empty
        // array yields an empty file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        // Replying with the recorded intent keeps the request code the form expects, so its result
        // handler treats this as the slot's picture.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The loading popup closes whether the upload succeeds or is refused, so this wait covers
        // both.
        waitFor(() -> !form.loadingPopupView.isShow());
    }

    // ------------------------------------------------------------------ 57, 58: the application

    @Test
    @Config(shadows = PlacesGeocoder.class)
    public void applyForStoreWithImagesAndPickedAddress() throws Exception {
        // Storage and camera permissions let the picker open; the location permissions let the
        // address screen search.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Address place = new Address(Locale.CHINA);
        place.setFeatureName("陆家嘴中心");
        place.setAddressLine(0, "中国上海市浦东新区陆家嘴环路1288号");
        place.setAdminArea("上海市");
        place.setLocality("上海市");
        place.setSubLocality("浦东新区");
        place.setLatitude(31.2363);
        place.setLongitude(121.5033);
        // Replaces the shared static list, so the search returns exactly this place.
        PlacesGeocoder.places = Collections.singletonList(place);

        MainActivity main = myPage(SHOPPER_TEL);
        click(view(main, "tab3", R.id.ll_mendian));
        MendianRuzhuActivity form = follow(main, MendianRuzhuActivity.class);
        // The phone field is filled from the logged-in account.
        assertEquals(SHOPPER_TEL, text(form, R.id.tv_tel));
        pickImage(form, R.id.iv_head, "logo.png", PNG);
        pickImage(form, R.id.iv_zhengmian, "front.png", PNG);
        pickImage(form, R.id.iv_fanmian, "back.png", PNG);
        pickImage(form, R.id.iv_img_yingye, "licence.png", PNG);
        type(form, R.id.et_shop_name, "惠京体验店·张江");
        type(form, R.id.et_name, "李小惠");

        click(form, R.id.tv_address);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // The code is only checked to match the one the form uses for the address.
        assertEquals(1002, pick.requestCode);
        // The address screen is started by hand with the form's intent so it gets the same extras.
        FangweixinActivity picker = launch(FangweixinActivity.class, pick.intent);
        type(picker, R.id.et_search, "陆家嘴环路1288号");
        RecyclerView tips = picker.findViewById(R.id.rv_address);
        // One tip appearing shows the geocoder answer has reached the list.
        waitFor(() -> tips.getAdapter().getItemCount() == 1);
        // Without measure and layout the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null.
        tips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tips.layout(0, 0, 1080, 1920);
        // The row title comes from the place's feature name.
        assertEquals("陆家嘴中心", text(tips.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        click(tips.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(picker.isFinishing());
        // The address screen's result is passed back to the form, as the system would do.
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The field holds the address without the country prefix that the address line carries.
        assertEquals("上海市浦东新区陆家嘴环路1288号", ((EditText) form.findViewById(R.id.et_address)).getText().toString());

        // The submit button is enabled only once every image and text field is filled.
        assertTrue(form.findViewById(R.id.ll_tijiao).isEnabled());
        click(form, R.id.ll_tijiao);
        waitFor(form::isFinishing);
        TijiaoChenggongActivity done = follow(form, TijiaoChenggongActivity.class);
        assertEquals("提交成功", text(done, R.id.tv_status));

        JsonObject me = api("index", "{\"memberId\":\"2\"}");
        // store_ok turns "1" once an application exists; the next test expects "0" without one.
        assertEquals("1", me.get("store_ok").getAsString());
        JsonObject store = api("storeInfoIndex", "{\"storeId\":\"" + me.get("storeId").getAsString() + "\"}");
        assertEquals("惠京体验店·张江", store.get("store_name").getAsString());
        assertEquals("李小惠", store.get("trueName").getAsString());
        assertEquals("上海市浦东新区陆家嘴环路1288号", store.get("location").getAsString());
        // The area comes from the picked place's city.
        assertEquals("上海市", store.get("area").getAsString());
        // A tolerance of 1e-6 allows for rounding when the server stores the coordinates.
        assertEquals(31.2363, store.get("lat").getAsDouble(), 1e-6);
        assertEquals(121.5033, store.get("lng").getAsDouble(), 1e-6);
        // Each image is stored as a server path under uploads/, which shows all four uploads
        // completed.
        for (String k : new String[]{"store_img", "card_image1", "card_image2", "zhizhao"}) {
            assertTrue(k, store.get(k).getAsString().startsWith("uploads/"));
        }
    }

    @Test
    public void applicationWithoutImagesCannotBeSubmitted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = myPage(SHOPPER_TEL);
        click(view(main, "tab3", R.id.ll_mendian));
        MendianRuzhuActivity form = follow(main, MendianRuzhuActivity.class);
        pickImage(form, R.id.iv_head, "empty.png", new byte[0]); // refused upload: the form is usable again
        // The refusal is reported as a toast asking for a picture.
        assertEquals("请选择图片", toast());
        type(form, R.id.et_shop_name, "惠京体验店·张江");
        type(form, R.id.et_address, "上海市浦东新区陆家嘴环路1288号");
        type(form, R.id.et_name, "李小惠");
        // Text alone leaves submit disabled while an image slot is still empty.
        assertFalse(form.findViewById(R.id.ll_tijiao).isEnabled());
        // Nothing reached the server, since the member still has no application.
        assertEquals("0", api("index", "{\"memberId\":\"2\"}").get("store_ok").getAsString());
    }

    @Test
    public void submittedApplicationShowsItsStatus() {
        // With an application pending, the store entry opens the status screen instead of the
        // form.
        applyByApi();
        MainActivity main = myPage(SHOPPER_TEL);
        click(view(main, "tab3", R.id.ll_mendian));
        TijiaoChenggongActivity status = follow(main, TijiaoChenggongActivity.class);
        assertEquals("入驻申请已提交", text(status, R.id.tv_status));
    }

    @Test
    public void refusedApplicationWarnsAndReopensTheForm() {
        // auditStore returns true when the refusal was recorded.
        assertTrue(ShopServer.auditStore(applyByApi(), false));
        MainActivity main = myPage(SHOPPER_TEL);
        click(view(main, "tab3", R.id.ll_mendian));
        // A refused application shows a toast and then reopens the form.
        assertEquals("审核未通过，请重新提交", toast());
        follow(main, MendianRuzhuActivity.class);
    }

    // ------------------------------------------------------------------ 59-61: modes, workbench, lists

    @Test
    public void switchToStoreModeAndBack() {
        MainActivity main = myPage(OWNER_TEL);
        // The owner's store id is kept locally once the profile has loaded.
        assertEquals("1", BaseApp.getmUtil().getMyStoreid());
        click(view(main, "tab3", R.id.ll_mendian));
        StoreMainActivity store = follow(main, StoreMainActivity.class);
        // Switching modes finishes the shopper screen rather than stacking the store screen above
        // it.
        assertTrue(main.isFinishing());
        click(store, R.id.tv_tab3);
        // The personal tab in store mode has the switch back to shopper mode.
        click(view(store, "tab3", R.id.tv_qiehuanyonghu));
        follow(store, MainActivity.class);
        assertTrue(store.isFinishing());
    }

    @Test
    public void workbenchShowsTotalsAndOrderTabs() {
        StoreMainActivity store = storeMode();
        Fragment bench = store.getSupportFragmentManager().findFragmentByTag("tab0");
        // The same list request with status 2 supplies the totals the workbench shows, so the
        // expected values come from the server itself.
        JsonObject sums = api("storeOrderList", "{\"storeId\":\"1\",\"page\":1,\"order_status\":\"2\"}");
        // The wallet text is awaited first, since it appears only once the request has answered.
        waitFor(() -> sums.get("wallet").getAsString().equals(text(bench.getView(), R.id.tv_wallet)));
        assertEquals(sums.get("order_count").getAsString(), text(bench.getView(), R.id.tv_order_numer));
        assertEquals(sums.get("total").getAsString(), text(bench.getView(), R.id.tv_income));
        TabLayout tabs = bench.getView().findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("售后", tabs.getTabAt(3).getText().toString());
        // The status-2 tab lists orders 4 and 1, newest first.
        assertEquals(Arrays.asList("4", "1"), orderIds(page(bench.getChildFragmentManager(), "2")));
        // The fourth tab, 售后, holds status 5, the after-sales orders.
        click(tabs.getTabAt(3).view);
        assertEquals(Arrays.asList("6", "11", "8", "7"), orderIds(page(bench.getChildFragmentManager(), "5")));
    }

    @Test
    public void storeOrdersByStatusFromPersonalCentre() {
        StoreMainActivity store = storeMode();
        click(store, R.id.tv_tab3);
        click(view(store, "tab3", R.id.ll_daishouhuo));
        StoreOrderListActivity list = follow(store, StoreOrderListActivity.class);
        ViewPager pager = list.findViewById(R.id.viewpager);
        // The pending-receipt entry opens the pager on its second page, the status-3 list.
        assertEquals(1, pager.getCurrentItem());
        StoreOrderFragment shipped = page(list.getSupportFragmentManager(), "3");
        assertEquals(Arrays.asList("3", "2"), orderIds(shipped));
        RecyclerView rows = shipped.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Position 1 is the second row, which is order 2.
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        // The row tap starts the detail screen with that order's id.
        assertEquals("2", nextIntent(list).getStringExtra("orderId"));
    }

    // ------------------------------------------------------------------ 62-65: one order

    @Test
    public void storeOrderDetailShowsShipmentAndGoods() {
        loginAs(OWNER_TEL);
        StoreOrderDetailActivity d = storeOrder("2");
        // All visible texts are gathered so the goods names can be found wherever they sit.
        String all = visibleTexts(d.getWindow().getDecorView());
        assertEquals("待收货", text(d, R.id.tv_order_status));
        assertEquals("邮寄", text(d, R.id.tv_peisong_type));
        assertEquals("顺丰速运", text(d, R.id.tv_wuliu_company));
        assertEquals("SF1400123456789", text(d, R.id.tv_wuliu_no));
        assertEquals("上海市浦东新区世纪大道100号8楼", text(d, R.id.tv_address));
        assertTrue(all, all.contains("足金素圈戒指") && all.contains("明前西湖龙井"));
        // An order awaiting receipt offers none of the shipping or refund actions.
        for (int id : new int[]{R.id.tv_peihuowancheng, R.id.tv_fahuowancheng, R.id.tv_tongyi, R.id.tv_jujue,
                R.id.tv_jujue_tuikuan, R.id.tv_queren_tuikuan}) {
            assertFalse(shown(d, id));
        }
    }

    @Test
    public void shipOrderWithCourier() {
        loginAs(OWNER_TEL);
        StoreOrderDetailActivity d = storeOrder("1");
        assertEquals("待发货", text(d, R.id.tv_order_status));
        // Order 1 is delivered by post, so it offers the shipped action and not the
        // ready-for-pickup one.
        assertTrue(shown(d, R.id.tv_fahuowancheng) && !shown(d, R.id.tv_peihuowancheng));
        click(d, R.id.tv_fahuowancheng);
        FahuoWuliuActivity ship = follow(d, FahuoWuliuActivity.class);
        type(ship, R.id.et_company, "顺丰速运");
        type(ship, R.id.et_danhao, "SF1400222333444");
        click(ship, R.id.tv_tijiao);
        waitFor(ship::isFinishing);
        // Screens left open by earlier tests may toast after this one, so look for it among all toasts.
        assertTrue(ShadowToast.showedToast("已发货"));

        // Logging in again switches accounts in the same process, so the shopper sees what the
        // store wrote.
        loginAs(SHOPPER_TEL);
        OrderDetailActivity mine = launch(OrderDetailActivity.class, new Intent().putExtra("orderId", "1"));
        waitFor(() -> text(mine, R.id.tv_order_num).length() > 0);
        assertEquals("待收货", text(mine, R.id.tv_status));
        assertEquals("顺丰速运", text(mine, R.id.tv_kuaidi_name));
        assertEquals("SF1400222333444", text(mine, R.id.tv_kuaidi_num));
    }

    @Test
    public void shippingWithoutNumberIsRefused() {
        loginAs(OWNER_TEL);
        FahuoWuliuActivity ship = launch(FahuoWuliuActivity.class, new Intent().putExtra("orderId", "1"));
        type(ship, R.id.et_company, "顺丰速运");
        click(ship, R.id.tv_tijiao);
        assertEquals("请输入物流单号", toast());
        assertFalse(ship.isFinishing());
        // The refused submit leaves order 1 at status 2.
        assertEquals("2", api("storeOrderInfo", "{\"orderId\":\"1\"}").get("order_status").getAsString());
    }

    @Test
    public void pickupOrderMarkedReady() {
        loginAs(OWNER_TEL);
        StoreOrderDetailActivity d = storeOrder("4");
        assertEquals("待发货", text(d, R.id.tv_order_status));
        // Order 4 is a pickup order, so only the ready-for-pickup action shows.
        assertTrue(shown(d, R.id.tv_peihuowancheng) && !shown(d, R.id.tv_fahuowancheng));
        tap(d.findViewById(R.id.tv_peihuowancheng));
        confirm(d, "确定已完成配货吗？");
        // The server moving the order to status 3 shows the confirmation reached it; the shopper
        // then sees it as awaiting pickup.
        waitFor(() -> "3".equals(api("storeOrderInfo", "{\"orderId\":\"4\"}").get("order_status").getAsString()));

        loginAs(SHOPPER_TEL);
        OrderDetailActivity mine = launch(OrderDetailActivity.class, new Intent().putExtra("orderId", "4"));
        waitFor(() -> text(mine, R.id.tv_order_num).length() > 0);
        assertEquals("待自提", text(mine, R.id.tv_status));
    }

    @Test
    public void agreeToReturnThenConfirmRefund() {
        JsonObject order = api("orderInfo", "{\"orderId\":\"5\"}");
        // The refund request names the order's first product line by its infoId.
        String infoId = order.getAsJsonArray("products").get(0).getAsJsonObject().get("infoId").getAsString();
        // refund_type 2 is the kind the store screen then shows as 退货退款, return with refund.
        api("orderChange", "{\"orderId\":\"5\",\"type\":1,\"refund_type\":2,\"refund_reason\":\"不想要了\",\"infoIds\":\"" + infoId + "\"}");

        loginAs(OWNER_TEL);
        StoreOrderDetailActivity d = storeOrder("5");
        assertEquals("待审核", text(d, R.id.tv_order_status_shouhou));
        assertEquals("退货退款", text(d, R.id.tv_refund_type));
        assertTrue(shown(d, R.id.tv_tongyi) && shown(d, R.id.tv_jujue));
        tap(d.findViewById(R.id.tv_tongyi));
        confirm(d, "确定同意退货退款申请吗？");
        // Agreeing moves the request into progress and offers the confirm-refund action.
        waitFor(() -> "售后中".equals(text(d, R.id.tv_order_status_shouhou)));
        assertTrue(shown(d, R.id.tv_queren_tuikuan));
        tap(d.findViewById(R.id.tv_queren_tuikuan));
        confirm(d, "确定退款吗？");
        waitFor(() -> "售后完成".equals(text(d, R.id.tv_order_status_shouhou)));
        // Once the refund is done the action disappears.
        assertFalse(shown(d, R.id.tv_queren_tuikuan));

        loginAs(SHOPPER_TEL);
        OrderRefundDetailActivity mine = launch(OrderRefundDetailActivity.class, new Intent().putExtra("orderId", "5"));
        waitFor(() -> text(mine, R.id.tv_shouhou_status).length() > 0);
        assertEquals("已完成", text(mine, R.id.tv_shouhou_status));
        assertEquals("退款成功", text(mine, R.id.tv_shouhou_desc));
    }

    @Test
    public void rejectRefundRequest() {
        loginAs(OWNER_TEL);
        // Order 6 already has a refund-only request, one of the orders on the after-sales tab.
        StoreOrderDetailActivity d = storeOrder("6");
        assertEquals("仅退款", text(d, R.id.tv_refund_type));
        assertTrue(shown(d, R.id.tv_jujue_tuikuan) && shown(d, R.id.tv_queren_tuikuan));
        tap(d.findViewById(R.id.tv_jujue_tuikuan));
        confirm(d, "确定拒绝退款吗？");
        // Rejecting shows as refused on the store's screen and the shopper's refund screen.
        waitFor(() -> "售后拒绝".equals(text(d, R.id.tv_order_status_shouhou)));

        loginAs(SHOPPER_TEL);
        OrderRefundDetailActivity mine = launch(OrderRefundDetailActivity.class, new Intent().putExtra("orderId", "6"));
        waitFor(() -> text(mine, R.id.tv_shouhou_status).length() > 0);
        assertEquals("拒绝售后", text(mine, R.id.tv_shouhou_status));
    }
}
