/*
 * Robolectric tests that drive the real account screens against the stub ShopServer. They type
 * into fields, click views and wait, then check the stored user, the toasts, the started
 * activities and what the server recorded. Helpers build the usual routes: myTab logs the shopper
 * in and opens the 我的 tab, and settings continues from there. getCode reads the SMS code the
 * server issued after the get-code button was tapped. Checks that no request was sent call settle
 * first, so a stray request would have had time to come back before the assertions run.
 */
package com.ixvafen.huijingyigou;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvafen.huijingyigou.activity.AddressEditActivity;
import com.ixvafen.huijingyigou.activity.EditPasswordActivity;
import com.ixvafen.huijingyigou.activity.H5Activity;
import com.ixvafen.huijingyigou.activity.LoginActivity;
import com.ixvafen.huijingyigou.activity.MainActivity;
import com.ixvafen.huijingyigou.activity.RegisterActivity;
import com.ixvafen.huijingyigou.activity.SetActivity;
import com.ixvafen.huijingyigou.fragment.MyNewFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ShopServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs 2-8 and 43-48: log in, register, reset and change the password, log out, addresses, avatar, nickname, pages. */
public class AccountTest extends AppTestBase {

    /**
     * Only the registration tests use this number.
     */
    private static final String NEW_TEL = "13312345678";

    /** Taps get-code on the screen, waits for its countdown and returns the code the server sent to tel. */
    private static String getCode(Activity a, String tel) {
        // The get-code tap goes with the phone typed here, so this field must be filled first.
        type(a, R.id.et_phone, tel);
        click(a, R.id.tv_get_code);
        // The button turns disabled once its countdown ticks; the server's code is read only after
        // that.
        waitFor(() -> !a.findViewById(R.id.tv_get_code).isEnabled());
        assertNotNull(ShopServer.lastSmsCode(tel));
        return ShopServer.lastSmsCode(tel);
    }

    private static void passwordLogin(LoginActivity login, String tel, String password) {
        type(login, R.id.et_phone, tel);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        // Returns once a user has been stored.
        waitFor(() -> user() != null);
    }

    /** The shopper logged in, on the 我的 tab. */
    private static MainActivity myTab() {
        // The shopper is logged in before MainActivity launches; extra index 3 selects the 我的 tab.
        loginAs(SHOPPER_TEL);
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("index", 3));
        MyNewFragment my = myFragment(main);
        // The shopper's nickname appearing shows that the tab has finished loading the user.
        waitFor(() -> "李小惠".equals(text(my.getView(), R.id.tv_nickname)));
        return main;
    }

    private static MyNewFragment myFragment(MainActivity main) {
        // The 我的 tab's fragment is looked up by the tag tab3.
        return (MyNewFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
    }

    /** 我的 tab → settings, with the user's data shown. */
    private static SetActivity settings(MainActivity main) {
        // The wait below ensures the settings fields are filled before a test edits them or
        // asserts on them.
        click(myFragment(main).getView().findViewById(R.id.iv_set));
        SetActivity set = follow(main, SetActivity.class);
        waitFor(() -> "李小惠".equals(text(set, R.id.tv_nickname)));
        return set;
    }

    /** Lets half a second pass, long enough for a request that was sent to be answered. */
    private static void settle() {
        // Uses wall-clock time with real sleeps, because a reply arrives in real time; idle runs
        // in between so that callbacks which did arrive are handled.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ------------------------------------------------------------------ job 2

    @Test
    public void passwordLoginStoresUserAndOpensMain() {
        LoginActivity login = launch(LoginActivity.class);
        passwordLogin(login, SHOPPER_TEL, PASSWORD);
        // On the stub server this phone belongs to member 2, named 李小惠.
        assertEquals("2", user().memberId);
        assertEquals("李小惠", user().nickName);
        follow(login, MainActivity.class);
        // The login screen closes itself once MainActivity is opened.
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyPasswordIsRefusedWithoutRequest() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, SHOPPER_TEL);
        click(login, R.id.tv_login);
        // settle gives any request time to be answered before the toast is read.
        settle();
        // A sent request would have been answered with the server's own message.
        assertEquals("请输入密码", toast());
        assertNull(user());
        // No screen was opened.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ job 3

    @Test
    public void smsCodeLogin() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_tab_code);
        // In code mode the password row is hidden.
        assertEquals(View.GONE, login.findViewById(R.id.ll_password).getVisibility());
        String code = getCode(login, SHOPPER_TEL);
        type(login, R.id.et_code, code);
        click(login, R.id.tv_login);
        waitFor(() -> user() != null);
        assertEquals("2", user().memberId);
        follow(login, MainActivity.class);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_tab_code);
        String code = getCode(login, SHOPPER_TEL);
        // Any code other than the issued one will do; 111111 is used only when the real code
        // happens to be 000000.
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_login);
        // The server's rejection text arrives as a toast.
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(user());
        // The login screen stays open after a refusal.
        assertFalse(login.isFinishing());
    }

    // ------------------------------------------------------------------ job 4

    @Test
    public void registerThenLogIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_register);
        // Registration is a separate screen opened from login, which stays open underneath.
        RegisterActivity register = follow(login, RegisterActivity.class);
        String code = getCode(register, NEW_TEL);
        type(register, R.id.et_code, code);
        type(register, R.id.et_password, "newpass1");
        click(register, R.id.tv_login);
        // The register screen closes itself on success.
        waitFor(register::isFinishing);
        assertEquals("注册成功", toast());

        // Back on the same login screen, the new account logs in with its new password.
        passwordLogin(login, NEW_TEL, "newpass1");
        assertEquals(NEW_TEL, user().tel);
        follow(login, MainActivity.class);
    }

    @Test
    public void registerWithoutCodeIsRefusedWithoutRequest() {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.et_phone, NEW_TEL);
        type(register, R.id.et_password, "newpass1");
        click(register, R.id.tv_login);
        // The missing code is caught on the screen itself; settle leaves room for any stray reply.
        settle();
        assertEquals("请输入验证码", toast());
        assertFalse(register.isFinishing());
    }

    // ------------------------------------------------------------------ job 5

    @Test
    public void resetForgottenPasswordThenLogIn() {
        LoginActivity login = launch(LoginActivity.class);
        // Forgot-password reuses the login screen and only swaps its title.
        click(login, R.id.tv_forget);
        assertEquals("忘记密码", text(login, R.id.tv_title));
        String code = getCode(login, SHOPPER_TEL);
        type(login, R.id.et_code, code);
        type(login, R.id.et_password, "reset999");
        click(login, R.id.tv_login);
        waitFor(() -> "密码已重置".equals(toast()));
        // After a reset the screen returns to login mode, keeping the phone number typed for the
        // code.
        assertEquals("欢迎登录", text(login, R.id.tv_title));

        // The old password must now be refused by the server.
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
        waitFor(() -> "密码错误".equals(toast()));
        passwordLogin(login, SHOPPER_TEL, "reset999");
        assertEquals("2", user().memberId);
    }

    // ------------------------------------------------------------------ job 6

    @Test
    public void agreementAboutMerchantAndHelpPagesLoadTheirUrls() {
        MainActivity main = myTab();
        View my = myFragment(main).getView();
        // The pages differ only in the type parameter: 1 agreement, 2 privacy, 3 about, 4 help, 5
        // merchant.
        String base = "http://shop.example/api.php/Detail/content?type=";
        click(my.findViewById(R.id.ll_shangjia));
        assertPage(main, "商家", base + "5");
        click(my.findViewById(R.id.ll_bangzhuwenda));
        assertPage(main, "帮助问答", base + "4");

        // The remaining three pages are reached from settings.
        SetActivity set = settings(main);
        click(set, R.id.ll_yonghu_xieyi);
        assertPage(set, "用户协议", base + "1");
        click(set, R.id.ll_yinsi_xieyi);
        assertPage(set, "隐私协议", base + "2");
        click(set, R.id.ll_about);
        assertPage(set, "关于我们", base + "3");
    }

    private static void assertPage(Activity from, String title, String url) {
        // Checks the page title and the last URL loaded by the WebView found inside fl_content.
        H5Activity page = follow(from, H5Activity.class);
        assertEquals(title, text(page, R.id.tv_head));
        WebView web = findWebView(page.findViewById(R.id.fl_content));
        assertNotNull(web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    // ------------------------------------------------------------------ job 7

    @Test
    public void changePasswordFromSettingsThenLogInWithIt() {
        MainActivity main = myTab();
        SetActivity set = settings(main);
        click(set, R.id.ll_edit_password);
        EditPasswordActivity edit = follow(set, EditPasswordActivity.class);
        // A code is required even though the user is already logged in.
        String code = getCode(edit, SHOPPER_TEL);
        type(edit, R.id.et_code, code);
        type(edit, R.id.et_password, "changed7");
        // Both new-password fields must hold the same text.
        type(edit, R.id.et_password1, "changed7");
        click(edit, R.id.tv_queding);
        waitFor(edit::isFinishing);
        assertEquals("设置成功", toast());

        // A fresh login screen proves the changed password reached the server.
        LoginActivity login = launch(LoginActivity.class);
        passwordLogin(login, SHOPPER_TEL, "changed7");
        assertEquals("2", user().memberId);
    }

    @Test
    public void mismatchedNewPasswordsAreRefusedWithoutRequest() {
        // Login only; the edit screen is launched directly rather than through the 我的 tab.
        loginAs(SHOPPER_TEL);
        EditPasswordActivity edit = launch(EditPasswordActivity.class);
        String code = getCode(edit, SHOPPER_TEL);
        type(edit, R.id.et_code, code);
        type(edit, R.id.et_password, "changed7");
        type(edit, R.id.et_password1, "changed8");
        click(edit, R.id.tv_queding);
        settle();
        assertEquals("两次密码输入不一致", toast());
        // A sent request would have used up the code.
        assertEquals(code, ShopServer.lastSmsCode(SHOPPER_TEL));
        assertFalse(edit.isFinishing());
    }

    // ------------------------------------------------------------------ job 8

    @Test
    public void logoutClearsUserAndOpensLogin() {
        MainActivity main = myTab();
        SetActivity set = settings(main);
        quiet(); // the shown nickname is saved, and the 我的 tab reloads the user
        click(set, R.id.ll_logout);
        // Logout asks for confirmation first.
        click(set, R.id.tv_confirm);
        assertNull(user());
        // Both the main screen and settings are closed, and the login screen is started from
        // settings.
        assertTrue(main.isFinishing());
        assertTrue(set.isFinishing());
        follow(set, LoginActivity.class);
    }

    // ------------------------------------------------------------------ jobs 43-44

    /** The edit form of the shopper's second address, once loaded. */
    private static AddressEditActivity editAddress() {
        // Address 2 of the shopper; the form counts as loaded once et_menpaihao shows the stored
        // value.
        AddressEditActivity edit = launch(AddressEditActivity.class, new Intent().putExtra("addressId", "2"));
        waitFor(() -> "漕溪北路398号".equals(text(edit, R.id.et_menpaihao)));
        return edit;
    }

    @Test
    public void addressKeepsTheChosenGender() {
        loginAs(SHOPPER_TEL);
        AddressEditActivity edit = editAddress();
        // Picks the tv_nv option and saves.
        click(edit, R.id.tv_nv);
        click(edit, R.id.tv_tianjia);
        waitFor(edit::isFinishing);
        // Reopening loads the address again; the saved option must show in the theme colour.
        TextView nv = editAddress().findViewById(R.id.tv_nv);
        assertEquals(nv.getResources().getColor(R.color.theme_color), nv.getCurrentTextColor());
    }

    @Test
    public void areaWheelsFollowANewProvinceAfterACityWasPicked() {
        loginAs(SHOPPER_TEL);
        AddressEditActivity edit = editAddress();
        // Tapping the address field opens the wheel picker.
        click(edit, R.id.et_address);
        // Order matters here: city first, then province, then district. The confirmed text must
        // come from the new province's lists, not from the earlier city choice.
        tapNextRow(edit.findViewById(R.id.wheel2));
        tapNextRow(edit.findViewById(R.id.wheel1));
        tapNextRow(edit.findViewById(R.id.wheel3));
        click(edit, R.id.tv_confirm);
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.et_address));
    }

    /** Taps the row below the chosen one (15sp text at line spacing 2.5, at least 1px) and lets it settle. */
    private static void tapNextRow(View wheel) {
        android.graphics.Paint p = new android.graphics.Paint();
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, wheel.getResources().getDisplayMetrics()));
        // One row is the text height times 2.5, at least 1px, so tapping this far below the centre
        // hits the next row. For example, a 20px text height puts the tap 50px below the middle.
        float y = wheel.getHeight() / 2f + Math.max(1f, (p.getFontMetrics().descent - p.getFontMetrics().ascent) * 2.5f);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, with no movement in between.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        // Main-looper time is advanced 400 ms, then computeScroll is called directly so the wheel
        // moves on before idling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        wheel.computeScroll();
        wheel.computeScroll();
        idle();
    }

    // ------------------------------------------------------------------ job 47

    @Test
    public void changeAvatarUploadsPickedImage() throws Exception {
        MainActivity main = myTab();
        SetActivity set = settings(main);
        byte[] png = pngBytes();
        pickAvatar(set, png);

        // The 我的 tab reloads the user from the server (index) once changeInfo succeeded.
        waitFor(() -> user().image_head.startsWith("uploads/"));
        // The bytes served back under the new path must equal the uploaded ones.
        assertArrayEquals(png, download(user().image_head));
    }

    @Test
    public void failedAvatarUploadClosesTheLoadingDialog() throws Exception {
        SetActivity set = settings(myTab());
        // With the server stopped, the upload request fails.
        ShopServer.stop();
        pickAvatar(set, pngBytes());
        // The newest dialog is the loading dialog the upload opened; it must close on failure too.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof com.lwj.widget.loadingdialog.SimpleLoadingDialog);
        waitFor(() -> !loading.isShowing());
    }

    /** Avatar row → gallery, which answers with a picked file holding these bytes. */
    private static void pickAvatar(SetActivity set, byte[] bytes) throws Exception {
        // Granted up front, so the picker opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(set, R.id.ll_head);
        click(set, R.id.tv_xiangce);
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(set).getNextStartedActivityForResult();
        // The gallery is opened for result with request code 1001; that same intent is answered
        // below.
        assertEquals(1001, opened.requestCode);
        // The picked file lives in the app cache and holds exactly the given bytes.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        List<LocalMedia> picked = new ArrayList<>(Arrays.asList(media));
        // The picked list is packed through PictureSelector and delivered to settings as
        // RESULT_OK.
        shadowOf(set).receiveResult(opened.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    private static byte[] pngBytes() {
        // An 8x8 solid-colour bitmap encoded as PNG gives small, known upload bytes.
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF3366CC);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static byte[] download(String path) throws Exception {
        // The image path is relative and is resolved against the API base read from the
        // huijingyigou.api system property.
        try (InputStream in = new URL(System.getProperty("huijingyigou.api") + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the copy.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    // ------------------------------------------------------------------ job 48

    @Test
    public void changedNicknameShowsOnMyTab() {
        MainActivity main = myTab();
        // Tapping the nickname on the 我的 tab also opens settings.
        click(myFragment(main).getView().findViewById(R.id.tv_nickname));
        SetActivity set = follow(main, SetActivity.class);
        waitFor(() -> "李小惠".equals(text(set, R.id.tv_nickname)));
        // Typing into the settings nickname field is enough; no save button is tapped.
        type(set, R.id.tv_nickname, "惠小李");
        View my = myFragment(main).getView();
        // The 我的 tab, still underneath, must show the new name, and the stored user must carry it
        // too.
        waitFor(() -> "惠小李".equals(text(my, R.id.tv_nickname)));
        assertEquals("惠小李", user().nickName);
    }
}
