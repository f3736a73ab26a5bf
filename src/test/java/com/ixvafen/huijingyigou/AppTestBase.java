/*
 * Base class for the app's Robolectric tests. Before each test it restarts ShopServer and points
 * the app at it through the huijingyigou.api system property. It then resets two static last-tap
 * timestamps and rebinds utilcode. After each test it drains outstanding Rx work and drives every
 * activity it launched to destroy. A global RxJava schedule hook keeps a count of scheduled
 * actions that have not run, which is what quiet() waits on. Subclasses drive screens through
 * launch, follow, click and type, and each of these idles the main looper so posted UI work has
 * run before the next assertion.
 */
package com.ixvafen.huijingyigou;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.huijingyigou.base.BaseApp;
import com.blankj.utilcode.util.Utils;
import com.ixvafen.huijingyigou.bean.LoginBean;
import com.ixvafen.huijingyigou.utils.ClickUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in shop server (started in-process, fresh seed
 * for every test), with small helpers to drive screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Accounts for loginAs, which always pairs them with PASSWORD.
     */
    protected static final String SHOPPER_TEL = "13800000002";
    protected static final String OWNER_TEL = "13900000001";
    protected static final String PASSWORD = "123456";
    /**
     * 0 means no server has been started in this JVM yet. After that it holds the port the last
     * ShopServer.start returned, and that port is handed back to the next start.
     */
    private static int port;

    /**
     * Every controller made by launch, in launch order. closeScreens closes them all and then
     * empties the list, so it is shared across the tests of one JVM.
     */
    private static final List<ActivityController<?>> launched = new ArrayList<>();
    /** Requests (Rx actions) scheduled and not yet run, so that none answers into the next test. */
    private static final AtomicInteger pending = new AtomicInteger();

    static {
        // Each scheduled action is wrapped so the count rises when it is scheduled and falls in
        // finally when it runs. The finally means a request that throws still lowers the count. An
        // action that is scheduled but never run keeps the count above zero until quiet() times
        // out.
        RxJavaHooks.setOnScheduleAction(action -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
    }

    @Before
    public void startServer() throws Exception {
        // Stops the previous test's server first, so each test starts a fresh one and, with it,
        // fresh server data.
        if (port != 0) {
            ShopServer.stop();
        }
        port = ShopServer.start(port);
        System.setProperty("huijingyigou.api", "http://127.0.0.1:" + port + "/");
        // A new process: no remembered tap, the app's or the picker's (the test clock starts over), utilcode bound to this app.
        Field last = ClickUtil.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, -1000000L);
        Field picked = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        picked.setAccessible(true);
        picked.setLong(null, 0L);
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Closes the screens a test opened, so that they hear no events of later tests. */
    @After
    public void closeScreens() {
        // Draining first lets answers still in flight be handled while their screens are alive,
        // before any of them is destroyed.
        quiet();
        for (ActivityController<?> c : launched) {
            try {
                // Each controller is closed in its own try, so one failure does not leave the
                // remaining screens open.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already closed by the app
            }
        }
        launched.clear();
    }

    /** Lets every request sent so far, and those its answers send, be answered and handled. */
    protected static void quiet() {
        // Ten seconds of wall-clock time, shared by both loops. When it runs out, quiet returns
        // without failing even if work is still pending.
        long end = System.currentTimeMillis() + 10000;
        try {
            // The outer loop checks again after the final idle, because handling an answer on the
            // main looper can schedule new requests and raise the count.
            do {
                while (pending.get() > 0 && System.currentTimeMillis() < end) {
                    idle();
                    // The sleep gives background threads time to deliver answers, since idle runs
                    // only the main looper.
                    Thread.sleep(10);
                }
                idle();
            } while (pending.get() > 0 && System.currentTimeMillis() < end);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (requests answer on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        // Fifteen seconds of wall-clock time. The condition is checked after each idle, so it sees
        // the UI once main-looper tasks have run. An exception thrown by the condition becomes an
        // AssertionError at once, and a result that stays false until the deadline fails the test.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    protected static <T extends Activity> T launch(Class<T> c) {
        return launch(c, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> c, Intent intent) {
        // The given intent is changed in place to target c, so follow can pass in a started intent
        // and keep its extras and action.
        intent.setClass(RuntimeEnvironment.getApplication(), c);
        ActivityController<T> controller = Robolectric.buildActivity(c, intent);
        // The controller is recorded before setup, so even one whose setup throws is closed after
        // the test.
        launched.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** The screen the given one opened next, started as Android would start it. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = nextIntent(from);
        // The check compares class names because a started intent names its target only through
        // its component.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(expected, next);
    }

    protected static Intent nextIntent(Activity from) {
        // Idling first makes sure an activity start posted by a click handler has already
        // happened.
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        return next;
    }

    protected static void click(View v) {
        assertNotNull(v);
        v.performClick();
        idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * setText runs the field's TextWatchers but sends no key events or editor actions. A search
     * that needs a tap still needs click.
     */
    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first WebView in the view tree, or null. */
    protected static android.webkit.WebView findWebView(View v) {
        // The search is depth-first, visiting children in index order.
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** Every visible text on the screen, in layout order. */
    protected static String visibleTexts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is invisible or gone hides its whole subtree, so none of its children are
        // visited.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Non-empty text takes precedence over the hint, and an empty TextView with no hint
            // adds nothing. Example: an empty field hinted "Phone" adds "[Phone]" followed by a
            // newline.
            if (t.getText().length() > 0) {
                sb.append(t.getText()).append('\n');
            } else if (t.getHint() != null) {
                sb.append('[').append(t.getHint()).append("]\n");
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Logs in through LoginActivity with a password, as job 2 does, and returns the stored user. */
    protected static LoginBean loginAs(String tel) {
        com.ixvafen.huijingyigou.activity.LoginActivity login = launch(com.ixvafen.huijingyigou.activity.LoginActivity.class);
        type(login, R.id.et_phone, tel);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
        // The login answer arrives on another thread, so this waits until the app has stored a
        // user that BaseApp's util can return.
        waitFor(() -> user() != null);
        return user();
    }

    protected static LoginBean user() {
        return BaseApp.getmUtil().getUserinfo();
    }
}
