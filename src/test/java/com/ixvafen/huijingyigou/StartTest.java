package com.ixvafen.huijingyigou;

import android.os.Looper;
import android.view.View;

import com.ixvafen.huijingyigou.activity.LoginActivity;
import com.ixvafen.huijingyigou.activity.MainActivity;
import com.ixvafen.huijingyigou.activity.StartActivity;
import com.ixvafen.huijingyigou.base.BaseApp;
import com.ixvafen.huijingyigou.bean.LoginBean;
import com.ixvafen.huijingyigou.popup.UpdatePopup;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: launching the app, with the privacy consent on the first launch and the update offer. */
public class StartTest extends AppTestBase {

    private static void fade() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
    }

    @Test
    public void firstLaunchAgreeLeadsToLogin() {
        StartActivity start = launch(StartActivity.class);
        assertTrue(visibleTexts(start.getWindow().getDecorView()).contains("《隐私政策》"));
        click(start, R.id.tv_agree);
        fade();
        follow(start, LoginActivity.class);
        assertFalse(BaseApp.getmUtil().getGuide());
    }

    @Test
    public void firstLaunchRefuseClosesApp() {
        StartActivity start = launch(StartActivity.class);
        click(start, R.id.tv_refuse);
        fade();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void laterLaunchWithUserGoesToMain() {
        BaseApp.getmUtil().setGuide(false);
        LoginBean user = new LoginBean();
        user.memberId = "2";
        BaseApp.getmUtil().setUserInfo(user);
        StartActivity start = launch(StartActivity.class);
        fade();
        follow(start, MainActivity.class);
    }

    @Test
    public void closedUpdateOfferLeavesTheEventBus() {
        loginAs(SHOPPER_TEL);
        MainActivity main = launch(MainActivity.class);
        fade();
        waitFor(() -> main.findViewById(R.id.iv_close) != null);
        View close = main.findViewById(R.id.iv_close);
        View offer = close;
        while (!(offer instanceof UpdatePopup)) {
            offer = (View) offer.getParent();
        }
        click(close);
        assertFalse(EventBus.getDefault().isRegistered(offer));
    }
}
