/*
 * Exercises RNRouterManager's navigation calls the way JS would reach them. Screens are pushed
 * through the router, then picked up from the app's queue of started activities. Each test starts
 * with an empty ActivityManager stack, because that stack is static and would otherwise carry
 * screens over from earlier tests. Events sent to JS are counted through the log lines that the
 * stub context writes under "ReactNativeJS".
 */
package com.fenvorix.app.Base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.bridge.ReadableMap;
import com.fenvorix.app.AppLauncher;
import com.fenvorix.app.MainActivity;
import com.fenvorix.app.MainApplication;
import com.fenvorix.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** The module as JS reaches it: created by the app's own React Native host. */
    static RNRouterManager router() {
        // Goes through MainApplication's host, so every call reaches the single module instance
        // that the host's context registered.
        return ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext().getNativeModule(RNRouterManager.class);
    }

    static ReadableMap map(final Object... keysAndValues) {
        // Only toHashMap is overridden, and the router is expected to read params through it
        // alone.
        return new ReadableMap() {
            @Override
            public HashMap<String, Object> toHashMap() {
                HashMap<String, Object> map = new HashMap<>();
                // Even positions are keys and each following position is its value, so map("id",
                // 3.0) gives {id=3.0}. An odd-length argument list throws
                // ArrayIndexOutOfBoundsException.
                for (int i = 0; i < keysAndValues.length; i += 2) {
                    map.put((String) keysAndValues[i], keysAndValues[i + 1]);
                }
                return map;
            }
        };
    }

    private static CommonActivity push(String to, ReadableMap params) {
        router().push(to, params);
        // With 0 seconds, nextScreen checks the queue once before idling, so push must start the
        // activity synchronously.
        return (CommonActivity) AppLauncher.nextScreen(0);
    }

    private static int backEvents() {
        // Each line counts as one event emitted to JS.
        return ShadowLog.getLogsForTag("ReactNativeJS").size();
    }

    @Before
    public void clearTrackedScreens() {
        // Clears the static stack so that currentActivity, popTo and popToRoot only see this
        // test's screens.
        ActivityManager.finishAllActivity();
    }

    @Test
    public void pushOpensComponentWithStringProps() {
        CommonActivity screen = push("Detail", map("title", "详情", "id", 3.0, "img", "a.png"));

        assertEquals("Detail", screen.fragment.mReactRootView.getJSModuleName());
        Bundle props = screen.fragment.mReactRootView.getAppProperties();
        // A numeric param reaches the component as its string form, so 3.0 becomes "3.0". The
        // "img" key is dropped from props.
        assertEquals("3.0", props.getString("id"));
        assertFalse(props.containsKey("img"));
        assertEquals("详情", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.backBtn).getVisibility());
        // Ordinary screens get #fcfcfc status bars, while MemberInfo below gets #108ee9.
        assertEquals(Color.parseColor("#fcfcfc"), screen.getWindow().getStatusBarColor());
        assertSame(screen, ActivityManager.currentActivity());
        assertEquals(Color.parseColor("#108ee9"), push("MemberInfo", null).getWindow().getStatusBarColor());
    }

    @Test
    public void hideNaviHidesTheBarOnlyForTrue() {
        // Only the Boolean true hides the bar; false leaves it visible.
        assertEquals(View.GONE, push("A", map("hideNavi", true)).findViewById(R.id.navigationBar).getVisibility());
        assertEquals(View.VISIBLE, push("B", map("hideNavi", false)).findViewById(R.id.navigationBar).getVisibility());
    }

    @Test
    public void backButtonAndSystemBackTellJsThenFinish() {
        CommonActivity first = push("A", null);
        CommonActivity second = push("B", null);

        // Tapping back finishes only the top screen and emits exactly one event.
        second.findViewById(R.id.backBtn).performClick();
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
        assertEquals(1, backEvents());
        // The proxy logs the method name and then its args, so this is emit with "backAction" as
        // its first argument.
        assertTrue(ShadowLog.getLogsForTag("ReactNativeJS").get(0).msg.startsWith("emit [backAction"));

        // System back behaves like the button. With both screens gone, the stack is empty.
        first.onBackPressed();
        assertTrue(first.isFinishing());
        assertEquals(2, backEvents());
        assertNull(ActivityManager.currentActivity());
    }

    @Test
    public void loginKeepsItsScreenAndHidesBack() {
        CommonActivity login = push("Login", null);
        // Login's back button is invisible rather than gone, and its status bar is white.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.backBtn).getVisibility());
        assertEquals(Color.WHITE, login.getWindow().getStatusBarColor());

        // Back on Login still sends the event but keeps the screen open.
        login.onBackPressed();
        assertEquals(1, backEvents());
        assertFalse(login.isFinishing());
    }

    @Test
    public void backOnPayFinishesEveryScreen() {
        CommonActivity first = push("A", null);
        CommonActivity pay = push("Pay", null);

        // Back on Pay also finishes screens pushed before it.
        pay.onBackPressed();
        assertTrue(first.isFinishing());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void postEnquiryLeavesSlidingDown() {
        CommonActivity screen = push("PostEnquiry", null);
        screen.onBackPressed();
        // PostEnquiry leaves with bottom_silent as the enter animation and bottom_out as the exit
        // animation.
        assertEquals(R.anim.bottom_silent, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.bottom_out, shadowOf(screen).getPendingTransitionExitAnimationResourceId());

        CommonActivity other = push("A", null);
        other.onBackPressed();
        // Other screens set no override, which Robolectric records as -1.
        assertEquals(-1, shadowOf(other).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void popHandsParamsToTheScreenNowCurrent() {
        CommonActivity first = push("A", null);
        CommonActivity second = push("B", null);

        // pop finishes the top screen and passes these params, without "img", to the screen that
        // is now on top.
        router().pop(map("picked", "x", "img", "a.png"));

        assertTrue(second.isFinishing());
        assertEquals("x", first.fragment.mReactRootView.getAppProperties().getString("picked"));
        assertFalse(first.fragment.mReactRootView.getAppProperties().containsKey("img"));
    }

    @Test
    public void popToFinishesTheNamedScreen() {
        CommonActivity first = push("A", null);
        CommonActivity second = push("B", null);
        CommonActivity third = push("C", null);

        // popTo finishes only the named screen. The params go to the top screen, C, and not to the
        // one below B.
        router().popTo("B", map("k", "v"));

        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
        assertFalse(third.isFinishing());
        assertEquals("v", third.fragment.mReactRootView.getAppProperties().getString("k"));
    }

    @Test
    public void dismissPopToRootAndExitApp() {
        // Home is launched directly rather than pushed, and it serves as the root that popToRoot
        // keeps.
        Activity home = AppLauncher.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        CommonActivity first = push("A", null);
        CommonActivity second = push("B", null);

        // dismiss finishes just the top screen.
        router().dismiss();
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());

        CommonActivity third = push("C", null);
        // popToRoot finishes every pushed screen and leaves home running.
        router().popToRoot();
        assertTrue(first.isFinishing());
        assertTrue(third.isFinishing());
        assertFalse(home.isFinishing());

        CommonActivity last = push("D", null);
        // exitApp also finishes home.
        router().exitApp();
        assertTrue(last.isFinishing());
        assertTrue(home.isFinishing());
    }
}
