package zztmpscreens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.ixvafen.huijingyigou.R;
import com.ixvafen.huijingyigou.activity.*;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.bean.LoginBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensSmokeTmpTest {
    @BeforeClass
    public static void up() {
        int port = ShopServer.start(0);
        System.setProperty("huijingyigou.api", "http://127.0.0.1:" + port + "/");
    }

    @AfterClass
    public static void down() {
        ShopServer.stop();
    }

    static void pump() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    void loginAs(String tel) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(tel);
        ((EditText) a.findViewById(R.id.et_password)).setText("123456");
        a.findViewById(R.id.tv_login).performClick();
        pump();
        assertNotNull(BaseApp.getmUtil().getUserinfo());
        assertEquals(tel, BaseApp.getmUtil().getUserinfo().tel);
    }

    @Test
    public void loginModes() {
        BaseApp.getmUtil().setUserInfo(null);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // empty → no request
        a.findViewById(R.id.tv_login).performClick();
        pump();
        assertNull(BaseApp.getmUtil().getUserinfo());
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) a.findViewById(R.id.et_password)).setText("123456");
        a.findViewById(R.id.tv_login).performClick();
        pump();
        assertNotNull(BaseApp.getmUtil().getUserinfo());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());

        // code login
        BaseApp.getmUtil().setUserInfo(null);
        a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.tv_tab_code).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_code).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_password).getVisibility());
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000002");
        a.findViewById(R.id.tv_get_code).performClick();
        pump();
        String code = ShopServer.lastSmsCode("13800000002");
        assertNotNull(code);
        ((EditText) a.findViewById(R.id.et_code)).setText(code);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        a.findViewById(R.id.tv_login).performClick();
        pump();
        assertNotNull(BaseApp.getmUtil().getUserinfo());

        // reset password
        a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.tv_forget).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ll_tab).getVisibility());
        ((EditText) a.findViewById(R.id.et_phone)).setText("13700000003");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        a.findViewById(R.id.tv_get_code).performClick();
        pump();
        ((EditText) a.findViewById(R.id.et_code)).setText(ShopServer.lastSmsCode("13700000003"));
        ((EditText) a.findViewById(R.id.et_password)).setText("654321");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        a.findViewById(R.id.tv_login).performClick();
        pump();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_tab).getVisibility());
        ((EditText) a.findViewById(R.id.et_password)).setText("654321");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        a.findViewById(R.id.tv_login).performClick();
        pump();
        assertEquals("13700000003", BaseApp.getmUtil().getUserinfo().tel);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainTabs() {
        loginAs("13800000002");
        MainActivity m = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", 2)).setup().get();
        pump();
        assertSame(m, MainActivity.mainActivity);
        Fragment f2 = m.getSupportFragmentManager().findFragmentByTag("tab2");
        assertTrue(f2.isVisible());
        m.findViewById(R.id.tv_tab1).performClick();
        pump();
        Fragment f1 = m.getSupportFragmentManager().findFragmentByTag("tab1");
        assertTrue(f1.isVisible());
        assertTrue(f2.isHidden());
        pump();
        System.out.println("FENLEI children " + f1.getChildFragmentManager().getFragments());
        m.findViewById(R.id.tv_tab0).performClick();
        m.findViewById(R.id.tv_tab3).performClick();
        m.findViewById(R.id.tv_tab2).performClick();
        pump();
        assertTrue(f2.isVisible());
    }

    @Test
    public void storeScreens() {
        loginAs("13900000001");
        BaseApp.getmUtil().setMystoreid(BaseApp.getmUtil().getUserinfo().storeId);
        System.out.println("STORE " + BaseApp.getmUtil().getMyStoreid());
        StoreMainActivity s = Robolectric.buildActivity(StoreMainActivity.class).setup().get();
        pump();
        for (int i = 0; i < 4; i++) {
            s.findViewById(new int[]{R.id.tv_tab0, R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3}[i]).performClick();
            pump();
        }
        StoreOrderListActivity l = Robolectric.buildActivity(StoreOrderListActivity.class, new Intent().putExtra("index", 0)).setup().get();
        pump();
        Fragment page = l.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = page.getView().findViewById(R.id.recycle_view);
        System.out.println("STORE ORDERS " + rv.getAdapter().getItemCount());
        Robolectric.buildActivity(StoreQianbaoActivity.class).setup();
        pump();
    }

    @Test
    public void otherScreens() {
        loginAs("13800000002");
        LabelGoodActivity lg = Robolectric.buildActivity(LabelGoodActivity.class, new Intent().putExtra("labelId", "1").putExtra("labelName", "会员专区")).setup().get();
        pump();
        assertEquals("会员专区", ((TextView) lg.findViewById(R.id.tv_head)).getText().toString());
        RecyclerView rv = lg.findViewById(R.id.recycle_view);
        System.out.println("LABEL goods " + rv.getAdapter().getItemCount());
        ((EditText) lg.findViewById(R.id.et_searchkey)).setText("zzzz");
        lg.findViewById(R.id.tv_search).performClick();
        pump();
        System.out.println("LABEL goods after search " + rv.getAdapter().getItemCount());

        JifenActivity j = Robolectric.buildActivity(JifenActivity.class).setup().get();
        pump();
        System.out.println("JIFEN point " + ((TextView) j.findViewById(R.id.tv_point)).getText());
        RecyclerView jr = j.findViewById(R.id.recycle_view);
        System.out.println("JIFEN rows " + jr.getAdapter().getItemCount());

        Robolectric.buildActivity(HH5Activity.class, new Intent().putExtra("url", "http://127.0.0.1/")).setup().pause().stop().destroy();
        Robolectric.buildActivity(TeamActivity.class).setup();
        pump();

        FahuoWuliuActivity fw = Robolectric.buildActivity(FahuoWuliuActivity.class, new Intent().putExtra("orderId", "nope")).setup().get();
        fw.findViewById(R.id.tv_tijiao).performClick();
        pump();
        System.out.println("FAHUO toast " + ShadowToast.getTextOfLatestToast());
        ((EditText) fw.findViewById(R.id.et_company)).setText("顺丰");
        ((EditText) fw.findViewById(R.id.et_danhao)).setText("SF1");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        fw.findViewById(R.id.tv_tijiao).performClick();
        pump();
        System.out.println("FAHUO finishing " + fw.isFinishing());
    }
}
