/*
 * Drives the browsing screens end to end. Each test logs a user in through AppTestBase, taps and
 * types as a user would, waits for the server's answers, and checks view texts, drawables or the
 * intents that were started. Private helpers do the heavier work: they lay lists out at a fixed
 * size so their rows exist as views, and they find popups that were added to an activity's content
 * frame. They also drag a wheel picker with raw touch events and read a dial intent from the
 * application. Expected names, ids, counts and orders come from the server's data, so changing
 * that data changes these assertions.
 */
package com.ixvafen.huijingyigou;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.ixvafen.huijingyigou.activity.GoodDetailActivity;
import com.ixvafen.huijingyigou.activity.GuanzhuActivity;
import com.ixvafen.huijingyigou.activity.H5Activity;
import com.ixvafen.huijingyigou.activity.LabelGoodActivity;
import com.ixvafen.huijingyigou.activity.MainActivity;
import com.ixvafen.huijingyigou.activity.SearchGoodActivity;
import com.ixvafen.huijingyigou.activity.StoreActivity;
import com.ixvafen.huijingyigou.activity.StoreHomeActivity;
import com.ixvafen.huijingyigou.activity.TechanZhuanquActivity;
import com.ixvafen.huijingyigou.activity.TxVideoPlayerActivity;
import com.ixvafen.huijingyigou.activity.XiaoxiActivity;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.fragment.FenleiFragment;
import com.ixvafen.huijingyigou.fragment.FenleiGoodFragment;
import com.ixvafen.huijingyigou.fragment.FenleiGoodNewFragment;
import com.ixvafen.huijingyigou.popup.DingweiTishiPopup;
import com.ixvafen.huijingyigou.popup.GuigePopup;
import com.ixvafen.huijingyigou.popup.KefuPopup;
import com.ixvafen.huijingyigou.popup.ProvinceCityPopup;
import com.ixvafen.huijingyigou.popup.SharePopup;
import com.ixvafen.huijingyigou.popup.UpdatePopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowVideoView;

import java.lang.reflect.Method;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9-23: browsing the home page, stores, searches, categories, messages and a good. */
public class BrowseTest extends AppTestBase {

    /**
     * Both location permissions. Granting them to the application lets the app's permission checks
     * pass without a request dialog.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    // ------------------------------------------------------------------ helpers

    private static void clock(long ms) {
        // Advances the paused main looper's clock and runs postDelayed work due within ms. Unlike
        // waitFor, it does not give background threads time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Logs the shopper in and opens the home tab once its goods and nearest store have arrived. */
    private static MainActivity home() {
        loginAs(SHOPPER_TEL);
        // Drains every start recorded so far, including the one from login. Later reads of the
        // next started activity then see only starts made after this point.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // The screen the login opened is not looked at here.
        }
        MainActivity main = launch(MainActivity.class);
        RecyclerView goods = main.findViewById(R.id.recycle_view_good);
        // The goods list and the store name are filled by separate answers, so the home tab counts
        // as ready only once both have arrived.
        waitFor(() -> count(goods) > 0 && text(main.getWindow().getDecorView(), R.id.tv_tiyandian).length() > 0);
        return main;
    }

    private static int count(RecyclerView rv) {
        // A list with no adapter yet counts as zero rows, so waitFor can poll before the first
        // answer.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Lays the list out so its rows exist as views, and returns their texts. */
    private static String rows(View v) {
        // Measuring at an exact 1080 by 5000 and laying out makes a RecyclerView create and bind
        // the rows that fit in that height. findViewHolderForAdapterPosition and visibleTexts can
        // then see them. Rows below 5000 pixels stay unbound.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 5000);
        return visibleTexts(v);
    }

    private static View row(RecyclerView rv, int position) {
        rows(rv);
        // findViewHolderForAdapterPosition returns null for a position that was not bound, and
        // this line would then throw NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The popup of this type shown over the activity, or null. */
    private static <T extends View> T popup(Activity a, Class<T> type) {
        // Popups are looked for only among the direct children of the content frame, starting from
        // the last one added, so the topmost popup of that type wins.
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    private static View withText(View v, String text) {
        // The whole text must match exactly. The first match in depth-first order is returned.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = withText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Drags the wheel up by whole rows and lets go, as a finger would. */
    private static void turn(WheelView wheel, int rows) throws Exception {
        // itemHeight is private in WheelView, so it is called reflectively to get one row's height
        // in pixels.
        Method m = WheelView.class.getDeclaredMethod("itemHeight");
        m.setAccessible(true);
        float h = (Float) m.invoke(wheel);
        long t = SystemClock.uptimeMillis();
        // The first move passes the touch slop against the wheel's start, so it only starts the drag.
        float y = 300 + 100;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, y, 0));
        // The finger moves up by rows times h from y. Example: with rows 1 and h 50, it moves from
        // 400 to 350, one row. The repeated move at the same point a second later and the lift
        // after it carry no further movement, so the drag ends on whole rows.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, y - rows * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, y - rows * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 10, y - rows * h, 0));
        idle();
    }

    /** Whether the names all appear in the text, in this order. */
    private static boolean inOrder(String text, String... names) {
        // at starts at -1 so the first name may sit at index 0. Matching name plus newline needs
        // the name at the end of a line.
        int at = -1;
        for (String name : names) {
            int i = text.indexOf(name + "\n");
            // A missing name gives -1, which fails like an out-of-order name. Example: for
            // "A\nB\n", inOrder(text, "B", "A") finds B at 2 and then A at 0, and 0 <= 2 returns
            // false.
            if (i <= at) {
                return false;
            }
            at = i;
        }
        return true;
    }

    private static Intent dialled() {
        Application app = RuntimeEnvironment.getApplication();
        // The dial intent is read from the application's record of started activities, so it must
        // be the next start recorded there.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was dialled", dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial;
    }

    private static GoodDetailActivity detail(String productId) {
        // Opens the good's page directly with its productId extra and returns once the name has
        // been filled from the answer.
        GoodDetailActivity detail = launch(GoodDetailActivity.class, new Intent().putExtra("productId", productId));
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_good_name).length() > 0);
        return detail;
    }

    // ------------------------------------------------------------------ job 9: update

    @Test
    public void homeOffersANewerVersionAndUpdateOpensItsDownload() {
        MainActivity main = home();
        assertNull(popup(main, UpdatePopup.class));
        // The null check before the clock moves shows the update popup is posted with a delay
        // rather than shown at once. waitFor then covers the version request answering.
        clock(1000);
        waitFor(() -> popup(main, UpdatePopup.class) != null);
        UpdatePopup update = popup(main, UpdatePopup.class);
        assertEquals("发现新版本", text(update, R.id.tv_title));
        click(update.findViewById(R.id.btn_update));
        Intent download = nextIntent(main);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://shop.example/app/huijingyigou-3.1.0.apk", download.getDataString());
    }

    // ------------------------------------------------------------------ job 10: home goods

    @Test
    public void homeShowsLabelsSpecialtiesAndLabelSectionsAndOpensAGood() {
        MainActivity main = home();
        String tabs = visibleTexts(main.findViewById(R.id.tabLayout));
        // The label tabs appear in the order the server lists them, each followed by a newline
        // from visibleTexts.
        assertEquals("全部\n会员专区\n新品推荐\n热销爆款\n黄金首饰\n", tabs);
        assertTrue(rows(main.findViewById(R.id.recycle_view_zhubao)).contains("翡翠玉石"));
        RecyclerView sections = main.findViewById(R.id.recycle_view_good);
        String all = rows(sections);
        assertTrue(all, all.startsWith("新品推荐"));
        assertTrue(all, all.contains("足金古法手镯") && all.contains("热销爆款") && all.contains("金华火腿礼盒")
                && all.contains("特产美食") && all.contains("云南普洱茶饼"));
        // Each section row holds its own inner RecyclerView, and the first good of the first
        // section is tapped.
        RecyclerView firstSection = row(sections, 0).findViewById(R.id.recycle_view);
        click(row(firstSection, 0));
        GoodDetailActivity detail = follow(main, GoodDetailActivity.class);
        waitFor(() -> "足金古法手镯".equals(text(detail.getWindow().getDecorView(), R.id.tv_good_name)));
    }

    // ------------------------------------------------------------------ job 11: location

    @Test
    public void turningOnLocationPicksTheStoreNearestTheFix() {
        MainActivity main = home();
        // Before any location fix, the shopper's store is the one the server gives without
        // coordinates. The fix set below lies nearer another store.
        assertEquals("惠京体验店·陆家嘴", text(main.getWindow().getDecorView(), R.id.tv_tiyandian));
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadowLm = shadowOf(lm);
        // Enabling GPS and setting a last known location gives the app a fix to read once
        // permission has been granted.
        shadowLm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2588);
        fix.setLongitude(120.1640);
        fix.setTime(System.currentTimeMillis());
        shadowLm.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // Two seconds on the clock bring up the location prompt popup.
        clock(2000);
        DingweiTishiPopup tip = popup(main, DingweiTishiPopup.class);
        assertNotNull(tip);
        click(tip.findViewById(R.id.tv_dingwei_open));
        ConfirmPopupView why = popup(main, ConfirmPopupView.class);
        assertTrue(visibleTexts(why).contains("该权限用于推荐附近门店及商品功能"));
        click(withText(why, "我知道了"));
        // Robolectric records the permission request without answering it. The test grants the
        // permissions and calls onRequestPermissionsResult itself, using the recorded request code
        // and permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotNull("no permission was asked", asked);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> "惠京体验店·西湖".equals(text(main.getWindow().getDecorView(), R.id.tv_tiyandian)));
        // The store id saved after the fix matches the store name now shown, and the saved
        // location carries the latitude of the fix.
        assertEquals("3", BaseApp.getmUtil().getStoreid());
        assertEquals(30.2588, BaseApp.getmUtil().getMyLocation().lat, 1e-6);
        assertFalse(BaseApp.getmUtil().showTip());
    }

    // ------------------------------------------------------------------ job 12: current store

    @Test
    public void storeListByCityAndKeywordSetsTheCurrentStore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        MainActivity main = home();
        assertEquals("惠京体验店·陆家嘴", text(main.getWindow().getDecorView(), R.id.tv_tiyandian));
        assertEquals("1", BaseApp.getmUtil().getStoreid());
        click(main, R.id.ll_tiyandian);
        StoreActivity stores = follow(main, StoreActivity.class);
        // StoreActivity exposes its list as a field, which the test reads directly.
        waitFor(() -> count(stores.recyclerView) == 2);
        String shanghai = rows(stores.recyclerView);
        assertTrue(shanghai, shanghai.indexOf("陆家嘴") < shanghai.indexOf("徐家汇"));

        click(stores.findViewById(R.id.rl_header).findViewById(R.id.tv_address));
        ProvinceCityPopup cities = popup(stores, ProvinceCityPopup.class);
        // Turning the first wheel one row changes the province. Confirming writes the new city
        // into the header and reloads the list.
        turn(cities.findViewById(R.id.wheel1), 1);
        click(cities.findViewById(R.id.tv_confirm));
        assertEquals("杭州市", text(stores.findViewById(R.id.rl_header), R.id.tv_address));
        // Both the count and a row text are checked, because the previous city's list also has two
        // rows.
        waitFor(() -> count(stores.recyclerView) == 2 && rows(stores.recyclerView).contains("西湖"));
        String hangzhou = rows(stores.recyclerView);
        assertTrue(hangzhou, hangzhou.indexOf("钱江新城") < hangzhou.indexOf("西湖"));

        // No search tap follows, so the store list filters as the field's text changes.
        type(stores, R.id.et_search, "西湖");
        waitFor(() -> count(stores.recyclerView) == 1);
        click(row(stores.recyclerView, 0));
        // Picking a store finishes StoreActivity and saves its id. The home tab already shows the
        // new name without any waiting.
        assertTrue(stores.isFinishing());
        assertEquals("3", BaseApp.getmUtil().getStoreid());
        assertEquals("惠京体验店·西湖", text(main.getWindow().getDecorView(), R.id.tv_tiyandian));
    }

    // ------------------------------------------------------------------ job 13: search

    @Test
    public void searchFromHomeListsMatchingGoodsAndPagesThroughAll() {
        MainActivity main = home();
        type(main, R.id.et_searchkey, "足金");
        click(main, R.id.tv_search);
        SearchGoodActivity search = follow(main, SearchGoodActivity.class);
        waitFor(() -> count(search.recyclerView) == 3);
        String found = rows(search.recyclerView);
        assertTrue(found, found.contains("足金古法手镯") && found.contains("足金转运珠项链") && found.contains("足金素圈戒指"));

        // An empty keyword on the search screen lists every good, and the first page holds 10 of
        // them.
        type(search, R.id.et_searchkey, "");
        click(search, R.id.tv_search);
        waitFor(() -> count(search.recyclerView) == 10);
        ((SmartRefreshLayout) search.findViewById(R.id.smartLayout)).autoLoadMore();
        clock(1000);
        waitFor(() -> count(search.recyclerView) == 12);
    }

    @Test
    public void emptySearchIsRefused() {
        MainActivity main = home();
        click(main, R.id.tv_search);
        // The refusal toast is shown synchronously by the tap, and no screen is started.
        assertEquals("请输入商品名称", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ job 14: label goods

    @Test
    public void labelTabListsItsGoodsAndSearchesWithinThem() {
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tapping a label tab other than the first opens that label's own goods screen, named in
        // its header.
        click(tabs.getTabAt(2).view);
        LabelGoodActivity label = follow(main, LabelGoodActivity.class);
        assertEquals("新品推荐", text(label.getWindow().getDecorView(), R.id.tv_head));
        waitFor(() -> count(label.recyclerView) == 3);
        String goods = rows(label.recyclerView);
        assertTrue(goods, goods.contains("足金古法手镯") && goods.contains("冰种翡翠平安扣") && goods.contains("新疆和田大枣"));
        type(label, R.id.et_searchkey, "翡翠");
        click(label, R.id.tv_search);
        waitFor(() -> count(label.recyclerView) == 1);
        assertTrue(rows(label.recyclerView).contains("冰种翡翠平安扣"));
    }

    // ------------------------------------------------------------------ job 15: specialty zone

    @Test
    public void specialtyTileOpensItsZone() {
        MainActivity main = home();
        String grid = rows(main.findViewById(R.id.ll_techan));
        // indexOf equal to lastIndexOf shows the tile title occurs only once in the laid-out grid.
        assertEquals("shown once", grid.indexOf("杭州特产"), grid.lastIndexOf("杭州特产"));
        ViewPager pages = main.findViewById(R.id.viewPager_techan);
        // The first page of the pager holds the first set of tiles in its own RecyclerView.
        RecyclerView tiles = pages.getChildAt(0).findViewById(R.id.recycle_view);
        assertTrue(rows(tiles).startsWith("杭州特产\n金华特产"));
        click(row(tiles, 1));
        Intent next = nextIntent(main);
        // The started intent carries the tapped tile's id, and the zone screen is launched with
        // that same intent.
        assertEquals("102", next.getStringExtra("techanId"));
        TechanZhuanquActivity zone = launch(TechanZhuanquActivity.class, next);
        waitFor(() -> count(zone.recyclerView) == 1);
        assertTrue(rows(zone.recyclerView).contains("金华火腿礼盒"));
    }

    // ------------------------------------------------------------------ job 16: categories

    @Test
    public void categoryTabListsGoodsOfTheChosenSubcategoryAndSearches() {
        loginAs(SHOPPER_TEL);
        // The index extra opens MainActivity on a chosen tab. With 1, the tab layout fills with
        // four categories.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("index", 1));
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("黄金", tabs.getTabAt(0).getText().toString());
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The fragment is taken straight from the pager's adapter. Its recyclerView field stays
        // null until its view exists, so the wait checks for that as well.
        FenleiGoodNewFragment gold = (FenleiGoodNewFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        waitFor(() -> gold.recyclerView != null && count(gold.recyclerView) == 1);
        assertTrue(rows(gold.recyclerView).contains("足金素圈戒指"));
        // Tapping the second entry of the left list switches the goods to that subcategory.
        RecyclerView second = gold.getView().findViewById(R.id.recycle_view_left);
        click(row(second, 1));
        waitFor(() -> count(gold.recyclerView) == 2);
        String necklaces = rows(gold.recyclerView);
        assertTrue(necklaces, necklaces.contains("足金转运珠项链") && necklaces.contains("18K金钻石项链"));
        type(main, R.id.et_searchkey, "钻石");
        click(main, R.id.tv_search);
        waitFor(() -> count(gold.recyclerView) == 1);
        assertTrue(rows(gold.recyclerView).contains("18K金钻石项链"));
    }

    @Test
    public void firstCategoryScreenSwitchesFirstLevelStyles() {
        loginAs(SHOPPER_TEL);
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("index", 2));
        // FenleiFragment is added by hand with commitNow, so its view exists as soon as this line
        // returns.
        FenleiFragment fenlei = new FenleiFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fenlei, "fenlei").commitNow();
        RecyclerView left = fenlei.getView().findViewById(R.id.recycle_view_left);
        waitFor(() -> count(left) == 4);
        ViewPager pager = fenlei.getView().findViewById(R.id.viewpager);
        assertEquals("戒指", pager.getAdapter().getPageTitle(0).toString());
        click(row(left, 1));
        // Choosing the second first-level entry rebuilds the pager, which then has two pages, the
        // first of them titled differently.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("吊坠", pager.getAdapter().getPageTitle(0).toString());
        FenleiGoodFragment pendants = (FenleiGoodFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        waitFor(() -> pendants.recyclerView != null && count(pendants.recyclerView) == 1);
        assertTrue(rows(pendants.recyclerView).contains("冰种翡翠平安扣"));
    }

    // ------------------------------------------------------------------ job 17: messages

    @Test
    public void messagesListNewestFirstAndOpenAsAPage() {
        MainActivity main = home();
        click(main, R.id.iv_tongzhi);
        XiaoxiActivity messages = follow(main, XiaoxiActivity.class);
        waitFor(() -> count(messages.recyclerView) == 3);
        String list = rows(messages.recyclerView);
        assertTrue(list, list.startsWith("双12会员福利"));
        assertTrue(list, list.contains("会员下单满1000减100"));
        click(row(messages.recyclerView, 0));
        H5Activity page = follow(messages, H5Activity.class);
        assertEquals("消息详情", text(page.getWindow().getDecorView(), R.id.tv_head));
        WebView web = findWebView(page.findViewById(R.id.fl_content));
        // The message body is read from the last data loaded into the page's WebView, not from a
        // rendered view.
        String html = shadowOf(web).getLastLoadData().data;
        assertTrue(html, html.contains("双12会员福利") && html.contains("优惠券已发放至账户"));
    }

    /** The WebView the good's page added last to its intro container. */
    private static WebView intro(GoodDetailActivity detail) {
        ViewGroup box = detail.findViewById(R.id.ll_webview_contain);
        // The last child is used because the page may add a new WebView each time it loads the
        // intro. The share test relies on this to notice a reload.
        return (WebView) box.getChildAt(box.getChildCount() - 1);
    }

    // ------------------------------------------------------------------ jobs 18, 19: detail, video

    @Test
    public void goodDetailShowsTheGoodAndItsVideoPlays() {
        MainActivity main = home();
        type(main, R.id.et_searchkey, "转运珠");
        click(main, R.id.tv_search);
        SearchGoodActivity search = follow(main, SearchGoodActivity.class);
        waitFor(() -> count(search.recyclerView) == 1);
        click(row(search.recyclerView, 0));
        GoodDetailActivity detail = follow(search, GoodDetailActivity.class);
        View v = detail.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.tv_good_name).length() > 0);
        assertEquals("足金转运珠项链", text(v, R.id.tv_good_name));
        assertEquals("2380.00", text(v, R.id.tv_price));
        assertEquals("市场价 ￥2680.00", text(v, R.id.tv_old_price));
        assertEquals(" 黄金", text(v, R.id.tv_guige));
        assertEquals("215", text(v, R.id.tv_xiaoliang));
        assertEquals("1/3", text(v, R.id.tv_num));
        assertTrue(shadowOf(intro(detail)).getLastLoadData().data.contains("转运珠配细链"));

        Banner banner = v.findViewById(R.id.banner);
        rows(banner);
        // The ViewPager2 inside the banner holds a RecyclerView as its first child, and the
        // current slide's item view is tapped to start the player.
        RecyclerView slides = (RecyclerView) banner.getViewPager2().getChildAt(0);
        click(slides.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView);
        // The player is built here rather than through launch, so the test drives its lifecycle
        // itself and closeScreens never touches it.
        ActivityController<TxVideoPlayerActivity> player = Robolectric.buildActivity(TxVideoPlayerActivity.class, nextIntent(detail)).setup();
        // The player view's first child is used as a VideoView so its shadow can report the video
        // URI and playback state.
        VideoView video = (VideoView) ((SuperPlayerView) player.get().findViewById(R.id.superVodPlayerView)).getChildAt(0);
        assertEquals(System.getProperty("huijingyigou.api") + "static/video/3.mp4", shadowOf(video).getVideoURIString());
        player.pause(); // home pressed
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
        player.resume();
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        player.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());

        quiet(); // no later answer redraws the banner
        banner.setCurrentItem(banner.getCurrentItem() + 1); // scrolls to the next page
        clock(1000);
        banner.getIndicator().getIndicatorView().requestLayout();
        rows(banner); // a later layout pass keeps the page shown
        // Robolectric's Canvas records what is drawn, so the indicator's first drawn text, the
        // page counter, can be read back.
        Canvas canvas = new Canvas();
        banner.getIndicator().getIndicatorView().draw(canvas);
        assertEquals("2/3", shadowOf(canvas).getDrawnTextEvent(0).text);
    }

    // ------------------------------------------------------------------ jobs 18, 24: spec sheet

    @Test
    public void specSheetReopenedOnTheGoodMarksOnlyItsFirstItem() {
        loginAs(SHOPPER_TEL);
        GoodDetailActivity detail = detail("2");
        click(detail, R.id.tv_addcart);
        GuigePopup sheet = popup(detail, GuigePopup.class);
        click(row(sheet.findViewById(R.id.recycle_view_guige2), 1));
        click(sheet.findViewById(R.id.iv_close));
        // The clock step lets the sheet's closing run before the button is tapped again.
        clock(500);
        click(detail, R.id.tv_addcart);
        GuigePopup again = popup(detail, GuigePopup.class);
        // A different sheet instance shows the sheet was built anew. The second item, tapped in
        // the first sheet, is drawn in the unmarked color in the new one.
        assertNotSame(sheet, again);
        TextView second = row(again.findViewById(R.id.recycle_view_guige2), 1).findViewById(R.id.tv_name);
        assertEquals(detail.getColor(R.color.theme_black6), second.getCurrentTextColor());
    }

    // ------------------------------------------------------------------ job 20: collect / follow

    @Test
    public void collectAndFollowToggleOnTheGood() {
        loginAs(SHOPPER_TEL);
        GoodDetailActivity detail = detail("2");
        ImageView collect = detail.findViewById(R.id.iv_shoucang);
        TextView follow = detail.findViewById(R.id.tv_guanzhu);
        // The good starts out collected, so the first tap uncollects it. Drawables are compared by
        // the resource id they were created from.
        assertEquals(R.drawable.yishoucang, shadowOf(collect.getDrawable()).getCreatedFromResId());
        assertEquals("+关注", follow.getText().toString());
        click(collect);
        waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.weishoucang);
        click(follow);
        waitFor(() -> "已关注".contentEquals(follow.getText()));
        // Opening the good again reloads it from the server, which shows both changes were saved
        // there.
        GoodDetailActivity again = detail("2");
        assertEquals(R.drawable.weishoucang, shadowOf(((ImageView) again.findViewById(R.id.iv_shoucang)).getDrawable()).getCreatedFromResId());
        assertEquals("已关注", text(again.getWindow().getDecorView(), R.id.tv_guanzhu));
    }

    // ------------------------------------------------------------------ job 21: share

    @Test
    public void sharingAGoodRecordsItInMyShares() {
        loginAs(SHOPPER_TEL);
        // MainActivity on tab 3 is launched first and stays open, so its shares entry can be
        // tapped after the share.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("index", 3));
        GoodDetailActivity detail = detail("9");
        WebView shown = intro(detail);
        click(detail.findViewById(R.id.iv_fenxiang));
        // The wait ends once a new WebView has replaced the last one in the intro box.
        waitFor(() -> intro(detail) != shown);
        SharePopup share = popup(detail, SharePopup.class);
        assertNotNull(share);
        click(share.findViewById(R.id.ll_weixin_haoyou));
        // Choosing a share target dismisses the popup at once.
        assertFalse(share.isShow());
        click(main.findViewById(R.id.ll_fenxiang));
        GuanzhuActivity shares = follow(main, GuanzhuActivity.class);
        waitFor(() -> count(shares.recyclerView) == 2);
        assertTrue(rows(shares.recyclerView).startsWith("金华火腿礼盒"));
    }

    // ------------------------------------------------------------------ job 22: shop front

    @Test
    public void shopFrontSortsSearchesCallsAndNavigates() {
        // home() is called for its login and store setup, and its result is not used.
        home();
        GoodDetailActivity detail = detail("2");
        click(detail, R.id.iv_col);
        StoreHomeActivity store = follow(detail, StoreHomeActivity.class);
        View v = store.getWindow().getDecorView();
        // The shop front's first page holds ten goods, and the two names checked are not among
        // them.
        waitFor(() -> count(store.recyclerView) == 10);
        assertEquals("惠京体验店·陆家嘴", text(v, R.id.tv_store_name));
        String all = rows(store.recyclerView);
        assertFalse(all, all.contains("糯冰种翡翠手镯") || all.contains("18K金钻石项链"));

        click(store, R.id.tv_xinpin);
        // Each sort tab reorders the list. inOrder checks only the relative order of the names
        // given, not whether they sit next to each other.
        waitFor(() -> inOrder(rows(store.recyclerView), "新疆和田大枣", "冰种翡翠平安扣", "云南普洱茶饼", "足金古法手镯"));
        click(store, R.id.tv_renmen);
        waitFor(() -> inOrder(rows(store.recyclerView), "新疆和田大枣", "明前西湖龙井", "金华火腿礼盒", "足金转运珠项链"));
        click(store, R.id.tv_tuijian);
        waitFor(() -> inOrder(rows(store.recyclerView), "新疆和田大枣", "明前西湖龙井", "惠京VIP会员年卡", "冰种翡翠平安扣", "金华火腿礼盒"));

        type(store, R.id.et_searchkey, "足金");
        click(store, R.id.tv_search);
        waitFor(() -> count(store.recyclerView) == 3);

        click(store, R.id.tv_tel);
        assertEquals("tel:021-58880001", dialled().getDataString());

        click(store, R.id.tv_address);
        ConfirmPopupView confirm = popup(store, ConfirmPopupView.class);
        assertTrue(visibleTexts(confirm).contains("上海市浦东新区陆家嘴环路1000号"));
        click(withText(confirm, "确定"));
        // With no map app installed, a toast is shown and a web page is opened with ACTION_VIEW
        // instead.
        assertEquals("高德地图没有安装", toast());
        Intent map = nextIntent(store);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://wap.amap.com/", map.getDataString());

        // Installing a package with this name makes the next confirm open the app's own scheme,
        // with the store address as poiname.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(store.getPackageManager()).installPackage(amap);
        click(store, R.id.tv_address);
        click(withText(popup(store, ConfirmPopupView.class), "确定"));
        Uri app = nextIntent(store).getData();
        assertEquals("androidamap", app.getScheme());
        assertEquals("上海市浦东新区陆家嘴环路1000号", app.getQueryParameter("poiname"));
    }

    @Test
    public void shopFrontThatFailedToLoadIgnoresPhoneAndAddress() {
        loginAs(SHOPPER_TEL);
        // A store id the server does not know makes the shop front's load fail. The phone and
        // address taps that follow open nothing.
        BaseApp.getmUtil().setStoreid("99");
        StoreHomeActivity store = launch(StoreHomeActivity.class);
        waitFor(() -> "门店不存在或未营业".equals(toast()));
        click(store, R.id.tv_tel);
        click(store, R.id.tv_address);
        assertNull(popup(store, ConfirmPopupView.class));
    }

    // ------------------------------------------------------------------ job 23: customer service

    @Test
    public void customerServiceDialsTheStore() {
        home();
        GoodDetailActivity detail = detail("3");
        click(detail, R.id.ll_kefu);
        KefuPopup kefu = popup(detail, KefuPopup.class);
        // The popup shows the current store's phone, which is the same number dialled on confirm.
        assertEquals("021-58880001", text(kefu, R.id.tv_tel));
        click(kefu.findViewById(R.id.tv_confirm));
        assertFalse(kefu.isShow());
        assertEquals("tel:021-58880001", dialled().getDataString());
    }
}
