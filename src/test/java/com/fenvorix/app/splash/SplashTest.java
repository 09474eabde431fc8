/*
 * Checks the splash screen's SplashView: the per-second countdown on its skip button, opening home
 * when the countdown ends or on a tap, ignoring back, and the placeholder image and its tap toast.
 * Time advances only when the main looper is idled, so waitSeconds controls the countdown.
 */
package com.fenvorix.app.splash;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.fenvorix.app.AppLauncher;
import com.fenvorix.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static SplashView splashOf(Activity splash) {
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The splash view is the last child added to the content frame.
        return (SplashView) content.getChildAt(content.getChildCount() - 1);
    }

    private static void waitSeconds(int seconds) {
        // Runs every main-looper task due within the given number of seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void skipCountsDownASecondAtATimeThenOpensHome() {
        Activity splash = AppLauncher.launch(null);
        SplashView view = splashOf(splash);
        // The countdown starts at 3, and the label puts the number on a second line.
        assertEquals("跳过\n3 s", view.skipBtn.getText().toString());
        waitSeconds(1);
        assertEquals("跳过\n2 s", view.skipBtn.getText().toString());
        // After 3 seconds in total the label reads 0, but home has not started yet.
        waitSeconds(2);
        assertEquals("跳过\n0 s", view.skipBtn.getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Home starts one second after 0 is shown, at 4 seconds in total, and the splash screen
        // finishes.
        waitSeconds(1);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipTapOpensHomeAtOnce() {
        Activity splash = AppLauncher.launch(null);
        splashOf(splash).skipBtn.performClick();
        // A tap starts home at once, so a single check of the queue is enough.
        assertTrue(AppLauncher.nextScreen(0) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDoesNothing() {
        Activity splash = AppLauncher.launch(null);
        // Back neither finishes the splash screen nor starts another activity.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void imageShowsLaunchPlaceholderAndTapToastsActUrl() {
        SplashView view = splashOf(AppLauncher.launch(null));
        BitmapDrawable shown = (BitmapDrawable) view.splashImg.getDrawable();
        // The placeholder bitmap's top-left pixel is #108ee9.
        assertEquals(Color.parseColor("#108ee9"), shown.getBitmap().getPixel(0, 0));

        view.splashImg.performClick();
        // Tapping the image shows this toast text.
        assertEquals("点我上哪儿？", ShadowToast.getTextOfLatestToast());
    }
}
