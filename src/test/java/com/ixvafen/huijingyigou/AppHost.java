/*
 * Launches StartActivity under Robolectric and prints the visible text of two screens: the start
 * screen, then the next screen it opens. Before following, it taps R.id.tv_agree if that view
 * exists and moves the main looper's clock 2.5 seconds. The started intent is rebuilt into its
 * activity, run for 3 more seconds and printed. Output comes from AppTestBase.visibleTexts, so
 * empty fields show as their hint in brackets.
 */
package com.ixvafen.huijingyigou;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixvafen.huijingyigou.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host for a run (not a test; surefire runs it only when asked with -Dtest=AppHost):
 * launches StartActivity as the launcher does, agrees to the privacy notice when it shows, follows
 * the screen it opens and prints the visible texts of each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() {
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(screen);
        if (screen.findViewById(R.id.tv_agree) != null) {
            screen.findViewById(R.id.tv_agree).performClick();
        }
        // idle() only runs tasks already due, while idleFor also advances the paused clock, so
        // delayed posts up to 2500 ms fire here. Only the first activity started is followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            print(screen);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Only an explicit intent works here. An intent whose getComponent() is null throws
            // NullPointerException before Class.forName is reached.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("=== " + screen.getClass().getSimpleName() + " ===");
        System.out.print(AppTestBase.visibleTexts(screen.getWindow().getDecorView()));
    }
}
